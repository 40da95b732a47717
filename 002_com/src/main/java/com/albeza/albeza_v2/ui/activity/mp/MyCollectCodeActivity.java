/*
 * Shows the merchant's payment QR code and lets the user save it as an image or open a usage page.
 * initView fills in the merchant name. initData draws the QR code and the serial number from a
 * QueryQrCodeRsBean passed in the bundle under "keyBody". Saving first checks storage permission.
 * With permission it saves the code container at once; otherwise a rationale dialog asks for
 * permission, and the EasyPermissions callbacks either save or show a denied dialog. The save
 * outcome is reported as a message through showError.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.constants.PermissionConstants;
import com.albeza.common.lib.utils.ImageSaveUtils;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.QueryQrCodeRsBean;
import com.albeza.albeza_v2.device.query.QueryQrCodePresenter;
import com.albeza.albeza_v2.device.query.QueryQrCodeView;
import com.albeza.albeza_v2.util.AgreementDialogHelper;
import com.albeza.albeza_v2.util.DialogUtils;
import com.albeza.albeza_v2.util.QrCodeUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

@RequiresPresenter(value = QueryQrCodePresenter.class)
@Route(path = "/mp/MyCollectCodeActivity")
public class MyCollectCodeActivity extends BaseMvpActivity implements QueryQrCodeView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.image_code)
    ImageView imageCode;
    @BindView(R.id.tv_code_merchant_name)
    TextView tvCodeMerchantName;
    @BindView(R.id.tv_code_num)
    TextView tvCodeNum;
    @BindView(R.id.btn_toSave)
    Button btnToSave;
    @BindView(R.id.ll_container_all)
    LinearLayout llContainerAll;
    @BindView(R.id.tv_to_tips)
    TextView tvToTips;

    private String codeUrl = "";
    private String sn = "";

    /**
     * Response bean received through the bundle; its body supplies the code URL and the serial
     * number.
     */
    private QueryQrCodeRsBean qrCodeBean;

    @InjectPresenter
    QueryQrCodePresenter presenter;

    // 请求CODE常量
    private static final int REQUEST_CODE_STORAGE = 0x0010;

    @Override
    protected void initView() {
        String merchantName = NposUserData.getInstance().getMerchantName();
        tvCodeMerchantName.setText(merchantName);
    }

    @Override
    protected void initData() {
        // With no bundle, or no "keyBody" entry in it, the image and the number stay empty.
        if (bundle != null) {
            qrCodeBean = (QueryQrCodeRsBean) bundle.getSerializable("keyBody");
            if (qrCodeBean != null) {
                codeUrl = qrCodeBean.getBody().getCodeUrl();
                // Renders the code URL as a 189 by 189 bitmap.
                Bitmap qrCode = QrCodeUtils.createQrCode(codeUrl, 189, 189, true);
                imageCode.setImageBitmap(qrCode);
                tvCodeNum.setText(qrCodeBean.getBody().getSn());
            }
        }
    }

    private void queryQrCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantNo", NposUserData.getInstance().getEntity_id());
        params.put("sn", sn);
        presenter.queryQrCode(sn, params);
    }

    @Override
    public void showQrCode(QueryQrCodeRsBean result) {

    }

    @OnClick({R.id.btn_toSave,R.id.tv_to_tips})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_toSave:
                startSave();
                break;
            case R.id.tv_to_tips:
                // Opens the web page screen through ARouter, passing a title and the URL from the
                // codeExampleUseUrl string resource.
                Bundle bundle = new Bundle();
                bundle.putString("title","使用说明");
                bundle.putString("canps_query",mContext.getString(R.string.codeExampleUseUrl));
                bundle.putString("intent_flag", "canps_query");
                ARouter.getInstance().build("/config/path/WebViewActivity").with(bundle).navigation();
                break;
        }
    }

    private void startSave() {
        checkStoragePermission();
    }

    /**
     * 检查存储权限
     */
    private void checkStoragePermission() {
        // Android 6.0以下不需要获取动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above the storage permission group is checked; if it is already held,
            // the save goes ahead with no dialog.
            if (EasyPermissions.hasPermissions(mContext, PermissionConstants.getPermissions("android.permission-group.STORAGE"))) {
                saveCode();
            } else {
                // The app name is formatted into the storage-permission text shown in the
                // rationale dialog.
                String prompt = String.format(getString(R.string.permission_storage_check_before), getString(R.string.app_name));
                DialogUtils.showRationaleDialog(this, getString(R.string.permission_dialog_title_check_before), prompt, new DialogUtils.RationaleListener() {
                    @Override
                    public void onConfirm() {
                        // The system request starts only after the user confirms; cancelling
                        // closes the dialog and nothing is saved.
                        AgreementDialogHelper.requestPermissions((Activity) mContext, REQUEST_CODE_STORAGE, PermissionConstants.getPermissions("android.permission-group.STORAGE"));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        } else {// android 6.0以下默认有权限
            saveCode();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Logger.d("ShareActionActivity " + "onPermissionsGranted(ShareActionActivity.java:221)onPermissionsGranted:" + requestCode + ":" + perms.size());
        // Any granted callback triggers a save, whatever its request code.
        saveCode();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_STORAGE) {
            DialogUtils.showDeniedDialog(mContext, getString(R.string.permission_storage_title), String.format(getString(R.string.permission_storage_check_before), getString(R.string.app_name)));
        }
    }

    private void saveCode() {
        saveToAlbum();
    }

    /**
     * 保存收款二维码到相册
     */
    private void saveToAlbum() {
        // Saves the whole llContainerAll layout, which holds the code image, merchant name and
        // serial number, as one picture; the outcome comes back through the callback.
        ImageSaveUtils.saveView(this, llContainerAll, new ImageSaveUtils.SaveCallback() {
            @Override
            public void onSaved(File pictureFile) {
                // showError carries the success message here, as well as the failure text below.
                showError("已保存到相册");
            }

            @Override
            public void onFailed(String errMsg) {
                showError(errMsg);
            }
        });
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_collect_code;
    }

    @Override
    protected String setTitle() {
        return "我的收款码";
    }
}
