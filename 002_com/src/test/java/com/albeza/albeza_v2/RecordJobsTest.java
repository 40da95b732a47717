package com.albeza.albeza_v2;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.ui.activity.npos.RecordDetailActivity;
import com.albeza.albeza_v2.ui.activity.npos.RecordFlowDetailActivity;
import com.albeza.albeza_v2.ui.activity.npos.TicketActivity;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.standin.BackendStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** J34–J36: a transaction's detail, its e-receipt and its data-service fee. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    private static final String OK = "{\"errMsg\":\"ok\",\"error\":\"00\",\"succeed\":true}";

    private BackendStandIn backend;

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Signs the merchant in and opens a transaction's detail as the transaction list does. */
    private RecordDetailActivity openTradeDetail() {
        NposUserData user = NposUserData.getInstance();
        user.setToken("tk-1");
        user.setEntity_id("M100");
        user.setMerchantNo("M100");
        user.saveUserInfo();
        Bundle b = new Bundle();
        b.putInt("selectType", 0);
        b.putInt("transId", 77);
        ARouter.getInstance().build("/resterpwd/RecordDetailActivity").with(b).navigation(RuntimeEnvironment.getApplication());
        return Screen.open(Screen.nextStarted());
    }

    @Test
    public void cardTradeDetailOpensItsReceiptAndFlowFee() throws Exception {
        backend = Screen.serve(Screen.data(
                "reqQueryTransDetail", "{\"header\":" + OK + ",\"body\":{\"id\":77,\"order_no\":\"OD9\","
                        + "\"merchant_name\":\"小王便利店\",\"trans_amount\":88.5,\"pay_method\":\"1\","
                        + "\"settlement_method\":\"1\",\"device_sn\":\"SN01\",\"account_no\":\"6222****1234\"}}",
                "reqQueryVasStatusDetail", "{\"header\":" + OK + ",\"body\":{\"vasFee\":\"39\",\"cycleDays\":\"30\"}}"));
        RecordDetailActivity detail = openTradeDetail();
        Screen.waitFor(() -> Screen.texts(detail).contains("OD9"));
        List<String> shown = Screen.texts(detail);
        assertTrue(shown.toString(), shown.contains("小王便利店") && shown.contains("88.50") && shown.contains("T1到账"));

        Screen.press(detail, "查看签购单");
        TicketActivity ticket = Screen.open(Screen.nextStarted());
        assertTrue(Screen.texts(ticket).toString(), Screen.texts(ticket).contains("6222****1234"));

        detail.findViewById(R.id.layout_flow_msg).performClick(); // the "流量服务费" row
        RecordFlowDetailActivity flow = Screen.open(Screen.nextStarted());
        Screen.waitFor(() -> Screen.texts(flow).contains("39元"));
        assertTrue(Screen.texts(flow).toString(), Screen.texts(flow).contains("30天"));
    }
}
