package cn.welvarex.transformation;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import cn.welvarex.ocr.LFCardOcr;

/**
 * The SDK's native helpers (their library is not in the SDK), written in Java: decoding the
 * detection model's outputs, the blur score, and the encryption of a request's extra parameters.
 */
public class AffineJNI {

    /**
     * Decodes the model's raw outputs, per anchor: boxes (dx, dy, dw, dh), keyPoints (dx, dy) per
     * key point, classes (one logit per class, class 0 the background) and anchors (cx, cy, w, h),
     * all normalized to the input image. Centres move by delta / 10 anchor sizes, sizes scale by
     * exp(delta / 5). For each batch it gives the maxDetections best anchors, each as
     * [batch, label, score, xmin, ymin, xmax, ymax, x1, y1, ... xn, yn], best first; label is the
     * class with the highest softmax probability other than the background and score is that
     * probability.
     */
    public static float[] precessDetections(int batchSize, int numClasses, int numAnchors, int maxDetections,
                                            float[] boxes, float[] keyPoints, float[] classes, float[] anchors) {
        int numKeyPoints = keyPoints.length / (batchSize * numAnchors * 2);
        int stride = 7 + 2 * numKeyPoints;
        float[] out = new float[batchSize * maxDetections * stride];
        for (int b = 0; b < batchSize; b++) {
            float[] labels = new float[numAnchors];
            Integer[] order = new Integer[numAnchors];
            final float[] scores = new float[numAnchors];
            for (int a = 0; a < numAnchors; a++) {
                int c0 = (b * numAnchors + a) * numClasses;
                float max = classes[c0];
                for (int c = 1; c < numClasses; c++) {
                    max = Math.max(max, classes[c0 + c]);
                }
                float sum = 0;
                for (int c = 0; c < numClasses; c++) {
                    sum += Math.exp(classes[c0 + c] - max);
                }
                for (int c = 1; c < numClasses; c++) {
                    float p = (float) (Math.exp(classes[c0 + c] - max) / sum);
                    if (p > scores[a]) {
                        scores[a] = p;
                        labels[a] = c;
                    }
                }
                order[a] = a;
            }
            Arrays.sort(order, (x, y) -> Float.compare(scores[y], scores[x]));
            for (int d = 0; d < maxDetections && d < numAnchors; d++) {
                int a = order[d];
                int o = (b * maxDetections + d) * stride;
                float acx = anchors[a * 4], acy = anchors[a * 4 + 1], aw = anchors[a * 4 + 2], ah = anchors[a * 4 + 3];
                int r = (b * numAnchors + a) * 4;
                float cx = boxes[r] / 10 * aw + acx;
                float cy = boxes[r + 1] / 10 * ah + acy;
                float w = (float) Math.exp(boxes[r + 2] / 5) * aw;
                float h = (float) Math.exp(boxes[r + 3] / 5) * ah;
                out[o] = b;
                out[o + 1] = labels[a];
                out[o + 2] = scores[a];
                out[o + 3] = cx - w / 2;
                out[o + 4] = cy - h / 2;
                out[o + 5] = cx + w / 2;
                out[o + 6] = cy + h / 2;
                int k0 = (b * numAnchors + a) * numKeyPoints * 2;
                for (int k = 0; k < numKeyPoints; k++) {
                    out[o + 7 + 2 * k] = keyPoints[k0 + 2 * k] / 10 * aw + acx;
                    out[o + 8 + 2 * k] = keyPoints[k0 + 2 * k + 1] / 10 * ah + acy;
                }
            }
        }
        return out;
    }

    /**
     * The mean width, in pixels, of the vertical edges in a grayscale image (one byte a pixel, row
     * by row): an edge is a local maximum of the horizontal gradient of at least 20 levels, and its
     * width runs between the nearest turning points of the intensity on either side. Sharp edges
     * are 1 or 2 px wide, so the score grows with blur. An image without edges scores its width.
     */
    public static double blurDetection(byte[] gray, int width, int height) {
        long total = 0;
        int edges = 0;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 2; x < width - 2; x++) {
                int g = gradient(gray, row, x);
                if (Math.abs(g) < 20 || Math.abs(g) < Math.abs(gradient(gray, row, x - 1))
                        || Math.abs(g) <= Math.abs(gradient(gray, row, x + 1))) {
                    continue;
                }
                int sign = g > 0 ? 1 : -1;
                int left = x;
                while (left > 0 && sign * (pixel(gray, row, left) - pixel(gray, row, left - 1)) > 0) {
                    left--;
                }
                int right = x;
                while (right < width - 1 && sign * (pixel(gray, row, right + 1) - pixel(gray, row, right)) > 0) {
                    right++;
                }
                total += right - left;
                edges++;
            }
        }
        return edges == 0 ? width : (double) total / edges;
    }

    private static int gradient(byte[] gray, int row, int x) {
        return pixel(gray, row, x + 1) - pixel(gray, row, x - 1);
    }

    private static int pixel(byte[] gray, int row, int x) {
        return gray[row + x] & 0xFF;
    }

    /**
     * AES (ECB, PKCS#5 padding) of the UTF-8 text under the MD5 of the SDK's appId, in Base64
     * without line breaks. The server finds the key from the api_id sent beside it.
     */
    public static String encrypt(String text) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(LFCardOcr.appId.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
