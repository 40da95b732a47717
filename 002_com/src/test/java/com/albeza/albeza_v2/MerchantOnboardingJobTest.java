/*
 * Robolectric tests of merchant onboarding and of the steps around it. Before each test, signIn
 * grants the camera, location and storage permissions, sets up image loading and a fixed
 * ANDROID_ID, and saves a user with only a token and a user id. Each test serves its own replies,
 * then walks the screens in order. Screens the test cannot drive, such as the camera and the
 * picture picker, are answered with receiveResult and a picture file made by picture. The checks
 * cover fields, toasts, finishing screens, saved user data and the request bodies joined by sent.
 * locateMerchant and pickFirstRegion give the location and the province, city and district choices
 * that the area steps read.
 */
package com.albeza.albeza_v2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.MainAutoActivity;
import com.albeza.albeza_v2.ui.activity.mp.ChooseMerchantTypeActivity;
import com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo.AddBaseInfoActivity;
import com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo.AddEntitySignActivity;
import com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo.AddEntitySignConfirmActivity;
import com.albeza.albeza_v2.ui.activity.npos.addMerchantInfo.AddLivenessInfoActivity;
import com.albeza.albeza_v2.ui.activity.npos.collectionServer.ServerPhotoActivity;
import com.albeza.albeza_v2.bean.FialMerComboInfo;
import com.albeza.albeza_v2.ui.fragment.npos.MineFragment;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.shop_library.view.LabelEditText;
import com.albeza.standin.BackendStandIn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Onboarding after the POS is bound (merchant data form, live photo, e-signature, confirm) and the e-signature step on its own. */
@RunWith(RobolectricTestRunner.class)
public class MerchantOnboardingJobTest {

    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;

