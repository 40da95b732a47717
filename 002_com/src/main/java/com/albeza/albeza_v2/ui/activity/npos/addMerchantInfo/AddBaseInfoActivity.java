/*
 * Collects the merchant's photos and form fields and, once every photo and field is present and
 * the merchant name passes the server check, hands them on as one string map. Replies arrive later
 * through the view callbacks, so state is kept between each request and its reply. currentItemId
 * and currentFilePath name the pending upload. ocrChannelCode and riskAreas come from the two
 * requests made in initData. cnapsNo and cnapsAccountNo come from the bank-area lookup. The
 * settlement card number drives two later steps: its check fills the bank name, and the bank-area
 * pick sends it with the CNAPS lookup, so changing the number after that lookup clears the bank
 * area and cnapsNo.
 */
package com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.albeza.common.lib.bean.Cityinfo;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2.adapter.item.PhotoGridAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.AddressByLocationInfo;
import com.albeza.albeza_v2.bean.AutoMbpChannelInfo;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.CheckMerchantNameInfo;
import com.albeza.albeza_v2.bean.CheckSettleAccountNoInfo;
import com.albeza.albeza_v2.bean.ListNposAddressInfo;
import com.albeza.albeza_v2.bean.PhotoInfo;
import com.albeza.albeza_v2.bean.RequireItemInfo;
import com.albeza.albeza_v2.bean.UploadImgInfo;
import com.albeza.albeza_v2.mvp.collection.BankCnapPresenter;
import com.albeza.albeza_v2.mvp.collection.BankCnapView;
import com.albeza.albeza_v2.mvp.collection.CertificatePresenter;
import com.albeza.albeza_v2.mvp.merchant.AutoChannelView;
import com.albeza.albeza_v2.mvp.product.MerchantFormPresenter;
import com.albeza.albeza_v2.mvp.product.MerchantFormView;
import com.albeza.albeza_v2.mvp.settle.CheckAccountPresenter;
import com.albeza.albeza_v2.mvp.settle.SettleAccountView;
import com.albeza.albeza_v2.presenter.upload.FeedbackView;
import com.albeza.albeza_v2.presenter.upload.ImageUploadPresenter;
import com.albeza.albeza_v2.ui.activity.ABPhotoActivity;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2.util.AddressPicker;
import com.albeza.albeza_v2.util.BankInfoParser;
import com.albeza.albeza_v2.util.RegionUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.view.LabelEditText;
import com.rmondjone.camera.CameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入驻添加资料: the merchant data form after a POS is bound (QueryProductActivity). The required photos
 * (ariList, less the live photo and the signature of the later steps) are uploaded with OCR, which
 * fills the name, ID and card numbers; the card number gives the bank, the bank area its CNAPS
 * number; the business area is picked or found from the location and must not be a risk area; the
 * merchant name is checked. Then the live photo step follows with the collected data ("merInfo").
 */
@Route(path = "/npos/addMerchantInfo/AddBaseInfoActivity")
@RequiresPresenter(value = {ImageUploadPresenter.class, CertificatePresenter.class, CheckAccountPresenter.class,
        BankCnapPresenter.class, MerchantFormPresenter.class})
