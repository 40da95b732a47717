// Stand-in for Luban (top.zibin.luban, here under image.compress.core): not served by any registry; only the members the app calls.
package image.compress.core;

import java.io.File;

/**
 * Progress of one compression, reported on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
