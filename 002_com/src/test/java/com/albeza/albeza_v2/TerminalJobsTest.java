/*
 * Robolectric tests for the agent's terminal stock screen, transfers of picked terminals to
 * another agent, the transfer records and the push taps that open them. Each test serves its
 * replies from a data directory through the local backend, drives the screens and reads both their
 * texts and the request bodies the backend recorded. Picked terminals live in a cart kept by
 * AgentDatabaseHelper, so tests clear or seed that cart before opening screens and read it again
 * afterwards. The tap helper starts OpenClickActivity with a push payload and returns the screen
 * it starts; row and tapRow reach list rows through the adapter.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.albeza.albeza_v2.database.AgentDatabaseHelper;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.home.DevManageAct;
import com.albeza.albeza_v2.ui.activity.jiguang.OpenClickActivity;
import com.albeza.albeza_v2.ui.activity.transfer.TransferRecordAct;
import com.albeza.albeza_v2.ui.activity.transfer.TransferTerminalChooseRecipientAct;
import com.albeza.albeza_v2.util.PayUrlHelper;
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
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's terminal stock, a transfer to another agent and the transfer records, opened by their pushes. */
@RunWith(RobolectricTestRunner.class)
public class TerminalJobsTest {

    /**
     * Set by every test in this class, because stop calls shutdown on it without a null check.
     */
    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** The push tap as the vendor channel delivers it, and the screen it starts. */
    private static Intent tap(String type) {
        // The intent targets OpenClickActivity, the screen a push tap lands on, with the payload
        // in the JMessageExtra extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class);
        // exParams is itself a JSON string inside n_extras, hence the doubled escaping; only its
        // type field varies between tests.
        intent.putExtra("JMessageExtra", "{\"msg_id\":\"m7\",\"rom_type\":2,\"n_title\":\"机具\",\"n_content\":\"机具变动\","
                + "\"n_extras\":{\"exParams\":\"{\\\"type\\\":\\\"" + type + "\\\"}\"}}");
        // Only onCreate is run, which is enough for the tapped push to start its target screen.
        Robolectric.buildActivity(OpenClickActivity.class, intent).create();
        // The screen started from the push, or null if none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list's row at this position, as the list shows it when scrolled there. */
    private static View row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.lv_data);
        // getView with a null convertView builds a fresh row from the adapter, so any position can
        // be reached without it being laid out in the ListView.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the view with this id in the list's row at this position, as a finger on the row does. */
    private static void tapRow(Activity screen, int position, int id) {
        row(screen, position).findViewById(id).performClick();
    }

    /**
     * Later requests overwrite earlier ones, so this is the body of the last request for the
     * method, or null if none was sent; tests use null as "not yet sent".
     */
    private static String sent(BackendStandIn backend, String method) {
        String json = null;
        for (BackendStandIn.SentRequest r : backend.requests()) {
            json = method.equals(r.getMethod()) ? r.getJson() : json;
        }
        return json;
    }

