/*
 * Shows the photo items from the "photo" extra in three grids (ID card, bank card, merchant
 * material) and lets the user replace each item whose status is "2". initView reorders the list by
 * photoTypeOrder and splits it into the three grid lists. A tap records the type id in
 * currentMriId and the grid in photoSource, then opens the signature screen, a camera or a
 * gallery/camera chooser. The resulting file goes to ImageUploadPresenter, and onImageUploaded
 * writes its path back onto the matching item. Submit returns the whole list once every status-"2"
 * item has a path.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2.adapter.record.PhotoGridAdapter2;
import com.albeza.albeza_v2.bean.FialMerComboInfo;
import com.albeza.albeza_v2.bean.PhotoInfo;
import com.albeza.albeza_v2.bean.UploadImgInfo;
import com.albeza.albeza_v2.presenter.upload.ImageUploadPresenter;
import com.albeza.albeza_v2.presenter.upload.FeedbackView;
import com.albeza.albeza_v2.ui.activity.ABPhotoActivity;
import com.albeza.albeza_v2.ui.view.ActionPhotoDialog;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.rmondjone.camera.CameraActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传资料页面(图片修改展示)
 */
@Route(path = "/npos/collectionServer/ServerPhotoActivity")
@RequiresPresenter(ImageUploadPresenter.class)
public class ServerPhotoActivity extends ABPhotoActivity implements CompoundButton.OnCheckedChangeListener, FeedbackView, ActionPhotoDialog.OnSheetPhotoItemClickListener { // 证件资料

    /**
     * The view fields below are filled by ServerPhotoActivity_ViewBinding; cbScanFailed and
     * btnIntoNext are also wired there to onClick through debounced listeners.
     */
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
    @BindView(R.id.sgv_into_photos)
    ScrollGridView sgvIntoPhotos;
    @BindView(R.id.sgv_into_photos_bank)
    ScrollGridView sgvIntoPhotosBank;
    @BindView(R.id.tv_zzzp)
    TextView tvZzzp;
    @BindView(R.id.sgv_into_photos_mer)
    ScrollGridView sgvIntoPhotosMer;
    @BindView(R.id.cb_scan_failed)
    CheckBox cbScanFailed;
    @BindView(R.id.layout_scan_failed)
    LinearLayout layoutScanFailed;
    @BindView(R.id.btn_into_next)
    CustomButton btnIntoNext;
    @BindView(R.id.tv_idcard_title)
    TextView tvIdcardTitle;
    @BindView(R.id.tv_bank_title)
    TextView tvBankTitle;
    // 身份证图片
    private List<FialMerComboInfo.BodyBean.ItemPhotoBean> idcardPhotos;
    // 身份证图片适配器
    private PhotoGridAdapter2 idcardAdapter;
    // 银行卡图片
    private List<FialMerComboInfo.BodyBean.ItemPhotoBean> bankPhotos;
    // 银行卡图片适配器
    private PhotoGridAdapter2 bankAdapter;
    // 商户资料图片
    private List<FialMerComboInfo.BodyBean.ItemPhotoBean> merPhotos;
    // 商户资料图片适配器
    private PhotoGridAdapter2 merAdapter;
    // 所有图片
    private List<FialMerComboInfo.BodyBean.ItemPhotoBean> photoItems;
    /**
     * The three grid lists hold the same item objects as photoItems, so a path set on an item in a
     * grid list also appears in the list returned on submit.
     */
    private FialMerComboInfo.BodyBean.ItemPhotoBean selectedPhoto;

    /**
     * Display order of photo type ids; startPickIntent keeps only items whose id appears here. For
     * example, items with ids [11, 9, 16] become [9, 11, 16], and an item with id "15" is dropped.
     */
    private String[] photoTypeOrder = new String[]{"9", "10", "8", "11", "12", "13", "30", "14", "23", "27", "43", "16", "31"};
    /**
     * Passed to each PhotoGridAdapter2 and compared with "fail" in updateNextButton.
     */
    private String tag = "";
    private AlertDialog alertDialog;
    private AlertDialog.Builder alertBuilder;
    private boolean hasLivenessPhoto = false; // 是否已有活体照片
    private boolean isFailed = false;
    private ActionPhotoDialog photoActionDialog;

