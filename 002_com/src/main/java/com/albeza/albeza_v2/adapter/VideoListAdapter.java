/*
 * Presents a course video list through a grouped recycler adapter with one group, no header or
 * footer, and one child row per course. Each row loads the course cover with Glide, shows the
 * title and reports a tap on its container to the listener given at construction. The adapter owns
 * the course list: add and set copy entries in, removeAll empties it, and each change refreshes
 * the whole list.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.common.lib.view.dialog.CustomDialog;
import com.albeza.albeza_v2.bean.GoodsDetailsInfo;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Internal list; getCourses and getCourseList both return this same object, so direct edits
     * need a refresh to show.
     */
    private List<GoodsDetailsInfo.DataBean.VideoInfoBean.CoursesBean> courses = new ArrayList<GoodsDetailsInfo.DataBean.VideoInfoBean.CoursesBean>();
    private OnVideoClickListener listener;
    private CustomDialog dialog;

    /**
     * The listener is called on every row tap with no null check, so a non-null one must be
     * passed.
     */
    public VideoListAdapter(Context context, OnVideoClickListener listener) {
        super(context);
        this.listener = listener;
    }

    public List<GoodsDetailsInfo.DataBean.VideoInfoBean.CoursesBean> getCourses(){
        return courses;
    }

    /**
     * Null input is ignored; otherwise entries are appended after the current ones.
     */
    public void addCourses(List<GoodsDetailsInfo.DataBean.VideoInfoBean.CoursesBean> items ){
        if(items !=null){
            this.courses.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument keeps the existing courses; an empty list clears them.
     */
    public void setCourses(List<GoodsDetailsInfo.DataBean.VideoInfoBean.CoursesBean> items){
        if(items != null){
            this.courses.clear();
            this.courses.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void removeAll(){
        courses.clear();
        notifyDataSetChanged();
    }

    public List<GoodsDetailsInfo.DataBean.VideoInfoBean.CoursesBean> getCourseList() {
        return courses;
    }

    @Override
    public int getGroupCount() {
        // There is always one group, so childPosition indexes straight into courses.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return courses.size();
    }

    /**
     * With headers and footers off, the zero layout ids and empty bind methods below only satisfy
     * the base class.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_dev_dates_video;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, final int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // groupPosition is ignored because there is only one group.
        final GoodsDetailsInfo.DataBean.VideoInfoBean.CoursesBean course = courses.get(childPosition);
        final RelativeLayout videoContainer = (RelativeLayout)holder.get(R.id.rl_video_view);
        final ImageView videoImageView = (ImageView)holder.get(R.id.il_video_view);
        final TextView videoNameView = (TextView)holder.get(R.id.tv_video_name);
        String coverImg = course.getCoverImg();
        // With an empty cover URL any pending load is cancelled and the image view is cleared.
        if(!TextUtils.isEmpty(coverImg)){
            com.bumptech.glide.Glide.with(mContext)
                    .load(coverImg)
                    .into(videoImageView);
        } else {
            com.bumptech.glide.Glide.with(mContext)
                    .load((String) null)
                    .into(videoImageView);
        }

        videoNameView.setText(course.getTitle());

        // A fresh click handler on each bind captures this row's course, so a reused row reports
        // its current course.
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(course);
            }
        });
    }

    /**
     * Extends View.OnClickListener, so an implementer must also supply onClick even though this
     * adapter only calls onVideoClick.
     */
    public  interface OnVideoClickListener extends View.OnClickListener{
        void onVideoClick(GoodsDetailsInfo.DataBean.VideoInfoBean.CoursesBean course);
    }
}