    @Test
    public void stockPushLeadsToATransferOfThePickedTerminals() throws Exception {
        // Stock has two terminals of different source types and active states; the transferable
        // list, recipients, receiver lookup, transfer reply and records reply serve the rest of
        // the flow.
        File data = Screen.data(
                "reqTerminalListPersonAll", "{\"code\":200,\"total\":2,\"data\":[{\"sn\":\"SN1001\",\"hardwareModel\":\"P30\","
                        + "\"sourceType\":\"1\",\"activeStatus\":\"1\",\"transCount\":\"1200.5\"},"
                        + "{\"sn\":\"SN1002\",\"hardwareModel\":\"P30\",\"sourceType\":\"2\",\"activeStatus\":\"0\"}]}",
                "reqTerminalListByChangeData", "{\"code\":200,\"total\":2,\"data\":[{\"sn\":\"SN2001\",\"hardwareModel\":\"云音箱\","
                        + "\"activityName\":\"激活返现\"},{\"sn\":\"SN2002\",\"hardwareModel\":\"P30\",\"activityName\":\"激活返现\"}]}",
                "reqListTransferTerminalUserInfo", "{\"code\":200,\"data\":[{\"userName\":\"张三\",\"inviteCode\":\"A01\","
                        + "\"mobilePhone\":\"13800000001\"},{\"userName\":\"李四\",\"inviteCode\":\"A02\",\"mobilePhone\":\"13800000002\"}]}",
                "receiverInfo", "{\"code\":200,\"data\":{\"userName\":\"李四\",\"inviteCode\":\"A02\"}}",
                "reqTransfer", "{\"code\":200,\"message\":\"ok\",\"data\":\"划拨成功2台\"}",
                "transferRecord", "{\"code\":200,\"total\":1,\"data\":[{\"type\":\"OUT\",\"userName\":\"李四\",\"num\":\"2\"}]}");
        backend = Screen.serve(data);
        // An empty second argument and clearCart make the test start from an empty cart.
        AgentDatabaseHelper database = new AgentDatabaseHelper(RuntimeEnvironment.getApplication(), "");
        database.clearCart();

        Intent started = tap("deliverTerminal");
        // A deliverTerminal push opens the stock screen.
        assertEquals(DevManageAct.class.getName(), started.getComponent().getClassName());
        DevManageAct stock = Screen.open(started);
        Screen.waitFor(() -> Screen.texts(stock).contains("SN1002"));
        // The transCount 1200.5 is shown with two decimals as 1200.50, and the count line comes
        // from total 2.
        assertTrue(Screen.texts(stock).containsAll(Arrays.asList("SN1001", "线下划拨", "线上购买", "已激活", "1200.50", "共2台")));

        // The 划拨 tab loads the transferable list from reqTerminalListByChangeData.
        Screen.press(stock, "划拨");
        Screen.waitFor(() -> Screen.texts(stock).contains("SN2002"));
        Screen.press(stock, "去划拨(0台)"); // nothing picked yet: the screen says so and stays
        assertEquals("请选择要划拨的机具", ShadowToast.getTextOfLatestToast());
        // Tapping a row's name container picks that terminal, so after both taps the button reads
        // 去划拨(2台).
        tapRow(stock, 0, R.id.ll_dev_name_container);
        tapRow(stock, 1, R.id.ll_dev_name_container);
        Screen.press(stock, "去划拨(2台)");

        TransferTerminalChooseRecipientAct choose = Screen.open(Screen.nextStarted());
        Screen.waitFor(() -> Screen.texts(choose).contains("李四"));
        // The recipient screen repeats the number of picked terminals from the stock screen.
        assertTrue(Screen.texts(choose).contains("划拨机具2台,请选择接收盟友"));
        Screen.press(choose, "确认划拨"); // no recipient picked
        assertEquals("请选择接收盟友", ShadowToast.getTextOfLatestToast());
        // The second recipient row carries inviteCode A02, which the transfer must send.
        tapRow(choose, 1, R.id.ll_item_container);
        Screen.press(choose, "确认划拨");

        Screen.waitFor(() -> sent(backend, "reqTransfer") != null);
        // After a successful transfer the records screen is started.
        Intent records = Screen.nextStarted();
        assertEquals(TransferRecordAct.class.getName(), records.getComponent().getClassName());
        assertEquals("划拨成功2台", ShadowToast.getTextOfLatestToast());
        String transfer = sent(backend, "reqTransfer");
        // The serial numbers go as a JSON array in picking order, with the chosen recipient's
        // invite code.
        assertTrue(transfer, transfer.contains("\"inviteCode\":\"A02\"") && transfer.contains("\"snList\":[\"SN2001\",\"SN2002\"]"));
        // A successful transfer empties the cart.
        assertTrue(database.cartSns().isEmpty());
        database.close();

        // back on the stock screen, the terminals sent are gone from the transferable list
        Screen.write(data, "reqTerminalListByChangeData.json", "{\"code\":200,\"total\":1,\"data\":[{\"sn\":\"SN2003\",\"hardwareModel\":\"P30\"}]}");
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(stock);
        Screen.waitFor(() -> Screen.texts(stock).contains("SN2003"));
        // With the sent terminals gone, the count of picked terminals is back to zero.
        assertTrue(Screen.texts(stock).contains("去划拨(0台)") && !Screen.texts(stock).contains("SN2001"));
    }

    @Test
    public void refusedTransferShowsTheServersMessage() throws Exception {
        // The transfer reply is a refusal with code 500 and a message naming the terminal.
        backend = Screen.serve(Screen.data(
                "reqListTransferTerminalUserInfo", "{\"code\":200,\"data\":[{\"userName\":\"张三\",\"inviteCode\":\"A01\"},"
                        + "{\"userName\":\"李四\",\"inviteCode\":\"A02\"}]}",
                "receiverInfo", "{\"code\":200,\"data\":{\"userName\":\"李四\",\"inviteCode\":\"A02\"}}",
                "reqTransfer", "{\"code\":500,\"message\":\"YX5520907312已绑定商户,不可划拨\"}"));
        AgentDatabaseHelper database = new AgentDatabaseHelper(RuntimeEnvironment.getApplication(), "");
        database.clearCart();
        // The cart is seeded directly, so the recipient screen is opened by route without going
        // through stock.
        database.toggleCart("YX5520907312", "P30");

        TransferTerminalChooseRecipientAct choose = Screen.go("/transfer/TransferTerminalChooseRecipientAct");
        Screen.waitFor(() -> Screen.texts(choose).contains("李四"));
        tapRow(choose, 1, R.id.ll_item_container);
        Screen.press(choose, "确认划拨");
        Screen.waitFor(() -> "YX5520907312已绑定商户,不可划拨".equals(ShadowToast.getTextOfLatestToast()));
        // A refused transfer keeps the screen open and the terminal in the cart, so the same pick
        // can be sent again.
        assertTrue(!choose.isFinishing() && database.cartSns().contains("YX5520907312"));
        database.close();
    }

