/*
 * Hosts a web page in a WebView and lets page scripts, through a JavaScript bridge, ask for QR
 * scans, camera or gallery photos, a location fix and merchant completion. Scan, photo and
 * location requests each pass a permission gate and then launch another activity or the location
 * client. Their results go back to the page as calls to page functions, made through loadUrl on
 * the main thread. Photos are compressed into cacheDir and uploaded by the presenter, whose
 * onImageUploaded reply goes back encoded. The mid and photoInfo from the last photo request
 * decide the file name, camera overlay, upload parameters and page callback.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.albeza.common.lib.crypto.EncodeUtils;
import com.albeza.common.lib.constants.PermissionConstants;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.common.lib.utils.StorageUtil;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.JSCompleteMerInfoAddRsBean;
import com.albeza.albeza_v2.bean.JSLocationRsBean;
import com.albeza.albeza_v2.bean.JSPhotoRsBean;
import com.albeza.albeza_v2.bean.UploadImgInfo;
import com.albeza.albeza_v2.presenter.upload.FeedbackView;
import com.albeza.albeza_v2.presenter.upload.ImageUploadPresenter;
import com.albeza.albeza_v2.ui.activity.webview.BaseWebViewAct;
import com.albeza.albeza_v2.ui.view.CustomShowDialog;
import com.albeza.albeza_v2.ui.view.OriginalWebView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.utils.IntentJumpUtils;
import com.albeza.albeza_v2.util.AgreementDialogHelper;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2.util.DialogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.rmondjone.camera.CameraActivity;

import image.compress.core.CompressionPredicate;
import image.compress.core.ImageCompressor;
import image.compress.core.OnCompressListener;
import image.compress.core.OnRenameListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * ImageUploadPresenter is named as the required presenter and the presenter field is marked for
 * injection; upload results come back through the FeedbackView callback onImageUploaded.
 */
@Route(path = "/config/path/IncomeWebViewActivity")
@RequiresPresenter(value = ImageUploadPresenter.class)
public class IncomeWebViewActivity extends BaseWebViewAct implements FeedbackView {
    private String pageTitle = "";
    private int midNumber;

    /**
     * Request code for the custom camera. It is kept apart from the 0x80 to 0x83 codes so
     * onActivityResult and the permission callbacks can tell the flows apart.
     */
    private final int REQUEST_CAMERA_ACTIVITY = 30; //自定义相机

    @BindView(R.id.web_view)
    OriginalWebView webView;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private String pageUrl;
    private String intentFlag;//根据不同的Intent Flag加载不同的业务
    /**
     * Created with the activity on the main thread. JavaScript calls back into the page are posted
     * through it so that WebView.loadUrl runs on the UI thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * Set in onStart. It is the folder for camera and album photo files and the target directory
     * for compressed output.
     */
    private File cacheDir;
    private List<String> uploadFilePaths = new ArrayList<>();// 上传的文件集合
    /**
     * Destination chosen before each camera, album or custom camera launch. Its name (mid +
     * ".jpg", or a millisecond timestamp + ".jpg" when mid is empty) becomes the name of the
     * compressed upload.
     */
    private File photoFile = null;
    private String unusedText = "";
    /**
     * Last photo request parsed from the page. Its from value picks the page callback after
     * upload, and its ocr value feeds the OCR channel parameter.
     */
    private JSPhotoRsBean photoInfo;
    private String extraTag;
    /**
     * Photo type id from the last photo request, empty until the page sends one. It selects the
     * custom camera overlay, names photoFile and is sent as brId.
     */
    private String mid = "";
    /**
     * Created in configureLocationClient and set back to null by releaseLocationClient, so null
     * means no client is held.
     */
    private LocationClient locationClient = null;
    /**
     * One listener instance, registered on each new client and unregistered on release.
     */
    private MyLocationListener locationListener = new MyLocationListener();
    /**
     * Kept between calls; openCameraForType only overwrites it for mid 9, 10, 11 or 16.
     */
    private CameraActivity.LayerType cameraType = null;// 自定义相机
    /**
     * Set in openCameraForType to 0 for the ID and bank card overlays and to 1 for liveness, then
     * passed to CameraActivity.
     */
    public int cameraMode = 0;//自定义相机

