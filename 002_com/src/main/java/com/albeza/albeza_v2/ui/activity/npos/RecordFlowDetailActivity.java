/*
 * Shows the flow service fee details for one order. initView reads the orderNo extra, which
 * RecordDetailActivity's flow row supplies, and asks FlowDetailPresenter for the details. The
 * presenter answers through showFlowDetail, which writes each non-empty field of the response body
 * into its TextView, adding a unit or prefix where needed. Fields that are empty, or a response or
 * body that is null, leave the layout's existing text unchanged.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.bean.VasStatusDetailRsBean;
import com.albeza.albeza_v2.presenter.record.FlowDetailPresenter;
import com.albeza.albeza_v2.presenter.record.FlowDetailView;
import com.albeza.albeza_v2_jhmf.R;

@Route(path = "/resterpwd/RecordFlowDetailActivity")
@RequiresPresenter({FlowDetailPresenter.class})
public class RecordFlowDetailActivity extends BaseMvpActivity implements FlowDetailView {

    @InjectPresenter
    FlowDetailPresenter presenter;
    @BindView(R.id.tv_flow_money)
    TextView tvFlowMoney;
    @BindView(R.id.tv_charging_cycle)
    TextView tvChargingCycle;
    @BindView(R.id.tv_charge_time)
    TextView tvChargeTime;
    @BindView(R.id.tv_term_of_validity_begin)
    TextView tvTermOfValidityBegin;
    @BindView(R.id.tv_term_of_validity_end)
    TextView tvTermOfValidityEnd;

    @Override
    protected int getContentView() {
        return R.layout.activity_record_flow;
    }

    @Override
    protected void initView() {
        // A missing orderNo defaults to an empty string, and the request is still made with it.
        String orderNo = bundle.getString("orderNo","");
        presenter.getFlowDetail(orderNo);
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected String setTitle() {
        return "流量服务费详情";
    }


    @Override
    public void showFlowDetail(VasStatusDetailRsBean vasStatusDetailRsBean) {
        if(vasStatusDetailRsBean == null){
            return;
        }
        // A null response and a null body are handled separately. In both cases nothing on the
        // screen changes.
        VasStatusDetailRsBean.BodyBean body = vasStatusDetailRsBean.getBody();
        if(body != null){
            if(!TextUtils.isEmpty(body.getVasFee())){
                // The fee string is shown as given, followed by 元. For example, "30" appears as
                // "30元".
                tvFlowMoney.setText(body.getVasFee()+"元");
            }
            if(!TextUtils.isEmpty(body.getCycleDays())){
                // The cycle is shown in days, so "30" appears as "30天".
                tvChargingCycle.setText(body.getCycleDays()+"天");
            }
            if(!TextUtils.isEmpty(body.getChargeTime())){
                tvChargeTime.setText(body.getChargeTime());
            }
            if(!TextUtils.isEmpty(body.getVasValidateBegin())){
                tvTermOfValidityBegin.setText(body.getVasValidateBegin());
            }
            if(!TextUtils.isEmpty(body.getVasValidateEnd())){
                // Only the end date gets the "至 " prefix, so it reads as the far end of the range
                // whose start is shown in the field above.
                tvTermOfValidityEnd.setText("至 "+body.getVasValidateEnd());
            }
        }
    }
}
