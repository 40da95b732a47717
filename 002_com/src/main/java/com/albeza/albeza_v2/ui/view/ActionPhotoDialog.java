/*
 * Shows a full-width dialog pinned to the bottom of the screen with two picture sources and a
 * cancel entry. It reports the chosen source to an optional listener as 0 (album) or 1 (camera).
 * builder() inflates the layout, wires the three entries and creates the Dialog. It must run
 * before setCancelable, setCanceledOnTouchOutside or show, because each of them uses the dialog
 * field. Choosing a source closes the dialog before the listener is called. Cancel only closes it.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.albeza.albeza_v2_jhmf.R;

/**
 * 底部弹出的取图方式选择: 0 从相册选择, 1 拍照; 另有取消
 */
public class ActionPhotoDialog {

    private final Context context;
    /**
     * Null until builder() runs.
     */
    private Dialog dialog;
    private OnSheetPhotoItemClickListener listener;

    public ActionPhotoDialog(Context context) {
        this.context = context;
    }

    public ActionPhotoDialog builder() {
        // Inflated with no parent, so the dialog's window decides the layout parameters once
        // setContentView adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_photo, null);
        view.findViewById(R.id.tv_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(0);
            }
        });
        view.findViewById(R.id.tv_photo_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
            }
        });
        view.findViewById(R.id.tv_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // getWindow can return null. In that case the bottom gravity and the full width are not
        // applied.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * Dismisses first, then reports the position. A null listener means the choice only closes the
     * dialog.
     */
    private void select(int position) {
        dialog.dismiss();
        if (listener != null) listener.onSheetPhotoItemClick(position);
    }

    public ActionPhotoDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionPhotoDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnSheetPhotoItemClickListener(OnSheetPhotoItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetPhotoItemClickListener {
        void onSheetPhotoItemClick(int position);
    }
}
