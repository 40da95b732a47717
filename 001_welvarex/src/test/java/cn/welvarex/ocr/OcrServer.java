package cn.welvarex.ocr;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.albeza.standin.OcrStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: one OCR stand-in for the whole test JVM (the JVM takes its trust store once), its
 * replies written per test, and card pictures.
 */
public final class OcrServer {
    public static final String HOST = "cloudapi.ocr-vendor.example";
    private static File data;
    private static OcrStandIn standIn;

    public static synchronized OcrStandIn get() throws Exception {
        if (standIn == null) {
            data = Files.createTempDirectory("ocr-replies").toFile();
            standIn = OcrStandIn.start(data, HOST, 0);
            standIn.pointJvmHere();
        }
        return standIn;
    }

    /** The reply to the next requests of a card kind: a JSON body, and an HTTP status if not 0. */
    public static void reply(String kind, int status, String json) throws Exception {
        get();
        new File(data, kind + ".status").delete();
        if (status != 0) {
            Files.write(new File(data, kind + ".status").toPath(), String.valueOf(status).getBytes(StandardCharsets.UTF_8));
        }
        Files.write(new File(data, kind + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs what the SDK posted to the main thread. */
    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A 1000×700 picture with a white card from (100, 70) to (850, 600) printed with dark stripes,
     * their edges sharp or, with blurWidth, ramps that many pixels wide.
     */
    public static Bitmap cardPicture(int blurWidth) {
        int[] pixels = new int[1000 * 700];
        for (int y = 0; y < 700; y++) {
            for (int x = 0; x < 1000; x++) {
                int level = x >= 100 && x < 850 && y >= 70 && y < 600 ? 255 : 64;
                int phase = (x - 120) % 40;
                if (x >= 120 && x < 830 && y >= 100 && y < 570) {
                    level = phase < 20 ? 255 : 30;
                    if (phase < blurWidth) {
                        level = 30 + 225 * phase / blurWidth;
                    } else if (phase >= 20 && phase < 20 + blurWidth) {
                        level = 255 - 225 * (phase - 20) / blurWidth;
                    }
                }
                pixels[y * 1000 + x] = Color.rgb(level, level, level);
            }
        }
        return Bitmap.createBitmap(pixels, 1000, 700, Bitmap.Config.ARGB_8888);
    }

}
