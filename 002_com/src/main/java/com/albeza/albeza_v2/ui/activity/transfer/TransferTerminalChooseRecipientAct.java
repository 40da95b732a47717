/*
 * Moves the cart's terminals in three steps. TransferTerminalUserPresenter pages through possible
 * recipients for the typed keyword. ReceiverInfoPresenter looks up the chosen one by invite code.
 * showReceiverInfo then passes the returned invite code and the cart's serial numbers to
 * TerminalChangePresenter. recipient holds the tapped row and is reset whenever page 1 loads, so
 * every new search needs a new choice. The cart in AgentDatabaseHelper is cleared only in
 * showSuccess, after which the transfer records open.
 */
package com.albeza.albeza_v2.ui.activity.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.RecipientAdapter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ListTransferTerminalUserInfoRsBean;
import com.albeza.albeza_v2.bean.ReceiverInfoRsBean;
import com.albeza.albeza_v2.database.AgentDatabaseHelper;
import com.albeza.albeza_v2.device.transfer.ReceiverInfoPresenter;
import com.albeza.albeza_v2.device.transfer.ReceiverInfoView;
import com.albeza.albeza_v2.device.transfer.TerminalChangePresenter;
import com.albeza.albeza_v2.device.transfer.TerminalChangeView;
import com.albeza.albeza_v2.device.transfer.TransferTerminalUserView;
import com.albeza.albeza_v2.presenter.transfer.TransferTerminalUserPresenter;
import com.albeza.albeza_v2.ui.activity.PageRefreshListener;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择接收盟友: the recipient of the terminals in the transfer cart (agent database). The list of
 * possible recipients can be searched; the one picked is looked up (receiver info) and the
 * terminals go to them. Then the cart is emptied and the transfer records open.
 */
@RequiresPresenter(value = {ReceiverInfoPresenter.class, TerminalChangePresenter.class})
@Route(path = "/transfer/TransferTerminalChooseRecipientAct")
public class TransferTerminalChooseRecipientAct extends BaseMvpActivity
        implements ReceiverInfoView, TerminalChangeView, TransferTerminalUserView {

    private static final int PAGE_SIZE = 10;

    // These view fields are not assigned in this class, yet initView and eventOnClick read them.
    // They must be bound before those methods run.
    Toolbar toolbar;
    EditText etInput;
    ListView lvData;
    ImageView ivClearChacha;
    TextView tvDevReciveTitle;
    SmartRefreshLayout refreshLayout;
    CustomButton ctbCancel;
    CustomButton ctbOk;
    TextView ivBack;
    TextView tvTitle;
    TextView tvRightCenterTitle;
    TextView tvRightTitle;
    ImageView ivSearch;
    RelativeLayout rlBottomConfim;

    @InjectPresenter
    private ReceiverInfoPresenter receiverPresenter;
    @InjectPresenter
    private TerminalChangePresenter transferPresenter;

    // Opened in initView and closed in onDestroy. The cart is read again at confirm and at
    // transfer time, so changes made in between are counted.
    private AgentDatabaseHelper database;
    private RecipientAdapter adapter;
    // Null until a row is tapped, and again after every page-1 load.
    private ListTransferTerminalUserInfoRsBean.DataBean recipient;
    // The page last asked for. It is set before the reply so a later load-more builds on it.
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_transfer_terminal_choose_recipient;
    }

    @Override
    protected String setTitle() {
        return "选择接收盟友";
    }

    @Override
    protected void initView() {
        database = new AgentDatabaseHelper(this, "");
        // The cart is counted once when the screen opens; three serials give 划拨机具3台,请选择接收盟友.
        tvDevReciveTitle.setText("划拨机具" + database.cartSns().size() + "台,请选择接收盟友");
        adapter = new RecipientAdapter(this);
        adapter.setListener(new RecipientAdapter.RecipientClickListener() {
            @Override
            public void onItemClick(View view, int position, ListTransferTerminalUserInfoRsBean.DataBean bean) {
                // One recipient: the one tapped is checked and any other unchecked.
                for (ListTransferTerminalUserInfoRsBean.DataBean item : adapter.getData()) {
                    item.setCheck(item == bean);
                }
                recipient = bean;
                adapter.notifyDataSetChanged();
            }
        });
        lvData.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(new PageRefreshListener() {
            @Override
            protected void loadPage(boolean first) {
                // A refresh restarts at page 1. A load-more asks for the page after the last one
                // requested, with the keyword as it is now.
                search(first ? 1 : page + 1);
            }
        });
        search(1);
    }

    @Override
    protected void eventOnClick() {
        // Searching or clearing always reloads page 1, which also drops the chosen recipient.
        ivSearch.setOnClickListener(v -> search(1));
        ivClearChacha.setOnClickListener(v -> {
            etInput.setText("");
            search(1);
        });
    }

    private void search(int pageNum) {
        page = pageNum;
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", etInput.getText().toString().trim());
        new TransferTerminalUserPresenter(this).load(page, PAGE_SIZE, map,
                new Callbacks.ListResultCallback<List<ListTransferTerminalUserInfoRsBean.DataBean>>() {
                    @Override
                    public void onSuccess(String tag, int code, List<ListTransferTerminalUserInfoRsBean.DataBean> list, int total) {
                        hideLoading();
                        showTransferTerminalUsers(list);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        hideLoading();
                        // A failed load-more steps page back, so page 3 failing leaves 2 and the
                        // next pull asks for 3 again. The page == pageNum test skips this when a
                        // newer search has already changed page.
                        if (page == pageNum && page > 1) {
                            page--;
                        }
                        showError(msg);
                    }
                });
    }

    @Override
    public void showTransferTerminalUsers(List<ListTransferTerminalUserInfoRsBean.DataBean> users) {
        if (page == 1) {
            recipient = null;
            adapter.replaceAll(users);
        } else {
            adapter.addAll(users);
        }
    }

    public void onViewClicked(View view) {
        // The cancel button closes the screen. Any other view passed in is treated as confirm.
        if (view.getId() == R.id.ctb_cancel) {
            finish();
            return;
        }
        // The cart is checked before the recipient, so an empty cart is reported first.
        if (database.cartSns().isEmpty()) {
            showError("请先选择要划拨的机具");
        } else if (recipient == null) {
            showError("请选择接收盟友");
        } else {
            Map<String, Object> map = new HashMap<>();
            // Only the lookup is sent here; the transfer waits for showReceiverInfo.
            map.put("inviteCode", recipient.getInviteCode());
            receiverPresenter.queryReceiverInfo(map);
        }
    }

    /** The recipient is confirmed by the backend: the cart's terminals go to them. */
    @Override
    public void showReceiverInfo(ReceiverInfoRsBean.DataBean receiver) {
        Map<String, Object> map = new HashMap<>();
        // The invite code from the lookup's reply is used, not the one on the list row.
        map.put("inviteCode", receiver.getInviteCode());
        map.put("snList", database.cartSns());
        transferPresenter.changeTerminal(map);
    }

    @Override
    public void showSuccess(String msg) {
        // This is the only place the cart is emptied, after the transfer was reported as done.
        database.clearCart();
        // A null message falls back to 划拨成功.
        ToastUtils.show(msg != null ? msg : "划拨成功");
        goActivity("/transfer/TransferRecordAct");
        finish();
    }

    @Override
    protected void onDestroy() {
        // The database is closed before the base class's teardown runs.
        database.close();
        super.onDestroy();
    }
}
