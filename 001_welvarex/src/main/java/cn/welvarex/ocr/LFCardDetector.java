/*
 * Base for card detectors that run a TensorFlow Lite model from the asset ocr.model and crop the
 * located card out of the source image. The constructor requires LFCardOcr.appId, maps the model,
 * builds a single-thread interpreter, and allocates one reusable input buffer and four output
 * arrays keyed by output index. Subclasses implement detectCard. They can call modelDetectCard for
 * processed detections, isLocated and isBlur to check a result, and generateStandardBitmap to fill
 * mStandardBitmap and mAdjustOriginBitmap. The score and blur thresholds are static, so changing
 * them affects every instance. close releases the interpreter.
 */
package cn.welvarex.ocr;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import cn.welvarex.transformation.AffineJNI;
import cn.welvarex.utils.LFBitmapUtils;
import cn.welvarex.utils.LFLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.Interpreter;

public abstract class LFCardDetector {
    private static final String TAG = "LFCardDetector";
    /**
     * Written only by generateStandardBitmap, and both fields keep their previous crop whenever
     * that method returns before cropping.
     */
    protected Bitmap mStandardBitmap = null;
    protected Bitmap mAdjustOriginBitmap = null;
    protected Context context;
    private Interpreter interpreter;
    private float[] keyPoints = null;
    private float[] classes = null;
    private float[] anchors = null;
    /**
     * Maps each model output index to the array the interpreter writes into. It is filled at the
     * end of the constructor and reused by every modelDetectCard call, so each run overwrites the
     * previous results.
     */
    private HashMap<Integer, Object> outputs = new HashMap<>();
    private String modelPath;
    /**
     * Direct buffer in native byte order for one 128x128 RGB image as floats: 4 bytes x 128 x 128
     * x 3 = 196,608 bytes.
     */
    private ByteBuffer imgData = null;
    private float[] boxes = null;
    private static final int DIM_BATCH_SIZE = 1;
    private static final int DIM_PIXEL_SIZE = 3;
    private static final int DIM_IMG_SIZE_X = 128;
    private static final int DIM_IMG_SIZE_Y = 128;
    /**
     * Each channel byte v is mapped to (v - 128) / 128, so 0 becomes -1.0 and 255 becomes
     * 0.9921875.
     */
    private static final int IMAGE_MEAN = 128;
    private static final float IMAGE_STD = 128.0f;
    /**
     * Static and mutable, shared by every detector, and read by subclasses through getMinScore.
     */
    private static float MIN_SCORE = 0.98f;
    //模糊度阈值
    private static double BLUR_THRESHOLD = 5;

    protected static float getMinScore() {
        return MIN_SCORE;
    }

    public static void setMinScore(float minScore) {
        LFCardDetector.MIN_SCORE = minScore;
    }

    public static void setBlurThreshold(double blurThreshold) {
        BLUR_THRESHOLD = blurThreshold;
    }

    public static double getBlurThreshold() {
        return BLUR_THRESHOLD;
    }

    /**
     * Without an appId from LFCardOcr.init, or when the model cannot be mapped, the constructor
     * reports an error and returns before storing the context. In that case the interpreter and
     * all buffers stay null.
     */
    public LFCardDetector(Context context, final LFSDKInitCallback callback) {
        if (TextUtils.isEmpty(LFCardOcr.appId)) {
            Log.e(TAG, "未设置appId");
            if (callback != null) {
                callback.error(LFOCRDetectorResultCode.ERROR_SDK_INIT_ERROR, "未设置appId");
            }
            return;
        }

        this.modelPath = "ocr.model";
        MappedByteBuffer buffer = loadModelFile(context);
        if (buffer == null) {
            Log.e(TAG, "sdk初始化失败");
            if (callback != null) {
                callback.error(LFOCRDetectorResultCode.ERROR_SDK_INIT_ERROR, "sdk初始化失败");
            }
            return;
        }
        this.context = context;
        try {
            interpreter = new Interpreter(buffer, 1);
            if (callback != null) {
                callback.success();
            }
        } catch (UnsatisfiedLinkError e) {
            LFLog.e(e.getMessage());
            if (callback != null) {
                callback.error(LFOCRDetectorResultCode.ERROR_SDK_INIT_ERROR, "cpu is not support");
            }
        }
        imgData = ByteBuffer.allocateDirect(4 * DIM_BATCH_SIZE * DIM_IMG_SIZE_X * DIM_IMG_SIZE_Y * DIM_PIXEL_SIZE);
        imgData.order(ByteOrder.nativeOrder());
        boxes = new float[1320 * 1];
        keyPoints = new float[2640 * 1];
        classes = new float[1320 * 1];
        anchors = new float[1320 * 1];
        outputs.put(0, boxes);
        outputs.put(1, keyPoints);
        outputs.put(2, classes);
        outputs.put(3, anchors);
    }

