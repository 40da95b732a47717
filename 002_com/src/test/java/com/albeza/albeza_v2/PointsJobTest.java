package com.albeza.albeza_v2;

import android.content.Intent;
import android.widget.ListView;

import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.integral.IntegralDetailListAct;
import com.albeza.albeza_v2.ui.activity.integral.MyIntegralAct;
import com.albeza.albeza_v2.ui.activity.jiguang.OpenClickActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points pushes open my points (balance, transfer, transfers in and out) and the points history. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobTest {

    /**
     * Only the prefix of a reply: each use appends the data value and the closing brace, as in OK
     * + "\"ok\"}".
     */
    private static final String OK = "{\"code\":200,\"message\":\"ok\",\"data\":";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // Dialogs opened in one test are closed so they can't be found by the next test's dialog
        // lookups.
        Screen.closeDialogs();
    }

    /**
     * exParams is a JSON string nested inside n_extras, hence the doubled escapes; type picks the
     * screen OpenClickActivity opens.
     */
    private static Intent push(String type) {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class);
        tap.putExtra("JMessageExtra", "{\"msg_id\":\"m9\",\"rom_type\":2,\"n_title\":\"积分\",\"n_content\":\"积分变动\","
                + "\"n_extras\":{\"exParams\":\"{\\\"type\\\":\\\"" + type + "\\\"}\"}}");
        Robolectric.buildActivity(OpenClickActivity.class, tap).create();
        // Returns null if OpenClickActivity started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Points records from..to-1, each after a comma. */
    private static String moreRecords(int from, int to) {
        StringBuilder records = new StringBuilder();
        for (int i = from; i < to; i++) {
            records.append(",{\"id\":\"r").append(i).append("\",\"typeName\":\"分润奖励").append(i).append("\",\"integralNum\":\"+1\"}");
        }
        return records.toString();
    }

    /**
     * Bodies of the recorded requests for one method, in arrival order.
     */
    private List<String> sent(String method) {
        return backend.requests().stream().filter(r -> r.getMethod().equals(method))
                .map(BackendStandIn.SentRequest::getJson).collect(Collectors.toList());
    }

    @Test
    public void expiryPushOpensMyPointsAndPointsAreTransferred() throws Exception {
        // Six methods are served: four that fill the balance screen, plus the recipient lookup and
        // the transfer.
        backend = Screen.serve(Screen.data(
                "reqGetMyIntegral", OK + "{\"integral\":\"500\",\"expireIntegral\":\"120\",\"expireTime\":\"2024-12-31\"}}",
                "reqIntegralListTransferToUserInfo", OK + "[{\"userNo\":\"U1\",\"userName\":\"张三\",\"mobilePhone\":\"13800000001\"},"
                        + "{\"userNo\":\"U2\",\"userName\":\"李四\",\"mobilePhone\":\"13800000002\"}]}",
                "reqlistInTransferIntegral", OK + "[{\"transType\":\"IN\",\"transferTime\":\"2024-05-01\",\"userName\":\"赵六\","
                        + "\"inviteCode\":\"ZL01\",\"mobilePhone\":\"13700000006\",\"integralNum\":\"80\"},"
                        + "{\"transType\":\"IN\",\"transferTime\":\"2024-05-03\",\"userName\":\"钱七\",\"integralNum\":\"20\"}]}",
                "reqlistOutTransferIntegral", OK + "[{\"transType\":\"OUT\",\"transferTime\":\"2024-05-04\",\"userName\":\"张三\",\"integralNum\":\"30\"}]}",
                "getTransferToUserInfo", OK + "{\"userNo\":\"U9\",\"userName\":\"孙八\",\"mobilePhone\":\"13600000009\"}}",
                "reqTransferIntegral", OK + "\"ok\"}"));
        Intent started = push("integralExpire");
        assertEquals(MyIntegralAct.class.getName(), started.getComponent().getClassName());
        MyIntegralAct points = Screen.open(started);
        // The four load replies arrive independently, so the test waits until a value from each
        // one is on screen.
        Screen.waitFor(() -> Screen.texts(points).containsAll(java.util.Arrays.asList("钱七", "张三", "李四", "可用积分：500")));   // every reply
        List<String> texts = Screen.texts(points);
        assertTrue(texts.toString(), texts.contains("可用积分：500") && texts.contains("120积分将于2024-12-31过期"));
        // 发起人姓名 is the sender column of the transfer-in list, which is the tab shown first.
        assertTrue(texts.toString(), texts.contains("张三") && texts.contains("李四") && texts.contains("80积分") && texts.contains("发起人姓名"));

        // The out tab swaps the column to 接收人姓名 and lists the outgoing transfer of 30.
        Screen.press(points, "转出记录");
        Screen.waitFor(() -> Screen.texts(points).contains("接收人姓名"));
        assertTrue(Screen.texts(points).contains("30积分"));

        // a harmless mistake: more points than the balance are refused before anything is sent
        ListView recipients = points.findViewById(R.id.lv_recipient);
        // Position 1 picks the second recipient, whose name and phone then appear in the recipient
        // line.
        recipients.performItemClick(recipients.getChildAt(1), 1, 1);
        assertTrue(Screen.texts(points).contains("接收人：李四  13800000002"));
        // 501 is one above the balance of 500, so the screen refuses it itself and no
        // reqTransferIntegral is recorded.
        Screen.type(points, R.id.et_amount, "501");
        Screen.press(points, "确认转让");
        assertEquals("可转让积分不足", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("reqTransferIntegral").isEmpty());

        // a member found by mobile number takes the transfer
        Screen.type(points, R.id.et_user_key, "13600000009");
        Screen.press(points, "查找接收人");
        Screen.waitFor(() -> Screen.texts(points).contains("接收人：孙八  13600000009"));
        // The lookup request carries the typed number as mobilePhone.
        assertTrue(sent("getTransferToUserInfo").get(0).contains("\"mobilePhone\":\"13600000009\""));
        Screen.type(points, R.id.et_amount, "200");
        Screen.press(points, "确认转让");
        Screen.waitFor(() -> "转让成功".equals(ShadowToast.getTextOfLatestToast()));
        String transfer = sent("reqTransferIntegral").get(0);
        // The transfer sends the found member's userNo and the amount as the string "200".
        assertTrue(transfer, transfer.contains("\"toUserNo\":\"U9\"") && transfer.contains("\"integralNum\":\"200\""));
        // After a successful transfer the balance is loaded again, giving a second
        // reqGetMyIntegral.
        Screen.waitFor(() -> sent("reqGetMyIntegral").size() == 2);
    }

    @Test
    public void transferNeedsARecipientAndAPositiveAmount() throws Exception {
        // Only the balance and the lookup are served; in this test the transfer must never be
        // requested.
        backend = Screen.serve(Screen.data("reqGetMyIntegral", OK + "{\"integral\":\"50\"}}",
                "getTransferToUserInfo", OK + "{\"userNo\":\"U9\",\"userName\":\"孙八\",\"mobilePhone\":\"13600000009\"}}"));
        MyIntegralAct points = Screen.open(push("integralExpire"));
        Screen.waitFor(() -> Screen.texts(points).contains("可用积分：50"));

        // An amount is given but no recipient, so the recipient check fires first.
        Screen.type(points, R.id.et_amount, "10");
        Screen.press(points, "确认转让");
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        Screen.type(points, R.id.et_user_key, "13600000009");
        Screen.press(points, "查找接收人");
        Screen.waitFor(() -> Screen.texts(points).contains("接收人：孙八  13600000009"));
        // With a recipient set, an empty amount is refused next, and then 0 as not greater than
        // zero.
        Screen.type(points, R.id.et_amount, "");
        Screen.press(points, "确认转让");
        assertEquals("请输入转让积分", ShadowToast.getTextOfLatestToast());
        Screen.type(points, R.id.et_amount, "0");
        Screen.press(points, "确认转让");
        assertEquals("转让积分须大于0", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("reqTransferIntegral").isEmpty());
    }

    @Test
    public void changePushOpensThePointsHistoryAndAnEntrysDetails() throws Exception {
        // The first page holds the two named records plus r3 to r20, that is 20 records.
        File data = Screen.data(
                "reqListintegralrecord", OK + "[{\"id\":\"r1\",\"typeName\":\"采购抵扣\",\"integralNum\":\"-100\",\"createTime\":\"2024-05-01\"},"
                        + "{\"id\":\"r2\",\"typeName\":\"激活奖励\",\"integralNum\":\"+60\",\"createTime\":\"2024-05-02\"}"
                        + moreRecords(3, 21) + "]}",
                "reqGetIntegralRecordDetail", OK + "{\"id\":\"r2\",\"typeName\":\"激活奖励\",\"integralNum\":\"+60\","
                        + "\"createTime\":\"2024-05-02\",\"remark\":\"机具SN0001激活\"}}");
        backend = Screen.serve(data);
        Intent started = push("integralChange");
        assertEquals(IntegralDetailListAct.class.getName(), started.getComponent().getClassName());
        IntegralDetailListAct history = Screen.open(started);
        Screen.waitFor(() -> Screen.texts(history).contains("激活奖励"));
        assertTrue(Screen.texts(history).contains("采购抵扣") && Screen.texts(history).contains("-100"));

        // the first page holds 20 of 26 records: a pull up at its end asks for page 2 and adds the other 6
        Screen.write(data, "reqListintegralrecord.json", OK + "[" + moreRecords(21, 27).substring(1) + "]}");
        ListView list = history.findViewById(R.id.lv_record);
        Screen.pullUp(history);
        Screen.waitFor(() -> list.getCount() == 26);
        // Request 1 is the page-2 request that the pull-up sent.
        assertEquals("pageNum=2&pageSize=20", backend.requests().get(1).getQuery());

        // Item 1 is r2, so the dialog shows that record's detail, including its remark line.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Screen.waitFor(() -> Screen.texts(Screen.dialog()).contains("激活奖励"));
        assertTrue(Screen.texts(Screen.dialog()).toString().contains("备注：机具SN0001激活"));

        // opened by the push, with the main screen closed: back goes to the main screen
        Screen.closeDialogs();
        // false marks the main screen as not running, so back from the history must start it.
        MainAutoActivity.running = false;
        history.onBackPressed();
        assertEquals(MainAutoActivity.class.getName(), Screen.nextStarted().getComponent().getClassName());
    }
}
