/*
 * Robolectric tests that call the agent terminal request classes and presenters directly and check
 * what they send to the local backend and what they hand to their callbacks or their view. The
 * View class records every call a presenter makes as a string, so one list shows what reached the
 * screen. Other tests use AgentDatabaseHelper alone: the cart of picked terminals, the kept device
 * page, and the upgrade of a version-100 database file. The backend is started only by the request
 * tests, so stop shuts it down only when one was set.
 */
package com.albeza.albeza_v2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.albeza.albeza_v2.agent.TerminalListPresenter;
import com.albeza.albeza_v2.api.UserData;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.CheckTerCanTransferNewRsBean;
import com.albeza.albeza_v2.bean.ListTerminalChangeRateLogRsBean;
import com.albeza.albeza_v2.bean.MacTransDetInfo;
import com.albeza.albeza_v2.bean.ReceiverInfoRsBean;
import com.albeza.albeza_v2.bean.TerminalListPersonTeamAllRsBean;
import com.albeza.albeza_v2.bean.TerminalListRsBean;
import com.albeza.albeza_v2.database.AgentDatabaseHelper;
import com.albeza.albeza_v2.device.transfer.MachineChangePresenter;
import com.albeza.albeza_v2.device.transfer.MachineChangeView;
import com.albeza.albeza_v2.device.transfer.ReceiverInfoPresenter;
import com.albeza.albeza_v2.device.transfer.ReceiverInfoView;
import com.albeza.albeza_v2.device.transfer.TerminalChangePresenter;
import com.albeza.albeza_v2.device.transfer.TerminalChangeView;
import com.albeza.albeza_v2.presenter.device.MacTransDetPresenter;
import com.albeza.albeza_v2.presenter.transfer.ReplaceBusinessProductPresenter;
import com.albeza.albeza_v2.presenter.transfer.TerminalChangeRateLogPresenter;
import com.albeza.albeza_v2.terminal.CheckTerminalTransfer;
import com.albeza.albeza_v2.terminal.TerminalListPersonTeamAll;
import com.albeza.standin.BackendStandIn;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The agent terminals' request layer through the backend stand-in (what is sent, what the callbacks get), the
 * rules of a transfer's replies, and the agent database (tables, cart, upgrade).
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalRulesTest {

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        // The database tests never start a backend, so the field can still be null here.
        if (backend != null) {
            backend.shutdown();
        }
    }

    /** A screen as the request classes see it: it records what it is told. */
    private static class View implements MachineChangeView, TerminalChangeView, ReceiverInfoView {
        final List<String> told = new ArrayList<>();

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        /**
         * The status code is kept in the entry, so a test can check which code a network failure
         * reports.
         */
        @Override public void showNetworkError(int statusCode, String errMsg) { told.add("network " + statusCode); }
        @Override public void showError(String errMsg) { told.add("error " + errMsg); }
        @Override public void showSuccess(String msg) { told.add("success " + msg); }
        @Override public void showReceiverInfo(ReceiverInfoRsBean.DataBean receiver) { told.add("receiver " + receiver.getUserName()); }
        /**
         * An unbound scope means no lifecycle disposes of the presenters' calls while the test
         * waits.
         */
        @Override public <T> AutoDisposeConverter<T> bindAutoDispose() { return AutoDispose.autoDisposable(ScopeProvider.UNBOUND); }
    }

    /**
     * Later requests overwrite earlier ones, so this is the last body sent for the method, or null
     * if none was sent.
     */
    private static String sent(BackendStandIn backend, String method) {
        String json = null;
        for (BackendStandIn.SentRequest r : backend.requests()) {
            json = method.equals(r.getMethod()) ? r.getJson() : json;
        }
        return json;
    }

    /**
     * A mutable single-entry map with the given request parameter.
     */
    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Test
    public void terminalRequestsSendTheirParamsAndHandOnTheReply() throws Exception {
        // The team list reply has total 7, and the transfer check reply is a refusal with code
        // 500.
        backend = Screen.serve(Screen.data(
                "reqTerminalListPersonTeamAll", "{\"code\":200,\"total\":7,\"data\":[{\"userName\":\"李四\",\"count\":\"5\","
                        + "\"hardwareList\":[{\"hardwareModel\":\"P30\",\"count\":\"3\"},{\"hardwareModel\":\"云音箱\",\"count\":\"2\"}]}]}",
                "checkTerminalCanTransferNew", "{\"code\":500,\"message\":\"SN2001已激活,不可划拨\"}"));
        View view = new View();
        List<String> got = new ArrayList<>();
        // Page 1 with size 10, filtered by keyword.
        new TerminalListPersonTeamAll(view).load(1, 10, map("keyword", "李"),
                new Callbacks.PageDataCallback<List<TerminalListPersonTeamAllRsBean.DataBean>>() {
                    @Override
                    public void onSuccess(String tag, int code, List<TerminalListPersonTeamAllRsBean.DataBean> list, int count, int total) {
                        // Records the first member's name, the model of its second hardware line
                        // and the reply's total, which for this reply ends in 云音箱 7.
                        got.add(list.get(0).getUserName() + " " + list.get(0).getHardwareList().get(1).getHardwareModel() + " " + total);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        got.add("failure " + msg);
                    }
                });
        // The check's code 500 reply arrives in onFailure with the server's message.
        new CheckTerminalTransfer(view).load(map("snList", "SN2001"), new Callbacks.DataCallback<CheckTerCanTransferNewRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, CheckTerCanTransferNewRsBean.DataBean data, int total) {
                got.add("transferable");
            }

            @Override
            public void onFailure(String tag, String msg) {
                got.add("failure " + msg);
            }
        });
        // Both callbacks come back asynchronously, so the test waits until both have been
        // recorded.
        Screen.waitFor(() -> got.size() == 2);

        assertTrue(got.toString(), got.contains("李四 云音箱 7") && got.contains("failure SN2001已激活,不可划拨"));
        String list = sent(backend, "reqTerminalListPersonTeamAll");
        // The team list request adds public params such as device_type to the caller's keyword.
        assertTrue(list, list.contains("\"keyword\":\"李\"") && list.contains("\"device_type\""));
        // The check sends the caller's map alone, without the public params.
        assertEquals("{\"snList\":\"SN2001\"}", sent(backend, "checkTerminalCanTransferNew"));
    }

    @Test
    public void transferRequestsHandOnListsAndMessages() throws Exception {
        backend = Screen.serve(Screen.data(
                "reqListTerminalChangeRateLog", "{\"code\":200,\"total\":2,\"data\":[{\"sn\":\"SN1\",\"status\":\"1\"},{\"sn\":\"SN2\",\"status\":\"3\"}]}",
                "reqReplaceBusinessProduct", "{\"code\":200,\"message\":\"已受理\",\"data\":\"更换成功\"}"));
        View view = new View();
        List<String> got = new ArrayList<>();
        // Page 1 of the rate-change log, filtered by sn.
        new TerminalChangeRateLogPresenter(view).load(1, 10, map("sn", "SN"),
                new Callbacks.ListResultCallback<List<ListTerminalChangeRateLogRsBean.DataBean>>() {
                    @Override
                    public void onSuccess(String tag, int code, List<ListTerminalChangeRateLogRsBean.DataBean> list, int total) {
                        // Records the second entry's sn and status and the total, giving "SN2 3
                        // 2".
                        got.add(list.get(1).getSn() + " " + list.get(1).getStatus() + " " + total);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        got.add("failure " + msg);
                    }
                });
        // The replace call's message 已受理 is not what the callback gets: its result is the data
        // field, giving "200 更换成功".
        new ReplaceBusinessProductPresenter(view).load(map("bpId", "9"), new Callbacks.ListResultCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, String result, int total) {
                got.add(code + " " + result);
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                got.add("failure " + msg);
            }
        });
        Screen.waitFor(() -> got.size() == 2);

        assertTrue(got.toString(), got.contains("SN2 3 2") && got.contains("200 更换成功"));
        // The rate log and the replace call send only the caller's map, with no public params
        // added.
        assertEquals("{\"sn\":\"SN\"}", sent(backend, "reqListTerminalChangeRateLog"));
        assertEquals("{\"bpId\":\"9\"}", sent(backend, "reqReplaceBusinessProduct"));
    }

    @Test
    public void agentTerminalRequestsSendTheirPageAndHandOnTheReply() throws Exception {
        backend = Screen.serve(Screen.data(
                "reqTerminalList", "{\"code\":200,\"total\":12,\"data\":[{\"sn\":\"SN8\",\"changeRate\":\"1\"},{\"sn\":\"SN9\"}]}",
                "reqDevDetails", "{\"code\":200,\"data\":{}}"));
        View view = new View();
        List<String> got = new ArrayList<>();
        // Page 2 with size 10, filtered by useStatus.
        new TerminalListPresenter(view).load(2, 10, map("useStatus", "1"),
                new Callbacks.ListResultCallback<List<TerminalListRsBean.DataBean>>() {
                    @Override
                    public void onSuccess(String tag, int code, List<TerminalListRsBean.DataBean> list, int total) {
                        // Records the list size, the first entry's changeRate and the total,
                        // giving "2 1 12".
                        got.add(list.size() + " " + list.get(0).getChangeRate() + " " + total);
                    }

                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        got.add("failure " + msg);
                    }
                });
        // An empty data object in the details reply still counts as a success.
        new MacTransDetPresenter(view).load(map("sn", "SN8"), new Callbacks.ResultCallback<MacTransDetInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, MacTransDetInfo.DataBean data) {
                got.add("detail");
            }

            @Override
            public void onFailure(String tag, String msg) {
                got.add("failure " + msg);
            }
        });
        Screen.waitFor(() -> got.size() == 2);

        assertTrue(got.toString(), got.contains("2 1 12") && got.contains("detail"));
        String list = sent(backend, "reqTerminalList");
        assertTrue(list, list.contains("\"useStatus\":\"1\"") && list.contains("\"device_type\""));
        // The details request sends only the caller's map.
        assertEquals("{\"sn\":\"SN8\"}", sent(backend, "reqDevDetails"));
    }

    /** The transfer's replies: a done transfer shows its words, a done change without words gets the presenter's own, a lost call is a network error. */
    @Test
    public void transferRepliesReachTheScreenAsTheyShould() throws Exception {
        // reqTransfer answers with words in data, reqTerminalChangeActive answers with code 200
        // alone, and receiverInfo fails with status 502.
        File data = Screen.data(
                "reqTransfer", "{\"code\":200,\"message\":\"ok\",\"data\":\"已划拨3台\"}",
                "reqTerminalChangeActive", "{\"code\":200}");
        Screen.write(data, "receiverInfo.status", "502");
        backend = Screen.serve(data);
        View view = new View();
        TerminalChangePresenter transfer = new TerminalChangePresenter();
        // Each presenter gets the shared view and the application before its call is made.
        transfer.attachView(view, RuntimeEnvironment.getApplication());
        MachineChangePresenter change = new MachineChangePresenter();
        change.attachView(view, RuntimeEnvironment.getApplication());
        ReceiverInfoPresenter receiver = new ReceiverInfoPresenter();
        receiver.attachView(view, RuntimeEnvironment.getApplication());

        transfer.changeTerminal(map("inviteCode", "A09"));
        change.changeMachine(map("sn", "SN1"));
        receiver.queryReceiverInfo(map("inviteCode", "A09"));
        // One told entry per presenter call, so three entries means all three replies have
        // arrived.
        Screen.waitFor(() -> view.told.size() == 3);

        // The change reply had no words, so its success uses the presenter's own message; the 502
        // from receiverInfo reaches the view as network -1001.
        assertTrue(view.told.toString(), view.told.contains("success 已划拨3台")
                && view.told.contains("success 机具更换活动全部成功,请查看记录") && view.told.contains("network -1001"));
    }

    @Test
    public void databaseHoldsTheCartAndTheKeptList() {
        AgentDatabaseHelper database = new AgentDatabaseHelper(RuntimeEnvironment.getApplication(), "");
        // toggleCart returns true when it adds a serial number and false when it removes one, so
        // SN1 is added, SN2 added and SN1 removed again, leaving [SN2].
        assertTrue(database.toggleCart("SN1", "P30"));
        assertTrue(database.toggleCart("SN2", "P30"));
        assertFalse(database.toggleCart("SN1", "P30"));
        assertEquals("[SN2]", database.cartSns().toString());
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"SN7", "P30", "1", "2024-05-01"});
        database.saveDevManage(rows);
        // Saving the same rows twice still leaves one row, so a save replaces the kept page.
        database.saveDevManage(rows);

        assertEquals(1, database.loadDevManage().size());
        // Index 3 of a kept row is the date, as saved.
        assertEquals("2024-05-01", database.loadDevManage().get(0)[3]);
        database.clearCart();
        assertTrue(database.cartSns().isEmpty());
        database.close();
    }

    /** A database file left at version 100 without the device-management table gets it, and keeps its cart. */
    @Test
    public void upgradeFromVersion100AddsTheMissingTable() {
        // The agent database file for the current user number, created here before the helper
        // opens it.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("PerAgent_" + UserData.getInstance().getUserNo());
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The two tables a version-100 file holds; devcanback_sn_table holds the cart, and
        // devmanage_table is absent.
        old.execSQL("CREATE TABLE devcanback_table (terminalId TEXT, typeName TEXT, sn TEXT, isClickSelection INTEGER, isClickCart INTEGER)");
        old.execSQL("CREATE TABLE devcanback_sn_table (snId TEXT, sn TEXT)");
        ContentValues cv = new ContentValues();
        cv.put("snId", "SN5");
        cv.put("sn", "SN5");
        old.insert("devcanback_sn_table", null, cv);
        // Version 100 makes the helper run its upgrade when it next opens this file.
        old.setVersion(100);
        old.close();

        // Opening the file through the helper upgrades it to version 101 and creates
        // devmanage_table.
        AgentDatabaseHelper database = new AgentDatabaseHelper(RuntimeEnvironment.getApplication(), "");
        Cursor c = database.getReadableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{"devmanage_table"});
        assertEquals(1, c.getCount());
        c.close();
        assertEquals(101, database.getReadableDatabase().getVersion());
        // The cart row written into the old file is still there after the upgrade.
        assertEquals("[SN5]", database.cartSns().toString());
        database.close();
    }
}
