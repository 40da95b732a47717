/*
 * Shows the merchant's device list and starts every device flow from it. initData wires the
 * adapter's row actions and requests the list; showDeviceInfoList fills the adapter from the
 * reply. The add button leads to a camera-permission check, then the scan screen (request 100);
 * the scanned text then goes to queryDeviceByCode, and showDeviceDetail opens the bind screen. A
 * RESULT_OK return from the settings or bind screen reloads the list. The look-code action stores
 * the device's sn in currentSn before the QR query, and showQrCode stamps that sn onto the reply.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.constants.PermissionConstants;
import com.albeza.albeza_v2.adapter.item.DeviceManagementAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.DeviceDetailRsBean;
import com.albeza.albeza_v2.bean.JsonHeader;
import com.albeza.albeza_v2.bean.QueryDeviceInfoListRsBean;
import com.albeza.albeza_v2.bean.QueryQrCodeRsBean;
import com.albeza.albeza_v2.device.query.QueryQrCodePresenter;
import com.albeza.albeza_v2.device.query.QueryQrCodeView;
import com.albeza.albeza_v2.device.query.DeviceDetailPresenterAlt;
import com.albeza.albeza_v2.device.query.DeviceDetailView;
import com.albeza.albeza_v2.device.query.QueryDeviceInfoListPresenter;
import com.albeza.albeza_v2.device.query.QueryDeviceInfoListView;
import com.albeza.albeza_v2.device.query.QueryMerDeviceDetailPresenter;
import com.albeza.albeza_v2.util.AgreementDialogHelper;
import com.albeza.albeza_v2.util.DialogUtils;
import com.albeza.albeza_v2.util.EmptyViewHelper;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 设备管理
 */
@Route(path = "/mp/DeviceManagermentActivity")
@RequiresPresenter(value = {QueryQrCodePresenter.class,  DeviceDetailPresenterAlt.class
        , QueryDeviceInfoListPresenter.class, QueryMerDeviceDetailPresenter.class})
public class DeviceManagermentActivity extends BaseMvpActivity implements QueryQrCodeView, DeviceDetailView , QueryDeviceInfoListView  , EasyPermissions.PermissionCallbacks {

    // Filled by DeviceManagermentActivity_ViewBinding, which fails if the layout lacks this id.
    @BindView(R.id.lv_data_devmanagment)
    ListView lvDataDevmanagment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    // Presenters marked @InjectPresenter are matched to the classes listed in @RequiresPresenter
    // above.
    @InjectPresenter
    private QueryDeviceInfoListPresenter deviceListPresenter;

    @InjectPresenter
    private QueryMerDeviceDetailPresenter bindDevicePresenter;

    private DeviceManagementAdapter deviceAdapter;
    List<QueryDeviceInfoListRsBean.BodyBean> devices;
    private final int pageSize = 10;

    // Compared in onActivityResult. The scan screen uses the literal 100 instead, and the camera
    // permission request uses 10.
    public static final int REQUEST_SETTING=200;
    public static final int REQUEST_BIND=300;

    // Switched to its success layout or its empty layout by showDeviceInfoList, depending on the
    // reply header.
    private StatusLayoutManager emptyViewHelper;
    private View emptyDataView;

    @InjectPresenter
    private DeviceDetailPresenterAlt deviceDetailPresenter;

    @InjectPresenter
    private QueryQrCodePresenter qrCodePresenter;

