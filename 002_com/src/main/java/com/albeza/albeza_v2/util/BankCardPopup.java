/*
 * Shows a list of bank cards as a drop-down below an anchor view and reports the card the user
 * taps. Callers chain create, the setters and build, then call show. build reads the cards and the
 * activity to make the adapter and the PopupWindow, so the cards must be set before it, and show
 * uses the window that build made. The listener is read only when a card is tapped, so it may
 * still be set after build.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.albeza.albeza_v2.adapter.BankCardAdapter2;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2_jhmf.R;

import java.util.List;

/**
 * The settlement cards to withdraw to, in a list below an anchor view; tapping one selects it,
 * tells the listener and closes the list.
 */
public class BankCardPopup {

    public interface BankCardPopupListener {
        void onBankCardSelected(BankCardInfo.DataBean bankCard);
    }

    private final Activity activity;
    private List<BankCardInfo.DataBean> bankCards;
    private BankCardPopupListener listener;
    private View anchor;
    private PopupWindow popupWindow;

    private BankCardPopup(Activity activity) {
        this.activity = activity;
    }

    public static BankCardPopup create(Activity activity) {
        return new BankCardPopup(activity);
    }

    public BankCardPopup setBankCards(List<BankCardInfo.DataBean> bankCards) {
        this.bankCards = bankCards;
        return this;
    }

    public BankCardPopup setListener(BankCardPopupListener listener) {
        this.listener = listener;
        return this;
    }

    public BankCardPopup setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public BankCardPopup build() {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_bank_card, null);
        ListView listView = content.findViewById(R.id.lv_bank_card);
        BankCardAdapter2 adapter = new BankCardAdapter2(activity, bankCards, R.layout.item_bank_card_select);
        listView.setAdapter(adapter);
        // Clears the flag on every card in the adapter so that only the tapped one stays selected,
        // redraws the list, tells the listener if there is one, then closes the popup.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            for (BankCardInfo.DataBean card : adapter.getData()) {
                card.setSelected(false);
            }
            BankCardInfo.DataBean card = adapter.getItem(position);
            card.setSelected(true);
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onBankCardSelected(card);
            }
            popupWindow.dismiss();
        });
        // Full width and as tall as its content; the last argument makes the window focusable.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * False before build, while there is no window yet.
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
