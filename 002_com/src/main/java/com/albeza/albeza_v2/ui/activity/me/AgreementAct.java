/*
 * Lists three agreements and opens each in a matching screen. initData queries the paid-service
 * agreement's status with the stored merchant number. The presenter answers through
 * showAgreementStatusUrl, which keeps the signed flag, image URL and date in fields and shows
 * either signed with its date or unsigned on that row. A tap on the row reads these fields; before
 * any answer the flag is still "0", so the tap opens the signing page. The user agreement and the
 * privacy policy open their configured URLs in the rich-text web viewer.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.AgreementGetStatusUrlInfo;
import com.albeza.albeza_v2.presenter.agreementimage.AgreementImagePresenter;
import com.albeza.albeza_v2.presenter.agreementimage.AgreementImageView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.allen.library.SuperTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * My agreements: the paid-service agreement with its signing status and date (reqAgreementGetStatusUrl),
 * and the user agreement and privacy policy. The paid-service agreement opens the signed copy
 * (signature picture and date) when signed, else the agreement page to sign it; the other two open
 * in the web page viewer.
 */
@Route(path = "/me/AgreementAct")
@RequiresPresenter(value = {AgreementImagePresenter.class})
public class AgreementAct extends BaseMvpActivity implements AgreementImageView {

    // Injected for the class named in @RequiresPresenter; initData calls it, so it has to be in
    // place before initData runs.
    @InjectPresenter
    private AgreementImagePresenter agreementPresenter;

    private SuperTextView stvProductAgreement;

    // Only exactly "1" counts as signed, compared with TextUtils.equals, so the default "0", any
    // other value and a null from the server all count as unsigned.
    private String isSignAgreement = "0";
    private String agreementUrl = "";
    private String agreementDate = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_agreement;
    }

    @Override
    protected String setTitle() {
        return getString(R.string.x3_my_agreement);
    }

    @Override
    protected void initView() {
        stvProductAgreement = findViewById(R.id.stv_product_agreement);
    }

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        agreementPresenter.queryAgreementImage(params);
    }

    @Override
    protected void eventOnClick() {
        stvProductAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProductAgreement();
            }
        });
        findViewById(R.id.stv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebPage(getString(R.string.x3_user_agreement), getString(R.string.ServiceAgreementURL));
            }
        });
        findViewById(R.id.stv_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebPage(getString(R.string.x3_privacy_policy), getString(R.string.PrivacyPolicyURL));
            }
        });
    }

    @Override
    public void showAgreementStatusUrl(AgreementGetStatusUrlInfo info) {
        // On a failed header the fields keep their previous values, so both the row text and the
        // tap keep the unsigned defaults.
        if (!info.getHeader().getSucceed()) {
            showError(info.getHeader().getErrMsg());
            return;
        }
        isSignAgreement = info.getBody().getIsSignAgreement();
        agreementUrl = info.getBody().getUrl();
        agreementDate = info.getBody().getDate();
        // Signed with date d shows the signed label, a space and d; any other flag shows the
        // unsigned label and no date.
        if (TextUtils.equals(isSignAgreement, "1")) {
            stvProductAgreement.setRightString(getString(R.string.x3_signed) + " " + agreementDate);
        } else {
            stvProductAgreement.setRightString(getString(R.string.x3_unsigned));
        }
    }

    // The same extras the Mine tab's activation dialog passes for this agreement.
    private void openProductAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.signnature_pay_agreement));
        bundle.putInt("contentType", 1);
        bundle.putString("canps_query", getString(R.string.productURL));
        bundle.putString("intent_flag", "agreement");
        // Signed: the viewer also gets the signature image URL and the date; unsigned: the signing
        // page gets only the four shared extras.
        if (TextUtils.equals(isSignAgreement, "1")) {
            bundle.putString("key_image", agreementUrl);
            bundle.putString("text", agreementDate);
            goActivity("/config/path/WebSignViewActivity", bundle);
        } else {
            goActivity("/config/path/WebAgreementActivity", bundle);
        }
    }

    // Uses the same title and canps_query keys as the paid-service agreement, but intent_flag is
    // canps_query instead of agreement.
    private void openWebPage(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("canps_query", url);
        bundle.putString("intent_flag", "canps_query");
        goActivity("/config/path/WebViewRichTxtAct", bundle);
    }
}
