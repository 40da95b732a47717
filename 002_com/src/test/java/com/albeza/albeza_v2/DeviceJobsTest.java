/*
 * Exercises the merchant device list and the screens reached from it: scanning and binding a
 * device, an unknown scan, a device's collection code, device settings and unbinding.
 * `openDevices` serves the shared two-device list ahead of any extra method/reply pairs. It also
 * saves the merchant and waits for the list's second row. Screens started for a result are read
 * from the device screen's shadow, and their results are handed back with `receiveResult`.
 */
package com.albeza.albeza_v2;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.me.CaptureActivity;
import com.albeza.albeza_v2.ui.activity.mp.DeviceManagermentActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant's devices, reached from the home device card's route. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    /**
     * The success header used by each stub reply that is not an error.
     */
    private static final String OK = "{\"errMsg\":\"操作成功\",\"error\":\"00\",\"succeed\":true}";
    /**
     * Row 0 is a type 104 code plate with success and fail flags "1" and "0". Row 1 is a type 106
     * speaker with an empty name.
     */
    private static final String LIST = "{\"header\":" + OK + ",\"body\":["
            + "{\"sn\":\"SN104\",\"terId\":\"T1\",\"deviceType\":\"104\",\"deviceTypeName\":\"码牌\",\"deviceName\":\"前台码牌\",\"successFlag\":\"1\",\"failFlag\":\"0\"},"
            + "{\"sn\":\"SN106\",\"terId\":\"T2\",\"deviceType\":\"106\",\"deviceTypeName\":\"云音箱\",\"deviceName\":\"\",\"failFlag\":\"1\"}]}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private DeviceManagermentActivity openDevices(String... more) throws Exception {
        String[] data = new String[more.length + 2];
        data[0] = "reqQueryDeviceInfoList";
        data[1] = LIST;
        System.arraycopy(more, 0, data, 2, more.length);
        backend = Screen.serve(Screen.data(data));
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantName("小王便利店");
        user.saveUserInfo();
        DeviceManagermentActivity devices = Screen.go("/mp/DeviceManagermentActivity");
        // Waiting on the second row's SN makes sure the whole list is drawn.
        Screen.waitFor(() -> Screen.texts(devices).contains("设备编号:SN106"));
        return devices;
    }

    @Test
    public void listShowsTheMerchantsDevices() throws Exception {
        DeviceManagermentActivity devices = openDevices();
        // The settings label follows the device type: 104 shows "码牌设置" and 106 shows "云音箱设置". A
        // device with an empty name shows the saved merchant name instead.
        assertTrue(Screen.texts(devices).containsAll(java.util.Arrays.asList(
                "前台码牌", "设备编号:SN104", "码牌设置", "看码", "小王便利店", "云音箱设置")));
        assertTrue(sent("reqQueryDeviceInfoList").contains("\"merchantNo\":\"M100\""));
    }

    @Test
    public void scanningADeviceCodeBindsItWithAChosenCodePlate() throws Exception {
        DeviceManagermentActivity devices = openDevices("reqDeviceDetail", "{\"header\":" + OK + ",\"body\":{\"sn\":\"SN9\","
                + "\"deviceType\":\"106\",\"deviceTypeName\":\"云音箱\",\"associatedSnList\":[{\"sn\":\"SN104\",\"deviceName\":\"前台码牌\"}]}}",
                "reqBindDevice", "{\"header\":" + OK + "}");
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is granted up front so "添加设备" starts the scan screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Screen.press(devices, "添加设备");
        Intent scan = shadowOf(devices).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Screen.open(scan);
        assertTrue(Screen.texts(capture).contains("添加设备"));
        // A decoded URL like ".../q/SN9" yields device number SN9, which the detail request then
        // sends as `deviceNo`.
        capture.onDecoded(new Result("https://d.example/q/SN9", null, null, BarcodeFormat.QR_CODE),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Robolectric does not hand the scan screen's result back by itself, so it is delivered to
        // the device screen here.
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        shadowOf(devices).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        // Other screens may be started before the bind screen, so `started` skips to the one whose
        // class name ends with "DevBindActivity".
        Activity bind = Screen.open(started("DevBindActivity"));
        assertTrue(sent("reqDeviceDetail").contains("\"deviceNo\":\"SN9\""));
        // Each associated device is listed as its SN followed by its name.
        assertTrue(Screen.texts(bind).contains("SN104前台码牌"));
        ((ListView) bind.findViewById(R.id.lv_bind_data)).getChildAt(0).performClick();
        Screen.press(bind, "确认绑定");
        Screen.waitFor(() -> bind.isFinishing());
        String bound = sent("reqBindDevice");
        assertTrue(bound, bound.contains("\"deviceNo\":\"SN9\"") && bound.contains("\"scanSns\":\"SN104\""));
    }

    @Test
    public void anUnknownScannedDeviceShowsTheServersMessage() throws Exception {
        DeviceManagermentActivity devices = openDevices("reqDeviceDetail",
                "{\"header\":{\"errMsg\":\"设备不存在\",\"error\":\"01\",\"succeed\":false}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screen.press(devices, "添加设备");
        Intent scan = shadowOf(devices).getNextStartedActivityForResult().intent;
        // The scan screen is skipped by handing back its result directly, with the scanned text in
        // `codedContent`.
        shadowOf(devices).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "XX1"));
        Screen.waitFor(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast, the scan screen is started once more. The assertion that follows
        // shows nothing else is queued after it.
        assertEquals(scan.getComponent(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void lookCodeShowsTheDevicesCollectionCode() throws Exception {
        DeviceManagermentActivity devices = openDevices("reqQueryQrCode",
                "{\"header\":" + OK + ",\"body\":{\"codeUrl\":\"https://pay.example/c/SN104\"}}");
        // "看码" belongs to the code plate row, so the code screen is for SN104.
        Screen.press(devices, "看码");
        Activity code = Screen.open(Screen.nextStarted());
        assertTrue(Screen.texts(code).containsAll(java.util.Arrays.asList("SN104", "小王便利店")));
        // The screen shows a drawn bitmap built from the reply's `codeUrl`.
        assertNotNull(((BitmapDrawable) ((ImageView) code.findViewById(R.id.image_code)).getDrawable()).getBitmap());
        assertTrue(sent("reqQueryQrCode").contains("\"sn\":\"SN104\""));
    }

    @Test
    public void settingsRenameTheDeviceAndSwitchItsVoices() throws Exception {
        DeviceManagermentActivity devices = openDevices("reqUpdateDeviceName", "{\"header\":" + OK + "}");
        Screen.press(devices, "码牌设置");
        Activity setting = Screen.open(shadowOf(devices).getNextStartedActivityForResult().intent);
        Screen.type(setting, R.id.et_phone, "收银台");
        // The switch flips the fail flag from "0" to "1", while the success flag stays "1".
        Screen.press(setting, "防逃单开关");
        Screen.press(setting, "保存");
        Screen.waitFor(() -> setting.isFinishing());
        String sent = sent("reqUpdateDeviceName");
        assertTrue(sent, sent.contains("\"deviceName\":\"收银台\"") && sent.contains("\"successFlag\":\"1\"")
                && sent.contains("\"failFlag\":\"1\"") && sent.contains("\"sn\":\"SN104\""));
    }

    @Test
    public void aDeviceWithoutATypeIsListedAndItsSettingsSave() throws Exception {
        // This list has a device with no `deviceType`, whose settings label is built from its type
        // name as "喇叭设置".
        DeviceManagermentActivity devices = openDevices("reqQueryDeviceInfoList", "{\"header\":" + OK + ",\"body\":["
                + "{\"sn\":\"SN107\",\"terId\":\"T3\",\"deviceTypeName\":\"喇叭\",\"deviceName\":\"门口喇叭\",\"failFlag\":\"1\"},"
                + "{\"sn\":\"SN106\",\"terId\":\"T2\",\"deviceType\":\"106\",\"deviceTypeName\":\"云音箱\"}]}",
                "reqUpdateDeviceName", "{\"header\":" + OK + "}");
        assertTrue(Screen.texts(devices).containsAll(java.util.Arrays.asList("门口喇叭", "设备编号:SN107", "喇叭设置")));
        Screen.press(devices, "喇叭设置");
        Activity setting = Screen.open(shadowOf(devices).getNextStartedActivityForResult().intent);
        Screen.press(setting, "保存");
        Screen.waitFor(() -> setting.isFinishing());
        String sent = sent("reqUpdateDeviceName");
        // For the type-less device only the fail flag is sent, with no `successFlag` at all.
        assertTrue(sent, sent.contains("\"sn\":\"SN107\"") && sent.contains("\"failFlag\":\"1\"") && !sent.contains("successFlag"));
    }

    @Test
    public void detailsUnbindAnAssociatedDevice() throws Exception {
        DeviceManagermentActivity devices = openDevices("reqQueryMerDeviceDetail", "{\"header\":" + OK + ",\"body\":{"
                + "\"deviceType\":\"106\",\"uuid\":\"U1\",\"associatedSnList\":[{\"sn\":\"SN104\",\"deviceName\":\"前台码牌\"}]}}",
                "reqUnbindDevice", "{\"header\":" + OK + "}");
        ListView list = devices.findViewById(R.id.lv_data_devmanagment);
        // Row 1 is the speaker with `terId` T2, which the detail request has to carry.
        list.getChildAt(1).findViewById(R.id.rl_to_details).performClick();
        Activity details = Screen.open(Screen.nextStarted());
        Screen.waitFor(() -> Screen.texts(details).contains("SN104前台码牌"));
        Screen.press(details, "解绑");
        // Unbinding asks for confirmation in a dialog first.
        Screen.press(Screen.dialog(), "确定");
        Screen.waitFor(() -> !sent("reqUnbindDevice").isEmpty());
        String sent = sent("reqUnbindDevice");
        // The request names the speaker as `sn` and the associated code plate as `scanSn`.
        assertTrue(sent, sent.contains("\"sn\":\"SN106\"") && sent.contains("\"scanSn\":\"SN104\""));
        assertTrue(sent("reqQueryMerDeviceDetail").contains("\"terId\":\"T2\""));
    }

    /** The next screen started whose class name ends with this, skipping others started before it. */
    private static Intent started(String screen) {
        Intent intent;
        do {
            intent = Screen.nextStarted();
        } while (intent != null && !intent.getComponent().getClassName().endsWith(screen));
        return intent;
    }

    /**
     * Returns the JSON of the first request made with this method, or "" when there is none.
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
