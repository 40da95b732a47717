/*
 * Looks up the message-center screen's refresh layout, list and title by id and assigns them to
 * the activity's fields. unbind sets those fields back to null and throws if it is called twice.
 * No click listeners are bound here, so unbind only clears fields.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albeza.albeza_v2_jhmf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @类名 MessageCenterDataAct_ViewBinding
 */
public class MessageCenterDataAct_ViewBinding implements Unbinder {
    private MessageCenterDataAct target;

    @UiThread
    public MessageCenterDataAct_ViewBinding(MessageCenterDataAct target) {
        // Searches the activity's decor view, which covers its whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCenterDataAct_ViewBinding(MessageCenterDataAct target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.lvNews = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lvNews'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterDataAct target = this.target;
        // target is set to null on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.lvNews = null;
        target.tvTitle = null;
    }
}
