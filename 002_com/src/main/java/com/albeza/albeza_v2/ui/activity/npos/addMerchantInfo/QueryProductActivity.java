/*
 * Binds a payment device to a business product. The user scans or types a device SN,
 * productPresenter looks it up, and showProducts lists the returned products and records the agent
 * number and parent node. Tapping a row stores its bp_id. The next button runs a fixed chain of
 * checks before agreementPresenter submits the agreement, and openAddBaseInfo then passes the
 * response lists, agent, product, parent node and saved SN on to the base-info screen. Merchant
 * type is chosen separately from three fixed entries built in initData. State is shared through
 * fields, so a lookup must return products before a submit can run.
 */
package com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.record.ProductListAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.RequireItemInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.bean.SettlePeriodBean;
import com.albeza.albeza_v2.mvp.product.ShowCardImgPresenter;
import com.albeza.albeza_v2.mvp.product.ProductQueryView;
import com.albeza.albeza_v2.mvp.product.BindProductPresenter;
import com.albeza.albeza_v2.mvp.product.BindProductView;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2.ui.view.SettlePeriodPickerBuilder;
import com.albeza.albeza_v2.util.DialogUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 产品查询界面
 */
@Route(path = "/npos/addMerchantInfo/QueryProductActivity")
@RequiresPresenter(value = {ShowCardImgPresenter.class, BindProductPresenter.class})
public class QueryProductActivity extends BaseMvpActivity implements AdapterView.OnItemClickListener, ProductQueryView, BindProductView,
        SettlePeriodPickerBuilder.OnCardSelectListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rightCenterTitle)
    TextView tvRightCenterTitle;
    @BindView(R.id.tv_rightTitle)
    TextView tvRightTitle;
    @BindView(R.id.rlayout_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lrt_into_code)
    EditText lrtIntoCode;
    @BindView(R.id.btn_scan_code)
    ImageView btnScanCode;
    @BindView(R.id.ll_code_apply)
    LinearLayout llCodeApply;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_failed_tips)
    TextView tvFailedTips;
    @BindView(R.id.rl_no_connect)
    RelativeLayout rlNoConnect;
    @BindView(R.id.cb_xy)
    CheckedTextView cbXy;
    @BindView(R.id.tv_xieyi_user)
    TextView tvXieyiUser;
    @BindView(R.id.ll_user_aggrement)
    LinearLayout llUserAggrement;
    @BindView(R.id.btn_bindtool_next)
    CustomButton btnBindtoolNext;
    @BindView(R.id.rl_lvcontainer)
    RelativeLayout rlLvcontainer;
    @BindView(R.id.rl_merchant_type)
    RelativeLayout rlMerchantType;
    @BindView(R.id.tv_merchant_type_value)
    TextView tvMerchantTypeValue;

    // productPresenter runs the SN lookup in queryDeviceBySn, and agreementPresenter sends the
    // agreement in submitAgreementRequest.
    @InjectPresenter
    ShowCardImgPresenter productPresenter;
    @InjectPresenter
    BindProductPresenter agreementPresenter;

    //权限存储数组
    private final static String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    //打开相机请求码
    private final int permissionRequestCode = 10;

    // Stays null until a lookup returns at least one product, and is reset to null when a lookup
    // returns none. onClick uses this null or empty state to decide that the next button should
    // query again instead of submitting.
    ProductListAdapter productAdapter;
    private String agentNo;// 用于存储产品查询返回的代理商编号
    private String busicd;

    // Last SN taken from the input box or the scanner; queryDeviceBySn sends it trimmed.
    private String snInput = "";
    private String productCode;
    // SN captured when a lookup succeeds. openAddBaseInfo forwards this value, not the current
    // input text, and it is cleared when a lookup finds no products.
    private String savedSn;
    private String bpId;// 用于存储选择的业务产品id
    private String bpTypeCode;
    private boolean agreementChecked = false; // 判断是否同意协议
    // Parent node from the last successful lookup, forwarded to the base-info screen.
    private String parentNode;
    private SettlePeriodPickerBuilder merchantTypePicker;
    private List<SettlePeriodBean> merchantTypes;
    // Value string of selectedMerchantType, kept in step with it in initData and onCardSelect.
    private String merchantTypeValue = "";
    // Current merchant type; it is also the default selection each time the picker is reopened.
    private SettlePeriodBean selectedMerchantType;
    //产品协议界面链接地址
    private String productUrl = "http://203.0.113.10:9000/queryProduct?platFrom=ANDROID";

    @Override
    protected int getContentView() {
        return R.layout.activity_queryproduct;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {
        // Row taps go to onItemClick, and showProducts relies on this listener to preselect the
        // first product.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items come from the list that showProducts puts on the adapter, so the cast matches that
        // content type.
        ServiceInfo.BodyBean.ResBean.ContentBean bean = (ServiceInfo.BodyBean.ResBean.ContentBean) parent.getAdapter().getItem(position);
        productAdapter.setSelectedPosition(position);
        //传递参数给添加商户信息页面
        bpId = bean.getBp_id() + "";
        LogUtils.d("bp_id : response = " + bpId);
        // Redraws the rows so the position marked by setSelectedPosition shows as chosen.
        productAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Builds three fixed merchant types with ids and values 0, 1 and 2. The first becomes the
        // default shown in tvMerchantTypeValue before any picker is opened.
        merchantTypes = new ArrayList<>();
        SettlePeriodBean xiaowei = new SettlePeriodBean();
        xiaowei.setId("0");
        xiaowei.setTitle("小微商户");
        xiaowei.setValue("0");
        xiaowei.setMessage("无营业执照的合法实体商户");
        xiaowei.setSelected(true);
        SettlePeriodBean geiti = new SettlePeriodBean();
        geiti.setId("1");
        geiti.setTitle("个体商户");
        geiti.setValue("1");
        geiti.setMessage("营业执照类型一般为个体工商户等自然人主体");
        geiti.setSelected(false);
        SettlePeriodBean qiye = new SettlePeriodBean();
        qiye.setId("2");
        qiye.setTitle("企业商户");
        qiye.setValue("2");
        qiye.setMessage("营业执照类型一般为有限责任公司等企业等主体");
        qiye.setSelected(true);
        merchantTypes.add(xiaowei);
        merchantTypes.add(geiti);
        merchantTypes.add(qiye);
        selectedMerchantType = merchantTypes.get(0);
        merchantTypeValue = selectedMerchantType.getValue();
        tvMerchantTypeValue.setText(selectedMerchantType.getTitle());
    }

    @Override
    public void showProducts(ServiceInfo serviceInfo) {
        // A failed header only shows the server error and leaves the current list and fields
        // untouched.
        if (serviceInfo.getHeader().getSucceed()) {
            if (serviceInfo.getBody().getRes().getContent().size() > 0) {
                relativeLayout.setBackgroundColor(getResColor(R.color.FAFAFA_color));
                // The SN is captured here so that later edits to the input box do not change what
                // is forwarded.
                savedSn = lrtIntoCode.getText().toString(); // 存储sn码
                rlLvcontainer.setVisibility(View.VISIBLE);
                llUserAggrement.setVisibility(View.VISIBLE);
                rlNoConnect.setVisibility(View.GONE);
                agentNo = serviceInfo.getBody().getAgentNo();
                parentNode = serviceInfo.getBody().getParentNode();
                // A new adapter is built for each lookup, so the old list is replaced entirely.
                productAdapter = new ProductListAdapter(mContext);
                productAdapter.setDataList(serviceInfo.getBody().getRes().getContent());
                listView.setAdapter(productAdapter);
                // Simulates a tap on row 0 with a null view and id 0. This runs onItemClick, which
                // does not use the view, and makes the first product the default bpId.
                listView.performItemClick(null, 0, 0);
            } else {
                // With no products, the empty-result layout is shown and savedSn and the adapter
                // are cleared, so the next button press starts a fresh lookup.
                relativeLayout.setBackgroundColor(getResColor(R.color.white));
                savedSn = "";
                productAdapter = null;
                rlLvcontainer.setVisibility(View.GONE);
                llUserAggrement.setVisibility(View.GONE);
                rlNoConnect.setVisibility(View.VISIBLE);
            }
        } else {
            showError(serviceInfo.getHeader().getErrMsg());
        }
    }

    @Override
    protected String setTitle() {
        return "绑定设备";
    }

    @OnClick({R.id.btn_scan_code, R.id.btn_bindtool_next, R.id.cb_xy, R.id.tv_xieyi_user, R.id.rl_merchant_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scan_code:
                openScanner();
                break;
            case R.id.btn_bindtool_next:
                // Checks run in order: missing SN, then no product list yet (which starts a lookup
                // instead of failing), then no product chosen, then agreement not accepted. The
                // agreement is submitted only when all of them pass.
                snInput = lrtIntoCode.getText().toString();
                if (TextUtils.isEmpty(snInput)) {
                    showError("请扫描设备背后SN条形码绑定机具");
                    return;
                } else if (productAdapter == null || productAdapter.getDataList().size() == 0) {
                    queryDeviceBySn();
                    return;
                } else if (TextUtils.isEmpty(bpId)) {
                    showError("请选择业务产品");
                    return;
                } else if (!agreementChecked) {
                    showError("请先阅读并同意协议");
                    return;
                }
                submitAgreementRequest();
                break;
            case R.id.cb_xy:
                // Each tap flips agreementChecked, and the checkbox display follows that flag.
                agreementChecked = !agreementChecked;
                cbXy.setChecked(agreementChecked);
                break;
            case R.id.tv_xieyi_user:
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                // Opens the page held in the productURL string resource in the in-app web view.
                bundle.putString("canps_query", getString(R.string.productURL));
                bundle.putString("intent_flag", "canps_query");
                goActivity("/config/path/WebViewActivity", bundle);
                break;
            case R.id.rl_merchant_type: //商户类型
                showMerchantTypePicker();
                break;
        }
    }

    /**
     * 条码扫码
     */
    private void openScanner() {
        // Without camera permission, a request is made with permissionRequestCode. The scanner is
        // then opened from onPermissionsGranted instead of here.
        if (!EasyPermissions.hasPermissions(mContext, cameraPermissions)) {
            EasyPermissions.requestPermissions(this, this.getString(R.string.permission_camera_before), permissionRequestCode, cameraPermissions);
        } else {
            // onActivityResult matches request code 100 to read the scanned code.
            goActivityForResult("/me/CaptureActivity", 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the camera request is handled; a denial shows a dialog whose hint text is formatted
        // with the app name.
        if (requestCode == permissionRequestCode) {
            DialogUtils.showDeniedDialog(mContext, getString(R.string.permission_camera_title), String.format(getString(R.string.permission_camera_hint), getString(R.string.app_name)));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == permissionRequestCode) {
            goActivityForResult("/me/CaptureActivity", 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored.
        if (100 == requestCode && Activity.RESULT_OK == resultCode) {
            snInput = data.getStringExtra("codedContent").trim();
            if (TextUtils.isEmpty(snInput)) {
                return;
            }
            // Scanned text that holds a path keeps only what follows the last slash, e.g.
            // "a/b/SN42" becomes "SN42".
            if (snInput.contains("/")) {
                snInput = snInput.substring(snInput.lastIndexOf("/") + 1);
            }
            // The box is filled, the cursor moved to the end and the box focused, so the user sees
            // the SN that is queried next.
            lrtIntoCode.setText(snInput.trim());//设置新内容
            lrtIntoCode.setSelection(lrtIntoCode.getText().length());//设置新光标所在位置
            lrtIntoCode.requestFocus();

            // The lookup starts at once, without waiting for the next button.
            queryDeviceBySn();
        }
    }

    private void queryDeviceBySn() {
        // Builds the lookup request from the trimmed SN plus fixed bpType "0" and p "1". Results
        // reach this screen through showProducts, its ProductQueryView method.
        Map<String, Object> params = new HashMap<>();
        params.put("sn", snInput.trim());
        params.put("bpType", "0");
        params.put("p", "1");
        productPresenter.queryProducts(params);
    }

    @Override
    public void openAddBaseInfo(RequireItemInfo response) {
        // On success, forwards the two lists from the response body together with agentNo, bpId,
        // parentNode and savedSn from the last lookup. The lists are cast to Serializable so they
        // fit in the bundle.
        if (response.getHeader().getSucceed()) {
            bundle = new Bundle();
            bundle.putSerializable("ariList", (Serializable) response.getBody().getAriList());
            bundle.putSerializable("prayerList", (Serializable) response.getBody().getPrayerList());
            bundle.putString("agentNo", agentNo);
            bundle.putString("bpId", bpId);
            bundle.putString("parentNode", parentNode);
            bundle.putString("sn", savedSn);
            goActivity("/npos/addMerchantInfo/AddBaseInfoActivity", bundle);
        } else {
            showError(response.getHeader().getErrMsg());
        }
    }

    private void submitAgreementRequest() {
        // agentNo comes from the last successful lookup and bpId from the selected row; onClick
        // ensures a product list and a bpId exist before this runs. The user id is read from
        // stored user data, newVersion is sent empty and agreementType is "3".
        Map<String, Object> params = new HashMap<>();
        params.put("agentNo", agentNo);
        params.put("bpId", bpId);
        params.put("newVersion", "");
        params.put("agreementType", "3");
        params.put("userId", NposUserData.getUserDataInSP().getUser_id());


        // openAddBaseInfo is this screen's BindProductView method for the result of this request.
        agreementPresenter.bindProduct(params);

    }

    private void openAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("canps_query", productUrl);
        bundle.putString("intent_flag", "canps_query");
        goActivity("/config/path/WebViewActivity", bundle);
    }

    private void showMerchantTypePicker() {
        // A new picker is built on each open. It is preselected by the current type's id, targets
        // tvMerchantTypeValue and uses this activity as the listener.
        merchantTypePicker = SettlePeriodPickerBuilder.with(this)
                .setData(merchantTypes)
                .setDefaultSelectValue(selectedMerchantType.getId())
                .setTargetView(tvMerchantTypeValue)
                .setOnSelectListener(this)
                .Build();
        merchantTypePicker.show();
    }

    @Override
    public void onCardSelect(SettlePeriodBean data) {
        // A null selection leaves the current merchant type unchanged.
        if (data != null) {
            selectedMerchantType = data;
            merchantTypeValue = selectedMerchantType.getValue();
            tvMerchantTypeValue.setText(selectedMerchantType.getTitle());
        }
    }
}
