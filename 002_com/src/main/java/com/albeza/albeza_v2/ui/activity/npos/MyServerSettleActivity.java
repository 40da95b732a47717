/*
 * Shows the merchant's settlement card and lets the user either move on to the card-change screen
 * or withdraw a settlement change that is still under review. initView asks SettleAccountPresenter
 * for the settle info of the stored entity id, and the answer arrives in showSettleInfo. That
 * method caches the body in merAccInfo and fills the fields from its item list, indexed by item
 * id. A non-empty review description shows the cancel container and hides the next button. Tapping
 * tvToopeater sends the cached review batch number to CancelUpdateSettlePresenter, and a
 * successful answer triggers a fresh load of the settle info.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.CancleUpdateSettleRsBean;
import com.albeza.albeza_v2.bean.CheckSettleAccountNoInfo;
import com.albeza.albeza_v2.bean.MerAccInfo;
import com.albeza.albeza_v2.mvp.settle.CheckAccountPresenter;
import com.albeza.albeza_v2.mvp.settle.SettleAccountView;
import com.albeza.albeza_v2.device.query.CancelUpdateSettlePresenter;
import com.albeza.albeza_v2.device.query.CancelUpdateSettleView;
import com.albeza.albeza_v2.device.settle.CancelUpdateView;
import com.albeza.albeza_v2.device.settle.SettleAccountPresenter;
import com.albeza.albeza_v2.util.MerchantUtil;
import com.albeza.albeza_v2.util.RegionUtils;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 我的/结算卡信息
 */
@RequiresPresenter(value = {CancelUpdateSettlePresenter.class,
        SettleAccountPresenter.class,
        CheckAccountPresenter.class})
