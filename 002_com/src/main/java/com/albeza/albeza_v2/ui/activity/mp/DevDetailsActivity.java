/*
 * Shows one device's details from the "keyBody" list item in the bundle, then asks the
 * merchant-device query presenter for its associated devices and fills the adapter list with them.
 * Three presenters share the activity. The query result is kept in deviceBody, which the add-bind
 * path needs before it can request the bind detail and open the bind screen for a result. A row
 * click opens a confirmation dialog whose positive button calls the unbind presenter. A successful
 * unbind, or a RESULT_OK return from the bind screen, re-runs the query so the list matches the
 * server state again.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.item.DeviceDetailAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.DeviceDetailRsBean;
import com.albeza.albeza_v2.bean.QueryDeviceInfoListRsBean;
import com.albeza.albeza_v2.bean.QueryMerDeviceDetailRsBean;
import com.albeza.albeza_v2.bean.UnbindDeviceRsBean;
import com.albeza.albeza_v2.device.query.DeviceDetailPresenterAlt;
import com.albeza.albeza_v2.device.query.DeviceDetailView;
import com.albeza.albeza_v2.device.query.QueryDeviceDetailView;
import com.albeza.albeza_v2.device.query.QueryMerDeviceDetailPresenter;
import com.albeza.albeza_v2.device.query.UnbindDevicePresenter;
import com.albeza.albeza_v2.device.query.UnbindDeviceView;
import com.albeza.albeza_v2.ui.view.CommonCustomDialog;
import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresPresenter(value = {DeviceDetailPresenterAlt.class, QueryMerDeviceDetailPresenter.class, UnbindDevicePresenter.class})
@Route(path = "/mp/DevDetailsActivity")
public class DevDetailsActivity extends BaseMvpActivity implements QueryDeviceDetailView, UnbindDeviceView,
        DeviceDetailView {
    // Request code for the bind screen; onActivityResult checks it so that only that screen's OK
    // result triggers a reload.
    private static final int REQUEST_BIND_DEVICE = 0x11;
    @InjectPresenter
    private UnbindDevicePresenter unbindPresenter;

    @InjectPresenter
    private QueryMerDeviceDetailPresenter queryPresenter;

    @InjectPresenter
    private DeviceDetailPresenterAlt bindPresenter;

    @BindView(R.id.tv_device_title)
    TextView tvDeviceTitle;
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @BindView(R.id.iv_pic)
    CustomRoundAngleImageView ivPic;
    @BindView(R.id.ll_bind_data_container)
    LinearLayout llBindDataContainer;
    @BindView(R.id.ll_addbind)
    LinearLayout llAddbind;
    @BindView(R.id.rl_bind_container)
    LinearLayout rlBindContainer;
    @BindView(R.id.tv_gl_title)
    TextView tvGlTitle;
    @BindView(R.id.lv_dev_details_data)
    ListView lvDevDetailsData;
    private List<String> snList = new ArrayList<>();
    private List<String> selectedSnList = new ArrayList<>();
    // sn, terId and deviceType are copied from the bundle in initData. terId keys the detail
    // query, while sn and deviceType decide the unbind parameters. They default to empty strings,
    // so a missing bundle leaves them empty rather than null.
    private String sn = "";
    private String terId = "";
    private String deviceType = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_deviceall;
    }

    @Override
    protected void initView() {

    }

    private DeviceDetailAdapter adapter;
    @Override
    protected void initData() {
        // Bold is applied through the paint's fake-bold flag rather than through a typeface.
        tvDeviceTitle.getPaint().setFakeBoldText(true);
        tvGlTitle.getPaint().setFakeBoldText(true);
        // Without a bundle nothing is loaded: no title text and no query, and deviceBody stays
        // null, so the add-bind click does nothing.
        if (bundle != null) {
            QueryDeviceInfoListRsBean.BodyBean bean = (QueryDeviceInfoListRsBean.BodyBean) bundle.getSerializable("keyBody");
            sn = bean.getSn();
            terId = bean.getTerId();
            deviceType = bean.getDeviceType();
            mTitle.setText(bean.getDeviceTypeName()+"详情");
            String deviceName = bean.getDeviceName();
            // Falls back to the merchant name when the device has no name of its own.
            tvDeviceTitle.setText(TextUtils.isEmpty(deviceName)? NposUserData.getInstance().getMerchantName():deviceName);
            tvDeviceNum.setText("设备编号: "+bean.getSn());
            String pic = bean.getDevicePicUrl();
            // The default picture is set before ImageLoader is given the URL, so the view has an
            // image before anything is loaded.
            ivPic.setImageResource(R.mipmap.icon_device_default_pic);
            ImageLoader.load(pic, ivPic);
            // The query is issued before the adapter below is created, and showMerDeviceDetail
            // uses that adapter, so its reply must be delivered after initData returns.
            loadDeviceDetail();
        }

        adapter = new DeviceDetailAdapter(this);
        lvDevDetailsData.setAdapter(adapter);
        // A row's button leads to unbinding: the row's sn goes to the confirmation dialog, and
        // rows without a bean are ignored.
        adapter.setClickListener(new DeviceDetailAdapter.BindClickListener() {
            @Override
            public void onToBindClick(View v, int position, QueryMerDeviceDetailRsBean.BodyBean.AssociatedSnListBean bean) {
                if (bean == null) {
                    return;
                }
                String snValue = bean.getSn();
                showUnbindDialog(snValue);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and this activity's own request code are required, so a cancelled
        // bind screen does not reload.
        if (Activity.RESULT_OK == resultCode && REQUEST_BIND_DEVICE == requestCode) {
            loadDeviceDetail();
        }
    }
    // Queries the merchant's device detail by merchant number and terminal id; the reply arrives
    // in showMerDeviceDetail.
    private void loadDeviceDetail(){
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("merchantNo", NposUserData.getInstance().getEntity_id());
        paramsMap.put("terId",terId);
        queryPresenter.queryMerDeviceDetail(paramsMap);
    }

    @Override
    protected String setTitle() {
        return "设备详情";
    }

    @Override
    protected void eventOnClick() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_addbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_addbind://添加设备点击
                // deviceBody is only set after a successful detail query, so taps before that are
                // ignored.
                if (deviceBody == null) {
                    return;
                }
                bindDevice();
                break;
        }
    }
    // Asks the bind presenter for the detail of the device with the queried uuid, with addBind set
    // to 1; showDeviceDetail then opens the bind screen.
    private void bindDevice(){
        if (deviceBody == null) {
            return;
        }
        String uuid = deviceBody.getUuid();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("merchantNo", NposUserData.getInstance().getEntity_id());
        paramsMap.put("deviceNo", uuid);
        paramsMap.put("addBind", 1);//添加绑定
        bindPresenter.queryDeviceDetail(paramsMap);
    }
    /**
     * 显示解绑的对话框
     */
    private void showUnbindDialog(String snValue) {
        // Copied into a final local so the anonymous positive-button listener can capture it.
        final String deviceSn = snValue;
        CommonCustomDialog dialog = CommonCustomDialog.with(mContext).setTitles(mContext.getResources().getString(R.string.dialog_title))
                .setMessage("您确定解绑该设备吗？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmation text goes through showError just before the unbind
                        // request is sent.
                        showError("确定解绑该设备");
                        unbindDevice(deviceSn);
                    }
                });

        // With cancelable off, back presses and outside taps do not close the dialog; only its
        // buttons act on it.
        dialog.setCancelable(false);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
    // The parameter roles swap by device type. With activity sn "A" and row sn "B": for type "104"
    // the request sends sn=B and scanSn=A; for any other type it sends sn=A and scanSn=B, and it
    // omits scanSn when the row sn is empty.
    private void unbindDevice(String rowSn) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("merchantNo", NposUserData.getInstance().getEntity_id());
        if ("104".equals(deviceType)) {
            paramsMap.put("sn",rowSn);
            paramsMap.put("scanSn",sn);
        }else {
            paramsMap.put("sn",sn);
            if (!TextUtils.isEmpty(rowSn)) {
                paramsMap.put("scanSn",rowSn);
            }
        }
        unbindPresenter.unbindDevice(paramsMap);
    }
    // Handles the bind presenter's reply. Null is ignored and a failed header shows its message.
    // Otherwise the whole response is passed as "keyBody" with intent_flag "1" to the bind screen,
    // whose OK result reloads the list through onActivityResult.
    @Override
    public void showDeviceDetail(DeviceDetailRsBean detailRsBean) {
        if (detailRsBean == null) {
            return;
        }
        if (detailRsBean.getHeader().getSucceed() == false) {
            showError(detailRsBean.getHeader().getErrMsg());
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("keyBody", detailRsBean);
        bundle.putString("intent_flag", "1");
        goActivityForResult("/mp/DevBindActivity", bundle, REQUEST_BIND_DEVICE);
    }

    @Override
    public void showUnbindResult(UnbindDeviceRsBean rsBean) {
        if (rsBean == null) {
            return;
        }
        if (rsBean.getHeader().getSucceed() == false) {
            showError(rsBean.getHeader().getErrMsg());
            return;
        }
        // On success the header message is shown and the list is reloaded so that it reflects the
        // unbind.
        showError(rsBean.getHeader().getErrMsg());
        loadDeviceDetail();
    }

    // Latest successful detail body. It is null until the first success and is not reset by a
    // failed reply, so a failed reload keeps the previous body for add-bind.
    private QueryMerDeviceDetailRsBean.BodyBean deviceBody = null;
    @Override
    public void showMerDeviceDetail(QueryMerDeviceDetailRsBean rsBean) {
        if (rsBean == null) {
            return;
        }
        if (rsBean.getHeader().getSucceed() == false) {
            showError(rsBean.getHeader().getErrMsg());
            return;
        }
        deviceBody = rsBean.getBody();
        // Devices other than type "104" show their single associated list; a null or empty list
        // clears the adapter.
        if (!"104".equals(rsBean.getBody().getDeviceType())) {
            llBindDataContainer.setVisibility(View.VISIBLE);
            List<QueryMerDeviceDetailRsBean.BodyBean.AssociatedSnListBean> associatedSnList = rsBean.getBody().getAssociatedSnList();
            if (associatedSnList == null || associatedSnList.isEmpty()) {
                adapter.clear();
                lvDevDetailsData.setAdapter(adapter);
            }else {
                adapter.replaceAll(associatedSnList);
                lvDevDetailsData.setAdapter(adapter);

            }
        }else {
            llBindDataContainer.setVisibility(View.VISIBLE);
            List<QueryMerDeviceDetailRsBean.BodyBean.AssociatedSnListBean> trumpetList = rsBean.getBody().getTrumpetSnList();
            List<QueryMerDeviceDetailRsBean.BodyBean.AssociatedSnListBean> speakerList = rsBean.getBody().getSpeakerSnList();
            // Type "104" with neither list: the add-bind entry is shown under a combined title,
            // the adapter is cleared, and the method returns early.
            if ((trumpetList == null || trumpetList.isEmpty()) && (speakerList == null || speakerList.isEmpty())) {
                llAddbind.setVisibility(View.VISIBLE);
                rlBindContainer.setVisibility(View.VISIBLE);
                tvGlTitle.setText("关联云音箱/云喇叭");
                adapter.clear();
                lvDevDetailsData.setAdapter(adapter);
                return;
            }else {
                // Add-bind is hidden once any device is already associated.
                llAddbind.setVisibility(View.GONE);
            }
            // trumpetList takes precedence, so when both lists have items only trumpetList is
            // shown.
            if (trumpetList != null && !trumpetList.isEmpty()) {
                rlBindContainer.setVisibility(View.VISIBLE);
                tvGlTitle.setText("关联云喇叭");
                adapter.replaceAll(trumpetList);
                lvDevDetailsData.setAdapter(adapter);
            }else if (speakerList != null && !speakerList.isEmpty()) {
                rlBindContainer.setVisibility(View.VISIBLE);
                tvGlTitle.setText("关联云音箱");
                adapter.replaceAll(speakerList);
                lvDevDetailsData.setAdapter(adapter);
            }
        }

    }


}
