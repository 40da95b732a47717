/*
 * Exercises the news screens in Robolectric against BackendStandIn: the center list, system
 * announcements and fund changes, all fed by one reqNoticeListData reply. Tests open a screen by
 * route and wait for texts. They check the request each list sent (a noticeType of "1" or "2", or
 * none for the center, and the page query), then click rows through click. Where a test needs a
 * different reply mid-run, it rewrites the served JSON file with Screen.write before the next
 * request goes out. stop shuts the backend down after each test.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.albeza.albeza_v2.ui.activity.me.NewsCenterDataAct;
import com.albeza.albeza_v2.ui.activity.me.NewsDetailsWebViewRichTxtAct;
import com.albeza.albeza_v2.ui.activity.me.NewsFoundChangeDataAct;
import com.albeza.albeza_v2.ui.activity.me.NewsSystemAnnDataAct;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news center, its system announcements and fund changes, and a notice in full. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {

    /**
     * Longer than 36 characters, so the announcement list shows only LONG.substring(0, 36)
     * followed by "...查看详情".
     */
    private static final String LONG = "本周六凌晨零点至六点系统升级，期间收款、提现、查询交易等功能暂停使用，请提前安排好经营，给您带来不便敬请谅解";

    /**
     * The first notice is unread (readStatus "0") and the second read ("1"), which decides each
     * row's red point.
     */
    private static final String NOTICES = "{\"code\":200,\"message\":\"ok\",\"total\":2,\"data\":["
            + "{\"noticeNo\":\"N1\",\"title\":\"系统升级公告\",\"startTime\":\"2024-05-01\",\"createTime\":\"2024-05-01 10:00\","
            + "\"readStatus\":\"0\",\"description\":\"" + LONG + "\",\"content\":\"<p>本周六<b>凌晨</b>升级</p>\"},"
            + "{\"noticeNo\":\"N2\",\"title\":\"分润到账\",\"startTime\":\"2024-05-02\",\"createTime\":\"2024-05-02 09:30\","
            + "\"readStatus\":\"1\",\"description\":\"\",\"content\":\"<p>分润<b>12.50</b>元已到账</p>\"}]}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** A reply of the notices from..to-1. */
    private static String notices(int from, int to) {
        // For example notices(1, 21) builds N1 to N20, twenty objects; from == to gives an empty
        // data array.
        StringBuilder notices = new StringBuilder();
        for (int i = from; i < to; i++) {
            // Only the first object gets no leading comma, which keeps the array valid JSON.
            notices.append(i == from ? "" : ",").append("{\"noticeNo\":\"N").append(i).append("\",\"title\":\"公告")
                    .append(i).append("\",\"readStatus\":\"1\",\"description\":\"\",\"content\":\"<p>").append(i).append("</p>\"}");
        }
        return "{\"code\":200,\"message\":\"ok\",\"data\":[" + notices + "]}";
    }

    private static void click(ListView lv, int row) {
        // Passes row as both position and id; getChildAt only returns laid-out children, so row
        // must be on screen.
        lv.performItemClick(lv.getChildAt(row), row, row);
    }

    @Test
    public void centerListsNoticesAndOpensOneInFull() throws Exception {
        backend = Screen.serve(Screen.data("reqNoticeListData", NOTICES));
        NewsCenterDataAct center = Screen.go("/me/NewsCenterDataAct");
        Screen.waitFor(() -> Screen.texts(center).contains("分润到账"));
        assertTrue(Screen.texts(center).contains("2024-05-01 10:00"));
        BackendStandIn.SentRequest sent = backend.requests().get(0);
        // The center sends no noticeType at all, while the announcements send "1" and the fund
        // changes send "2".
        assertFalse(sent.getJson(), sent.getJson().contains("noticeType"));

        // Row 1 is the second, already read notice.
        click(center.findViewById(R.id.a9b_lv_news), 1);
        NewsDetailsWebViewRichTxtAct detail = Screen.open(Screen.nextStarted());
        assertTrue(Screen.texts(detail).contains("分润到账"));
        // The detail page loads the notice's HTML content unchanged into its WebView.
        assertEquals("<p>分润<b>12.50</b>元已到账</p>", shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void announcementLosesItsRedDotOnceOpened() throws Exception {
        backend = Screen.serve(Screen.data("reqNoticeListData", NOTICES));
        NewsCenterDataAct center = Screen.go("/me/NewsCenterDataAct");
        Screen.press(center, "系统公告");
        NewsSystemAnnDataAct announcements = Screen.open(Screen.nextStarted());
        Screen.waitFor(() -> Screen.texts(announcements).contains("系统升级公告"));
        assertTrue(backend.requests().get(backend.requests().size() - 1).getJson().contains("\"noticeType\":\"1\""));
        assertTrue(Screen.texts(announcements).contains(LONG.substring(0, 36) + "...查看详情"));
        ListView lv = announcements.findViewById(R.id.a9b_lv_news);
        // Unread row 0 shows its red point; read row 1 hides it.
        assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.view_news_red_point).getVisibility());
        assertEquals(View.GONE, lv.getChildAt(1).findViewById(R.id.view_news_red_point).getVisibility());

        click(lv, 0);
        assertTrue(Screen.texts(Screen.open(Screen.nextStarted())).contains("系统升级公告"));
        // Runs pending main-thread work after the detail opens, so the list's row update is done
        // before the dot is read again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, lv.getChildAt(0).findViewById(R.id.view_news_red_point).getVisibility());
    }

    @Test
    public void eachListAsksForTheNextPageAtItsEnd() throws Exception {
        // One data directory serves every route; the loop rewrites the first page each time
        // because the previous route left the page-2 reply in place.
        File data = Screen.data("reqNoticeListData", notices(1, 21));
        backend = Screen.serve(data);
        for (String route : new String[]{"/me/NewsCenterDataAct", "/me/NewsSystemAnnDataAct", "/me/NewsFoundChangeDataAct"}) {
            Screen.write(data, "reqNoticeListData.json", notices(1, 21));
            Activity news = Screen.go(route);
            ListView rows = news.findViewById(R.id.a9b_lv_news);
            Screen.waitFor(() -> rows.getCount() == 20);
            // the first page holds 20 of 23 notices: a pull up at its end asks for page 2 and adds the other 3
            Screen.write(data, "reqNoticeListData.json", notices(21, 24));
            Screen.pullUp(news);
            Screen.waitFor(() -> rows.getCount() == 23);
            List<BackendStandIn.SentRequest> sent = backend.requests();
            // The route is the assertion message, naming which screen sent the wrong query.
            assertEquals(route, "page=2&pageSize=20", sent.get(sent.size() - 1).getQuery());
        }
    }

    @Test
    public void fundChangesShowTheirTextWithoutTags() throws Exception {
        // the second message came without content: it shows its time and an empty text
        backend = Screen.serve(Screen.data("reqNoticeListData", "{\"code\":200,\"message\":\"ok\",\"data\":["
                + "{\"createTime\":\"2024-05-02 09:30\",\"readStatus\":\"1\",\"content\":\"<p>分润<b>12.50</b>元已到账</p>\"},"
                + "{\"createTime\":\"2024-05-03 08:00\",\"readStatus\":\"0\"}]}"));
        NewsFoundChangeDataAct changes = Screen.go("/me/NewsFoundChangeDataAct");
        Screen.waitFor(() -> Screen.texts(changes).contains("2024-05-03 08:00"));
        // The content's tags are stripped: the HTML shows as plain text.
        assertTrue(Screen.texts(changes).contains("分润12.50元已到账"));
        // The fund-change list filters with noticeType "2".
        assertTrue(backend.requests().get(0).getJson().contains("\"noticeType\":\"2\""));
    }
}
