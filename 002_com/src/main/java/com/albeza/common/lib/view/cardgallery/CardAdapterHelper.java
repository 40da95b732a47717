package com.albeza.common.lib.view.cardgallery;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of a horizontal card gallery: each card is as wide as the list less a margin
 * on each side, and the first and last cards get the outer margin so that they can be centred.
 */
public class CardAdapterHelper {

    private static final int PAGE_PADDING_DP = 15;
    private static final int SHOW_LEFT_CARD_WIDTH_DP = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        lp.width = parent.getWidth() - dp(itemView, 2 * (PAGE_PADDING_DP + SHOW_LEFT_CARD_WIDTH_DP));
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = dp(itemView, PAGE_PADDING_DP);
        int outer = position == 0 || position == itemCount - 1 ? dp(itemView, SHOW_LEFT_CARD_WIDTH_DP) : 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        lp.setMargins(position == 0 ? outer + padding : padding, 0, position == itemCount - 1 ? outer + padding : padding, 0);
        itemView.setLayoutParams(lp);
    }

    private static int dp(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