@Route(path = "/resterpwd/MyServerSettleActivity")
public class MyServerSettleActivity extends BaseMvpActivity implements SettleAccountView,
        CancelUpdateView,
        CancelUpdateSettleView {

    @BindView(R.id.tv_name)
    EditText tv_name;         // 结算户名
    @BindView(R.id.tv_accno)
    EditText tv_accno;        // 结算卡号

    @BindView(R.id.tv_khdq)
    TextView tv_khdq;    // 开户地区
    @BindView(R.id.tv_zh)
    TextView tv_zh;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_khh)
    TextView tvKhh;

    @BindView(R.id.tv_khlx)
    TextView tvKhlx;

    @BindView(R.id.layout_khlx)
    LinearLayout layoutKhlx;

    @BindView(R.id.layout_khdq)
    LinearLayout layoutKhdq;

    @BindView(R.id.tv_toopeater)
    TextView tvToopeater;

    @BindView(R.id.rl_cancle_settle_container)
    RelativeLayout rlCancleSettleContainer;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_server_settle_msg)
    TextView tvServerSettleMsg;
    // Both fields are refreshed on each showSettleInfo and stay null until the first result
    // arrives.
    private String reviewSettleDesc;
    private String reviewBatchNo;

    // Rebuilt on every load and keyed by each item's mri_id. If two items share an id, the later
    // one replaces the earlier.
    Map<String, MerAccInfo.BodyBean.ItemPrayerBean> itemPrayerMap = new HashMap<>();
    // Stays null until the first successful load, and goChangeCard relies on that null check.
    MerAccInfo.BodyBean merAccInfo;

    @InjectPresenter
    SettleAccountPresenter accountPresenter;
    @InjectPresenter
    CheckAccountPresenter checkPresenter;
    //开户名
    private String accountName = "";

    @InjectPresenter
    CancelUpdateSettlePresenter cancelPresenter;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        loadSettleInfo();

    }


    private void loadSettleInfo() {
        // Both initView and a successful cancel call this, so the screen is always refetched
        // rather than patched locally.
        String entity_id = NposUserData.getUserDataInSP().getEntity_id();
        accountPresenter.querySettleInfo(entity_id);
    }

    @Override
    protected void eventOnClick() {
        // btn_next is hidden while a review is pending, so this handler only fires when no review
        // description is present.
        btn_next.setOnClickListener((View v) -> goChangeCard(v));

        tvToopeater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelUpdateSettle();
            }
        });

    }

    private void goChangeCard(View v) {
        // Taps before the first settle info has arrived do nothing.
        if (merAccInfo == null)
            return;
        Bundle bundle = new Bundle();
        // The whole body is passed as a Serializable, together with the name that showSettleInfo
        // chose.
        bundle.putSerializable("key_MerAccInfo", merAccInfo);
        bundle.putString("accountName", accountName);
        goActivity("/resterpwd/ChangeCardActivity", bundle);
    }


    private void checkSettleAccountNo() {

        Map<String, Object> map = new HashMap<>();
        map.put("settleAccountNo", itemPrayerMap.get("3").getContent());
        checkPresenter.checkSettleAccountNo(map);
    }

    @Override
    protected String setTitle() {
        return "我的结算卡";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_server_settle;
    }

    @Override
    public void showSettleInfo(MerAccInfo.BodyBean merAccInfo) {
        // A null body leaves the previous values and views as they were.
        if (merAccInfo == null)
            return;
        this.merAccInfo = merAccInfo;
        reviewSettleDesc = this.merAccInfo.getReviewSettleDesc();
        reviewBatchNo = this.merAccInfo.getReviewBatchNo();
        if (!TextUtils.isEmpty(reviewSettleDesc)) {
            rlCancleSettleContainer.setVisibility(View.VISIBLE);
            tvServerSettleMsg.setText(reviewSettleDesc);
        } else {
            rlCancleSettleContainer.setVisibility(View.GONE);
        }

        // 如果在审核中，则不允许执行下个步骤的操作
        if (!TextUtils.isEmpty(reviewSettleDesc)) {
            btn_next.setVisibility(View.GONE);
        } else {
            btn_next.setVisibility(View.VISIBLE);
        }


        // Cleared first so that items from an earlier load, such as one made before a cancel, do
        // not linger.
        itemPrayerMap.clear();
        for (MerAccInfo.BodyBean.ItemPrayerBean bean : merAccInfo.getItemPrayer()) {
            itemPrayerMap.put(bean.getMri_id(), bean);
        }

        // Each item is optional. A missing one leaves its view showing whatever it held before,
        // and the content of item "3" goes through BankCardUtil.formatCardNo before display.
        if (itemPrayerMap.get("3") != null) {
            tv_accno.setText(BankCardUtil.formatCardNo(itemPrayerMap.get("3").getContent()));
        }
        if (itemPrayerMap.get("15") != null) {
            tv_khdq.setText(RegionUtils.formatRegion(itemPrayerMap.get("15").getContent())); // 开户地区
        }
        //开户行
        tvKhh.setText(this.merAccInfo.getBankName());

        tvKhlx.setText(MerchantUtil.getAccountLabel(merAccInfo.getLawyerSettleType(), merAccInfo.getAccountType()));


        // Both halves require "对私", so in practice this branch means settle type "0" or "1" with a
        // private account, and the name comes from item "2". For example, type "1" with "对私" uses
        // item "2". Type "2" with "对私" matches neither branch and sets no name.
        if (("1".equals(this.merAccInfo.getLawyerSettleType()) && "对私".equals(this.merAccInfo.getAccountType())) ||
                ("0".equals(this.merAccInfo.getLawyerSettleType()) && "对私".equals(this.merAccInfo.getAccountType()))) {
            if (itemPrayerMap.get("2") != null) {
                tv_name.setText(itemPrayerMap.get("2").getContent());
                accountName = itemPrayerMap.get("2").getContent();
            }
        } else if ("对公".equals(this.merAccInfo.getAccountType())) {
            if (itemPrayerMap.get("38") != null) {
                tv_name.setText(itemPrayerMap.get("38").getContent());
                accountName = itemPrayerMap.get("38").getContent();
            }
        }

        // When the flag is false the region row is hidden, even if tv_khdq was filled above.
        boolean item15Status = this.merAccInfo.isItem15Status();

        layoutKhdq.setVisibility(item15Status ? View.VISIBLE : View.GONE);
    }

    private boolean isSettleTypeInvalid(MerAccInfo.BodyBean merAccInfo) {
        return !"对公".equals(merAccInfo.getAccountType())
                && (!"0".equals(merAccInfo.getLawyerSettleType()) || !"对私".equals(merAccInfo.getAccountType()));
    }

    /**
     * 撤销审核中的更新结算
     */
    private void cancelUpdateSettle() {
        Map<String, Object> map = new HashMap<>();
        // The merchant number comes from NposUserData.getInstance(), whereas loadSettleInfo reads
        // the entity id through getUserDataInSP().
        map.put("reviewBatchNo", reviewBatchNo);
        map.put("merchantNo", NposUserData.getInstance().getEntity_id());
        cancelPresenter.cancelUpdateSettle(map);
    }

    @Override
    public void showCancelUpdateSettle(CancleUpdateSettleRsBean bean) {
        if (bean == null) {
            return;
        }
        // On failure only the header message is shown and nothing reloads. On success the header
        // message is also shown through showError, and then the info is fetched again so the
        // review container disappears.
        if (!bean.getHeader().getSucceed()) {
            showError(bean.getHeader().getErrMsg());
            return;
        }
        showError(bean.getHeader().getErrMsg());
        loadSettleInfo();
    }

    @Override
    public void onSettleAccountChecked(CheckSettleAccountNoInfo info) {
    }
}