    /**
     * Runs before every test, so each one starts with these permissions already granted and this
     * signed-in user, who has no merchant number.
     */
    @Before
    public void signIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageLoader.init(RuntimeEnvironment.getApplication());
        // A fixed ANDROID_ID, so any device id the app reads is the same in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setUser_id("U5");
        user.saveUserInfo();
    }

    @After
    public void stop() throws Exception {
        // Every test assigns backend before it can fail, so stop can shut it down without a check.
        backend.shutdown();
    }

    @Test
    public void merchantIsCreatedFromTheBoundPosThroughFormLivePhotoAndSignature() throws Exception {
        // The product reply carries agentNo "A77" and bp_id 12. Both reach the final add request,
        // as "agentNo" and as "bpId" "12".
        backend = Screen.serve(Screen.data(
                "reqMerchantGetMerProduct", "{\"header\":" + OK + ",\"body\":{\"agentNo\":\"A77\",\"parentNode\":\"P1\","
                        + "\"res\":{\"content\":[{\"bp_id\":12,\"bp_name\":\"传统POS收款\"}]}}}",
                "reqMerchantGetRequire", "{\"header\":" + OK + ",\"body\":{\"ariList\":[{\"mri_id\":\"9\",\"item_name\":\"身份证正面\"},"
                        + "{\"mri_id\":\"16\",\"item_name\":\"活体照片\"},{\"mri_id\":\"31\",\"item_name\":\"电子签名\"}],\"prayerList\":[]}}",
                "reqAutoCheckGetAutoMbpChannel", "{\"header\":" + OK + ",\"body\":{\"ocr\":\"OCR1\"}}",
                "reqMerchantRiskAreaList", "{\"header\":" + OK + ",\"body\":[{\"id\":\"330106\",\"city_name\":\"西湖区\"}]}",
                "reqUploadImageOcr", "{\"header\":" + OK + ",\"body\":{\"fileName\":\"up.jpg\",\"name\":\"王小明\",\"idCardNo\":\"110101199003071234\"}}",
                "reqMerchantCheckSettleAccountNo", "{\"header\":" + OK + ",\"body\":\"中国工商银行\"}",
                "reqMerchantAreaList", "{\"header\":" + OK + ",\"body\":[{\"id\":\"33\",\"city_name\":\"浙江省\",\"children\":"
                        + "[{\"id\":\"3301\",\"city_name\":\"杭州市\",\"children\":[{\"id\":\"330110\",\"city_name\":\"余杭区\"}]}]}]}",
                "reqMerchantGetBankAndCnap", "{\"header\":" + OK + ",\"body\":[{\"bank_name\":\"中国工商银行杭州分行\",\"cnaps_no\":\"102331000013\"}]}",
                "reqMerchantGetAddressByLocation", "{\"header\":" + OK + ",\"body\":{\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"余杭区\"}}",
                "reqMerchantCheckMerName", "{\"header\":" + OK + "}",
                "reqMerchantMerInfoAdd", "{\"header\":" + OK + ",\"body\":{\"merchantNo\":\"M900\",\"merchantName\":\"小明便利店\",\"authCode\":\"AC1\"}}"));
        // The product lookup comes first: typing the SN and pressing next loads the product named
        // in the reply. Accepting the agreement and pressing next again opens the data form.
        Activity query = Screen.go("/npos/addMerchantInfo/QueryProductActivity");
        Screen.type(query, R.id.lrt_into_code, "SN8888");
        Screen.press(query, "下一步");
        Screen.waitFor(() -> Screen.texts(query).contains("传统POS收款"));
        Screen.press(query, "我已阅读并同意");
        Screen.press(query, "下一步");
        AddBaseInfoActivity form = Screen.open(Screen.nextStarted());

        // the ID card photo, through its example screen; OCR fills the name and the ID number
        GridView photos = form.findViewById(R.id.sgv_income_merchca_into_photos);
        // Of the three required items (9, 16 and 31), only the ID card front appears in this grid.
        // The live photo and the signature are taken on later screens, and all three end up as
        // photo9, photo16 and photo31 in the add request.
        assertEquals(1, photos.getAdapter().getCount());
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.iv_demand).performClick();
        // Robolectric's default (legacy) graphics can't decode a picture file for the grid cell: keep the grid from drawing it
        photos.setVisibility(View.GONE);
        Intent example = Screen.nextStarted();
        // Answers the example screen as though a picture had been chosen. Its upload reply fills
        // the name "王小明" and the ID number from OCR.
        shadowOf(form).receiveResult(example, Activity.RESULT_OK,
                new Intent().putExtra("income_chooseimage_filepath_key", picture("id.jpg")));
        Screen.waitFor(() -> "王小明".equals(field(form, R.id.let_step2_companypersonal_name).getEditContent()));
        assertEquals("110101199003071234", field(form, R.id.let_step1_idcard_no).getEditContent());

        field(form, R.id.let_step1_settle_no).setEditContent("6222021234567890128");
        Screen.tap(form, R.id.iv_step2_bank_name);
        // The bank name comes from reqMerchantCheckSettleAccountNo for the account number just
        // typed.
        Screen.waitFor(() -> "中国工商银行".equals(field(form, R.id.let_step2_bank_name).getEditContent()));
        field(form, R.id.let_step1_mobileno).setEditContent("13912345678");
        Screen.tap(form, R.id.iv_step2_area);
        pickFirstRegion();
        Screen.waitFor(() -> Screen.dialog() == null);   // the bank's CNAPS number found for the area
        field(form, R.id.let_step1_merchantname).setEditContent("小明便利店");
        locateMerchant();   // the business area from where the merchant is
        Screen.tap(form, R.id.iv_step2_income_merchant_area);
        Screen.waitFor(() -> !field(form, R.id.let_step1_income_merchant_area).getEditContent().isEmpty());
        // Province, city and district come from the location reply and are joined with single
        // spaces.
        assertEquals("浙江省 杭州市 余杭区", field(form, R.id.let_step1_income_merchant_area).getEditContent());
        Screen.press(form, "下一步");
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());   // the detail address is left empty

        field(form, R.id.let_step1_detail).setEditContent("文一西路88号");
        Screen.press(form, "下一步");
        // With the detail address filled in, next opens the live-photo screen.
        AddLivenessInfoActivity live = Screen.open(Screen.nextStarted());
        Screen.press(live, "拍摄活体照片");
        Intent camera = Screen.nextStarted();
        // The camera is answered with a picture file under "imagePath"; its upload goes out as a
        // multipart part named live.jpg.
        shadowOf(live).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("imagePath", picture("live.jpg")));
        Screen.waitFor(() -> sent("reqUploadImageOcr").contains("filename=\"live.jpg\""));
        Screen.waitFor(() -> Screen.dialog() == null);   // the upload's reply
        Screen.press(live, "下一步");

        AddEntitySignActivity sign = Screen.open(Screen.nextStarted());
        // The signature is drawn on the first child of writeLayout.
        Screen.stroke(((ViewGroup) sign.findViewById(R.id.writeLayout)).getChildAt(0));
        Screen.tap(sign, R.id.ctb_next);
        AddEntitySignConfirmActivity confirm = Screen.open(Screen.nextStarted());
        Screen.press(confirm, "确认提交");

        Intent main = Screen.nextStarted();
        assertEquals(MainAutoActivity.class.getName(), main.getComponent().getClassName());
        // onboarding is over: none of its screens stays under the main screen
        assertTrue(confirm.isFinishing() && sign.isFinishing() && live.isFinishing() && form.isFinishing() && query.isFinishing());
        // The merchant number "M900" from the add reply is saved as the signed-in user's.
        assertEquals("M900", NposUserData.getUserDataInSP().getMerchantNo());
        String added = sent("reqMerchantMerInfoAdd");
        // Every photo field is "up.jpg" because one upload reply answers every upload.
        for (String value : new String[]{"\"sn\":\"SN8888\"", "\"bpId\":\"12\"", "\"agentNo\":\"A77\"", "\"name\":\"王小明\"",
                "\"cnapsNo\":\"102331000013\"", "\"address\":\"文一西路88号\"", "\"photo9\":\"up.jpg\"", "\"photo16\":\"up.jpg\"", "\"photo31\":\"up.jpg\""}) {
            assertTrue(added, added.contains(value));
        }
        assertTrue(sent("reqMerchantCheckMerName").contains("\"merchantName\":\"小明便利店\""));
        // The location request sends the latitude set by locateMerchant, as the string "30.28".
        assertTrue(sent("reqMerchantGetAddressByLocation").contains("\"latitude\":\"30.28\""));
    }

    @Test
    public void signatureOfARejectedApplicationIsTakenAndUploaded() throws Exception {
        backend = Screen.serve(Screen.data(
                "reqUploadImageOcr", "{\"header\":" + OK + ",\"body\":{\"fileName\":\"sign31.png\"}}"));
        // The signature item (status "2") comes first in the list and the shop photo (status "1")
        // second.
        ArrayList<FialMerComboInfo.BodyBean.ItemPhotoBean> photos = new Gson().fromJson(
                "[{\"mri_id\":\"31\",\"item_name\":\"电子签名\",\"status\":\"2\"},{\"mri_id\":\"12\",\"item_name\":\"门头照\",\"status\":\"1\"}]",
                new TypeToken<ArrayList<FialMerComboInfo.BodyBean.ItemPhotoBean>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerPhotoActivity.class)
                .putExtra("photo", photos).putExtra("TAG", "fail").putExtra("ocr", "OCR1");
        ServerPhotoActivity photo = Screen.open(intent);
        Screen.press(photo, "提交修改");
        // Submitting while the signature is still unchanged is refused with this toast, and the
        // screen stays open.
        assertEquals("电子签名还未修改", ShadowToast.getTextOfLatestToast());   // submitted before signing

        GridView grid = photo.findViewById(R.id.sgv_into_photos_mer);
        // The grid shows the signature second, after the shop photo, even though it is first in
        // the passed list.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);   // shown after the shop photo
        Intent started = Screen.nextStarted();
        AddEntitySignActivity sign = Screen.open(started);
        Screen.stroke(((ViewGroup) sign.findViewById(R.id.writeLayout)).getChildAt(0));
        Screen.tap(sign, R.id.ctb_next);
        Screen.waitFor(sign::isFinishing);
        // The signature screen's result is handed to the photo screen as the result of the intent
        // that started it; the signature upload follows.
        shadowOf(photo).receiveResult(started, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        Screen.waitFor(() -> sent("reqUploadImageOcr").contains(".png\""));
        Screen.waitFor(() -> Screen.dialog() == null);
        Screen.press(photo, "提交修改");

        assertTrue(photo.isFinishing());
        ArrayList<FialMerComboInfo.BodyBean.ItemPhotoBean> back = (ArrayList<FialMerComboInfo.BodyBean.ItemPhotoBean>)
                shadowOf(photo).getResultIntent().getSerializableExtra("photo");
        // The returned list keeps the grid's order, so index 1 is the signature, and it carries
        // the fileName from the upload reply.
        assertEquals("sign31.png", back.get(1).getService_picName());
    }

    @Test
    public void businessAreaInARiskAreaIsRefused() throws Exception {
        // The only district in the area list, 330106, is also the risk area's id, so both ways of
        // choosing the area land on a refused district.
        backend = Screen.serve(Screen.data(
                "reqAutoCheckGetAutoMbpChannel", "{\"header\":" + OK + ",\"body\":{\"ocr\":\"OCR1\"}}",
                "reqMerchantRiskAreaList", "{\"header\":" + OK + ",\"body\":[{\"id\":\"330106\",\"city_name\":\"西湖区\"}]}",
                "reqMerchantAreaList", "{\"header\":" + OK + ",\"body\":[{\"id\":\"33\",\"city_name\":\"浙江省\",\"children\":"
                        + "[{\"id\":\"3301\",\"city_name\":\"杭州市\",\"children\":[{\"id\":\"330106\",\"city_name\":\"西湖区\"}]}]}]}",
                "reqMerchantGetAddressByLocation", "{\"header\":" + OK + ",\"body\":{\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"西湖区\"}}"));
        // The form is opened directly with an empty ariList, which skips the product lookup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBaseInfoActivity.class)
                .putExtra("ariList", new ArrayList<>()).putExtra("sn", "SN8888");
        AddBaseInfoActivity form = Screen.open(intent);
        Screen.waitFor(() -> Screen.dialog() == null);   // the OCR channel and the risk areas

        // This time the tap goes to the area field itself, not its icon.
        Screen.tap(form, R.id.let_step1_income_merchant_area);
        pickFirstRegion();

        assertEquals("西湖区暂不支持商户入驻", ShadowToast.getTextOfLatestToast());
        // After the refusal the area field is left empty.
        assertEquals("", field(form, R.id.let_step1_income_merchant_area).getEditContent());

        ShadowToast.reset();   // the same area found from where the merchant is
        locateMerchant();
        Screen.tap(form, R.id.iv_step2_income_merchant_area);
        // The reset above makes sure this wait can only end on a new toast.
        Screen.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("西湖区暂不支持商户入驻", ShadowToast.getTextOfLatestToast());
        assertEquals("", field(form, R.id.let_step1_income_merchant_area).getEditContent());
    }

    @Test
    public void merchantWhoseTypeMayChangeChoosesANewTypeFromTheStatusDialog() throws Exception {
        // the status reply names no current type
        backend = Screen.serve(Screen.data(
                "reqAgreementGetStatusUrl", "{\"header\":" + OK + ",\"body\":{\"isSignAgreement\":\"1\"}}",
                "reqMerchantGetMerStatus", "{\"header\":" + OK + ",\"body\":{\"status\":\"3\",\"modifyMerchantTypeStatus\":\"1\"}}"));
        NposUserData user = NposUserData.getInstance();
        user.setMerchantNo("M100");
        user.saveUserInfo();
        // MineFragment is hosted alone; its status request leads to the dialog with "确定".
        Screen.host(new MineFragment());
        Screen.waitFor(() -> Screen.texts(Screen.dialog()).contains("确定"));
        Screen.press(Screen.dialog(), "确定");
        ChooseMerchantTypeActivity choose = Screen.open(Screen.nextStarted());

        Screen.press(choose, "修改");
        // The type choices are a ListView shown in a popup window, and item 1 is "个体商户".
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        assertTrue(Screen.texts(choose).contains("个体商户"));
        Screen.press(choose, "下一步");
        assertTrue(Screen.texts(Screen.dialog()).contains("更换商户类型，将重新填写商户资料！"));
        Screen.press(Screen.dialog(), "确认修改");
        String web = Screen.nextStarted().getStringExtra("canps_query");
        // Confirming opens the web onboarding with isUpdate=1, and picking item 1 gives
        // merchantType=2.
        assertTrue(web, web.contains("&isUpdate=1&") && web.contains("&merchantType=2&"));
    }

    private static LabelEditText field(Activity activity, int id) {
        // Every field the tests read or fill is a LabelEditText, which is read with getEditContent
        // and filled with setEditContent.
        return (LabelEditText) activity.findViewById(id);
    }

    /** The device's network location: where the merchant is. */
    private static void locateMerchant() {
        // Latitude 30.28 and longitude 119.99, timed at the current moment.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.28);
        here.setLongitude(119.99);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        // Location and the network provider are enabled before the last known fix is set, so a
        // network lookup by the app finds this position.
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** Province, city and district: the first of each list. */
    private static void pickFirstRegion() {
        // Three levels: province, city and district. For each one the test waits for the list
        // dialog and picks row 0. Idling the main looper lets the next level's dialog, or the
        // final result, be posted before the next round.
        for (int level = 0; level < 3; level++) {
            Screen.waitFor(() -> Screen.dialog() instanceof AlertDialog);
            ListView list = ((AlertDialog) Screen.dialog()).getListView();
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A small picture file, as a camera or the gallery gives one. */
    private static String picture(String name) throws Exception {
        // The picture goes in the app's cache directory. ImageIO on the JVM writes a black 40 by
        // 30 JPEG, which avoids needing Android's bitmap encoding.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getAbsolutePath();
    }



    /**
     * Joins the bodies of every request with this method, one per line, and returns "" when none
     * was sent. Checks with contains therefore match any of the requests, such as any of several
     * uploads.
     */
    private String sent(String method) {
        StringBuilder all = new StringBuilder();
        for (BackendStandIn.SentRequest r : backend.requests()) {
            if (method.equals(r.getMethod())) {
                all.append(r.getJson()).append('\n');
            }
        }
        return all.toString();
    }
}
