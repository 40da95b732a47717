/*
 * Robolectric tests drive the settlement-card list, the real-name check and the bind-new-card
 * screen against a local backend. They check the rows shown and the JSON of each request. One test
 * starts from the card list and works through setting a default card, unbinding with a dialog and
 * the real-name check. The other opens the bind screen directly with the extras the real-name step
 * passes on, and fills it in through the region dialogs, a bank picker and a branch dialog. The
 * helpers at the end read row texts, type into LabelEditText fields and look up requests by
 * method.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.albeza.albeza_v2.ui.activity.me.AuthBindCardAct;
import com.albeza.albeza_v2.ui.activity.me.BindNewSettleCardAct;
import com.albeza.albeza_v2.ui.activity.me.MySettleCardAct;
import com.albeza.albeza_v2.ui.activity.me.SelectBankActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.shop_library.view.LabelEditText;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's settlement cards: the default card, unbinding, real-name check and binding a new card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettleCardJobTest {

    /**
     * These card endpoints answer with a code/message body, not the header shape the region and
     * SMS replies use.
     */
    private static final String OK = "{\"code\":200,\"message\":\"操作成功\"}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        // Every test assigns backend; closing dialogs too keeps a dialog left open from showing up
        // in the next test.
        backend.shutdown();
        Screen.closeDialogs();
    }

    @Test
    public void defaultCardIsChosenAndACardUnbound() throws Exception {
        // Card 11 is the default ("beDefault" "1") and card 12 a credit card. The real-name
        // reply's "authStatus" "0" sends "add" to the real-name screen, and its mobile is handed
        // on from there.
        backend = Screen.serve(Screen.data(
                "settleCardList", "{\"code\":200,\"data\":["
                        + "{\"id\":\"11\",\"bankName\":\"招商银行\",\"accountName\":\"王小明\",\"accountNo\":\"6214****5678\",\"beDefault\":\"1\",\"cardType\":\"DEBIT\"},"
                        + "{\"id\":\"12\",\"bankName\":\"建设银行\",\"accountName\":\"王小明\",\"accountNo\":\"6217****9876\",\"beDefault\":\"0\",\"cardType\":\"CREDIT\"}]}",
                "setDefaultCard", OK, "unbindSettleCard", OK,
                "checkBindCard", "{\"code\":200,\"data\":{\"authStatus\":\"0\",\"mobile\":\"13812345678\"}}",
                "certificate", OK));
        MySettleCardAct cards = Screen.go("/me/MySettleCardAct");
        ListView list = cards.findViewById(R.id.lv_settle_card);
        // Rows are filled after the list reply arrives, so the test waits for both.
        Screen.waitFor(() -> list.getChildCount() == 2);
        assertEquals("默认结算卡|设为默认结算卡", defaults(list));
        // The CREDIT card type is shown with its own label.
        assertTrue(Screen.texts(cards).contains("贷记卡"));

        list.getChildAt(0).findViewById(R.id.btn_default).performClick(); // already the default: nothing to ask
        list.getChildAt(1).findViewById(R.id.btn_default).performClick();
        // After the reply the default labels swap between the two rows.
        Screen.waitFor(() -> defaults(list).equals("设为默认结算卡|默认结算卡"));
        // Exactly one request proves the tap on the row that was already default sent nothing.
        assertEquals(1, count("setDefaultCard"));
        assertTrue(sent("setDefaultCard").contains("\"id\":\"12\""));

        list.getChildAt(0).findViewById(R.id.btn_unbind).performClick();
        Screen.press(Screen.dialog(), "取消");
        // Cancelling the unbind dialog sends nothing.
        assertEquals(0, count("unbindSettleCard"));
        list.getChildAt(0).findViewById(R.id.btn_unbind).performClick();
        Screen.press(Screen.dialog(), "解绑");
        Screen.waitFor(() -> list.getChildCount() == 1);
        // Row 0 is still card 11, which is unbound; the list then drops to one row.
        assertTrue(sent("unbindSettleCard").contains("\"id\":\"11\""));

        Screen.press(cards, "添加");
        AuthBindCardAct auth = Screen.open(Screen.nextStarted());  // the name is not verified yet
        type(auth, R.id.let_auth_name, "王小明");
        type(auth, R.id.let_auth_id_number, "110101199003071234");
        Screen.press(auth, "认证");
        // The first ID number is refused locally with a toast.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.let_auth_id_number, "11010119900307109x");
        Screen.press(auth, "认证");
        Intent bind = Screen.nextStarted();
        assertEquals(BindNewSettleCardAct.class.getName(), bind.getComponent().getClassName());
        assertEquals("13812345678", bind.getStringExtra("mobile"));
        // The accepted number was typed with a lower-case x and is sent upper-cased, and the
        // mobile from the check reply is passed on to the bind screen.
        assertTrue(sent("certificate").contains("\"idCardNo\":\"11010119900307109X\""));
    }

    @Test
    public void newCardIsBoundWithBankBranchAndSmsCode() throws Exception {
        // Header-style success used by the region list and SMS replies.
        String ok = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";
        backend = Screen.serve(Screen.data(
                "reqMerchantAreaList", "{\"header\":" + ok + ",\"body\":[{\"id\":\"33\",\"city_name\":\"浙江省\",\"children\":"
                        + "[{\"id\":\"3301\",\"city_name\":\"杭州市\",\"children\":[{\"id\":\"330110\",\"city_name\":\"余杭区\"}]}]}]}",
                "reqBankName", "{\"code\":200,\"data\":\"中国工商银行\"}",
                "reqBankInfoList", "{\"code\":200,\"data\":[{\"bankCode\":\"CMB\",\"bankName\":\"招商银行\"},{\"bankCode\":\"ICBC\",\"bankName\":\"中国工商银行\"}]}",
                "reqBankAndCnap", "{\"code\":200,\"data\":[{\"bank_name\":\"中国工商银行杭州分行\",\"cnaps_no\":\"102331000013\"},"
                        + "{\"bank_name\":\"中国工商银行余杭支行\",\"cnaps_no\":\"102331000099\"}]}",
                "sendSMSCode", "{\"header\":" + ok + "}",
                "bindNewSettleCard", OK));
        ImageLoader.init(RuntimeEnvironment.getApplication());
        Bundle extras = new Bundle();
        extras.putString("name", "王小明");
        extras.putString("idCardNo", "11010119900307123X");
        extras.putString("mobile", "13812345678");
        // Extras as the real-name step passes them; the mobile is shown masked as "138****5678".
        BindNewSettleCardAct bind = Screen.go("/me/BindNewSettleCardAct", extras);
        assertTrue(Screen.texts(bind).contains("138****5678"));

        Screen.press(bind, "确认绑定");
        // An empty card number is refused before anything else is checked.
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.let_card_no, "6222021234567890128");
        bind.findViewById(R.id.hiv_open_area).performClick();
        // The region picker is three dialogs in turn; taking item 0 each time picks province, city
        // and district. getView builds row 0 because the dialog list may not be laid out yet.
        for (int level = 0; level < 3; level++) {
            Screen.waitFor(() -> Screen.dialog() instanceof AlertDialog && Screen.dialog().isShowing());
            ListView regions = ((AlertDialog) Screen.dialog()).getListView();
            regions.performItemClick(regions.getAdapter().getView(0, null, regions), 0, 0);
        }
        // The bank name from the reqBankName reply appears in the open-bank field.
        Screen.waitFor(() -> "中国工商银行".equals(text(bind, R.id.tv_open_bank)));

        bind.findViewById(R.id.rl_open_bank).performClick();
        Intent pick = Screen.nextStarted();
        SelectBankActivity banks = Screen.open(pick);
        ListView bankList = banks.findViewById(R.id.lv_bank);
        Screen.waitFor(() -> bankList.getChildCount() == 2);
        // Row 1 is the second bank, whose code "ICBC" is expected in the bind request.
        bankList.performItemClick(bankList.getChildAt(1), 1, 1);
        // Robolectric does not route the picker's result back by itself, so it is handed to the
        // bind screen here.
        shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());

        bind.findViewById(R.id.iv_open_zh).performClick();
        Screen.waitFor(() -> Screen.dialog() instanceof AlertDialog && Screen.texts(Screen.dialog()).contains("中国工商银行余杭支行"));
        ListView branches = ((AlertDialog) Screen.dialog()).getListView();
        // Row 1 is the second branch; its cnaps number fills the interbank field.
        branches.performItemClick(branches.getChildAt(1), 1, 1);
        assertEquals("102331000099", ((LabelEditText) bind.findViewById(R.id.let_interbank_number)).getEditContent());

        type(bind, R.id.let_imagecode, "ab12");
        Screen.press(bind, "获取验证码");
        // The SMS request goes out only once the picture code is filled; the test waits until one
        // carrying that type has arrived.
        Screen.waitFor(() -> sent("sendSMSCode").contains("\"type\":\"100060\""));
        type(bind, R.id.let_smsCode, "123456");
        Screen.press(bind, "确认绑定");
        Screen.waitFor(bind::isFinishing);

        String sent = sent("bindNewSettleCard");
        // The request gathers the typed card number, the picked bank code, the branch's cnaps
        // number, the city from the second region level and the SMS code.
        assertTrue(sent, sent.contains("\"accountNo\":\"6222021234567890128\"") && sent.contains("\"bankCode\":\"ICBC\"")
                && sent.contains("\"cnapsNo\":\"102331000099\"") && sent.contains("\"cityName\":\"杭州市\"") && sent.contains("\"smsCode\":\"123456\""));
        assertEquals("结算卡绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the default label of rows 0 and 1 joined by "|", so it needs at least two rows on
     * screen.
     */
    private static String defaults(ListView list) {
        return text(list.getChildAt(0), R.id.tv_default) + "|" + text(list.getChildAt(1), R.id.tv_default);
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Looks the view up from the decor view, so the id may sit anywhere in the window.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * LabelEditText wraps an EditText; the text is set on that inner field.
     */
    private static void type(Activity activity, int id, String text) {
        ((LabelEditText) activity.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Number of requests received with this method, 0 if none.
     */
    private int count(String method) {
        int n = 0;
        for (BackendStandIn.SentRequest r : backend.requests()) {
            n += method.equals(r.getMethod()) ? 1 : 0;
        }
        return n;
    }

    /**
     * JSON of the last request with this method, or "" if none arrived.
     */
    private String sent(String method) {
        String json = "";
        for (BackendStandIn.SentRequest r : backend.requests()) {
            json = method.equals(r.getMethod()) ? r.getJson() : json;
        }
        return json;
    }
}
