/*
 * Shows after-sale requests as the children of a single group in a GroupedRecyclerViewAdapter,
 * with no headers or footers. Rows come from an internal list filled by addBeans or replaceBeans
 * and emptied by removeAll, and each of these calls notifyDataSetChanged. Each row shows the order
 * number, goods name, price, quantity, a status label derived from the status code, and an image
 * loaded by Glide. The order type given at construction decides whether pending rows show the
 * operation button. showConfirmDialog asks for confirmation before handing a bean to the
 * ApplyListener.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.albeza.albeza_v2.bean.AfterSaleInfo;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 售后列表适配器
 */
public class AfterSaleAdapter extends GroupedRecyclerViewAdapter {

    /**
     * This is the backing list for the single group. getBeans and getBeanList both return this
     * same list object, so changes made through them are not announced to the RecyclerView.
     */
    private List<AfterSaleInfo.DataBeanX.DataBean> beans = new ArrayList<>();

    /**
     * Checked against purchase_order and devpur when a pending row is bound. Any other value,
     * including the empty default, leaves the button hidden.
     */
    private String orderType = "";
    private ApplyListener listener;
    /**
     * Created lazily by showConfirmDialog and reused for every later prompt.
     */
    private CommonCustomDialog dialog;

    public AfterSaleAdapter(Context context, String type, ApplyListener listener) {
        super(context);
        this.orderType = type;
        this.listener = listener;
    }

    public List<AfterSaleInfo.DataBeanX.DataBean> getBeans() {
        return beans;
    }

    /**
     * A null list is ignored and no notification is sent. Otherwise the items are appended after
     * the current rows.
     */
    public void addBeans(List<AfterSaleInfo.DataBeanX.DataBean> list) {
        if (list != null) {
            beans.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears and refills the list in one step so a refresh replaces the old rows. A null list
     * leaves the current rows untouched.
     */
    public void replaceBeans(List<AfterSaleInfo.DataBeanX.DataBean> list) {
        if (list != null) {
            beans.clear();
            beans.addAll(list);
            notifyDataSetChanged();
        }
    }


    // 清空数据
    @Override
    public void removeAll() {
        beans.clear();
        notifyDataSetChanged();
    }


    public List<AfterSaleInfo.DataBeanX.DataBean> getBeanList() {
        return beans;
    }

    @Override
    public int getGroupCount() {
        // There is always exactly one group, so a child position is also the index into beans.
        return 1;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // Returns layout id 0, paired with hasHeader and hasFooter returning false for every
        // group.
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_purchase_order;
    }

    @Override
    public boolean hasHeader(int group) {
        return false;
    }

    @Override
    public boolean hasFooter(int group) {
        return false;
    }

    @Override
    public int getChildrenCount(int group) {
        return beans.size();
    }

    public interface ApplyListener extends View.OnClickListener{
        void onApply(AfterSaleInfo.DataBeanX.DataBean prioductOrder);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder viewHolder, int group) {

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder viewHolder, int group) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder viewHolder, int group, int position) {
        // position is the child index within group 0 and maps directly onto beans.
        AfterSaleInfo.DataBeanX.DataBean bean = beans.get(position);
        String status_text = "已取消";
        String operaTitle = "";
        ((TextView) viewHolder.get(R.id.stv_order_no)).setText("售后编号：" + bean.getOrder_no());
        viewHolder.setText(R.id.tv_order_content, bean.getG_name());
        viewHolder.setText(R.id.tv_order_price, "¥" + bean.getPrice());
        viewHolder.setText(R.id.tv_order_amount, "x" + bean.getNum());
        Button btnOpera = (Button) viewHolder.get(R.id.btn_order_opera);
        // A null status becomes the empty string, because a switch on a null String throws
        // NullPointerException. The empty string then falls to the default branch.
        String state = bean.getStatus() == null ? "" : bean.getStatus();
        switch (state) {
            // Codes 0 and 1 both count as pending. Example: status 1 with orderType purchase_order
            // shows the button titled 取消申请, while devpur or any other type keeps the button
            // hidden.
            case "0":
            case "1":
                status_text = "待处理";
                btnOpera.setVisibility(View.GONE);
                if ("purchase_order".equals(orderType)) {// 采购订单
                    operaTitle = "取消申请";
                    btnOpera.setVisibility(View.VISIBLE);
                } else if ("devpur".equals(orderType)) {
                    operaTitle = "";
                    btnOpera.setVisibility(View.GONE);
                }
                break;
            case "2":// 已处理
                status_text = "已处理";
                btnOpera.setVisibility(View.GONE);
                break;
            // Code 3 and every unrecognised code, including the empty string that stands for null,
            // are shown as 已取消 with the button hidden.
            case "3":// 已取消
            default:
                status_text = "已取消";
                btnOpera.setVisibility(View.GONE);
                break;
        }
        ((TextView) viewHolder.get(R.id.tv_order_no_status)).setText("售后状态：" + status_text);
        ImageView ivDevImg = (ImageView) viewHolder.get(R.id.iv_order_device);
        // 加载图片
        Glide.with(mContext).load(bean.getImg_url()).placeholder(R.mipmap.item_dev_img).into(ivDevImg);
        // Only pending rows of a purchase_order adapter reach this block, because that is the only
        // case that sets a non-empty operaTitle.
        if (!TextUtils.isEmpty(operaTitle)) {
            btnOpera.setText(operaTitle);
            btnOpera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * The dialog is built once with an empty title and a centred message. Each call then resets
     * the message and both buttons, so the OK button applies the bean from the latest call. Cancel
     * only dismisses; OK passes the bean to the ApplyListener given at construction.
     */
    public void showConfirmDialog(String msg, AfterSaleInfo.DataBeanX.DataBean bean) {
        if (dialog == null) {
            dialog = new CommonCustomDialog(mContext);
            dialog.setTitles("").setMsgGravity(Gravity.CENTER);
        }
        if (dialog != null) {
            dialog.setMessage(msg);
            dialog.setNegativeButton(mContext.getResources().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(mContext.getResources().getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onApply(bean);
                        }
                    })
                    .show();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
