package com.albeza.albeza_v2;

import android.content.Intent;
import android.widget.ListView;

import com.albeza.albeza_v2.ui.activity.me.AccountActivity;
import com.albeza.albeza_v2.ui.activity.me.AccountProfitDetilsActivity;
import com.albeza.albeza_v2.ui.activity.me.BalanceActivity;
import com.albeza.albeza_v2.ui.activity.me.BalanceAllActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The agent's accounts, the balance account, an account's ledger and the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BalancesJobTest {

    /**
     * Set by each test before any screen opens, and shut down by `stop` after the test.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * The tall-screen qualifier on the class gives the lists enough height to lay out every row,
     * so `getChildAt(1)` finds the second account.
     */
    @Test
    public void accountsShowTheirLedgerOnceItCanBeHad() throws Exception {
        File data = Screen.data(
                "reqNewMyAccounData", "{\"code\":200,\"data\":{\"totalAmount\":\"1200\",\"list\":["
                        + "{\"balanceType\":\"PROFIT\",\"balanceTypeName\":\"分润账户\",\"availableBalance\":\"1000\"},"
                        + "{\"balanceType\":\"REWARD\",\"balanceTypeName\":\"奖励账户\",\"availableBalance\":\"200.5\"}]}}",
                "reqCurrentmonthincome", "{\"code\":200,\"data\":[{\"serviceTypeName\":\"本月收入\",\"amount\":\"1500.00\"},"
                        + "{\"serviceTypeName\":\"交易分润\",\"amount\":\"1200.00\"},{\"serviceTypeName\":\"激活奖励\",\"amount\":\"300.00\"}]}",
                "reqAccountProfitDetailData", "{\"code\":500,\"message\":\"明细统计中，请稍后再试\"}",
                "reqProfitDetailsData", "{\"code\":200,\"data\":{\"total\":2,\"list\":["
                        + "{\"hisNo\":\"P20261201\",\"serviceTypeValue\":\"交易分润\",\"transType\":\"IN\",\"amount\":\"12.50\",\"createTime\":\"2026-12-01\",\"chainTxId\":\"0xc4a1\"},"
                        + "{\"hisNo\":\"P20261202\",\"serviceTypeValue\":\"分润冲正\",\"transType\":\"OUT\",\"amount\":\"3.00\",\"createTime\":\"2026-12-02\"}]}}",
                "reqgetPublicData", "{\"code\":200,\"data\":{\"chainStatus\":true}}");
        // The directory is kept in `data` because its ledger reply is rewritten part-way through
        // the test.
        backend = Screen.serve(data);
        AccountActivity account = Screen.go("/me/AccountActivity");
        // The accounts and the month income come from separate replies, so the wait lasts until
        // both have arrived. Available balance "200.5" is shown as "可提现 200.50元", and income
        // "300.00" is shown as "300元".
        Screen.waitFor(() -> Screen.texts(account).contains("可提现 200.50元") && Screen.texts(account).contains("300元"));
        List<String> texts = Screen.texts(account);
        // The total "1200" is shown with two decimals as "总资产: 1200.00元", while the income
        // "1500.00" loses its decimals and becomes "1500元".
        assertTrue(texts.toString(), texts.contains("总资产: 1200.00元") && texts.contains("分润账户") && texts.contains("1500元"));

        ListView accounts = account.findViewById(R.id.lv_accounts);
        // Row 1 is the REWARD account, so its withdraw entry must start a screen carrying that
        // balance type.
        accounts.getChildAt(1).findViewById(R.id.tv_account_tixian).performClick();
        Intent tixian = Screen.nextStarted();
        assertEquals("REWARD", tixian.getStringExtra("balanceType"));
        accounts.getChildAt(1).findViewById(R.id.tv_account_detail).performClick();
        // The first ledger reply is code 500, so the server's message comes back as a toast. The
        // title is still built from the account name.
        AccountProfitDetilsActivity ledger = Screen.open(Screen.nextStarted());
        Screen.waitFor(() -> "明细统计中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screen.texts(ledger).contains("奖励账户明细"));

        Screen.write(data, "reqAccountProfitDetailData.json", "{\"code\":200,\"data\":["
                + "{\"serviceTypeValue\":\"激活奖励\",\"transType\":\"IN\",\"amount\":\"300.00\",\"amountBehind\":\"500.5\",\"createTime\":\"2026-12-01 10:00\"},"
                + "{\"serviceTypeValue\":\"提现\",\"transType\":\"OUT\",\"amount\":\"100.00\",\"amountBehind\":\"200.5\",\"createTime\":\"2026-12-02 10:00\"}]}");
        ((SmartRefreshLayout) ledger.findViewById(R.id.refreshLayout)).autoRefresh(0);
        // The ledger shows each entry's `amountBehind` as the balance, so "200.5" becomes "余额:
        // 200.50元". IN entries show "+" and OUT entries show "-".
        Screen.waitFor(() -> Screen.texts(ledger).contains("余额: 200.50元"));
        assertTrue(Screen.texts(ledger).containsAll(java.util.Arrays.asList("激活奖励", "+", "-", "余额: 500.50元")));
        // The ledger request has to say which account it is for; here that is REWARD, taken from
        // the row that was pressed.
        assertTrue(sent("reqAccountProfitDetailData").contains("\"balanceType\":\"REWARD\""));

        Screen.press(account, "收益明细");
        AccountProfitDetilsActivity profits = Screen.open(Screen.nextStarted());
        // Amounts are shown with their sign and without trailing zeros: the OUT entry "3.00"
        // becomes "-3" and the IN entry "12.50" becomes "+12.5".
        Screen.waitFor(() -> Screen.texts(profits).contains("-3"));
        // the public data turns chain records on: the entry that has one shows it
        assertTrue(Screen.texts(profits).containsAll(java.util.Arrays.asList("P20261201", "+12.5", "分润冲正", "0xc4a1")));
    }

    @Test
    public void balanceAccountAndWalletShowTheirRecords() throws Exception {
        backend = Screen.serve(Screen.data(
                "reqBalanceType", "{\"code\":200,\"data\":{\"balance\":\"880\",\"availableBalance\":\"800\"}}",
                "reqBalanceOutList", "{\"code\":200,\"data\":{\"total\":2,\"list\":["
                        + "{\"accountTypeName\":\"余额账户\",\"accountTypeValue\":\"BALANCE\",\"amount\":\"50.00\",\"createTime\":\"2026-12-03\",\"payType\":\"采购支付\"},"
                        + "{\"accountTypeName\":\"余额账户\",\"accountTypeValue\":\"BALANCE\",\"amount\":\"20.50\",\"createTime\":\"2026-12-04\",\"payType\":\"提现\"}]}}",
                "reqMyAccounData", "{\"code\":200,\"data\":{\"balance\":\"1080\",\"availableBalance\":\"1000\"}}",
                "reqWithdrawllist", "{\"code\":200,\"data\":{\"total\":2,\"list\":["
                        + "{\"accountTypeName\":\"分润账户\",\"accName\":\"王小明\",\"bankName\":\"中国工商银行股份有限公司北京分行\",\"accNo\":\"5678\",\"amount\":\"500.00\",\"status\":\"2\",\"createTime\":\"2026-12-05\"},"
                        + "{\"accountTypeName\":\"余额账户\",\"accName\":\"王小明\",\"bankName\":\"建设银行\",\"accNo\":\"9876\",\"amount\":\"20.00\",\"status\":\"3\",\"resultMsg\":\"卡状态异常\",\"createTime\":\"2026-12-06\"}]}}"));
        // The balance screen asks for the account totals and the payment records as two separate
        // requests.
        BalanceActivity balance = Screen.go("/me/BalanceActivity");
        // The wait covers both replies: "800" is shown as "可提现: 800.00元", and record "20.50" is
        // shown as "20.5".
        Screen.waitFor(() -> Screen.texts(balance).contains("可提现: 800.00元") && Screen.texts(balance).contains("20.5"));
        assertTrue(Screen.texts(balance).containsAll(java.util.Arrays.asList("余额: 880.00元", "采购支付", "50")));
        Screen.press(balance, "提现");
        // Withdrawing from the balance account passes BALANCE as the balance type.
        assertEquals("BALANCE", Screen.nextStarted().getStringExtra("balanceType"));

        BalanceAllActivity wallet = Screen.go("/me/BalanceAllActivity");
        Screen.waitFor(() -> Screen.texts(wallet).containsAll(java.util.Arrays.asList("卡状态异常", "总余额: 1080.00元")));   // both replies
        List<String> texts = Screen.texts(wallet);
        // Status "2" reads "提现成功" and status "3" reads "提现失败", with that entry's `resultMsg`. A
        // long bank name is cut to nine characters plus "...", and the account number is shown as
        // "(尾号:5678)".
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("总余额: 1080.00元", "可提现: 1000.00元",
                "提现成功", "提现失败", "中国工商银行股份有...", "(尾号:5678)", "500")));
    }

    private String sent(String method) {
        String json = "";
        for (BackendStandIn.SentRequest r : backend.requests()) {
            json = method.equals(r.getMethod()) ? r.getJson() : json;
        }
        return json;
    }
}
