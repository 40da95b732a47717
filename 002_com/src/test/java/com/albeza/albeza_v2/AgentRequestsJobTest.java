/*
 * Calls request classes the way a screen does, without any screen: Screen.serve answers each
 * method with the JSON given for it, Host records the loading and error calls a screen would get,
 * and Got records what the callback received. After the replies arrive, each test checks the
 * parsed fields, the parameters found in the sent JSON through sent(), and for some the order of
 * loading events. One test makes the server answer with status 500 to follow the failure path.
 */
package com.albeza.albeza_v2;

import com.albeza.albeza_v2.activecount.TeamActiveCountPresenter;
import com.albeza.albeza_v2.agent.MemberListPresenter2;
import com.albeza.albeza_v2.agent.SetLevelPresenter;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AccountChainListRsBean;
import com.albeza.albeza_v2.bean.LimitedTimeRewardDetailRsBean;
import com.albeza.albeza_v2.bean.MarketShowInfo;
import com.albeza.albeza_v2.bean.MemberListRsBean;
import com.albeza.albeza_v2.bean.PersonActiveCountTeamInfo;
import com.albeza.albeza_v2.bean.PersonStandardCountInfo;
import com.albeza.albeza_v2.bean.PersonTransCountInfo;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.bean.TransListRsBean;
import com.albeza.albeza_v2.e.trade.TransListPresenter;
import com.albeza.albeza_v2.market.MarketPresenter;
import com.albeza.albeza_v2.market.MarketView;
import com.albeza.albeza_v2.poster.PosterPresenter;
import com.albeza.albeza_v2.presenter.reward.LimitedTimeRewardDetailPresenter;
import com.albeza.albeza_v2.query.AccountChainRequest;
import com.albeza.albeza_v2.standardcount.StandardCountPresenter;
import com.albeza.albeza_v2.transcount.PersonTransCountPresenter;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.standin.BackendStandIn;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The agent request families that no screen shows: each is called as a
 * screen calls it, through the backend stand-in, and hands the reply's data to its callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentRequestsJobTest {

    /**
     * Set by each test through serve or Screen.serve and shut down after it.
     */
    private BackendStandIn backend;

    /** A screen as the request classes see it: it records the loading indicator and errors. */
    static class Host implements BaseView, MarketView {
        /**
         * Loading and error calls in arrival order, e.g. "loading" then "hidden".
         */
        final List<String> events = new ArrayList<>();
        /**
         * Null until MarketPresenter delivers its list, which is how the market test knows it is
         * done.
         */
        List<MarketShowInfo.DataBean> market;

        @Override public void showLoading() { events.add("loading"); }
        @Override public void hideLoading() { events.add("hidden"); }
        @Override public void showNetworkError(int statusCode, String errMsg) { events.add("network " + errMsg); }
        @Override public void showError(String errMsg) { events.add("error " + errMsg); }
        /**
         * The UNBOUND scope ties no lifecycle to the requests, so nothing disposes them before
         * they answer.
         */
        @Override public <T> AutoDisposeConverter<T> bindAutoDispose() { return AutoDispose.autoDisposable(ScopeProvider.UNBOUND); }
        @Override public void showMarketList(List<MarketShowInfo.DataBean> datas) { market = datas; }
    }

    /** What a list callback received. */
    static class Got<T> implements Callbacks.ListResultCallback<T>, Callbacks.ResultCallback<T> {
        T data;
        /**
         * -1 until the list form of onSuccess runs; the single-result form sets 0.
         */
        int total = -1;
        String failure;

        @Override public void onSuccess(String tag, int code, T list, int totalCount) { data = list; total = totalCount; }
        /**
         * The list form of failure puts the code before the message, e.g. "-1001 " plus text; the
         * other form keeps the bare message.
         */
        @Override public void onFailure(String tag, int code, String errorMsg) { failure = code + " " + errorMsg; }
        @Override public void onSuccess(String tag, T d) { data = d; total = 0; }
        @Override public void onFailure(String tag, String errorMsg) { failure = errorMsg; }
        /**
         * A success that carries null data leaves done() false.
         */
        boolean done() { return data != null || failure != null; }
    }

    /**
     * Arguments alternate method name and reply JSON.
     */
    private Host serve(String... methodAndJson) throws Exception {
        backend = Screen.serve(Screen.data(methodAndJson));
        return new Host();
    }

    /**
     * Returns the JSON of the first sent request with that method name, or fails the test when
     * none was sent.
     */
    private String sent(String method) {
        for (BackendStandIn.SentRequest request : backend.requests()) {
            if (request.getMethod().equals(method)) {
                return request.getJson();
            }
        }
        throw new AssertionError("not sent: " + method);
    }

    /**
     * A one-entry request parameter map.
     */
    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @After
    public void stop() throws Exception {
        // Null when the test failed before a backend was started.
        if (backend != null) {
            backend.shutdown();
        }
    }

    @Test
    public void teamMemberListAndALevelChangeTheServerRefuses() throws Exception {
        Host host = serve("reqMemberListData", "{\"code\":200,\"message\":\"ok\",\"total\":7,\"data\":["
                        + "{\"userName\":\"王一\",\"inviteCode\":\"A1\",\"directly\":\"1\"},{\"userName\":\"李二\",\"inviteCode\":\"B2\"}]}",
                "reqSetLevelData", "{\"code\":501,\"message\":\"等级不可调整\"}");
        Got<List<MemberListRsBean.DataBean>> list = new Got<>();
        // Both requests are started before waiting, so their loading calls overlap.
        new MemberListPresenter2(host).load(1, 20, map("levelFilter", "1"), list);
        Got<String> level = new Got<>();
        new SetLevelPresenter(host).load(map("userNo", "B2"), level);
        Screen.waitFor(() -> list.done() && level.done());

        assertEquals(2, list.data.size());
        assertEquals("李二", list.data.get(1).getUserName());
        // total comes from the reply's "total" field, 7, not from the two items in data.
        assertEquals(7, list.total);
        assertTrue(sent("reqMemberListData").contains("\"levelFilter\":\"1\""));
        assertTrue(sent("reqSetLevelData").contains("\"userNo\":\"B2\""));
        // The bare message, with no "501 " in front, shows the refusal came through the
        // two-argument onFailure.
        assertEquals("等级不可调整", level.failure);
        // Both requests showed loading before either hid it, and each hid it once.
        assertEquals(Arrays.asList("loading", "loading", "hidden", "hidden"), host.events);
    }

    @Test
    public void teamActivationCountWithItsTeams() throws Exception {
        Host host = serve("reqTeamActiveCount", "{\"code\":200,\"data\":{\"list\":[{\"showName\":\"一月\",\"count\":\"3\","
                + "\"children\":[{\"showName\":\"甲队\",\"count\":\"2\"},{\"showName\":\"乙队\",\"count\":\"1\"}]}]}}");
        Got<PersonActiveCountTeamInfo.Data> got = new Got<>();
        new TeamActiveCountPresenter(host).load(1, 10, map("dateType", "MONTH"), got);
        Screen.waitFor(got::done);

        // The reply nests teams under each period's children list; the second team of the first
        // period is read.
        assertEquals("乙队", got.data.getList().get(0).getChildren().get(1).getShowName());
        assertTrue(sent("reqTeamActiveCount").contains("\"dateType\":\"MONTH\""));
    }

    @Test
    public void standardCountWhenTheServerFails() throws Exception {
        java.io.File data = Screen.data();
        // The "reqPersonStandardCount.status" file sets the answer status for that method to 500;
        // no JSON reply is given.
        Screen.write(data, "reqPersonStandardCount.status", "500");
        backend = Screen.serve(data);
        Host host = new Host();
        Got<List<PersonStandardCountInfo.Data>> got = new Got<>();
        new StandardCountPresenter(host).load(1, 10, map("dateType", "DAY"), got);
        Screen.waitFor(got::done);

        // got.failure is also the assertion message, so a different failure text shows up if the
        // check fails.
        assertTrue(got.failure, got.failure.startsWith("-1001 "));
        // Loading is still hidden after a failed request.
        assertEquals(Arrays.asList("loading", "hidden"), host.events);
    }

    @Test
    public void transactionCountsAndTradeList() throws Exception {
        Host host = serve("reqPersonTransCount", "{\"code\":200,\"data\":[{\"showName\":\"今日\",\"amount\":\"12.50\"},{\"showName\":\"昨日\",\"amount\":\"3.00\"}]}",
                "reqTransList", "{\"code\":200,\"total\":2,\"data\":[{\"sn\":\"SN1\",\"amount\":\"100\"},{\"sn\":\"SN2\",\"amount\":\"8\",\"showExtraAmount\":true}]}");
        Got<List<PersonTransCountInfo.Data>> counts = new Got<>();
        new PersonTransCountPresenter(host).load(10, 1, map("type", "DAY"), counts);
        Got<List<TransListRsBean.DataBean>> trades = new Got<>();
        new TransListPresenter(host).load(1, 10, map("sn", ""), trades);
        Screen.waitFor(() -> counts.done() && trades.done());

        assertEquals("3.00", counts.data.get(1).getAmount());
        // showExtraAmount is read from the reply's boolean field, true for the second trade.
        assertTrue(trades.data.get(1).isShowExtraAmount());
        assertTrue(sent("reqPersonTransCount").contains("\"type\":\"DAY\""));
    }

    @Test
    public void limitedTimeRewardDetailAndChainRecords() throws Exception {
        Host host = serve("reqLimitedTimeRewardDetail", "{\"code\":200,\"data\":{\"list\":[{\"sn\":\"T1\",\"outMerchantName\":\"小店\"},{\"sn\":\"T2\"}]}}",
                "reqAccountChainList", "{\"code\":200,\"data\":[{\"chainTxId\":\"0xab\",\"createTime\":\"2024-01-01\"},{\"chainTxId\":\"0xcd\"}]}");
        Got<LimitedTimeRewardDetailRsBean.DataBean> reward = new Got<>();
        // The reward id goes both as the first argument and as a parameter.
        new LimitedTimeRewardDetailPresenter(host).load("R9", map("rewardId", "R9"), reward);
        Got<List<AccountChainListRsBean.DataBean>> chain = new Got<>();
        new AccountChainRequest(host).load(1, 10, map("accountNo", "AC1"), chain);
        Screen.waitFor(() -> reward.done() && chain.done());

        assertEquals("小店", reward.data.getList().get(0).getOutMerchantName());
        // The second record has only chainTxId, which is enough for it to parse.
        assertEquals("0xcd", chain.data.get(1).getChainTxId());
        assertTrue(sent("reqAccountChainList").contains("\"accountNo\":\"AC1\""));
    }

    @Test
    public void posterAndMarketInfo() throws Exception {
        Host host = serve("selectPoster", "{\"code\":200,\"data\":{\"name\":\"张三\",\"codeLink\":\"https://x/y\",\"sharePages\":[\"p1\",\"p2\"]}}",
                "reqMarketInfo", "{\"code\":200,\"data\":[{},{}]}");
        Got<ShowBill.DataBean> poster = new Got<>();
        new PosterPresenter(host).load(map("posterType", "1"), poster);
        // MarketPresenter reports through the attached view's showMarketList rather than a
        // callback, so it needs attachView first.
        MarketPresenter market = new MarketPresenter();
        market.attachView(host, RuntimeEnvironment.getApplication());
        market.loadMarketInfo(map("page", "home"));
        // The market side is done once host.market is set.
        Screen.waitFor(() -> poster.done() && host.market != null);

        assertEquals(2, poster.data.getSharePages().size());
        // Two empty objects in data still give two entries.
        assertEquals(2, host.market.size());
        assertTrue(sent("reqMarketInfo").contains("\"page\":\"home\""));
    }
}
