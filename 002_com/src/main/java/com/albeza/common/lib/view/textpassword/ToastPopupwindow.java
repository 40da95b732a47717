/*
 * Shows a short text message as a popup at the bottom center of the given view's window and closes
 * it after one second. The three-argument constructor inflates the layout, sets the text and
 * style, and shows the popup at once. It then posts message 1 to the handler, which calls dismiss.
 * The no-argument constructor sets no content and schedules nothing.
 */
package com.albeza.common.lib.view.textpassword;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albeza.common.lib.R;

public class ToastPopupwindow extends PopupWindow {
	private View mMenuView;
	private TextView mToastTv;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 1:
				dismiss();
				break;
			}
		}

	};

	public ToastPopupwindow() {
		super();
	}

	@SuppressLint("InflateParams")
	public ToastPopupwindow(Context context, View view, String desp) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_toast, null);
		mToastTv = (TextView) mMenuView.findViewById(R.id.title_tv);
		mToastTv.setText(desp);
		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Because the popup is not focusable, key input stays with the window underneath.
		this.setFocusable(false);
		this.setAnimationStyle(R.style.AnimUp);
		// ARGB value with alpha 0xb0 (176 of 255), giving a mostly opaque black background.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		// With BOTTOM gravity, the y offset of 10 is in pixels, not dp, and lifts the popup above
		// the bottom edge.
		showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 10);
		// dismiss automatically after one second
		Message msg = handler.obtainMessage(1);
		handler.sendMessageDelayed(msg, 1000);
	}

}
