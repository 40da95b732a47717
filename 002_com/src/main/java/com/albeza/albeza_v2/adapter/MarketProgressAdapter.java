/*
 * Binds one market-activity card per data item, with a title, start and end texts, a follow button
 * and a middle area rebuilt on each bind from the item's text entries. Each text entry becomes one
 * of three inflated layouts. An entry with a total value gets a progress bar; otherwise its
 * widthHigh code picks a name-and-value row. Taps on the follow button and on the dispatching-mode
 * text go to the OnProgressClickListener set through setOnProgressClickListener, along with the
 * item and its bound position.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.MarketShowListData;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2.ui.view.HopCustomizedProgressBar;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.List;

public class MarketProgressAdapter extends BaseItemAdapter<MarketShowListData.DataBean> {

    private Context context;

    public MarketProgressAdapter(Context context) {
        super(context, null, R.layout.layout_actives_progress_recommendedpolite);
        this.context = context;
    }

    @Override
    public void onBind(final ItemViewHolder holder, final int position, int viewType, final MarketShowListData.DataBean data) {
        // A null item returns before any view is touched.
        if (data == null) return;
        RelativeLayout rl_top_container = holder.getView(R.id.rl_top_container);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_datatime = holder.getView(R.id.tv_datatime);
        TextView tv_dispatching_mode = holder.getView(R.id.tv_dispatching_mode);
        LinearLayout ll_middle_container = holder.getView(R.id.ll_middle_container);
        LinearLayout ll_bottom_container = holder.getView(R.id.ll_bottom_container);
        TextView tv_bottom_actives_msg = holder.getView(R.id.tv_bottom_actives_msg);
        CustomButton bt_tofollow = holder.getView(R.id.bt_tofollow);
        String startText = data.getStarText();
        String showButton = data.getShowButton();
        String showExpand = data.getShowExpand();
        String endText = data.getEndText();

        if (!TextUtils.isEmpty(data.getJumpUrl())) {
            bt_tofollow.setVisibility(View.VISIBLE);
        } else {
            bt_tofollow.setVisibility(View.GONE);
        }

        List<MarketShowListData.DataBean.TextsBean> texts = data.getTexts();
        String marketName = data.getMarketName();
        tv_title.setText(marketName);
        tv_datatime.setText(startText);
        tv_bottom_actives_msg.setText(endText);
        // This check sets the follow button's final visibility: "1" shows it, and any other value,
        // null included, hides it.
        if ("1".equals(showExpand)) {
            bt_tofollow.setVisibility(View.VISIBLE);
        } else {
            bt_tofollow.setVisibility(View.GONE);
        }
        // Taps are dropped while no listener is set; data and position are the values captured at
        // this bind.
        bt_tofollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFollowClick(data, position);
                }
            }
        });

        tv_dispatching_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onModeClick(data, position);
                }
            }
        });


        // Clearing first stops a rebound card from stacking up children added by earlier binds.
        ll_middle_container.removeAllViews();
        // With null or empty texts the middle area stays empty.
        if (texts!=null&&!texts.isEmpty()) {
            for (MarketShowListData.DataBean.TextsBean datum : texts) {
                String totalValue = datum.getTotalValue();
                String currentValue = datum.getCurrentValue();
                String text = datum.getText();
                String valueType = datum.getValueType();
                String valueTypeName = datum.getValueTypeName();
                String widthHigh = datum.getWidthHigh();
                if (!TextUtils.isEmpty(datum.getTotalValue())) {
                    // 有总指标 进度条
                    View actives_progress_item_totalvalues = View.inflate(context, R.layout.layout_actives_progress_item_totalvalues, null);
                    TextView tv_title_t = actives_progress_item_totalvalues.findViewById(R.id.tv_title);
                    tv_title_t.setText(text);
                    HopCustomizedProgressBar hcp_progress_values = actives_progress_item_totalvalues.findViewById(R.id.hcp_progress_values);
                    hcp_progress_values.setType(1);

                    // Both values must parse as floats; a null string or non-numeric text makes
                    // parseFloat throw.
                    float f_currentValue = Float.parseFloat(currentValue);
                    float f_totalValue = Float.parseFloat(totalValue);
                    // A current value of 30 against a total of 120 gives 0.25 and a bar of 25. A
                    // current value of 150 against a total of 100 gives 150, which is clamped to
                    // 100. A total of 0 yields Infinity, which is clamped to 100, or NaN when the
                    // current value is also 0, which the clamp does not catch.
                    float percent = f_currentValue / f_totalValue;
                    float f_value = percent * 100;
                    if (f_value > 100) {
                        f_value = 100;
                    }
                    hcp_progress_values.setCurrentCount(f_value);
                    // The label joins the raw current string to valueTypeName, while the bar uses
                    // the computed percentage.
                    hcp_progress_values.setProgressText(currentValue + valueTypeName);
                    ll_middle_container.addView(actives_progress_item_totalvalues);
                } else {
                    // Code "1" shows the name plus the value with its unit, code "2" shows the
                    // name plus a bold value without the unit, and any other code adds nothing for
                    // this entry.
                    if ("1".equals(datum.getWidthHigh())) {
                        // 只有名称和当前值
                        View actives_progress_item_hvalues = View.inflate(context, R.layout.layout_actives_progress_item_hvalues, null);
                        TextView tv_title_v = actives_progress_item_hvalues.findViewById(R.id.tv_title);
                        TextView tv_values = actives_progress_item_hvalues.findViewById(R.id.tv_values);
                        tv_title_v.setText(text);
                        tv_values.setText(currentValue + valueTypeName);
                        ll_middle_container.addView(actives_progress_item_hvalues);
                    } else if ("2".equals(datum.getWidthHigh())) {
                        View actives_progress_item_vervalues = View.inflate(context, R.layout.layout_actives_progress_item_vervalues, null);
                        TextView tv_title_h = actives_progress_item_vervalues.findViewById(R.id.tv_title);
                        TextView tv_total_reward = actives_progress_item_vervalues.findViewById(R.id.tv_total_reward);
                        tv_total_reward.getPaint().setFakeBoldText(true);
                        tv_title_h.setText(text);
                        tv_total_reward.setText(currentValue);
                        ll_middle_container.addView(actives_progress_item_vervalues);
                    }
                }
            }
        }
    }

    /**
     * Package-private, and null until setOnProgressClickListener is called.
     */
    OnProgressClickListener listener;

    public void setOnProgressClickListener(OnProgressClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the card's item and the position it was bound at.
     */
    public interface OnProgressClickListener {
        void onFollowClick(MarketShowListData.DataBean data, int position);
        void onModeClick(MarketShowListData.DataBean data, int position);
    }
}