    private String pendingPath = "";
    private boolean pendingFlag = false;
    private int selectedIndex = -1;
    private int photoType;

    @InjectPresenter
    ImageUploadPresenter uploadPresenter;
    private String extraText = "";
    private String extraInfo = "";
    private List<String> photoPaths;
    private String autoChannel = "";
    private String bankNo;// OCR识别出的银行卡照片银行卡号
    private String extraCode = "";
    /**
     * Set by the grid item listeners before dispatching a tap and read again in onImageUploaded,
     * so an upload result is applied to the grid that was tapped last.
     */
    private String photoSource = "idcard"; // 图片来源——证件照、银行卡、商户资料
    private String merchantType = "1";
    /**
     * Set when a photo is tapped and again when its file is compressed; onSheetPhotoItemClick,
     * onActivityResult and onImageUploaded all rely on it still holding that photo's type id.
     */
    private int currentMriId; // 当前上传照片id
    private String currentFilePath; // 当前上传照片文件路径
    private String ocrChannel = ""; // OCR识别渠道

    @Override
    protected int getContentView() {
        return R.layout.activity_server_photo;
    }

    @Override
    protected String setTitle() {
        return "证件资料";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A one-element list reused for every upload; uploadPhoto clears it before adding the new
        // path.
        photoPaths = new ArrayList<>(1);
        // The "photo" extra must be present, since startPickIntent iterates over this list
        // straight away.
        photoItems = (ArrayList<FialMerComboInfo.BodyBean.ItemPhotoBean>) bundle.getSerializable("photo");
        autoChannel = bundle.getString("autoChannel", "");
        isFailed = bundle.getBoolean("isFailed", false);
        merchantType = bundle.getString("merchantType", "1");
        tag = bundle.getString("TAG");
        ocrChannel = bundle.getString("ocr");
        idcardAdapter = new PhotoGridAdapter2(mContext, tag);
        bankAdapter = new PhotoGridAdapter2(mContext, tag);
        merAdapter = new PhotoGridAdapter2(mContext, tag);
        sgvIntoPhotos.setAdapter(idcardAdapter);
        sgvIntoPhotosBank.setAdapter(bankAdapter);
        sgvIntoPhotosMer.setAdapter(merAdapter);
        // 按照组件顺序摆放图片
        startPickIntent();
        // 区分开图片分别放至不同的适配器中
        groupPhotosByType();
        // 设置下一步按钮
        updateNextButton();
    }

