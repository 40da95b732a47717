/*
 * Runs a frame-by-frame scan loop between the main thread and a private decode thread.
 * CameraManager delivers each preview frame to the decode thread's handler as R.id.decode.
 * decode() then posts decode_succeeded or decode_failed back to this main-looper handler, which
 * either hands the result to the activity or asks for another frame. CameraManager must be
 * initialised and its camera opened before construction, because the constructor starts the
 * preview and requests the first frame at once.
 */
package com.albeza.albeza_v2.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.albeza.albeza_v2.ui.activity.me.CaptureActivity;
import com.albeza.albeza_v2.zxing.camera.CameraManager;
import com.albeza.albeza_v2_jhmf.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan loop of the capture screen: asks the camera for a preview frame, decodes it on a
 * background thread and either hands the result to {@link CaptureActivity#onDecoded} or asks for
 * the next frame. R.id.restart_preview starts the loop again.
 */
public final class CaptureActivityHandler extends Handler {

    private final CaptureActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set from the first frame request until a code is decoded or the loop is quit;
     * restart_preview is ignored while it is set, so only one loop runs.
     */
    private boolean running;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty format list adds no POSSIBLE_FORMATS hint, so the reader falls back to
        // its default formats.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // Frames arrive here on the decode thread, with the width in arg1 and the height in arg2.
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // The preview must be running first, because requestPreviewFrame does nothing while the
        // camera is not previewing.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    /** On the decode thread: one frame, then decode_succeeded (with the frame as a bitmap) or decode_failed. */
    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(data, width, height);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                    source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            // The result and the thumbnail travel in one Object[], and handleMessage unpacks them
            // in the same order.
            obtainMessage(R.id.decode_succeeded, new Object[]{result, barcode}).sendToTarget();
        } catch (ReaderException e) {
            // A frame with no readable code ends up here and just asks for the next frame.
            sendEmptyMessage(R.id.decode_failed);
        } finally {
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            // Clearing the flag lets a later restart_preview start a new loop.
            running = false;
            Object[] decoded = (Object[]) message.obj;
            activity.onDecoded((Result) decoded[0], (Bitmap) decoded[1]);
        } else if (message.what == R.id.decode_failed) {
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    private void restartPreviewAndDecode() {
        if (!running) {
            running = true;
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
            activity.drawViewfinder();
        }
    }

    /** Stops the preview and the decode thread; no message reaches the screen afterwards. */
    public void quitSynchronously() {
        running = false;
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 500 ms for the current frame to finish, and passes an interrupt on.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // These run after the join, so results posted just before the thread stopped are dropped
        // too.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }
}
