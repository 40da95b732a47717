/*
 * Shows a card transaction receipt built from a serialized record in the activity bundle, and lets
 * the user save it as an image in the album. initView fills the row views once from that record.
 * Tapping save checks storage permissions: if they are held it saves at once, otherwise it
 * requests them, and the grant callback saves while the denial callback offers the app settings
 * screen. Saving renders the whole scroll view content into a bitmap on a new thread, writes it as
 * a JPEG through ImageUtils, reports the outcome and hides the loading dialog. Two more helpers
 * write a PNG to a fixed folder and shrink a bitmap by lowering JPEG quality.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ImageUtils;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.bean.RecordDetailInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * ARouter opens this activity by this path string, and callers must put a
 * RecordDetailInfo.BodyEntity under "key_RecordDetailInfo" in the bundle.
 */
@Route(path = "/resterpwd/TicketActivity")
public class TicketActivity extends BaseMvpActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * onPermissionsGranted checks this code, so only this storage request triggers a save.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 40;
    /**
     * Passed to startActivityForResult when the settings screen is opened after a denial.
     */
    private static final int PERMISSION_SETUP_CODE = 102;
    /**
     * Pattern for the PNG file names in saveBitmapToFile; it uses hyphens and an underscore, with
     * no colons or spaces.
     */
    private static final String SDF_DATE_FORMAT = "yyyy-MM-dd_HH-mm-ss";

    @BindView(R.id.stv_mer_name)
    SuperTextView stv_mer_name;
    @BindView(R.id.stv_mer_no)
    SuperTextView stv_mer_no;
    @BindView(R.id.stv_deviceNo)
    SuperTextView stv_deviceNo;
    @BindView(R.id.stv_cardNo)
    SuperTextView stv_cardNo;
    @BindView(R.id.stv_issuingBank)
    SuperTextView stv_issuingBank;
    @BindView(R.id.stv_transType)
    SuperTextView stv_transType;
    @BindView(R.id.stv_transNo)
    SuperTextView stv_transNo;
    @BindView(R.id.stv_branchNo)
    SuperTextView stv_branchNo;
    @BindView(R.id.stv_referNo)
    SuperTextView stv_referNo;
    @BindView(R.id.stv_autoNo)
    SuperTextView stv_autoNo;
    @BindView(R.id.stv_dateTime)
    SuperTextView stv_dateTime;
    @BindView(R.id.stv_amount)
    SuperTextView stv_amount;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @Override
    protected int getContentView() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void initView() {
        // If the key is absent, getSerializable returns null and the next line throws
        // NullPointerException.
        RecordDetailInfo.BodyEntity detailInfo = (RecordDetailInfo.BodyEntity) this.bundle.getSerializable("key_RecordDetailInfo");
        String special = detailInfo.getSpecial();

        // When special equals "1", the merchant name and UnionPay merchant number are shown,
        // otherwise the acquirer's name and number. TextUtils.equals is null-safe, so a null
        // special takes the acquirer branch.
        stv_mer_name.setRightString(TextUtils.equals(special, "1") ?  detailInfo.getMerchant_name() : detailInfo.getAcq_merchant_name());
        stv_mer_no.setRightString(TextUtils.equals(special, "1") ? detailInfo.getUnionpay_mer_no() : detailInfo.getAcq_merchant_no());
        stv_deviceNo.setRightString(detailInfo.getAcq_terminal_no());
        stv_cardNo.setRightString(detailInfo.getAccount_no());
        stv_issuingBank.setRightString(detailInfo.getBank_name());
        stv_transType.setRightString(detailInfo.getTrans_type_n());
        stv_transNo.setRightString(detailInfo.getAcq_serial_no());
        stv_branchNo.setRightString(detailInfo.getAcq_batch_no());
        stv_referNo.setRightString(detailInfo.getAcq_reference_no());
        stv_autoNo.setRightString(detailInfo.getAcq_auth_no());
        stv_dateTime.setRightString(DateUtil.formatDate(detailInfo.getTrans_time(), "yyyy-MM-dd HH:mm:ss"));
        String amountStr = MoneyUtils.formatAmount(detailInfo.getTrans_amount());
        stv_amount.setRightString(amountStr);
        ImageLoader.load(detailInfo.getSign_img(), iv_sign);
    }

    /**
     * Left empty because the bundle record is read in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        // The click only starts the permission check; the save itself runs from
        // checkStoragePermission or from the grant callback.
        btn_save.setOnClickListener(view -> onSaveClick(view));
    }

    private void onSaveClick(View v) {
        checkStoragePermission();
    }

    /**
     * 检查存储读写权限
     */
    private void checkStoragePermission(){
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both read and write must be held. If either is missing, EasyPermissions asks the user
        // and reports the result through onPermissionsGranted or onPermissionsDenied.
        if(!EasyPermissions.hasPermissions(mContext, perms)){
            EasyPermissions.requestPermissions(this, "APP需要获取存储权限，否则无法正常使用", REQUEST_CODE_STORAGE_PERMISSION, perms);
        }else{
            saveScreenshot();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if(requestCode == REQUEST_CODE_STORAGE_PERMISSION){
            saveScreenshot();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Skips the dialog while the activity is finishing, so no dialog is attached to a closing
        // window.
        if(!isFinishing()) {
            CommomDialog.with(mContext).setTitle(getString(R.string.permission_title))
                    .setMessage("APP需要获取存储权限，否则无法正常使用，是否打开设置?")
                    .setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
                        @Override
                        public void onPositiveClick(View view) {
                            // Opens the system details screen for the named package so the user
                            // can grant storage by hand; the negative button does nothing and
                            // leaves the receipt unsaved.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.albeza.albeza_v2_jhmf", null);
                            intent.setData(uri);
                            startActivityForResult(intent, PERMISSION_SETUP_CODE);
                        }

                        @Override
                        public void onNegativeClick(View view) {

                        }
                    })
                    .show();
        }
    }

    private void saveScreenshot(){
        // The dialog is shown on the calling thread before the worker starts, and the worker hides
        // it after the save whatever the outcome.
        showLoadingDialog("正在保存中...");
        try {

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bmp = captureScrollView(scrollView);
                    // save2Album returns null on failure, which picks the failure message;
                    // showError is used for both the success and the failure text.
                    File file = ImageUtils.save2Album(bmp, Bitmap.CompressFormat.JPEG, 100, true);
                    if(file != null){
                        showError("保存成功");
                    }else{
                        showError("保存失败");
                    }
                    hideLoading();
                }
            });
            thread.start();

        } catch (Exception e) {
            e.printStackTrace();
            showError("保存失败");
            hideLoading();
        }
    }

    public String saveBitmapToFile(Bitmap bitmap) {//格式化时间
        SimpleDateFormat sdf = new SimpleDateFormat(SDF_DATE_FORMAT, Locale.US);
        // mkdir creates only the last folder level, so its parent must already exist.
        File file = new File("/sdcard/albeza_shop");//创建文件夹，用于存放保存的图片
        if (!file.isDirectory()) {
            try {
                file.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The name looks like folder/<timestamp>.png. This path is returned even when writing
        // fails.
        String fileName = file + "/" + sdf.format(new Date()) + ".png";
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            // Android's PNG encoder is lossless and ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            //通知媒体库扫描新保存的文件
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileName))));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * 截取ScrollView的生成图片
     */
    public Bitmap captureScrollView(ScrollView scrollView) {
        Bitmap bitmap = null;
        int height = 0;
        // Sums the heights of all children so the bitmap covers the full scrollable content, not
        // only the visible viewport. For example, a width of 1080 and a child 3000 tall gives
        // 1080×3000×2 = 6,480,000 bytes in RGB_565. A zero width or total height makes
        // createBitmap throw IllegalArgumentException.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), height,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The fill comes first, so transparent parts of the layout get this color; RGB_565 has no
        // alpha channel.
        canvas.drawColor(Color.parseColor("#C1ECF2"));
        // draw renders the children at full size, including parts scrolled out of view.
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Re-encodes until the JPEG is at most 100 KB by integer division: 103,423 bytes counts as 100
     * and passes, 103,424 counts as 101 and does not. Quality falls by 10 per pass; if quality 0
     * is still too large, the quality 0 result is returned.
     */
    public Bitmap compressBitmap(Bitmap paramBitmap) {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        paramBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
        int i = 100;
        while (true) {
            if (localByteArrayOutputStream.toByteArray().length / 1024 <= 100 || i <= 0)
                return BitmapFactory.decodeStream(
                        new ByteArrayInputStream(
                                localByteArrayOutputStream.toByteArray()), null, null);
            // reset empties the buffer so the next compress replaces the old encoding instead of
            // appending to it; without it the size check would measure both encodings together.
            localByteArrayOutputStream.reset();
            // Quality steps through 100, 90, …, 0, so there are at most 11 encodings.
            i -= 10;
            paramBitmap.compress(Bitmap.CompressFormat.JPEG, i, localByteArrayOutputStream);
        }
    }

    @Override
    protected String setTitle() {
        return "签购单";
    }
}
