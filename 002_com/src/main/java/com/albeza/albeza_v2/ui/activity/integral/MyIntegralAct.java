/*
 * Runs a points-transfer screen. initData starts three independent requests: the balance, the
 * suggested recipients and the transfer records. A recipient is set in toUserNo and the label
 * through chooseUser, from either a tapped suggestion or a mobile-number search. The last one
 * chosen wins. transfer validates the typed amount against toUserNo and the loaded balance through
 * checkAmount. After a successful transfer it reloads the balance and the records, so the next
 * check uses the new balance.
 */
package com.albeza.albeza_v2.ui.activity.integral;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albeza.albeza_v2.adapter.IntegralTransferRecordAdapter;
import com.albeza.albeza_v2.adapter.RecipientAdapter2;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetMyIntegralRsBean;
import com.albeza.albeza_v2.bean.GetTransferToUserInfoRsean;
import com.albeza.albeza_v2.bean.ListTransferIntegralRsBean;
import com.albeza.albeza_v2.bean.ListTransferToUserInfoRsBean;
import com.albeza.albeza_v2.integral.IntegralTransferPresenter;
import com.albeza.albeza_v2.integral.IntegralTransferUserListPresenter;
import com.albeza.albeza_v2.integral.MyIntegralPresenter;
import com.albeza.albeza_v2.integral.TransferUserInfoPresenter;
import com.albeza.albeza_v2.presenter.transfer.InTransferIntegralPresenter;
import com.albeza.albeza_v2.presenter.transfer.OutTransferIntegralPresenter;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.albeza_v2.ui.activity.PushOpenedActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My points, as the points-expiry push opens it: the balance and what expires, the way to the
 * points history, a transfer to another member (found by mobile number or picked from the
 * members offered) and the transfers in and out.
 */
public class MyIntegralAct extends PushOpenedActivity {

    /**
     * Rows requested for the recipient suggestions and the transfer records.
     */
    private static final int PAGE_SIZE = 20;

    private TextView tvUser;
    private EditText etAmount;
    private RadioGroup rgRecord;
    private RecipientAdapter2 recipientAdapter;
    private IntegralTransferRecordAdapter recordAdapter;
    /** The points that can be transferred; null until the balance has loaded. */
    private BigDecimal balance;
    /**
     * The chosen recipient's number; empty until chooseUser runs, which checkAmount rejects.
     */
    private String toUserNo;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected String setTitle() {
        return "我的积分";
    }

    @Override
    protected void initView() {
        tvUser = findViewById(R.id.tv_user);
        etAmount = findViewById(R.id.et_amount);
        rgRecord = findViewById(R.id.rg_record);
        recipientAdapter = new RecipientAdapter2(this);
        ListView lvRecipient = findViewById(R.id.lv_recipient);
        lvRecipient.setAdapter(recipientAdapter);
        // Tapping a suggestion selects it, replacing any recipient found by search.
        lvRecipient.setOnItemClickListener((parent, view, position, id) -> {
            ListTransferToUserInfoRsBean.DataBean user = recipientAdapter.getItem(position);
            chooseUser(user.getUserNo(), user.getUserName(), user.getMobilePhone());
        });
        recordAdapter = new IntegralTransferRecordAdapter(this);
        ((ListView) findViewById(R.id.lv_record)).setAdapter(recordAdapter);
    }

    @Override
    protected void initData() {
        // The balance, the recipients and the records load in parallel; none waits for another.
        loadIntegral();
        new IntegralTransferUserListPresenter(this).load(1, PAGE_SIZE, new HashMap<>(),
                new Callbacks.ListResultCallback<List<ListTransferToUserInfoRsBean.DataBean>>() {
                    @Override
                    public void onSuccess(String tag, int code, List<ListTransferToUserInfoRsBean.DataBean> users, int total) {
                        hideLoading();
                        recipientAdapter.replaceAll(users);
                    }

                    @Override
                    public void onFailure(String tag, int code, String errorMsg) {
                        // Recipient loading fails silently, leaving the suggestion list as it was.
                        hideLoading();
                    }
                });
        loadRecords();
    }

