/*
 * Fills each saved delivery-address cell with receiver, phone and address text, and shows a
 * default tag only for the default address. Taps on the edit button are forwarded to the listener
 * given in the constructor.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2.bean.AddressInfo;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.adapter.BaseGridAdapter;
import com.albeza.shop_library.adapter.GridViewHolder;

/**
 * 收货地址adapter
 * */
public class AddressAdapter extends BaseGridAdapter<AddressInfo.DataBean> {

    /**
     * Callback for the edit button; it receives the tapped view and the address bean of that cell.
     */
    public interface OnAddressEditListener{
        void onEditClick(View view, AddressInfo.DataBean item);
    }

    private OnAddressEditListener listener;

    public AddressAdapter(Context context, OnAddressEditListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_receving_address;
    }

    @Override
    public void convert(GridViewHolder holder, final AddressInfo.DataBean item, int position) {
        holder.setText(R.id.tv_address_name, item.getReceiver());
        holder.setText(R.id.tv_address_phone, item.getReceiverPhone());
        holder.setText(R.id.tv_address_content, item.getAddress());
        // Only the exact string "1" marks the default; null or any other value hides the tag,
        // since TextUtils.equals accepts null.
        holder.setVisibility(R.id.tv_default, TextUtils.equals("1", item.getBeDefault()) ? View.VISIBLE : View.GONE);
        // A new click listener is set on each bind so it captures this cell's item. The stored
        // listener is called without a check, so the adapter must be constructed with a non-null
        // one.
        holder.getView(R.id.tv_address_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditClick(v, item);
            }
        });
    }
}
