package com.albeza.common.lib.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Builds the app's dialogs.
 */
public class DialogHelper {

    /** A spinning progress dialog with the message, not yet shown. */
    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }
}
