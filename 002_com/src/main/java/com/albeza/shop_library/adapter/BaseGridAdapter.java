package com.albeza.shop_library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list/grid adapter over one item type: each cell is inflated from getLayoutId() and filled in
 * convert().
 */
public abstract class BaseGridAdapter<T> extends BaseAdapter {

    protected final Context context;
    private List<T> list = new ArrayList<>();
    private int selectPosition;

    public BaseGridAdapter(Context context) {
        this.context = context;
    }

    /** The selected cell, 0 until set. */
    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /** The cell layout. */
    public abstract int getLayoutId();

    /** Fills one cell with its item. */
    public abstract void convert(GridViewHolder holder, T item, int position);

    /** Shows these items instead of the current ones. */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = new GridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        holder.setPosition(position);
        convert(holder, getItem(position), position);
        return convertView;
    }
}
