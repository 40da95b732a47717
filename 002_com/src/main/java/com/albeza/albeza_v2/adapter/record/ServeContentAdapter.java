/*
 * Shows each collection service's bp_name and a status text that getStatusText derives from its
 * status and reexamine_status codes. setList replaces the list, using an empty one for null, and
 * redraws; each row is rebuilt from the list in getView.
 */
package com.albeza.albeza_v2.adapter.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.ContentBeanInfo;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the collection-service list: the service's name and its review state.
 */
public class ServeContentAdapter extends BaseAdapter {

    private final Context context;
    private List<ContentBeanInfo.BodyBean.ContentBean> list = new ArrayList<>();

    public ServeContentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows (none when null).
     */
    public void setList(List<ContentBeanInfo.BodyBean.ContentBean> list) {
        this.list = list != null ? list : new ArrayList<ContentBeanInfo.BodyBean.ContentBean>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_serve_content, parent, false);
        }
        // Both texts are set on every bind, the empty status included, so a recycled row keeps no
        // old text.
        ContentBeanInfo.BodyBean.ContentBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_serve_name)).setText(item.getBp_name());
        ((TextView) convertView.findViewById(R.id.tv_serve_status)).setText(getStatusText(item));
        return convertView;
    }

    /**
     * 1/2 under review, 3 failed, 4 opened (or failed the re-examination when reexamine_status
     * is 2).
     */
    private String getStatusText(ContentBeanInfo.BodyBean.ContentBean item) {
        // Codes are compared as strings, so a null status, like any unknown code, matches none and
        // falls through to an empty text.
        if ("1".equals(item.getStatus()) || "2".equals(item.getStatus())) {
            return "审核中";
        } else if ("3".equals(item.getStatus())) {
            return "审核未通过";
        } else if ("4".equals(item.getStatus())) {
            // Example: status 4 with reexamine_status 2 shows 复审未通过; status 4 with
            // reexamine_status 1 or null shows 已开通.
            return "2".equals(item.getReexamine_status()) ? "复审未通过" : "已开通";
        }
        return "";
    }
}
