package com.albeza.common.lib.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog (VideoListAdapter only holds a field of this type).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
