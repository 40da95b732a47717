/*
 * Shows the merchant type passed in as "merchantType" and lets the user switch it through a picker
 * with three fixed options. merchantType keeps the original code. selectedTypeCode and
 * selectedTypeName hold the current choice: the picker's onCardSelect callback updates them and
 * the label. On Next, an unchanged or empty choice goes to the collection service screen. A
 * different one first asks for confirmation, then opens the income web view with the new code.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;
import com.albeza.albeza_v2.bean.SettlePeriodBean;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2.util.MerchantUtil;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.albeza.albeza_v2.ui.view.SettlePeriodPickerBuilder;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商户类型
 */
@Route(path = "/mp/ChooseMerchantTypeActivity")
public class ChooseMerchantTypeActivity extends BaseMvpActivity implements SettlePeriodPickerBuilder.OnCardSelectListener {

    @BindView(R.id.tv_merchant_value)
    TextView tvMerchantValue;
    /**
     * The code passed in, or "" when the bundle lacks it. proceedToNext compares it with
     * selectedTypeCode to decide whether anything changed.
     */
    private String merchantType  ="";
    private String merchantTypeName = "";
    private MerchantGetMerStatusInfo.Body merchantStatusBody;
    private SettlePeriodPickerBuilder typePicker;
    private List<SettlePeriodBean> merchantTypes;
    private SettlePeriodBean selectedPeriod;
    /**
     * Starts equal to merchantType and changes only in onCardSelect. It is the code sent to the
     * income web view.
     */
    private String selectedTypeCode = "";
    private String selectedTypeName = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_merchanttype;
    }

    @Override
    protected String setTitle() {
        return "选择商户类型";
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // bundle comes from the base activity; when it is null merchantType stays "".
        if (null != bundle) {
            merchantType = bundle.getString("merchantType", "");
        }
        merchantTypes = new ArrayList<SettlePeriodBean>();
        // Each option's value, "1", "2" or "3", is the type code: the picker matches the default
        // selection against it and onCardSelect stores it. The id only numbers the options from
        // "0".
        SettlePeriodBean settlePeriodBean1 = new SettlePeriodBean();
        settlePeriodBean1.setId("0");
        settlePeriodBean1.setTitle("小微商户");
        settlePeriodBean1.setValue("1");
        settlePeriodBean1.setMessage("无营业执照的合法实体商户");
        settlePeriodBean1.setSelected(true);

        SettlePeriodBean settlePeriodBean2 = new SettlePeriodBean();
        settlePeriodBean2.setId("1");
        settlePeriodBean2.setTitle("个体商户");
        settlePeriodBean2.setValue("2");
        settlePeriodBean2.setMessage("营业执照类型一般为个体工商户等自然人主体");
        settlePeriodBean2.setSelected(false);

        SettlePeriodBean settlePeriodBean3 = new SettlePeriodBean();
        settlePeriodBean3.setId("2");
        settlePeriodBean3.setTitle("企业商户");
        settlePeriodBean3.setValue("3");
        settlePeriodBean3.setMessage("营业执照类型一般为有限责任公司等企业等主体");
        settlePeriodBean3.setSelected(true);
        merchantTypes.add(settlePeriodBean1);
        merchantTypes.add(settlePeriodBean2);
        merchantTypes.add(settlePeriodBean3);
        // The label shows MerchantUtil's name for the passed code, not the title of an option
        // bean.
        merchantTypeName = MerchantUtil.getMerchantTypeName(merchantType);
        tvMerchantValue.setText(merchantTypeName);
        selectedTypeCode = merchantType ;
        selectedTypeName = merchantTypeName ;
    }



    @Override
    protected void eventOnClick() {

    }

    @OnClick({R.id.bt_tochange, R.id.btn_tonext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_tochange:   //选择修改商户类型
                showTypePicker();

                break;
            case R.id.btn_tonext:  //下一步
                proceedToNext();
                break;
        }
    }

    private void proceedToNext() {
        // For example, opened with "1": picking "3" shows the confirm dialog, and picking "1"
        // again goes straight on. An empty code also goes straight on.
        if (TextUtils.isEmpty(selectedTypeCode) || merchantType.equals(selectedTypeCode)) {
            goActivity("/npos/collectionServer/CollectionServeActivity");
        } else {
            showChangeDialog();
        }
    }
    /**
     * 修改商户类型弹窗
     *
     */
    private void showTypePicker() {
        // A new picker is built on every tap, with the current choice as its default, so reopening
        // it highlights the last pick.
        typePicker = SettlePeriodPickerBuilder.with(this)
                .setData(merchantTypes)
                .setDefaultSelectValue(selectedTypeCode)
                .setTargetView(tvMerchantValue)
                .setOnSelectListener(this)
                .Build();
        typePicker.show();
    }

    @Override
    public void onCardSelect(SettlePeriodBean settlePeriodBean) {
        // A null selection leaves the choice and the label unchanged.
        if (null != settlePeriodBean) {
            selectedPeriod = settlePeriodBean;
            selectedTypeCode = selectedPeriod.getValue();
            // The name comes from MerchantUtil for the chosen code, not from the option's title.
            selectedTypeName = MerchantUtil.getMerchantTypeName(selectedTypeCode);
            tvMerchantValue.setText(selectedTypeName);
        }
    }
    /**
     * 确认修改商户类型弹窗
     *
     */
    private void showChangeDialog() {
        // The cancel listener is empty, and the stored choice is kept either way.
        CommonCustomDialog dialog = CommonCustomDialog.with(mContext)
                .setTitles(mContext.getResources().getString(R.string.dialog_title))
                .setMessage("更换商户类型，将重新填写商户资料！")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确认修改", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes "1" together with the chosen type code; this screen stays open
                        // underneath.
                        CommonUtils.openIncomeWebView(mContext, "1", selectedTypeCode);
                    }
                });
        // Not cancelable, so back or an outside tap cannot dismiss it; only the two buttons close
        // it.
        dialog.setCancelable(false);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