    // 当前SN
    private String currentSn = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_device_managerment;
    }

    @Override
    protected String setTitle() {
        return "设备管理";
    }

    @Override
    protected void initView() {
        // Wraps the list view so that an empty or failed load can show the status_empty_msg text
        // in its place.
        emptyViewHelper = EmptyViewHelper.create(lvDataDevmanagment, getResources().getString(R.string.status_empty_msg));
        emptyDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_nodata_gravy, null);
    }
    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {
        // The adapter must exist before loadDeviceList runs, because showDeviceInfoList writes the
        // reply straight into it.
        deviceAdapter = new DeviceManagementAdapter(mContext);
        lvDataDevmanagment.setAdapter(deviceAdapter);
        deviceAdapter.setActionListener(new DeviceManagementAdapter.DeviceActionListener() {
            @Override
            public void onDetailsClick(int position, QueryDeviceInfoListRsBean.BodyBean item) {
                Bundle bundle = new Bundle();
                // Every screen started from this activity receives its payload as a Serializable
                // under the key "keyBody".
                bundle.putSerializable("keyBody", item);
                goActivity("/mp/DevDetailsActivity", bundle);
            }

            @Override
            public void onSettingClick(int position, QueryDeviceInfoListRsBean.BodyBean item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("keyBody", item);
                // Opened for result so that a RESULT_OK return reloads the list in
                // onActivityResult.
                goActivityForResult("/mp/DevSettingActivity", bundle, REQUEST_SETTING);
            }

            @Override
            public void onLookCodeClick(int position, QueryDeviceInfoListRsBean.BodyBean item) {
                // Guards requestQrCode, which calls getSn on the item.
                if (item == null) {
                    return;
                }
                requestQrCode(item);
            }
        });

        loadDeviceList();

    }

    private void requestQrCode(QueryDeviceInfoListRsBean.BodyBean bodyBean) {
        // Remembered here because showQrCode must attach the sn to the reply's body.
        currentSn = bodyBean.getSn();
        Map<String, Object> requestMap = new HashMap<>();
        // The merchant number is the entity id of the logged-in user, read from the NposUserData
        // singleton.
        requestMap.put("merchantNo", NposUserData.getInstance().getEntity_id());
        requestMap.put("sn", bodyBean.getSn());
        qrCodePresenter.queryQrCode(bodyBean.getSn(), requestMap);
    }

    @OnClick({R.id.btn_toAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toAdd://开始扫描
                openCaptureWithPermission();
                break;
            default:break;
        }
    }

    private void openCaptureWithPermission() {
        // Without camera permission, a rationale dialog is shown first. The system request, with
        // code 10, is made only on confirm; cancelling does nothing.
        if (!EasyPermissions.hasPermissions(mContext, PermissionConstants.getPermissions("android.permission-group.CAMERA"))) {
            DialogUtils.showRationaleDialog(this,
                    getString(R.string.permission_dialog_title_check_before),
                    String.format(getString(R.string.permission_camera_check_before), getString(R.string.app_name)),
                    new DialogUtils.RationaleListener() {
                        @Override
                        public void onConfirm() {
                            // Code 10 is the value that onPermissionsGranted and
                            // onPermissionsDenied check for.
                            AgreementDialogHelper.requestPermissions((Activity) mContext, 10, PermissionConstants.getPermissions("android.permission-group.CAMERA"));
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            return;
        }

        // When permission is already held, the scan screen opens directly, with the same title and
        // request code as the granted path.
        Bundle bundle = new Bundle();
        bundle.putString("title", "添加设备");
        goActivityForResult("/me/CaptureActivity", bundle, 100);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull  List<String> perms) {
        // Reached after the user grants the request made from the rationale dialog; it repeats the
        // launch in openCaptureWithPermission.
        if (requestCode == 10) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "添加设备");
            goActivityForResult("/me/CaptureActivity", bundle, 100);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull  List<String> perms) {
        // A denial of request 10 shows a dialog explaining why the camera is needed.
        if (requestCode == 10) {
            DialogUtils.showDeniedDialog(mContext, getString(R.string.permission_camera_title),
                    String.format(getString(R.string.permission_camera_check_before), getString(R.string.app_name)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan screen returns its text under "codedContent". Only RESULT_OK continues to the
        // device lookup.
        if (100 == requestCode) {
            if (RESULT_OK == resultCode) {
                String codePath = data.getStringExtra("codedContent");
                Logger.d(("=================onActivityResult path:" + codePath));
                queryDeviceByCode(codePath);
            }
        } else if (REQUEST_SETTING == requestCode) {
            if (RESULT_OK == resultCode) {
                loadDeviceList();
            }
        } else if (REQUEST_BIND == requestCode) {
            if (RESULT_OK == resultCode) {
                loadDeviceList();
            }
        }
    }

    private void loadDeviceList(){
        // The list query sends only the merchant number.
        String entityId = NposUserData.getInstance().getEntity_id();
        Map<String,Object> map = new HashMap<>();
        map.put("merchantNo",entityId);
        deviceListPresenter.queryDeviceInfoList(map);
    }

    @Override
    public void showDeviceInfoList(QueryDeviceInfoListRsBean bean) {
        // A null reply is ignored and leaves the current list and status layout as they were.
        if (bean == null) {
            return;
        }

        JsonHeader.HeaderEntity header = bean.getHeader();
        // On success the adapter's contents are replaced, the list layout is shown, and
        // pull-to-refresh is ended. On failure the error is shown, followed by the empty layout.
        if (header.getSucceed()) {
             List<QueryDeviceInfoListRsBean.BodyBean> data = bean.getBody();
                deviceAdapter.replaceAll(data);
                deviceAdapter.notifyDataSetChanged();
                emptyViewHelper.showSuccessLayout();
                refreshLayout.finishRefresh();
        } else {
            showError(header.getErrMsg());
            emptyViewHelper.showEmptyLayout();
        }
    }

    // 扫描获取二维码后，查询设备信息
    private void queryDeviceByCode(String path) {
        Map<String, Object> requestMap = new HashMap<>();

        // The check is case-sensitive and matches "http" anywhere in the text. A value ending in
        // "/ABC123" gives the device number "ABC123", while a plain "ABC123" is sent as-is. With
        // no slash, lastIndexOf returns -1, so the whole string is kept.
        if(path.contains("http")){
            // 链接形式时取最后一段作为设备号
            String deviceNo = path.substring(path.lastIndexOf("/")+1, path.length());
            requestMap.put("deviceNo",deviceNo);
        }else{
            requestMap.put("deviceNo", path);
        }
        requestMap.put("merchantNo", NposUserData.getInstance().getEntity_id());

        deviceDetailPresenter.queryDeviceDetail(requestMap );
    }

    @Override
    public void showDeviceDetail(DeviceDetailRsBean bean) {
        if (bean == null) {
            return;
        }

        // Logs the full reply as JSON before the header is checked.
        Logger.d(("==========showDeviceDetailData:" + new Gson().toJson(bean)));

        // A failed header shows its errMsg, and the bind screen is not opened.
        if ( !bean.getHeader().getSucceed()) {
            showError(bean.getHeader().getErrMsg());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("keyBody", bean);
        // The flag is passed as the string "0", not as a number.
        bundle.putSerializable("intent_flag", "0");
        // Opened for result with REQUEST_BIND, so a successful bind reloads the list.
        goActivityForResult("/mp/DevBindActivity", bundle, REQUEST_BIND);
    }

    @Override
    public void showQrCode(QueryQrCodeRsBean bean) {
        if (bean == null) {
            return;
        }

        if ( !bean.getHeader().getSucceed()) {
            showError(bean.getHeader().getErrMsg());
            return;
        }
        Bundle bundle = new Bundle();
        // Writes the sn saved by requestQrCode into the reply body before the reply is handed to
        // the collect-code screen.
        bean.getBody().setSn(currentSn);
        bundle.putSerializable("keyBody", bean);
        goActivity("/mp/MyCollectCodeActivity", bundle);
    }
}
