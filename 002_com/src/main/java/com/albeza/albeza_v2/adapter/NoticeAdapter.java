package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.bean.NoticeListDataRsBean;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Rows of system announcements, each showing a bold title, start time, a shortened description
 * followed by 查看详情, and an unread red dot.
 */
public class NoticeAdapter extends BaseItemAdapter<NoticeListDataRsBean.DataBean> {
	private Context context;
	private NoticeListener2 listener;
	//已读的公告编号
	private ArrayList<String> readNoticeNos = new ArrayList<>();

	public NoticeAdapter(Context context) {
		super(context, null, R.layout.item_news_system_ann_data);
		this.context = context;
	}

	/**
	 * Redraws every row so the red dots follow the new read list. Null is accepted and treated as
	 * nothing read.
	 */
	public void setReadNoticeNos(ArrayList<String> readNoticeNos) {
		this.readNoticeNos = readNoticeNos;
		notifyDataSetChanged();
	}

	public void setListener(NoticeListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void onBind(ItemViewHolder helper, int position, int viewType, NoticeListDataRsBean.DataBean obj) {
		TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
		tvTitle.getPaint().setFakeBoldText(true);
		TextView tvContent = (TextView) helper.getView(R.id.tv_content);
		TextView tvTime = (TextView) helper.getView(R.id.tv_time);
		View viewRedPoint = helper.getView(R.id.view_news_red_point);

		String title = obj.getTitle();
		String time = obj.getStartTime();
		String readStatus = obj.getReadStatus();
		String noticeNo = obj.getNoticeNo();
		//显示红点，处理未读
		if (TextUtils.isEmpty(readStatus) || TextUtils.equals("0", readStatus)) {
			if (readNoticeNos != null && !CommonUtils.isListEmpty(readNoticeNos)) {
				if (readNoticeNos.contains(noticeNo)) {
					viewRedPoint.setVisibility(View.GONE);
				} else {
					viewRedPoint.setVisibility(View.VISIBLE);
				}
			} else {
				viewRedPoint.setVisibility(View.VISIBLE);
			}
		} else {
			viewRedPoint.setVisibility(View.GONE);
		}
		tvTitle.setText(title);
		tvTime.setText(time);
		obj.getContent();
		String contentValue = obj.getDescription();
		Logger.d("============contentValue::" + contentValue);
		// Example: a 50-character description shows its first 36 characters plus "...". Shorter
		// ones are shown whole.
		if (contentValue.length() > 36) {
			contentValue = contentValue.substring(0, 36) + "...";
		}

		tvContent.setText(new SpanUtils().append(contentValue).append("查看详情")
				.setSpans(new ClickableSpan() {

					@Override
					public void onClick(@NonNull View widget) {
						Logger.d("========点击了公告 查看详情");

					}

					// Left empty so the span draws no underline or link color. The foreground
					// color set below decides the look.
					@Override
					public void updateDrawState(@NonNull TextPaint ds) {

					}
				})
				.setForegroundColor(context.getResources().getColor(R.color
						.unify_bg))
				.setFontSize(15, true)
				.create());
	}

	/**
	 * Removes every run from "<" to the next ">". Any exception, such as from null content,
	 * returns "" instead.
	 */
	public static String stripHtml(String content) {
		String regxpForHtml = "<[^>]+>";
		try {
			Pattern pattern = Pattern.compile(regxpForHtml, Pattern.CASE_INSENSITIVE);
			return pattern.matcher(content).replaceAll("");
		} catch (Exception e) {
			return "";
		}
	}

	//得到TextView控件里指定Line的文本内容
	private String getLineText(TextView tv, int line, String text) {
		// line is a zero-based Layout line index. A null view, empty text or a line past the count
		// returns "".
		if (tv == null || TextUtils.isEmpty(text)) {
			return "";
		}
		if (line > tv.getLineCount()) {
			return "";
		}
		//得到布局
		Layout layout = tv.getLayout();
		StringBuilder sb = new StringBuilder(text);
		//从Start位置，到End位置的原文本
		Logger.d("--start-${layout.getLineStart(line)}----end---${layout.getLineEnd(line)}");
		return sb.subSequence(layout.getLineStart(line), layout.getLineEnd(line)).toString();
	}

	public interface NoticeListener2 {
		void onNoticeClick(int position, NoticeListDataRsBean.DataBean item);
	}
}
