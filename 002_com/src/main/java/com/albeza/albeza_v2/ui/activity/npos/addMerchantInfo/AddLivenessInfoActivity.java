/*
 * Takes the merchant's live photo with the camera in liveness mode, uploads it and records its
 * server file name as photo16 in the merInfo map handed over by the form step. The next button
 * goes on only once photo16 is set, opening the signing screen with this bundle, which now holds
 * merInfo and goEntitySignType "0". A new shot replaces an earlier one: its upload overwrites
 * photo16 and the preview.
 */
package com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.albeza_v2.bean.UploadImgInfo;
import com.albeza.albeza_v2.presenter.upload.FeedbackView;
import com.albeza.albeza_v2.presenter.upload.ImageUploadPresenter;
import com.albeza.albeza_v2.ui.activity.ABPhotoActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.rmondjone.camera.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入驻开始活体: the merchant's live photo (item 16) is taken with the liveness camera and uploaded,
 * then the e-signature (AddEntitySignActivity, type "0") follows with the collected data.
 */
@Route(path = "/npos/addMerchantInfo/AddLivenessInfoActivity")
@RequiresPresenter(ImageUploadPresenter.class)
public class AddLivenessInfoActivity extends ABPhotoActivity implements FeedbackView {

    /**
     * Item id of the live photo, used as the file name, the camera image type and the brId, and
     * forming the key photo16.
     */
    private static final int LIVENESS_ID = 16;

    @InjectPresenter
    ImageUploadPresenter uploadPresenter;

    private ImageView ivLiveness;
    private HashMap<String, String> merInfo;
    /**
     * Path of the latest shot; the preview decodes it once the server accepts the upload.
     */
    private String livenessPath;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_liveness_info;
    }

    @Override
    protected String setTitle() {
        return "活体认证";
    }

    @Override
    protected void initView() {
        ivLiveness = findViewById(R.id.iv_liveness);
        merInfo = (HashMap<String, String>) bundle.getSerializable("merInfo");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.btn_take_liveness).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFileName(String.valueOf(LIVENESS_ID));
                // The id passed here comes back as imageType in onImageCompressed.
                openCamera(true, LIVENESS_ID, CameraActivity.LayerType.LIVENESS, CAMERA_TYPE_ALTERNATE);
            }
        });
        findViewById(R.id.btn_liveness_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // photo16 is written only after a successful upload, so it is the sole sign that
                // the step is done.
                if (TextUtils.isEmpty(merInfo.get("photo16"))) {
                    showError("请先拍摄活体照片");
                    return;
                }
                bundle.putString("goEntitySignType", "0");
                bundle.putSerializable("merInfo", merInfo);
                goActivity("/npos/addMerchantInfo/AddEntitySignActivity", bundle);
            }
        });
    }

    @Override
    protected String getFolderName() {
        return "jhmf";
    }

    @Override
    protected void onImageCompressed(File imageFile, Bitmap bitmap, int imageType) {
        livenessPath = imageFile.getAbsolutePath();
        List<String> paths = new ArrayList<>();
        paths.add(livenessPath);
        Map<String, String> params = new HashMap<>();
        params.put("filePath", livenessPath);
        // brId is the imageType given to openCamera, 16 here.
        params.put("brId", String.valueOf(imageType));
        uploadPresenter.uploadImages(paths, params);
    }

    @Override
    public void onImageUploaded(UploadImgInfo info) {
        if (info.getHeader().getSucceed()) {
            merInfo.put("photo16", info.getBody().getFileName());
            // The preview appears only after the server accepts the photo.
            ivLiveness.setImageBitmap(BitmapFactory.decodeFile(livenessPath));
        } else {
            showError(info.getHeader().getErrMsg());
        }
    }
}
