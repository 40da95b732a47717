/*
 * Landscape screen where the user draws a signature on an ElectronWriteNameView placed inside
 * writeLayout, then submits it as a PNG file. Tapping Next first checks storage permission through
 * EasyPermissions: it shows an explanatory dialog before the system request and a go-to-settings
 * dialog if access is denied. Once permission is held, submitSign validates the drawing, takes the
 * view's drawing cache on the UI thread and writes the file on a worker thread. The worker posts
 * message 1 to messageHandler, which either opens the confirm page with the path or returns the
 * path to the caller, depending on goEntitySignType. Cancel swaps in a fresh signing view.
 */
package com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2.ui.view.ElectronWriteNameView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.constant.FileConstants;
import com.orhanobut.logger.Logger;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path, so other screens start it by path string rather than by
 * class.
 */
@Route(path = "/npos/addMerchantInfo/AddEntitySignActivity")
public class AddEntitySignActivity extends BaseMvpActivity implements CustomAdapt, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.writeLayout)
    LinearLayout writeLayout;
    @BindView(R.id.tv_sign_hint)
    TextView tvSignHint;
    @BindView(R.id.ctb_cancel)
    CustomButton ctbCancel;
    @BindView(R.id.ctb_next)
    CustomButton ctbNext;
    /**
     * Display size captured in initView and reused whenever resetSignView builds a replacement
     * signing view.
     */
    private int screenWidth ;
    private int screenHeight ;
    /**
     * Created in code rather than bound, and replaced with a new instance on cancel. Code must
     * therefore read this field each time instead of holding on to an older instance.
     */
    private ElectronWriteNameView signView;

    private CommomDialog dialog = null;
    /**
     * Directory relative to FileConstants.BASE_DIR. The handler joins BASE_DIR, this value and
     * signFileName to build the path it hands on.
     */
    public static String savePath = "/albeza/";  // 保存图片在sdcard的路径
    /**
     * The save thread overwrites this with a timestamp name before it sends the success message.
     * The handler therefore builds its path from the new name.
     */
    private String signFileName = "entity_sign.png";  // 签字后存储的文件名
    /**
     * Holds the drawing cache of the view being saved, and is read by the worker thread that
     * writes it out.
     */
    private Bitmap signBitmap = null;

    // 动态获取权限
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };  // 存储权限
    private String signPicPath = "";  // 签字成功后图片的路径
    private String entitySignType = "0";  // "0"：跳转签字确认页；其他：将签名路径返回给调用方

    @Override
    protected void initSystemDataBeforeView() {
        super.initSystemDataBeforeView();
        setLandscape(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_entity_sign;
    }

    @Override
    protected void initView() {
        // If the key is missing, getString yields null, and this read replaces the field's "0"
        // default. The handler's "0".equals check then treats null like any non-"0" value, so the
        // path is returned to the caller.
        entitySignType = bundle.getString("goEntitySignType");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.unify_bg));
        mTitle.setTextColor(getResources().getColor(R.color.white));
        // setCompoundDrawables draws nothing for a drawable whose bounds are empty, so the bounds
        // are set explicitly from the drawable's minimum size.
        Drawable draw = getResources().getDrawable(R.mipmap.icon_withe_back);
        draw.setBounds(0, 0, draw.getMinimumWidth(),
                draw.getMinimumHeight());
        mBack.setCompoundDrawables(draw, null, null, null);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The full display size is passed to the signing view's constructor.
        signView = new ElectronWriteNameView(mContext,screenWidth,screenHeight);
        signView.setDrawBackgroundColor(mContext.getResources().getColor(R.color.white));
        // The signing view is added as child 0 of writeLayout, and resetSignView relies on that
        // index to remove and replace it.
        writeLayout.addView(signView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected String setTitle() {
        return "签字确认";
    }

    // 签名合格或者不合格的回调
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Reports a rejected signature and re-enables Next so the user can try again.
                case 0:
                    ctbNext.setEnabled(true);
                    showError("签名不符合规则，请重新签名");
                    break;
                case 1:
                    // submitSign disabled Next while the file was being written. Enabling it here
                    // lets the user submit again after coming back from the confirm page.
                    ctbNext.setEnabled(true);
                    String path = FileConstants.BASE_DIR + savePath + signFileName;

                    signPicPath = path;
                    // "0" forwards to the confirm page with the path added to the shared bundle.
                    // Any other value, null included, puts the path on this activity's own intent,
                    // returns it with RESULT_OK and closes the screen.
                    if("0".equals(entitySignType)){
                        bundle.putString("signPicPath",path);
                        goActivity("/npos/addMerchantInfo/AddEntitySignConfirmActivity",bundle);
                    }else{
                        Intent data = getIntent();
                        data.putExtra("signPicPath", path);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean isBaseOnWidth() {
        // With isBaseOnWidth false, AndroidAutoSize scales this screen against the 350 dp design
        // height returned by getSizeInDp.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 350;
    }

    @OnClick({R.id.ctb_cancel, R.id.ctb_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel first builds a new signing view, then clears the signature status and resets
            // intNum on that new instance, so no strokes from the old drawing remain.
            case R.id.ctb_cancel:
                resetSignView();
                signView.cleanSignStatus();
                signView.intNum = 0;
                break;
            // Next does not save directly. It goes through the permission check, which may hold
            // off submission until storage access is granted.
            case R.id.ctb_next:
            	checkPermissionAndSubmit();
                break;
            default:
                break;
        }
    }
	/**
	 * 提交签名
	 */
    private void submitSign(){
    	try {
    		// isSignOk decides whether the drawing counts as valid. When it passes, Next stays
    		// disabled until messageHandler re-enables it, which blocks a second submit while the
    		// file is still being written.
    		if (signView.isSignOk()) {
                ctbNext.setEnabled(false);
                takeScreenShot(signView);
            } else {
                ctbNext.setEnabled(true);
                showError("请正确签名");
            }
		} catch (Exception e) {
			e.printStackTrace();
			Logger.t(TAG).d("提交"+e.toString());
			ctbNext.setEnabled(true);
		}
    }
    
    private void resetSignView() {
        // Does nothing if no signing view exists yet.
        if (null != signView) {
            signView = null;
            // Removes the old view at index 0 and inserts the fresh one at the same index, so any
            // other children of writeLayout keep their places.
            writeLayout.removeViewAt(0);
            signView = new ElectronWriteNameView(mContext,screenWidth,screenHeight);
            signView.setDrawBackgroundColor(mContext.getResources().getColor(R.color.white));
            writeLayout.addView(signView, 0);
            writeLayout.invalidate();
        }
    }
    
    /**
     * capture view and save it to a file
     */
    public void takeScreenShot(final View signView) throws Exception {
        // The drawing cache is built here on the calling UI thread; only the file write moves to
        // the worker thread.
        signView.setDrawingCacheEnabled(true);
        signView.buildDrawingCache();
        signBitmap = signView.getDrawingCache();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Creates the save directory the first time it is missing.
                if (!FileConstants.isFileExists(savePath)) {
                    FileConstants.createDirs(savePath);
                }
                // 文件名称用时间戳,精确到毫秒
                signFileName = System.currentTimeMillis() + ".png";
                FileConstants.saveBitmap(savePath, signFileName, signBitmap, 200);
                // Message 1 is sent only after saveBitmap returns, so the handler runs once the
                // write has finished.
                Message message = Message.obtain();
                message.what = 1;
                messageHandler.sendMessage(message);
            }
        }).start();

    }

    /**
     * 检查存储权限并提交签名
     */
    private void checkPermissionAndSubmit() {
        // If access is already held, this submits at once. Otherwise a rationale dialog comes
        // first, and only its positive button goes on to the system request.
        if (EasyPermissions.hasPermissions(mContext, storagePermissions)) {
        	submitSign();
		}else{
		    dialog = CommomDialog.with(mContext).setTitle("温馨提示")
		            .setMessage(mContext.getString(R.string.permissionmessage5))
		            .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
		                @Override
		                public void onPositiveClick(View view) {
		                    if (dialog != null && dialog.isShowing()) {
		                        dialog.dismiss();
		                    }
		                    requestStoragePermission();
		                }
		                @Override
		                public void onNegativeClick(View view) {
		                    if (dialog != null && dialog.isShowing()) {
		                        dialog.dismiss();
		                    }
		                }
		            });
		    dialog.show();
		}
    }
    /**
     * 申请存储权限
     */
    protected void requestStoragePermission() {
        try {
            // Checks again so that access already held skips straight to submitSign. Request code
            // 40 ties the result to onPermissionsGranted and onPermissionsDenied below.
            if (!EasyPermissions.hasPermissions(mContext, storagePermissions)) {// 存储权限
                EasyPermissions.requestPermissions(this, mContext.getString(R.string.permission_storage_hint),
                        40, storagePermissions);
            } else {
				submitSign();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A grant resumes the submit that the Next tap started, so the user does not have to tap
        // again.
        if (requestCode == 40) {// 存储权限
			submitSign();
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // On denial the user is offered the system's application details settings page for the
        // package named below, opened for result with request code 102.
        if (requestCode == 40) {// 存储权限
            dialog = CommomDialog.with(mContext)
                    .setTitle(getString(R.string.permission_title))
                    .setMessage(mContext.getString(R.string.permission_storage_setting_hint))
                    .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                        @Override
                        public void onPositiveClick(View view) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", "com.albeza.albeza_v2_jhmf", null));
                            startActivityForResult(intent, 102);
                        }
                        @Override
                        public void onNegativeClick(View view) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
            dialog.show();
        }
    }
}