    private void loadIntegral() {
        new MyIntegralPresenter(this).load(new HashMap<>(), new Callbacks.ListResultCallback<GetMyIntegralRsBean.DataBean>() {
            @Override
            public void onSuccess(String tag, int code, GetMyIntegralRsBean.DataBean data, int total) {
                hideLoading();
                // An empty value counts as zero for checking, while the label shows the raw
                // string. For example, "" sets balance to 0 and displays an empty amount.
                balance = new BigDecimal(TextUtils.isEmpty(data.getIntegral()) ? "0" : data.getIntegral());
                ((TextView) findViewById(R.id.tv_integral)).setText("可用积分：" + data.getIntegral());
                ((TextView) findViewById(R.id.tv_expire)).setText(TextUtils.isEmpty(data.getExpireIntegral()) ? ""
                        : data.getExpireIntegral() + "积分将于" + data.getExpireTime() + "过期");
            }

            @Override
            public void onFailure(String tag, int code, String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        });
    }

    /** The transfers in or out, as the record tabs choose. */
    private void loadRecords() {
        Callbacks.ListResultCallback<List<ListTransferIntegralRsBean.DataBean>> callback =
                new Callbacks.ListResultCallback<List<ListTransferIntegralRsBean.DataBean>>() {
                    @Override
                    public void onSuccess(String tag, int code, List<ListTransferIntegralRsBean.DataBean> records, int total) {
                        // Each load replaces the rows; only the first page is ever requested.
                        recordAdapter.replaceAll(records);
                    }

                    @Override
                    public void onFailure(String tag, int code, String errorMsg) {
                        // Clearing on failure keeps the other tab's rows from showing under the
                        // tab just chosen.
                        recordAdapter.clear();
                        showError(errorMsg);
                    }
                };
        // Only the out tab selects outgoing transfers. Any other state, including no tab checked,
        // loads incoming ones.
        if (rgRecord.getCheckedRadioButtonId() == R.id.rb_out) {
            new OutTransferIntegralPresenter(this).load(PAGE_SIZE, 1, new HashMap<>(), callback);
        } else {
            new InTransferIntegralPresenter(this).load(PAGE_SIZE, 1, new HashMap<>(), callback);
        }
    }

    private void chooseUser(String userNo, String userName, String mobilePhone) {
        // Shared by the list tap and the search, so both set the recipient and its label the same
        // way.
        toUserNo = userNo;
        tvUser.setText("接收人：" + userName + "  " + mobilePhone);
    }

    /** Why this many points can't be transferred, or null when they can. */
    private String checkAmount(String amount) {
        // Checks run in order and the first failure is returned. For example, with a recipient
        // set, a balance of 100 and the amount "150", the checks pass down to the balance test and
        // return the shortage message. "0" stops at the sign test.
        if (TextUtils.isEmpty(toUserNo)) {
            return "请选择接收人";
        }
        if (TextUtils.isEmpty(amount)) {
            return "请输入转让积分";
        }
        BigDecimal points = new BigDecimal(amount);
        if (points.signum() <= 0) {
            return "转让积分须大于0";
        }
        // A balance that hasn't loaded rejects every amount, so nothing can be sent before
        // loadIntegral succeeds.
        if (balance == null || points.compareTo(balance) > 0) {
            return "可转让积分不足";
        }
        return null;
    }

    @Override
    protected void eventOnClick() {
        // Opens the full points history screen.
        findViewById(R.id.tv_detail).setOnClickListener(v -> startActivity(new Intent(this, IntegralDetailListAct.class)));
        // Switching tabs reloads the records for the newly checked tab.
        rgRecord.setOnCheckedChangeListener((group, checkedId) -> loadRecords());
        findViewById(R.id.btn_search).setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            // The trimmed text is sent as the mobile-number parameter, even when it is empty.
            params.put("mobilePhone", ((EditText) findViewById(R.id.et_user_key)).getText().toString().trim());
            new TransferUserInfoPresenter(this).load(params, new Callbacks.ListResultCallback<GetTransferToUserInfoRsean.DataBean>() {
                @Override
                public void onSuccess(String tag, int code, GetTransferToUserInfoRsean.DataBean user, int total) {
                    hideLoading();
                    // A successful search selects the member found straight away.
                    chooseUser(user.getUserNo(), user.getUserName(), user.getMobilePhone());
                }

                @Override
                public void onFailure(String tag, int code, String errorMsg) {
                    hideLoading();
                    showError(errorMsg);
                }
            });
        });
        findViewById(R.id.btn_transfer).setOnClickListener(v -> transfer());
    }

    private void transfer() {
        // The same trimmed string is both validated and sent, so what checkAmount approved is
        // exactly what is transferred.
        String amount = etAmount.getText().toString().trim();
        String error = checkAmount(amount);
        if (error != null) {
            showError(error);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("toUserNo", toUserNo);
        params.put("integralNum", amount);
        new IntegralTransferPresenter(this).load(params, new Callbacks.ListResultCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, String result, int total) {
                hideLoading();
                // The success notice goes through the same message method as errors.
                showError("转让成功");
                etAmount.setText("");
                // Reloading the balance keeps checkAmount from approving a second transfer against
                // the old amount.
                loadIntegral();
                loadRecords();
            }

            @Override
            public void onFailure(String tag, int code, String errorMsg) {
                hideLoading();
                showError(errorMsg);
            }
        });
    }
}
