/*
 * Shows station messages as rows with the creation time, content with HTML tags removed, and a red
 * unread dot. The static stripHtml helper does the tag removal and can be used elsewhere. The
 * adapter starts with no data and a fixed layout.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.StationMessageInfoListRsBean;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.regex.Pattern;

public class StationMessageAdapter extends BaseItemAdapter<StationMessageInfoListRsBean.DataBean> {
	private Context context;

	public StationMessageAdapter(Context context) {
		super(context, null, R.layout.item_news_system_found_change);
		this.context = context;
	}

	@Override
	public void onBind(ItemViewHolder viewHolder, int position, int viewType, StationMessageInfoListRsBean.DataBean item) {
		TextView tvContent = (TextView) viewHolder.getView(R.id.tv_content);
		TextView tvTime = (TextView) viewHolder.getView(R.id.tv_time);
		View viewRedPoint = viewHolder.getView(R.id.view_news_red_point);
		String contentValue = item.getContent();
		String timeValue = item.getCreateTime();
		String readStatus = item.getReadStatus();
		tvTime.setText(timeValue);
		tvContent.setText(stripHtml(contentValue));
		// Only "1" counts as read and hides the dot. Any other status, including null, shows it.
		if (TextUtils.equals("1", readStatus)) {
			viewRedPoint.setVisibility(View.GONE);
		} else {
			viewRedPoint.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Removes every run from "<" to the next ">". Example: "<p>Hi <b>there</b></p>" becomes "Hi
	 * there". Entities such as &amp; are left as they are. Null content makes Pattern.matcher
	 * throw, and the catch turns that into an empty string.
	 */
	public static String stripHtml(String content) {
		// Compiled again on every call. The case-insensitive flag has no effect on this pattern,
		// which contains no letters.
		String regxpForHtml = "<[^>]+>";
		try {
			Pattern pattern = Pattern.compile(regxpForHtml, Pattern.CASE_INSENSITIVE);
			return pattern.matcher(content).replaceAll("");
		} catch (Exception e) {
			return "";
		}
	}
}
