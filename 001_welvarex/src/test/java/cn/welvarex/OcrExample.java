package cn.welvarex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.welvarex.ocr.LFCard;
import cn.welvarex.ocr.LFCardOcr;
import cn.welvarex.ocr.LFCardRecognizeListener;
import cn.welvarex.ocr.LFSDKInitCallback;
import cn.welvarex.ocr.bankcard.network.LFBANKCardResultPresenter;
import cn.welvarex.ocr.bankcard.network.LFBankCard;
import cn.welvarex.ocr.idcard.LFIDCardDetector;
import cn.welvarex.ocr.idcard.network.LFIDCard;
import cn.welvarex.ocr.idcard.network.LFIDCardResultPresenter;
import cn.welvarex.utils.LFBitmapUtils;

import com.albeza.standin.OcrStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * A caller of the SDK under Robolectric: init, an identity-card detector, then the picture given
 * in -Dpicture recognised as an identity card and as a bank card by the OCR stand-in serving
 * -Docr.data, which this JVM reaches through its proxy and trust settings. Prints each outcome.
 * Run by the README's example command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrExample {

    @Test
    public void run() throws Exception {
        // Serves replies from the ocr.data folder, defaulting to ../stubs/ocr/data, for the host
        // in IDCARD_URL.
        OcrStandIn server = OcrStandIn.start(new File(System.getProperty("ocr.data", "../stubs/ocr/data")),
                "cloudapi.ocr-vendor.example", 0);
        server.pointJvmHere();
        Context context = RuntimeEnvironment.getApplication();
        // Must come before the requests below; the app ID defaults to demo-app and is what
        // AffineJNI.encrypt turns into the key for each extra field.
        LFCardOcr.init(context, System.getProperty("app.id", "demo-app"));
        // The callback only prints whether the detector reports it is ready or reports an error
        // code.
        LFIDCardDetector detector = new LFIDCardDetector(context, new LFSDKInitCallback() {
            @Override
            public void success() {
                System.out.println("=== detector ready");
            }

            @Override
            public void error(String code, String error) {
                System.out.println("=== detector: error " + code + " " + error);
            }
        });
        // The picture defaults to card.jpg in the stub data folder; decodeByteArray returns null
        // for bytes it cannot decode, and the size print would then throw.
        byte[] file = Files.readAllBytes(new File(System.getProperty("picture", "../stubs/ocr/data/card.jpg")).toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(file, 0, file.length);
        System.out.println("=== picture " + picture.getWidth() + "x" + picture.getHeight());
        // Prints whichever listener method the detector calls, with the card's fields through
        // toString on success.
        detector.detectCard(1, false, true, picture, 1, null, new LFCardRecognizeListener() {
            @Override
            public void onRecognizeSuccess(Bitmap standardBitmap, Bitmap adjustOriginBitmap, Bitmap originBitmap, LFCard result) {
                System.out.println("=== detectCard: " + result);
            }

            @Override
            public void onRecognizeFail(String errorCode, String error) {
                System.out.println("=== detectCard: error " + errorCode + " " + error);
            }
        });
        // A quality-90 JPEG of the decoded picture; its bytes go out as the file part of both
        // requests.
        byte[] jpeg = LFBitmapUtils.getBytesByBitmap(picture);
        // Side 1, detection type idcard_ocr, isAuto 0 and isVertical false give an extra field of
        // detection_type idcard_ocr, side 1, is_auto 0 and is_vertical 0, which is encrypted
        // before sending.
        new LFIDCardResultPresenter(context).getIDCard(jpeg, 1, "idcard_ocr", 0, false, new LFIDCardResultPresenter.IIDCardResultCallback() {
            @Override
            public void callback(LFIDCard idCard, String faceBase64) {
                System.out.println("=== identity card: " + idCard);
            }

            @Override
            public void fail(String errCode, String errMsg) {
                System.out.println("=== identity card: error " + errCode + " " + errMsg);
            }
        });
        // Asks for the bank card from the same JPEG and prints the card or the error code with its
        // message.
        new LFBANKCardResultPresenter(context).getBankCardData(0, false, "bankcard_ocr", jpeg, null,
                new LFBANKCardResultPresenter.IBankCardResultCallback() {
                    @Override
                    public void callback(LFBankCard bankCard) {
                        System.out.println("=== bank card: " + bankCard);
                    }

                    @Override
                    public void fail(String errCode, String errMsg) {
                        System.out.println("=== bank card: error " + errCode + " " + errMsg);
                    }
                });
        // Runs whatever is queued on the main looper, so callbacks posted there have printed
        // before the request list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("=== requests the OCR stand-in got: " + server.requests());
        server.shutdown();
    }
}
