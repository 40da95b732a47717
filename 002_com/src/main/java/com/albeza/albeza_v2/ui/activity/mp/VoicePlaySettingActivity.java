/*
 * Shows a settings screen for voice announcements: two rows report the notification and launcher
 * settings and open their system pages, and an embedded web page, chosen by device type and brand
 * codes, shows guidance. initView hides the launcher row on two manufacturers, builds the page
 * address from the codes, and registers the script bridge before loading the page. onResume
 * refreshes the notification status each time the screen comes back. A page that calls the bridge
 * with a JSON payload holding a url opens that url in a rich-text web screen.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.util.LauncherUtils;
import com.albeza.albeza_v2.util.MerchantUtil;
import com.albeza.albeza_v2.util.NotificationUtils;
import com.albeza.albeza_v2.ui.view.OriginalWebView;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :语音播报强力设置
 */
@Route(path = "/mp/VoicePlaySettingActivity")
public class VoicePlaySettingActivity extends BaseMvpActivity {


    @BindView(R.id.tv_notice_status)
    TextView tvNoticeStatus;
    @BindView(R.id.tv_lancher_status)
    TextView tvLancherStatus;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_lancher_title)
    TextView tvLancherTitle;
    @BindView(R.id.owv_home_settting)
    OriginalWebView owvHomeSettting;
    @BindView(R.id.rl_lancher)
    RelativeLayout rlLancher;
    private String placeholder = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_voiceplay_setting;
    }

    @Override
    protected String setTitle() {
        return "语音播报强力设置";
    }

    @Override
    protected void initView() {
        String brand = android.os.Build.MANUFACTURER;
        // One manufacturer is matched by exact case and the other ignoring case; on either, the
        // launcher row is removed and takes no layout space.
        if (brand.equals("OPPO")||brand.equalsIgnoreCase("oneplus")) {
            rlLancher.setVisibility(View.GONE);
        }

        String type = MerchantUtil.getDeviceTypeCode();
        String mSolutionType = MerchantUtil.getDeviceBrandCode();
        Logger.d((Object) ("============type:" + type));
        Logger.d((Object) ("============mSolutionType:" + mSolutionType));

        tvNoticeTitle.getPaint().setFakeBoldText(true);
        tvLancherTitle.getPaint().setFakeBoldText(true);

        // The launcher status always shows the prompt text, because no check of the launcher
        // setting is made here, unlike the notification row.
        tvLancherStatus.setText("去开启");

        // For example, type "A" and solution "B" give the query ?type=A&solution=B; the codes are
        // appended without URL encoding.
        String setPlayUrl = "https://static.example/android-swiper/index.html?type=" + type + "&solution=" + mSolutionType;
        Logger.d((Object) ("============setPlayUrl:" + setPlayUrl));
        // The bridge and JavaScript must be in place before loadUrl, so that the first page load
        // can already call them.
        setupWebView();
        owvHomeSettting.loadUrl(setPlayUrl);


    }

    @Override
    protected void initData() {

    }


    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs in onResume rather than initView, so the label updates after the user
        // returns from the notification settings screen.
        boolean isYxNotice = NotificationUtils.isNotificationEnabled(this);
        Logger.d((Object) ("============isYxNotice:" + isYxNotice));
        if (isYxNotice) {
            tvNoticeStatus.setText("已开启");
        } else {

            tvNoticeStatus.setText("去开启");
        }
    }

    @OnClick({R.id.rl_lancher, R.id.rl_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_lancher:
                LauncherUtils.openLauncherSettings(VoicePlaySettingActivity.this);
                break;
            case R.id.rl_notice:
                NotificationUtils.openNotificationSettings(VoicePlaySettingActivity.this);
                break;
        }
    }

    /**
     * Page scripts reach this object under the name given in setupWebView; WebView calls its
     * methods on a background thread, not the UI thread.
     */
    public final class JsBridge {
        /* @JavascriptInterface不能省略*/
        @JavascriptInterface
        public void xlkcWebView(String response) {
            Logger.d((Object) "==============xlkcWebView");
            Logger.d((Object) ("==============xlkcWebView:response:" + response));
            // Null or empty payloads, payloads with no url, and malformed JSON (whose stack trace
            // is printed) all stop here, so no screen opens.
            if (TextUtils.isEmpty(response)) return;
            try {
                JSONObject jsonObject = new JSONObject(response);
                String url = jsonObject.optString("url");
                if (TextUtils.isEmpty(url)) return;

                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("canps_query", url);
                bundle.putString("intent_flag", "canps_query");
                goActivity("/config/path/WebViewRichTxtAct", bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void setupWebView() {
        //添加js调用,为js添加交互
        owvHomeSettting.addJavascriptInterface(new JsBridge(), "xlkc");
        owvHomeSettting.getSettings().setJavaScriptEnabled(true);
    }
}
