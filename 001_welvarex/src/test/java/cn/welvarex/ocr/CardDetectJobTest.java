package cn.welvarex.ocr;

import android.content.Context;
import android.graphics.Bitmap;

import cn.welvarex.ocr.idcard.LFIDCardDetector;
import cn.welvarex.ocr.idcard.network.LFIDCard;
import cn.welvarex.transformation.AffineJNI;

import com.albeza.standin.OcrStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: detecting a card on a picture, then recognising it. The TFLite model cannot run here, so
 * the detector under test is handed what the model outputs (the raw tensors) for the picture; the
 * SDK decodes them (AffineJNI.precessDetections) and everything after runs as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDetectJobTest {
    /** The card of OcrServer.cardPicture: top-left, bottom-left, bottom-right, top-right. */
    private static final float[] CARD = {0.1f, 0.1f, 0.1f, 0.857f, 0.85f, 0.857f, 0.85f, 0.1f};

    private final List<String> results = new ArrayList<>();
    private final LFCardRecognizeListener listener = new LFCardRecognizeListener() {
        @Override
        public void onRecognizeSuccess(Bitmap standardBitmap, Bitmap adjustOriginBitmap, Bitmap originBitmap, LFCard result) {
            results.add(standardBitmap.getWidth() + "x" + standardBitmap.getHeight() + " "
                    + adjustOriginBitmap.getWidth() + "x" + adjustOriginBitmap.getHeight() + " " + ((LFIDCard) result).getName());
        }

        @Override
        public void onRecognizeFail(String errorCode, String error) {
            results.add(errorCode);
        }
    };

    /** An identity-card detector whose model gives the raw outputs set in {@link #tensors}. */
    static class ModelOutputs extends LFIDCardDetector {
        float[][] tensors;

        ModelOutputs(Context context) {
            super(context, null);
        }

        @Override
        protected float[] modelDetectCard(Bitmap bitmap) {
            return AffineJNI.precessDetections(1, 4, 330, 1, tensors[0], tensors[1], tensors[2], tensors[3]);
        }
    }

    /**
     * Raw outputs of 330 anchors, each (0.5, 0.5, 1, 1), that all see the background but anchor 7,
     * which sees the given class (logit, background 5) with these corners.
     */
    static float[][] tensors(int label, float logit, float[] corners) {
        float[] boxes = new float[1320], keyPoints = new float[2640], classes = new float[1320], anchors = new float[1320];
        for (int a = 0; a < 330; a++) {
            anchors[a * 4] = 0.5f;
            anchors[a * 4 + 1] = 0.5f;
            anchors[a * 4 + 2] = 1;
            anchors[a * 4 + 3] = 1;
            classes[a * 4] = 5;
        }
        classes[7 * 4 + label] = logit;
        for (int i = 0; i < 8; i++) {
            keyPoints[7 * 8 + i] = (corners[i] - 0.5f) * 10;
        }
        return new float[][]{boxes, keyPoints, classes, anchors};
    }

    @After
    public void reset() {
        LFCardOcr.setBlurThreshold(5);
    }

    @Test
    public void portraitSideIsFoundCroppedAndRecognised() throws Exception {
        OcrStandIn server = OcrServer.get();
        OcrServer.reply("idcard", 0, "{\"code\":\"0000\",\"data\":{\"request_id\":\"r1\",\"result\":{\"name\":\"张三\",\"number\":\"110101199001011234\"}}}");
        LFCardOcr.init(RuntimeEnvironment.getApplication(), "app-1");
        ModelOutputs detector = new ModelOutputs(RuntimeEnvironment.getApplication());
        detector.tensors = tensors(1, 10, CARD);
        int before = server.requests().size();

        detector.detectCard(1, false, true, OcrServer.cardPicture(0), 1, null, listener);
        OcrServer.idle();

        // the uploaded picture first, then the standard crop (60 px around the card)
        assertEquals("[1000x700 870x649 张三]", results.toString());
        OcrStandIn.SentRequest sent = server.requests().get(before);
        JSONObject extra = new JSONObject(sent.extra);
        assertEquals("idcard_ocr 1 1", extra.getString("detection_type") + " " + extra.getInt("side") + " " + extra.getInt("is_auto"));
        assertEquals("app-1", sent.fields.get("api_id"));
        assertEquals((byte) 0xFF, sent.file[0]);
        assertEquals((byte) 0xD8, sent.file[1]);
    }

    @Test
    public void eachCheckStopsDetectionWithItsCode() {
        LFCardOcr.init(RuntimeEnvironment.getApplication(), "app-1");
        ModelOutputs detector = new ModelOutputs(RuntimeEnvironment.getApplication());
        Bitmap sharp = OcrServer.cardPicture(0);
        detector.tensors = tensors(1, 7, CARD);
        detector.detectCard(1, false, true, sharp, 1, null, listener);
        detector.tensors = tensors(1, 10, CARD);
        detector.detectCard(1, false, true, sharp, 0, null, listener);
        detector.tensors = tensors(2, 10, new float[]{0.1f, 0.1f, 0.1f, 0.6f, 0.85f, 0.6f, 0.85f, 0.1f});
        detector.detectCard(1, false, true, sharp, 0, null, listener);
        detector.tensors = tensors(2, 10, CARD);
        detector.detectCard(1, false, true, OcrServer.cardPicture(12), 0, null, listener);
        detector.tensors = tensors(2, 10, new float[]{0.1f, 0.1f, 0.1f, 0.98f, 0.96f, 0.98f, 0.96f, 0.1f});
        detector.detectCard(1, false, true, sharp, 0, null, listener);
        new LFIDCardDetector(RuntimeEnvironment.getApplication(), null).detectCard(1, false, true, sharp, 0, null, listener);
        assertEquals("[11, 12, 13, 14, 15, 10]", results.toString());
    }

    @Test
    public void blurScoreAboveTheThresholdIsBlur() {
        ModelOutputs detector = new ModelOutputs(RuntimeEnvironment.getApplication());
        assertFalse(detector.isBlur(OcrServer.cardPicture(0)));
        assertFalse(detector.isBlur(OcrServer.cardPicture(4)));
        assertTrue(detector.isBlur(OcrServer.cardPicture(8)));
        LFCardOcr.setBlurThreshold(9);
        assertFalse(detector.isBlur(OcrServer.cardPicture(8)));
    }

    @Test
    public void standardCropKeepsMarginsInsideThePicture() {
        ModelOutputs detector = new ModelOutputs(RuntimeEnvironment.getApplication());
        Bitmap picture = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        // card (250, 200)-(625, 500): 60 px around it, then 30 more for the wider crop
        assertTrue(detector.generateStandardBitmap(new float[]{0.25f, 0.25f, 0.25f, 0.625f, 0.625f, 0.625f, 0.625f, 0.25f}, true, picture));
        assertEquals("495x420 555x480", size(detector.mStandardBitmap) + " " + size(detector.mAdjustOriginBitmap));
        // 30 px from the left edge: the margin shrinks to 30
        assertTrue(detector.generateStandardBitmap(new float[]{0.03125f, 0.25f, 0.03125f, 0.625f, 0.625f, 0.625f, 0.625f, 0.25f}, true, picture));
        assertEquals("653x360", size(detector.mStandardBitmap));
        // a wide card leaves under 400 px: the picture itself is the wider crop
        assertTrue(detector.generateStandardBitmap(new float[]{0.125f, 0.25f, 0.125f, 0.625f, 0.75f, 0.625f, 0.75f, 0.25f}, true, picture));
        assertSame(picture, detector.mAdjustOriginBitmap);
        // ending within 50 px of the right edge fails
        assertFalse(detector.generateStandardBitmap(new float[]{0.25f, 0.25f, 0.25f, 0.625f, 0.96f, 0.625f, 0.96f, 0.25f}, true, picture));
    }

    private static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
