/*
 * Shows a registration QR code image that is passed in as a URL, and lets the user save it to the
 * photo gallery. initView loads the image from the launch bundle's qrCodeUrl entry. The save
 * button goes through checkStoragePermission, which saves at once when storage access is already
 * held or the platform is below API 23, and otherwise asks for it. The permission callbacks either
 * save or, on denial, offer a dialog that opens this app's system details page. Saving captures
 * the image container view, and both success and failure are reported through showError.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ImageSaveUtils;
import com.albeza.albeza_v2.bean.QueryQrCodeRsBean;
import com.albeza.albeza_v2.device.query.QueryQrCodeView;
import com.albeza.albeza_v2.util.DialogUtils;
import com.albeza.albeza_v2.ui.view.CustomShowDialog;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description :微信注册码（保存图片）
 */
@Route(path = "/mp/WxRegistCodeActivity")
public class WxRegistCodeActivity extends BaseMvpActivity implements QueryQrCodeView,EasyPermissions.PermissionCallbacks {


    @BindView(R.id.image_code)
    ImageView imageCode;
    @BindView(R.id.rl_image_container)
    RelativeLayout rlImageContainer;

    private String qrCodeUrl = " ";
    private QueryQrCodeRsBean qrCodeBean;
    // 读写SD卡权限请求码
    private static final int REQUEST_STORAGE_PERMISSION = 16;
    private String placeholder = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_wxregistcode;
    }

    @Override
    protected String setTitle() {
        return mContext.getString(me.jessyan.autosize.R.string.app_name)+"微信认证";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // With no bundle, no image is loaded, yet saving still captures the container as it
        // stands.
        if (bundle != null) {
            qrCodeUrl = bundle.getString("qrCodeUrl");
            ImageLoader.load(qrCodeUrl, imageCode);
        }

    }


    @Override
    protected void eventOnClick() {
        rlImageContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so the view's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void showQrCode(QueryQrCodeRsBean bean) {

    }

    @OnClick({R.id.tv_tosave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tosave:
                onSaveClicked();
                break;
            default:
                break;
        }
    }

    private void onSaveClicked() {
        checkStoragePermission();
    }


    /**
     * 检查存储权限（用于保存图片）
     */
    private void checkStoragePermission() {
        // Below API 23, storage permissions are granted at install time, so the save runs
        // directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String[] perms = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                saveImageWithPermission();
            } else {
                EasyPermissions.requestPermissions(this, "保存图片需要存储权限",
                        REQUEST_STORAGE_PERMISSION, perms);
            }
        } else {
            saveImageWithPermission();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Logger.d("ShareActionActivity",
                "onPermissionsGranted(ShareActionActivity.java:221)"+"onPermissionsGranted:" + requestCode + ":" + list.size());
        // The save runs for any granted request code; the only request this screen makes is the
        // storage one.
        saveImageWithPermission();
    }

    @Override
    public void onPermissionsDenied(int i, List<String> perms) {
        if (i == REQUEST_STORAGE_PERMISSION) {
            CustomShowDialog dialogConfirm = DialogUtils.showConfirmDialog(mContext,
                    "温馨提示",
                    String.format(getString(R.string.permission_code_save_img),getString(me.jessyan.autosize.R.string.app_name)),
                    "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // Opens the app details settings page for this package name, where the
                            // user can grant storage access by hand.
                            intent.setData(Uri.fromParts("package", "com.albeza.albeza_v2_jhmf", null));
                            startActivity(intent);
                        }
                    });
            // The dialog is shown only when the helper returned one, the activity is not
            // finishing, and the dialog is not already up; this avoids a window on a closing
            // screen and a duplicate dialog.
            if (dialogConfirm != null && !isFinishing() && !dialogConfirm.isShowing()) {
                dialogConfirm.show();
            }

        }
    }
        /**
         * 有权限时执行保存图片操作
         */
    private void saveImageWithPermission() {
        saveImageToGallery();
    }

    /**
     * 保存图片到相册
     */
    private void saveImageToGallery() {

        // Both outcomes go through showError, which here also serves as the plain message display
        // for success.
        ImageSaveUtils.saveView(this, rlImageContainer, new ImageSaveUtils.SaveCallback() {
            @Override
            public void onSaved(File saveFile) {
                showError("已保存到相册");
            }
            @Override
            public void onFailed(String errorMessage) {
                showError(errorMessage);
            }
        });
    }

}
