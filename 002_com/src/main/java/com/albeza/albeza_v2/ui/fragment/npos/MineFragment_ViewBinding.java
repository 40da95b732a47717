/*
 * Connects MineFragment to its inflated layout. The constructor looks up each bound view by ID,
 * casts it into the fragment's field, and gives eight of the views a debouncing listener that
 * forwards taps to the fragment's single onClick. It keeps its own references to those eight views
 * so that unbind can later remove their listeners and null the fragment's fields. The constructor
 * must run on the UI thread before the fragment reads any bound field, and unbind can succeed only
 * once.
 */
package com.albeza.albeza_v2.ui.fragment.npos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2_jhmf.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as already cleared.
     */
    private MineFragment target;

    /**
     * Kept separately from the fragment's fields so unbind can remove listeners even after those
     * fields are nulled.
     */
    private View viewIvHeader;
    private View viewSslTrades;
    private View viewStvServices;
    private View viewSslMySettleCard;
    private View viewStvAddress;
    private View viewStvSetting;
    private View viewStvMyAgreement;
    private View viewStvCall;

    /**
     * Each lookup throws an IllegalStateException naming the field when the layout lacks the ID or
     * the view has another type, so a layout change fails here rather than later.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // The root layout, name and phone views are bound as fields only; taps on them reach no
        // handler.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        // The description string names both the field and onClick, so a missing view is reported
        // against both.
        View view_iv_header = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
        target.ivHeader = Utils.castView(view_iv_header, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        viewIvHeader = view_iv_header;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a double tap calls onClick once.
        view_iv_header.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Read-only text fields, filled by the fragment in onStart.
        target.tvMerName = Utils.findRequiredViewAsType(source, R.id.tv_mer_name, "field 'tvMerName'", TextView.class);
        target.tvMerPhone = Utils.findRequiredViewAsType(source, R.id.tv_mer_phone, "field 'tvMerPhone'", TextView.class);
        View view_ssl_trades = Utils.findRequiredView(source, R.id.ssl_trades, "field 'sslTrades' and method 'onClick'");
        target.sslTrades = Utils.castView(view_ssl_trades, R.id.ssl_trades, "field 'sslTrades'", ShapeLinearLayout.class);
        viewSslTrades = view_ssl_trades;
        view_ssl_trades.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view_ssl_mySettleCard = Utils.findRequiredView(source, R.id.ssl_mySettleCard, "field 'sslMySettleCard' and method 'onClick'");
        target.sslMySettleCard = Utils.castView(view_ssl_mySettleCard, R.id.ssl_mySettleCard, "field 'sslMySettleCard'", ShapeLinearLayout.class);
        viewSslMySettleCard = view_ssl_mySettleCard;
        view_ssl_mySettleCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view_stv_services = Utils.findRequiredView(source, R.id.stv_services, "field 'stvServices' and method 'onClick'");
        target.stvServices = Utils.castView(view_stv_services, R.id.stv_services, "field 'stvServices'", SuperTextView.class);
        viewStvServices = view_stv_services;
        view_stv_services.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view_stv_address = Utils.findRequiredView(source, R.id.stv_address, "field 'stvAddress' and method 'onClick'");
        target.stvAddress = Utils.castView(view_stv_address, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
        viewStvAddress = view_stv_address;
        view_stv_address.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view_stv_setting = Utils.findRequiredView(source, R.id.stv_setting, "field 'stvSetting' and method 'onClick'");
        target.stvSetting = Utils.castView(view_stv_setting, R.id.stv_setting, "field 'stvSetting'", SuperTextView.class);
        viewStvSetting = view_stv_setting;
        view_stv_setting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view_stv_MyAgreement = Utils.findRequiredView(source, R.id.stv_MyAgreement, "field 'stvMyAgreement' and method 'onClick'");
        target.stvMyAgreement = Utils.castView(view_stv_MyAgreement, R.id.stv_MyAgreement, "field 'stvMyAgreement'", SuperTextView.class);
        viewStvMyAgreement = view_stv_MyAgreement;
        view_stv_MyAgreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view_stv_call = Utils.findRequiredView(source, R.id.stv_call, "field 'stvCall' and method 'onClick'");
        target.stvCall = Utils.castView(view_stv_call, R.id.stv_call, "field 'stvCall'", SuperTextView.class);
        viewStvCall = view_stv_call;
        view_stv_call.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called once when the fragment's view is destroyed. A second call hits the null check
     * and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind fails at the check instead of touching
        // views that are already released.
        this.target = null;

        // Nulling the fields releases the fragment's hold on the destroyed view hierarchy.
        target.llRoot = null;
        target.ivHeader = null;
        target.tvMerName = null;
        target.tvMerPhone = null;
        target.sslTrades = null;
        target.sslMySettleCard = null;
        target.stvServices = null;
        target.stvAddress = null;
        target.stvSetting = null;
        target.stvMyAgreement = null;
        target.stvCall = null;

        // Removing each listener drops the view's reference back to the fragment before the
        // binding's own reference is cleared.
        viewIvHeader.setOnClickListener(null);
        viewIvHeader = null;
        viewSslTrades.setOnClickListener(null);
        viewSslTrades = null;
        viewSslMySettleCard.setOnClickListener(null);
        viewSslMySettleCard = null;
        viewStvServices.setOnClickListener(null);
        viewStvServices = null;
        viewStvAddress.setOnClickListener(null);
        viewStvAddress = null;
        viewStvSetting.setOnClickListener(null);
        viewStvSetting = null;
        viewStvMyAgreement.setOnClickListener(null);
        viewStvMyAgreement = null;
        viewStvCall.setOnClickListener(null);
        viewStvCall = null;
    }
}
