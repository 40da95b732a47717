package com.albeza.albeza_v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.albeza.albeza_v2.model.device.FieldPair;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择弹框: 列出各项的名称(FieldPair.code), 点选一项后回调并关闭
 */
public class CommomTeamButtomDialog {

    private final Context context;
    private int layoutId;
    private List<FieldPair> datas = new ArrayList<>();
    private OnDataSelectedListener listener;

    private CommomTeamButtomDialog(Context context) {
        this.context = context;
    }

    public static CommomTeamButtomDialog with(Context context) {
        return new CommomTeamButtomDialog(context);
    }

    /** The dialog's layout; it holds a ListView lv_select_data. */
    public CommomTeamButtomDialog setView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommomTeamButtomDialog setSelectDatas(List<FieldPair> datas) {
        this.datas = datas;
        return this;
    }

    public CommomTeamButtomDialog setDataSelectedListener(OnDataSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ListView list = view.findViewById(R.id.lv_select_data);
        List<String> names = new ArrayList<>();
        for (FieldPair item : datas) {
            names.add(item.getCode());
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, row, position, id) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelected(datas.get(position));
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public interface OnDataSelectedListener {
        void onSelected(FieldPair t);
    }
}