    @Override
    protected void eventOnClick() {
        sgvIntoPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                photoSource = "idcard";
                dispatchPhotoClick(photoSource, position);
            }
        });
        sgvIntoPhotosBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                photoSource = "bank";
                dispatchPhotoClick(photoSource, position);
            }
        });
        sgvIntoPhotosMer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                photoSource = "merinfo";
                dispatchPhotoClick(photoSource, position);
            }
        });
        // Sets hasLivenessPhoto when any item carries the live-photo type id "16"; the loop stops
        // at the first match.
        for (FialMerComboInfo.BodyBean.ItemPhotoBean bean : photoItems) {
            if ("16".equals(bean.getMri_id())) { // 活体照片
                hasLivenessPhoto = true;
                break;
            }
        }
        cbScanFailed.setOnCheckedChangeListener(this);
    }

    /**
     * 分发照片单击事件
     */
    public void dispatchPhotoClick(String photoSource, int position) {
        // Picks the grid's own list, because each grid position indexes its own list and not
        // photoItems.
        switch (photoSource) {
            case "idcard":
                handlePhotoClick(position, idcardPhotos);
                break;
            case "bank":
                handlePhotoClick(position, bankPhotos);
                break;
            case "merinfo":
                handlePhotoClick(position, merPhotos);
                break;
        }
    }

    /**
     * 处理照片列表的单击
     *
     * @param position
     * @param photos
     */
    private void handlePhotoClick(int position, List<FialMerComboInfo.BodyBean.ItemPhotoBean> photos) {
        // Only items with status "2" react to a tap; taps on any other item do nothing.
        if ("2".equals(photos.get(position).getStatus())) {
            // Parsed to an int, so every mri_id must be numeric; the value later serves as the
            // request code for the camera or picker and as brId in the upload.
            currentMriId = Integer.parseInt(photos.get(position).getMri_id());
            if (TextUtils.equals("31", photos.get(position).getMri_id())) { // 本地传递的电子签名图片
                Bundle bundle = new Bundle();
                bundle.putString("goEntitySignType", "1");
                // Request code 100 brings the signature back in onActivityResult, which uploads it
                // under currentMriId, still 31.
                goActivityForResult("/npos/addMerchantInfo/AddEntitySignActivity", bundle, 100);
            } else if (TextUtils.equals(photos.get(position).getPhoto(), "1")) { // 照相上传
                String mriId = photos.get(position).getMri_id();
                setFileName(photos.get(position).getMri_id());
                if (TextUtils.equals("9", mriId)) { // 身份证正面选择相机时使用全面屏拍照(OCR识别)
                    openCamera(true, Integer.parseInt(mriId), CameraActivity.LayerType.IDCARD_POSITIVE);
                } else if (TextUtils.equals("10", mriId)) { // 身份证反面选择相机时使用全面屏拍照
                    openCamera(true, Integer.parseInt(mriId), CameraActivity.LayerType.IDCARD_NEGATIVE);
                } else if (TextUtils.equals("11", mriId)) { // 银行卡正面选择相机时使用全面屏拍照(OCR识别)
                    openCamera(true, Integer.parseInt(mriId), CameraActivity.LayerType.BANK_CARD);
                } else if (TextUtils.equals("16", mriId)) { // 活体照片-现场照片
                    openCamera(true, Integer.parseInt(mriId), CameraActivity.LayerType.LIVENESS, CAMERA_TYPE_ALTERNATE);
                } else {
                    captureImage(true, Integer.parseInt(mriId));
                }
            } else { // 相册上传/相机拍照
                // The chooser dialog is built once and reused; its choice arrives in
                // onSheetPhotoItemClick, which reads currentMriId set above.
                if (photoActionDialog == null) {
                    photoActionDialog = new ActionPhotoDialog(this).builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true);
                    photoActionDialog.setOnSheetPhotoItemClickListener(this);
                }
                photoActionDialog.show();
            }
        }
    }

    @Override
    protected String getFolderName() {
        // Folder name that the base photo activity is given for its image files.
        return "jhmf";
    }

    @Override
    protected void onImageCompressed(File realFile, Bitmap croppedBmap, int requestCode) {
        // The request code is the type id passed as the second argument when the camera or picker
        // was started, so it identifies which item the file belongs to.
        currentMriId = requestCode;
        currentFilePath = realFile.getAbsolutePath();
        uploadPhoto(realFile.getAbsolutePath(), requestCode);
    }

    private void uploadPhoto(String realFile, int requestCode) {
        photoPaths.clear();
        photoPaths.add(realFile);
        Map<String, String> params = new HashMap<>();
        // Only the ID-card front (9) and the bank card (11) send the OCR channel code from the
        // "ocr" extra.
        if (requestCode == Integer.parseInt("9") || requestCode == Integer.parseInt("11")) { // 身份证或者银行卡（增加OCR识别渠道）
            params.put("ocrChannelCode", ocrChannel);
        }
        params.put("filePath", realFile);
        // The type id travels as brId, so with requestCode 11 the map holds ocrChannelCode,
        // filePath and brId "11".
        params.put("brId", requestCode + "");
        uploadPresenter.uploadImages(photoPaths, params);
    }

    /**
     * 图片按顺序显示
     */
    private void startPickIntent() {
        // Loops over type ids first and items second, so the result follows photoTypeOrder; items
        // sharing an id keep their relative order, and each kept item's example photo is set to
        // the loading placeholder.
        List<FialMerComboInfo.BodyBean.ItemPhotoBean> intoPhotos = new ArrayList<>();
        int typeLength = photoTypeOrder.length;
        int photoLength = photoItems.size();
        for (int i = 0; i < typeLength; i++) {
            for (int j = 0; j < photoLength; j++) {
                if (photoItems.get(j).getMri_id().equals(photoTypeOrder[i])) {
                    photoItems.get(j).setExample_photo(R.mipmap.photo_loading);
                    intoPhotos.add(photoItems.get(j));
                }
            }
        }
        // Empties the list object read from the bundle before photoItems is pointed at the new
        // ordered list.
        photoItems.clear();
        photoItems = intoPhotos;
    }

    /**
     * 将图片按照类型放至不同集合中
     */
    private void groupPhotosByType() {
        idcardPhotos = new ArrayList<>();
        bankPhotos = new ArrayList<>();
        merPhotos = new ArrayList<>();
        new PhotoInfo();
        int typeLength = photoTypeOrder.length;
        int photoLength = photoItems.size();
        // Only the first min(item count, 13) ordered items are grouped; with 3 items the loop runs
        // 3 times.
        int cycleTime = photoLength > typeLength ? typeLength : photoLength;
        for (int i = 0; i < cycleTime; i++) {
            int type = Integer.parseInt(photoItems.get(i).getMri_id());
            // Ids 9, 10 and 8 go to the ID-card grid, 11 to the bank grid, and 12, 13, 30, 14, 23,
            // 27, 16, 31 and 43 to the merchant grid.
            if (type == Integer.parseInt("9") || type == Integer.parseInt("10") || type == Integer.parseInt("8")) {
                idcardPhotos.add(photoItems.get(i));
            }
            if (type == Integer.parseInt("11")) {
                bankPhotos.add(photoItems.get(i));
            }
            if (type == Integer.parseInt("12") || type == Integer.parseInt("13") || type == Integer.parseInt("30") || type == Integer.parseInt("14")
                     || type == Integer.parseInt("23") || type == Integer.parseInt("27") || type == Integer.parseInt("16") || type == Integer.parseInt("31")|| type == Integer.parseInt("43")) {
                merPhotos.add(photoItems.get(i));
            }
        }
        idcardAdapter.setData(idcardPhotos);
        bankAdapter.setData(bankPhotos);
        merAdapter.setData(merPhotos);
        // A section title is hidden when its grid received no items.
        if (idcardPhotos.size() == 0) {
            tvIdcardTitle.setVisibility(View.GONE);
        }
        if (bankPhotos.size() == 0) {
            tvBankTitle.setVisibility(View.GONE);
        }
        if (merPhotos.size() == 0) {
            tvZzzp.setVisibility(View.GONE);
        }
    }

    private void updateNextButton() {
        // The button starts disabled; it is enabled and shown as soon as an item with status "2"
        // is found.
        btnIntoNext.setEnabled(false);
        if ("fail".equals(tag)) {
            btnIntoNext.setText("提交修改");
        } else {
            btnIntoNext.setText("提交修改");
        }
        // With statuses ["1", "2"], the first pass hides the button and the second enables it,
        // shows it and returns; if no item has status "2", it stays disabled and hidden.
        if (photoItems != null) {
            for (FialMerComboInfo.BodyBean.ItemPhotoBean photoItem : photoItems) {
                if ("2".equals(photoItem.getStatus())) {
                    btnIntoNext.setEnabled(true);
                    btnIntoNext.setBackgroundResource(R.drawable.next_btn_bg_select);
                    btnIntoNext.setVisibility(View.VISIBLE);
                    return;
                }
                btnIntoNext.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_into_next, R.id.cb_scan_failed})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clicks on cb_scan_failed also reach this method, but they fall through to default
            // and do nothing.
            case R.id.btn_into_next:
                if (checkModifiedPhotos()) {
                    Intent intent = new Intent();
                    // Passes back the reordered list, including the paths and server names written
                    // by onImageUploaded.
                    intent.putExtra("photo", (Serializable) photoItems);
                    intent.putExtra("bankNo", bankNo);
                    intent.putExtra("isFailed", isFailed);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查所有的照片是否修改完毕
     *
     * @return
     */
    private boolean checkModifiedPhotos() {
        // Stops at the first status-"2" item whose file path is still empty and shows its name in
        // the error; a null list fails without any message.
        if (photoItems != null) {
            for (FialMerComboInfo.BodyBean.ItemPhotoBean photoItem : photoItems) {
                if ("2".equals(photoItem.getStatus()) && TextUtils.isEmpty(photoItem.getFilaPath())) {
                    showError(photoItem.getItem_name() + "还未修改");
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onImageUploaded(UploadImgInfo result) {
        // On failure only the error message is shown, and no item changes.
        if (result.getHeader().getSucceed()) {
            // The bank card number is taken from the upload response only for type 11, and it is
            // returned with the result on submit.
            if (currentMriId == 11) {
                bankNo = result.getBody().getAccountNo();
            }
            // Searches only the grid named by photoSource for the first item whose id equals
            // currentMriId, then records the local path and the server file name and refreshes
            // that grid.
            if (TextUtils.equals(photoSource, "idcard")) {
                for (int i = 0; i < idcardPhotos.size(); i++) {
                    if (TextUtils.equals(String.valueOf(currentMriId), idcardPhotos.get(i).getMri_id())) {
                        idcardPhotos.get(i).setFilaPath(currentFilePath);
                        idcardPhotos.get(i).setService_picName(result.getBody().getFileName());
                        idcardAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (TextUtils.equals(photoSource, "bank")) {
                for (int i = 0; i < bankPhotos.size(); i++) {
                    if (TextUtils.equals(String.valueOf(currentMriId), bankPhotos.get(i).getMri_id())) {
                        bankPhotos.get(i).setFilaPath(currentFilePath);
                        bankPhotos.get(i).setService_picName(result.getBody().getFileName());
                        bankAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (TextUtils.equals(photoSource, "merinfo")) {
                for (int i = 0; i < merPhotos.size(); i++) {
                    if (TextUtils.equals(String.valueOf(currentMriId), merPhotos.get(i).getMri_id())) {
                        merPhotos.get(i).setFilaPath(currentFilePath);
                        merPhotos.get(i).setService_picName(result.getBody().getFileName());
                        merAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } else {
            showError(result.getHeader().getErrMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the signature screen's result, request code 100 with RESULT_OK, is handled; its
        // "signPicPath" extra is uploaded under the currentMriId saved at tap time.
        if (100 == requestCode && RESULT_OK == resultCode) { // 获取到电子签名
            currentFilePath = data.getStringExtra("signPicPath");
            uploadPhoto(currentFilePath, currentMriId);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    public void onSheetPhotoItemClick(int item) {
        // Item 0 opens the gallery and item 1 a camera; either way, the file name and request code
        // come from currentMriId.
        switch (item) {
            case 0:
                setFileName(String.valueOf(currentMriId));
                pickImage(true, currentMriId);
                break;
            case 1:
                setFileName(String.valueOf(currentMriId));
                // Unlike the direct-camera path in handlePhotoClick, ids 9, 10 and 11 pass
                // CAMERA_TYPE_DEFAULT explicitly here.
                if (TextUtils.equals("9", String.valueOf(currentMriId))) { // 身份证正面选择相机时使用全面屏拍照(OCR识别)
                    openCamera(true, currentMriId, CameraActivity.LayerType.IDCARD_POSITIVE, CAMERA_TYPE_DEFAULT);
                } else if (TextUtils.equals("10", String.valueOf(currentMriId))) { // 身份证反面选择相机时使用全面屏拍照
                    openCamera(true, currentMriId, CameraActivity.LayerType.IDCARD_NEGATIVE, CAMERA_TYPE_DEFAULT);
                } else if (TextUtils.equals("11", String.valueOf(currentMriId))) { // 银行卡正面选择相机时使用全面屏拍照(OCR识别)
                    openCamera(true, currentMriId, CameraActivity.LayerType.BANK_CARD, CAMERA_TYPE_DEFAULT);
                } else if (TextUtils.equals("16", String.valueOf(currentMriId))) { // 活体照片-现场照片
                    openCamera(true, currentMriId, CameraActivity.LayerType.LIVENESS, CAMERA_TYPE_ALTERNATE);
                } else {
                    captureImage(true, currentMriId);
                }
                break;
        }
    }
}
