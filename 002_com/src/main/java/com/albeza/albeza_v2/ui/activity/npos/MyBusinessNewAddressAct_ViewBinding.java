/*
 * Connects MyBusinessNewAddressAct's three view fields to its layout and forwards clicks on the
 * confirm button to the activity's onClick. The constructor finds each id under the given root
 * with a required lookup, which throws IllegalStateException if the id is missing or the widget
 * has another type. unbind clears the fields and removes the one listener, and a second unbind
 * call throws.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

    public class MyBusinessNewAddressAct_ViewBinding implements Unbinder {
        private MyBusinessNewAddressAct target;

        private View viewBtnConfirmUpdate;

        @UiThread
        public MyBusinessNewAddressAct_ViewBinding(MyBusinessNewAddressAct target) {
            // Searches the activity's whole decor view, so the content layout must already be set.
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public MyBusinessNewAddressAct_ViewBinding(final MyBusinessNewAddressAct target, View source) {
            this.target = target;

            View view;
            target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
            target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", EditText.class);
            view = Utils.findRequiredView(source, R.id.btn_confirm_update, "field 'btn_confirm_update' and method 'onClick'");
            target.btn_confirm_update = Utils.castView(view, R.id.btn_confirm_update, "field 'btn_confirm_update'", Button.class);
            // Stored separately so unbind can remove the listener after the typed field has been
            // nulled.
            viewBtnConfirmUpdate = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }

        @Override
        @CallSuper
        public void unbind() {
            MyBusinessNewAddressAct target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing target first makes any later unbind call fail at the guard above.
            this.target = null;

            target.tv_address = null;
            target.tv_address_detail = null;
            target.btn_confirm_update = null;

            viewBtnConfirmUpdate.setOnClickListener(null);
            viewBtnConfirmUpdate = null;
        }
}
