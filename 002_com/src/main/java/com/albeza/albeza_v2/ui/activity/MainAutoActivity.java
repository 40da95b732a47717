package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpTabLayoutActivity;
import com.albeza.albeza_v2.ui.fragment.mp.MpIndexFragment;
import com.albeza.albeza_v2.ui.fragment.mp.MpMineFragment;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen (route /config/path/main): the Home tab (MpIndexFragment) and the Mine tab
 * (MpMineFragment). {@link #running} tells the push code whether it is open. Callers that come
 * back here (after signing, a finished application, a level change push) pass an
 * {@code intent_flag}; each of them lands on the Home tab.
 */
@Route(path = "/config/path/main")
public class MainAutoActivity extends BaseMvpTabLayoutActivity {

    /** True while the main screen exists. */
    public static boolean running = false;
    /** How many main screens exist: one that closes after its replacement opened leaves running set. */
    private static int open;

    private static final int TAB_HOME = 0;

    /** The intent_flag of the last intent that opened this screen, null when none. */
    private String intentFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        running = ++open > 0;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_auto;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        readIntentFlag(getIntent());
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected int getTabLayoutId() {
        return R.id.main_tab_layout;
    }

    @Override
    protected int getViewPagerId() {
        return R.id.main_view_pager;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{getString(R.string.h6_tab_home), getString(R.string.h6_tab_mine)};
    }

    @Override
    protected List<RxFragment> getFragments() {
        List<RxFragment> list = new ArrayList<>();
        list.add(new MpIndexFragment());
        list.add(new MpMineFragment());
        return list;
    }

    /** A caller reopening the running screen: its flag is read and the Home tab shown. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntentFlag(intent);
        viewPager.setCurrentItem(TAB_HOME);
    }

    private void readIntentFlag(Intent intent) {
        Bundle extras = intent.getExtras();
        intentFlag = extras == null ? null : extras.getString("intent_flag");
        Logger.d("MainAutoActivity intent_flag=" + intentFlag);
    }

    @Override
    protected void onDestroy() {
        running = --open > 0;
        super.onDestroy();
    }
}
