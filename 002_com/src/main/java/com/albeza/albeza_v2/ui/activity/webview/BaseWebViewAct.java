/*
 * Base activity for web-view screens that adds shared handling around a WebView supplied by the
 * subclass. eventOnClick reads a URL from the bundle, rewrites it through NetUtil.getReplaceUrl
 * when contentType is 1, and installs a long-press listener. Subclasses can pass navigation URLs
 * to handleShareScheme, which turns a marker-prefixed payload into a WeChat share popup, and to
 * handleApkUrl, which hands network .apk links to a downloader. Long-pressing an image opens a
 * save sheet that checks storage permission under request code 40. The permission callbacks then
 * either save the image or offer the app's settings page.
 */
package com.albeza.albeza_v2.ui.activity.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.albeza.common.lib.crypto.EncodeUtil;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.api.NetUtil;
import com.albeza.albeza_v2.bean.ShareWebPageBean;
import com.albeza.albeza_v2.util.ApkInstaller;
import com.albeza.albeza_v2.util.ImageSaver;
import com.albeza.albeza_v2.util.SharePopupHelper;
import com.albeza.albeza_v2.util.WeChatShareHelper;
import com.albeza.albeza_v2.ui.view.ActionSheetDialog;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseWebViewAct extends BaseMvpActivity implements EasyPermissions.PermissionCallbacks {

	/**
	 * Both permissions are checked together as one array, so both must be granted before an image
	 * is saved.
	 */
	private final static String[] storagePermissions = {//存储
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	/**
	 * Kept in a field so the dialog's own button handlers can dismiss it. It is replaced each time
	 * storage permission is denied.
	 */
	private CommomDialog imageDialog = null;//存储权限提示框

	/**
	 * Returns the WebView used for long-press hit testing and as the anchor of the share popup. It
	 * must be non-null by the time eventOnClick runs.
	 */
	protected abstract WebView getWebView();

	/**
	 * 1 : 加载 canps_query 字段对应的网页
	 */
	private int contentType = 1;

	/**
	 * 加载的内容, canps_query 字段值
	 */
	public String webUrl = "";

	@Override
	protected void eventOnClick() {

		try {
			// A missing contentType defaults to 1, so the URL rewrite applies unless the caller
			// passes another value. Any exception is only printed, and the long-press setup below
			// still runs.
			contentType = bundle.getInt("contentType", 1);
			webUrl = bundle.getString("canps_query");
			// The rewrite is skipped for a null or empty URL, so webUrl stays null when the bundle
			// has no canps_query entry.
			if (contentType == 1 && !TextUtils.isEmpty(webUrl)) {
				Logger.d( "=========== WebViewRichTxtAct url 替换之前---> " + webUrl);
				webUrl = NetUtil.getReplaceUrl(webUrl);

				Logger.d( "=========== WebViewRichTxtAct content 替换之后---> " + webUrl);
			} else if (contentType == 0) {

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		setupLongClickListener();
	}

	/**
	 * 显示或隐藏标题栏
	 */
	protected void isShowToolbar(boolean show) {
		if (mToolbar != null) {
			mToolbar.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 用于app webview分享文章、视频等等,定制分享内容
	 */
	protected boolean handleShareScheme(@NonNull final String url) {
		// Everything after the first occurrence of this marker is treated as the encoded payload.
		// For example, a URL ending in albezaWxFenXiang?XYZ yields the payload XYZ.
		final String splitUrl = "albezaWxFenXiang?";
		if (url.contains(splitUrl)) {

			final String content = url.substring(url.indexOf(splitUrl) + splitUrl.length());
			try {
				/** 解码客户端传过来的参数字符串 */
				String utfString = new String(EncodeUtil.decode(content));

				// The decoded bytes become a String in the platform default charset and are parsed
				// as JSON. optString returns an empty string for an absent key, so a missing field
				// gives an empty share value, not null.
				JSONObject shareJsonObject = new JSONObject(utfString);
				final String shareType = shareJsonObject.optString("shareType");//分享类型
				final String imageUrl = shareJsonObject.optString("imageUrl");//缩略图地址
				final String shareUrl = shareJsonObject.optString("shareUrl");//分享的url
				final String shareTitle = shareJsonObject.optString("shareTitle");//分享的标题
				final String shareDesc = shareJsonObject.optString("shareDesc");//分享的描述

				// Only share types 1 and 2 are consumed. Any other type, a decode or JSON failure,
				// or a URL without the marker returns false, so the caller handles the URL itself.
				if (TextUtils.equals(shareType, "1") || TextUtils.equals(shareType, "2")) {

					Map<String, String> utmParams = new HashMap<>();

					SharePopupHelper.showSharePopup(mContext, getWebView(), new View.OnClickListener() {
						@RequiresApi(api = Build.VERSION_CODES.KITKAT)
						@Override
						public void onClick(View view) {
							switch (view.getId()) {
								case R.id.share_wx:// 微信好友
									ShareWebPageBean shareWebPageObject1 = new ShareWebPageBean();
									// Type 1 shares the image address as the page URL and type 2
									// shares shareUrl. In both cases the thumbnail is the image
									// address.
									if (TextUtils.equals(shareType, "1")) {
										shareWebPageObject1.setWebpageUrl(imageUrl);
									} else if (TextUtils.equals(shareType, "2")) {
										shareWebPageObject1.setWebpageUrl(shareUrl);
									}
									shareWebPageObject1.setThumbUrl(imageUrl);
									shareWebPageObject1.setTitle(shareTitle);
									shareWebPageObject1.setContent(shareDesc);
									// This call differs from the Moments branch only in its third
									// argument, which is 0 here and 1 there. The share type is
									// parsed to an int, which is safe because only "1" or "2"
									// reach this point.
									WeChatShareHelper.share((Activity) mContext, Integer.parseInt(shareType), 0, null, shareWebPageObject1);
									break;
								case R.id.share_pyq:// 朋友圈
									ShareWebPageBean shareWebPageObject2 = new ShareWebPageBean();
									if (TextUtils.equals(shareType, "1")) {
										shareWebPageObject2.setWebpageUrl(imageUrl);
									} else if (TextUtils.equals(shareType, "2")) {
										shareWebPageObject2.setWebpageUrl(shareUrl);
									}
									shareWebPageObject2.setThumbUrl(imageUrl);
									shareWebPageObject2.setTitle(shareTitle);
									shareWebPageObject2.setContent(shareDesc);
									WeChatShareHelper.share((Activity) mContext, Integer.parseInt(shareType), 1, null, shareWebPageObject2);
									break;
								default:
									break;
							}
						}
					});

					// Returns true as soon as the popup is shown, before the user picks any
					// target.
					return true;
				} else {
					return false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

		} else {
			return false;
		}
	}

	/**
	 * 跳转到下载(如果链接是以"apk"结束的)
	 */
	protected boolean handleApkUrl(@NonNull String url) {
		boolean handled = false;
		// Only network URLs that end exactly in .apk go to the downloader. For example, a query
		// string after .apk makes endsWith fail, and the URL is left unhandled.
		boolean bUrl = (!TextUtils.isEmpty(url)) && (URLUtil.isNetworkUrl(url));
		if (bUrl && url.endsWith(".apk")) {
			ApkInstaller.download(mContext, url);
			handled = true;
		}
		return handled;
	}

	/**
	 * 设置长点击事件
	 */
	protected void setupLongClickListener() {
		getWebView().setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				// The hit test reflects the last touch in the WebView. Only image targets open the
				// save sheet; other targets return false and keep the default long-press
				// behaviour.
				WebView.HitTestResult result = getWebView().getHitTestResult();
				if (null == result)
					return false;
				int type = result.getType();
				switch (type) {
					case WebView.HitTestResult.IMAGE_TYPE:
					case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
						// 这里可以拦截很多类型，我们只处理图片类型就可以了
						String imgUrl = result.getExtra();
						showImageActionSheet();
						return true;
					default:
						break;
				}
				return false;
			}
		});
	}

	/**
	 * 保存长按的图片
	 */
	public void saveHitImage() {
		// Runs the hit test again at save time instead of storing the URL. If the WebView no
		// longer reports an image by then, nothing is saved.
		WebView.HitTestResult result = getWebView().getHitTestResult();
		if (null == result)
			return;
		int type = result.getType();
		switch (type) {
			case WebView.HitTestResult.IMAGE_TYPE:
			case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
				// 这里可以拦截很多类型，我们只处理图片类型就可以了
				String imageUrl = result.getExtra();
				// Both outcomes are reported through showError: a failure with its message, and a
				// success with the saved file path.
				ImageSaver.with(mContext).setImageUrl(imageUrl).setCallback(new ImageSaver.ImageSaverCallback() {
					//下载失败
					@Override
					public void onFailed(String errmsg) {
						showError(errmsg);
					}

					//下载成功
					@Override
					public void onSuccess(String filePath) {
						showError(filePath);
					}
				}).build().save();

				break;
			default:
				break;
		}
	}

	/**
	 * 显示保存图片的Dialog
	 */
	private void showImageActionSheet() {
		try {
			new ActionSheetDialog(this).builder()
					.setCancelable(true)
					.setCanceledOnTouchOutside(true)
					.addSheetItem("保存到相册", new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							checkStoragePermissionThenSave();
						}
					})
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检查存储权限, 然后保存图片
	 */
	protected void checkStoragePermissionThenSave() {
		try {
			// Request code 40 links this request to the branches in onPermissionsGranted and
			// onPermissionsDenied. If permission is already held, the image is saved at once.
			if (!EasyPermissions.hasPermissions(mContext, storagePermissions)) {
				EasyPermissions.requestPermissions(this, mContext.getString(R.string.permission_storage_hint), 40, storagePermissions);
			} else {
				saveHitImage();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据图片的URL来下载图片
	 */
	public void downloadImageFromUrl(String imageUrl) {
		// Saves an image from an explicit URL without using the hit test, and reports results the
		// same way as saveHitImage.
		ImageSaver.with(mContext).setImageUrl(imageUrl).setCallback(new ImageSaver.ImageSaverCallback() {
			//下载失败
			@Override
			public void onFailed(String errmsg) {
				showError(errmsg);
			}

			//下载成功
			@Override
			public void onSuccess(String filePath) {
				showError(filePath);
			}
		}).build().save();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 权限申请成功
	 */
	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
		// Only the storage request code is handled; other codes are ignored.
		if (requestCode == 40) {
			//权限申请成功: 存储
			saveHitImage();
		}
	}

	/**
	 * 权限申请失败
	 */
	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		if (requestCode == 40) {
			//权限申请失败: 存储
			{
				// A new dialog is built on each denial. Its positive button dismisses it and opens
				// the details page for the fixed package name in system settings, with request
				// code 102.
				imageDialog = CommomDialog.with(mContext)
						.setTitle(getString(R.string.permission_title))
						.setMessage(mContext.getString(R.string.permission_storage_setting_hint))
						.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
							@Override
							public void onPositiveClick(View v) {
								if (imageDialog != null && imageDialog.isShowing()) {
									imageDialog.dismiss();
								}
								Intent intent = new Intent();
								intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								Uri uri = Uri.fromParts("package", "com.albeza.albeza_v2_jhmf", null);
								intent.setData(uri);
								startActivityForResult(intent, 102);
							}

							@Override
							public void onNegativeClick(View v) {
								if (imageDialog != null && imageDialog.isShowing()) {
									imageDialog.dismiss();
								}
							}
						});
				imageDialog.show();
			}
		}
	}
}
