/*
 * Looks up each required view of DevDetailsActivity by id under a source view and assigns it to
 * the matching field. It also attaches a debounced click listener on ll_addbind that forwards to
 * onViewClicked. unbind reverses this by clearing the fields and the listener, and it may run only
 * once: a second call finds target null and throws.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2_jhmf.R;

public class DevDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its nulling marks the bindings as cleared.
     */
    private DevDetailsActivity target;

    /**
     * Kept separately so unbind can remove the click listener after the target's fields are
     * nulled.
     */
    private View llAddbindView;

    @UiThread
    public DevDetailsActivity_ViewBinding(DevDetailsActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevDetailsActivity_ViewBinding(final DevDetailsActivity target, View source) {
        this.target = target;

        View view;
        // If an id is absent or its view has another type, the lookup throws and names the field
        // in the quoted description.
        target.tvDeviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_title, "field 'tvDeviceTitle'", TextView.class);
        target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CustomRoundAngleImageView.class);
        target.llBindDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_bind_data_container, "field 'llBindDataContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_addbind, "field 'llAddbind' and method 'onViewClicked'");
        target.llAddbind = Utils.castView(view, R.id.ll_addbind, "field 'llAddbind'", LinearLayout.class);
        llAddbindView = view;
        // The debouncing listener ignores further clicks that arrive before the first is handled,
        // so rapid taps do not send repeated bind requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBindContainer = Utils.findRequiredViewAsType(source, R.id.rl_bind_container, "field 'rlBindContainer'", LinearLayout.class);
        target.tvGlTitle = Utils.findRequiredViewAsType(source, R.id.tv_gl_title, "field 'tvGlTitle'", TextView.class);
        target.lvDevDetailsData = Utils.findRequiredViewAsType(source, R.id.lv_dev_details_data, "field 'lvDevDetailsData'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call reaches the exception above.
        this.target = null;

        target.tvDeviceTitle = null;
        target.tvDeviceNum = null;
        target.ivPic = null;
        target.llBindDataContainer = null;
        target.llAddbind = null;
        target.rlBindContainer = null;
        target.tvGlTitle = null;
        target.lvDevDetailsData = null;

        llAddbindView.setOnClickListener(null);
        llAddbindView = null;
    }
}
