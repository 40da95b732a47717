/*
 * Lets the user rename a device and switch its voice flags, then sends all of them in one update
 * request. initView reads the "keyBody" list item from the bundle and fills in the name field and
 * the toggle buttons. Each button keeps its on/off state as View selection, which saveSettings
 * reads back as "1" or "0". Type "104" shows both success and fail toggles plus a link to voice
 * play settings; other types show only the fail toggle. A successful update returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.JsonHeader;
import com.albeza.albeza_v2.bean.QueryDeviceInfoListRsBean;
import com.albeza.albeza_v2.bean.UpdateDeviceNameRsBean;
import com.albeza.albeza_v2.device.query.UpdateDeviceNamePresenter;
import com.albeza.albeza_v2.device.query.UpdateDeviceNameView;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备设置
 */
@RequiresPresenter(value = UpdateDeviceNamePresenter.class)
@Route(path = "/mp/DevSettingActivity")
public class DevSettingActivity extends BaseMvpActivity implements UpdateDeviceNameView {
    @InjectPresenter
    private UpdateDeviceNamePresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_setname_content)
    LinearLayout llSetnameContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_all_sw_setting_container)
    LinearLayout llAllSwSettingContainer;
    @BindView(R.id.bt_sk)
    Button btSk;
    @BindView(R.id.rl_sk)
    RelativeLayout rlSk;
    @BindView(R.id.bt_ftd)
    Button btFtd;
    @BindView(R.id.rl_ftd)
    RelativeLayout rlFtd;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_to_voicepaly)
    TextView tvToVoicepaly;
    @BindView(R.id.btn_tosave)
    Button btnTosave;

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_setting;
    }

    @Override
    protected void initView() {
        if (bundle != null) {
            deviceBody = (QueryDeviceInfoListRsBean.BodyBean) bundle.getSerializable("keyBody");
        }
        // Called even without a bundle; showDeviceInfo then returns early and the views keep their
        // layout defaults.
        showDeviceInfo();
    }

    @Override
    protected void initData() {

    }

    private void showDeviceInfo() {
        if (deviceBody == null) {
            return;
        }
        String deviceTypeName = deviceBody.getDeviceTypeName();
        tvTitle.setText(deviceTypeName+"设置");
        String deviceType = deviceBody.getDeviceType();
        // An empty device name falls back to the merchant name, the same rule the details screen
        // uses for its title.
        etPhone.setText(TextUtils.isEmpty(deviceBody.getDeviceName())?NposUserData.getInstance().getMerchantName():deviceBody.getDeviceName());
        // The caret stays hidden until the field is tapped, so the prefilled name is shown without
        // an active cursor.
        etPhone.setCursorVisible(false);
        etPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setCursorVisible(true);
            }
        });
        // Flags are "0"/"1" strings; any other value, including null, leaves the toggle off.
        if ("104".equals(deviceType)) {
            llAllSwSettingContainer.setVisibility(View.VISIBLE);
            //0-关闭 1-开启
            btSk.setSelected("1".equals(deviceBody.getSuccessFlag()));
            btFtd.setSelected("1".equals(deviceBody.getFailFlag()));
        }else {
            // The container is still shown, but the success row is hidden and only the fail toggle
            // remains.
            llAllSwSettingContainer.setVisibility(View.VISIBLE);
            rlSk.setVisibility(View.GONE);//只有防逃单设置
            rlFtd.setVisibility(View.VISIBLE);
            //0-关闭 1-开启
            btFtd.setSelected("1".equals(deviceBody.getFailFlag()));
        }

        // Each known type gets its own message. Other types leave tvMessage and the voice-play
        // link as the layout sets them.
        if ("104".equals(deviceType)) {
            tvMessage.setText("码牌语音设置仅支持控制APP语音播报");
            tvToVoicepaly.setVisibility(View.VISIBLE);
        }else if ("106".equals(deviceType)) {//云音箱
            tvMessage.setText("云音箱防逃单语音设置仅支持控制硬件设备语音播报");
            tvToVoicepaly.setVisibility(View.GONE);
        }else if ("105".equals(deviceType)) {//云喇叭
            tvMessage.setText("云喇叭防逃单语音设置仅支持控制硬件设备语音播报");
            tvToVoicepaly.setVisibility(View.GONE);
        }
    }

    @Override
    protected String setTitle() {
        return "设备设置";
    }

    @Override
    protected void eventOnClick() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Set in initView from the bundle and read by showDeviceInfo and saveSettings; it must be
     * non-null before save is tapped.
     */
    QueryDeviceInfoListRsBean.BodyBean deviceBody;
    @OnClick({R.id.bt_ftd, R.id.bt_sk, R.id.btn_tosave, R.id.tv_to_voicepaly})
    public void onViewClicked(View view) {
        // Toggle buttons only flip their selected state here; nothing is sent until save.
        boolean selected = false;
        switch (view.getId()) {
            case R.id.bt_ftd:
                selected = btFtd.isSelected();
                btFtd.setSelected(!selected);
                break;
            case R.id.bt_sk:
                selected = btSk.isSelected();
                btSk.setSelected(!selected);
                break;
            case R.id.btn_tosave:
                saveSettings();
                break;
            case R.id.tv_to_voicepaly://语音播报设置
                goActivity("/mp/VoicePlaySettingActivity");
                break;
        }
    }
    /**
     * The name is trimmed before sending. For example, type "104" with success on and fail off
     * sends successFlag "1" and failFlag "0"; any other type sends only failFlag, even though
     * btSk's state still exists.
     */
    private void saveSettings(){
        final String toString = etPhone.getText().toString().trim();
        boolean failState = btFtd.isSelected();
        boolean successState = btSk.isSelected();
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("merchantNo", NposUserData.getInstance().getEntity_id());
        paramsMap.put("sn", deviceBody.getSn());
        paramsMap.put("deviceName", toString);
        if ("104".equals(deviceBody.getDeviceType())) {
            String successStr = successState?"1":"0";
            String failStr = failState?"1":"0";
            paramsMap.put("successFlag", successStr);
            paramsMap.put("failFlag", failStr);
        }else {
            paramsMap.put("failFlag", failState?"1":"0");
        }
        presenter.updateDeviceName(paramsMap);
    }

    /**
     * Null replies are ignored. A failure shows the header message and keeps the screen open. A
     * success shows the message, sets RESULT_OK with an empty Intent so the caller can react, and
     * finishes.
     */
    @Override
    public void showUpdateDeviceName(UpdateDeviceNameRsBean updateDeviceNameRsBean) {
        if (updateDeviceNameRsBean == null) {
            return;
        }
        JsonHeader.HeaderEntity headerEntity = updateDeviceNameRsBean.getHeader();
        if (!headerEntity.getSucceed()) {
            showError(headerEntity.getErrMsg());
            return;
        }
        showError(headerEntity.getErrMsg());
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }


}
