/*
 * Shows the merchant's current business address read-only and lets the user move on to edit it
 * only when the server allows it. eventOnClick asks MerAddressPresenter to load the address for
 * the merchant number stored in user data. The presenter answers through showAddress, which keeps
 * the returned bean and fills the two fields. The confirm button then reads that bean to choose
 * between opening the step-two editing screen and showing the server's tip.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.address.MerAddressPresenter;
import com.albeza.albeza_v2.address.MerAddressView;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.MerAddress;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.Map;

@RequiresPresenter(value = {MerAddressPresenter.class})
@Route(path = "/resterpwd/MyBusinessNewAddressAct")
public class MyBusinessNewAddressAct extends BaseMvpActivity implements MerAddressView {
    @InjectPresenter
    MerAddressPresenter presenter;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_detail)
    EditText tv_address_detail;
    @BindView(R.id.btn_confirm_update)
    Button btn_confirm_update;

    // Null until showAddress receives a non-null bean, so confirm clicks before then are ignored.
    MerAddress.BodyBean addressBean;


    @Override
    protected String setTitle() {
        return "经营地址";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_business_address_new;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void eventOnClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNo", NposUserData.getUserDataInSP().getEntity_id());
        presenter.loadAddress(map);
    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_confirm_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_update:
                if (addressBean == null) {
                    return;
                }
                // Only the exact string "1" allows editing and opens the step-two route. Any other
                // value shows the bean's tip text instead.
                if (addressBean.getIsUpdate().equals("1")) {
                    goActivity("/resterpwd/MyBusinessNewAddressStep2Act");
                }else{
                    showError(addressBean.getTip());
                }
                break;
        }
    }

    @Override
    public void showAddress(MerAddress.BodyBean addressBean) {
        if (addressBean == null) {
            return;
        }
        this.addressBean = addressBean;
        // The region line joins province, city and district with hyphens. For example, A, B and C
        // become A-B-C.
        tv_address.setText(String.format("%s-%s-%s", addressBean.getProvince(), addressBean.getCity(), addressBean.getDistrict()));
        tv_address_detail.setText(addressBean.getDetailAddress());


    }
}
