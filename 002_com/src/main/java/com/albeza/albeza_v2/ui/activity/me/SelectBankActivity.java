/*
 * Shows the banks loaded by BankInfoListPresenter and returns the tapped one to the caller through
 * setResult, then closes. initView must build the adapter before initData's callback fills it with
 * replaceAll. The list starts with no items and stays empty if the load fails, with the error
 * shown.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.bankcard.BankInfoListPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

/**
 * Picks the bank a card is opened at from the banks the app knows (reqBankInfoList); hands back
 * "bankName" and "bankCode".
 */
@Route(path = "/me/SelectBankActivity")
public class SelectBankActivity extends BaseMvpActivity {

    /**
     * Holds the loaded banks. The click listener reads the tapped row back from it by position, so
     * the row shown and the result returned come from the same list.
     */
    private BaseItemAdapter<BankInfo.DataBean> bankAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_bank;
    }

    @Override
    protected String setTitle() {
        return "选择开户银行";
    }

    @Override
    protected void initView() {
        bankAdapter = new BaseItemAdapter<BankInfo.DataBean>(this, null, R.layout.item_sub_bank) {
            @Override
            public void onBind(ItemViewHolder holder, int position, int viewType, BankInfo.DataBean item) {
                holder.setText(R.id.tv_select_branch, item.getBankName());
            }
        };
        ListView listView = findViewById(R.id.lv_bank);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            BankInfo.DataBean bank = bankAdapter.getItem(position);
            // The caller reads the choice from the bankName and bankCode extras. Backing out
            // without a tap leaves Android's default cancelled result with no extras.
            setResult(RESULT_OK, new Intent().putExtra("bankName", bank.getBankName()).putExtra("bankCode", bank.getBankCode()));
            finish();
        });
    }

    @Override
    protected void initData() {
        new BankInfoListPresenter(TAG, this).complete(new Callbacks.ResultCallback<List<BankInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<BankInfo.DataBean> data) {
                bankAdapter.replaceAll(data);
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    @Override
    protected void eventOnClick() {
    }
}
