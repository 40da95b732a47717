/*
 * Builds a gallery of share poster cards, one per share page URL in the ShowBill data. Each card
 * loads its page image with Glide and overlays the sharer's portrait and name, the invite code
 * from UserData.getUserDataInSP(), and a QR code drawn from the bill's code link.
 * CardAdapterHelper is given each new card view at creation, and each bound position together with
 * the item count at bind time.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.view.cardgallery.CardAdapterHelper;
import com.albeza.albeza_v2.api.UserData;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.ui.view.CircleImageView;
import com.albeza.albeza_v2.util.QrCodeUtil;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

public class SharePosterAdapter extends RecyclerView.Adapter {
    private ShowBill.DataBean shareData = null;
    private Context context;
    private CardAdapterHelper cardHelper = new CardAdapterHelper();
    /**
     * Taken from shareData at construction and used to give the item count.
     */
    private List<String> sharePages = new ArrayList<>();
    /**
     * Starts at -1 before any bind. bindHolder overwrites it with each position it binds, so it
     * holds the most recently bound position.
     */
    private int selectedPosition = -1;
    /**
     * halfWidth is half of ActivityUtils.getScreenWidth and is used for both sides of the QR
     * bitmap; for example a width of 1080 gives a 540 by 540 code. itemWidth is given the same
     * value.
     */
    private int halfWidth, itemWidth;
    private static final String signKey = "key=<SIGN_KEY>";

    /**
     * shareData must be non-null because its share page list is read here.
     */
    public SharePosterAdapter(Context context, ShowBill.DataBean shareData) {
        this.context = context;
        this.shareData = shareData;
        this.sharePages = shareData.getSharePages();
        halfWidth = ActivityUtils.getScreenWidth(context) / 2;
        itemWidth = halfWidth ;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int postion) {

        // The second argument is the view type despite its name; every card uses one layout, so
        // createHolder does not use it.
        return createHolder(viewGroup, postion);
    }

    public CardViewHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_item, parent, false);
        // The helper receives the parent and the new card view before the holder is built around
        // it.
        cardHelper.onCreateViewHolder(parent, view);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CardViewHolder) holder, position);
    }

    public void bindHolder(CardViewHolder holder, int position) {
        setSelectedPosition(position);
        // Passing getItemCount tells the helper where this card sits in the full list.
        cardHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        String pageUrl = shareData.getSharePages().get(position);
        com.bumptech.glide.Glide.with(context).load(pageUrl).placeholder(R.mipmap.item_dev_img).into(holder.pageImage);
        // The portrait is made visible only when a head image URL exists; otherwise its visibility
        // stays as inflated or as last set on this recycled view.
        if (!TextUtils.isEmpty(shareData.getHeadImg())) {
            holder.portrait.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(shareData.getHeadImg())) {
                com.bumptech.glide.Glide.with(context).load(shareData.getHeadImg())
                        .placeholder(R.mipmap.icon_personal2).error(R.mipmap.icon_personal2).into(holder.portrait);
            }
        }
        String nameUser = shareData.getName();
        if (!TextUtils.isEmpty(nameUser))
            holder.userName.setText(nameUser);
        // The invite code comes from UserData.getUserDataInSP(), not from shareData, so it
        // reflects the stored user rather than the bill.
        String inviteCode = UserData.getUserDataInSP().getInviteCode();
        if (!TextUtils.isEmpty(inviteCode)) {
            holder.recommendName.setText("邀请码: " + inviteCode);
        }
        // A failure while making the QR code is caught and its stack trace printed. The QR view
        // then gets no new bitmap, and the other views on the card stay bound.
        try {
            Bitmap qrBitmap = QrCodeUtil.createQrCode(shareData.getCodeLink(), halfWidth, halfWidth);
            holder.qrCode.setImageBitmap(qrBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the list taken at construction.
        return sharePages.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Holds the card's views, looked up once when the holder is created so binding does not search
     * the layout again.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public final ImageView pageImage;
        public final CircleImageView portrait;
        public final ImageView qrCode;
        public final TextView userName;
        public final TextView recommendName;

        public CardViewHolder(View view) {
            super(view);
            pageImage = (ImageView) view.findViewById(R.id.imageView);
            portrait = (CircleImageView) view.findViewById(R.id.iv_user_portrait);
            qrCode = (ImageView) view.findViewById(R.id.iv_code);
            userName = (TextView) view.findViewById(R.id.tv_user_name);
            recommendName = (TextView) view.findViewById(R.id.tv_recommend_name);
        }
    }

}
