/*
 * Binds each ItemPhotoBean to a cell of item_server_photo: its name, a colour chosen from the tag
 * and its status, and an image taken from the local file at filaPath, else the example_photo
 * resource, else none. The tag is fixed at construction, so the red marking happens only in an
 * adapter built with "fail". setData swaps in the caller's list, or an empty one for null, and
 * redraws.
 */
package com.albeza.albeza_v2.adapter.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.albeza.albeza_v2.bean.FialMerComboInfo;
import com.albeza.albeza_v2_jhmf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of the certificate photos: the new picture once one was taken (its local file),
 * otherwise the example image, with the photo's name under it. For a failed application ("fail")
 * the names of rejected photos (status "2") are red.
 */
public class PhotoGridAdapter2 extends BaseAdapter {

    private final Context context;
    private final String tag;
    private List<FialMerComboInfo.BodyBean.ItemPhotoBean> data = new ArrayList<>();

    public PhotoGridAdapter2(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    /**
     * Replaces the photos (none when null).
     */
    public void setData(List<FialMerComboInfo.BodyBean.ItemPhotoBean> data) {
        this.data = data != null ? data : new ArrayList<FialMerComboInfo.BodyBean.ItemPhotoBean>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_server_photo, parent, false);
        }
        FialMerComboInfo.BodyBean.ItemPhotoBean item = data.get(position);
        ImageView photo = convertView.findViewById(R.id.iv_photo);
        TextView name = convertView.findViewById(R.id.tv_photo_name);
        name.setText(item.getItem_name());
        // Red needs both conditions; any other status or tag gets right_text_color, which also
        // resets a recycled cell that was red.
        if ("fail".equals(tag) && "2".equals(item.getStatus())) {
            name.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            name.setTextColor(ContextCompat.getColor(context, R.color.right_text_color));
        }
        Bitmap bitmap = null;
        // An empty path, or a file that no longer exists, skips decoding and falls through to the
        // example image.
        if (!TextUtils.isEmpty(item.getFilaPath()) && new File(item.getFilaPath()).exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 decodes a quarter of the width and height; a 4000×3000 photo comes
            // out about 1000×750, a sixteenth of the pixels.
            options.inSampleSize = 4;
            bitmap = BitmapFactory.decodeFile(item.getFilaPath(), options);
        }
        // A file that exists but fails to decode also leaves bitmap null and falls back to the
        // example.
        if (bitmap != null) {
            photo.setImageBitmap(bitmap);
        } else if (item.getExample_photo() != 0) {
            // 0 is never a valid resource ID, so it means no example image.
            photo.setImageResource(item.getExample_photo());
        } else {
            // A recycled cell would otherwise keep the previous item's picture.
            photo.setImageDrawable(null);
        }
        return convertView;
    }
}
