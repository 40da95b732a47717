/*
 * Shows proof pictures in a list, each with a close control. Taps on the picture and on the close
 * control are forwarded by position to the PictureListener passed in at construction. A picture's
 * in-memory bitmap takes priority over its URL, and with neither the image is cleared.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.PictuerInfo;
import com.albeza.albeza_v2_jhmf.R;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * Describe: 凭证图片适配器
 */
public class PictureProofAdapter extends BaseItemAdapter<PictuerInfo> {
    private PictureListener listener;
    private Context context;
    public PictureProofAdapter(Context context, PictureListener listener) {
        super(context, null, R.layout.item_picture_proof);
        // Both click handlers call this listener without a null check, so a non-null listener must
        // be passed in.
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder helper, final int position, int viewType, final PictuerInfo pictuerInfo) {
        ImageView imgPic = (ImageView) helper.getView(R.id.iv_pic_proof);
        TextView imgClose = (TextView) helper.getView(R.id.tv_close);
        // Listeners are reattached on every bind so each one reports the position this row
        // currently holds.
        imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPictureClick(position);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCloseClick(position);
            }
        });
        // Order of sources: bitmap first, then the URL through Glide, else clear. Example: an item
        // with both a bitmap and a URL shows the bitmap and never loads the URL.
        if (pictuerInfo.getBitmap() != null) {
            imgPic.setImageBitmap(pictuerInfo.getBitmap());
        } else if (!TextUtils.isEmpty(pictuerInfo.getUrl())) {
            com.bumptech.glide.Glide.with(context).load(pictuerInfo.getUrl()).into(imgPic);
        } else {
            // Clearing the image stops a recycled row from showing the previous item's picture.
            imgPic.setImageBitmap(null);
        }
        // The close control is hidden with GONE when isShowClose is false, so it takes no space.
        helper.setVisibility(R.id.tv_close, pictuerInfo.isShowClose() ? View.VISIBLE : View.GONE);
    }

    public interface PictureListener {
        void onPictureClick(int position);

        void onCloseClick(int position);
    }
}
