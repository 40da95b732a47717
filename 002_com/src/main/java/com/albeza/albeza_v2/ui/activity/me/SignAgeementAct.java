/*
 * Captures a handwritten signature in a drawing view, saves it as a PNG on a worker thread, then
 * uploads it through one of two presenters. The upload button runs a storage-permission check
 * (rationale dialog, then the EasyPermissions callbacks) before submitSign validates the drawing
 * and takeScreenShot grabs its drawing cache. The worker writes the file and posts message 1 to
 * the main-thread handler, which picks the upload route from intentFlag. For an agreement upload,
 * the result triggers a status query whose callback navigates and finishes. params, imagePaths and
 * imageFileName are shared across these steps, and signBitmap is guarded by a lock on the
 * activity.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.constants.PermissionConstants;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.AgreementGetStatusUrlInfo;
import com.albeza.albeza_v2.bean.AgreementImageInfo;
import com.albeza.albeza_v2.bean.UploadImgInfo;
import com.albeza.albeza_v2.mvp.upload.UploadPresenter;
import com.albeza.albeza_v2.mvp.upload.UploadView;
import com.albeza.albeza_v2.mvp.agreement.AgreementStatusPresenter;
import com.albeza.albeza_v2.mvp.agreement.AgreementImageView;
import com.albeza.albeza_v2.mvp.agreement.AgreementPresenter;
import com.albeza.albeza_v2.mvp.agreement.AgreementStatusView;
import com.albeza.albeza_v2.util.AgreementDialogHelper;
import com.albeza.albeza_v2.util.DialogUtils;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.view.ElectronWriteNameView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.shop_library.constant.FileConstants;
import com.albeza.shop_library.utils.IntentJumpUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description: 电子签名协议手写名字
 */