    @InjectPresenter
    ImageUploadPresenter presenter;

    /**
     * Also used as the request code for the camera plus storage permission set, so a grant under
     * it re-runs showImageActionSheet.
     */
    private final static int REQUEST_CAMERA = 0X80;//拍照权限请求码
    private final static int REQUEST_STORAGE = 0X81;
    private final static int REQUEST_SCAN = 0X82;
    private final static int REQUEST_LOCATION = 0X83;

    @Override
    protected WebView getWebView() {
        return webView;
    }

    /**
     * Exactly three entries; onPermissionsGranted only resumes a camera flow when all three come
     * back granted.
     */
    private static final String[] PERMISSIONS_CAMERA_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_income_webview;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recomputed on each start. mkdirs also creates missing parents, and the folder has to
        // exist before the camera or compressor writes into it.
        cacheDir = new File(StorageUtil.ROOT_PATH, "jhmf");
        if (!cacheDir.exists())
            cacheDir.mkdirs();
    }

    @Override
    protected void initView() {
        // Every @JavascriptInterface method of JavaScriptBridge becomes callable from page scripts
        // on the object named xlkc; that only works with JavaScript enabled on the next line.
        webView.addJavascriptInterface(new JavaScriptBridge(), "xlkc");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);   // 支持js
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能

        // Everything below, including the page load and all WebView clients, only runs when the
        // intent carries extras; without them no page is loaded.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String closeFlag = b.getString("closeJFWin", "1");// 0关闭状态，1显示状态,右上方关闭按钮
            // Example: closeJFWin "0" hides the toolbar and adds 25dp of top padding to the root
            // layout; any other value, or a missing key (default "1"), shows the toolbar.
            if (TextUtils.equals(closeFlag, "0")) {
                ll_root.setPadding(0, DensityUtils.dp2px(25.0F), 0, 0);
            }
                isShowToolbar(!TextUtils.equals(closeFlag, "0"));

            pageTitle = b.getString("title");
            // Starts with the intent's title extra; onReceivedTitle may replace it once the page
            // reports its title.
            setTitle(b.getString("title"));

            // Both branches load the URL from the canps_query extra; they differ in what they log
            // and in their page finish and SSL callbacks.
            intentFlag = b.getString("intent_flag");
            if ("canps_query".equals(intentFlag)) {// CANPS查询
                webView.getSettings().setSupportZoom(true);
                pageUrl = b.getString("canps_query");
                // Logs only the part before the first '?'. String.valueOf turns a null URL into
                // "null", so split cannot throw here.
                Logger.d("content = " + String.valueOf(pageUrl).split("\\?")[0]);
                webView.loadUrl(pageUrl);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // handleShareScheme from the base class gets the first chance at each URL.
                        // If it declines, tel links open the dialer and everything else loads in
                        // this WebView. Returning true in every case stops the WebView from
                        // loading the URL on its own as well.
                        if (!handleShareScheme(url)) {
                            if (url.startsWith("tel")) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                                startActivity(intent);
                            } else {
                                view.loadUrl(url);
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                    }
                });

            } else {
                //加载页面
                webView.getSettings().setSupportZoom(true);

                // Same extra key as the other branch, so the page URL always comes from
                // canps_query.
                pageUrl = b.getString("canps_query");

                Logger.d("content = " + pageUrl);
                webView.loadUrl(pageUrl);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (!handleShareScheme(url)) {
                            if (url.startsWith("tel")) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                                startActivity(intent);
                            } else {
                                view.loadUrl(url);
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Hides the loading indicator when the page finishes, besides the progress
                        // and title triggers in the chrome client.
                        hideLoading();

                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        ToastUtils.show("onReceivedSslError");

                    }

                });
            }
            // Set in both branches. This client hides the loading indicator at 80% progress or
            // when the first title arrives, whichever comes first.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress >= 80) {
                        hideLoading();
                    }

                }

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    super.onReceivedIcon(view, icon);
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // Grants geolocation to the requesting origin. retain is false, so the grant
                    // is not remembered and the prompt returns on the next request.
                    callback.invoke(origin, true, false);
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // b is the intent extras captured above. Without a title extra the toolbar
                    // follows view.getTitle(); otherwise it takes the title passed to this
                    // callback.
                    if (TextUtils.isEmpty(b.getString("title")))
                        setTitle(view.getTitle());
                    else
                        setTitle(title);
                    hideLoading();
                }

            });
            // Downloads are not stored by this activity; BrowserDownloadListener hands the URL to
            // another app.
            webView.setDownloadListener(new BrowserDownloadListener());

        }
    }

    @Override
    protected String setTitle() {
        // A single space. The visible title is set from the intent and the page in initView.
        return " ";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        super.eventOnClick();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With history, it steps back and switches the cache mode to LOAD_NO_CACHE, so the
                // earlier page is fetched again; the setting stays for later loads. On the first
                // page it closes the activity.
                if (webView.canGoBack()) {
                    //清除缓存
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onImageUploaded(UploadImgInfo info) {
        if (info == null) return;
        if (info.getHeader().getSucceed()) {
            UploadImgInfo.BodyBean body = info.getBody();
            String fileName = info.getBody().getFileName();
            Logger.d("--->jsonString1-->" + info.getBody().getFileName());
            try {
                String jsonString = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
                Logger.d("--->jsonString2-->" + jsonString);
                final String encoded = new String(EncodeUtils.encode(jsonString.getBytes()));

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Callback choice from photoInfo.from: "ex" calls uploadImg, "pc" calls
                        // pcUploadImg and "sp" calls spUploadImg. Any other value, or no
                        // photoInfo, calls uploadImg. The encoded string is wrapped in single
                        // quotes.
                        if (photoInfo != null) {
                            if ("ex".equals(photoInfo.getFrom())) {
                                webView.loadUrl("javascript:uploadImg('" + encoded + "')");
                            } else if ("pc".equals(photoInfo.getFrom())) {
                                webView.loadUrl("javascript:pcUploadImg('" + encoded + "')");
                            } else if ("sp".equals(photoInfo.getFrom())) {
                                webView.loadUrl("javascript:spUploadImg('" + encoded + "')");
                            } else {
                                webView.loadUrl("javascript:uploadImg('" + encoded + "')");
                            }
                        } else {
                            webView.loadUrl("javascript:uploadImg('" + encoded + "')");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d(e.getMessage());
            }

        } else {
            ToastUtils.show(info.getHeader().getErrMsg());
        }

    }

    /**
     * Stores the auth code, the merchant number (also as entity id) and the merchant name from the
     * page, then closes all activities and starts MainAutoActivity with the inherited bundle. A
     * null bean changes nothing.
     */
    private void saveMerchantInfo(JSCompleteMerInfoAddRsBean jsRsBean) {
        if (jsRsBean == null)
            return;

        NposUserData.getUserDataInSP().setAuthCode(jsRsBean.getAuthCode());
        NposUserData.getUserDataInSP().setMerchantNo(jsRsBean.getMerchantNo());
        NposUserData.getUserDataInSP().setEntity_id(jsRsBean.getMerchantNo());
        NposUserData.getUserDataInSP().setMerchantName(jsRsBean.getMerchantName());

        CommonUtils.finishAllActivities();
        IntentJumpUtils.jump(mContext, MainAutoActivity.class, bundle);
    }

    private void releaseLocationClient() {
        // Unregisters the listener before stopping, so no late fix reaches it, then drops the
        // reference. Calling it again with no client does nothing.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
    }

    private void openScanner() {
        // Pattern shared by the permission-gated methods. If permissions are missing, a rationale
        // dialog appears, and confirming it requests them under this method's code.
        // onPermissionsGranted then calls the method again, which now passes the check. Cancel
        // does nothing.
        if (!EasyPermissions.hasPermissions(mContext, PermissionConstants.getPermissions(android.Manifest.permission_group.CAMERA))) {
            DialogUtils.showRationaleDialog(this, getString(R.string.permission_dialog_title_check_before),
                    String.format(getString(R.string.permission_camera_check_before), getString(me.jessyan.autosize.R.string.app_name)), new DialogUtils.RationaleListener() {
                        @Override
                        public void onConfirm() {
                            AgreementDialogHelper.requestPermissions((Activity) mContext,
                                    REQUEST_SCAN, PermissionConstants.getPermissions(android.Manifest.permission_group.CAMERA));
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

        } else {
            Bundle bundle = new Bundle();
            // The scanned text comes back in onActivityResult as the codedContent extra under
            // REQUEST_SCAN.
            bundle.putBoolean("isReqScanCode", false);
            goActivityForResult("/me/CaptureActivity", bundle, REQUEST_SCAN);
        }
    }

    /**
     * Launches the system camera writing to photoFile. The result arrives under REQUEST_CAMERA and
     * is compressed from that file.
     */
    public void showImageActionSheet() {

        if (!EasyPermissions.hasPermissions(mContext, PERMISSIONS_CAMERA_STORAGE)) { //没有权限
            DialogUtils.showRationaleDialog(this, getString(R.string.permission_dialog_title_check_before),
                    String.format(getString(R.string.permission_camera_storage_check_before),
                            getString(me.jessyan.autosize.R.string.app_name)), new DialogUtils.RationaleListener() {
                        @Override
                        public void onConfirm() {
                            AgreementDialogHelper.requestPermissions((Activity) mContext,
                                    REQUEST_CAMERA, PERMISSIONS_CAMERA_STORAGE);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            return;
        }

        // Example: mid "5" gives cacheDir/5.jpg, replacing an earlier photo of the same type. An
        // empty mid gives a name from the current time in milliseconds.
        if (!TextUtils.isEmpty(mid)) {
            photoFile = new File(cacheDir, mid + ".jpg");
        } else {
            photoFile = new File(cacheDir, new Date().getTime() + ".jpg");
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoUri = null;
        //解决拍照闪退 高于7.0 设置 FileProvider 属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".FileProvider", photoFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void takePicture() {
        // Types 9, 10, 11 and 16 use the custom camera with an overlay; every other type,
        // including an empty mid, uses the system camera.
        if (mid.equals("9") || mid.equals("10") || mid.equals("11") || mid.equals("16")) { //自定义相机
            openCameraForType(cameraMode);
        } else {
            showImageActionSheet();
        }
    }

    private void openAlbum() {
        // photoFile is chosen before the permission check, so when the album result arrives
        // onActivityResult can name the compressed copy after it.
        if (!TextUtils.isEmpty(mid)) {
            photoFile = new File(cacheDir, mid + ".jpg");
        } else {
            photoFile = new File(cacheDir, new Date().getTime() + ".jpg");
        }
        if (!EasyPermissions.hasPermissions(mContext, PermissionConstants.getPermissions(android.Manifest.permission_group.STORAGE))) { //没有权限
            DialogUtils.showRationaleDialog(this, getString(R.string.permission_dialog_title_check_before),
                    String.format(getString(R.string.permission_storage_check_before),
                            getString(me.jessyan.autosize.R.string.app_name)), new DialogUtils.RationaleListener() {
                        @Override
                        public void onConfirm() {
                            AgreementDialogHelper.requestPermissions((Activity) mContext,
                                    REQUEST_STORAGE, PermissionConstants.getPermissions(android.Manifest.permission_group.STORAGE));
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            return;
        }
        Intent intent;
        // Below KitKat it uses GET_CONTENT with an image type; newer versions pick directly from
        // the external images collection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_STORAGE);
    }

    private void startLocation() {
        if (!EasyPermissions.hasPermissions(mContext, PermissionConstants.getPermissions(android.Manifest.permission_group.LOCATION))) { //没有权限
            DialogUtils.showRationaleDialog(this, getString(R.string.permission_dialog_title_check_before),
                    String.format(getString(R.string.permission_location_check_before),
                            getString(me.jessyan.autosize.R.string.app_name)), new DialogUtils.RationaleListener() {
                        @Override
                        public void onConfirm() {
                            AgreementDialogHelper.requestPermissions((Activity) mContext,
                                    REQUEST_LOCATION, PermissionConstants.getPermissions(android.Manifest.permission_group.LOCATION));
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            return;
        }

        // configureLocationClient builds a fresh client with the listener and options but leaves
        // it stopped, so start here acts on the client it just built.
        configureLocationClient();
        locationClient.start();
    }

    private void openMineTab(int tabId) {
        Bundle b = new Bundle();
        b.putInt("selectTab", tabId);
        goActivity("/dev/DevMineAllAct", b);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results only go back to the page on RESULT_OK with data present.
        if (REQUEST_SCAN == requestCode) {  //扫一扫
            if (Activity.RESULT_OK == resultCode) {
                if (data == null)
                    return;

                final String code = data.getStringExtra("codedContent");
                Logger.d("========onActivityResult::sn_code:" + code);

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:getScanSn(" + JSONObject.quote(code).replace("%", "\\u0025") + ")");
                    }
                });
            }
        } else if (REQUEST_CAMERA == requestCode) { //照片

            // Nothing is uploaded when the camera was cancelled or photoFile was never set.
            // Otherwise the full-size photo in photoFile is compressed under its own name.
            if (Activity.RESULT_OK != resultCode || photoFile == null) {
                return;
            }
            try {
                compressImage(photoFile, photoFile.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (REQUEST_STORAGE == requestCode) { //图库
            // The chosen image's URI is resolved to a file path, and no path means no upload. The
            // compressed copy takes photoFile's name, set in openAlbum.
            if (data == null) {
                return;
            }
            Uri selectedImage = data.getData();
            String realFilePath = StorageUtil.getRealFilePath(mContext, selectedImage);
            if (TextUtils.isEmpty(realFilePath))
                return;

            try {
                compressImage(new File(realFilePath), photoFile.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (REQUEST_CAMERA_ACTIVITY == requestCode) { //自定义拍照
            if (data == null)
                return;
            // The custom camera returns a path in the imagePath extra. The compressed copy is
            // named after photoFile, set in openCameraForType.
            String imagePath = data.getStringExtra("imagePath");
            if (!TextUtils.isEmpty(imagePath)) {
                try {
                    compressImage(new File(imagePath), photoFile.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CAMERA) {
            // Continues only when all three camera and storage permissions were granted in this
            // callback.
            if (perms.size() == 3) {
                showImageActionSheet();
            }
        } else if (requestCode == REQUEST_CAMERA_ACTIVITY) {
            if (perms.size() == 3) {
                openCameraForType(cameraMode);
            }
        } else if (requestCode == REQUEST_STORAGE) {
            // Storage, scan and location grants re-enter their own methods, which check
            // permissions again before acting.
            openAlbum();
        } else if (requestCode == REQUEST_SCAN) {
            openScanner();
        } else if (requestCode == REQUEST_LOCATION) {
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Each request code shows a denial dialog with the title and message for the permissions
        // it asked for.
        if (requestCode == REQUEST_CAMERA) {
            DialogUtils.showDeniedDialog(mContext, getString(R.string.permission_camera_storage_denied_title),
                    String.format(getString(R.string.permission_camera_storage_check_before),
                            getString(me.jessyan.autosize.R.string.app_name)));
        } else if (requestCode == REQUEST_CAMERA_ACTIVITY) {
            DialogUtils.showDeniedDialog(mContext, getString(R.string.permission_camera_storage_denied_title),
                    String.format(getString(R.string.permission_camera_storage_check_before),
                            getString(me.jessyan.autosize.R.string.app_name)));
        } else if (requestCode == REQUEST_STORAGE) {
            DialogUtils.showDeniedDialog(mContext, getString(R.string.permission_storage_title),
                    String.format(getString(R.string.permission_storage_check_before),
                            getString(me.jessyan.autosize.R.string.app_name)));
        } else if (requestCode == REQUEST_SCAN) {
            DialogUtils.showDeniedDialog(mContext, getString(R.string.permission_camera_title),
                    String.format(getString(R.string.permission_camera_check_before),
                            getString(me.jessyan.autosize.R.string.app_name)));
        } else if (requestCode == REQUEST_LOCATION) {
            DialogUtils.showDeniedDialog(mContext, getString(R.string.permission_location_denied_title),
                    String.format(getString(R.string.permission_location_check_before),
                            getString(me.jessyan.autosize.R.string.app_name)));
        }
    }

    private void showSettingsDialog(String msg) {
        CustomShowDialog dialog = DialogUtils.showConfirmDialog(mContext, "温馨提示", msg, "取消", "去设置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.albeza.albeza_v2_jhmf", null);
                intent.setData(uri);
                startActivity(intent);
            }
        });

        if (dialog != null && !isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Hands any page download to an ACTION_VIEW intent for its URL. startActivity throws if no
     * installed app can view it.
     */
    private class BrowserDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Page scripts call these methods through the xlkc object, and WebView runs them on a
     * background thread rather than the UI thread. For that reason, replies to the page are posted
     * through mainHandler.
     */
    public final class JavaScriptBridge {

        /**
         * 扫一扫
         */
        @JavascriptInterface
        public void xlkcScan(String params) {
            openScanner();
        }

        /**
         * 拍照
         */
        @JavascriptInterface
        public void xlkcPhoto(String response) {
            Logger.d("==============xlkcPhoto::imagetype::" + response);
            if (!TextUtils.isEmpty(response)) {
                try {
                    // Parsing with JSONObject first makes malformed JSON throw JSONException here,
                    // before Gson maps it to JSPhotoRsBean. When response is empty or invalid,
                    // photoInfo and mid keep their previous values and the photo still starts.
                    new JSONObject(response);
                    photoInfo = new Gson().fromJson(response, JSPhotoRsBean.class);
                    mid = photoInfo.getMid();
                    midNumber = Integer.valueOf(mid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            takePicture();
        }

        /**
         * 相片/图库
         */
        @JavascriptInterface
        public void xlkcPhotoAlbum(String response) {
            Logger.d("==============xlkcPhotoAlbum::response::" + response);

            try {
                new JSONObject(response);
                // Same parsing as xlkcPhoto. An empty or malformed response is caught, and
                // openAlbum still runs with the previous mid.
                photoInfo = new Gson().fromJson(response, JSPhotoRsBean.class);
                mid = photoInfo.getMid();
                midNumber = Integer.valueOf(mid);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            openAlbum();
        }

        /**
         * 定位
         */
        @JavascriptInterface
        public void xlkcLocation(String response) {
            Logger.d("==============xlkcLocation");
            Logger.d("==============xlkcLocation:response:" + response);
            // The request text is only logged. startLocation handles permissions, and the fix
            // reaches the page through MyLocationListener.
            startLocation();
        }

        /**
         * 完成
         */
        @JavascriptInterface
        public void xlkcComplete(String response) {
            Logger.d("==============xlkcComplete");
            Logger.d("==============xlkcComplete:response:+response");

            try {
                // Gson returns null for an empty body; both that and any parse exception show the
                // same retry message.
                JSCompleteMerInfoAddRsBean rsBean = new Gson().fromJson(response, JSCompleteMerInfoAddRsBean.class);
                if (rsBean != null) {
                    saveMerchantInfo(rsBean);
                } else {
                    showError("数据异常请重试!");
                }
            } catch (Exception e) {
                showError("数据异常请重试!");
            }
        }

        /**
         * 更新商户
         */
        @JavascriptInterface
        public void xlkcUpdateMerchant() {
            Logger.d("==============xlkcUpdateMerchant");
            try {
                // Unlike xlkcComplete, this leaves stored merchant data unchanged and only
                // restarts at MainAutoActivity with the inherited bundle.
                CommonUtils.finishAllActivities();
                IntentJumpUtils.jump(mContext, MainAutoActivity.class, bundle);
            } catch (Exception e) {
                showError("数据异常请重试!");
            }
        }
    }

    private void unusedHandler(String parmas, int count) {
    }

    /**
     * 百度定位获取经纬度
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            double myLongitude = location.getLongitude();
            double myLatitude = location.getLatitude();
            String addrStr = location.getAddrStr();//地址信息
            String country = location.getCountry();    //获取国家
            String province = location.getProvince();  //获取省份
            String city = location.getCity();          //获取城市
            String district = location.getDistrict();  //获取区县
            String street = location.getStreet();      //获取街道信息

            // Only latitude and longitude go into JSLocationRsBean and on to the page's
            // locationData function.
            final JSLocationRsBean jsRsBean = new JSLocationRsBean();
            jsRsBean.setLatitude(String.valueOf(myLatitude));
            jsRsBean.setLongitude(String.valueOf(myLongitude));

            final String json = new Gson().toJson(jsRsBean);
            Logger.d("=========MyLocationListener:myLocation:" + json);

            mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    // json is wrapped in single quotes, so the page receives it as a string to
                    // parse.
                    webView.loadUrl("javascript:locationData('" + json + "')");
                }
            });
            // Stopping after the first fix means each startLocation call delivers one location,
            // even though the options ask for a fix every 1000 ms.
            locationClient.stop();

        }
    }

    /**
     * 开始定位
     */
    protected void startLocating() {
        // configureLocationClient releases the client created just above and builds its own. The
        // client started here is therefore the one from configureLocationClient, and the listener
        // is registered on it once more.
        try {
            LocationClient.setAgreePrivacy(true);
            releaseLocationClient();
            locationClient = new LocationClient(getApplicationContext());
            configureLocationClient();
            locationClient.registerLocationListener(locationListener);    //注册监听函数

            if (! locationClient.isStarted()) {
                locationClient.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置定位参数
     */
    public void configureLocationClient() {
        // Each call discards any existing client and builds a new one with the listener attached
        // and the options below, leaving it stopped for the caller to start. Failures are only
        // printed, which can leave locationClient null.
        try {
            LocationClient.setAgreePrivacy(true);
            releaseLocationClient();
            locationClient = new LocationClient(getApplicationContext());
            //声明LocationClient类
            locationClient.registerLocationListener(locationListener);    //注册监听函数

            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);

            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
            option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，
            option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
            option.setOpenGps(true);//可选，默认false,设置是否使用gps
            option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
            option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
            // 5 * 60 * 1000 = 300000 ms, a five minute WiFi cache lifetime.
            option.setWifiCacheTimeOut(5 * 60 * 1000);//可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
            option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
            locationClient.setLocOption(option);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩图片并上传
     */
    private void compressImage(File file, final String fileName) {
        // Compresses into cacheDir under fileName and uploads the result on success. Failures in
        // setup or in compression show the same retry message.
        try {
            Logger.d("Compress===========压缩前:" + file.getAbsolutePath());
            // readBytes loads the whole file only to log its size.
            Logger.d("Compress===========压缩前:" + StorageUtil.readBytes(file).length);
            ImageCompressor.with(this)
                    .load(file)
                    .ignoreBy(200)  //压缩到200K以内
                    .setTargetDir(cacheDir.getAbsolutePath())
                    .setFocusAlpha(false)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // This predicate excludes empty paths and paths ending in .gif, in any
                            // letter case, from compression.
                            return ! TextUtils.isEmpty(path) && ! path.toLowerCase().endsWith(".gif");
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Every output is renamed to fileName. For example, photoFile 9.jpg
                            // gives cacheDir/9.jpg, so a new photo of the same type replaces the
                            // previous compressed one.
                            return fileName;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File fi) {
                            try {
                                Logger.d("Compress====压缩后=======tempImagePath mCompressFile:" + fi.getAbsolutePath());
                                Logger.d("Compress====压缩后=======tempImagePath mCompressFile:" + StorageUtil.readBytes(fi).length);
                                // The upload starts only after compression succeeds. An
                                // IOException from reading the size for the log skips the upload.
                                uploadImageFile(fi);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable arg0) {
                            showError("图片异常,请重试!");
                        }
                    }).launch();
        } catch (Exception e) {
            showError("图片异常,请重试!");
        }
    }

    /**
     * 上传图片文件
     */
    private void uploadImageFile(File file) {
        String filePath = file.getAbsolutePath();

        // Clearing first keeps exactly one path in uploadFilePaths per upload.
        uploadFilePaths.clear();
        uploadFilePaths.add(filePath);

        Map<String, String> params = new HashMap<>();
        // For the OCR channel, mid 9 or 11 sends photoInfo's ocr value, mid 12 sends "other", and
        // other types send none. Example: mid 11 with ocr X sends ocrChannelCode X, filePath and
        // brId 11.
        if (mid.equals("9") || mid.equals("9") || mid.equals("11")) {
            params.put("ocrChannelCode", photoInfo.getOcr());
        } else if (mid.equals("12")) {
            params.put("ocrChannelCode", "other");
        }
        params.put("filePath", filePath);
        params.put("brId", mid);
        Logger.d("===========toreqCommonUploadFileData::" + new Gson().toJson(params));
        presenter.uploadImages(uploadFilePaths, params);
    }

    private void requestCameraPermission() {
        if (EasyPermissions.hasPermissions(mContext, PermissionConstants.getPermissions(Manifest.permission_group.CAMERA))) {
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "允许APP访问相机权限，实现图片的上传权限等功能，否则无法正常使用", 128,
                    PermissionConstants.getPermissions(Manifest.permission_group.CAMERA));
        }
    }

    /**
     * 打开相机
     * <p>
     * 适用于9,10,11，16
     *
     * @param mode 0 单张拍照 1循环活体拍照
     */
    private void openCameraForType(int mode) {
        // Same camera and storage check as showImageActionSheet, also requested under
        // REQUEST_CAMERA, so a grant resumes through showImageActionSheet.
        if (! EasyPermissions.hasPermissions(mContext, PERMISSIONS_CAMERA_STORAGE)) { //没有权限
            DialogUtils.showRationaleDialog(this, getString(R.string.permission_dialog_title_check_before),
                    String.format(getString(R.string.permission_camera_storage_check_before),
                            getString(me.jessyan.autosize.R.string.app_name)), new DialogUtils.RationaleListener() {
                        @Override
                        public void onConfirm() {
                            AgreementDialogHelper.requestPermissions((Activity) mContext,
                                    REQUEST_CAMERA, PERMISSIONS_CAMERA_STORAGE);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

            return;
        }


        // Any mid other than these four leaves cameraType and cameraMode as they were from the
        // previous call.
        if (mid.equals("9")) { //身份证正面
            cameraType = CameraActivity.LayerType.IDCARD_POSITIVE;
            cameraMode = 0;
        } else if (mid.equals("10")) { //身份证反面
            cameraType = CameraActivity.LayerType.IDCARD_NEGATIVE;
            cameraMode = 0;
        } else if (mid.equals("11")) { //结算卡正面
            cameraType = CameraActivity.LayerType.BANK_CARD;
            cameraMode = 0;
        } else if (mid.equals("16")) { //活体视频
            cameraType = CameraActivity.LayerType.LIVENESS;
            cameraMode = 1;
        }
        if (! TextUtils.isEmpty(mid)) {
            photoFile = new File(cacheDir, mid + ".jpg");
        } else {
            photoFile = new File(cacheDir, new Date().getTime() + ".jpg");
        }

        // CameraActivity returns its image path under REQUEST_CAMERA_ACTIVITY. With no overlay
        // type, the system camera is used instead.
        if (cameraType != null) {
            CameraActivity.start(this, REQUEST_CAMERA_ACTIVITY, cameraType, cameraMode);
        } else {
            showImageActionSheet();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press with page history steps back with LOAD_NO_CACHE, as the toolbar back button
        // does. Without history, the default handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            //清除缓存
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // goBack()表示返回WebView的上一页面
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the WebView is torn down. destroy comes after
        // clearing state and removing child views, and before super.onDestroy.
        hideLoading();
        releaseLocationClient();

        webView.freeMemory();
        webView.clearSslPreferences();
        webView.clearView();
        webView.clearFormData();
        webView.clearHistory();
        webView.clearCache(true);//彻底清除缓存
        webView.clearMatches();// 清除网页对应的Match结果
        webView.removeAllViews();
        webView.destroy();

        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs before onKeyDown. A back press with history is consumed here and goes back without
        // the LOAD_NO_CACHE change, so onKeyDown does not receive these presses.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.dispatchKeyEvent(event);
    }
}
