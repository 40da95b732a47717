/*
 * Backs a grid with one TextView cell per AutoSelectItem and marks the cell at selectedPosition as
 * selected, so its layout can highlight it. The item list is the caller's own, kept by reference.
 * setSelectedPosition stores any int with no range check and redraws, so a value outside the list
 * highlights nothing.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.AutoSelectItem;
import com.albeza.albeza_v2_jhmf.R;

import java.util.List;

/**
 * Grid of option names with at most one selected (highlighted) item; -1 means none.
 */
public class OptionGridAdapter extends BaseAdapter {
    protected final Context context;
    protected final List<AutoSelectItem> items;
    private int selectedPosition = -1;

    public OptionGridAdapter(Context context, List<AutoSelectItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Clears the selection. */
    public void resetSelection() {
        setSelectedPosition(-1);
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView would still fail on it.
        return items == null ? 0 : items.size();
    }

    @Override
    public AutoSelectItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_option, parent, false);
        }
        // The cast needs the root of item_filter_option to be a TextView; any other root throws on
        // every cell.
        TextView name = (TextView) convertView;
        name.setText(items.get(position).getName());
        // Selected state is set both ways on every bind, so a recycled cell drops an old
        // highlight.
        name.setSelected(position == selectedPosition);
        return convertView;
    }
}
