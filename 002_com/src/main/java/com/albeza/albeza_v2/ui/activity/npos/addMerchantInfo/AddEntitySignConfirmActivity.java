/*
 * Shows the signature drawn in the step before and, on confirm, uploads it, adds its server name
 * to merInfo as photo31 and sends merInfo to create the merchant. On success the returned auth
 * code, merchant number and name are saved in the stored user data, all activities are finished
 * and MainAutoActivity opens with this screen's bundle. The resign button only finishes this
 * screen, going back to the one before.
 */
package com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.MerchantMerInfoAddInfo;
import com.albeza.albeza_v2.bean.UploadImgInfo;
import com.albeza.albeza_v2.mvp.product.MerchantAddPresenter;
import com.albeza.albeza_v2.mvp.product.MerchantAddView;
import com.albeza.albeza_v2.presenter.upload.FeedbackView;
import com.albeza.albeza_v2.presenter.upload.ImageUploadPresenter;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.shop_library.utils.IntentJumpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实体商户资料签约确认: shows the signature, uploads it (item 31) and creates the merchant from the
 * data the onboarding steps collected ("merInfo"). The new merchant becomes the app's merchant and
 * the main screen opens, as when the web onboarding completes.
 */
@Route(path = "/npos/addMerchantInfo/AddEntitySignConfirmActivity")
@RequiresPresenter(value = {ImageUploadPresenter.class, MerchantAddPresenter.class})
public class AddEntitySignConfirmActivity extends BaseMvpActivity implements FeedbackView, MerchantAddView {

    @InjectPresenter
    ImageUploadPresenter uploadPresenter;
    @InjectPresenter
    MerchantAddPresenter merchantAddPresenter;

    // Both come from the bundle in initView; the confirm button and the upload reply need them.
    private String signPicPath;
    private HashMap<String, String> merInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_entity_sign_confirm;
    }

    @Override
    protected String setTitle() {
        return "签约确认";
    }

    @Override
    protected void initView() {
        signPicPath = bundle.getString("signPicPath");
        merInfo = (HashMap<String, String>) bundle.getSerializable("merInfo");
        ((ImageView) findViewById(R.id.iv_sign)).setImageBitmap(BitmapFactory.decodeFile(signPicPath));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        // Both buttons share the private onClick through method references.
        findViewById(R.id.btn_resign).setOnClickListener(this::onClick);
        findViewById(R.id.btn_confirm).setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_resign:
                finish();
                break;
            case R.id.btn_confirm:
                // The signature is uploaded as item 31, with no OCR channel code.
                List<String> paths = new ArrayList<>();
                paths.add(signPicPath);
                Map<String, String> params = new HashMap<>();
                params.put("filePath", signPicPath);
                params.put("brId", "31");
                uploadPresenter.uploadImages(paths, params);
                break;
            default:
                break;
        }
    }

    @Override
    public void onImageUploaded(UploadImgInfo info) {
        if (info.getHeader().getSucceed()) {
            merInfo.put("photo31", info.getBody().getFileName());
            // The map is copied into a HashMap of String to Object for the presenter; merInfo
            // keeps photo31, so confirming again uploads anew and overwrites it.
            merchantAddPresenter.addMerchant(new HashMap<String, Object>(merInfo));
        } else {
            showError(info.getHeader().getErrMsg());
        }
    }

    @Override
    public void onMerchantAdded(MerchantMerInfoAddInfo info) {
        if (info.getHeader().getSucceed()) {
            NposUserData.getUserDataInSP().setAuthCode(info.getBody().getAuthCode());
            NposUserData.getUserDataInSP().setMerchantNo(info.getBody().getMerchantNo());
            // The entity id is set to the merchant number as well.
            NposUserData.getUserDataInSP().setEntity_id(info.getBody().getMerchantNo());
            NposUserData.getUserDataInSP().setMerchantName(info.getBody().getMerchantName());
            // The user data is saved before the screens are finished and the main screen opens.
            NposUserData.getUserDataInSP().saveUserInfo();
            CommonUtils.finishAllActivities();
            IntentJumpUtils.jump(mContext, MainAutoActivity.class, bundle);
        } else {
            showError(info.getHeader().getErrMsg());
        }
    }
}
