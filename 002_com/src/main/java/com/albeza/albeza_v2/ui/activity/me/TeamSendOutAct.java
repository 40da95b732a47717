package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.GetTranslateParamInfo;
import com.albeza.albeza_v2.bean.TeamPurchaseOrdeInfo;
import com.albeza.albeza_v2.e.order.CheckDeliverPresenter;
import com.albeza.albeza_v2.e.order.DeliverGoodsPresenter;
import com.albeza.albeza_v2.e.order.TranslateParamPresenter;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Ships the terminals of one team order ("id", "goodsName", "num"): the serial numbers typed are
 * checked here (no more than the order holds, none twice, no more than one delivery takes, so a
 * large order ships in several deliveries), then by the backend (校验机具), and only a checked list
 * ships with its courier and tracking number.
 */
@Route(path = "/me/TeamSendOutAct")
public class TeamSendOutAct extends BaseMvpActivity {

    private EditText etSn;
    private EditText etExpressCompany;
    private EditText etExpressNo;
    private TextView tvCheckResult;
    private String orderId;
    private String num;
    /** The most serial numbers one delivery takes; 0 while the shipping settings are unknown. */
    private int maxNum;
    /** The serial numbers the backend has passed, joined; null until a check passes. */
    private String checkedSns;

    /** The extras this screen is opened with for an order: its id, goods name and number. */
    static Bundle extras(TeamPurchaseOrdeInfo.DataBean order) {
        Bundle extras = new Bundle();
        extras.putString("id", order.getId());
        extras.putString("goodsName", order.getGoodsName());
        extras.putString("num", order.getNum());
        return extras;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_team_send_out;
    }

    @Override
    protected String setTitle() {
        return "发货";
    }

    @Override
    protected void initView() {
        etSn = findViewById(R.id.et_sn);
        etExpressCompany = findViewById(R.id.et_express_company);
        etExpressNo = findViewById(R.id.et_express_no);
        tvCheckResult = findViewById(R.id.tv_check_result);
        orderId = bundle == null ? null : bundle.getString("id");
        num = bundle == null ? null : bundle.getString("num");
        ((TextView) findViewById(R.id.tv_goods)).setText((bundle == null ? "" : bundle.getString("goodsName")) + "  x" + num);
    }

    @Override
    protected void initData() {
        new TranslateParamPresenter(this).complete(new Callbacks.ResultCallback<GetTranslateParamInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, GetTranslateParamInfo.DataBean data) {
                maxNum = data.getMaxNum();
                ((TextView) findViewById(R.id.tv_tips)).setText("单次最多发货" + maxNum + "台");
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    /** The serial numbers typed, one a line or split by commas or spaces, in order. */
    private List<String> typedSns() {
        List<String> sns = new ArrayList<>();
        for (String sn : etSn.getText().toString().split("[\\s,，]+")) {
            if (!sn.isEmpty()) {
                sns.add(sn);
            }
        }
        return sns;
    }

    /** Why these serial numbers can't ship with this order, or null when they can. */
    private String checkSns(List<String> sns) {
        if (sns.isEmpty()) {
            return "请输入机具SN";
        }
        Set<String> seen = new LinkedHashSet<>();
        for (String sn : sns) {
            if (!seen.add(sn)) {
                return "机具SN重复：" + sn;
            }
        }
        if (sns.size() > Integer.parseInt(num)) {
            return "发货数量不能超过" + num + "台，已输入" + sns.size() + "台";
        }
        if (maxNum > 0 && sns.size() > maxNum) {
            return "单次最多发货" + maxNum + "台";
        }
        return null;
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.btn_check).setOnClickListener(v -> checkDeliver());
        findViewById(R.id.btn_submit).setOnClickListener(v -> deliver());
    }

    private void checkDeliver() {
        final List<String> sns = typedSns();
        String error = checkSns(sns);
        if (error != null) {
            checkedSns = null;
            tvCheckResult.setText(error);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("snList", TextUtils.join(",", sns));
        new CheckDeliverPresenter(this).load(params, new Callbacks.ListResultCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, String data, int promptType) {
                checkedSns = TextUtils.join(",", sns);
                tvCheckResult.setText(TextUtils.isEmpty(data) ? "校验通过" : data);
            }

            @Override
            public void onFailure(String tag, int code, String errorMsg) {
                checkedSns = null;
                tvCheckResult.setText(errorMsg);
            }
        });
    }

    private void deliver() {
        String sns = TextUtils.join(",", typedSns());
        if (checkedSns == null || !checkedSns.equals(sns)) {
            showError("请先校验机具");
            return;
        }
        if (TextUtils.isEmpty(etExpressNo.getText().toString().trim())) {
            showError("请输入快递单号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("snList", sns);
        params.put("expressCompany", etExpressCompany.getText().toString().trim());
        params.put("expressNo", etExpressNo.getText().toString().trim());
        new DeliverGoodsPresenter(this).load(params, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                showError("发货成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                showError(errorMsg);
            }
        });
    }
}
