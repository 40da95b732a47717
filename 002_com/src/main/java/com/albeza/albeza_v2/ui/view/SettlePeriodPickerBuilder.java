package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.albeza.albeza_v2.adapter.item.SettlePeriodAdapter;
import com.albeza.albeza_v2.bean.SettlePeriodBean;
import com.albeza.albeza_v2_jhmf.R;

import java.util.List;

/**
 * A drop-down list of options (settlement period, account type, merchant type) under a target
 * view. Each row shows the option's title and message, with a mark on the selected one; tapping
 * a row hands that option to the listener and closes the list.
 */
public class SettlePeriodPickerBuilder {

    /**
     * Receives the option the user tapped.
     */
    public interface OnCardSelectListener {
        void onCardSelect(SettlePeriodBean settlePeriodBean);
    }

    private final Context context;
    private List<SettlePeriodBean> data;
    private String defaultSelectValue;
    private View targetView;
    private OnCardSelectListener listener;
    private PopupWindow popupWindow;

    private SettlePeriodPickerBuilder(Context context) {
        this.context = context;
    }

    public static SettlePeriodPickerBuilder with(Context context) {
        return new SettlePeriodPickerBuilder(context);
    }

    public SettlePeriodPickerBuilder setData(List<SettlePeriodBean> data) {
        this.data = data;
        return this;
    }

    /**
     * Marks the option whose value equals this one as selected, and the others as not.
     */
    public SettlePeriodPickerBuilder setDefaultSelectValue(String value) {
        this.defaultSelectValue = value;
        return this;
    }

    /**
     * The view the list drops down from.
     */
    public SettlePeriodPickerBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public SettlePeriodPickerBuilder setOnSelectListener(OnCardSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds the list; {@link #show()} opens it.
     */
    public SettlePeriodPickerBuilder Build() {
        for (SettlePeriodBean bean : data) {
            bean.setSelected(!TextUtils.isEmpty(defaultSelectValue) && defaultSelectValue.equals(bean.getValue()));
        }
        ListView listView = (ListView) LayoutInflater.from(context).inflate(R.layout.popup_settle_period, null);
        listView.setAdapter(new SettlePeriodAdapter(context, data, R.layout.item_settle_period));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onCardSelect(data.get(position));
                }
            }
        });
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    public void show() {
        popupWindow.showAsDropDown(targetView);
    }
}
