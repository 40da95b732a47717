/*
 * Binds the title text and the terminal ListView of BindingMachineActivity by id, searching the
 * window's decor view or a given root. unbind clears both fields and throws IllegalStateException
 * if called twice. A missing id or a wrong view type fails at bind time with the quoted field
 * name.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;

public class BindingMachineActivity_ViewBinding implements Unbinder {
    private BindingMachineActivity target;

    @UiThread
    public BindingMachineActivity_ViewBinding(BindingMachineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingMachineActivity_ViewBinding(BindingMachineActivity target, View source) {
        this.target = target;

        target.tv_dev_title = Utils.findRequiredViewAsType(source, R.id.tv_dev_title, "field 'tv_dev_title'", TextView.class);
        target.lvDataBinddata = Utils.findRequiredViewAsType(source, R.id.lv_data_binddata, "field 'lvDataBinddata'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingMachineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_dev_title = null;
        target.lvDataBinddata = null;
    }
}