    /**
     * 检测证件
     *
     * @param contentType 内容类型
     * @param standard    是否获取标准化图片
     * @param detectBlur  是否检测模糊
     * @param image       输入的图片
     */
    public abstract void detectCard(int contentType, boolean standard, boolean detectBlur, Bitmap image, int bitmapType, Map<String, Object> paramsMap, LFCardRecognizeListener recognizerListener);

    /**
     * Returns the native post-processing of the four output arrays, or null when there is no
     * interpreter or the run throws IllegalStateException. The input is resized to 128x128 first
     * because imgData holds exactly that many pixels.
     */
    protected float[] modelDetectCard(Bitmap bitmap) {
        if (interpreter == null) {
            LFLog.e(TAG, "sdk初始化错误.");
            return null;
        }
        //图片预处理
        bitmap = LFBitmapUtils.getResizedBitmap(bitmap, DIM_IMG_SIZE_X, DIM_IMG_SIZE_Y);
        convertBitmapToByteBuffer(bitmap);
        try {
            interpreter.runForMultipleInputsOutputs(new Object[]{imgData}, outputs);
            return AffineJNI.precessDetections(1, 4, 330, 1, boxes, keyPoints, classes, anchors);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Requires a 128x128 bitmap, since intValues holds 16,384 pixels and getPixels reads the whole
     * bitmap at its own width. It reads ARGB ints row by row, drops alpha, and writes R, G, B
     * floats, filling all 196,608 bytes.
     */
    private void convertBitmapToByteBuffer(Bitmap bitmap) {
        if (imgData == null) {
            return;
        }
        // Rewinding makes each call overwrite the previous image from position 0 instead of
        // running past the buffer's end.
        imgData.rewind();
        int[] intValues = new int[DIM_IMG_SIZE_X * DIM_IMG_SIZE_Y];
        bitmap.getPixels(intValues, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int pixel = 0;
        for (int i = 0; i < DIM_IMG_SIZE_X; ++i) {
            for (int j = 0; j < DIM_IMG_SIZE_Y; ++j) {
                final int val = intValues[pixel++];
                imgData.putFloat((((val >> 16) & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
                imgData.putFloat((((val >> 8) & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
                imgData.putFloat(((val & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
            }
        }
    }


    /**
     * cardPoint holds fractions of the bitmap size: entries 0, 2, 4 and 6 are scaled by width and
     * 1, 3, 5 and 7 by height. Returns true without cropping when no crop is requested or points
     * are null. Returns false when the box ends within 50 px of the right or bottom edge.
     */
    protected boolean generateStandardBitmap(float[] cardPoint, boolean getStandardBitmap, Bitmap originBitmap) {
        if (!getStandardBitmap || cardPoint == null) {
            return true;//无需判断，默认成功
        }

        float left = Math.min(cardPoint[0], cardPoint[2]);
        float top = Math.min(cardPoint[1], cardPoint[7]);
        float right = Math.max(cardPoint[4], cardPoint[6]);
        float bottom = Math.max(cardPoint[3], cardPoint[5]);
        int startX = (int) (left * originBitmap.getWidth());
        int startY = (int) (top * originBitmap.getHeight());
        int width = (int) ((right - left) * originBitmap.getWidth());
        int height = (int) ((bottom - top) * originBitmap.getHeight());

        //判断是否在图内
        int bitmapWidth = originBitmap.getWidth();
        int bitmapHeight = originBitmap.getHeight();
        // Example: a 1000x800 bitmap with left 0.1 and right 0.8 gives startX 100 and width 700,
        // and 800 <= 950 passes. Only the right and bottom edges are checked here.
        if (startX + width <= bitmapWidth - 50 && startY + height <= bitmapHeight - 50) {
            int subOriginX = 60;
            int originX = startX - subOriginX;
            int originY = startY - subOriginX;
            int originWidth = width + subOriginX * 2;
            int originHeight = height + subOriginX * 2;

            //指定的剪裁区域的宽度或高度大于位图的宽或高
            while (originX < 0 || originY < 0 || originX + originWidth > bitmapWidth || originY + originHeight > bitmapHeight) {
                subOriginX -= 10;
                originX = startX - subOriginX;
                originY = startY - subOriginX;
                originWidth = width + subOriginX * 2;
                originHeight = height + subOriginX * 2;
            }
            mStandardBitmap = Bitmap.createBitmap(originBitmap, originX, originY, originWidth, originHeight);

            // The wider crop, with up to 30 px of extra margin, is made only when the first crop
            // is more than 400 px narrower than the bitmap. Otherwise the original bitmap object
            // itself is used.
            if (bitmapWidth - originWidth > 400) {
                int subAdjustOriginX = 30;
                int adjustX = originX - subAdjustOriginX;
                int adjustY = originY - subAdjustOriginX;
                int adjustWidth = originWidth + subAdjustOriginX * 2;
                int adjustHeight = originHeight + subAdjustOriginX * 2;

                while (adjustX < 0 || adjustY < 0 || adjustX + adjustWidth > bitmapWidth || adjustY + adjustHeight > bitmapHeight) {
                    subAdjustOriginX -= 10;
                    adjustX = originX - subAdjustOriginX;
                    adjustY = originY - subAdjustOriginX;
                    adjustWidth = originWidth + subAdjustOriginX * 2;
                    adjustHeight = originHeight + subAdjustOriginX * 2;
                }
                mAdjustOriginBitmap = Bitmap.createBitmap(originBitmap, adjustX, adjustY, adjustWidth, adjustHeight);
            } else {
                mAdjustOriginBitmap = originBitmap;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * 释放资源
     */
    public void close() {
        if (interpreter != null) {
            interpreter.close();
        }
    }

    /**
     * Scores a crop from LFBitmapUtils.cropBitmap with the native blur detector and returns true
     * only when the score is strictly above the shared BLUR_THRESHOLD, which defaults to 5. The
     * score is logged at error level on every call.
     */
    protected boolean isBlur(Bitmap bitmap) {
        Bitmap centerBmp = LFBitmapUtils.cropBitmap(bitmap, 40);
        byte[] imageBytes = LFBitmapUtils.getByteArrayByBitmap(centerBmp);
        double score = AffineJNI.blurDetection(imageBytes, centerBmp.getWidth(), centerBmp.getHeight());
        LFLog.e("blur score:" + score + ", vs blur threshold:" + BLUR_THRESHOLD);
        return score > BLUR_THRESHOLD;
    }

    /**
     * Requires pos to have at least 15 entries. All bounds are exclusive, so an entry of exactly
     * 0.4 or 0.99 fails the check.
     */
    protected boolean isLocated(float[] pos) {
        return pos[7] > 0.06 && pos[7] < 0.4
                && pos[8] > 0.06 && pos[8] < 0.4
                && pos[9] > 0.06 && pos[9] < 0.4
                && pos[10] > 0.7 && pos[10] < 0.99
                && pos[11] > 0.7 && pos[11] < 0.99
                && pos[12] > 0.7 && pos[12] < 0.99
                && pos[13] > 0.7 && pos[13] < 0.99
                && pos[14] > 0.06 && pos[14] < 0.4;
    }

    /**
     * Memory-maps read-only only the asset's own region, given by its start offset and declared
     * length, and returns null on any IOException. openFd needs the asset stored uncompressed. The
     * mapping stays valid after the stream and descriptor are closed in finally.
     */
    private MappedByteBuffer loadModelFile(Context context) {
        MappedByteBuffer buffer;
        AssetFileDescriptor fileDescriptor = null;
        FileInputStream inputStream = null;
        try {
            fileDescriptor = context.getAssets().openFd(modelPath);
            inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
            FileChannel fileChannel = inputStream.getChannel();
            long startOffset = fileDescriptor.getStartOffset();
            long declaredLength = fileDescriptor.getDeclaredLength();
            buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
            byte[] dst = new byte[buffer.remaining()];
            buffer.get(dst, 0, dst.length);

        } catch (IOException e) {
            Log.e(TAG, "未找到模型文件");
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
        return buffer;
    }

}
