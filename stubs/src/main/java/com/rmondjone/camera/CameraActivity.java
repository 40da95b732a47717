// Stand-in for rmondjone camera (com.rmondjone.camera): not served by any registry; only the members the app calls.
package com.rmondjone.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Camera screen for ID cards, bank cards and live photos. This stand-in hands the shot to the
 * system camera and returns the photo's path in the "imagePath" extra.
 */
public class CameraActivity extends Activity {

    /** The overlay the camera shows: which card side or the live face. */
    public enum LayerType {
        IDCARD_POSITIVE, IDCARD_NEGATIVE, BANK_CARD, LIVENESS
    }

    private static final String EXTRA_LAYER = "layerType";
    private static final String EXTRA_MODE = "cameraMode";
    private static final int REQUEST_SHOT = 1;

    private File photoFile;

    /**
     * Opens the camera for a result.
     *
     * @param mode 0 a single shot, 1 the live-photo loop
     */
    public static void start(Activity activity, int requestCode, LayerType layerType, int mode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(EXTRA_LAYER, layerType);
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", photoFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_SHOT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHOT && resultCode == RESULT_OK && photoFile.exists()) {
            Intent result = new Intent();
            result.putExtra("imagePath", photoFile.getAbsolutePath());
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
