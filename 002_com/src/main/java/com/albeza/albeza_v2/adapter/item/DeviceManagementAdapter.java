/*
 * Builds the device-management list. Each QueryDeviceInfoListRsBean.BodyBean row shows a picture,
 * a type badge, a title, the device number, a setting button and a look-code button. The device
 * type code chooses the badge style and whether the look-code button is visible. Three click areas
 * report to one DeviceActionListener supplied by the caller, each passing the row position and the
 * bean.
 */
package com.albeza.albeza_v2.adapter.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.QueryDeviceInfoListRsBean;
import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;

import org.common.adapter.BaseItemAdapter;
import org.common.adapter.ItemViewHolder;

/**
 * 我的设备管理适配器
 */
public class DeviceManagementAdapter extends BaseItemAdapter<QueryDeviceInfoListRsBean.BodyBean> {
    private Context context;

    /**
     * Optional; every click handler checks it for null and does nothing when it is missing.
     */
    private DeviceActionListener actionListener;

    public void setActionListener(DeviceActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public DeviceManagementAdapter(Context context) {
        super(context, null, R.layout.item_data_dev_managment);
        this.context = context;
    }

    @Override
    public void onBind(ItemViewHolder holder, int position, int type, QueryDeviceInfoListRsBean.BodyBean bean) {
        if (bean == null)
            return;
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rl_to_details);
        TextView devName = (TextView) holder.getView(R.id.tv_dev_name);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        // The title is drawn bold through the paint's fake-bold flag rather than through a
        // typeface.
        title.getPaint().setFakeBoldText(true);
        TextView devNo = (TextView) holder.getView(R.id.tv_dev_no);
        CustomRoundAngleImageView picView = (CustomRoundAngleImageView)holder.getView(R.id.craiv_pic);
        TextView settingButton = (TextView) holder.getView(R.id.bt_to_setting);
        TextView lookCodeButton = (TextView) holder.getView(R.id.bt_tolook_code);

        String deviceType = bean.getDeviceType();
        String devicePicUrl = bean.getDevicePicUrl();
        // The default picture is set first, then the URL is given to ImageLoader for the same
        // view.
        picView.setImageResource(R.mipmap.icon_device_default_pic);
        ImageLoader.load(devicePicUrl, picView);

        // Only the codes "104", "106" and "105" are handled, and only "104" shows the look-code
        // button. For any other code, the badge background, the text color and the button
        // visibility are left as the view already had them.
        if ("104".equals(deviceType)) {
            devName.setBackgroundResource(R.mipmap.icon_dev_skm_name_bg);
            devName.setTextColor(Color.parseColor("#FE9E2D"));
            lookCodeButton.setVisibility(View.VISIBLE);

        } else if ("106".equals(deviceType)) {// 硬利宝
            devName.setBackgroundResource(R.mipmap.icon_dev_ylb_name_bg);
            devName.setTextColor(Color.parseColor("#137EFF"));
            lookCodeButton.setVisibility(View.GONE);

        } else if ("105".equals(deviceType)) {// 音响
            devName.setBackgroundResource(R.mipmap.icon_dev_yyx_name_bg);
            devName.setTextColor(Color.parseColor("#965CD3"));
            lookCodeButton.setVisibility(View.GONE);
        }

        // The button text is the type name followed by a fixed suffix; type name "X" gives "X设置".
        settingButton.setText(bean.getDeviceTypeName() + "设置");

        devName.setText(bean.getDeviceTypeName());
        // A null or empty device name falls back to the merchant name from NposUserData.
        if (!TextUtils.isEmpty(bean.getDeviceName())) {
            title.setText(bean.getDeviceName());
        } else {
            title.setText(NposUserData.getInstance().getMerchantName());
        }

        devNo.setText("设备编号:" + bean.getSn());

        // Each of the three views reports its own callback: the container reports onDetailsClick,
        // the setting button onSettingClick and the look-code button onLookCodeClick. The
        // look-code handler is attached even while that button is GONE.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDetailsClick(position, bean);
                }

            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onSettingClick(position, bean);
                }
            }
        });


        lookCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onLookCodeClick(position, bean);
                }
            }
        });

    }


    public interface DeviceActionListener {

        void onDetailsClick(int position, QueryDeviceInfoListRsBean.BodyBean bean);

        void onSettingClick(int position, QueryDeviceInfoListRsBean.BodyBean bean);

        void onLookCodeClick(int position, QueryDeviceInfoListRsBean.BodyBean bean);
    }
}
