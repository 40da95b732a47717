/*
 * Runs a merchant home tab and shows each reply through the view-interface callbacks. On resume,
 * and when the tab is shown again, it starts presenter queries for balance, activity/privilege,
 * agreement status and image, notices, WeChat follow state and WeChat real-name state. Tile taps
 * don't navigate directly: they store a pending action id and start the agreement status query.
 * Navigation then happens only from the reply callbacks: showMerStatus checks the status, record,
 * today and device actions wait for the activation reply in showHappySend, and a one-time
 * re-examination tip is checked before jumpByAction opens a page. The balance, activity,
 * agreement-image and agreement-status queries share one parameter map, which each of them clears
 * before filling it.
 */
package com.albeza.albeza_v2.ui.fragment.mp;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dd.ShadowLayout;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.common.lib.utils.TextStyleBuilder;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.adapter.DisplayIndexAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.AgreementGetStatusUrlInfo;
import com.albeza.albeza_v2.bean.ContentBeanInfo;
import com.albeza.albeza_v2.bean.HappySendAct_Info;
import com.albeza.albeza_v2.bean.MerYxMerNameAndOffInfo;
import com.albeza.albeza_v2.bean.MerchantGetMerStatusInfo;
import com.albeza.albeza_v2.bean.MerchantNoticeRsBean;
import com.albeza.albeza_v2.bean.StoreQueryIndexInfo;
import com.albeza.albeza_v2.bean.WeChatUserRsBean;
import com.albeza.albeza_v2.bean.WechatRealAuthStatusRsBean;
import com.albeza.albeza_v2.device.query.WeChatUserPresenter;
import com.albeza.albeza_v2.device.query.WeChatUserView;
import com.albeza.albeza_v2.device.query.WechatRealAuthStatusPresenter;
import com.albeza.albeza_v2.device.query.WechatRealAuthStatusView;
import com.albeza.albeza_v2.presenter.home.ActivityPresenter;
import com.albeza.albeza_v2.presenter.home.AccountPresenter;
import com.albeza.albeza_v2.presenter.home.MerStatusView;
import com.albeza.albeza_v2.presenter.home.StoreIndexView;
import com.albeza.albeza_v2.presenter.message.MessageCenterPresenter;
import com.albeza.albeza_v2.presenter.message.MessageCenterView;
import com.albeza.albeza_v2.presenter.agreementstatus.AgreementStatusPresenter;
import com.albeza.albeza_v2.presenter.agreementstatus.AgreementStatusView;
import com.albeza.albeza_v2.presenter.activation.ActivationPresenter;
import com.albeza.albeza_v2.presenter.activation.ActivationView;
import com.albeza.albeza_v2.presenter.collection.CollectionServePresenter;
import com.albeza.albeza_v2.presenter.collection.CollectionServeView;
import com.albeza.albeza_v2.presenter.agreementimage.AgreementImagePresenter;
import com.albeza.albeza_v2.presenter.agreementimage.AgreementImageView;
import com.albeza.albeza_v2.ui.view.AutoScrollTextView;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2.ui.view.CustomDisplayIndexView;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.WeChatLauncher;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.hjq.shape.layout.ShapeLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：小程序首页
 */
// Route /home/MpIndexFragment: arouter-compiler 1.5.2 accepts only android.support.v4 fragments, so MainAutoActivity creates this tab by class.
@RequiresPresenter(value = {
		WechatRealAuthStatusPresenter.class, WeChatUserPresenter.class, MessageCenterPresenter.class,
		AccountPresenter.class, ActivityPresenter.class, AgreementStatusPresenter.class, AgreementImagePresenter.class,
		ActivationPresenter.class, CollectionServePresenter.class
})

