/*
 * Edits the merchant's business address: it loads the current one, lets the user pick a new region
 * and type a new detail line, and submits the pair as one hyphen-joined string. initView asks
 * MerAddressPresenter for the address. showAddress fills the fields and records the loaded value
 * in originalAddress. The confirm button compares against that record before passing the new
 * string to UpdateMerAddressPresenter, whose reply arrives in showUpdateResult. Leaving by the
 * cancel button or the back key goes through a confirmation dialog, and a successful save finishes
 * both this screen and the first address screen.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.bean.Cityinfo;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.EventBusHelper;
import com.albeza.albeza_v2.address.MerAddressPresenter;
import com.albeza.albeza_v2.address.MerAddressView;
import com.albeza.albeza_v2.address.UpdateMerAddressPresenter;
import com.albeza.albeza_v2.address.UpdateMerAddressView;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.MerAddress;
import com.albeza.albeza_v2.util.AddressPicker;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.Map;

@RequiresPresenter(value = {MerAddressPresenter.class,UpdateMerAddressPresenter.class})
@Route(path = "/resterpwd/MyBusinessNewAddressStep2Act")
public class MyBusinessNewAddressStep2Act extends BaseMvpActivity implements MerAddressView,UpdateMerAddressView {
    @InjectPresenter
    MerAddressPresenter presenter;
    @InjectPresenter
    UpdateMerAddressPresenter savePresenter;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_detail)
    EditText tv_address_detail;
    @BindView(R.id.btn_confirm_update)
    Button btn_confirm_update;
    @BindView(R.id.btn_Cancel)
    Button btn_Cancel;
    @BindView(R.id.txt_save_hint)
    TextView txt_save_hint;

    MerAddress.BodyBean addressBean;
    // Built on first use and then reused, so the picker build and the loading indicator happen
    // only on the first pick.
    private AddressPicker cityPicker;
    // 修改前的地址
    private String originalAddress = "";

    @Override
    protected String setTitle() {
        return "经营地址";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_business_address_new_step2;
    }

    @Override
    protected void initView() {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNo", NposUserData.getUserDataInSP().getEntity_id());
        presenter.loadAddress(map);
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {
    }

    private void showCityPicker() {
        ActivityUtils.hideSoftInput(mContext);
        if (cityPicker == null) {
            showLoading();
            cityPicker = AddressPicker.with(this).build();
        }
        cityPicker.show(new AddressPicker.AddressPickerListener() {
            @Override
            public void onSelected(String address, Cityinfo province, Cityinfo city, Cityinfo area) {
                // hideLoading runs in both callbacks, including on later picks where no loading
                // indicator was shown.
                hideLoading();
                // The picker's address string replaces the region text as-is. The province, city
                // and area objects are not kept.
                tv_address.setText(address);
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    showError(msg);
                }
            }
        });
    }

    @OnClick({R.id.tv_address, R.id.btn_confirm_update, R.id.btn_Cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_update:
                // Compares the untrimmed region-detail text with originalAddress, so any change,
                // even added whitespace, counts as an edit. For example, region A-B-C with detail
                // Room 1 gives A-B-C-Room 1 on both sides and is refused.
                if (TextUtils.equals(originalAddress, String.format("%s-%s", tv_address.getText().toString(), tv_address_detail.getText().toString()))) {
                    showError("请先修改地址再提交");
                } else {
                    String merchantNo = NposUserData.getUserDataInSP().getEntity_id();
                    // Each part is trimmed before joining, so the submitted string can differ from
                    // the text that passed the check above.
                    String addr = String.format("%s-%s", tv_address.getText().toString().trim(), tv_address_detail.getText().toString().trim());
                    savePresenter.updateAddress(merchantNo, addr);
                }
                break;
            case R.id.tv_address:
                showCityPicker();
                break;
            case R.id.btn_Cancel:
                showDiscardDialog();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity finishes only through the dialog's
        // confirm button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showDiscardDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showDiscardDialog() {
        CommonCustomDialog dialog = CommonCustomDialog.with(mContext).setTitles(mContext.getResources().getString(R.string.dialog_title))
                .setMessage("是否放弃修改？")
                .setMsgGravity(Gravity.CENTER)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Not cancelable, so the user must pick one of the two buttons, and only the positive one
        // finishes the activity.
        dialog.setCancelable(false);

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void showAddress(MerAddress.BodyBean addressBean) {
        if (addressBean == null) {
            return;
        }
        this.addressBean = addressBean;
        tv_address.setText(String.format("%s-%s-%s", addressBean.getProvince(), addressBean.getCity(), addressBean.getDistrict()));
        tv_address_detail.setText(addressBean.getDetailAddress());
        // Recorded from the widgets' text after it is set, so it matches exactly what the confirm
        // check later rebuilds, including the hyphens inside the region text.
        originalAddress = String.format("%s-%s", tv_address.getText().toString(), tv_address_detail.getText().toString());
        txt_save_hint.setText(addressBean.getExplainMsg());
    }

    @Override
    public void showUpdateResult(boolean isUpdate, String errInfo) {
        // Only a successful update is handled here; a failed one leaves the screen as it is. On
        // success, EventBusHelper is asked to finish both address activities.
        if(isUpdate){
            showError(errInfo);
            EventBusHelper.getInstance().finishActivities(new Class[]{MyBusinessNewAddressAct.class,MyBusinessNewAddressStep2Act.class});
        }
    }
}
