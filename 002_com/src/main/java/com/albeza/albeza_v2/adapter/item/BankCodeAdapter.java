/*
 * Lists banks from GetBankCodeInfoRsBean.BodyBean with a checkbox and a name per row, and reports
 * row taps to an ItemClickListener set by the caller. The checkbox mirrors each bean's isCheck
 * flag, so the caller marks the choice in the beans and then redraws; setSelectedIndex stores an
 * index and triggers that redraw.
 */
package com.albeza.albeza_v2.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.bean.GetBankCodeInfoRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class BankCodeAdapter extends BaseItemAdapter<GetBankCodeInfoRsBean.BodyBean> {

    private int selectedIndex = -1;
    private Context context;

    public BankCodeAdapter(Context context) {
        super(context, null, R.layout.item_devl_chooserecipient_list);
        this.context = context;
    }

    /**
     * Keeps the index and calls notifyDataSetChanged so every row is bound again; onBind reads
     * isCheck from the beans, not this index.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void onBind(ItemViewHolder holder, int position, int type, GetBankCodeInfoRsBean.BodyBean bean) {

        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item_check);

        // Both branches set the checkbox, so its state always follows the current bean.
        if (bean.isCheck()){
            checkBox.setChecked(true);}else {
            checkBox.setChecked(false);
        }
        holder.setText(R.id.tv_name, bean.getBank_name());
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_item_container);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a listener is set are ignored; the listener gets the row container,
                // the position and the bean.
                if (clickListener != null) {
                    clickListener.onItemClick(layout, position, bean);
                }
            }
        });
    }


    private ItemClickListener clickListener;

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, GetBankCodeInfoRsBean.BodyBean bean);
    }

}
