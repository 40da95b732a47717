/*
 * Changes the settlement card from Mine → 结算卡 → 修改结算卡. The `accountType` put into the account
 * reply picks the flow. For a personal account, the bank is looked up from the card number, the
 * area comes from three list dialogs, and an SMS code is needed before submitting. For a corporate
 * account, the bank comes from a chooser screen returned by result, and submitting without the
 * permit photo is refused. `settle` keeps the settlement screen so the first test can see that
 * submitting closes it along with the change screen.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.npos.ChangeCardActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.shop_library.view.LabelEditText;
import com.albeza.standin.BackendStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settlement card changed from Mine → 结算卡 → 修改结算卡 (personal: card looked up, area, SMS; corporate: bank list). */
@RunWith(RobolectricTestRunner.class)
public class ChangeCardJobTest {

    /**
     * The header shape the app reads as a successful reply.
     */
    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;
    /**
     * Kept so a test can check the settlement screen closes when the change is submitted.
     */
    private Activity settle;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs a merchant in, opens Mine → 结算卡 → 修改结算卡 and types the new card number. */
    private ChangeCardActivity openChangeCard(String accountType, String cardNo) throws Exception {
        // `itemPrayer` entry "3" holds the current card number that the settlement screen shows,
        // and entry 23 of `itemExampleList` is the permit item the corporate test looks for.
        String card = "{\"header\":" + OK + ",\"body\":{\"bankName\":\"招商银行\",\"accountType\":\"" + accountType + "\","
                + "\"lawyerSettleType\":\"1\",\"item11Status\":false,\"item15Status\":true,"
                + "\"itemExampleList\":[{\"item_id\":11,\"item_name\":\"银行卡\",\"photo\":\"0\"},{\"item_id\":23,\"item_name\":\"开户许可证\",\"photo\":\"0\"}],"
                + "\"itemPrayer\":[{\"mri_id\":\"2\",\"content\":\"王小明\"},{\"mri_id\":\"3\",\"content\":\"6225880112345678\"},"
                + "{\"mri_id\":\"6\",\"content\":\"110101199003071234\"},{\"mri_id\":\"38\",\"content\":\"杭州小明商贸有限公司\"}]}}";
        backend = Screen.serve(Screen.data(
                "reqMerchantGetMerStatus", "{\"header\":" + OK + ",\"body\":{\"status\":\"4\"}}",
                "reqGetMerSettleType", "{\"header\":" + OK + ",\"body\":{\"settleMethod\":\"1\"}}",
                "reqQueryMerAccInfo", card,
                "reqAutoCheckGetAutoMbpChannel", "{\"header\":" + OK + ",\"body\":{\"ocr\":\"OCR1\"}}",
                "reqMerchantCheckSettleAccountNo", "{\"header\":" + OK + ",\"body\":\"中国工商银行\"}",
                "reqMerchantAreaList", "{\"header\":" + OK + ",\"body\":[{\"id\":\"33\",\"city_name\":\"浙江省\",\"children\":"
                        + "[{\"id\":\"3301\",\"city_name\":\"杭州市\",\"children\":[{\"id\":\"330110\",\"city_name\":\"余杭区\"}]}]}]}",
                "sendSMSCode", "{\"header\":{\"errMsg\":\"验证码已发送\",\"error\":\"00\",\"succeed\":true}}",
                "reqMerchantGetBankAndCnap", "{\"header\":" + OK + ",\"body\":[{\"bank_name\":\"中国工商银行杭州分行\",\"cnaps_no\":\"102331000013\"}]}",
                "reqGetBankCodeInfo", "{\"header\":" + OK + ",\"body\":[{\"bank_name\":\"中国银行\"},{\"bank_name\":\"交通银行\"}]}",
                "reqUpdateSettleCard", "{\"header\":{\"errMsg\":\"提交成功，等待审核\",\"error\":\"00\",\"succeed\":true}}"));
        ImageLoader.init(RuntimeEnvironment.getApplication());
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo("M100");
        user.setMobilephone("13812345678");
        user.saveUserInfo();
        // Tab 1 of main is Mine. The wait lets the pager finish switching before its settlement
        // entry is clicked.
        MainAutoActivity main = Screen.go("/config/path/main");
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        Screen.waitFor(() -> ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem() == 1);
        main.findViewById(R.id.stv_mine_banks).performClick();
        settle = Screen.open(Screen.nextStarted());
        // The settlement screen groups the current card number in fours, "6225880112345678" →
        // "6225 8801 1234 5678", once its reply has arrived.
        Screen.waitFor(() -> Screen.texts(settle).contains("6225 8801 1234 5678"));
        Screen.press(settle, "修改结算卡");
        ChangeCardActivity change = Screen.open(Screen.nextStarted());
        type(change, R.id.let_step1_settle_no, cardNo);
        return change;
    }

