// Stand-in for SuperAdapter (org.byteam.superadapter, used here as org.common.adapter): not served by any registry; only the members the app calls.
package org.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of one row layout: each row is inflated once and bound with onBind.
 */
public abstract class BaseItemAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> data = new ArrayList<>();
    private final int layoutId;

    public BaseItemAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        if (items != null) {
            data.addAll(items);
        }
    }

    /** Fills one row's views from its item. */
    public abstract void onBind(ItemViewHolder holder, int position, int viewType, T item);

    /** Drops all rows and shows these. */
    public void replaceAll(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    /** Appends these rows. */
    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            convertView.setTag(new ItemViewHolder(convertView));
        }
        onBind((ItemViewHolder) convertView.getTag(), position, getItemViewType(position), getItem(position));
        return convertView;
    }
}
