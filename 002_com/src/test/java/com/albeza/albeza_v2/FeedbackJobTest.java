/*
 * Drives the feedback screen from start to finish under Robolectric. Each test signs a user in
 * through NposUserData, serves canned replies from a data directory, opens the main screen and
 * reaches FeedbackActivity from its second tab. The tests then act on views and dialogs through
 * the Screen helpers. They check what the backend recorded in backend.requests(), the latest
 * toast, or the previews in the photo grid. openFeedback sets both fields, so it must run before
 * anything reads them, and stop shuts that backend down after every test.
 */
package com.albeza.albeza_v2;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.mp.FeedbackActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.standin.BackendStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback sent from the Mine tab's "意见反馈". */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    /**
     * The success header that every canned reply embeds as "header", so the replies differ only in
     * their bodies.
     */
    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    /**
     * Assigned in openFeedback and shut down in stop; uploads() and the first test read the
     * requests it recorded.
     */
    private BackendStandIn backend;
    /**
     * Directory of canned replies the backend serves; tests write or delete files in it mid-test,
     * such as reqUploadImageOcr.status, to change what later requests get back.
     */
    private File data;

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // Closes any dialog a test left open, such as the type list or the photo sheet.
        Screen.closeDialogs();
    }

    /** Signs the merchant in, opens main, goes to the Mine tab and presses "意见反馈". */
    private FeedbackActivity openFeedback() throws Exception {
        // Two problem types are served, so typesShown waits for exactly two rows; the add-feedback
        // reply is the success header alone.
        data = Screen.data(
                "reqQueryFeedbackProblemType", "{\"header\":" + OK + ",\"body\":[{\"id\":\"1\",\"type_name\":\"功能异常\","
                        + "\"problem_type\":\"01\"},{\"id\":\"2\",\"type_name\":\"其他建议\",\"problem_type\":\"02\"}]}",
                "reqaddUserFeedback", "{\"header\":" + OK + "}");
        backend = Screen.serve(data);
        ImageLoader.init(RuntimeEnvironment.getApplication());
        // The signed-in merchant is written and saved before main opens; the user id U7 is what
        // the first test expects in the sent feedback.
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setUser_id("U7");
        user.setMobilephone("13812345678");
        user.saveUserInfo();
        MainAutoActivity main = Screen.go("/config/path/main");
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        // Waits until the pager reports page 1, because the feedback row is looked up on that
        // page.
        Screen.waitFor(() -> ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem() == 1);
        main.findViewById(R.id.stv_to_feedback).performClick();
        // The click starts FeedbackActivity by intent; Screen.open launches the intent that
        // Screen.nextStarted returns, and that activity is what callers act on.
        return Screen.open(Screen.nextStarted());
    }

    @Test
    public void feedbackWithATypeAndTextIsSentAndTheScreenCloses() throws Exception {
        FeedbackActivity feedback = openFeedback();
        // typesShown reopens the type choice until both served types are listed, and leaves the
        // dialog open for the checks below.
        Screen.waitFor(() -> typesShown(feedback));
        assertEquals("其他建议", Screen.texts(Screen.dialog()).get(2));
        // Choosing "功能异常", whose problem_type is 01, is what puts problemType 01 into the sent
        // JSON.
        Screen.press(Screen.dialog(), "功能异常");
        Screen.type(feedback, R.id.et_content_input, "扫码后没有语音播报");
        Screen.press(feedback, "提交");
        // Submitting sends reqaddUserFeedback; the screen finishing after the success reply is
        // what this wait marks.
        Screen.waitFor(feedback::isFinishing);

        // Keeps the JSON of the last reqaddUserFeedback request; it stays empty if none was sent,
        // and the assert below then fails.
        String sent = "";
        for (BackendStandIn.SentRequest r : backend.requests()) {
            sent = "reqaddUserFeedback".equals(r.getMethod()) ? r.getJson() : sent;
        }
        // No photo was picked, so printscreen goes out as an empty string; the assert's message is
        // the sent JSON, which shows what differed.
        assertTrue(sent, sent.contains("\"userId\":\"U7\"") && sent.contains("\"problemType\":\"01\"")
                && sent.contains("\"content\":\"扫码后没有语音播报\"") && sent.contains("\"printscreen\":\"\""));
        // The chosen type's name stays shown on the screen after the choice.
        assertTrue(Screen.texts(feedback).contains("功能异常"));
    }

    @Test
    public void submittingWithoutATypeAsksForOne() throws Exception {
        FeedbackActivity feedback = openFeedback();
        Screen.type(feedback, R.id.et_content_input, "扫码后没有语音播报");
        // No type was chosen, so the check stops the submit on the device: a toast asks for a type
        // and the screen stays open.
        Screen.press(feedback, "提交");

        assertEquals("请选择问题反馈类型", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    /** A photo whose upload failed, then two picked one right after the other: the previews are those two. */
    @Test
    public void eachPhotoIsPreviewedAsItselfAfterAFailedUpload() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        FeedbackActivity feedback = openFeedback();
        // A 500 status for reqUploadImageOcr makes the first upload fail.
        Screen.write(data, "reqUploadImageOcr.status", "500");
        pick(feedback, photo("a.jpg", 40));
        Screen.waitFor(() -> uploads() == 1 && Screen.dialog() == null); // the failed upload's reply

        // With the status file gone and a JSON reply written, later uploads succeed with fileName
        // up.jpg.
        new File(data, "reqUploadImageOcr.status").delete();
        Screen.write(data, "reqUploadImageOcr.json", "{\"header\":" + OK + ",\"body\":{\"fileName\":\"up.jpg\"}}");
        pick(feedback, photo("b.jpg", 50));
        Thread.sleep(10); // the next pick a moment later (a pick is named by the time), the first not yet uploaded
        pick(feedback, photo("c.jpg", 60));
        GridView grid = feedback.findViewById(R.id.gridView);
        // Three uploads in all (one failed, two succeeded), no dialog left and three grid
        // children: the two previews plus the add tile that pick clicks.
        Screen.waitFor(() -> uploads() == 3 && Screen.dialog() == null && grid.getChildCount() == 3);

        int[] shown = new int[2]; // the previews' picture widths
        for (int i = 0; i < 2; i++) {
            // Children 0 and 1 are the previews; child 2 is the add tile.
            ImageView preview = grid.getChildAt(i).findViewById(R.id.iv_photo);
            shown[i] = ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth();
        }
        // Sorted because only which pictures are shown is checked, not their order; widths 50 and
        // 60 mean b.jpg and c.jpg, while 40 would mean the failed a.jpg came back.
        Arrays.sort(shown);
        assertEquals("[50, 60]", Arrays.toString(shown));
    }

    /**
     * Taps the grid's add tile, chooses "我的相册" and picks this photo in the gallery; it returns with
     * the photo still being compressed (the main looper does not run).
     */
    private static void pick(FeedbackActivity feedback, Uri photo) {
        GridView grid = feedback.findViewById(R.id.gridView);
        // The add tile is the adapter's last item: with no photos the count is 1, giving position
        // 0; after two photos the count is 3, giving position 2.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getChildAt(add), add, add);
        ((ViewGroup) Screen.dialog().findViewById(R.id.ll_sheet_content)).getChildAt(1).performClick(); // "我的相册"
        // receiveResult answers the gallery intent that the sheet started, with RESULT_OK and the
        // photo's uri as the result data.
        shadowOf(feedback).receiveResult(Screen.nextStarted(), Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** A picture of this width put in the gallery, as a camera app saves one. */
    private static Uri photo(String name, int width) throws Exception {
        // Inserts a MediaStore row with the name and JPEG type, then writes a black width×30 JPEG
        // into it through ImageIO; photo("b.jpg", 50) gives a 50-pixel-wide picture, the width the
        // preview check reads back.
        ContentResolver gallery = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri photo = gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (OutputStream out = gallery.openOutputStream(photo)) {
            ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        return photo;
    }

    /**
     * Counts the recorded reqUploadImageOcr requests, failed ones included, so one failed pick and
     * two good ones give 3.
     */
    private int uploads() {
        int n = 0;
        for (BackendStandIn.SentRequest r : backend.requests()) {
            n += "reqUploadImageOcr".equals(r.getMethod()) ? 1 : 0;
        }
        return n;
    }

    /** Opens the type choice; true once it lists the served types, else closes it again. */
    private static boolean typesShown(FeedbackActivity feedback) {
        feedback.findViewById(R.id.rl_feedback_type).performClick(); // the "问题类型" row
        // Idling the main looper lets the click's dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        if (Screen.dialog() == null) {
            return false;
        }
        // Two rows means the served types have arrived; fewer means the list opened before the
        // reply came.
        boolean loaded = ((ViewGroup) Screen.dialog().findViewById(R.id.ll_dialog_list)).getChildCount() == 2;
        if (!loaded) {
            // Dismissed so that the next poll's click opens a fresh dialog, built with whatever
            // types have loaded by then.
            Screen.dialog().dismiss();
        }
        return loaded;
    }
}
