/*
 * Fills the form from the address in the opening bundle, if there is one, and on save checks the
 * input, writes it back into that same object and returns it as the activity result. Only four
 * setters run, so fields the form doesn't show stay as they came.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.bean.AddressInfo;
import com.albeza.albeza_v2_jhmf.R;

/**
 * 编辑收货地址: edits the address handed over ("address"), or a new one, and hands it back
 * ("address") once the receiver, an eleven-digit phone and the address are filled in.
 */
@Route(path = "/me/ManageAddressAct")
public class ManageAddressAct extends BaseMvpActivity {

    private EditText etReceiver;
    private EditText etPhone;
    private EditText etAddress;
    private CheckBox cbDefault;
    /**
     * Starts as a blank address so that a new entry has an object to fill; initView swaps in the
     * handed-over one when the bundle carries it.
     */
    private AddressInfo.DataBean address = new AddressInfo.DataBean();

    @Override
    protected int getContentView() {
        return R.layout.a9b_activity_manage_address;
    }

    @Override
    protected String setTitle() {
        return "编辑收货地址";
    }

    @Override
    protected void initView() {
        etReceiver = findViewById(R.id.a9b_et_receiver);
        etPhone = findViewById(R.id.a9b_et_receiver_phone);
        etAddress = findViewById(R.id.a9b_et_address);
        cbDefault = findViewById(R.id.a9b_cb_default);
        // The key has to be present and non-null; otherwise the blank bean stays and the form
        // starts empty.
        if (bundle != null && bundle.getSerializable("address") != null) {
            address = (AddressInfo.DataBean) bundle.getSerializable("address");
            etReceiver.setText(address.getReceiver());
            etPhone.setText(address.getReceiverPhone());
            etAddress.setText(address.getAddress());
            // The bean holds the default flag as a string: only "1" ticks the box, and any other
            // value or null leaves it clear.
            cbDefault.setChecked("1".equals(address.getBeDefault()));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.a9b_btn_save_address).setOnClickListener(v -> save());
    }

    private void save() {
        String receiver = etReceiver.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String text = etAddress.getText().toString().trim();
        // Checks run in form order and stop at the first failure, so only one error shows at a
        // time.
        if (TextUtils.isEmpty(receiver)) {
            showError("请输入收货人");
            return;
        }
        // matches needs the whole trimmed text to be exactly eleven digits: "13800138000" passes,
        // while ten digits or a "+86" prefix fail.
        if (!phone.matches("\\d{11}")) {
            showError("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(text)) {
            showError("请输入详细地址");
            return;
        }
        address.setReceiver(receiver);
        address.setReceiverPhone(phone);
        address.setAddress(text);
        address.setBeDefault(cbDefault.isChecked() ? "1" : "0");
        // The caller reads the edited bean from the result extra under the same "address" key it
        // used to hand it over.
        setResult(RESULT_OK, new Intent().putExtra("address", address));
        finish();
    }
}
