/*
 * Side filter screen for activation queries, shown above a tab header. initData reads the current
 * filter values from the incoming bundle and asks the presenter for the device type list, which
 * arrives through setDevTypeList. Tapping rows opens pickers that update the name/value fields.
 * The query button returns those fields with RESULT_OK under the same keys it reads on entry.
 * Choosing tab 0 to 2 instead returns result code 32 with the chosen index and closes.
 */
package com.albeza.albeza_v2.ui.activity.limit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout3;
import com.albeza.common.lib.view._tab.CommonTabLayout;
import com.albeza.albeza_v2.bean.ComHardwareTypeListRsBean;
import com.albeza.albeza_v2.device.transfer.LimitRewardFilterPresenter;
import com.albeza.albeza_v2.device.transfer.LimitRewardFilterView;
import com.albeza.albeza_v2.model.device.FieldPair;
import com.albeza.albeza_v2.util.OptionPicker;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 激活查询--筛选
 */
@RequiresPresenter(value = LimitRewardFilterPresenter.class)
@Route(path = "/limit/ActivateQueryLimitRewardFilterAct")
public class ActivateQueryLimitRewardFilterAct extends AbstractCommonTabLayout3 implements LimitRewardFilterView {
    @BindView(R.id.iv_act_machineActivities_type)
    ImageView ivActMachineActivitiesType;
    @BindView(R.id.tv_total_value)
    TextView tvTotalValue;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tv_tofilter)
    TextView tvTofilter;
    @BindView(R.id.rl_bottom_confim)
    RelativeLayout rlBottomConfim;
    @BindView(R.id.rl_dev_type)
    RelativeLayout rlDevType;
    @BindView(R.id.tv_dev_type)
    TextView tvDevType;
    @BindView(R.id.rl_begin_time)
    RelativeLayout rlBeginTime;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.iv_begin_time)
    ImageView ivBeginTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    @BindView(R.id.rl_jz_ststus_type)
    RelativeLayout rlJzStstusType;
    @BindView(R.id.tv_jz_status_type)
    TextView tvJzStatusType;
    @BindView(R.id.iv_active_type)
    ImageView ivActiveType;
    @BindView(R.id.btn_toreset)
    Button btnToreset;
    @BindView(R.id.btn_toquery)
    Button btnToquery;

    //注入presenter
    @InjectPresenter
    LimitRewardFilterPresenter presenter;

    /**
     * Each display name is paired with the code sent back to the caller; companyName and companyNo
     * are only set through the device type picker.
     */
    private String devTypeName = "", devTypeValue = "";
    private String companyName = "", companyNo = "";
    private String jzStatusName = "", jzStatusValue = "";
    private String beginTime = "", endTime = "";

    private int totalCount = 0;
    /**
     * tabTitles stays empty until syncTabTitles copies mTitles at the end of initData, so
     * getTitles and both icon arrays are empty before then.
     */
    private String[] mTitles, tabTitles={};
    /**
     * Tab index reported to the base class through setCurrentTab; it starts at 1 and is
     * overwritten on each tab selection.
     */
    private int currentTab = 1;

    /**
     * One list serves both pickers, so each picker clears it before filling it again.
     */
    private List<FieldPair> filterList = new ArrayList<>();
    private List<ComHardwareTypeListRsBean.DataBean> devTypeList = new ArrayList<ComHardwareTypeListRsBean.DataBean>();

    @Override
    protected String setTitle() {
        return "激活查询";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_activates_limit_reward_filter;
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected String[] getTitles() {
        return tabTitles;
    }


    @Override
    protected int[] getIconSelectIds() {
        // Zero-filled arrays of the same length as the titles, so icon and title counts always
        // match.
        return new int[tabTitles.length];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[tabTitles.length];
    }

    @Override
    protected void getCurrentTab(int position) {
        // Positions 0 to 2 all leave the screen with result code 32 and the index under
        // tabLayoutIndex; case 2 then falls through to the default break. Other positions only
        // record the index.
        currentTab = position;
        switch (position) {
            case 0:
            case 1:
            case 2:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("tabLayoutIndex", currentTab);
                intent.putExtras(bundle);
                setResult(32, intent);
                closeActivity();
            default:
                break;
        }
    }

    @Override
    protected int setCurrentTab() {
        return currentTab;
    }

    @Override
    protected void initData() {
        // The device type request is sent before the bundle is read, so the list may already be
        // stored when the user first taps the device row.
        loadFilterData();

        //读上一个页面传递的过来值
        devTypeName = bundle.getString("devTypeName");
        devTypeValue = bundle.getString("devTypeValue");
        companyName = bundle.getString("companyName");
        companyNo = bundle.getString("companyNo");
        jzStatusName = bundle.getString("jZStatusNme");
        jzStatusValue = bundle.getString("jZStatusValue");
        beginTime = bundle.getString("beginTime");
        endTime = bundle.getString("endTime");
        totalCount = bundle.getInt("totalCount", 0);
        mTitles = bundle.getStringArray("mTitles");

        tvTotalValue.setText("总数：" + totalCount + "单");
        tvDevType.setText(devTypeName);
        // A null or empty status is shown as 全部 and its code forced to "", which the query button
        // later sends back as the status name read from the TextView.
        if (TextUtils.isEmpty(jzStatusName)) {
            tvJzStatusType.setText("全部");
            jzStatusValue = "";
        } else {
            tvJzStatusType.setText(jzStatusName);
        }
        tvBeginTime.setText(beginTime);
        tvEndTime.setText(endTime);

        syncTabTitles();
    }

    @OnClick({R.id.rl_dev_type, R.id.rl_begin_time, R.id.rl_end_time,
            R.id.rl_jz_ststus_type, R.id.btn_toreset, R.id.btn_toquery,
            R.id.tv_tofilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_dev_type:
                // Before the list has arrived, a tap only re-requests it; the user must tap again
                // once setDevTypeList has stored data.
                if (devTypeList == null || devTypeList.isEmpty()) {
                    loadFilterData();
                } else {
                    showDevTypePicker(tvDevType, devTypeList);
                }
                break;
            case R.id.rl_begin_time:
                PickerUtils.showTimePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Dates are stored in yyyy-MM-dd form, and that same text is what the
                        // query button reads back from the TextView.
                        beginTime = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        tvBeginTime.setText(beginTime);
                    }
                });
                break;
            case R.id.rl_end_time:
                PickerUtils.showTimePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endTime = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        tvEndTime.setText(endTime);
                    }
                });
                break;

            case R.id.rl_jz_ststus_type:
                showJzStatusPicker(tvJzStatusType);
                break;
            case R.id.btn_toreset:
                // Reset clears fields and labels but keeps the screen open. The status label
                // becomes "" rather than 全部, so a query right after a reset returns empty strings
                // for every filter.
                devTypeName = "";
                devTypeValue = "";
                companyName = "";
                companyNo = "";
                jzStatusName = "";
                jzStatusValue = "";
                beginTime = "";
                endTime = "";

                tvDevType.setText("");
                tvJzStatusType.setText("");
                tvBeginTime.setText("");
                tvEndTime.setText("");
                break;
            case R.id.btn_toquery:
                Intent i = new Intent();
                Bundle b = new Bundle();
                // The names and dates are re-read from the TextViews, so the shown text is what
                // gets returned, while the code values come from the fields the pickers set. The
                // keys, including jZStatusNme, match the ones initData reads, so the caller can
                // pass the result straight back next time.
                devTypeName = tvDevType.getText().toString().trim();
                b.putString("devTypeName", devTypeName);
                b.putString("devTypeValue", devTypeValue);
                b.putString("companyName", companyName);
                b.putString("companyNo", companyNo);
                jzStatusName = tvJzStatusType.getText().toString().trim();
                b.putString("jZStatusNme", jzStatusName);
                b.putString("jZStatusValue", jzStatusValue);
                beginTime = tvBeginTime.getText().toString().trim();
                endTime = tvEndTime.getText().toString().trim();
                b.putString("beginTime", beginTime);
                b.putString("endTime", endTime);
                i.putExtras(b);
                setResult(RESULT_OK, i);
                finish();
                // Zero animation ids turn off the exit transition of this side panel.
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_tofilter:
                //关闭侧滑界面;
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }


    private void showJzStatusPicker(final TextView textView) {
        // Five fixed status options, each built as a FieldPair from a label and a code string,
        // with "" standing for all.
        filterList.clear();
        filterList.add(new FieldPair("全部", ""));
        filterList.add(new FieldPair("未入账", "0"));
        filterList.add(new FieldPair("已入账", "1"));
        filterList.add(new FieldPair("入账失败", "2"));
        filterList.add(new FieldPair("无需入账", "3"));

        OptionPicker picker = OptionPicker.with(mContext).setData(filterList).build();
        picker.show(textView, new OptionPicker.OptionSelectListener() {
            @Override
            public void onOptionSelected(FieldPair fieldPair) {
                // The selected pair's getCode() is shown and saved as jzStatusName, and getTitle()
                // is saved as jzStatusValue and also set as the view tag.
                String cName = fieldPair.getCode();
                String cValue = fieldPair.getTitle();
                textView.setText(cName);
                textView.setTag(cValue);
                jzStatusName = cName;
                jzStatusValue = cValue;
            }
        });
    }

    private void closeActivity() {
        finish();
        overridePendingTransition(0, 0);
    }

    private void loadFilterData() {
        // The device type request is sent with an empty parameter map.
        HashMap<String, Object> paramas = new HashMap<>();
        presenter.requestDevTypeList(paramas);
    }

    //机具种类筛选
    @Override
    public void setDevTypeList(List<ComHardwareTypeListRsBean.DataBean> data) {
        // The stored list may be replaced by null; the device row handles that by requesting again
        // instead of opening the picker.
        devTypeList = data;
    }


    private void showDevTypePicker(final TextView textView, List<ComHardwareTypeListRsBean.DataBean> industryList) {
        // An empty list shows an error and returns without opening the picker; the shown caller
        // only reaches here with a non-empty list.
        if (industryList.isEmpty() || industryList.size() == 0) {
            showError("机具种类数据异常,请重试");
            return;
        }
        filterList.clear();
        // Each hardware entry becomes a FieldPair built from model, hardware number, company name,
        // company number, an empty string and the change-activity value.
        for (ComHardwareTypeListRsBean.DataBean dataBean : industryList) {
            FieldPair fieldPair = new FieldPair(dataBean.getHardwareModel(), dataBean.getHardwareNo(),
                    dataBean.getCompanyName(), dataBean.getCompanyNo(), "", dataBean.getChangeActivity());
            filterList.add(fieldPair);
        }
        OptionPicker picker = OptionPicker.with(mContext).setData(filterList).build();
        picker.show(textView, new OptionPicker.OptionSelectListener() {
            @Override
            public void onOptionSelected(FieldPair fieldPair) {
                // getCode() becomes the displayed device name, getTitle() the device code,
                // getSubtitle() the company name and getExtra() the company number.
                String cName = fieldPair.getCode();
                String cValue = fieldPair.getTitle();
                String crName = fieldPair.getSubtitle();
                String crValue = fieldPair.getExtra();
                textView.setText(cName + "");
                devTypeName = cName;
                devTypeValue = cValue;
                companyName = crName;
                companyNo = crValue;
            }
        });
    }

    private void syncTabTitles() {
        // The reference to the incoming title array is shared, not copied, so getTitles returns
        // whatever mTitles holds, including null when the key was absent.
        this.tabTitles = mTitles;
    }


}
