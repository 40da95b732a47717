/*
 * Sends two independent requests from initData with the same parameters: one for the member's
 * summary and one for the first page of that member's team list. The summary fills seven text
 * views, with counts and amounts given units. The list result replaces the adapter's rows. Only
 * the first PAGE_SIZE rows are ever asked for, as the screen has no paging.
 */
package com.albeza.albeza_v2.ui.activity.teammanager;

import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.MemberListAdapter;
import com.albeza.albeza_v2.agent.MemberInfoPresenter2;
import com.albeza.albeza_v2.agent.MemberListPresenter2;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.MemberInfoRsBean;
import com.albeza.albeza_v2.bean.MemberListRsBean;
import com.albeza.albeza_v2.constant.RoutePaths;
import com.albeza.albeza_v2.ui.activity.PushOpenedActivity;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Team member details: the member whose number comes in "singleString" (a register push through
 * OpenClickActivity, or a team row), with the members of that member's team below. Opened by the
 * push ("intent_flag" "jpush_common_back_main"), back goes to the main screen when it is not open.
 */
@Route(path = RoutePaths.MemberInfoPath)
public class MemberInfoAct extends PushOpenedActivity {

    /**
     * The number of team rows asked for in the single page this screen loads.
     */
    private static final int PAGE_SIZE = 20;

    private MemberListAdapter memberListAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_member_info;
    }

    @Override
    protected String setTitle() {
        return getString(R.string.t11b_member_info_title);
    }

    @Override
    protected void initView() {
        memberListAdapter = new MemberListAdapter(this);
        ((ListView) findViewById(R.id.lv_member_list)).setAdapter(memberListAdapter);
    }

    @Override
    protected void initData() {
        Map<String, Object> params = new HashMap<>();
        // A missing bundle or extra still sends userNo, as an empty string.
        params.put("userNo", bundle == null ? "" : bundle.getString("singleString", ""));
        // dateType goes into the shared map only when the caller gave a non-empty value; otherwise
        // the key is absent from both requests.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("dateType"))) {
            params.put("dateType", bundle.getString("dateType"));
        }
        // The two requests are not ordered. Either may answer first, and one failing leaves the
        // other's views as they are.
        new MemberInfoPresenter2(this).load(params, new Callbacks.ListResultCallback<MemberInfoRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, int code, MemberInfoRsBean.DataBean info, int total) {
                showInfo(info);
            }

            @Override
            public void onFailure(String tag, int code, String errorMsg) {
                showError(errorMsg);
            }
        });
        // Page 1 only. On success, replaceAll drops any rows the adapter held before.
        new MemberListPresenter2(this).load(1, PAGE_SIZE, params, new Callbacks.ListResultCallback<List<MemberListRsBean.DataBean>>() {
            @Override
            public void onSuccess(String tag, int code, List<MemberListRsBean.DataBean> members, int total) {
                memberListAdapter.replaceAll(members);
            }

            @Override
            public void onFailure(String tag, int code, String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    private void showInfo(MemberInfoRsBean.DataBean info) {
        setText(R.id.tv_member_name, info.getUserName());
        setText(R.id.tv_member_invite_code, info.getInviteCode());
        setText(R.id.tv_member_mobile, info.getMobileNo());
        setText(R.id.tv_member_level, info.getVipLevelText());
        // A count of 12 shows 12人. Amounts go through MoneyUtils.formatAmount and then get 元.
        setText(R.id.tv_member_num, info.getMemberNum() + "人");
        setText(R.id.tv_member_month_amount, MoneyUtils.formatAmount(info.getCurrentMonthAmount()) + "元");
        setText(R.id.tv_member_total_amount, MoneyUtils.formatAmount(info.getTotalAmount()) + "元");
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }

    @Override
    protected void eventOnClick() {
    }
}
