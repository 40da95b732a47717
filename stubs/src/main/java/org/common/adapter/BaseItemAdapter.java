// Stand-in for byteam SuperAdapter (renamed org.common.adapter): not served by any registry; only the members the app calls.
package org.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list of items, each shown with one row layout: the row's holder is
 * made once per row view and handed to {@link #onBind} with the item.
 */
public abstract class BaseItemAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> data;
    private final int layoutId;

    public BaseItemAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.data = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        this.layoutId = layoutId;
    }

    /** Fills one row's views from its item. */
    public abstract void onBind(ItemViewHolder holder, int position, int viewType, T item);

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    /** Replaces all items with the given ones and redraws. */
    public void replaceAll(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Appends the given items (a further page) and redraws. */
    public void addAll(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Removes all items and redraws. */
    public void clear() {
        data.clear();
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
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        onBind(holder, position, getItemViewType(position), getItem(position));
        return convertView;
    }
}
