/*
 * Lets the user link a device to other serial numbers and submit that binding through
 * BindDevicePresenter. The device is described by a DeviceDetailRsBean passed in the launch
 * bundle. initView attaches one BindSnAdapter with a click listener to each of the three lists.
 * initData then reads the bundle and fills either the single associated list or, for device type
 * "104", the speaker and trumpet lists. Row clicks update the shared selectedSns list and push it
 * back into the adapters so the check marks match. Tapping btn_addbind runs submitBind to build
 * the request, and showBindDevice closes the screen with RESULT_OK when the server reports
 * success.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.item.BindSnAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.BindDeviceRsBean;
import com.albeza.albeza_v2.bean.DeviceDetailRsBean;
import com.albeza.albeza_v2.device.query.BindDevicePresenter;
import com.albeza.albeza_v2.device.query.BindDeviceView;
import com.albeza.albeza_v2.util.RegionUtils;
import com.albeza.albeza_v2.ui.view.CustomRoundAngleImageView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.image.ImageLoader;
import com.albeza.shop_library.view.ScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached through the ARouter path "/mp/DevBindActivity". initData reads the keys "intent_flag"
 * and "keyBody" from the launch bundle.
 */
@Route(path = "/mp/DevBindActivity")
@RequiresPresenter(BindDevicePresenter.class)
public class DevBindActivity extends BaseMvpActivity implements BindDeviceView {


    @BindView(R.id.tv_device_title)
    TextView tvDeviceTitle;
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @BindView(R.id.iv_pic)
    CustomRoundAngleImageView ivPic;
    @BindView(R.id.view_data_line)
    View viewDataLine;
    @BindView(R.id.tv_data_title)
    TextView tvDataTitle;
    @BindView(R.id.lv_bind_data)
    ScrollListView lvBindData;
    @BindView(R.id.tv_no_data_message)
    TextView tvNoDataMessage;
    @BindView(R.id.rl_bt_container)
    RelativeLayout rlBtContainer;
    @BindView(R.id.rl_bind_container)
    LinearLayout rlBindContainer;
    @BindView(R.id.ll_associated_container)
    LinearLayout llAssociatedContainer;
    @BindView(R.id.tv_speakerS_data_title)
    TextView tvSpeakerSDataTitle;
    @BindView(R.id.view_speaker_line)
    View viewSpeakerLine;
    @BindView(R.id.lv_speaker_bind_data)
    ScrollListView lvSpeakerBindData;
    @BindView(R.id.tv_speaker_no_data_message)
    TextView tvSpeakerNoDataMessage;
    @BindView(R.id.ll_speaker_container)
    LinearLayout llSpeakerContainer;
    @BindView(R.id.tv_trumpet_data_title)
    TextView tvTrumpetDataTitle;
    @BindView(R.id.view_trumpet_line)
    View viewTrumpetLine;
    @BindView(R.id.lv_trumpet_bind_data)
    ScrollListView lvTrumpetBindData;
    @BindView(R.id.tv_trumpet_no_data_message)
    TextView tvTrumpetNoDataMessage;
    @BindView(R.id.ll_trumpet_container)
    LinearLayout llTrumpetContainer;
    @BindView(R.id.btn_addbind)
    Button btnAddbind;

    @InjectPresenter
    private BindDevicePresenter presenter;

    private List<String> pendingSns = new ArrayList<>();
    /**
     * Holds the serial numbers the user has ticked. For ordinary devices it can hold several
     * entries. For type "104" the speaker and trumpet listeners clear it before each pick, so it
     * holds at most one serial shared by both lists.
     */
    private List<String> selectedSns = new ArrayList<>();
    /**
     * For devices other than "104", submitBind sends this adapter's own selection, not
     * selectedSns.
     */
    private BindSnAdapter associatedAdapter;
    private BindSnAdapter trumpetAdapter;
    private BindSnAdapter speakerAdapter;

