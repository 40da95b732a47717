/*
 * Abstract base activity that obtains one image from the system camera app, from the bundled
 * CameraActivity screen or from the system gallery, after checking the needed permissions. It then
 * compresses the image into a folder named by the subclass and passes the file and its decoded
 * bitmap to the subclass. The captureImage, openCamera and pickImage entry points store imageType,
 * useCapture and the camera settings, then either launch at once or show a rationale dialog and
 * request permissions. When permissions are granted, the callback resumes the same launcher.
 * onActivityResult picks a branch by request code and calls compressImage, whose success callback
 * calls onImageCompressed. Call setFileName before launching to fix the output name; otherwise the
 * current time in milliseconds is used.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.albeza.common.lib.constants.PermissionConstants;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.StorageUtil;
import com.albeza.albeza_v2.util.AgreementDialogHelper;
import com.albeza.albeza_v2.util.DialogUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.rmondjone.camera.CameraActivity;

import image.compress.core.CompressionPredicate;
import image.compress.core.ImageCompressor;
import image.compress.core.OnCompressListener;
import image.compress.core.OnRenameListener;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 拍照或者选择图库公共处理
 */

abstract public class ABPhotoActivity extends BaseMvpActivity implements EasyPermissions.PermissionCallbacks {
    private static String selfTag = "self";
    /**
     * cameraType starts at 0, the same value as CAMERA_TYPE_DEFAULT, and is passed unchanged to
     * CameraActivity.start.
     */
    public static int CAMERA_TYPE_ALTERNATE = 1;
    public static int CAMERA_TYPE_DEFAULT = 0;
    CameraActivity.LayerType cameraCallback;
    /**
     * Rebuilt in every onStart, so each launch and result branch below relies on onStart having
     * run first.
     */
    private File imageDir; //保存压缩后图片的目录
    private File captureFile;//拍照时的图片
    /**
     * These three codes serve both as permission request codes and as activity request codes, so
     * they must stay distinct for onPermissionsGranted, onPermissionsDenied and onActivityResult
     * to route correctly.
     */
    private final int captureCode = 10; //启动拍照的标志码
    private final int pickCode = 20;  //选择图库启动的标志码
    private final int cameraCode = 30;  //启动相机页面的标志码
    /**
     * An empty name means a timestamp name is used. A set name stays for later launches too, so
     * each launch writes to the same file name, for example "idcard" gives idcard.jpg.
     */
    private String fileName = "";
    /**
     * Set by the imageType overloads and reused by any later call that does not pass one. It is
     * handed back unchanged in onImageCompressed so the subclass can tell which request produced
     * the image.
     */
    private int imageType = -99;  //用于自行处理图片对应的标识ID
    /**
     * The three entries are the reason the grant callbacks below ask for at least three granted
     * permissions.
     */
    private static final String[] cameraStoragePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
    };

    private boolean useCapture = false;
    public int cameraType = 0;

    /**
     * Takes effect only for launches and results that happen after this call.
     */
    protected void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The compressed images are written here under StorageUtil.ROOT_PATH/<getFolderName()>.
        // mkdirs is only attempted when the folder is missing, and its result is not checked.
        imageDir = new File(StorageUtil.ROOT_PATH, getFolderName());
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results skip every branch, and in that case super.onActivityResult is
        // not called either.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case captureCode:
                    if (captureFile != null) {
                        try {
                            // This is the output name for the compressed file only. The timestamp
                            // is taken again here, so it differs from captureFile's own name
                            // unless fileName is set.
                            File file = new File(imageDir, new Date().getTime() + ".jpg");
                            if ( !TextUtils.isEmpty(fileName)) {
                                file = new File(imageDir, fileName + ".jpg");
                            }
                            // captureFile was chosen in startCapture and passed to the camera app
                            // as EXTRA_OUTPUT, so the photo is read from that file, not from the
                            // result intent.
                            compressImage(captureFile, file.getName(),imageType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case cameraCode:
                    try {
                        File file = new File(imageDir, new Date().getTime() + ".jpg");
                        if ( !TextUtils.isEmpty(fileName)) {
                            file = new File(imageDir, fileName + ".jpg");
                        }
                        // A missing intent returns early, which also skips super.onActivityResult
                        // below.
                        if (data == null) {
                            return;
                        }
                        // CameraActivity reports its saved photo path under the "imagePath" extra.
                        // The captureFile set in startCamera is not read here. An empty path means
                        // nothing is compressed.
                        String outPath = data.getStringExtra("imagePath");
                        if (!TextUtils.isEmpty(outPath)) {
                            try {
                                compressImage(new File(outPath), file.getName(),imageType);
                            } catch (Exception e) {
                               e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case pickCode:
                    if (data != null) {
                            Uri imageUri = data.getData();
                        File file = new File(imageDir, new Date().getTime() + ".jpg");
                        if ( !TextUtils.isEmpty(fileName)) {
                            file = new File(imageDir, fileName + ".jpg");
                        }

                            // The content URI is resolved to a file path through the MediaStore
                            // DATA column, and that file is copied into imageDir under the target
                            // name.
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                            if (cursor != null) {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                if (cursor.moveToFirst() && columnIndex >= 0) {
                                    String imgPath = cursor.getString(columnIndex);
                                    // file becomes whatever copyFile returns for copying imgPath
                                    // to the target path.
                                    file = StorageUtil.copyFile(imgPath, file.getPath());
                                }
                                cursor.close();
                            }

                        // If the cursor is null or yields no path, file still points at the target
                        // path in imageDir, which nothing here has written.
                        compressImage(file, file.getName(),imageType);
                    }
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 权限申请成功 执行
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == captureCode) { //照相权限
            // Resumes only when at least three permissions are reported in this grant, which is
            // the size of cameraStoragePermissions. A partial grant does nothing here.
            if (perms.size() >= 3 ){
                startCapture(useCapture);
            }
        } else if (requestCode == pickCode) { //选择图库权限
            // Gallery access resumes on any grant for pickCode, with no count check.
            startPickIntent();
        } else if (requestCode == cameraCode) { //相机权限
            if (perms.size() >= 3 ){
                // Uses the cameraCallback and cameraType that openCamera stored before the
                // permission request.
                startCamera(cameraCallback,cameraType);
            }

        }
    }

    /**
     * 权限申请失败 会调用
     */

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 权限授权失败
        if (requestCode == captureCode) {
            // The camera capture and the CameraActivity screen share the same camera-and-storage
            // denial message. A gallery denial gets the storage-only text.
            DialogUtils.showDeniedDialog(mContext, getString(R.string.permission_camera_storage_denied_title),
                   String.format( getString(R.string.permission_camera_storage_check_before),getString(me.jessyan.autosize.R.string.app_name)));
        } else if (requestCode == cameraCode) {
            DialogUtils.showDeniedDialog(mContext, getString(R.string.permission_camera_storage_denied_title),
                    String.format( getString(R.string.permission_camera_storage_check_before),getString(me.jessyan.autosize.R.string.app_name)));

        } else if (requestCode == pickCode) {
            DialogUtils.showDeniedDialog(mContext, getString(R.string.permission_storage_title),
                   String.format( getString(R.string.permission_storage_check_before),getString(me.jessyan.autosize.R.string.app_name)));
        }
    }

    /**
     * 启动图片选择
     * @param imageType  用于区分图片的标识
     */
    protected void pickImage(boolean useCapture, int imageType){
        this.imageType = imageType;
        // The two-argument form stores imageType first, so the result carries it. Calling the
        // one-argument form directly reuses whatever imageType was last stored.
        pickImage(useCapture);
    }
    protected void pickImage( boolean useCapture){
        this.useCapture = useCapture;
        // Only the storage permission group is checked for the gallery. When it is missing, a
        // rationale dialog is shown first and the request is sent only after the user confirms.
        if (!EasyPermissions.hasPermissions(mContext, PermissionConstants.getPermissions(Manifest.permission_group.STORAGE))) {
            DialogUtils.showRationaleDialog(this, getString(R.string.permission_dialog_title_check_before),
                    String.format( getString(R.string.permission_storage_check_before),getString(me.jessyan.autosize.R.string.app_name)), new DialogUtils.RationaleListener() {
                        @Override
                        public void onConfirm() {
                            //去检查存储模块权限
                            AgreementDialogHelper.requestPermissions((Activity) mContext, pickCode,
                                    PermissionConstants.getPermissions(Manifest.permission_group.STORAGE));
                        }

                        // Cancel does nothing, so no picker opens and no result callback follows.
                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            startPickIntent();
        }
    }

    /**
     * 调用系统图库，开始拾取照片
     */
    private void startPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        startActivityForResult(intent, pickCode);
    }

    /**
     * 调用系统拍照
     * @param imageType  用于图分辨
     */
    protected void captureImage(boolean useCapture,int imageType){
        this.imageType = imageType;
        captureImage(useCapture);
    }

    /**
     * 启动相机页面
     * @param imageType  用于图分辨
     */
    protected void openCamera(boolean useCapture,int imageType,CameraActivity.LayerType cameraCallback){
        // This overload does not take cameraType. startCamera gets the cameraType field, which is
        // 0 unless an earlier call set it.
        this.imageType = imageType;
        this.useCapture = useCapture;
        this.cameraCallback = cameraCallback;
        if ( !EasyPermissions.hasPermissions(mContext, cameraStoragePermissions)) {
            DialogUtils.showRationaleDialog(this, getString(R.string.permission_dialog_title_check_before),
                    String.format( getString(R.string.permission_camera_storage_check_before),getString(me.jessyan.autosize.R.string.app_name)), new DialogUtils.RationaleListener() {
                        @Override
                        public void onConfirm() {
                            //去检查存储和相机模权限
                            AgreementDialogHelper.requestPermissions((Activity) mContext, cameraCode,
                                    cameraStoragePermissions);
                        }
                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            startCamera(cameraCallback,cameraType);
        }
    }

    /**
     * Same flow as the overload above, but it also stores the given cameraType before the
     * permission check, so the grant callback can use it later.
     */
    protected void openCamera(boolean useCapture,int imageType,CameraActivity.LayerType cameraCallback,int cameraType){
        this.cameraType = cameraType;
        this.cameraCallback = cameraCallback;
        this.imageType = imageType;
        this.useCapture = useCapture;
        if ( !EasyPermissions.hasPermissions(mContext, cameraStoragePermissions)) {
            DialogUtils.showRationaleDialog(this, getString(R.string.permission_dialog_title_check_before),
                    String.format( getString(R.string.permission_camera_storage_check_before),getString(me.jessyan.autosize.R.string.app_name)), new DialogUtils.RationaleListener() {
                        @Override
                        public void onConfirm() {
                            //去检查存储和相机模权限
                            AgreementDialogHelper.requestPermissions((Activity) mContext, cameraCode,
                                    cameraStoragePermissions);
                        }
                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            startCamera(cameraCallback,cameraType);
        }
    }


    /**
     * 启动拍照
     */
    protected void captureImage(boolean useCapture) {
        this.useCapture = useCapture;
        // Needs all three camera and storage permissions. Without them, the system capture is
        // resumed from onPermissionsGranted under captureCode.
        if ( !EasyPermissions.hasPermissions(mContext, cameraStoragePermissions)) {
            DialogUtils.showRationaleDialog(this, getString(R.string.permission_dialog_title_check_before),
                    String.format( getString(R.string.permission_camera_storage_check_before),getString(me.jessyan.autosize.R.string.app_name)), new DialogUtils.RationaleListener() {
                        @Override
                        public void onConfirm() {
                            //去检查存储和相机模权限
                            AgreementDialogHelper.requestPermissions((Activity) mContext, captureCode,
                                    cameraStoragePermissions);
                        }
                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            startCapture(this.useCapture);
        }
    }
    private void startCapture(boolean useCapture) {
        this.useCapture = useCapture;
        // 若使用文件提供拍摄ProviderContent URI来替代，并使用FileProvider类添加临时将文件保存到外部存储需要的权限。
       if ( !TextUtils.isEmpty(fileName)){
           captureFile = new File(imageDir, fileName + ".jpg");
       }else {
           captureFile = new File(imageDir, new Date().getTime() + ".jpg");
       }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//大于等于版本24,7.0以上
            fileUri = FileProvider.getUriForFile(mContext,
                    mContext.getPackageName() + ".FileProvider", captureFile);
            // setFlags replaces any earlier flags and grants the camera app read access to the
            // URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {//低于版本24 7.0以下
            fileUri = Uri.fromFile(captureFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, captureCode);
    }

    /**
     * 启动相机拍照
     */
    private void startCamera(CameraActivity.LayerType cameraCallback,int cameraType) {
        this.cameraType = cameraType;
        this.cameraCallback = cameraCallback;
        if ( !TextUtils.isEmpty(fileName)){
            captureFile = new File(imageDir, fileName + ".jpg");
        }else {
            captureFile = new File(imageDir, new Date().getTime() + ".jpg");
        }
        // The result comes back to onActivityResult under cameraCode, with the saved path in the
        // "imagePath" extra.
        CameraActivity.start(this,cameraCode,cameraCallback,cameraType);
    }

    /**
     * 压缩处理
     */
    private void compressImage(final File file, final String newFileName, final int imageType) {
        try {
            // Any exception in this block, including reading the source size for the log, is
            // caught here and shown as an error message, and onImageCompressed does not fire.
            Logger.d( "Compress===========压缩前:" + file.getAbsolutePath());
            Logger.d( "Compress===========压缩前 newFileName:" + newFileName);
            Logger.d( "Compress===========压缩前:" + StorageUtil.readBytes(file).length);
            // The source is compressed into imageDir. ignoreBy(200) sets the compressor's
            // threshold, and setFocusAlpha(false) is passed as is.
            ImageCompressor.with( this)
                    .load(file)//传人要压缩的图片
                    .ignoreBy(200)
                    .setTargetDir(imageDir.getAbsolutePath())
                    .setFocusAlpha(false)
                    .filter(new CompressionPredicate() {  //过滤掉 gif 图片
                        @Override
                        public boolean apply(String path) {
                            // Only paths that are not empty and do not end in .gif, checked
                            // without regard to case, pass the filter.
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    }).setRenameListener(new OnRenameListener() { //给压缩后的文件命名
                @Override
                public String rename(String filePath) {
                    // Every output is named newFileName whatever the source path, so a repeated
                    // fixed name such as idcard.jpg replaces the earlier output in imageDir.
                    return newFileName;
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onSuccess(File compressedImageFile) {
                    // If reading the size for the log throws IOException, onImageCompressed is
                    // skipped and no error message is shown.
                    try {
                        Logger.d( "Compress====压缩后=======tempImagePath mCompressFile:" + compressedImageFile.getAbsolutePath());
                        Logger.d( "Compress====压缩后=======tempImagePath mCompressFile:" + StorageUtil.readBytes(compressedImageFile).length);
                        // The bitmap is decoded at full size from the compressed file, and the
                        // imageType captured when compressImage was called is passed on.
                        onImageCompressed(compressedImageFile, BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath()),imageType);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onStart() {
                }
                @Override
                public void onError(Throwable e) {
                    // A compressor failure shows the same retry message as the outer catch, and
                    // the subclass is not called.
                    showError( "图片异常,请重试!");
                }
            }).launch();
        } catch (Exception e) {
            e.printStackTrace();
            showError( "图片异常,请重试!");
        }
    }

    /**
     * 压缩完成回调
     * 子类实现
     * @param imageFile   图片文件
     * @param bitmap      图片bitmap
     * @param imageType   选择或获取图片时传人的标识
     */
    abstract protected void onImageCompressed(File imageFile, Bitmap bitmap, int imageType) ;

    /**
     * 图片保存在本地的 子文件夹名
     */
    abstract protected String getFolderName();


}
