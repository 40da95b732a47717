/*
 * Tests withdrawing money from the profit account to a settlement card: the card choice, the fee
 * each fee type produces, the amount limits, and the request body that is finally sent. serve
 * writes one reply per API method into a fresh data folder and starts the backend. open reaches
 * the withdrawal screen by its route and waits for the backend's values to appear, and submit
 * types an amount, presses 提现 and returns whatever intent that press started. The server re-reads
 * its files on every request, so a test can rewrite reqBalanceType.json and reopen the screen to
 * try another fee type without restarting anything.
 */
package com.albeza.albeza_v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albeza.albeza_v2.ui.activity.me.AccountProfitTixianActivity;
import com.albeza.albeza_v2.ui.activity.me.AccountProfitTixianConfirmActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawing from a profit account to a settlement card, and the fee and balance rules. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest {

    /**
     * The first card, id 11, is the default card, shown as its bank, holder and the last four
     * digits of the number, for example 6214830212345678 gives 尾号:5678; the second card has id 12.
     */
    private static final String CARDS = "{\"code\":200,\"data\":["
            + "{\"id\":\"11\",\"bankName\":\"招商银行\",\"bankCode\":\"CMB\",\"accountName\":\"王小明\",\"accountNo\":\"6214830212345678\",\"beDefault\":\"1\"},"
            + "{\"id\":\"12\",\"bankName\":\"建设银行\",\"bankCode\":\"CCB\",\"accountName\":\"王小明\",\"accountNo\":\"6217000012349876\",\"beDefault\":\"0\"}]}";
    private static final String BANKS = "{\"code\":200,\"data\":[{\"bankCode\":\"CMB\",\"bankName\":\"招商银行\"},{\"bankCode\":\"CCB\",\"bankName\":\"建设银行\"}]}";

    private BackendStandIn backend;
    private File data;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Serves the cards and banks, and the profit account with this fee parameter object. */
    private void serve(String profitParam) throws Exception {
        // Screen.data takes pairs of method and reply, and each reply becomes what that method
        // answers.
        data = Screen.data("settleCardList", CARDS, "reqBankInfoList", BANKS,
                "reqBalanceType", balanceType(profitParam),
                "reqCashWithdrawal", "{\"code\":200,\"data\":{}}",
                "reqWithdrawllist", "{\"code\":200,\"data\":{\"total\":0,\"list\":[]}}",
                "reqMyAccounData", "{\"code\":200,\"data\":{\"balance\":\"700.50\",\"availableBalance\":\"500.00\"}}");
        backend = Screen.serve(data);
    }

    private static String balanceType(String profitParam) {
        // profitParam is spliced in as a raw JSON object, not as a quoted string. The available
        // balance of 1000.00 is both what open waits for and the most that can be withdrawn.
        return "{\"code\":200,\"data\":{\"balanceTypeName\":\"分润账户\",\"balance\":\"1200.50\",\"availableBalance\":\"1000.00\","
                + "\"adjustOutAmount\":\"0\",\"remark\":\"每月5日前提现\",\"profitParam\":" + profitParam + "}}";
    }

    /** Opens the withdrawal of the profit account by its route, as the account screens do. */
    private AccountProfitTixianActivity open() {
        Bundle extras = new Bundle();
        extras.putString("title", "分润账户提现");
        extras.putString("balanceType", "PROFIT");
        AccountProfitTixianActivity tixian = Screen.go("/me/AccountProfitTixianActivity", extras);
        // Both values come from backend replies, so the test waits until the available amount and
        // the default card are shown.
        Screen.waitFor(() -> text(tixian, R.id.tv_ke_tixian).equals("1000.00元") && text(tixian, R.id.tv_bank_user_name).contains("尾号"));
        return tixian;
    }

    /** Types the amount, presses 提现 and returns the confirmation it opens, or null. */
    private static Intent submit(AccountProfitTixianActivity tixian, String money) {
        Screen.type(tixian, R.id.et_money, money);
        Screen.press(tixian, "提现");
        return Screen.nextStarted();
    }

    @Test
    public void profitIsWithdrawnToTheChosenCard() throws Exception {
        // Fee type 1 is a rate alone: 500 × 0.006 = 3.00, so the confirmation shows 497.00元
        // arriving and the request carries a fee of "3.00".
        serve("{\"type\":\"1\",\"fixedRate\":\"0.006\"}");
        AccountProfitTixianActivity tixian = open();
        assertEquals("招商银行 王小明(尾号:5678)", text(tixian, R.id.tv_bank_user_name));
        assertEquals("1200.50元", text(tixian, R.id.tv_accountBalance_value));

        Screen.press(tixian, "提现");
        assertEquals("输入提现金额不能为空!", ShadowToast.getTextOfLatestToast());

        // The card row opens a PopupWindow, and idling the looper lets it appear before it is
        // read.
        tixian.findViewById(R.id.rl_tixian_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView cards = popup.getContentView().findViewById(R.id.lv_bank_card);
        // Position 1 is the second card, id 12, which changes the shown card to the 建设银行 card
        // ending in 9876.
        cards.performItemClick(cards, 1, 1);
        assertEquals("建设银行 王小明(尾号:9876)", text(tixian, R.id.tv_bank_user_name));

        Intent confirm = submit(tixian, "500");
        assertEquals("12", confirm.getStringExtra("settleBankId"));
        AccountProfitTixianConfirmActivity confirmScreen = Screen.open(confirm);
        assertTrue(Screen.texts(confirmScreen).contains("提现手续费: 每笔手续费0.60%"));
        assertTrue(Screen.texts(confirmScreen).contains("497.00元"));
        Screen.press(confirmScreen, "确认提现");
        Intent wallet = Screen.nextStarted();

        assertEquals("com.albeza.albeza_v2.ui.activity.me.BalanceAllActivity", wallet.getComponent().getClassName());
        // The amount is sent formatted to two decimals, so "500" goes out as "500.00".
        String sent = sent("reqCashWithdrawal");
        assertTrue(sent, sent.contains("\"balanceType\":\"PROFIT\"") && sent.contains("\"amount\":\"500.00\"")
                && sent.contains("\"settleBankId\":\"12\"") && sent.contains("\"fee\":\"3.00\""));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachFeeTypeGivesItsFee() throws Exception {
        // Type 0 is a fixed fee, so withdrawing 100 costs 2.00.
        serve("{\"type\":\"0\",\"fixedIncome\":\"2\"}");
        assertEquals("2.00|提现手续费: 每笔固定2.00元", fee(open(), "100"));
        Screen.write(data, "reqBalanceType.json", balanceType("{\"type\":\"2\",\"fixedRate\":\"0.006\",\"fixedIncome\":\"2\"}"));
        // Type 2 adds a rate and a fixed fee: 1000 × 0.006 = 6, plus 2 gives 8.00.
        assertEquals("8.00|提现手续费: 每笔0.6%+2.00元", fee(open(), "1000"));
        Screen.write(data, "reqBalanceType.json", balanceType("{\"type\":\"3\",\"fixedRate\":\"0.006\",\"lowerIncome\":\"2\"}"));
        // Type 3 has a minimum: 100 × 0.006 = 0.60, which is below 2, so the fee is 2.00.
        assertEquals("2.00|提现手续费: 每笔0.6%,最低2.00元", fee(open(), "100"));
        Screen.write(data, "reqBalanceType.json", balanceType("{\"type\":\"4\",\"fixedRate\":\"0.006\",\"lowerIncome\":\"2\",\"upperIncome\":\"5\"}"));
        // Type 4 has a cap: 1000 × 0.006 = 6, which is above the maximum of 5, so the fee is 5.00.
        assertEquals("5.00|提现手续费: 每笔0.6%, 最低2.00元, 最高5.00元", fee(open(), "1000"));
        // A fee type the app does not know gives no fee, not a withdrawal free of charge.
        Screen.write(data, "reqBalanceType.json", balanceType("{\"type\":\"5\",\"fixedRate\":\"0.006\"}"));
        AccountProfitTixianActivity unknown = open();
        Screen.type(unknown, R.id.et_money, "100");
        Screen.press(unknown, "提现");
        assertEquals("提现手续费异常，请重试!", ShadowToast.getTextOfLatestToast());
        // After the fee error no confirmation screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void amountOverTheBalanceOrNotAboveTheFeeIsRefused() throws Exception {
        serve("{\"type\":\"0\",\"fixedIncome\":\"2\"}");
        AccountProfitTixianActivity tixian = open();

        // 1000.01 is one cent over the available 1000.00, so the warning shows while typing,
        // before anything is pressed.
        Screen.type(tixian, R.id.et_money, "1000.01");
        assertEquals(View.VISIBLE, tixian.findViewById(R.id.tv_balance).getVisibility());
        Screen.press(tixian, "提现");
        assertEquals("输入提现金额不能大于可提现金额！", ShadowToast.getTextOfLatestToast());

        Screen.press(tixian, "全部提现");
        assertEquals("1000.00", text(tixian, R.id.et_money));
        // Filling in the whole available amount makes the warning INVISIBLE, which keeps its space
        // in the layout.
        assertEquals(View.INVISIBLE, tixian.findViewById(R.id.tv_balance).getVisibility());

        // An amount of 2 equals the fixed fee of 2, and an amount must be above the fee, so equal
        // counts as too little; the toast text begins with a space.
        Screen.type(tixian, R.id.et_money, "2");
        Screen.press(tixian, "提现");
        assertEquals(" 提现金额不足手续费，请修改提现金额", ShadowToast.getTextOfLatestToast());
    }

    private static String fee(AccountProfitTixianActivity tixian, String money) {
        Intent confirm = submit(tixian, money);
        // Joining the charged fee and its message with "|" lets one assertion check both extras.
        return confirm.getStringExtra("actualFee") + "|" + confirm.getStringExtra("feeMsg");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks through the copy of the requests in order, keeping the body of the last one with a
     * matching method, so the latest call wins; if none matched, the result is "".
     */
    private String sent(String method) {
        String json = "";
        for (BackendStandIn.SentRequest r : backend.requests()) {
            json = method.equals(r.getMethod()) ? r.getJson() : json;
        }
        return json;
    }
}