    /**
     * "1" means adding a binding and "0" a direct bind. It stays empty until initData reads
     * "intent_flag".
     */
    private String bindMode = "";
    private List<DeviceDetailRsBean.BodyBean.AssociatedSnListBean> trumpetSnList;
    private List<DeviceDetailRsBean.BodyBean.AssociatedSnListBean> speakerSnList;
    private List<DeviceDetailRsBean.BodyBean.AssociatedSnListBean> associatedSnList;
    private String deviceSn;
    /**
     * Set only by initData. submitBind dereferences it, so a bind can be submitted only after
     * initData has found a bundle.
     */
    private DeviceDetailRsBean deviceDetail;

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_bind;
    }

    @Override
    protected String setTitle() {
        return "设备绑定";
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initView() {
        tvDeviceTitle.getPaint().setFakeBoldText(true);
        tvDataTitle.getPaint().setFakeBoldText(true);
        tvTrumpetDataTitle.getPaint().setFakeBoldText(true);
        tvSpeakerSDataTitle.getPaint().setFakeBoldText(true);
        // Each adapter is created and attached here, before initData runs, so the replaceAll calls
        // there have a target.
        associatedAdapter = new BindSnAdapter(this);
        lvBindData.setAdapter(associatedAdapter);
        // Multi-select: a tap flips the row's checkbox and adds or removes that serial in
        // selectedSns.
        associatedAdapter.setItemClickListener(new BindSnAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, final DeviceDetailRsBean.BodyBean.AssociatedSnListBean item) {
                // Rows without a bean are ignored so that getSn is never called on null.
                if (item==null){
                    return;
                }
                final String sn = item.getSn();

                // The checkbox's current state decides the direction. A checked row is unchecked
                // and removed; an unchecked row is checked and added.
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_item_devbind_check);
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    toggleAssociatedSn(sn, position, false);
                } else {
                    checkBox.setChecked(true);
                    toggleAssociatedSn(sn, position, true);
                }

            }
        });
        trumpetAdapter = new BindSnAdapter(this);
        lvTrumpetBindData.setAdapter(trumpetAdapter);
        // Single choice across the speaker and trumpet lists. Both listeners clear selectedSns
        // before selecting, so a pick in one list drops any pick in the other. Tapping the chosen
        // row again empties the selection in both adapters.
        trumpetAdapter.setItemClickListener(new BindSnAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, DeviceDetailRsBean.BodyBean.AssociatedSnListBean item) {
                if (item==null){
                    return;
                }
                final String sn = item.getSn();
                final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_item_devbind_check);
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    selectedSns.clear();
                    // Both adapters are cleared because the current pick may be shown in either
                    // list.
                    speakerAdapter.clearSelected();
                    trumpetAdapter.clearSelected();
                } else {
                    // Clearing first means toggleSpeakerTrumpetSn always starts from an empty list
                    // and leaves exactly one serial.
                    selectedSns.clear();
                    checkBox.setChecked(true);
                    toggleSpeakerTrumpetSn(sn, position, true);
                }
            }
        });
        speakerAdapter = new BindSnAdapter(this);
        lvSpeakerBindData.setAdapter(speakerAdapter);
        // Follows the same single-choice rules as the trumpet listener and shares selectedSns with
        // it.
        speakerAdapter.setItemClickListener(new BindSnAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, DeviceDetailRsBean.BodyBean.AssociatedSnListBean item) {
                if (item==null){
                    return;
                }
                final String sn = item.getSn();
                final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_item_devbind_check);
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    selectedSns.clear();
                    speakerAdapter.clearSelected();
                    trumpetAdapter.clearSelected();
                } else {
                    selectedSns.clear();
                    checkBox.setChecked(true);
                    toggleSpeakerTrumpetSn(sn, position, true);
                }
            }
        });
    }

    /**
     * 更新已选择的sn并刷新关联收款码列表的选中状态
     *
     * @param sn
     * @param position
     * @param isSelect
     */
    private void toggleAssociatedSn(String sn, int position, boolean isSelect) {
        // Both size branches act the same except when removing from an empty list, where clear
        // does nothing. Adding appends, and remove drops the first equal entry. Example: ["A"],
        // then deselecting "A" gives [], then selecting "B" gives ["B"].
        final int size = selectedSns.size();
        if (size == 0) {
            if (isSelect) {
                selectedSns.add(sn);
            } else {
                selectedSns.clear();
            }
        } else if (size > 0) {
            if (isSelect) {
                selectedSns.add(sn);
            } else {
                selectedSns.remove(sn);
            }
        }
        // Pushes the updated list into the adapter so its check marks follow selectedSns.
        associatedAdapter.setSelectedSns(selectedSns);
    }

    /**
     * Uses the same add/remove logic as toggleAssociatedSn. The result goes to both the speaker
     * and trumpet adapters so that one pick shows the same way in both lists.
     */
    private void toggleSpeakerTrumpetSn(String sn, int position, boolean isSelect) {
        final int size = selectedSns.size();
        if (size == 0) {
            if (isSelect) {
                selectedSns.add(sn);
            } else {
                selectedSns.clear();
            }
        } else if (size > 0) {
            if (isSelect) {
                selectedSns.add(sn);
            } else {
                selectedSns.remove(sn);
            }
        }
        speakerAdapter.setSelectedSns(selectedSns);
        trumpetAdapter.setSelectedSns(selectedSns);
    }

    @Override
    protected void initData() {
        // Without a bundle nothing is filled, and deviceDetail stays null.
        if (bundle != null) {

            bindMode = bundle.getString("intent_flag", "");
            // The bean is used without a null check, so the caller must always supply "keyBody".
            deviceDetail = (DeviceDetailRsBean) bundle.getSerializable("keyBody");
            associatedSnList = deviceDetail.getBody().getAssociatedSnList();
            trumpetSnList = deviceDetail.getBody().getTrumpetSnList();
            speakerSnList = deviceDetail.getBody().getSpeakerSnList();
            // The header text is rebuilt from the device type name followed by "绑定".
            mTitle.setText(deviceDetail.getBody().getDeviceTypeName() + "绑定");
            this.deviceSn = deviceDetail.getBody().getSn();
            // TextUtils.isEmpty covers both null and "", so either case falls back to the merchant
            // name.
            tvDeviceTitle.setText(TextUtils.isEmpty(deviceDetail.getBody().getDeviceName()) ? NposUserData.getInstance().getMerchantName() : deviceDetail.getBody().getDeviceName());
            tvDeviceNum.setText("设备编号: " + deviceSn);
            String imgUrl = deviceDetail.getBody().getDevicePicUrl();
            // The default picture is set first, so the view shows it before ImageLoader.load
            // handles imgUrl.
            ivPic.setImageResource(R.mipmap.icon_device_default_pic);
            ImageLoader.load(imgUrl, ivPic);
            // In add mode the submit bar rlBtContainer is shown only when there is something to
            // pick. In every other mode it is made visible unconditionally.
            if ("1".equals(bindMode)) {
                // 添加绑定
                if (!"104".equals(deviceDetail.getBody().getDeviceType())) {
                    // Types other than "104" use only the associated list; "104" swaps it for the
                    // speaker and trumpet lists.
                    llSpeakerContainer.setVisibility(View.GONE);
                    llTrumpetContainer.setVisibility(View.GONE);
                    llAssociatedContainer.setVisibility(View.VISIBLE);
                    // A null list is treated like an empty one: the list and its divider are
                    // hidden and the no-data message is shown.
                    if (associatedSnList != null && !associatedSnList.isEmpty()) {
                        rlBtContainer.setVisibility(View.VISIBLE);
                        lvBindData.setVisibility(View.VISIBLE);
                        viewDataLine.setVisibility(View.VISIBLE);
                        associatedAdapter.replaceAll(associatedSnList);
                        lvBindData.setAdapter(associatedAdapter);
                        tvNoDataMessage.setVisibility(View.GONE);
                    } else {
                        lvBindData.setVisibility(View.GONE);
                        viewDataLine.setVisibility(View.GONE);
                        tvNoDataMessage.setVisibility(View.VISIBLE);
                        rlBtContainer.setVisibility(View.GONE);
                    }
                } else {
                    llAssociatedContainer.setVisibility(View.GONE);
                    llSpeakerContainer.setVisibility(View.VISIBLE);
                    llTrumpetContainer.setVisibility(View.VISIBLE);
                    trumpetSnList = deviceDetail.getBody().getTrumpetSnList();
                    speakerSnList = deviceDetail.getBody().getSpeakerSnList();
                    if (speakerSnList != null && !speakerSnList.isEmpty()) {
                        lvSpeakerBindData.setVisibility(View.VISIBLE);
                        viewSpeakerLine.setVisibility(View.VISIBLE);
                        speakerAdapter.replaceAll(speakerSnList);
                        lvSpeakerBindData.setAdapter(speakerAdapter);
                        tvSpeakerNoDataMessage.setVisibility(View.GONE);
                    } else {
                        lvSpeakerBindData.setVisibility(View.GONE);
                        viewSpeakerLine.setVisibility(View.GONE);
                        tvSpeakerNoDataMessage.setVisibility(View.VISIBLE);
                    }
                    if (trumpetSnList != null && !trumpetSnList.isEmpty()) {
                        lvTrumpetBindData.setVisibility(View.VISIBLE);
                        viewTrumpetLine.setVisibility(View.VISIBLE);
                        trumpetAdapter.replaceAll(trumpetSnList);
                        lvTrumpetBindData.setAdapter(trumpetAdapter);
                        tvTrumpetNoDataMessage.setVisibility(View.GONE);
                    } else {
                        lvTrumpetBindData.setVisibility(View.GONE);
                        viewTrumpetLine.setVisibility(View.GONE);
                        tvTrumpetNoDataMessage.setVisibility(View.VISIBLE);
                    }
                    // The bar is hidden only when both lists are null or empty. One non-empty list
                    // is enough to allow submitting.
                    if ((trumpetSnList == null || trumpetSnList.isEmpty()) && (speakerSnList == null || speakerSnList.isEmpty())) {

                        rlBtContainer.setVisibility(View.GONE);

                    } else {
                        rlBtContainer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // 直接绑定则显示所有可绑定的设备
                rlBtContainer.setVisibility(View.VISIBLE);
                // Same layout choice as in add mode, except that the submit bar stays visible even
                // when the lists are empty.
                if (!"104".equals(deviceDetail.getBody().getDeviceType())) {
                    llSpeakerContainer.setVisibility(View.GONE);
                    llTrumpetContainer.setVisibility(View.GONE);
                    llAssociatedContainer.setVisibility(View.VISIBLE);
                    if (associatedSnList != null && !associatedSnList.isEmpty()) {
                        lvBindData.setVisibility(View.VISIBLE);
                        viewDataLine.setVisibility(View.VISIBLE);
                        associatedAdapter.replaceAll(associatedSnList);
                        lvBindData.setAdapter(associatedAdapter);
                        tvNoDataMessage.setVisibility(View.GONE);
                    } else {
                        lvBindData.setVisibility(View.GONE);
                        viewDataLine.setVisibility(View.GONE);
                        tvNoDataMessage.setVisibility(View.VISIBLE);

                    }
                } else {
                    llAssociatedContainer.setVisibility(View.GONE);
                    llSpeakerContainer.setVisibility(View.VISIBLE);
                    llTrumpetContainer.setVisibility(View.VISIBLE);
                    trumpetSnList = deviceDetail.getBody().getTrumpetSnList();
                    speakerSnList = deviceDetail.getBody().getSpeakerSnList();
                    if (speakerSnList != null && !speakerSnList.isEmpty()) {
                        lvSpeakerBindData.setVisibility(View.VISIBLE);
                        viewSpeakerLine.setVisibility(View.VISIBLE);
                        speakerAdapter.replaceAll(speakerSnList);
                        lvSpeakerBindData.setAdapter(speakerAdapter);
                        tvSpeakerNoDataMessage.setVisibility(View.GONE);
                    } else {
                        lvSpeakerBindData.setVisibility(View.GONE);
                        viewSpeakerLine.setVisibility(View.GONE);
                        tvSpeakerNoDataMessage.setVisibility(View.VISIBLE);
                    }
                    if (trumpetSnList != null && !trumpetSnList.isEmpty()) {
                        lvTrumpetBindData.setVisibility(View.VISIBLE);
                        viewTrumpetLine.setVisibility(View.VISIBLE);
                        trumpetAdapter.replaceAll(trumpetSnList);
                        lvTrumpetBindData.setAdapter(trumpetAdapter);
                        tvTrumpetNoDataMessage.setVisibility(View.GONE);
                    } else {
                        lvTrumpetBindData.setVisibility(View.GONE);
                        viewTrumpetLine.setVisibility(View.GONE);
                        tvTrumpetNoDataMessage.setVisibility(View.VISIBLE);
                    }

                }
            }


        }
    }

    @Override
    public void showBindDevice(BindDeviceRsBean bindDeviceRsBean) {
        // A null response is ignored, and the screen stays open.
        if (bindDeviceRsBean == null) {
            return;
        }
        // On success the server message is still shown. RESULT_OK is then returned to the
        // launching screen and this one closes. On failure only the message appears, and the user
        // can submit again.
        if (bindDeviceRsBean.getHeader().getSucceed()) {
            showError(bindDeviceRsBean.getHeader().getErrMsg());
            setResult(RESULT_OK);
            finish();
        } else {
            showError(bindDeviceRsBean.getHeader().getErrMsg());
        }
    }

    /**
     * Clicks reach this method through the binding class. The switch handles only the btn_addbind
     * id.
     */
    @OnClick(R.id.btn_addbind)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addbind:
                submitBind();
                break;
        }
    }

    /**
     * 绑定或添加绑定
     */
    private void submitBind() {
        // Keys sent: scanSns (optional in mode "0"), merchantNo and deviceNo always, and addBind
        // only in mode "1".
        Map<String, Object> params = new HashMap<>();
        params.clear();
        final String deviceType = deviceDetail.getBody().getDeviceType();
        if ("104".equals(deviceType)) {
            // Mode "0" may submit without scanSns. Any other mode, including the empty default,
            // requires a selection and shows an error instead of calling the presenter.
            if ("0".equals(bindMode)) {
                // 直接绑定
                if (selectedSns != null && !selectedSns.isEmpty()) {
                    // 只使用第一条sn
                    params.put("scanSns", selectedSns.get(0));
                }
            } else {
                // 二次绑定
                if (selectedSns == null || selectedSns.isEmpty()) {
                    showError("请选择关联的云音箱/云喇叭");
                    return;
                } else {
                    // 只使用第一条sn
                    params.put("scanSns", selectedSns.get(0));
                }
            }
            // merchantNo comes from the user data singleton, and deviceNo is the serial read from
            // the bundle.
            params.put("merchantNo", NposUserData.getInstance().getEntity_id());
            params.put("deviceNo", this.deviceSn);
        } else {
            // Ordinary devices read the selection from associatedAdapter rather than selectedSns.
            // All picks are joined into one value by RegionUtils.joinSns.
            if ("0".equals(bindMode)) {
                // 直接绑定
                if (associatedAdapter != null && associatedAdapter.getSelectedSns() != null && !associatedAdapter.getSelectedSns().isEmpty()) {
                    // 拼接已选的多个sn
                    params.put("scanSns", RegionUtils.joinSns(associatedAdapter.getSelectedSns()));
                }
            } else {
                // 二次绑定
                if (associatedAdapter == null || associatedAdapter.getSelectedSns() == null || associatedAdapter.getSelectedSns().isEmpty()) {
                    showError("请选择关联收款码");
                    return;
                } else {
                    // 拼接已选的多个sn
                    params.put("scanSns", RegionUtils.joinSns(associatedAdapter.getSelectedSns()));
                }
            }
            params.put("merchantNo", NposUserData.getInstance().getEntity_id());
            params.put("deviceNo", this.deviceSn);
        }
        // Added after the type-specific keys, so both device families send this flag in add mode.
        if ("1".equals(bindMode)) {
            // 添加绑定时addBind传入1
            params.put("addBind", "1");
        }
        // The presenter reports the outcome back through showBindDevice.
        presenter.bindDevice(params);
    }


}
