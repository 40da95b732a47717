/*
 * Shows the withdrawal details passed in its extras and, on confirm, submits them. initView only
 * formats extras: the card line, the formatted amount, the fee message, and the arrival amount
 * worked out as money minus actualFee. submit rebuilds the request from the same extras and shows
 * the loading state. On success it opens the wallet screen and finishes, so back does not return
 * to a withdrawal already sent.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.agent.CashWithdrawalPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CashWithDrawalRsBean;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms a withdrawal chosen on AccountProfitTixianActivity: the card, the amount, the fee and
 * what arrives; submitting sends it (reqCashWithdrawal) and opens the wallet with its records.
 */
@Route(path = "/me/AccountProfitTixianConfirmActivity")
public class AccountProfitTixianConfirmActivity extends BaseMvpActivity {

    /**
     * Created in initData and reused by every submit.
     */
    private CashWithdrawalPresenter cashWithdrawalPresenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_account_profit_tixian_confirm;
    }

    @Override
    protected String setTitle() {
        return "提现确认";
    }

    @Override
    protected void initView() {
        String money = bundle.getString("money");
        // Both amounts stay strings and MoneyUtils does the arithmetic; subtractAmounts(money,
        // actualFee) gives what arrives, e.g. money 100 with actualFee 2 arrives as 98.
        String actualFee = bundle.getString("actualFee");
        ((TextView) findViewById(R.id.tv_confirm_card)).setText(bundle.getString("bankName") + " "
                + bundle.getString("bankUserName") + "(尾号:" + bundle.getString("subAccountNo") + ")");
        ((TextView) findViewById(R.id.tv_confirm_money)).setText(MoneyUtils.formatMoney(money) + "元");
        ((TextView) findViewById(R.id.tv_confirm_fee)).setText(bundle.getString("feeMsg"));
        ((TextView) findViewById(R.id.tv_confirm_arrival)).setText(MoneyUtils.subtractAmounts(money, actualFee) + "元");
    }

    @Override
    protected void initData() {
        cashWithdrawalPresenter = new CashWithdrawalPresenter(this);
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.btn_confirm_tixian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("balanceType", bundle.getString("balanceType"));
        // amount is sent in its formatted form, while fee goes as the raw actualFee extra.
        map.put("amount", MoneyUtils.formatMoney(bundle.getString("money")));
        map.put("settleBankId", bundle.getString("settleBankId"));
        map.put("fee", bundle.getString("actualFee"));
        // Loading is shown before the request; the failure path shows the error, and success
        // leaves the screen.
        showLoading();
        cashWithdrawalPresenter.load(map, new Callbacks.ListResultCallback<CashWithDrawalRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, int pageSize, CashWithDrawalRsBean.DataBean list, int totalCount) {
                ToastUtils.show("提现申请已提交");
                // Opening the wallet and then finishing takes the confirm screen off the back
                // stack after a successful submit.
                goActivity("/me/BalanceAllActivity");
                finish();
            }

            @Override
            public void onFailure(String tag, int pageNumber, String errorMsg) {
                showError(errorMsg);
            }
        });
    }
}
