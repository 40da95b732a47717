/*
 * Shows one image passed in the launch extras and lets the user save it to storage. initData reads
 * the title and image URL, loads the image with Glide, and shows the bottom save bar only when a
 * URL exists. Tapping save goes through checkStoragePermission, which calls saveImage directly
 * below Android 6.0 or when both storage permissions are held, and otherwise asks EasyPermissions.
 * Its callbacks either save the image or show a dialog that can open the app's settings page.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ImageSaveUtils;
import com.albeza.albeza_v2.util.DialogUtils;
import com.albeza.albeza_v2.ui.view.CustomShowDialog;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/me/ImageLoadAct")
public class ImageLoadAct extends BaseMvpActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.btn_receive)
    Button btnReceive;
    @BindView(R.id.rl_bottom_confim)
    RelativeLayout rlBottomConfim;

    /**
     * Empty until the extras set it; an empty or absent title leaves tvTitle with its layout text.
     */
    private String pageTitle = "";
    private String imageUrl;
    private String intentFlag;

    /**
     * Request code passed to EasyPermissions and checked in onPermissionsDenied to recognise this
     * screen's storage request.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 10;

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected void eventOnClick() {
        // The back view closes the activity directly.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    finish();
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing loads, and the save bar keeps its layout visibility.
        if(bundle != null) {
            intentFlag = bundle.getString("intent_flag");
            pageTitle = bundle.getString("title");
            imageUrl = bundle.getString("image_url");
            Logger.d("==========imageUrl::" + imageUrl);
            if(!TextUtils.isEmpty(imageUrl)){
                // The same placeholder shows while loading and on error, so a failed load looks
                // like one still in progress.
                Glide.with(mContext)
                        .load(imageUrl)
                        .placeholder(R.mipmap.image_load_ing_bg)
                        .error(R.mipmap.image_load_ing_bg)
                        .into(imageView);
                rlBottomConfim.setVisibility(View.VISIBLE);
            }else{
                rlBottomConfim.setVisibility(View.GONE);
            }
        }
        if(!TextUtils.isEmpty(pageTitle)){
            tvTitle.setText(pageTitle);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_image_load;
    }



    @OnClick(R.id.btn_receive)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_receive:
                // Saving is skipped when no URL was given, even if the button is tapped.
                if(!TextUtils.isEmpty(imageUrl)) {
                    checkStoragePermission();
                }
                break;
        }
    }

    private void checkStoragePermission(){
        // Runtime permissions exist only from API 23; older devices grant them at install, so the
        // save runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                saveImage();
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this,"保存图片需要存储权限",
                        STORAGE_PERMISSION_REQUEST, perms);
            }
        } else {
            saveImage();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms){
        Log.e("ShareActionActivity", "onPermissionsGranted(ShareActionActivity.java:221)"
                + "onPermissionsGranted:" + requestCode + ":" + perms.size());
        saveImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == STORAGE_PERMISSION_REQUEST) {
            View.OnClickListener callBack = new View.OnClickListener() {
                @Override
                public void onClick(View v) {//确定：打开应用设置页
                    Intent intent=new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Settings opens for the fixed package name "com.albeza.albeza_v2_jhmf".
                    Uri uri = Uri.fromParts("package","com.albeza.albeza_v2_jhmf", null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            };

            // The message is a format string filled with the app name, and only the confirm button
            // receives callBack.
            CustomShowDialog dialog = DialogUtils.showConfirmDialog(mContext,"温馨提示",
                    String.format(getString(R.string.permission_code_save_img),getString(me.jessyan.autosize.R.string.app_name)),
                    "取消","确定", callBack);
            // The dialog is not shown if the activity is finishing or the dialog is already
            // showing, so no window is attached to a closing screen.
            if (dialog != null && !isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void saveImage() {
        // ImageSaveUtils receives the ImageView itself, not the URL, and reports back through the
        // callback with the saved file's path or an error message.
        ImageSaveUtils.saveView(this, imageView, new ImageSaveUtils.SaveCallback() {
            @Override
            public void onSaved(File file) {
                showError("保存成功:" + file.getPath());
            }
            @Override
            public void onFailed(String msg) {
                showError(msg);
            }
        });
    }

}
