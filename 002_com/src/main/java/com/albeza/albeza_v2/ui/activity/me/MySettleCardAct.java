/*
 * Loads the card list into the adapter on start and each time the screen comes back, and acts on
 * the two row events the adapter reports through the BankCardListener callbacks. Default and
 * unbind changes patch the adapter's own data in place once the server accepts them, rather than
 * reloading the list. Adding a card first asks whether the real name is verified and picks the
 * binding screen from that answer.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.adapter.BankCardAdapter;
import com.albeza.albeza_v2.bankcard.CheckBindCardPresenter;
import com.albeza.albeza_v2.bankcard.SetDefaultCardPresenter;
import com.albeza.albeza_v2.bankcard.SettleCardListPresenter;
import com.albeza.albeza_v2.bankcard.UnbindSettleCardPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.bean.CheckBindCardInfo;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;

import java.util.List;

/**
 * The agent's settlement cards (settleCardList): one is the default (setDefaultCard), others can
 * be unbound (unbindSettleCard), and "添加" binds a new one, through the real-name check first when
 * checkBindCard says the name is not verified yet.
 */
@Route(path = "/me/MySettleCardAct")
public class MySettleCardAct extends BaseMvpActivity implements BankCardAdapter.BankCardListener {

    private BankCardAdapter bankCardAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_settle_card;
    }

    @Override
    protected String setTitle() {
        return "我的结算卡";
    }

    @Override
    protected void initView() {
        // Starts with no data until loadCards fills it; the activity itself is the listener for
        // row actions.
        bankCardAdapter = new BankCardAdapter(this, null, R.layout.item_settle_card, this);
        ((ListView) findViewById(R.id.lv_settle_card)).setAdapter(bankCardAdapter);
        ((TextView) findViewById(R.id.tv_rightTitle)).setText("添加");
    }

    @Override
    protected void initData() {
        loadCards();
    }

    /** Back from binding a card: the list may have grown. */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadCards();
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.tv_rightTitle).setOnClickListener(v -> addCard());
    }

    private void loadCards() {
        new SettleCardListPresenter(TAG, this).complete(new Callbacks.ResultCallback<List<BankCardInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<BankCardInfo.DataBean> data) {
                // replaceAll swaps the whole list, so a reload never duplicates rows.
                bankCardAdapter.replaceAll(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                // A failed load leaves the rows shown before in place.
                showError(errorMsg);
            }
        });
    }

    private void addCard() {
        new CheckBindCardPresenter(TAG, this).complete(new Callbacks.ResultCallback<CheckBindCardInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, CheckBindCardInfo.DataBean data) {
                // The identity details from the check go along to either screen, so the user
                // doesn't type them again.
                Bundle bundle = new Bundle();
                bundle.putString("name", data.getRealName());
                bundle.putString("idCardNo", data.getIdCardNo());
                bundle.putString("mobile", data.getMobile());
                // authStatus "1" means verified and goes straight to binding; any other value,
                // null included, goes through authentication first.
                goActivity("1".equals(data.getAuthStatus()) ? "/me/BindNewSettleCardAct" : "/me/AuthBindCardAct", bundle);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    /** The default card stays as it is; another becomes the only default once the server agrees. */
    @Override
    public void onSetDefault(BankCardInfo.DataBean item) {
        if ("1".equals(item.getBeDefault())) {
            return;
        }
        new SetDefaultCardPresenter(TAG, this).load(item.getId(), new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                // Compares by reference, so item must be the very object held in the adapter's
                // data, as it is when it comes from a row.
                for (BankCardInfo.DataBean card : bankCardAdapter.getData()) {
                    card.setBeDefault(card == item ? "1" : "0");
                }
                // Changing the beans doesn't redraw the rows by itself; notifyDataSetChanged does.
                bankCardAdapter.notifyDataSetChanged();
                ToastUtils.show("已设为默认结算卡");
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    @Override
    public void onUnbind(BankCardInfo.DataBean item) {
        // Unbinding asks first; the negative button has no listener and only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定解绑" + item.getBankName() + "(尾号:" + com.albeza.common.lib.utils.BankCardUtil.getTailNumber(item.getAccountNo()) + ")吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("解绑", (dialog, which) -> unbind(item))
                .show();
    }

    private void unbind(BankCardInfo.DataBean item) {
        new UnbindSettleCardPresenter(TAG, this).load(item.getId(), new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                // Removes the same object from the adapter's data in place; if it isn't there
                // nothing is removed, but the toast still shows.
                bankCardAdapter.getData().remove(item);
                bankCardAdapter.notifyDataSetChanged();
                ToastUtils.show("解绑成功");
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
    }
}
