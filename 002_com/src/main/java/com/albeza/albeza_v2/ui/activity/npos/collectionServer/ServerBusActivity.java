/*
 * Edits a merchant's business details (business area and address, plus business licence name,
 * number and address for some merchant types) and hands the edited list back to the calling
 * screen. initView reads a list of items and a merchant type from the launch bundle, fills the
 * fields from items keyed by mri_id, and unlocks and marks in red only the fields whose item has
 * status "2". The address pickers fill the region text and remember the chosen province, city and
 * district. On the submit button, validateInputs writes the field text back into the same item
 * objects, and the whole list is returned as the activity result under the key it arrived with.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.bean.Cityinfo;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.albeza_v2.bean.FialMerComboInfo;
import com.albeza.albeza_v2.device.query.IndustryMccPresenter;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2.util.AddressPicker;
import com.albeza.albeza_v2.util.RegionUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/npos/collectionServer/ServerBusActivity")
@RequiresPresenter(IndustryMccPresenter.class)
public class ServerBusActivity  extends BaseMvpActivity {
    @BindView(R.id.layout_hangye)
    LinearLayout layoutHangye;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rightTitle)
    TextView tvRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_address_detail)
    LinearLayout layoutAddressDetail;
    @BindView(R.id.tv_address_detail)
    EditText tvAddressDetail;
    @BindView(R.id.btn_next)
    CustomButton btnNext;
    @BindView(R.id.layout_busLicense_content)
    LinearLayout layoutBusLicenseContent;
    @BindView(R.id.layout_busLicenseName)
    LinearLayout layoutBusLicenseName;
    @BindView(R.id.et_busLicenseName)
    EditText etBusLicenseName;
    @BindView(R.id.layout_busLicenseNo)
    LinearLayout layoutBusLicenseNo;
    @BindView(R.id.et_busLicenseNo)
    EditText etBusLicenseNo;
    @BindView(R.id.layout_busLicenseAddress)
    LinearLayout layoutBusLicenseAddress;
    @BindView(R.id.et_busLicenseAddress)
    TextView etBusLicenseAddress;

    @BindView(R.id.layout_busLicenseAddress_detail)
    LinearLayout layoutBusLicenseAddressDetail;
    @BindView(R.id.et_busLicenseAddress_detail)
    EditText etBusLicenseAddressDetail;

    @BindView(R.id.tv_rightCenterTitle)
    TextView tvRightCenterTitle;
    private String extraInfo;
    private  AddressPicker   addressPicker;
    private  AddressPicker   busLicenseAddressPicker;
    /**
     * Launch tag; the value "fail" switches the button text and the validation messages from
     * "select" wording to "modify" wording.
     */
    private String tag;
    /**
     * Chooses which list drives the screen: "1" uses operateList, while "2" and "3" use
     * accountList and show the licence section. Any other value leaves the button hidden by
     * updateNextButtonState and makes submit do nothing.
     */
    private String merchantType;
    /**
     * Items for merchant type "1", read from the bundle key "opetate" and returned under that same
     * key.
     */
    private List<FialMerComboInfo.BodyBean.ManagementBean> operateList;
    /**
     * Items for merchant types "2" and "3", read from the bundle key "account" and returned under
     * that same key. validateInputs edits these objects in place.
     */
    private List<FialMerComboInfo.BodyBean.ItemPrayerBean> accountList;
    private List<FialMerComboInfo.BodyBean.ItemPrayerBean> originalAccountList;
    /**
     * Region names and ids from the business-area picker. They start empty and are set only by
     * pickAddress.
     */
    private String addressProvinceName="";
    private String addressProvinceId="";
    private String addressCityName="";
    private String addressCityId="";
    private String addressDistrictName="";
    private String addressDistrictId="";
    /**
     * Region names and ids from the licence-address picker. They start empty and are set only by
     * pickBusLicenseAddress.
     */
    private String busLicenseProvinceName="";
    private String busLicenseProvinceId="";
    private String busLicenseCityName="";
    private String busLicenseCityId="";
    private String busLicenseDistrictName="";
    private String busLicenseDistrictId="";
    @Override
    protected int getContentView() {
        return R.layout.activity_server_bus;
    }

    @Override
    protected String setTitle() {
        return "经营信息";
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The bundle must hold the list for the chosen merchant type. The type-"1" branch calls
        // size() on operateList and the other branch on accountList, with no null check.
        operateList =(ArrayList<FialMerComboInfo.BodyBean.ManagementBean> )bundle.getSerializable("opetate");
        accountList =(ArrayList<FialMerComboInfo.BodyBean.ItemPrayerBean> ) bundle.getSerializable("account");
        originalAccountList=accountList;
        merchantType=bundle.getString("merchantType","1");
        tag=bundle.getString("TAG");
        // This enable state and the one set in the loop below are both replaced by
        // updateNextButtonState at the end of initView.
        btnNext.setEnabled(false);
        if("fail".equals(tag)){
          btnNext.setText("提交修改");
        }
            if(TextUtils.equals(merchantType,"1")){
            layoutBusLicenseContent.setVisibility(View.GONE);
            int size=operateList.size();
            for (int i = 0; i < size; i++) {
                // Only the item with mri_id "7" (business address) is shown for type "1"; every
                // other item is ignored.
                if("7".equals(operateList.get(i).getMri_id())){
                    // Status "2" is the only state that lets the user edit the field. Any other
                    // status keeps it disabled but still shows the stored content.
                    if("2".equals(operateList.get(i).getStatus())) {
                        tvAddress.setEnabled(true);
                        tvAddress.setTextColor(getResources().getColor(R.color.red));
                        tvAddressDetail.setEnabled(true);
                        tvAddressDetail.setTextColor(getResources().getColor(R.color.red));
                        btnNext.setEnabled(true);
                        btnNext.setBackgroundResource(R.drawable.next_btn_bg_select);

                    }else{
                        tvAddress.setEnabled(false);
                        tvAddressDetail.setEnabled(false);
                    }
                    String addressStr = RegionUtils.extractRegion( operateList.get(i).getContent()); // 浙江省 杭州市 余杭区
                    tvAddress.setText(addressStr);
                    // The detail text is what remains after removing the region plus its trailing
                    // hyphen. For example, content "A B C-D" with region "A B C" leaves "D". If
                    // that prefix is not found, replace changes nothing, and the whole content
                    // lands in the detail field.
                    String detailAddress = operateList.get(i).getContent().replace(addressStr+"-","");
                    tvAddressDetail.setText(detailAddress);
                }
            }
        }else{
            //2 和 3 类型
            layoutBusLicenseContent.setVisibility(View.VISIBLE);
            int size=accountList.size();
            for (int i = 0; i < size; i++) {
                FialMerComboInfo.BodyBean.ItemPrayerBean itemPrayerBean = accountList.get(i);
                // originalAccountList holds the same list reference as accountList, so this reads
                // the same item as the line above.
                FialMerComboInfo.BodyBean.ItemPrayerBean itemPrayerBeanOrig = originalAccountList.get(i);

                if("37".equals( itemPrayerBean.getMri_id())){
                    //行业 这不处理了

                }else if("7".equals( itemPrayerBean.getMri_id())){

                    if("2".equals(accountList.get(i).getStatus())) {
                        tvAddress.setEnabled(true);
                        tvAddress.setTextColor(getResources().getColor(R.color.red));
                        tvAddressDetail.setEnabled(true);
                        tvAddressDetail.setTextColor(getResources().getColor(R.color.red));
                    }else{
                        tvAddress.setEnabled(false);
                        tvAddressDetail.setEnabled(false);
                    }
                    // 已经有内容填充 浙江省 杭州市 余杭区-金山街道阿拉啦啦啦啦
                    if(!TextUtils.isEmpty(accountList.get(i).getContent())){
                        // The split depends on how many hyphens the content holds. With one hyphen
                        // at position p, index1 = p, index2 = -1 and lastIndex2 = p. Those differ,
                        // so "A B C-D" splits into region "A B C" and detail "D". With no hyphens,
                        // or exactly two, index2 equals lastIndex2 and the whole text goes into
                        // the region field. With three or more, it splits at the last hyphen.
                        int index1 = accountList.get(i).getContent().indexOf("-");
                        int index2 = accountList.get(i).getContent().indexOf("-",index1+1);
                        int lastIndex2 = accountList.get(i).getContent().lastIndexOf("-");
                        if(index2==lastIndex2){
                            tvAddress.setText(accountList.get(i).getContent());
                        }else{
                            // The detail field is written only on a split. Otherwise it keeps its
                            // layout text.
                            tvAddress.setText(accountList.get(i).getContent().substring(0,lastIndex2));
                            tvAddressDetail.setText(accountList.get(i).getContent().substring(lastIndex2+1));
                        }


                    }
                }else if("38".equals(itemPrayerBean.getMri_id())){
                    if("2".equals(accountList.get(i).getStatus())) {
                        etBusLicenseName.setEnabled(true);
                        etBusLicenseName.setTextColor(getResources().getColor(R.color.red));
                    }else{
                        etBusLicenseName.setEnabled(false);
                    }
                    etBusLicenseName.setText(accountList.get(i).getContent());
                }else if("34".equals(itemPrayerBean.getMri_id())){
                    if("2".equals(accountList.get(i).getStatus())) {
                        etBusLicenseNo.setEnabled(true);
                        etBusLicenseNo.setTextColor(getResources().getColor(R.color.red));
                    }else{
                        etBusLicenseNo.setEnabled(false);
                    }
                    etBusLicenseNo.setText(accountList.get(i).getContent());

                }else if("36".equals(itemPrayerBean.getMri_id())){
                    if("2".equals(accountList.get(i).getStatus())) {
                        etBusLicenseAddress.setEnabled(true);
                        etBusLicenseAddress.setTextColor(getResources().getColor(R.color.red));
                        etBusLicenseAddressDetail.setEnabled(true);
                        etBusLicenseAddressDetail.setTextColor(getResources().getColor(R.color.red));
                    }else{
                        etBusLicenseAddress.setEnabled(false);
                        etBusLicenseAddressDetail.setEnabled(false);
                    }

                    // 已经有内容填充 浙江省 杭州市 余杭区-金山街道阿拉啦啦啦啦
                    if(!TextUtils.isEmpty(accountList.get(i).getContent())){
                        int index1 = accountList.get(i).getContent().indexOf("-");
                        int index2 = accountList.get(i).getContent().indexOf("-",index1+1);
                        int lastIndex2 = accountList.get(i).getContent().lastIndexOf("-");
                        if(index2==lastIndex2){
                            etBusLicenseAddress.setText(accountList.get(i).getContent());
                        }else{
                            etBusLicenseAddress.setText(accountList.get(i).getContent().substring(0,lastIndex2));
                            etBusLicenseAddressDetail.setText(accountList.get(i).getContent().substring(lastIndex2+1));
                        }


                    }

                }

            }

        }
        // This runs last so that its visibility and enable rules win over anything set in the
        // loops above.
        updateNextButtonState();

    }
    @OnClick({R.id.tv_address,R.id.et_busLicenseAddress,R.id.btn_next})
    public void onClick(View view){
        switch (view.getId()){
            // Region fields are opened through a picker rather than typed. The pickers fill the
            // region text that validateInputs later joins with the detail text.
            case R.id.et_busLicenseAddress:
                //营业执照所在地区
                pickBusLicenseAddress();
                break;
            case R.id.tv_address:
               // 经营地区
                pickAddress();
                break;
            case R.id.btn_next:
                // On failure, validateInputs has already shown a message, and the screen stays
                // open.
                if (validateInputs()) {
                    /*设置返回 将新数据带到主页面*/
                    if (TextUtils.equals(merchantType, "1")) { //返回 operateList
                        Logger.d("====setResult:" + new Gson().toJson(operateList));
                        Intent intent = new Intent();
                        // The item objects in the returned list carry the content and update flags
                        // written by validateInputs.
                        intent.putExtra("opetate", (Serializable) operateList);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (TextUtils.equals(merchantType, "2") || TextUtils.equals(merchantType, "3")) {  //返回 accountList
                        Intent intent = new Intent();
                        intent.putExtra("account", (Serializable) accountList);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                }
                break;
        }

    }

    /**
     * 营业执照所在地
     */
    private void pickBusLicenseAddress() {
        // The keyboard is hidden and a loading indicator is shown before the picker opens. Both
        // callbacks below hide the indicator again.
        ActivityUtils.hideSoftInput(mContext);
        showLoading();
        // The picker is built lazily on first use and reused afterwards, kept separate from the
        // business-area picker.
        if (null == busLicenseAddressPicker) {
            busLicenseAddressPicker = AddressPicker.with(this).build();
        }
        busLicenseAddressPicker.show(new AddressPicker.AddressPickerListener() {
            @Override
            public void onSelected(String address, Cityinfo province, Cityinfo city, Cityinfo district) {
                hideLoading();
                etBusLicenseAddress.setText(address);
                // The province, city and district passed to onSelected are dereferenced without
                // null checks.
                busLicenseProvinceName=province.getCity_name();
                busLicenseProvinceId=province.getId();
                busLicenseCityName=city.getCity_name();
                busLicenseCityId=city.getId();
                busLicenseDistrictName=district.getCity_name();
                busLicenseDistrictId=district.getId();
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                // An empty error message closes the loading indicator without showing anything.
                if (!TextUtils.isEmpty(errorMsg)) {
                    showError(errorMsg);
                }
            }
        });
    }

    /**
       经营地区
     */
    private void pickAddress() {
        ActivityUtils.hideSoftInput(mContext);
        showLoading();
        // Same lazy creation and reuse as the licence picker, but stored in its own field so each
        // picker keeps its own state.
        if (null == addressPicker) {
            addressPicker = AddressPicker.with(this).build();
        }
        addressPicker.show(new AddressPicker.AddressPickerListener() {
            @Override
            public void onSelected(String address, Cityinfo province, Cityinfo city, Cityinfo district) {
                hideLoading();
                // Only the region text is replaced. The detail field keeps whatever the user
                // typed.
                tvAddress.setText(address);
                addressProvinceName=province.getCity_name();
                addressProvinceId=province.getId();

                addressCityName=city.getCity_name();
                addressCityId=city.getId();

                addressDistrictName=district.getCity_name();
                addressDistrictId=district.getId();
            }

            @Override
            public void onError(String errorMsg) {
                hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) showError(errorMsg);
            }
        });

    }
    private void updateNextButtonState() {
        // The button starts hidden and disabled, and is revealed only if at least one item is
        // editable. This keeps it off the screen when there is nothing to submit.
        btnNext.setEnabled(false);
        btnNext.setVisibility(View.GONE);

        // The text is set on every call, which overrides the text set earlier in initView.
        if ("fail".equals(tag)) {
            btnNext.setText("提交修改");
        } else {
            btnNext.setText("提交");
        }

        if (TextUtils.equals(merchantType, "1")) {
            // 遍历 operateList，检查是否有 status == "2"
            if (operateList != null) {
                for (FialMerComboInfo.BodyBean.ManagementBean bean : operateList) {
                    // One item with status "2" is enough to show and enable the button. Later
                    // items are not checked.
                    if ("2".equals(bean.getStatus())) {
                        btnNext.setEnabled(true);
                        btnNext.setBackgroundResource(R.drawable.next_btn_bg_select);
                        btnNext.setVisibility(View.VISIBLE);
                        break; // 找到一个就足够了
                    }
                }
            }
        } else if (TextUtils.equals(merchantType, "2") || TextUtils.equals(merchantType, "3")) {
            // 遍历 accountList，检查是否有 status == "2"
            if (accountList != null) {
                for (FialMerComboInfo.BodyBean.ItemPrayerBean bean : accountList) {
                    if ("2".equals(bean.getStatus())) {
                        btnNext.setEnabled(true);
                        btnNext.setBackgroundResource(R.drawable.next_btn_bg_select);
                        btnNext.setVisibility(View.VISIBLE);
                        break; // 找到一个就足够了
                    }
                }
            }
        }
    }

    /**
     * Validates and saves in one pass. For each editable item (status "2") it builds the field
     * value and writes it into the item's content. The first time, it requires the value to differ
     * from the stored content. Once the item is flagged as updated, the value is written without
     * that check. The method returns false on the first unchanged item and stops there, so items
     * processed earlier in the list have already been rewritten and flagged.
     */
    private boolean validateInputs() {
        // isPass is never reassigned, so reaching the end always returns true.
        boolean isPass = true;
        //operateList 遍历设置字段值
        if (TextUtils.equals(merchantType, "1")) {
            for (FialMerComboInfo.BodyBean.ManagementBean bean : operateList) {
                if ("7".equals(bean.getMri_id())) {
                    if ("2".equals(bean.getStatus())) {
                    // isUpdate marks an item the user has already changed once. After that,
                    // resubmitting the same value is accepted.
                    if(!bean.isUpdate()){
                    // The stored form is region, a hyphen, then detail. For example, region "A B
                    // C" and detail "D" give "A B C-D". An empty detail gives "A B C-", which the
                    // initView split later reads back as region "A B C" and an empty detail.
                    String addressDetail = tvAddress.getText().toString().trim()
                            + "-" + tvAddressDetail.getText().toString().trim();
                    // Unchanged text counts as no edit. The message depends on tag, and nothing is
                    // written to the item.
                    if (addressDetail.equals(bean.getContent())) {
                        if ("fail".equals(tag)) {
                            showError("请修改经营地区");
                        } else {
                            showError("请选择经营地区");
                        }
                        return false;
                    }
                    // This writes into the item object held in operateList, so the change is
                    // returned through the result intent.
                    bean.setContent(addressDetail);
                    bean.setUpdate(true);
                    } else{
                        bean.setContent(tvAddress.getText().toString().trim()
                                + "-" + tvAddressDetail.getText().toString().trim());

                    }
                    }
                }
            }

        } else if (TextUtils.equals(merchantType, "2") || TextUtils.equals(merchantType, "3")) {
            int size = accountList.size();
            for (int i = 0; i < size; i++) {
                FialMerComboInfo.BodyBean.ItemPrayerBean itemPrayerBean = accountList.get(i);
                // mri_id "37" is skipped here, matching initView, so its content is always
                // returned unchanged.
                if("37".equals( itemPrayerBean.getMri_id())){
                    //行业 这不处理了
                }else if("7".equals( itemPrayerBean.getMri_id())){
                    // Items without status "2" are left untouched, whatever the user's fields
                    // show.
                    if("2".equals(itemPrayerBean.getStatus())){
                        if(!itemPrayerBean.isUpdate()){
                            String addressDetail = tvAddress.getText().toString().trim()
                                    + "-" + tvAddressDetail.getText().toString().trim();
                            // 检查地址是否被修改
                            if (addressDetail.equals(itemPrayerBean.getContent())) {
                                if ("fail".equals(tag)) {
                                    showError("请修改经营地区");
                                } else {
                                    showError("请选择经营地区");
                                }
                                return false;
                            }
                            itemPrayerBean.setContent(addressDetail);
                            itemPrayerBean.setUpdate(true);
                        }else{
                            itemPrayerBean.setContent(tvAddress.getText().toString().trim()
                                    + "-" + tvAddressDetail.getText().toString().trim());

                        }
                    }

                }else if("38".equals( itemPrayerBean.getMri_id())){
                    if("2".equals(itemPrayerBean.getStatus())){
                        if(!itemPrayerBean.isUpdate()){
                                String busLicenseName = etBusLicenseName.getText().toString().trim();
                                // 检查营业执照是否被修改
                                if (busLicenseName.equals(itemPrayerBean.getContent())) {
                                    if ("fail".equals(tag)) {
                                        showError("请修改营业执照全称");
                                    } else {
                                        showError("请选择营业执照全称");
                                    }
                                    return false;
                                }
                            itemPrayerBean.setContent(busLicenseName);
                            itemPrayerBean.setUpdate(true);
                        }else{
                            itemPrayerBean.setContent(etBusLicenseName.getText().toString().trim());

                        }
                    }
                }else if("34".equals( itemPrayerBean.getMri_id())){
                    //营业执照编号
                    if("2".equals(itemPrayerBean.getStatus())){
                        if(!itemPrayerBean.isUpdate()){
                            String busLicenseNo = etBusLicenseNo.getText().toString().trim();
                            // 检查营业执照是否被修改
                            if (busLicenseNo.equals(itemPrayerBean.getContent())) {
                                if ("fail".equals(tag)) {
                                    showError("请修改营业执照编号");
                                } else {
                                    showError("请选择营业执照编号");
                                }
                                return false;
                            }
                            itemPrayerBean.setContent(busLicenseNo);
                            itemPrayerBean.setUpdate(true);

                        }else{
                            itemPrayerBean.setContent(etBusLicenseNo.getText().toString().trim());

                        }
                    }
                }else if("36".equals( itemPrayerBean.getMri_id())){
                    // 营业执照地区

                    if("2".equals(itemPrayerBean.getStatus())){
                        if(!itemPrayerBean.isUpdate()){
                            // Built like the business address, so initView's hyphen split can
                            // restore the licence region and detail the next time the screen opens
                            // with this content.
                            String busLicenseAddress = etBusLicenseAddress.getText().toString().trim()
                                    + "-" + etBusLicenseAddressDetail.getText().toString().trim();
                            // 检查地址是否被修改
                            if (busLicenseAddress.equals( itemPrayerBean.getContent() )) {
                                if ("fail".equals(tag)) {
                                    showError("请修改营业执照地区");
                                } else {
                                    showError("请选择营业执照地区");
                                }
                                return false;
                            }
                            // Writing the content and setting the flag together means a later
                            // submit of this item skips the unchanged-value check.
                            itemPrayerBean.setContent(busLicenseAddress);
                            itemPrayerBean.setUpdate(true);
                        }else{
                            itemPrayerBean.setContent(etBusLicenseAddress.getText().toString().trim()
                                    + "-" + etBusLicenseAddressDetail.getText().toString().trim());

                        }
                    }

                }
            }

        }
        // This is reached only when no editable item was left unchanged on its first edit.
        return isPass;
    }
}