    @Test
    public void agentsSharingAPhoneEachHaveTheirOwnCartAndToken() throws Exception {
        // reqLogin first answers with agent A's token; the reply is swapped for agent B's before
        // the second sign-in.
        File data = Screen.data("reqGetAppInfoData", Screen.APP_INFO, "reqLogout", "{\"header\":{\"succeed\":true}}",
                "reqLogin", login("tok-A", "13900000001"),
                "reqTerminalListByChangeData", "{\"code\":200,\"total\":2,\"data\":[{\"sn\":\"SN2001\",\"hardwareModel\":\"P30\"},"
                        + "{\"sn\":\"SN2002\",\"hardwareModel\":\"P30\"}]}");
        backend = Screen.serve(data);
        logIn(Screen.launchToLogin(), "13900000001");
        DevManageAct stockOfA = Screen.go("/home/DevManageAct");
        Screen.press(stockOfA, "划拨");
        Screen.waitFor(() -> Screen.texts(stockOfA).contains("SN2002"));
        tapRow(stockOfA, 0, R.id.ll_dev_name_container);
        tapRow(stockOfA, 1, R.id.ll_dev_name_container);
        Screen.press(stockOfA, "去划拨(2台)");
        // This consumes the recipient screen's start, so the next nextStarted after logging out is
        // the login screen.
        Screen.nextStarted();

        // Logging out from settings starts the login screen used for the second sign-in.
        Screen.press(Screen.go("/me/Setting"), "退出登录");
        Screen.write(data, "reqLogin.json", login("tok-B", "13900000002"));
        logIn(Screen.open(Screen.nextStarted()), "13900000002");
        DevManageAct stockOfB = Screen.go("/home/DevManageAct");
        Screen.press(stockOfB, "划拨");
        Screen.waitFor(() -> Screen.texts(stockOfB).contains("SN2002"));
        // Agent B sees none of agent A's picks.
        assertTrue(Screen.texts(stockOfB).contains("去划拨(0台)"));
        // The pay URL ends with the token of the agent now signed in, not the first one.
        assertTrue(PayUrlHelper.buildPayUrl(stockOfB, "PO9", "wxH5").endsWith("&LOGIN_TOKEN=tok-B"));
    }

    /**
     * A login reply whose header errMsg carries the token, and whose body uses the mobile number
     * as id and phone, with register_code "R" + mobile.
     */
    private static String login(String token, String mobile) {
        return "{\"header\":{\"errMsg\":\"" + token + "\",\"error\":\"00\",\"succeed\":true},"
                + "\"body\":{\"id\":\"" + mobile + "\",\"mobilephone\":\"" + mobile + "\",\"register_code\":\"R" + mobile + "\"}}";
    }

    /** Signs in on the login screen and lets the main screen it opens go by. */
    private static void logIn(Activity login, String mobile) {
        Screen.type(login, R.id.et_phone, mobile);
        Screen.type(login, R.id.et_pwd, "Abc12345");
        // The login button is pressed through the decor view.
        Screen.press(login.getWindow().getDecorView(), "登录");
        // A successful sign-in starts the main screen, which is checked and otherwise left alone.
        assertEquals(MainAutoActivity.class.getName(), Screen.nextStarted().getComponent().getClassName());
    }

