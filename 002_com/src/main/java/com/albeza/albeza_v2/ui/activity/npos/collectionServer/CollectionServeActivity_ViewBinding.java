/*
 * Binds the SmartRefreshLayout and the R.id.listView list of CollectionServeActivity, assigning
 * the list to the field rv_list, from the window's decor view or a given root. unbind sets both
 * fields to null and throws IllegalStateException if called a second time. A missing id or a wrong
 * view type fails at bind time.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionServeActivity_ViewBinding implements Unbinder {
    private CollectionServeActivity target;

    @UiThread
    public CollectionServeActivity_ViewBinding(CollectionServeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionServeActivity_ViewBinding(CollectionServeActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.listView, "field 'rv_list'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionServeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv_list = null;
    }
}
