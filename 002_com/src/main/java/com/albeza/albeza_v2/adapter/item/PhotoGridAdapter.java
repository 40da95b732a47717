/*
 * Fills a grid of photo slots from PhotoInfo.Body items. Each slot shows the item name in bold and
 * either the picked photo read from the item's file path or, when FileUtils reports no such file,
 * the item's example image. The add and question icons are visible only with the example image.
 * Taps on the photo, the add icon and the question icon go to one PhotoActionListener set by the
 * caller.
 */
package com.albeza.albeza_v2.adapter.item;

import android.content.Context;
import android.net.Uri;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.PhotoInfo;
import com.albeza.albeza_v2.util.FileUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.adapter.BaseGridAdapter;
import com.albeza.shop_library.adapter.GridViewHolder;

import java.io.File;

public class PhotoGridAdapter extends BaseGridAdapter<PhotoInfo.Body> {

    private Context context;


    @Override
    public int getLayoutId() {
        return R.layout.item_income_upload_photos_newgv;
    }

    public PhotoGridAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void convert(GridViewHolder holder, PhotoInfo.Body item, int position) {

        // A drawable resource id shown in place of the photo while no file exists at the item's
        // path.
        int phoneImg = item.getExampleGridImg_id();
        TextView textView = (TextView) holder.getView(R.id.tv_phone_desc);

        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);
        holder.setText(R.id.tv_phone_desc, item.getItem_name());

        // With a file present, the add and question icons are hidden and the photo is loaded from
        // a file Uri of that path.
        if (FileUtils.exists(item.getFilaPath())) {

            holder.getView(R.id.iv_income_add).setVisibility(View.GONE);
            holder.getView(R.id.iv_income_photo_quest).setVisibility(View.GONE);

            ((ImageView) holder.getView(R.id.iv_demand)).setImageURI(Uri.fromFile(new File(item.getFilaPath())));

        } else {

            holder.getView(R.id.iv_income_add).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_income_photo_quest).setVisibility(View.VISIBLE);

            ((ImageView) holder.getView(R.id.iv_demand)).setImageResource(phoneImg);
        }

        // The position is read once at bind time and captured by all three click handlers below.
        final int finalPosition = holder.getPosition();

        holder.getView(R.id.iv_income_photo_quest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onPhotoQuestClick(item, finalPosition);
            }
        });

        // The add icon and the photo itself both report onAddClick, so both taps reach the same
        // callback.
        holder.getView(R.id.iv_income_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onAddClick(item, finalPosition);
            }
        });

        holder.getView(R.id.iv_demand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onAddClick(item, finalPosition);
            }
        });



    }

    private PhotoActionListener clickListener;

    public void setClickListener(PhotoActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface PhotoActionListener {
        void onPhotoQuestClick(PhotoInfo.Body bean, int position);

        void onAddClick(PhotoInfo.Body bean, int position);
    }


}
