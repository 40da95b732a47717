/*
 * Shows merchant notices. Each ContentBean row gets its issued time, its title, an optional image
 * and optional HTML content rendered in an OriginalWebView. stripHtml is a separate static helper
 * that turns HTML into plain text.
 */
package com.albeza.albeza_v2.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.MerchantNoticeRsBean;
import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2.ui.view.OriginalWebView;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;

import java.util.regex.Pattern;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

public class MessageCenterAdapter extends BaseItemAdapter<MerchantNoticeRsBean.BodyBean.ContentBean> {

    private Context context;

    public MessageCenterAdapter(Context context) {
        super(context, null, R.layout.item_message_center_data);
        this.context = context;
    }



    @Override
    public void onBind(ItemViewHolder holder, int position, int type, MerchantNoticeRsBean.BodyBean.ContentBean bean) {

        if (bean == null)
            return;

        TextView timeTxt = (TextView) holder.findView(R.id.tv_time);
        TextView titleTxt = (TextView) holder.findView(R.id.tv_title);
        OriginalWebView webView = (OriginalWebView) holder.findView(R.id.orw_webview);
        CustomRoundAngleImageView contentImg = (CustomRoundAngleImageView) holder.findView(R.id.criv_content_img);

        // The issued time goes through DateUtil.formatDate with a year-to-second pattern.
        timeTxt.setText(DateUtil.formatDate(bean.getIssued_time(), "yyyy-MM-dd HH:mm:ss"));
        // A null or empty image URL hides the image view. Otherwise the default banner is set
        // first and ImageLoader is given the URL for the same view.
        if (!TextUtils.isEmpty(bean.getMessage_img())) {
            contentImg.setVisibility(View.VISIBLE);

            contentImg.setImageResource(R.mipmap.icon_default_banner);
            ImageLoader.load(bean.getMessage_img(), contentImg);

        } else {
            contentImg.setVisibility(View.GONE);
        }
        titleTxt.setText(bean.getTitle());
        if (!TextUtils.isEmpty(bean.getContent())) {
            webView.setVisibility(View.VISIBLE);
            // The content string is loaded as an HTML document with UTF-8 encoding and no base URL
            // or history URL; an empty content hides the web view instead.
            webView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
        } else {
            webView.setVisibility(View.GONE);
        }


    }


    /**
     * Turns "&nbsp" into a newline, then removes every "<...>" tag. For example, "<p>Hi</p>"
     * becomes "Hi". Any exception, including null content, yields "".
     */
    public static String stripHtml(String content) {
        String pattern = "<[^>]+>";
        try {
            Pattern pt = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            // Only "&nbsp" without a semicolon is matched, so "a&nbsp;b" becomes "a", a newline,
            // then ";b".
            String temp = content.replace("&nbsp", "\n");
            return pt.matcher(temp).replaceAll("");
        } catch (Exception e) {
            return "";
        }

    }

}