    @Test
    public void transferPushOpensTheRecordsOfBothDirections() throws Exception {
        // One incoming record with more serial numbers than it lists (hasMoreSn true) and one
        // outgoing record with a single serial number.
        backend = Screen.serve(Screen.data("transferRecord", "{\"code\":200,\"total\":2,\"data\":["
                + "{\"type\":\"IN\",\"createTime\":\"2024-05-01\",\"userName\":\"王五\",\"num\":\"3\",\"orderStatus\":\"1\",\"hasMoreSn\":true},"
                + "{\"type\":\"OUT\",\"createTime\":\"2024-05-02\",\"userName\":\"李四\",\"num\":\"1\",\"sn\":\"SN2001\"}]}"));

        Intent started = tap("transferTerminal");
        // A transferTerminal push marks its intent so that going back leads to the main screen.
        assertEquals("jpush_common_back_main", started.getStringExtra("intent_flag"));
        TransferRecordAct records = Screen.open(started);
        // 共2条 comes from the reply's total 2.
        Screen.waitFor(() -> Screen.texts(records).contains("共2条"));

        // An incoming record names its sender under 发起人姓名, shows orderStatus 1 as 已完成 and offers
        // 查看更多SN.
        assertTrue(Screen.texts(records).containsAll(Arrays.asList("发起人姓名", "王五", "已完成", "查看更多SN")));
        List<String> second = Screen.texts(row(records, 1));
        // An outgoing record names its receiver under 接收人姓名 and shows its one serial number
        // without the more link.
        assertTrue(second.toString(), second.containsAll(Arrays.asList("接收人姓名", "李四", "SN2001")) && !second.contains("查看更多SN"));
        String sent = sent(backend, "transferRecord");
        // The records request carries the public params, device_type among them.
        assertTrue(sent, sent.contains("\"device_type\""));
    }

    @Test
    public void assessedTabListsATerminalWithoutAnAssessmentCycle() throws Exception {
        // The terminal has standardStatus 1 but no assessment cycle field, and must still be
        // listed.
        backend = Screen.serve(Screen.data("reqTerminalListPersonStandardEnd", "{\"code\":200,\"total\":1,"
                + "\"data\":[{\"sn\":\"SN4001\",\"hardwareModel\":\"P30\",\"transCount\":\"10\",\"standardStatus\":\"1\"}]}"));
        DevManageAct stock = Screen.go("/home/DevManageAct");
        // The 已考核 tab loads from reqTerminalListPersonStandardEnd.
        Screen.press(stock, "已考核");
        Screen.waitFor(() -> Screen.texts(stock).contains("共1台"));
        assertTrue(Screen.texts(stock).toString(), Screen.texts(stock).containsAll(Arrays.asList("SN4001", "P30", "已达标")));
    }

    @Test
    public void anOpenedTeamMemberStaysOpenWhenTheNextPageComesAndClosesOnASecondTap() throws Exception {
        // Total 2 with one member on this page leaves room for a second page; the member carries
        // one hardware line.
        File data = Screen.data("reqTerminalListPersonTeamAll", "{\"code\":200,\"total\":2,\"data\":[{\"userName\":\"王五\","
                + "\"inviteCode\":\"B01\",\"count\":\"3\",\"hardwareList\":[{\"hardwareModel\":\"P30\",\"count\":\"3\"}]}]}");
        backend = Screen.serve(data);
        DevManageAct stock = Screen.go("/home/DevManageAct");
        Screen.press(stock, "团队");
        Screen.waitFor(() -> Screen.texts(stock).contains("王五"));
        // Tapping the member's check container opens it and shows its hardware list.
        tapRow(stock, 0, R.id.rl_check_container);
        Screen.waitFor(() -> Screen.texts(stock).contains("P30"));

        // The second page's member has no hardware list, so P30 can only still show if the first
        // member stays open after the append.
        Screen.write(data, "reqTerminalListPersonTeamAll.json", "{\"code\":200,\"total\":2,\"data\":[{\"userName\":\"赵六\","
                + "\"inviteCode\":\"B02\",\"count\":\"1\"}]}");
        Screen.pullUp(stock);
        Screen.waitFor(() -> Screen.texts(stock).contains("赵六"));
        assertTrue(Screen.texts(stock).toString(), Screen.texts(stock).contains("P30"));

        // The first row is still the first member, so this tap closes it.
        tapRow(stock, 0, R.id.rl_check_container); // a second tap closes it
        Screen.waitFor(() -> !Screen.texts(stock).contains("P30"));
    }

    @Test
    public void stockWithoutConnectionShowsTheKeptFirstPage() throws Exception {
        // The data directory has no replies; the stock list is answered with status 502.
        File data = Screen.data();
        Screen.write(data, "reqTerminalListPersonAll.status", "502");
        backend = Screen.serve(data);
        AgentDatabaseHelper database = new AgentDatabaseHelper(RuntimeEnvironment.getApplication(), "");
        // A page kept earlier in the database, each row as serial number, model, active status and
        // date.
        database.saveDevManage(Arrays.asList(new String[]{"SN3001", "P30", "1", "2024-04-01"},
                new String[]{"SN3002", "云音箱", "0", "2024-04-02"}));
        database.close();

        DevManageAct stock = Screen.go("/home/DevManageAct");
        // Without a live reply the screen shows the kept rows, and 离线 marks the count as offline.
        Screen.waitFor(() -> Screen.texts(stock).contains("共2台(离线)"));
        assertTrue(Screen.texts(stock).containsAll(Arrays.asList("SN3001", "2024-04-01", "已激活", "SN3002")));
    }
}
