package com.albeza.albeza_v2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.npos.RecordDetailActivity;
import com.albeza.albeza_v2.ui.activity.npos.RecordFlowDetailActivity;
import com.albeza.albeza_v2.ui.activity.npos.TicketActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A transaction's detail, its e-receipt (saved to the album) and its data-service fee. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    /**
     * Reply header shared by both replies: succeed true with error "00".
     */
    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs the merchant in and opens a transaction's detail as the transaction list does. */
    private RecordDetailActivity openTradeDetail() {
        // The merchant is signed in and persisted with saveUserInfo before the detail screen
        // opens.
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo("M100");
        user.saveUserInfo();
        Bundle b = new Bundle();
        // transId 77 matches the id in the served detail reply.
        b.putInt("selectType", 0);
        b.putInt("transId", 77);
        ARouter.getInstance().build("/resterpwd/RecordDetailActivity").with(b).navigation(RuntimeEnvironment.getApplication());
        return Screen.open(Screen.nextStarted());
    }

    @Test
    public void cardTradeDetailOpensItsReceiptAndFlowFee() throws Exception {
        backend = Screen.serve(Screen.data(
                "reqQueryTransDetail", "{\"header\":" + OK + ",\"body\":{\"id\":77,\"order_no\":\"OD9\","
                        + "\"merchant_name\":\"小王便利店\",\"trans_amount\":88.5,\"pay_method\":\"1\","
                        + "\"settlement_method\":\"1\",\"device_sn\":\"SN01\",\"account_no\":\"6222****1234\"}}",
                "reqQueryVasStatusDetail", "{\"header\":" + OK + ",\"body\":{\"vasFee\":\"39\",\"cycleDays\":\"30\"}}"));
        RecordDetailActivity detail = openTradeDetail();
        Screen.waitFor(() -> Screen.texts(detail).contains("OD9"));
        List<String> shown = Screen.texts(detail);
        // trans_amount 88.5 is shown with two decimals as 88.50, and settlement_method "1" as
        // T1到账.
        assertTrue(shown.toString(), shown.contains("小王便利店") && shown.contains("88.50") && shown.contains("T1到账"));

        Screen.press(detail, "查看签购单");
        TicketActivity ticket = Screen.open(Screen.nextStarted());
        // The receipt shows account_no exactly as the reply masks it.
        assertTrue(Screen.texts(ticket).toString(), Screen.texts(ticket).contains("6222****1234"));
        // saving asks for storage first; once the person allows it, the receipt goes to the album
        Robolectric.setupContentProvider(AnyImageMedia.class, MediaStore.AUTHORITY);
        Screen.press(ticket, "保存到相册");
        // The last permission request is read, granted in the app's shadow, and then answered by
        // hand; the results array holds two grants, matching the two permissions this code expects
        // to be asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(ticket).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        ticket.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Screen.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog is left open once the save succeeds.
        assertTrue(Screen.dialog() == null);

        // Tapping the row opens the fee screen, which loads reqQueryVasStatusDetail.
        detail.findViewById(R.id.layout_flow_msg).performClick(); // the "流量服务费" row
        RecordFlowDetailActivity flow = Screen.open(Screen.nextStarted());
        // vasFee 39 is shown as 39元 and cycleDays 30 as 30天.
        Screen.waitFor(() -> Screen.texts(flow).contains("39元"));
        assertTrue(Screen.texts(flow).toString(), Screen.texts(flow).contains("30天"));
    }

    /**
     * The host's media store as a device has it: Robolectric's takes exact image types only, while
     * utilcode's album save names "image/*".
     */
    public static class AnyImageMedia extends ContentProvider {
        /**
         * A FakeMediaProvider registered under its own authority; every operation below forwards
         * to it.
         */
        private final ContentProvider media = Robolectric.setupContentProvider(FakeMediaProvider.class, "any-image-media");

        @Override
        public boolean onCreate() {
            // Nothing to set up here, because the delegate is created when the field is
            // initialised.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Replaces whatever MIME type the caller gave, changing the passed values in place, so
            // the delegate accepts the row.
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            return media.insert(uri, values);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Forwarded, so the receipt bytes are written to the file the delegate holds for the
            // inserted row.
            return media.openFile(uri, mode);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return media.query(uri, projection, selection, args, order);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return media.update(uri, values, selection, args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return media.delete(uri, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return media.getType(uri);
        }
    }
}
