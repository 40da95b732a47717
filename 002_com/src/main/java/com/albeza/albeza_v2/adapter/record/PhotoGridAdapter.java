/*
 * Shows picked image paths as grid cells and adds one cell with the add icon while fewer than MAX
 * are picked. The path list is the caller's and is read on each call, so after changing it the
 * caller must notify the adapter.
 */
package com.albeza.albeza_v2.adapter.record;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.albeza.albeza_v2_jhmf.R;

import java.util.List;

/**
 * 反馈截图网格: 每张已选图片一格, 不足三张时最后一格是"添加"
 */
public class PhotoGridAdapter extends BaseAdapter {

    private static final int MAX = 3;

    private final Context context;
    private final List<String> paths;

    public PhotoGridAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        // Example: 2 paths give 3 cells, 2 photos plus the add cell; 3 or more give exactly 3, so
        // a fourth path is never shown.
        return paths.size() < MAX ? paths.size() + 1 : MAX;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item and returns null, which tells it apart from a photo.
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_photo, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.iv_photo);
        if (position < paths.size()) {
            // Decodes the file at full size on every bind; a file that fails to decode yields
            // null, leaving the cell empty.
            image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        } else {
            image.setImageResource(R.mipmap.icon_feedback_add_photo);
        }
        return convertView;
    }
}
