/*
 * Hosts two record tabs, a transaction list and an arrival list, plus one filter button whose
 * popup depends on the active tab. Selecting a tab sets recordType to "0" or "1", and that value
 * chooses the popup, tags each filter event and indexes the fragment list. When a filter is
 * confirmed, the chosen map is stored and posted on AppBus as a RecordEvent for the fragments to
 * react to. A device query starts in initView, and showMerDevice turns its result into the device
 * choices offered in the transaction filter.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view._tab.SlidingTabLayout;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.OnTabSelectListener;
import com.albeza.common.lib.view._tab.listener.RecordEvent;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.AutoSelectItem;
import com.albeza.albeza_v2.bean.GetMerDeviceRsBean;
import com.albeza.albeza_v2.device.query.MerDevicePresenter;
import com.albeza.albeza_v2.device.query.MerDeviceView;
import com.albeza.albeza_v2.model.device.FieldPair;
import com.albeza.albeza_v2.ui.fragment.npos.ArrivalRecordFragment;
import com.albeza.albeza_v2.ui.fragment.npos.TransactionFragment;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2.ui.view.NoScrollViewPager;
import com.albeza.albeza_v2.util.PopupFilters;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresPresenter(value = MerDevicePresenter.class)
@Route(path = "/resterpwd/RecordActivity")
public class RecordActivity extends BaseMvpActivity implements OnTabSelectListener, MerDeviceView {

    /**
     * Order must match fragments and the positions handled in onTabSelect. Index 0 is transactions
     * and index 1 is arrivals.
     */
    private String[] tabTitles = {"交易记录", "到账记录"};
    private TabPagerAdapter pagerAdapter;
    // 页面内容
    private ArrayList<Fragment> fragments;
    /**
     * Holds "0" or "1" only, mirroring the selected tab, and onActivityResult parses it as a
     * fragment index.
     */
    private String recordType = "0";
    /**
     * Keeps the last confirmed transaction filter and hands it back to the popup on the next open.
     */
    private Map<Object, String> filterMap = new HashMap<>();
    /**
     * Same role as filterMap, but for the arrival tab, so each tab keeps its own selection.
     */
    private Map<Object, String> deviceFilterMap = new HashMap<>();
    @InjectPresenter
    private MerDevicePresenter devicePresenter;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;

    @BindView(R.id.details_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    @BindView(R.id.drop_down_view)
    DropDownView dropDownView;

    List<AutoSelectItem> settleTypeItems = new ArrayList<>();//结算周期
    List<AutoSelectItem> channelItems = new ArrayList<>();//支付类型
    List<AutoSelectItem> extraItems = new ArrayList<>();
    List<AutoSelectItem> deviceSettleItems = new ArrayList<>();//结算周期
    /**
     * Replaced on each successful device query. deviceItems holds the labelled pairs that the
     * popup shows.
     */
    List<GetMerDeviceRsBean.BodyBean> deviceList;
    List<FieldPair> deviceItems = new ArrayList<>();//设备



    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTabs();
        // Tabs are built first, so the pager and fragments exist before any device result arrives.
        loadDevices();
    }

    private void loadDevices() {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNo", NposUserData.getInstance().getEntity_id());
        devicePresenter.queryMerDevice(map);
    }

    private void initTabs() {
        // viewPager加入adapter
        fragments = new ArrayList<>(tabTitles.length);
        TransactionFragment transactionFragment = TransactionFragment.newInstance();
        ArrivalRecordFragment arrivalRecordFragment = ArrivalRecordFragment.newInstance();

        fragments.add(transactionFragment);
        fragments.add(arrivalRecordFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The tab layout reads its titles from this adapter's getPageTitle, so setViewPager must
        // come after setAdapter.
        viewpager.setAdapter(pagerAdapter);
        // 传递viewPager给slidingTabLayout
        slidingTabLayout.setViewPager(viewpager);
        // Tab选择时切换记录类型
        slidingTabLayout.setOnTabSelectListener(this);
    }


    @Override
    protected void eventOnClick() {
        iv_filter.setOnClickListener(view -> onFilterClick(view));
    }

    /**
     * 点击事件
     *
     * @param v
     */
    private void onFilterClick(View v) {

        // The fixed option lists are cleared and refilled on every tap, so repeated taps never add
        // duplicates.
        if (recordType.equals("0")) {
            //交易记录

            settleTypeItems.clear();
            // The second argument is the value placed in the filter map. The first is the label
            // shown.
            settleTypeItems.add(new AutoSelectItem("T0结算", "0"));
            settleTypeItems.add(new AutoSelectItem("T1结算", "1"));

            channelItems.clear();
            channelItems.add(new AutoSelectItem("微信", "8"));
            channelItems.add(new AutoSelectItem("支付宝", "9"));
            channelItems.add(new AutoSelectItem("云闪付", "10"));

            // Devices come from an async query. While the list is empty, a tap re-queries them and
            // the popup still opens with the other filters.
            if (deviceItems.isEmpty()) {
                loadDevices();
            }
            showFilterDropDown();
        } else {
            //到账记录
            deviceSettleItems.clear();
            deviceSettleItems.add(new AutoSelectItem("T0结算", "0"));
            deviceSettleItems.add(new AutoSelectItem("T1结算", "1"));
            // The arrival popup gets only the settle-cycle options and no device or channel lists.
            PopupFilters.showGetRecordArrivalFilter(mContext, dropDownView, deviceFilterMap, deviceSettleItems, map -> onDeviceFilterSelected(map));
        }

    }

    /**
     * 到账记录筛选回调
     *
     * @param deviceFilterMap 筛选条件
     */
    private void onDeviceFilterSelected(Map deviceFilterMap) {
        // The popup's map replaces the stored one, so the next open starts from this selection.
        this.deviceFilterMap = deviceFilterMap;
        Logger.d(this.deviceFilterMap);
        //通知刷新交易
        RecordEvent event = new RecordEvent();
        // recordType tags the event so that listeners can tell a transaction filter from an
        // arrival filter.
        event.setEvent(recordType);
        event.setDataMap(this.deviceFilterMap);
        AppBus.getInstance().post(event);
    }

    /**
     * 显示筛选框
     */
    private void showFilterDropDown() {
        PopupFilters.showTradeRecordFilter(mContext, dropDownView, filterMap, channelItems, settleTypeItems, deviceItems, map -> onFilterSelected(map));
    }

    /**
     * 筛选条件回调
     *
     * @param filterMap
     */
    private void onFilterSelected(Map filterMap) {
        this.filterMap = filterMap;
        Logger.d(this.filterMap);
        //通知刷新交易
        RecordEvent event = new RecordEvent();
        event.setEvent(recordType);
        event.setDataMap(this.filterMap);
        AppBus.getInstance().post(event);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_record;
    }

    @Override
    protected String setTitle() {
        return "交易记录";
    }

    @Override
    public void onTabSelect(int position) {
        // Positions other than 0 and 1 leave recordType and the title unchanged.
        switch (position) {
            case 0:
                recordType = "0";
                setTitle("交易记录");
                break;
            case 1:
                recordType = "1";
                setTitle("到账记录");
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabReselect(int i) {

    }


    // 内容页滑动
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always 2, matching tabTitles.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void showMerDevice(GetMerDeviceRsBean merDeviceRsBean) {
        Logger.d((Object) ("==========showGetMerDeviceData::" + new Gson().toJson(merDeviceRsBean)));
        if (merDeviceRsBean == null) {
            return;
        }
        // A failed header leaves the previous deviceItems untouched.
        if (merDeviceRsBean.getHeader().getSucceed()) {
            deviceList = merDeviceRsBean.getBody();

            deviceItems.clear();

            for (GetMerDeviceRsBean.BodyBean bean : deviceList) {
                // With no device name the label becomes the SN followed by the merchant name. For
                // example, SN "A1" with an empty name shows "A1" plus the merchant name, and in
                // both cases the value is the SN.
                if (TextUtils.isEmpty(bean.getDeviceName())) {
                    deviceItems.add(new FieldPair(bean.getSn() + NposUserData.getInstance().getMerchantName(), bean.getSn()));
                } else {
                    deviceItems.add(new FieldPair(bean.getSn() + bean.getDeviceName(), bean.getSn()));
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // recordType "0" gives index 0, the transaction fragment, so a result only reaches the
        // fragment of the currently selected tab.
        Fragment fragment = fragments.get(Integer.parseInt(recordType));
        fragment.onActivityResult(requestCode, resultCode, data);
    }

}
