/*
 * Lets the user search banks by name, pick one row and hand its name back to the calling screen.
 * Every query goes through bankCodePresenter with a single bankName filter, and each reply arrives
 * in showBankCodeInfo. That method fills BankCodeAdapter or shows the empty layout, and it updates
 * the paging fields that onLoadMore reads. A search runs when the keyboard hides or the search box
 * loses focus, though both skip a blank box. The clear icon always runs one, with an empty name.
 * Tapping a row stores it in selectedBank and leaves it as the only checked row; OK returns its
 * bank_name with RESULT_OK.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import async.base.task.Loader;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.App;
import com.albeza.albeza_v2.adapter.RecipientAdapter;
import com.albeza.albeza_v2.adapter.item.BankCodeAdapter;
import com.albeza.albeza_v2.bean.GetBankCodeInfoRsBean;
import com.albeza.albeza_v2.bean.ListTransferTerminalUserInfoRsBean;
import com.albeza.albeza_v2.device.query.BankCodeInfoPresenter;
import com.albeza.albeza_v2.device.query.BankCodeInfoView;
import com.albeza.albeza_v2.util.KeyboardHelper;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Route(path = "/mp/AccountChooseBankAct")
@RequiresPresenter(BankCodeInfoPresenter.class)
public class AccountChooseBankAct extends BaseMvpActivity implements BankCodeInfoView {


    /**
     * Not assigned anywhere in this class, yet used for every query, so it must be set before
     * initView runs.
     */
    @InjectPresenter
    BankCodeInfoPresenter bankCodePresenter;

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.iv_clear_chacha)
    ImageView ivClearChacha;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ctb_cancel)
    CustomButton ctbCancel;
    @BindView(R.id.ctb_ok)
    CustomButton ctbOk;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rightCenterTitle)
    TextView tvRightCenterTitle;
    @BindView(R.id.tv_rightTitle)
    TextView tvRightTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_bottom_confim)
    RelativeLayout rlBottomConfim;
    private Loader loader;
    private BankCodeAdapter bankAdapter;
    private List<ListTransferTerminalUserInfoRsBean.DataBean> bankList = new ArrayList<>();
    private RecipientAdapter refreshHelper;
    private String bankName = "";
    private StatusLayoutManager statusLayout;
    private String lastKeyword = "";
    private String keywordCache = "";
    private String keywordTemp = "";
    /**
     * The page the next reply is treated as: 1 replaces the adapter data, and any higher value
     * appends to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * -1 after a reply that had rows; otherwise the page number whose reply was empty. onLoadMore
     * picks its next page from this value.
     */
    private int nextPageNum = 1;
    private String keyword = ""; //搜索条件
    private View footerView;
    /**
     * The last tapped row. It is kept when a later search replaces the list, so OK can return a
     * bank that is no longer shown.
     */
    private GetBankCodeInfoRsBean.BodyBean selectedBank = null;


    @Override
    protected int getContentView() {
        return R.layout.activity_account_choose_bank_act;
    }

    @Override
    protected String setTitle() {
        return "开户银行";
    }

    @Override
    protected void initView() {

        // The empty and error overlays are drawn over lvData; showBankCodeInfo switches between
        // the empty and success states.
        statusLayout = createEmptyView(lvData, getResources().getString(R.string.status_empty_teammanager_msg));
        footerView = LayoutInflater.from(mContext).inflate(R.layout.layout_nodata_gravy, null);
        ctbCancel.setText("取消");
        ctbOk.setText("确定");

        // Sends the same request as a cleared search box, with an empty bankName.
        loadDefaultBanks();
    }

    private void loadDefaultBanks() {
        Map<String, Object> map = new HashMap<>();
        map.put("bankName", "");
        bankCodePresenter.queryBankCodeInfo(map);
    }

    @Override
    protected void eventOnClick() {
        initRefresh();
        KeyboardHelper.with((Activity) mContext).setListener(new KeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardHidden() {
                keyword = etInput.getText().toString().trim();

                // A blank box skips the query, so hiding the keyboard over empty text keeps the
                // current list.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                pageNum = 1;
                loadBanks(keyword);
            }

            @Override
            public void onKeyboardShown() {
                Logger.d("键盘弹出");
            }
        });
        //搜索框获得焦点
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Logger.d("获得焦点");

                } else {
                    keyword = etInput.getText().toString().trim();
                    // Losing focus follows the same rule as hiding the keyboard: blank text sends
                    // nothing.
                    if (TextUtils.isEmpty(keyword)) {
                        return;
                    }
                    pageNum = 1;
                    loadBanks(keyword);

                }
            }
        });
        //搜索框删除输入框的内容
        ivClearChacha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is the one trigger that queries with an empty keyword, which brings
                // back the default list.
                etInput.setText("");
                keyword = etInput.getText().toString().trim();
                pageNum = 1;
                loadBanks(keyword);
            }
        });
    }

    // 初始化刷新控件
    private void initRefresh() {
        // Pull-to-refresh is off and only load-more can be triggered by the user.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshHelper.clear();
                pageNum = 1;
                keyword = etInput.getText().toString().trim();
                loadBanks(keyword);
                refreshlayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after a reply with rows nextPageNum is -1, so pageNum goes from 1
                // to 2. After page 3 came back empty, nextPageNum is 3 and pageNum stays 3.
                // loadBanks then resets pageNum to 1 in both cases.
                if (nextPageNum == -1) { // 上次查询有数据时页码加1
                    pageNum = pageNum + 1;
                } else {
                    pageNum = nextPageNum;
                }
                keyword = etInput.getText().toString().trim();
                loadBanks(keyword);
                // The load-more footer closes after 1000 ms whether or not the reply has arrived.
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.autoRefresh(500);

    }

    /**
     * Only bankName is sent, so every response holds the whole match. pageNum is not part of the
     * request and is reset to 1 here so that showBankCodeInfo replaces the list.
     */
    private void loadBanks(String keyword) {
        pageNum = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("bankName", keyword);
        bankCodePresenter.queryBankCodeInfo(map);
    }

    @Override
    protected void initData() {
        // The adapter must exist before any reply reaches showBankCodeInfo, which calls replaceAll
        // on it.
        bankAdapter = new BankCodeAdapter(mContext);
        lvData.setAdapter(bankAdapter);
        //选择开户银行
        bankAdapter.setClickListener(new BankCodeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GetBankCodeInfoRsBean.BodyBean mDataBean) {
                // The row fetched by position is used only for the log line; a null bean ignores
                // the tap.
                GetBankCodeInfoRsBean.BodyBean item = bankAdapter.getData().get(position);
                if(mDataBean == null)
                    return;
                selectedBank = mDataBean;
                Logger.d("===setOnItemToCheckListener:mDataBean::" + new Gson().toJson(item));
                // Unchecking every row before checking the tapped one keeps at most one row
                // checked. notifyDataSetChanged then redraws the check marks.
                for (Iterator iterator = bankAdapter.getData().iterator(); iterator.hasNext(); ) {
                    GetBankCodeInfoRsBean.BodyBean dataBean = (GetBankCodeInfoRsBean.BodyBean) iterator.next();
                    dataBean.setCheck(false);
                }
                mDataBean.setCheck(true);
                bankAdapter.notifyDataSetChanged();

            }
        });
        // Runs the first query with whatever the box holds, which is usually empty text.
        keyword = etInput.getText().toString().trim();
        loadBanks(keyword);
    }

    //创建空页面
    public static StatusLayoutManager createEmptyView(@NonNull View attachView, String erroMsg) {
        // The layout is inflated with the application context, so a static caller needs no
        // activity.
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.layout_empty_teammanager, null);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        tv_empty.setText(erroMsg);
        tv_empty.setBackgroundColor(App.getAppContext().getResources().getColor(R.color.white));
        return new StatusLayoutManager.Builder(attachView)
                .setEmptyLayout(view)
                .setErrorLayout(R.layout.layout_error)
                .setDefaultLayoutsBackgroundColor(App.getAppContext().getResources().getColor(R.color.white))
                .build();
    }

    @OnClick({R.id.ctb_cancel, R.id.ctb_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctb_cancel:
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.ctb_ok:
                // With no row tapped, OK shows an error and the screen stays open.
                if(selectedBank == null){
                    showError("请选择开户银行");
                    return;
                }
                bankName = selectedBank.getBank_name();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("bank_name", bankName);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                // Called after finish so the screen closes without an exit animation.
                overridePendingTransition(0, 0);
                break;

        }
    }


    @Override
    public void showBankCodeInfo(GetBankCodeInfoRsBean rsbean) {
        // A null reply changes nothing: the list, status layout and paging fields stay as they
        // were.
        if (rsbean == null)
            return;
        List<GetBankCodeInfoRsBean.BodyBean> groceDialogList = rsbean.getBody();

        if (groceDialogList == null || groceDialogList.isEmpty()) {
            // An empty reply records its page in nextPageNum. On page 1 the empty layout replaces
            // the list; on a later page the rows already shown stay, and only the footer is
            // removed.
            nextPageNum = pageNum;
            if (nextPageNum == 1) {
                statusLayout.showEmptyLayout();
            } else {
                lvData.removeFooterView(footerView);
            }
        } else {
            lvData.removeFooterView(footerView);
            statusLayout.showSuccessLayout();
            // -1 tells onLoadMore that the last reply had rows, so it moves to the next page.
            nextPageNum = -1;
            if (pageNum == 1) {
                // Page 1 replaces all rows and attaches the adapter to the list again.
                bankAdapter.replaceAll(groceDialogList);
                lvData.setAdapter(bankAdapter);
            } else {
                bankAdapter.addAll(groceDialogList);
            }
        }
    }

}
