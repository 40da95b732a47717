/*
 * Shows an agreement page in a WebView and holds back the sign button until the user has scrolled
 * and a five-second countdown has finished. All setup happens in eventOnClick. It reads "title"
 * and "intent_flag" from the bundle, loads webUrl from the base class and installs the web client,
 * the timer and the scroll trigger. Clicking btn_next opens "/me/SignAgeementAct" with
 * intent_flag. Back presses step back through the web history before closing the screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.ui.activity.webview.BaseWebViewAct;
import com.albeza.albeza_v2.ui.view.OriginalWebView;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;

@Route(path = "/config/path/WebAgreementActivity")
public class WebAgreementActivity extends BaseWebViewAct {

	@BindView(R.id.iv_back) TextView ivBack;
	@BindView(R.id.tv_rightTitle) TextView tvRightTitle;
	@BindView(R.id.web_view) OriginalWebView webView;
	@BindView(R.id.btn_next) Button btnNext;

	private String  intentFlag = "";
	private String title = "";

	@Override protected WebView getWebView() {
		return webView;
	}
	/**
	 * Created in eventOnClick and started only by the scroll listener.
	 */
	private CountDownTimer countDownTimer;

	/**
	 * setOnScrollChangeListener on View needs API 23, hence the M requirement. bundle must be
	 * non-null here.
	 */
	@Override @RequiresApi(api = Build.VERSION_CODES.M) protected void eventOnClick() {
		super.eventOnClick();

		title = bundle.getString("title");
		intentFlag = bundle.getString("intent_flag");

		tvRightTitle.setText("关闭");

		// Total time is 5000 ms with a tick every 1000 ms. Integer division drops the fraction, so
		// 3999 ms remaining shows "3S".
		countDownTimer = new CountDownTimer(5*1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				long s = millisUntilFinished / 1000;
				// The timer can still tick after the views are unbound, so a null button is
				// skipped.
				if(btnNext==null){
					return;
				}
				btnNext.setText(getString(R.string.signnature_agreement)+" ("+s+"S)");
			}

			@Override
			public void onFinish() {
				if(btnNext==null){
					return;
				}
				btnNext.setText(getString(R.string.signnature_agreement));
				btnNext.setTextColor(mContext.getResources().getColor(R.color.white));
				// Enabling the button also makes the scroll check below fail, so the timer is not
				// started again.
				btnNext.setEnabled(true);
			}
		};
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.loadUrl(webUrl);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logger.d("此时响应的url=" + url);
				// The base-class handlers get the first chance at each URL. Otherwise the page
				// loads in this same WebView, and returning true keeps every link inside the app.
				if (!handleApkUrl(url) && !handleShareScheme(url)) {
					view.loadUrl(url);
				}

				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Paired with hideLoading in onPageFinished, so each page load shows the indicator
				// until it finishes.
				showLoading();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// The title field is read here, so it survives btn_next replacing bundle.
				if (TextUtils.isEmpty(title)) {
					setTitle(view.getTitle());
				} else {
					setTitle(title);
				}
				hideLoading();
			}

		});

		webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// The timer starts only while the button is disabled and still shows the start
				// text. After the first tick the text changes, so later scroll events do not
				// restart the countdown.
				if (scrollY >= 10) {
					if (!btnNext.isEnabled()
							&& btnNext.getText().toString().equals(WebAgreementActivity.this.getString(R.string.signnature_agreement_start))) {
						btnNext.setTextColor(mContext.getResources().getColor(R.color.color_999999));
						countDownTimer.start();
					}
				}
			}
		});
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_webview_agreement;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
	}

	@Override
	protected String setTitle() {
		return " ";
	}

	@OnClick({ R.id.iv_back, R.id.tv_rightTitle, R.id.btn_next })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
				break;
			case R.id.tv_rightTitle:
				finish();
				break;
			case R.id.btn_next:
				// This replaces the bundle field with one that carries only intent_flag.
				bundle = new Bundle();
				bundle.putString("intent_flag",intentFlag);
				goActivity("/me/SignAgeementAct",bundle);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// dispatchKeyEvent already consumes back presses while history exists, so this handler
		// usually reaches the finish branch.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { //点击的是返回键
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// After the base teardown, the WebView's cache, history and form data are cleared and the
		// view is destroyed. The null check covers a destroy after the view was unbound.
		super.onDestroy();
		hideLoading();
		if (webView != null) {
			webView.freeMemory();
			webView.clearSslPreferences();
			webView.clearView();
			webView.clearFormData();
			webView.clearHistory();
			webView.clearCache(true);
			webView.clearMatches();
			webView.removeAllViews();
			webView.destroy();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_DOWN is taken, and only while there is history to go back to. Otherwise the
		// event goes on normally and reaches onKeyDown.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
}