@Route(path = "/me/SignAgeementAct")
@RequiresPresenter(value = {AgreementPresenter.class, AgreementStatusPresenter.class, UploadPresenter.class})
public class SignAgeementAct extends BaseMvpActivity implements UploadView, AgreementImageView, AgreementStatusView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.txt_hint)
    TextView txtHint;
    @BindView(R.id.writeLayout)
    LinearLayout writeLayout;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    private CommomDialog permissionDialog = null;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.btn_upload)
    Button btnUpload;

    // Replaced by resetSignView, so always reach the current drawing view through this field
    // rather than a cached reference.
    private ElectronWriteNameView signView;

    // Kept from initView so resetSignView can rebuild the drawing view at the same pixel size.
    private int signWidth, signHeight;
    // Read from the launch bundle; it picks the upload route and, after an agreement upload, the
    // screen to open next; it is empty when absent.
    private String intentFlag = "";
    // Overwritten by the worker with the current milliseconds plus ".png" before saving; the
    // handler reads it afterwards, so the uploaded path matches the saved file.
    private String imageFileName = "signAgreement.png";
    // Directory relative to FileConstants.BASE_DIR; the handler joins them into the full upload
    // path.
    public static String savePath = "/albeza/";
    // Drawing-cache bitmap shared by the worker thread and onDestroy, both of which touch it only
    // while holding the activity's lock.
    private Bitmap signBitmap = null;
    // Both collections are reused for every request and cleared first, so a key such as orderNo
    // from one request never leaks into another.
    private List<String> imagePaths = new ArrayList<>();
    private Map<String, Object> params = new HashMap<>();

    @InjectPresenter
    private UploadPresenter uploadPresenter;
    @InjectPresenter
    private AgreementPresenter agreementPresenter;
    @InjectPresenter
    private AgreementStatusPresenter statusPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_sign_agreement;
    }

    @Override
    protected void initView() {
        // Full display width in pixels; the height is 200dp converted to pixels.
        signWidth = getWindowManager().getDefaultDisplay().getWidth();
        signHeight = DensityUtils.dp2px(200.0F);
        signView = new ElectronWriteNameView(mContext, signWidth, signHeight);
        signView.setDrawBackgroundColor(0xfff0f4f9);
        // Drawing stays off until the user taps the hint image.
        signView.setDrawable(false);
        writeLayout.addView(signView);

        // Defaults to an empty string, so the equals checks below never see null.
        intentFlag = bundle.getString("intent_flag", "");
        if (TextUtils.equals(intentFlag, "UploadSmallSign")) {
            setTitle("补签名");
        } else {
            setTitle("协议签署");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected String setTitle() {
        return "协议签署";
    }

    @OnClick({R.id.tv_clean, R.id.iv_hint, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clean:
                // The view is rebuilt first, and the status and counter are then reset on the new
                // instance.
                resetSignView();
                signView.cleanSignStatus();
                signView.intNum = 0;
                break;
            case R.id.iv_hint:
                // Enables drawing and removes the hint overlay that covered the pad.
                signView.setDrawable(true);
                ivHint.setVisibility(View.GONE);
                break;
            case R.id.btn_upload:
                checkStoragePermissionThenSubmit();
                break;
        }
    }

    // Sends the merchant number (trimmed) and a single image path; the answer arrives in
    // showAgreementImageResult.
    private void submitAgreement(String path) {
        params.clear();
        params.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo().trim());
        imagePaths.clear();
        imagePaths.add(path);
        agreementPresenter.uploadAgreementImage(imagePaths, params);
    }

    // Adds the order number from the launch bundle; the answer arrives in showUploadResult.
    private void submitSupplementSign(String path) {
        params.clear();
        params.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo().trim());
        params.put("orderNo", bundle.getString("orderNo"));
        imagePaths.clear();
        imagePaths.add(path);
        uploadPresenter.uploadImage(imagePaths, params);
    }

    private void submitSign() {
        try {
            if (signView.isSignOk()) {
                // Disabling the button blocks repeat submits while the file is written; the
                // handler or the catch block turns it back on.
                btnUpload.setEnabled(false);
                takeScreenShot(signView);
            } else {
                btnUpload.setEnabled(true);
                showError("签名不符合规则,请正确签名");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.t(TAG).d("提交" + e.toString());
            btnUpload.setEnabled(true);
        }
    }

    // Removes child 0 and inserts the new view at index 0, which assumes the drawing view is
    // writeLayout's first child.
    private void resetSignView() {
        if (signView != null) {
            signView = null;
            writeLayout.removeViewAt(0);
            signView = new ElectronWriteNameView(mContext, signWidth, signHeight);
            signView.setDrawBackgroundColor(0xfff0f4f9);
            writeLayout.addView(signView, 0);
            writeLayout.invalidate();
        }
    }

    /**
     * 对传入的控件截图，并在后台线程中保存为图片
     *
     * @param view 要截图的控件
     * @throws Exception
     */
    public void takeScreenShot(final View view) throws Exception {
        // 打开图形缓冲
        view.setDrawingCacheEnabled(true);
        // Builds the cache so getDrawingCache returns the view's current pixels.
        view.buildDrawingCache();
        // 调用此方法，获得bitmap图片
        signBitmap = view.getDrawingCache();
        // File I/O runs off the main thread; the result goes back through the handler, because the
        // upload and button changes must happen on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!FileConstants.isFileExists(savePath)) {
                    FileConstants.createDirs(savePath);
                }
                // A fresh name per save gives each upload its own file instead of overwriting the
                // previous one.
                imageFileName = System.currentTimeMillis() + ".png";
                // Pairs with onDestroy: the bitmap cannot be recycled mid-save, and if it already
                // was, the thread returns without posting any message.
                synchronized (SignAgeementAct.this) {
                    if (signBitmap == null || signBitmap.isRecycled()) {
                        return;
                    }
                    FileConstants.saveBitmap(savePath, imageFileName, signBitmap, 200);
                }

                // what = 1 selects the success branch of the handler.
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Holding the same lock as the worker keeps recycle from running while the bitmap is being
        // saved.
        synchronized (this) {
            if (signBitmap != null && !signBitmap.isRecycled()) {
                signBitmap.recycle();
            }
        }
        super.onDestroy();
    }

    // With the storage group already granted it submits at once; otherwise a rationale dialog asks
    // first, Confirm requests the permissions with code 40, and Cancel does nothing.
    private void checkStoragePermissionThenSubmit() {
        if (EasyPermissions.hasPermissions(mContext, PermissionConstants.getPermissions("android.permission-group.STORAGE"))) {
            submitSign();
        } else {
            DialogUtils.showRationaleDialog(this, getString(R.string.permission_dialog_title_check_before), String.format(getString(R.string.permission_storage_check_before), getString(me.jessyan.autosize.R.string.app_name)), new DialogUtils.RationaleListener() {
                @Override
                public void onConfirm() {
                    AgreementDialogHelper.requestPermissions((Activity) mContext, 40, PermissionConstants.getPermissions("android.permission-group.STORAGE"));
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * 请求SD存储权限
     */
    private static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // Same check-then-submit flow, but against the explicit read and write permissions and
    // requested directly through EasyPermissions.
    protected void requestStoragePermission() {
        try {
            if (!EasyPermissions.hasPermissions(mContext, storagePermissions)) {
                EasyPermissions.requestPermissions(this, mContext.getString(R.string.permission_storage_hint), 40, storagePermissions);
            } else {
                submitSign();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Only code 40 belongs to this screen; granting it resumes the submit that was waiting for
        // permission.
        if (requestCode == 40) {
            submitSign();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // A denial shows a dialog explaining the storage requirement and does not retry.
        if (requestCode == 40) {
            DialogUtils.showDeniedDialog(mContext,
                    getString(R.string.permission_storage_title),
                    String.format(getString(R.string.permission_storage_check_before), getString(me.jessyan.autosize.R.string.app_name)));
        }
    }

    @Override
    public void showUploadResult(UploadImgInfo data) {
        // On success the caller gets RESULT_OK and the screen closes; on failure it stays open so
        // the user can resubmit.
        if (data.getHeader().getSucceed()) {
            showError(data.getHeader().getError());
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            showError(data.getHeader().getErrMsg());
        }
    }

    @Override
    public void showAgreementImageResult(AgreementImageInfo data) {
        // A failed upload stops the chain here; success goes on to query the agreement status for
        // the same merchant.
        if (!data.getHeader().getSucceed()) {
            showError(data.getHeader().getErrMsg());
            return;
        }
        params.clear();
        params.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        statusPresenter.getAgreementStatus(params);
    }

    @Override
    public void showAgreementStatusResult(AgreementGetStatusUrlInfo data) {
        // The returned status is not examined; "agreement" opens AgreementAct, "home_activity"
        // opens the main screen, and any other flag simply finishes.
        if ("agreement".equals(intentFlag)) {
            IntentJumpUtils.jump(mContext, AgreementAct.class, bundle);
        } else if ("home_activity".equals(intentFlag)) {
            IntentJumpUtils.jump(mContext, MainAutoActivity.class, bundle);
        }
        finish();
    }

    // Created with the activity on the main thread, so handleMessage can touch views.
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    btnUpload.setEnabled(true);
                    showError("签名不符合规则，请重新签名");
                    break;
                case 1:
                    btnUpload.setEnabled(true);
                    // For example, with a saved name of <millis>.png, the path is BASE_DIR +
                    // "/albeza/" + <millis>.png.
                    String path = FileConstants.BASE_DIR + savePath + imageFileName;
                    if (TextUtils.equals(intentFlag, "UploadSmallSign")) {
                        submitSupplementSign(path);
                    } else {
                        submitAgreement(path);
                    }
                    break;
            }
        }
    };

}
