/*
 * Filter screen for the team order list: a radio group of order statuses and an order number
 * field, both filled from the opening extras. Confirming maps the checked button back to its
 * status value through two parallel arrays and returns both fields with RESULT_OK. Reset only
 * clears the form and returns nothing.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The team orders' filter: an order status and an order number. 确定 hands them back to the
 * order list ("orderStatus", "orderNo"); 重置 clears them.
 */
@Route(path = "/me/TeamPurchaseScreenAct")
public class TeamPurchaseScreenAct extends BaseMvpActivity {

    /**
     * Parallel to STATUS_VALUES: index i of one pairs with index i of the other, so both arrays
     * need the same length and order.
     */
    private static final int[] STATUS_BUTTONS = {R.id.rb_all, R.id.rb_wait_pay, R.id.rb_wait_send, R.id.rb_wait_receive, R.id.rb_done};
    /** The order status each button stands for, as the order list sends it ("" for all). */
    private static final String[] STATUS_VALUES = {"", "0", "1", "2", "3"};

    private RadioGroup rgStatus;
    private EditText etOrderNo;

    @Override
    protected int getContentView() {
        return R.layout.activity_team_purchase_screen;
    }

    @Override
    protected String setTitle() {
        return "筛选";
    }

    @Override
    protected void initView() {
        rgStatus = findViewById(R.id.rg_status);
        etOrderNo = findViewById(R.id.et_order_no);
    }

    @Override
    protected void initData() {
        String status = bundle == null ? null : bundle.getString("orderStatus");
        // All is checked first, so a null or unlisted status such as "4" leaves it selected.
        rgStatus.check(R.id.rb_all);
        for (int i = 0; i < STATUS_VALUES.length; i++) {
            if (STATUS_VALUES[i].equals(status)) {
                rgStatus.check(STATUS_BUTTONS[i]);
            }
        }
        etOrderNo.setText(bundle == null ? null : bundle.getString("orderNo"));
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.btn_reset).setOnClickListener(v -> {
            rgStatus.check(R.id.rb_all);
            etOrderNo.setText("");
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String status = "";
            for (int i = 0; i < STATUS_BUTTONS.length; i++) {
                // Compares ids with the checked button. If none matches, status stays "", which
                // the list treats as all.
                if (STATUS_BUTTONS[i] == rgStatus.getCheckedRadioButtonId()) {
                    status = STATUS_VALUES[i];
                }
            }
            Intent result = new Intent();
            result.putExtra("orderStatus", status);
            // The order number is trimmed, and an empty one means no number filter on the list.
            result.putExtra("orderNo", etOrderNo.getText().toString().trim());
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
