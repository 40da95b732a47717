/*
 * Shows a photo screen for one merchant image item and returns the chosen image to the screen that
 * opened it. initView unpacks a PhotoInfo.Body from the launch data and fills in the title, the
 * remark and the large and small example images, and it may hide the album button. A tap on the
 * camera or album button names the output file after the item id and hands off to the
 * ABPhotoActivity capture or pick methods. When the base class calls onImageCompressed, the image
 * is shown, its absolute path and the item id are set as a RESULT_OK result, and the screen
 * closes.
 */
package com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.bean.PhotoInfo;
import com.albeza.albeza_v2.util.FileUtils;
import com.albeza.albeza_v2.ui.activity.ABPhotoActivity;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.utils.LogUtils;
import com.albeza.shop_library.constant.FileConstants;
import com.rmondjone.camera.CameraActivity;

import java.io.File;

@Route(path = "/npos/addMerchantInfo/ShowCardImgActivity")
public class ShowCardImgActivity extends ABPhotoActivity  {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rightCenterTitle)
    TextView tvRightCenterTitle;
    @BindView(R.id.tv_rightTitle)
    TextView tvRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_income_chooseimage_photo)
    TextView tvIncomeChooseimagePhoto;
    @BindView(R.id.icon_income_chooseimage_content)
    ImageView iconIncomeChooseimageContent;
    @BindView(R.id.icon_income_chooseimage_example2)
    ImageView iconIncomeChooseimageExample2;
    @BindView(R.id.tv_income_chooseimage_type)
    TextView tvIncomeChooseimageType;
    @BindView(R.id.tv_item_remark)
    TextView tvItemRemark;
    @BindView(R.id.tv_income_chooseimage_desc_content)
    LinearLayout tvIncomeChooseimageDescContent;
    @BindView(R.id.btn_income_chooseimage_into_camera)
    CustomButton btnIncomeChooseimageIntoCamera;
    @BindView(R.id.btn_income_chooseimage_into_album)
    CustomButton btnIncomeChooseimageIntoAlbum;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    /**
     * Holds the item read from "income_choose_photoinfo". If that is null, initView returns early
     * and every field below keeps its default value.
     */
    private PhotoInfo.Body photoInfo;
    private String itemName;
    private String photo;
    private String remark;
    private String photoAddress;
    private int itemId;
    private String filePath;
    private int exampleBigImgId;
    private int exampleSmallImgId;

    private int choosePosition; //从第几个Item传递过来的

    @Override
    protected String setTitle() {
        return "照片示例";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_showimg;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
    }

    @Override
    protected void initView() {
        // choosePosition is read straight from the launch intent's extras, while the item itself
        // comes from the inherited bundle field.
        choosePosition = getIntent().getExtras().getInt("key_choose_position");
        photoInfo = (PhotoInfo.Body) bundle.getSerializable("income_choose_photoinfo");
        if (photoInfo == null) return;
        itemName = photoInfo.getItem_name();
        photo = photoInfo.getPhoto();
        remark = photoInfo.getRemark();
        LogUtils.d(TAG, "========remarks::" + remark);
        photoAddress = photoInfo.getPhoto_address();
        itemId = photoInfo.getItem_id();
        filePath = photoInfo.getFilaPath();
        exampleBigImgId = photoInfo.getExampleBigImg_id();
        exampleSmallImgId = photoInfo.getExampleSmallImg_id();

        // A photo value of exactly "1" hides and disables the album button, which leaves only the
        // camera. Any other value, including null, keeps both buttons.
        if ("1".equals(photo)) {
            btnIncomeChooseimageIntoAlbum.setVisibility(View.GONE);
            btnIncomeChooseimageIntoAlbum.setEnabled(false);
        }

        // When an item name is present, it replaces the default title from setTitle() and also
        // labels the image type text.
        if (!TextUtils.isEmpty(itemName)) {
            setTitle(itemName);
            tvIncomeChooseimageType.setText(itemName);
        }
        // This must run after filePath and the two example image ids are read above, because it
        // uses them to fill the image views.
        startPickIntent();
        // Images are kept under FileConstants.BASE_DIR in the "albeza" folder. The result of
        // mkdirs is not checked.
        saveDir = new File(FileConstants.BASE_DIR, getFolderName());
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        if (FileUtils.isNotEmpty(remark)) {
            tvItemRemark.setText(remark);
        }
    }

    /**
     * Assigned only when initView gets past the null PhotoInfo check.
     */
    private File saveDir;

    /**
     * 获取App保存图片的目录名
     */
    @Override
    protected String getFolderName() {
        return "albeza";
    }

    @Override
    protected void onImageCompressed(File file, Bitmap bitmap, int itemId) {
        iconIncomeChooseimageContent.setImageURI(Uri.fromFile(file.getAbsoluteFile()));
        Intent data = new Intent();
        data.putExtra("income_chooseimage_filepath_key", file.getAbsolutePath());
        data.putExtra("income_choose_photo_itemid", itemId);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick({R.id.btn_income_chooseimage_into_camera, R.id.btn_income_chooseimage_into_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_income_chooseimage_into_camera:
                // Both buttons name the output file after the item id before starting. For
                // example, item 9 gives the file name "9".
                setFileName(String.valueOf(itemId));
                // Items 9, 10 and 11 open CameraActivity with the IDCARD_POSITIVE, IDCARD_NEGATIVE
                // and BANK_CARD layer types. Any other id uses the plain captureImage path.
                if(itemId == 9){
                    openCamera(true,itemId,CameraActivity.LayerType.IDCARD_POSITIVE, 0);
                }else if(itemId == 10){
                    openCamera(true,itemId,CameraActivity.LayerType.IDCARD_NEGATIVE, 0);
                }else if(itemId == 11){
                    openCamera(true,itemId,CameraActivity.LayerType.BANK_CARD, 0);
                }else {
                    captureImage(true, itemId);
                }

                break;
            case R.id.btn_income_chooseimage_into_album:
                setFileName(String.valueOf(itemId));
                pickImage(true, itemId);
                break;
        }
    }




    /**
     * 设置照片示例,放入的可以是网络图片也可以是本地图片
     */
    private void startPickIntent() {
        // A non-empty filePath is loaded as a local file into the large image view. Otherwise the
        // big example resource id is shown there. The small example is set in both cases.
        if (FileUtils.isNotEmpty(filePath)) {
            iconIncomeChooseimageContent.setImageURI(Uri.fromFile(new File(filePath)));
        } else {
            iconIncomeChooseimageContent.setImageResource(exampleBigImgId);
        }
        iconIncomeChooseimageExample2.setImageResource(exampleSmallImgId);

    }
}
