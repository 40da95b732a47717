/*
 * Lets a merchant view and change the settlement period, choosing between two fixed options, T0
 * and T1. initData builds both options and shows the one that matches the "settleMethod" bundle
 * value. It records that option's value as both the original and the current value. Picking an
 * option updates the text and the current value, and shows the update area only when the current
 * value differs from the original. Pressing update sends the current value through the presenter.
 * showUpdateSettleType shows the server's message and closes the screen on success.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.SettlePeriodBean;
import com.albeza.albeza_v2.bean.UpdateSettleTypeRsBean;
import com.albeza.albeza_v2.device.query.UpdateSettleTypePresenter;
import com.albeza.albeza_v2.device.query.UpdateSettleTypeView;
import com.albeza.albeza_v2.ui.view.SettlePeriodPickerBuilder;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresPresenter(value = UpdateSettleTypePresenter.class)
@Route(path = "/mp/SettlePeriodActivity")
public class SettlePeriodActivity extends BaseMvpActivity implements UpdateSettleTypeView,
        SettlePeriodPickerBuilder.OnCardSelectListener {
    @BindView(R.id.rl_Settle_Period_container)
    RelativeLayout rlSettlePeriodContainer;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rl_upate_container)
    RelativeLayout rlUpateContainer;

    /**
     * Period value on entry to the screen; compared with currentValue to decide whether there is
     * anything to submit.
     */
    private String originalValue = "";
    /**
     * Period value now chosen; sent as settleMethod on submit and used as the picker's default
     * selection.
     */
    private String currentValue = "";

    @InjectPresenter
    UpdateSettleTypePresenter presenter;

    private List<SettlePeriodBean> periods;
    private SettlePeriodPickerBuilder periodPicker;
    private SettlePeriodBean selectedPeriod;
    private String settleMethod = "";
    private String settleMethodMsg = "";

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (bundle != null) {
            settleMethod = bundle.getString("settleMethod", settleMethod);
            settleMethodMsg = bundle.getString("settleMethodMsg", settleMethodMsg);
        }

        periods = new ArrayList<>();
        SettlePeriodBean t0Period = new SettlePeriodBean();
        t0Period.setId("0");
        t0Period.setTitle("T0");
        t0Period.setValue("0");
        t0Period.setMessage("收款成功一笔立马结算");
        t0Period.setSelected(true);
        SettlePeriodBean t1Period = new SettlePeriodBean();
        t1Period.setId("1");
        t1Period.setTitle("T1");
        t1Period.setValue("1");
        t1Period.setMessage("当天所有收款成功金额统一第二天定时结算");
        t1Period.setSelected(true);
        periods.add(t0Period);
        periods.add(t1Period);
        // Only "1" selects T1; an empty, missing or any other value falls back to T0. Example: a
        // settleMethod of "2" shows T0 and sets originalValue to "0".
        if ("1".equals(settleMethod)) {
            tvValue.setText(t1Period.getTitle());
            tvMessage.setText(t1Period.getMessage());
            originalValue = t1Period.getValue();
        } else {
            tvValue.setText(t0Period.getTitle());
            tvMessage.setText(t0Period.getMessage());
            originalValue = t0Period.getValue();
        }
        currentValue = originalValue;
    }

    /**
     * 提交结算周期
     */
    private void submitSettlePeriod() {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantNo", NposUserData.getInstance().getEntity_id());
        // Sends "0" for T0 or "1" for T1, taken from the chosen option's value.
        params.put("settleMethod", currentValue);
        presenter.updateSettleType(params);
    }

    @OnClick({R.id.rl_Settle_Period_container, R.id.btn_toupdate})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_Settle_Period_container:
                showPicker();
                break;
            case R.id.btn_toupdate:
                submitSettlePeriod();
                break;
        }
    }

    private void showPicker() {
        // A new picker is built each time it opens, so its default follows the latest
        // currentValue.
        periodPicker = SettlePeriodPickerBuilder.with(this)
                .setData(periods)
                .setDefaultSelectValue(currentValue)
                .setTargetView(rlSettlePeriodContainer)
                .setOnSelectListener(this)
                .Build();
        periodPicker.show();
    }

    @Override
    public void onCardSelect(SettlePeriodBean period) {
        // A null selection leaves the shown text and the values unchanged.
        if (period == null) {
            return;
        }
        this.selectedPeriod = period;
        tvValue.setText(selectedPeriod.getTitle());
        tvMessage.setText(selectedPeriod.getMessage());
        currentValue = selectedPeriod.getValue();

        // Example: entering with T0 ("0") and picking T1 ("1") shows the update area; picking T0
        // again hides it.
        if (!originalValue.equals(currentValue)) {
            rlUpateContainer.setVisibility(View.VISIBLE);
        } else {
            rlUpateContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdateSettleType(UpdateSettleTypeRsBean result) {
        if (result == null) {
            return;
        }
        // On failure the screen stays open and shows the server's error message.
        if (!result.getHeader().getSucceed()) {
            showError(result.getHeader().getErrMsg());
            return;
        }
        // The header message is shown on success as well, and then the screen closes.
        showError(result.getHeader().getErrMsg());
        finish();
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_settle_period;
    }

    @Override
    protected String setTitle() {
        return "结算周期";
    }
}