public class MpIndexFragment extends BaseFragment implements StoreIndexView, MerStatusView, MessageCenterView, AgreementStatusView,
		ActivationView, CollectionServeView, WeChatUserView, WechatRealAuthStatusView,
		AgreementImageView {

	@BindView(R.id.titlebar)
	TitleBar titlebar;
	@BindView(R.id.tv_MerName)
	TextView tv_MerName;
	@BindView(R.id.bt_tofollow)
	CustomButton btTofollow;
	@BindView(R.id.tv_message)
	TextView tvMessage;
	@BindView(R.id.tv_towx)
	TextView tvTowx;
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.rl_toFollow_container)
	RelativeLayout rlToFollowContainer;

	@BindView(R.id.rl_wxrealuath_status_container)
	RelativeLayout rlWxrealuathStatusContainer;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_amount)
	TextView tv_amount;
	@BindView(R.id.tv_create_time)
	TextView tv_create_time;
	@BindView(R.id.tv_left_youxiang)
	TextView tv_left_youxiang;
	@BindView(R.id.tv_trans_num)
	TextView tv_trans_num;
	@BindView(R.id.tv_equment_title)
	TextView tvEqumentTitle;
	@BindView(R.id.tv_rmhd)
	TextView tvRmhd;
	@BindView(R.id.tv_trade_title)
	TextView tvTradeTitle;
	@BindView(R.id.shad_layout_message)
	ShadowLayout shadLayoutMessage;
    @BindView(R.id.item_sale_pager_container)
    RelativeLayout item_sale_pager_container;
    @BindView(R.id.ato_notices_content)
    AutoScrollTextView atoNoticesContent;
    @BindView(R.id.tv_trade_value)
	TextView tvTradeValue;
    @BindView(R.id.tv_today_total_amount)
	TextView tvTodayTotalAmount;
	@BindView(R.id.ll_banner_container)
	LinearLayout llBannerContainer;
	@BindView(R.id.rl_message)
	RelativeLayout rlMessage;
	// Privilege entry; only showMerNameAndOff changes its visibility.
	@BindView(R.id.ssl_merPer)
	ShapeLinearLayout ssl_merPer;

	//页面对应功能id
	private static final int ACTION_RECORD = 1;
	private static final int ACTION_ENJOYMENT = 2;
	private static final int ACTION_CARD_MANAGER = 3;
	private static final int ACTION_TODAY_AMOUNT = 4;
	private static final int ACTION_DEVICE_MANAGEMENT = 5;

	// Action to run once the status replies arrive: an ACTION_ id for a tap, -1 for a background
	// refresh from onResume or onHiddenChanged, and 0 before any refresh. jumpByAction has no case
	// for -1 or 0, so those refreshes never open a page.
	private int pendingAction = 0;
	// Built in code by initBanner rather than bound from the layout; showStoreQueryIndex feeds it
	// the banner list.
	private CustomDisplayIndexView displayIndexView;
	private DisplayIndexAdapter displayIndexAdapter;
	// Only one activation dialog exists at a time: showActivationDialog dismisses and drops any
	// earlier one, and onStop dismisses and clears it.
	private CommomDialog activationDialog;
	Unbinder unbinder;
	// Last successful activation reply. handleAgreementSwitch reads its switch and tip when the
	// dialog's confirm button is pressed, and it is stored before the dialog can be shown.
	private HappySendAct_Info happySendInfo;
	// Set only from a successful WeChat user reply that carries data; until then the follow button
	// does nothing.
	private WeChatUserRsBean.DataBean weChatUserData;
    @InjectPresenter
    WechatRealAuthStatusPresenter wechatRealAuthStatusPresenter;
    @InjectPresenter
    MessageCenterPresenter messageCenterPresenter;
    @InjectPresenter
    ActivationPresenter activationPresenter;
    @InjectPresenter
    CollectionServePresenter collectionServePresenter;
    @InjectPresenter
    private WeChatUserPresenter weChatUserPresenter;
    @InjectPresenter
    private AccountPresenter accountPresenter;
    @InjectPresenter
    private ActivityPresenter activityPresenter;
    @InjectPresenter
    private AgreementStatusPresenter agreementStatusPresenter;
    @InjectPresenter
    private AgreementImagePresenter agreementPresenter;
    // Shared by the balance, activity, agreement-image and agreement-status queries; each of them
    // clears it first so keys from the previous request are not sent again.
    private Map<String, Object> requestParams = new HashMap<>();
    private String isSignAgreement = "0";//是否签署协议，1:是，0：否
    private String agreementUrl = "";//签名图片
    private String agreementDate = "";//签名日期
    private boolean showMerList = false;
    // Both values come from showMerNameAndOff and are passed unchanged to the privilege page by
    // jumpByAction.
    private String ushareName = "";
    private String isClick = "0";
    private String merStatus = "";
    // True after onResume and false after any tap; queryActivationStatus hides the loading
    // indicator only when it is false, that is, for tap-driven checks.
    private boolean fromResume = false;
    // Recorded by onHiddenChanged so that onResume can skip all queries while the tab is hidden.
    private boolean isHidden = false;
    // Stays 1 here; it is sent as the page number "p" of the notice query.
    private int pageNum = 1;//页码，默认1
    // The two numbers for which initBanner hides the tvRmhd label; they are compared with the
    // phone number read in initView.
    private String excludedPhone1 = "10000000001";
    private String excludedPhone2 = "10000000002";
    private String mobilePhone = "";//手机号
    // Filled by showWechatRealAuthStatus; the tv_towx tap opens the QR page only when this is
    // non-empty.
    private String qrCodeUrl = "";

    @Override
	public int getLayoutId() {
		return R.layout.fragment_mp_index;
	}

	@Override
	protected void initView() {
        // Read first because initBanner, called at the end of this method, compares this number
        // with the two excluded numbers.
        mobilePhone = NposUserData.getInstance().getMobilephone();

		tvTowx.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTime.setText(DateUtils.getFormattedDate(0, 0, "yy/MM/dd"));
		//重置复审提示的已显示标记
		SharedPrefs.putBoolean("show_reexamine_tip", false);
        // The banner area stays hidden until showStoreQueryIndex receives a non-empty banner list.
        item_sale_pager_container.setVisibility(View.GONE);
        titlebar.getTv_title().getPaint().setFakeBoldText(true);
		// When no merchant name is stored, the title keeps its text from the layout.
		if (!TextUtils.isEmpty(NposUserData.getInstance().getMerchantName())) {
			titlebar.getTv_title().setText(NposUserData.getInstance().getMerchantName());
		}
        tvTradeTitle.getPaint().setFakeBoldText(true);
		tvEqumentTitle.getPaint().setFakeBoldText(true);
		initBanner();
		bindListeners();
	}

	/**
	 * 绑定监听
	 */
	private void bindListeners() {
		//关闭关注公众号提示浮窗
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rlToFollowContainer.setVisibility(View.GONE);
			}
		});

		//跳转到微信关注服务号
		btTofollow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (weChatUserData == null) {
					return;
				}
				openWeChatPublicAccount();
			}
		});
	}


	// Opens the WeChat public account page using the app id from resources and the account and
	// page URL from the last WeChat user reply; it returns without doing anything if no reply has
	// been stored.
	private void openWeChatPublicAccount() {
		String appid = getResources().getString(R.string.str_appid);
		if (weChatUserData == null) {
			return;
		}
		String wxAccount = weChatUserData.getPublicAccount();
		String pageUrl = weChatUserData.getPageUrl();
		Logger.d("===appId:" + appid + "====wxAccount:" + wxAccount + "===pageUrl:" + pageUrl);
		WeChatLauncher.open(getActivity(), appid, wxAccount, pageUrl);
	}

	/**
	 * 查询商户信息
	 */
	private void queryMerchantInfo() {
		// Keyed by entity id, unlike the balance and status queries, which use the stored merchant
		// number. The reply arrives in showWeChatUser and decides whether the follow prompt is
		// shown.
		Map<String, Object> map = new HashMap<>();
		map.put("merchantNo", NposUserData.getInstance().getEntity_id());
		//查询是否显示关注公众号提示
		weChatUserPresenter.queryWeChatUser(map);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		isHidden = hidden;
		if (hidden) {
			return;
		}
		if (!checkMerchantLogin()) {
			return;
		}
		//非隐藏状态才进行请求查询
		queryAccountBalance();
		refreshWithAction(-1);
		queryMerchantDetail();

        queryWechatRealAuth();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isHidden) {
			return;
		}
		fromResume = true;
		String merchantName = NposUserData.getUserDataInSP().getMerchantName();
		tv_MerName.setText(merchantName);

		if (!checkMerchantLogin()) {
			return;
		}
		queryAccountBalance();
		queryActivityInfo(); // the privilege entry (ssl_merPer) shows only after this reply
		refreshWithAction(-1);
		queryMerchantDetail();
        queryStoreIndex();
        queryWechatRealAuth();
        queryMerchantInfo();
	}

    /**
     * 查询商户消息
     */
    private void queryStoreIndex() {
        String merNo = NposUserData.getInstance().getEntity_id();
        Map<String, Object> map = new HashMap<>();
        map.put("merNo", merNo);
        map.put("p", pageNum);
        map.put("show_Status", 0);
        messageCenterPresenter.queryMessages(map);
    }

	// userId and merchantNo both take the stored merchant number; the other fixed values are sent
	// as they are.
	private void queryAccountBalance() {
		requestParams.clear();
		requestParams.put("userId", NposUserData.getUserDataInSP().getMerchantNo());
		requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
		requestParams.put("accountType", "M");
		requestParams.put("selectType", "2");
		requestParams.put("accountNo", "");
		requestParams.put("accountOwner", "000001");
		requestParams.put("cardNo", "");
		requestParams.put("subjectNo", "224101001");
		requestParams.put("currencyNo", "1");
		accountPresenter.queryAccount(requestParams);
	}

	private void queryActivityInfo() {
		requestParams.clear();
		requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
		requestParams.put("source", "1");
		activityPresenter.queryActivity(requestParams);
	}

	// Asks the agreement image presenter for this merchant's agreement image.
	private void queryMerchantDetail() {
		requestParams.clear();
		requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
		agreementPresenter.queryAgreementImage(requestParams);
	}

	// Entry point of the navigation gate. It records the action before sending the agreement
	// status query, so every later step (handleMerStatus, shouldShowHappySend, the status dialog's
	// retry and jumpByAction) acts on it. A new call overwrites the pending action, so the latest
	// tap or refresh wins.
	private void refreshWithAction(int action) {
		pendingAction = action;
		requestParams.clear();
		requestParams.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
		agreementStatusPresenter.queryAgreementStatus(requestParams);
	}

	/**
	 * 查询终端列表
	 */
	private void queryTerminalList() {
		// Used when the merchant-status reply has no status: it asks for the first page of the
		// merchant's terminals, and showContent then reads the review state of the first entry.
		Map<String, Object> map = new HashMap<>();
		map.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
		map.put("terminalNo", "");
		map.put("pageNum", "1");
		collectionServePresenter.requestServeContent(map);
	}

	/**
	 * 查询商户激活状态
	 */
	private void queryActivationStatus() {
		// Tap-driven checks (fromResume false) hide the loading indicator here; after onResume it
		// is left as it is.
		if (!fromResume) {
			hideLoading();
		}
		// The reply arrives in showHappySend, which decides whether the pending action may
		// continue.
		activationPresenter.getActivationStatus(NposUserData.getUserDataInSP().getEntity_id(), "1", "1");
	}

	/**
	 * 打开微信注册二维码页面
	 */
	private void openQrCodePage() {
		Bundle bundle = new Bundle();
		bundle.putString("qrCodeUrl", qrCodeUrl);
		goActivityWithBundle("/mp/WxRegistCodeActivity", bundle);
	}

	@OnClick({R.id.shad_layout_message, R.id.ato_notices_content, R.id.rl_eqment_container, R.id.rl_message,
			R.id.sll_cardAuto, R.id.ssl_merPer, R.id.tv_amount, R.id.tv_towx, R.id.rl_trade_container,
			R.id.ll_today_amount
	})
	public void onClick(View view) {
		// Cleared first so that an activation check started by this tap counts as user-driven in
		// queryActivationStatus.
		fromResume = false;
		if (!checkMerchantLogin()) {
			return;
		}
		// Message entries navigate at once. The tile entries only set a pending action and start
		// the status check, and navigation happens later from the reply callbacks.
		switch (view.getId()) {
			case R.id.rl_message: //消息查看列表
            case R.id.shad_layout_message:
			case R.id.ato_notices_content:
				goActivity("/mp/MessageCenterDataAct");
				break;
			case R.id.rl_eqment_container://设备管理
				refreshWithAction(ACTION_DEVICE_MANAGEMENT);
				break;
            case R.id.rl_trade_container:
			case R.id.tv_amount:
			case R.id.ll_today_amount:
				refreshWithAction(ACTION_TODAY_AMOUNT);
				break;
			case R.id.sll_cardAuto://银行卡认证信息
				refreshWithAction(ACTION_CARD_MANAGER);
				break;
			case R.id.ssl_merPer:
				refreshWithAction(ACTION_ENJOYMENT);
				break;
			case R.id.tv_towx: //打开微信注册码页
				if (!TextUtils.isEmpty(qrCodeUrl)) {
					openQrCodePage();
				}
				break;
			default:
				break;
		}
	}

	// Last gate before navigation. If the re-examination tip has to be shown now, the tip takes
	// the place of navigation and the pending action is not run, so the user must tap again.
	private void handleActionWhenReady() {
		if (checkReexamineTip()) {
			jumpByAction(pendingAction);
		}
	}

	//根据事件id，打开页面
	private void jumpByAction(int action) {
		// Maps an action id to a route; -1, 0 or any other id falls through and opens nothing.
		// ACTION_ENJOYMENT forwards ushareName and isClick from the last showMerNameAndOff reply.
		Logger.d("ShopeNextStepByOpenFlag====onClick:" + action);
		switch (action) {
			case ACTION_RECORD:
				goActivity("/resterpwd/RecordActivity");
				break;
			case ACTION_ENJOYMENT:
				mBundle = new Bundle();
				mBundle.putString("ushareName", ushareName);
				mBundle.putString("isClick", isClick);
				goActivityWithBundle("/npos/addMerchantInfo/EnjoymentActivity", mBundle);
				break;
			case ACTION_CARD_MANAGER:
				goActivity("/me/CardManagerAuthAct");
				break;
			case ACTION_TODAY_AMOUNT:
                goActivity("/resterpwd/RecordActivity");
				break;
			case ACTION_DEVICE_MANAGEMENT:
                goActivity("/mp/DeviceManagermentActivity");
				break;
		}
	}


	private void initBanner() {
		displayIndexAdapter = new DisplayIndexAdapter(getContext());
		displayIndexView = new CustomDisplayIndexView(getContext());
		displayIndexView.setAdapter(displayIndexAdapter);
        // Hides tvRmhd for the two excluded numbers held in the fields; any other number,
        // including an empty one, shows it.
        if (TextUtils.equals(excludedPhone1, mobilePhone) || TextUtils.equals(excludedPhone2, mobilePhone)) {
            tvRmhd.setVisibility(View.GONE);
        } else {
            tvRmhd.setVisibility(View.VISIBLE);
        }
		// The banner view is created in code and appended to llBannerContainer.
		llBannerContainer.addView(displayIndexView);
	}

	/**
	 * 首页查询结果渲染
	 * @param storeQueryIndexInfo 查询结果
	 */
	@Override
    public void showStoreQueryIndex(StoreQueryIndexInfo storeQueryIndexInfo) {
        // A failed reply is shown as a toast and leaves the amounts and banners as they were.
        if (!storeQueryIndexInfo.getHeader().getSucceed()) {
            ToastUtils.show(storeQueryIndexInfo.getHeader().getErrMsg());
            return;
        }
        Logger.d("============showStoreQueryIndexSuccess:" + new Gson().toJson(storeQueryIndexInfo));
        //今日交易
        tvTodayTotalAmount.setText(MoneyUtils.formatMoney(storeQueryIndexInfo.getBody().getMoney()));
        tvTradeValue.setText(storeQueryIndexInfo.getBody().getTrans_num());

        // A non-empty list reveals the banner area, and an empty one hides it again.
        if (storeQueryIndexInfo.getBody().getBannerList().size() > 0) {
            item_sale_pager_container.setVisibility(View.VISIBLE);
            List<StoreQueryIndexInfo.Body.BannerList> showBannerInfoList = storeQueryIndexInfo.getBody().getBannerList();
            Logger.d("============showBannerInfoList:" + new Gson().toJson(showBannerInfoList));
            List<StoreQueryIndexInfo.Body.BannerList> showBannerInfoList2 = new ArrayList<>();
            // Copies each banner into a new object holding only its attachment and link, skipping
            // null entries; the string concatenation turns a null field into the text "null".
            for (StoreQueryIndexInfo.Body.BannerList bannerInfo : showBannerInfoList) {
                if (bannerInfo == null) continue;
                final StoreQueryIndexInfo.Body.BannerList vo2 = new StoreQueryIndexInfo.Body.BannerList();
                vo2.setBanner_attachment("" + bannerInfo.getBanner_attachment());
                vo2.setBanner_link("" + bannerInfo.getBanner_link());
                showBannerInfoList2.add(vo2);
            }
            displayIndexView.setDatas(showBannerInfoList2);
        } else {
            item_sale_pager_container.setVisibility(View.GONE);
        }
	}
    @Override
	public void showMerNameAndOff(MerYxMerNameAndOffInfo bean) {
		if (!bean.getHeader().getSucceed()) {
			return;
		}
		// showMerList decides whether the privilege entry is visible. ushareName replaces the
		// label only when non-empty, but it is stored either way for the privilege page.
		showMerList = bean.getBody().isShowMerList();
		ushareName = bean.getBody().getUshareName();
		if (!TextUtils.isEmpty(ushareName)) {
			tv_left_youxiang.setText(ushareName);
		}
		isClick = bean.getBody().getIsClick();
		if (showMerList) { //商户特权是否可进入、点击
			ssl_merPer.setVisibility(View.VISIBLE);
		} else {
			ssl_merPer.setVisibility(View.GONE);
		}


	}

	@Override
	public void showMerStatus(MerchantGetMerStatusInfo merStatusInfo) {
		if (!merStatusInfo.getHeader().getSucceed()) {
			return;
		}
		MerchantGetMerStatusInfo.Body body = merStatusInfo.getBody();
		if (!TextUtils.isEmpty(merStatusInfo.getBody().getStatus())) {
			merStatus = merStatusInfo.getBody().getStatus();
			NposUserData.getUserDataInSP().setMerStatus(merStatus);
			NposUserData.getUserDataInSP().setMerchantType(merStatusInfo.getBody().getMerchantType());
			if (ensureStatusPassed(merStatus, body.getModifyMerchantTypeStatus())) {
				handleMerStatus();
			}
		} else {
			queryTerminalList();
		}
	}

	//处理点击首页之后的事项
	private void handleMerStatus() {
		// Record, today-amount and device actions also need the activation state, so they wait for
		// showHappySend. Privilege and card actions go straight to the tip check. A background
		// refresh (-1) takes the second branch: the re-examination tip can still appear there, but
		// jumpByAction then opens nothing.
		if (pendingAction == ACTION_RECORD ||
				pendingAction == ACTION_TODAY_AMOUNT || pendingAction == ACTION_DEVICE_MANAGEMENT) {
			queryActivationStatus();
		} else {
			handleActionWhenReady();
		}
	}

	@Override
	public void showAgreementStatusUrl(AgreementGetStatusUrlInfo bodyInfo) {
		if (!bodyInfo.getHeader().getSucceed()) {
			return;
		}
		isSignAgreement = bodyInfo.getBody().getIsSignAgreement();
		agreementUrl = bodyInfo.getBody().getUrl();
		agreementDate = bodyInfo.getBody().getDate();
	}

	/**
	 * @param info 激活状态查询返回对象
	 */
	@Override
	public void showHappySendAct(HappySendAct_Info info) {
		if (info == null) {
			return;
		}
		if (!info.getHeader().getSucceed()) {
			ToastUtils.show(info.getHeader().getErrMsg());
			return;
		}
		if (info == null) {
			return;
		}
		happySendInfo = info;
		if (shouldShowHappySend(info)) {
			handleActionWhenReady();
		}
	}

	@Override
	public void showContent(ContentBeanInfo contentBeanInfo) {
		if (!contentBeanInfo.getHeader().getSucceed()) {
			ToastUtils.show(contentBeanInfo.getHeader().getErrMsg());
			return;
		}
		ContentBeanInfo.BodyBean body = contentBeanInfo.getBody();
		if (body.getContent().size() > 0) {
			String reexamine_status = body.getContent().get(0).getReexamine_status();
			if (TextUtils.equals("3", reexamine_status)) {
				merStatus = body.getContent().get(0).getStatus();
				NposUserData.getUserDataInSP().setMerStatus(merStatus);
				if (ensureStatusPassed(merStatus, "")) {
					queryActivationStatus();
				}
			}
		}
	}

	/**
	 * 检测商户是否已登录
	 */
	private boolean checkMerchantLogin() {
		// An empty stored merchant number counts as logged out: the confirm dialog is shown and
		// the caller stops.
		if (TextUtils.isEmpty(NposUserData.getUserDataInSP().getMerchantNo())) {
			CommonUtils.showConfirmDialog(getActivity());
			return false;
		}
		return true;
	}

	//检测商户状态，若异常则提示信息
	private boolean ensureStatusPassed(String merStatus, String merTypeStatus) {
		// Only "4" passes. Any other value shows the status dialog and returns false, and when the
		// dialog reports back, refreshWithAction runs the whole check again with the same pending
		// action. Example: status "2" on a device tap shows the dialog, and its callback sends a
		// new agreement status query with action 5.
		boolean ret = true;
		if (!"4".equals(merStatus)) {
			ret = false;
			CommonUtils.showMerchantStatusDialog(mContext, merStatus, merTypeStatus, new CommonUtils.ResultCallback() {
				@Override
				public void onResult(String data) {
					Logger.d("====状态：status" + data);
					refreshWithAction(pendingAction);
				}
			});
		}
		return ret;
	}

	//需要复审提示且尚未提示过时，弹出提示并返回false
	private boolean checkReexamineTip() {
		// The tip shows only when the stored isReexamineTip is "1" and the "show_reexamine_tip"
		// flag is false. The flag is set before the dialog opens, so the tip appears once until
		// initView resets it. Example: with the tip enabled, the first tap shows the message and
		// returns false, and a second tap returns true and navigates.
		boolean ret = true;
		String isReexamineTip = NposUserData.getUserDataInSP().getIsReexamineTip();
		String reexamineTipMsg = NposUserData.getUserDataInSP().getReexamineTipMsg();
		if ("1".equals(isReexamineTip)) {
			if (!SharedPrefs.getBoolean("show_reexamine_tip")) {
				SharedPrefs.putBoolean("show_reexamine_tip", true);
				ret = false;
				CommonUtils.showMessageDialog(mContext, reexamineTipMsg);
			}
		}
		return ret;
	}

	/**
	 * status为1时弹窗或提示并返回false，否则返回true
	 *
	 * @param info 激活状态查询返回对象
	 */
	private boolean shouldShowHappySend(HappySendAct_Info info) {
		// Status "1" always blocks. With isNewPopUp "1" it shows the activation dialog when a text
		// is present; otherwise it shows the tip as a toast, except during background refreshes
		// (-1). Both fields must be non-null, since equals is called on them.
		String status = info.getBody().getStatus();
		String isNewPopUp = info.getBody().getIsNewPopUp();
		if (status.equals("1")) {
			if (isNewPopUp.equals("1")) {
				//显示弹窗
				String happyReturnsText = info.getBody().getHappyReturnsText();
				if (!TextUtils.isEmpty(happyReturnsText)) {
					// happyReturnsText holds one "%s", and the formatted target amount is placed
					// between the two parts. For example, "Trade %s to activate" gives "Trade ", the
					// amount, then " to activate"; with nothing after "%s" the second part is empty.
					String[] s = happyReturnsText.split("%s", -1);
					// split with limit -1 returns at least one element, so s[0] is always present
					// and only s[1] needs the length check.
					showActivationDialog(s[0], MoneyUtils.formatAmount(info.getBody().getTargetAmout()), s.length > 1 ? s[1] : "");
				}
			} else {
				//不显示弹窗，仅提示
				if (pendingAction != -1) {
					ToastUtils.show(info.getBody().getTextTip());
				}
			}
			return false;
		}
		return true;
	}


	// Replaces any existing dialog and makes this one ignore back presses and outside touches. Its
	// width is set to 60% of the screen: on a display 1080 pixels wide, lp.width becomes 648. The
	// dialog's views are filled in bindDialogView when the view listener runs.
	private void showActivationDialog(String firstText, String amount, String secondText) {
		if (activationDialog != null) {
			if (activationDialog.isShowing()) {
				activationDialog.dismiss();
			}
			activationDialog = null;
		}
		activationDialog = CommomDialog.with(mContext);
		activationDialog.setCancelable(false);
		activationDialog.setCanceledOnTouchOutside(false);
		Window dialogWindow = activationDialog.getWindow();
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = dialogWindow.getWindowManager();
		windowManager.getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = (int) (width * 0.6F);
		dialogWindow.setAttributes(lp);
		activationDialog.setView(R.layout.activity_firstactivation)
				.setViewListener(dialogView -> bindDialogView(firstText, amount, secondText, dialogView))
				.show();
	}


	// The message is the first text indented with two full-width spaces, followed by the amount
	// and then the second text. The agreement link opens the signed or unsigned agreement page,
	// confirm runs handleAgreementSwitch, and the close icon dismisses the dialog.
	private void bindDialogView(String firstText, String amount, String secondText, View dialogView) {
		TextView titleTv = (TextView) dialogView.findViewById(R.id.tv_title);
		titleTv.getPaint().setFakeBoldText(true);
		ImageView ivClose = (ImageView) dialogView.findViewById(R.id.iv_close);
		TextView contentTv = (TextView) dialogView.findViewById(R.id.tv_act_msg);
		TextView productAgreement = (TextView) dialogView.findViewById(R.id.tv_productServiceAgreement);
		contentTv.setText(TextStyleBuilder.from(mContext, "　　" + firstText)
				.append(amount)
				.setForegroundColor(getResources().getColor(R.color.unify_bg)).append(secondText)
				.build());
		//阅读并签署产品付费服务协议
		productAgreement.setText(
				TextStyleBuilder.from(mContext, "请阅读并签署")
						.append("《产品付费服务协议》")
						.setForegroundColor(getResources().getColor(R.color.color_0774E4))
						.build()
		);
		productAgreement.setOnClickListener(v -> openAgreementPage(v));
		Button gotoAction = (Button) dialogView.findViewById(R.id.btn_confirm_goAct);
		TextView agreement_hint = (TextView) dialogView.findViewById(R.id.tv_productServiceAgreement_hint);
		gotoAction.setOnClickListener(v -> {
			handleAgreementSwitch(agreement_hint, v);
		});
		ivClose.setOnClickListener(v -> dismissDialog(v));
	}

	//打开产品协议页面
	private void openAgreementPage(View v) {
		// Only isSignAgreement "1" opens the signed view with the stored image and date; any other
		// value opens the signing page. Both pages get the same title, content type, product URL
		// and flag.
		mBundle = new Bundle();
		mBundle.putString("title", mContext.getString(R.string.signnature_pay_agreement));
		mBundle.putString("contentType", "1");
		mBundle.putString("canps_query", mContext.getString(R.string.productURL));
		mBundle.putString("intent_flag", "agreement");
		if (TextUtils.equals(isSignAgreement, "1")) {//如果已经签署了
			mBundle.putString("key_image", agreementUrl);
			mBundle.putString("text", agreementDate);
			goActivityWithBundle("/config/path/WebSignViewActivity", mBundle);
		} else {
			goActivityWithBundle("/config/path/WebAgreementActivity", mBundle);
		}
	}

	//处理签署协议开关
	private void handleAgreementSwitch(TextView agreement_hint, View v) {
		// With the switch at "1" and isSignAgreement "0", the hint appears and the dialog stays
		// open, so the user must sign first. In every other case the hint is hidden, the tip is
		// shown as a toast and the dialog closes. Any value other than "0" counts as signed here,
		// whereas openAgreementPage treats only "1" as signed.
		String isAgreementSwitch = happySendInfo.getBody().getIsAgreementSwitch();
		String textTip = happySendInfo.getBody().getTextTip();
		if (isAgreementSwitch.equals("1")) {//开关打开时需要先签署协议
			if (TextUtils.equals(isSignAgreement, "0")) {
				agreement_hint.setVisibility(View.VISIBLE);
			} else {//已签署
				agreement_hint.setVisibility(View.INVISIBLE);
				ToastUtils.show(textTip);
				activationDialog.dismiss();
			}
		} else {
			agreement_hint.setVisibility(View.INVISIBLE);
			ToastUtils.show(textTip);
			activationDialog.dismiss();
		}
	}

	private void dismissDialog(View v) {
		activationDialog.dismiss();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (activationDialog != null && activationDialog.isShowing()) {
			if (activationDialog.isShowing()) {
				activationDialog.dismiss();
			}
			activationDialog = null;
		}
	}

	/**
	 * 商户消息通知查询结果
	 */
	@Override
    public void showMerchantNotice(String errMsg, MerchantNoticeRsBean vo) {
        if (vo == null) return;
		MerchantNoticeRsBean.BodyBean body = vo.getBody();
        if (!vo.getHeader().getSucceed() || body == null) {
            shadLayoutMessage.setVisibility(View.GONE);
            return;
        }
		List<MerchantNoticeRsBean.BodyBean.ContentBean> contents = vo.getBody().getContent();
		if (contents != null && contents.isEmpty() == false) {
			shadLayoutMessage.setVisibility(View.VISIBLE);
			List<String> infos = new ArrayList<>();
			for (MerchantNoticeRsBean.BodyBean.ContentBean item : contents) {
				infos.add(item.getTitle());
			}
            // Scrolling is stopped before the list is replaced, the first title shows at once, and
            // rotation restarts only when there are at least two titles. Tapping any item opens
            // the message center.
            atoNoticesContent.stopScroll();
            atoNoticesContent.setText(infos.get(0));
			atoNoticesContent.setList(infos);
			if (infos.size() > 1) {
                atoNoticesContent.startScroll();
            }
            atoNoticesContent.setClickLisener(new AutoScrollTextView.ItemClickLisener() {
				@Override
				public void onClick(int index) {
                    goActivity("/mp/MessageCenterDataAct");
				}
			});
		}
		// Tracks unread notices per phone in SharedPrefs: "redP" is set when the phone differs
		// from the stored one or when the total count grew. Example: with 5 stored for the same
		// phone and 7 now, 7 is stored and redP is set, and a later reply of 7 changes nothing. A
		// lower count is not stored, and redP is never cleared here.
		String mobilephone = NposUserData.getInstance().getMobilephone();
		int totalElements = body.getTotalElements();
		int mesLength = SharedPrefs.getInt("mesLength", 0);
		if (mobilephone.equals(SharedPrefs.getString("mobilePhone", ""))) {
			if (mesLength < totalElements) {
				SharedPrefs.putInt("mesLength", totalElements);
				SharedPrefs.putString("mobilePhone", mobilephone);
				SharedPrefs.putBoolean("redP", true);
			}
		} else {
			SharedPrefs.putInt("mesLength", totalElements);
			SharedPrefs.putString("mobilePhone", mobilephone);
			SharedPrefs.putBoolean("redP", true);
		}
	}

	@Override
	public void onDestroy() {
		if (atoNoticesContent != null) {
			atoNoticesContent.stopScroll();
		}
		super.onDestroy();
	}

	@Override
	public void showWeChatUser(WeChatUserRsBean wechatUserInfo) {
		if (wechatUserInfo == null) return;
		Logger.d("=================showWeChatUserData::" + new Gson().toJson(wechatUserInfo));
		boolean succeed = wechatUserInfo.getHeader().getSucceed();
		if (succeed) {
			WeChatUserRsBean.DataBean data = wechatUserInfo.getData();
			if (data != null) {
				weChatUserData = data;
				String title = data.getTitle();
				String pageUrl = data.getPageUrl();
				String subscribe = data.getSubscribe();
				String publicAccount = data.getPublicAccount();
				if ("0".equals(subscribe)) { //没有关注 ，显示关注服务号的提示,其他的不显示
					rlToFollowContainer.setVisibility(View.VISIBLE);
					tvMessage.setText(title);
				} else {
					rlToFollowContainer.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binds the ButterKnife fields to the view created by the base class; onDestroyView
		// unbinds them, so the bound views must not be used after that.
		final View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

    /**
     * 查询微信认证信息
     */
    private void queryWechatRealAuth() {
        // Keyed by entity id; the reply in showWechatRealAuthStatus sets the QR code URL and the
        // visibility of the WeChat link.
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNo", NposUserData.getInstance().getEntity_id());
        wechatRealAuthStatusPresenter.queryWechatRealAuthStatus(map);
    }

    /**
     * 查询微信认证信息返回
     *
     * @param wechatRealAuthStatusRsBean 查询微信信息返回对象
     */
    @Override
    public void showWechatRealAuthStatus(WechatRealAuthStatusRsBean wechatRealAuthStatusRsBean) {
        Logger.d("==============showWechatRealAuthStatusData：" + new Gson().toJson(wechatRealAuthStatusRsBean));
        if (wechatRealAuthStatusRsBean == null) return;
        boolean succeed = wechatRealAuthStatusRsBean.getHeader().getSucceed();
        if (succeed) {
            WechatRealAuthStatusRsBean.BodyBean body = wechatRealAuthStatusRsBean.getBody();
            // The URL is stored even when the link stays hidden. showFlag "1" shows the link, and
            // any other value hides it.
            qrCodeUrl = body.getQrCodeUrl();
            String showFlag = body.getShowFlag(); //显示标识 1:显示
            if ("1".equals(showFlag)) {
                tvTowx.setVisibility(View.VISIBLE);
            } else {
                tvTowx.setVisibility(View.GONE);
            }
        }
    }
}
