/*
 * Drives the ID card and bank card result presenters against the shared OcrStandIn server from
 * OcrServer, whose reply for each card kind is written before each call. setUp starts or reuses
 * that server, inits LFCardOcr with app-2 and takes the bytes of a sharp card picture as the
 * upload. Callbacks append one line per outcome to results. OcrServer.idle then runs the work
 * posted to the main thread, so the callbacks have fired before the assertions. last() reads the
 * most recent request the server saw, to check what was posted.
 */
package cn.welvarex.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.util.Base64;

import cn.welvarex.ocr.bankcard.network.LFBANKCardResultPresenter;
import cn.welvarex.ocr.bankcard.network.LFBankCard;
import cn.welvarex.ocr.idcard.network.LFIDCard;
import cn.welvarex.ocr.idcard.network.LFIDCardResultPresenter;
import cn.welvarex.utils.LFBitmapUtils;

import com.albeza.standin.OcrStandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: cloud recognition of a card picture, through the OCR stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudRecognitionJobTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();
    private byte[] jpeg;
    private OcrStandIn server;

    /**
     * A success line is bank name, card type, card number and request ID joined by spaces; a
     * failure line is code and message.
     */
    private final LFBANKCardResultPresenter.IBankCardResultCallback bankCallback = new LFBANKCardResultPresenter.IBankCardResultCallback() {
        @Override
        public void callback(LFBankCard bankCard) {
            results.add(bankCard.getBankName() + " " + bankCard.getCardType() + " " + bankCard.getCardNumber() + " " + bankCard.getRequestID());
        }

        @Override
        public void fail(String errCode, String errMsg) {
            results.add(errCode + " " + errMsg);
        }
    };

    @Before
    public void setUp() throws Exception {
        // The server is started once per JVM and reused, so its request log can hold requests from
        // earlier tests; that is why last() is used.
        server = OcrServer.get();
        LFCardOcr.init(context, "app-2");
        // A blur width of 0 gives stripe edges with no ramp.
        jpeg = LFBitmapUtils.getBytesByBitmap(OcrServer.cardPicture(0));
    }

    @Test
    public void idCardIsRecognised() throws Exception {
        // The Base64 text of this 30×40 bitmap is the face sent by the server, and the callback
        // must receive exactly that string back.
        Bitmap face = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        String faceBase64 = Base64.encodeToString(LFBitmapUtils.getBytesByBitmap(face), Base64.NO_WRAP);
        OcrServer.reply("idcard", 0, "{\"code\":\"0000\",\"data\":{\"request_id\":\"r2\",\"result\":{\"name\":\"李四\",\"gender\":\"女\","
                + "\"address\":\"北京市\",\"number\":\"110101199202022345\",\"face\":\"" + faceBase64 + "\"}}}");
        final List<String> faces = new ArrayList<>();
        // The second argument, 1, must come back as is_vertical 1 in the request's extra JSON, as
        // checked below.
        new LFIDCardResultPresenter(context).getIDCard(jpeg, 1, "idcard_ocr", 0, true, new LFIDCardResultPresenter.IIDCardResultCallback() {
            @Override
            public void callback(LFIDCard idCard, String faceData) {
                results.add(idCard.getName() + " " + idCard.getGender() + " " + idCard.getAddress() + " " + idCard.getNumber() + " " + idCard.getRequestID());
                faces.add(faceData);
            }

            @Override
            public void fail(String errCode, String errMsg) {
                results.add(errCode + " " + errMsg);
            }
        });
        // Until the main looper is idled the callback has not run, so results would still be empty
        // here.
        OcrServer.idle();
        assertEquals("[李四 女 北京市 110101199202022345 r2]", results.toString());
        assertEquals(Collections.singletonList(faceBase64), faces);
        OcrStandIn.SentRequest sent = last();
        assertEquals("idcard", sent.kind);
        // The uploaded file has the same length as the picture bytes passed in.
        assertEquals(jpeg.length, sent.file.length);
        assertEquals(1, new JSONObject(sent.extra).getInt("is_vertical"));
    }

    @Test
    public void bankCardIsRecognisedWithTheCallersParameters() throws Exception {
        OcrServer.reply("bankcard", 0, "{\"code\":\"0000\",\"data\":{\"request_id\":\"r3\",\"status\":\"OK\",\"result\":{\"bank_name\":\"招商银行\","
                + "\"card_type\":\"借记卡\",\"card_number\":\"6225880212345678\"}}}");
        // The entry channel=pos must arrive as a form field next to api_id, which carries the
        // app-2 appId given to init in setUp.
        new LFBANKCardResultPresenter(context).getBankCardData(1, false, "bankcard_ocr", jpeg,
                Collections.<String, Object>singletonMap("channel", "pos"), bankCallback);
        OcrServer.idle();
        assertEquals("[招商银行 借记卡 6225880212345678 r3]", results.toString());
        OcrStandIn.SentRequest sent = last();
        assertEquals("bankcard pos app-2", sent.kind + " " + sent.fields.get("channel") + " " + sent.fields.get("api_id"));
        JSONObject extra = new JSONObject(sent.extra);
        assertEquals("bankcard_ocr Android", extra.getString("detection_type") + " " + extra.getString("platform"));
    }

    @Test
    public void failuresGiveTheirCodes() throws Exception {
        LFBANKCardResultPresenter presenter = new LFBANKCardResultPresenter(context);
        // For a code other than 0000, the callback gets the code with user_msg, not msg.
        OcrServer.reply("bankcard", 0, "{\"code\":\"1025\",\"msg\":\"token invalid\",\"user_msg\":\"请重新登录\"}");
        presenter.getBankCardData(1, false, "bankcard_ocr", jpeg, null, bankCallback);
        // A 0000 reply whose data has no result, and below one with no data at all, both end as 16
        // 解析数据失败.
        OcrServer.reply("bankcard", 0, "{\"code\":\"0000\",\"data\":{\"request_id\":\"r4\"}}");
        presenter.getBankCardData(1, false, "bankcard_ocr", jpeg, null, bankCallback);
        OcrServer.reply("bankcard", 0, "{\"code\":\"0000\"}");
        presenter.getBankCardData(1, false, "bankcard_ocr", jpeg, null, bankCallback);
        // A body that is not JSON gives -100 服务器数据返回异常.
        OcrServer.reply("bankcard", 0, "<html>busy</html>");
        presenter.getBankCardData(1, false, "bankcard_ocr", jpeg, null, bankCallback);
        // An HTTP 503 status passes its code and raw body to fail.
        OcrServer.reply("bankcard", 503, "overloaded");
        presenter.getBankCardData(1, false, "bankcard_ocr", jpeg, null, bankCallback);
        // The callbacks of the five calls run here, in call order as the assertion expects.
        OcrServer.idle();
        // With no active network the next call fails with -100 网络异常，请重试 before any idle, so this
        // callback runs at once.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        presenter.getBankCardData(1, false, "bankcard_ocr", jpeg, null, bankCallback);
        assertEquals("[1025 请重新登录, 16 解析数据失败, 16 解析数据失败, -100 服务器数据返回异常, 503 overloaded, -100 网络异常，请重试]",
                results.toString());
    }

    /**
     * Needs at least one request in the log; with none, get(-1) throws.
     */
    private OcrStandIn.SentRequest last() {
        List<OcrStandIn.SentRequest> requests = server.requests();
        return requests.get(requests.size() - 1);
    }
}
