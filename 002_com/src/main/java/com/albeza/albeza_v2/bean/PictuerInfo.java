package com.albeza.albeza_v2.bean;

import android.graphics.Bitmap;

/**
 * One proof picture: a picture taken here (bitmap) or one already uploaded (url), and whether it
 * can be removed.
 */
public class PictuerInfo {

    private Bitmap bitmap;
    private String url;
    private boolean showClose;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowClose() {
        return showClose;
    }
}