    @Test
    public void newCardIsSubmittedWithBankAreaAndSmsCode() throws Exception {
        ChangeCardActivity change = openChangeCard("对私", "6222021234567890128");
        field(change, R.id.let_step2_bank_name).getEditText().performClick();   // bank looked up from the card number
        Screen.waitFor(() -> "中国工商银行".equals(field(change, R.id.let_step2_bank_name).getEditContent()));
        field(change, R.id.let_step2_area).getEditText().performClick();
        // Three dialogs, one each for province, city and district. Each time the first row of that
        // level is picked: 33, then 3301, then 330110.
        for (int level = 0; level < 3; level++) {
            Screen.waitFor(() -> Screen.dialog() instanceof AlertDialog && Screen.dialog().isShowing());
            ListView list = ((AlertDialog) Screen.dialog()).getListView();
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        }
        assertEquals("浙江省 杭州市", field(change, R.id.let_step2_area).getEditContent()); // the district follows "-"
        type(change, R.id.let_step1_mobileno, "13912345678");
        type(change, R.id.let_imagecodes, "ab12");
        Screen.press(change, "获取验证码");
        Screen.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS request goes to the mobile number typed on this screen, not to the saved user's
        // number.
        assertTrue(sent("sendSMSCode"), sent("sendSMSCode").contains("\"type\":\"100060\"")
                && sent("sendSMSCode").contains("\"mobile_no\":\"13912345678\""));
        type(change, R.id.let_smsCode, "123456");
        Screen.press(change, "提交");

        // A successful submit closes both the change screen and the settlement screen behind it.
        Screen.waitFor(() -> change.isFinishing() && settle.isFinishing());
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The bank-branch lookup sends the city without its "市" suffix, "杭州市" → "杭州", along with
        // the new card number.
        assertTrue(sent("reqMerchantGetBankAndCnap"), sent("reqMerchantGetBankAndCnap").contains("\"cityName\":\"杭州\"")
                && sent("reqMerchantGetBankAndCnap").contains("\"account_no\":\"6222021234567890128\""));
        assertTrue(sent("reqUpdateSettleCard"), sent("reqUpdateSettleCard").contains("\"type\":\"100060\"")
                && sent("reqUpdateSettleCard").contains("\"data\":\""));
    }

    @Test
    public void corporateBankIsChosenButThePermitPhotoIsMissing() throws Exception {
        ChangeCardActivity change = openChangeCard("对公", "12345678901");
        // This click and the bank click below both start screens for a result. That is why they
        // are read from `peekNextStartedActivityForResult` rather than the plain started queue.
        change.findViewById(R.id.rl_bank_img_root).performClick();             // the permit example and its take/pick screen
        Screen.waitFor(() -> shadowOf(change).peekNextStartedActivityForResult() != null);
        Activity example = Screen.open(shadowOf(change).getNextStartedActivityForResult().intent);
        assertTrue(Screen.texts(example).toString(), Screen.texts(example).contains("开户许可证"));
        example.finish();
        field(change, R.id.let_step2_bank_name).getEditText().performClick();   // corporate: bank picked from the list
        Screen.waitFor(() -> shadowOf(change).peekNextStartedActivityForResult() != null);
        Intent choose = shadowOf(change).getNextStartedActivityForResult().intent;
        Activity chooser = Screen.open(choose);
        ListView banks = chooser.findViewById(R.id.lv_data);
        Screen.waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 2);
        // Row 1 of the two-bank reply is chosen, and "确定" then finishes the chooser with it as the
        // result.
        banks.getAdapter().getView(1, null, banks).performClick();
        Screen.press(chooser, "确定");
        assertTrue(chooser.isFinishing());
        // Robolectric does not hand a finished screen's result back by itself, so the chooser's
        // result is delivered to the change screen here.
        shadowOf(change).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("交通银行", field(change, R.id.let_step2_bank_name).getEditContent());

        Screen.press(change, "提交");
        // Without the permit photo, submitting stops with a toast and no bank-branch lookup is
        // sent.
        assertEquals("请上传开户许可证照片", ShadowToast.getTextOfLatestToast());
        assertEquals("", sent("reqMerchantGetBankAndCnap"));
    }

    private static LabelEditText field(Activity activity, int id) {
        return (LabelEditText) activity.findViewById(id);
    }

    private static void type(Activity activity, int id, String text) {
        field(activity, id).getEditText().setText(text);
    }

    /**
     * Unlike the other job tests, this returns the first request made with the method. It returns
     * "" when there is none.
     */
    private String sent(String method) {
        for (BackendStandIn.SentRequest r : backend.requests()) {
            if (method.equals(r.getMethod())) {
                return r.getJson();
            }
        }
        return "";
    }
}