public class AddBaseInfoActivity extends ABPhotoActivity implements FeedbackView, AutoChannelView, SettleAccountView,
        BankCnapView, MerchantFormView {

    // Request code of the photo screen opened from the grid; onActivityResult uploads only results
    // that carry this code.
    private static final int PHOTO_REQUEST_CODE = 600;

    // None of these views is assigned in this class, yet initView and the listeners read them, so
    // they must already be bound to the layout's views by then.
    TextView ivBack;
    TextView tvTitle;
    TextView tvRightCenterTitle;
    TextView tvRightTitle;
    Toolbar toolbar;
    ScrollGridView sgvIncomeMerchcaIntoPhotos;
    LabelEditText letStep2CompanypersonalName;
    ImageView ivIncomeMerchantNameScan;
    RelativeLayout rlStep1CompanypersonalName;
    LabelEditText letStep1IdcardNo;
    ImageView ivIncomeMerchantNameIdcardno;
    RelativeLayout rlStep1IdcardNo;
    LabelEditText letStep1SettleNo;
    ImageView ivIncomeMerchantNameSettleNo;
    RelativeLayout rlStep1SettleNo;
    LabelEditText letStep2BankName;
    ImageView ivStep2BankName;
    RelativeLayout rlStep2BankName;
    LabelEditText letStep1Mobileno;
    RelativeLayout rlStep1Mobileno;
    LabelEditText letStep2Area;
    ImageView ivStep2Area;
    RelativeLayout rlStep2BankArea;
    LabelEditText letStep1Merchantname;
    RelativeLayout rlStep1Merchantname;
    LabelEditText letStep1IncomeMerchantArea;
    ImageView ivStep2IncomeMerchantArea;
    RelativeLayout rlStep1IncomeMerchantArea;
    LabelEditText letStep1Detail;
    RelativeLayout rlStep1Detail;
    CustomButton btnStep1IncomeNextStep;

    // Uploads the photos; the result comes back in onImageUploaded.
    @InjectPresenter
    ImageUploadPresenter uploadPresenter;
    // Asked once in initData; showMbpChannelInfo takes its reply and sets the OCR channel code.
    @InjectPresenter
    CertificatePresenter channelPresenter;
    // Checks the card number; onSettleAccountChecked takes the reply, whose body is the bank name.
    @InjectPresenter
    CheckAccountPresenter settleAccountPresenter;
    // Looks up the bank and CNAPS number for the bank area and card; showBankAndCnap takes the
    // reply.
    @InjectPresenter
    BankCnapPresenter bankCnapPresenter;
    // Serves the risk-area list, the address of a location and the merchant-name check, answered
    // by showRiskAreas, showAddressByLocation and onMerchantNameChecked.
    @InjectPresenter
    MerchantFormPresenter formPresenter;

    // One entry per required photo, built in initView; checkInputs needs a server file name on
    // each, and onMerchantNameChecked sends each one as photo plus its item id.
    private List<PhotoInfo.Body> photos = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;
    // Item id of the pending upload; onImageUploaded uses it to pick the grid entry and the OCR
    // fields, so it must still hold the id the upload started with.
    private int currentItemId;
    // Local path of the pending upload, stored into the matching grid entry when the upload
    // succeeds.
    private String currentFilePath;
    // Empty until showMbpChannelInfo succeeds; an upload of item 9 or 11 made before then sends an
    // empty OCR channel code.
    private String ocrChannelCode = "";
    // CNAPS number from the last bank-area lookup; it is emptied when the lookup finds none or
    // when the card number changes.
    private String cnapsNo = "";
    // Filled by showRiskAreas; until then no area is refused.
    private List<Cityinfo> riskAreas = new ArrayList<>();
    // Built on first use and kept for later picks.
    private AddressPicker areaPicker;
    private LocationClient locationClient;
    // Card number, without spaces, that the last CNAPS lookup was made for; onSettleAccountChecked
    // compares the current number against it.
    private String cnapsAccountNo = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_add_base_info;
    }

    @Override
    protected String setTitle() {
        return "商户资料";
    }

    @Override
    protected void initView() {
        // ariList comes from the caller's bundle; without it the grid stays empty and checkInputs
        // has no photos to require.
        List<RequireItemInfo.BodyBean.ItemBean> ariList = (List<RequireItemInfo.BodyBean.ItemBean>) bundle.getSerializable("ariList");
        if (ariList != null) {
            for (RequireItemInfo.BodyBean.ItemBean item : ariList) {
                // the live photo and the signature are taken in the next steps
                if (!"16".equals(item.getMri_id()) && !"31".equals(item.getMri_id())) {
                    PhotoInfo.Body photo = new PhotoInfo.Body();
                    // mri_id must be a decimal integer here; a non-numeric id throws
                    // NumberFormatException and stops initView.
                    photo.setItem_id(Integer.parseInt(item.getMri_id()));
                    photo.setItem_name(item.getItem_name());
                    photo.setExampleGridImg_id(R.mipmap.photo_loading);
                    photos.add(photo);
                }
            }
        }
        photoAdapter = new PhotoGridAdapter(this);
        sgvIncomeMerchcaIntoPhotos.setAdapter(photoAdapter);
        photoAdapter.setList(photos);
        photoAdapter.setClickListener(new PhotoGridAdapter.PhotoActionListener() {
            @Override
            public void onPhotoQuestClick(PhotoInfo.Body bean, int position) {
                // Tapping an entry's help icon does the same as tapping add.
                onAddClick(bean, position);
            }

            @Override
            public void onAddClick(PhotoInfo.Body bean, int position) {
                currentItemId = bean.getItem_id();
                // The entry and its position travel to ShowCardImgActivity in the shared bundle;
                // the chosen file comes back through onActivityResult with PHOTO_REQUEST_CODE.
                bundle.putSerializable("income_choose_photoinfo", bean);
                bundle.putInt("key_choose_position", position);
                goActivityForResult("/npos/addMerchantInfo/ShowCardImgActivity", bundle, PHOTO_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void initData() {
        // The replies fill ocrChannelCode and riskAreas, which later uploads and area checks read.
        channelPresenter.reqMbpChannelInfo(new HashMap<String, Object>());
        formPresenter.loadRiskAreas();
    }

    @Override
    protected void eventOnClick() {
        // The card number is checked when its field loses focus with text in it, so the bank name
        // follows the number without a tap.
        letStep1SettleNo.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(letStep1SettleNo.getEditContent())) {
                    checkSettleAccountNo();
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both scan icons photograph the ID card front as item 9; the upload reply then fills
            // the name and ID number from OCR.
            case R.id.iv_income_merchant_name_scan:
            case R.id.iv_income_merchant_name_idcardno:
                currentItemId = 9;
                setFileName("9");
                openCamera(true, 9, CameraActivity.LayerType.IDCARD_POSITIVE);
                break;
            case R.id.iv_income_merchant_name_settle_no:
                // The card icon photographs the bank card as item 11, from which OCR can fill the
                // card number.
                currentItemId = 11;
                setFileName("11");
                openCamera(true, 11, CameraActivity.LayerType.BANK_CARD);
                break;
            case R.id.iv_step2_bank_name:
                // The bank-name icon runs the card check again, which rewrites the bank name.
                checkSettleAccountNo();
                break;
            case R.id.iv_step2_area:
                chooseArea(letStep2Area);
                break;
            case R.id.let_step1_income_merchant_area:
                chooseArea(letStep1IncomeMerchantArea);
                break;
            case R.id.iv_step2_income_merchant_area:
                // Fills the business area from the device position instead of the picker.
                startLocating();
                break;
            case R.id.btn_step1_income_next_step:
                // Only a complete form reaches the name check; the move to the next step waits for
                // its reply in onMerchantNameChecked.
                if (checkInputs()) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("merchantName", letStep1Merchantname.getEditContent().trim());
                    formPresenter.checkMerchantName(params);
                }
                break;
            default:
                break;
        }
    }

    /** Every photo uploaded and every field filled, in the order they show; the first gap is named. */
    private boolean checkInputs() {
        for (PhotoInfo.Body photo : photos) {
            if (TextUtils.isEmpty(photo.getService_pic_name())) {
                showError("请上传" + photo.getItem_name());
                return false;
            }
        }
        LabelEditText[] fields = {letStep2CompanypersonalName, letStep1IdcardNo, letStep1SettleNo, letStep2BankName,
                letStep1Mobileno, letStep2Area, letStep1Merchantname, letStep1IncomeMerchantArea, letStep1Detail};
        for (LabelEditText field : fields) {
            // Values are trimmed, so spaces alone count as empty; the field's hint text serves as
            // the error message.
            if (TextUtils.isEmpty(field.getEditContent().trim())) {
                showError(field.getEditText().getHint().toString());
                return false;
            }
        }
        return true;
    }

    private void checkSettleAccountNo() {
        Map<String, Object> params = new HashMap<>();
        // The number goes through RegionUtils.removeSpaces, the same form stored in cnapsAccountNo
        // and sent in merInfo, so the comparison in onSettleAccountChecked matches like with like.
        params.put("settleAccountNo", RegionUtils.removeSpaces(letStep1SettleNo.getEditContent()));
        settleAccountPresenter.checkSettleAccountNo(params);
    }

    /** Picks a region into the field; the bank area then looks up the CNAPS number, the business area is checked against the risk areas. */
    private void chooseArea(final LabelEditText field) {
        // One picker serves both area fields; the listener given to show decides which field
        // receives the pick.
        if (areaPicker == null) {
            areaPicker = AddressPicker.with(this).setCancelable(false).build();
        }
        areaPicker.show(new AddressPicker.AddressPickerListener() {
            @Override
            public void onSelected(String region, Cityinfo province, Cityinfo city, Cityinfo district) {
                // Only the business area is checked against the risk list, matching by district
                // id; a refused district leaves the field unchanged.
                if (field == letStep1IncomeMerchantArea && isRiskArea(district)) {
                    showError(district.getCity_name() + "暂不支持商户入驻");
                    return;
                }
                field.setEditContent(region);
                if (field == letStep2Area) {
                    Map<String, Object> params = new HashMap<>();
                    // The city name is sent without the character 市, together with the card
                    // number; that number is recorded so a later card change can void this lookup.
                    params.put("cityName", city.getCity_name().replace("市", ""));
                    cnapsAccountNo = RegionUtils.removeSpaces(letStep1SettleNo.getEditContent());
                    params.put("account_no", cnapsAccountNo);
                    bankCnapPresenter.reqBankAndCnap(params);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    showError(errorMsg);
                }
            }
        });
    }

    // Compares district ids; with riskAreas still empty it returns false.
    private boolean isRiskArea(Cityinfo district) {
        for (Cityinfo area : riskAreas) {
            if (TextUtils.equals(area.getId(), district.getId())) {
                return true;
            }
        }
        return false;
    }

    /** Baidu location, then the business area of that place. */
    private void startLocating() {
        // The privacy consent flag is set before the client is created, which the Baidu location
        // SDK needs before it will locate.
        LocationClient.setAgreePrivacy(true);
        // A previous client is stopped first, so repeated taps do not leave several clients
        // running.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stops after the first report, so each tap gives one location.
                locationClient.stop();
                int type = location.getLocType();
                // Only GPS, network and offline fixes count; any other type is treated as a
                // failure and the user is told to pick the area instead.
                if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                        && type != BDLocation.TypeOffLineLocation) {
                    showError("定位失败，请选择经营地区");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("latitude", String.valueOf(location.getLatitude()));
                params.put("longitude", String.valueOf(location.getLongitude()));
                formPresenter.queryAddressByLocation(params);
            }
        });
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stops a client that is still waiting for a fix when the screen closes.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is uploaded, under the item id saved when the grid entry was
        // tapped.
        if (requestCode == PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            uploadPhoto(data.getStringExtra("income_chooseimage_filepath_key"), currentItemId);
        }
    }

    @Override
    protected void onImageCompressed(File imageFile, Bitmap bitmap, int imageType) {
        // Camera shots come back with the item id given to openCamera as imageType, 9 or 11 from
        // this screen.
        uploadPhoto(imageFile.getAbsolutePath(), imageType);
    }

    @Override
    protected String getFolderName() {
        return "jhmf";
    }

    private void uploadPhoto(String path, int itemId) {
        // Id and path are recorded first because the reply carries neither and onImageUploaded
        // relies on them.
        currentItemId = itemId;
        currentFilePath = path;
        List<String> paths = new ArrayList<>();
        paths.add(path);
        Map<String, String> params = new HashMap<>();
        // the ID card front and the bank card are read by OCR
        if (itemId == 9 || itemId == 11) {
            params.put("ocrChannelCode", ocrChannelCode);
        }
        params.put("filePath", path);
        params.put("brId", String.valueOf(itemId));
        uploadPresenter.uploadImages(paths, params);
    }

    @Override
    public void onImageUploaded(UploadImgInfo info) {
        // On failure the grid and the fields stay as they were.
        if (!info.getHeader().getSucceed()) {
            showError(info.getHeader().getErrMsg());
            return;
        }
        UploadImgInfo.BodyBean body = info.getBody();
        // Every entry with this item id gets the server file name, which checkInputs and the final
        // map read.
        for (PhotoInfo.Body photo : photos) {
            if (photo.getItem_id() == currentItemId) {
                photo.setFilaPath(currentFilePath);
                photo.setService_pic_name(body.getFileName());
            }
        }
        photoAdapter.notifyDataSetChanged();
        // what OCR read fills only the fields left empty
        if (currentItemId == 9) {
            fillIfEmpty(letStep2CompanypersonalName, body.getName());
            fillIfEmpty(letStep1IdcardNo, body.getIdCardNo());
        } else if (currentItemId == 11 && TextUtils.isEmpty(letStep1SettleNo.getEditContent())
                && !TextUtils.isEmpty(body.getAccountNo())) {
            // Setting the text in code moves no focus, so the focus listener does not fire and the
            // card check is started here instead.
            letStep1SettleNo.setEditContent(body.getAccountNo());
            checkSettleAccountNo();
        }
    }

    private static void fillIfEmpty(LabelEditText field, String value) {
        // Leaves text already typed alone and never writes an empty OCR value.
        if (TextUtils.isEmpty(field.getEditContent()) && !TextUtils.isEmpty(value)) {
            field.setEditContent(value);
        }
    }

    @Override
    public void showMbpChannelInfo(AutoMbpChannelInfo info) {
        // A failed reply or one without a body keeps the previous code, which starts empty.
        if (info.getHeader().getSucceed() && info.getBody() != null) {
            ocrChannelCode = info.getBody().getOcr();
        }
    }

    @Override
    public void onSettleAccountChecked(CheckSettleAccountNoInfo info) {
        if (info.getHeader().getSucceed()) {
            letStep2BankName.setEditContent(info.getBody());
            // If the number differs from the one the CNAPS lookup used, that lookup no longer
            // applies, so cnapsNo and the bank area are cleared and the user must pick the area
            // again; for example, a lookup made for 1111 followed by a change to 2222 empties
            // both, while an unchanged number keeps them.
            if (!TextUtils.equals(cnapsAccountNo, RegionUtils.removeSpaces(letStep1SettleNo.getEditContent()))) {
                cnapsNo = "";
                letStep2Area.setEditContent("");
            }
        } else {
            showError(info.getHeader().getErrMsg());
        }
    }

    @Override
    public void showBankAndCnap(BankAndCnapInfo info) {
        // A failed reply, or a null from BankInfoParser.parse, gives no bank, and cnapsNo then
        // ends empty.
        BankAndCnapInfo.BodyBean bank = info.getHeader().getSucceed() ? BankInfoParser.parse(info.getBody()) : null;
        cnapsNo = bank != null ? bank.getCnaps_no() : "";
        // Without a CNAPS number the bank area is cleared, so checkInputs holds the user until a
        // new area is picked; the message tells a failed request apart from an empty result.
        if (TextUtils.isEmpty(cnapsNo)) {
            letStep2Area.setEditContent("");
            showError(info.getHeader().getSucceed() ? "未查询到联行号" : info.getHeader().getErrMsg());
        }
    }

    @Override
    public void showRiskAreas(ListNposAddressInfo info) {
        if (info.getHeader().getSucceed() && info.getBody() != null) {
            // A failed reply keeps the previous list.
            riskAreas = info.getBody();
        }
    }

    @Override
    public void showAddressByLocation(AddressByLocationInfo info) {
        if (info.getHeader().getSucceed()) {
            // The reply names the district only, so the risk areas are matched by name here.
            for (Cityinfo area : riskAreas) {
                if (TextUtils.equals(area.getCity_name(), info.getBody().getDistrict())) {
                    showError(area.getCity_name() + "暂不支持商户入驻");
                    return;
                }
            }
            // Only a district not found in riskAreas reaches here, and the field takes the reply's
            // region text.
            letStep1IncomeMerchantArea.setEditContent(info.getBody().getRegion());
        } else {
            showError(info.getHeader().getErrMsg());
        }
    }

    @Override
    public void onMerchantNameChecked(CheckMerchantNameInfo info) {
        // A refused name keeps the user on this screen with the server's message.
        if (!info.getHeader().getSucceed()) {
            showError(info.getHeader().getErrMsg());
            return;
        }
        // Keys read by the later steps: the caller's bundle ids, the user id from the stored user
        // data, the trimmed fields, the card number without spaces, cnapsNo, and one
        // photo-plus-item-id entry per grid photo, for example photo9 for item 9.
        HashMap<String, String> merInfo = new HashMap<>();
        merInfo.put("agentNo", bundle.getString("agentNo"));
        merInfo.put("bpId", bundle.getString("bpId"));
        merInfo.put("parentNode", bundle.getString("parentNode"));
        merInfo.put("sn", bundle.getString("sn"));
        merInfo.put("userId", NposUserData.getUserDataInSP().getUser_id());
        merInfo.put("name", letStep2CompanypersonalName.getEditContent().trim());
        merInfo.put("idCardNo", letStep1IdcardNo.getEditContent().trim());
        merInfo.put("settleAccountNo", RegionUtils.removeSpaces(letStep1SettleNo.getEditContent()));
        merInfo.put("bankName", letStep2BankName.getEditContent().trim());
        merInfo.put("cnapsNo", cnapsNo);
        merInfo.put("bankMobile", letStep1Mobileno.getEditContent().trim());
        merInfo.put("bankArea", letStep2Area.getEditContent().trim());
        merInfo.put("merchantName", letStep1Merchantname.getEditContent().trim());
        merInfo.put("merchantArea", letStep1IncomeMerchantArea.getEditContent().trim());
        merInfo.put("address", letStep1Detail.getEditContent().trim());
        for (PhotoInfo.Body photo : photos) {
            merInfo.put("photo" + photo.getItem_id(), photo.getService_pic_name());
        }
        // A fresh bundle carries only merInfo, so the caller's ids travel inside the map from here
        // on.
        Bundle next = new Bundle();
        next.putSerializable("merInfo", merInfo);
        goActivity("/npos/addMerchantInfo/AddLivenessInfoActivity", next);
    }
}
