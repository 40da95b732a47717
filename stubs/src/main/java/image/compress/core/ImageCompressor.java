// Stand-in for Luban (top.zibin.luban, here under image.compress.core): not served by any registry; only the members the app calls.
package image.compress.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Luban-style image compression: a file above the ignore size is scaled down and re-encoded into
 * the target directory in the background; the listener hears the outcome on the main thread.
 */
public class ImageCompressor {

    private final Context context;
    private File source;
    private int ignoreSize = 100;
    private String targetDir;
    private boolean focusAlpha;
    private CompressionPredicate predicate;
    private OnRenameListener renameListener;
    private OnCompressListener compressListener;

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File file) {
        this.source = file;
        return this;
    }

    /** Files up to this size in KB are returned without compression. */
    public ImageCompressor ignoreBy(int size) {
        this.ignoreSize = size;
        return this;
    }

    public ImageCompressor setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    /** true keeps transparency (PNG), false writes JPEG. */
    public ImageCompressor setFocusAlpha(boolean focusAlpha) {
        this.focusAlpha = focusAlpha;
        return this;
    }

    public ImageCompressor filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public ImageCompressor setRenameListener(OnRenameListener listener) {
        this.renameListener = listener;
        return this;
    }

    public ImageCompressor setCompressListener(OnCompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    /** Starts compressing on a background thread. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (compressListener != null) {
            compressListener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) compressListener.onSuccess(result);
                        }
                    });
                } catch (final Throwable e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) compressListener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File compress() throws IOException {
        String path = source.getAbsolutePath();
        if (predicate != null && !predicate.apply(path)) {
            return source;
        }
        if (source.length() <= ignoreSize * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        // The decoded bitmap is never rotated by its EXIF orientation, unlike Luban, which turns
        // JPEG photos upright before re-encoding them.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        String name = renameListener != null ? renameListener.rename(path)
                : System.currentTimeMillis() + (focusAlpha ? ".png" : ".jpg");
        File out = new File(dir, name);
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, fos);
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out;
    }

    /** Luban's rule: scale the longer side towards about 1280 pixels. */
    private static int sampleSize(int width, int height) {
        int shortSide = Math.min(width, height);
        int longSide = Math.max(width, height);
        if (shortSide <= 0) return 1;
        int size = 1;
        // This halving loop differs from Luban's own size rule. For a 4000x3000 image, 4000/2=2000
        // is at least 1280 and 3000/2=1500 is at least 640, so size becomes 2. Next, 4000/4=1000
        // is below 1280, which stops the loop and decodes at 2000x1500.
        while (longSide / (size * 2) >= 1280 && shortSide / (size * 2) >= 640) {
            size *= 2;
        }
        return size;
    }
}
