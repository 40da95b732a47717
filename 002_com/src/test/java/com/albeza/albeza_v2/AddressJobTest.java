/*
 * Robolectric tests of the receiving-address list: each test routes to it with two addresses in a
 * Bundle, opens the edit form from it, and hands the form's result back by hand. They check that a
 * bad phone is refused with a toast, that a saved edit replaces its row, that tapping a row
 * returns that address, and that a new default address clears the default mark on the others.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.albeza.albeza_v2.bean.AddressInfo;
import com.albeza.albeza_v2.ui.activity.me.ManageAddressAct;
import com.albeza.albeza_v2.ui.activity.me.RecevingAddressAct;
import com.albeza.albeza_v2_jhmf.R;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receiving addresses the opener hands over, picked and edited (no request serves them). */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    /**
     * beDefault "1" marks the default address, "0" any other.
     */
    private static AddressInfo.DataBean address(String receiver, String phone, String text, String beDefault) {
        AddressInfo.DataBean a = new AddressInfo.DataBean();
        a.setReceiver(receiver);
        a.setReceiverPhone(phone);
        a.setAddress(text);
        a.setBeDefault(beDefault);
        return a;
    }

    private RecevingAddressAct open() {
        ARouter.openDebug();
        // Destroying the router and running the application's onCreate again gives each test the
        // same starting setup.
        ARouter.getInstance().destroy();
        RuntimeEnvironment.getApplication().onCreate();
        ArrayList<AddressInfo.DataBean> list = new ArrayList<>();
        // Row 0 starts as the default, row 1 not.
        list.add(address("张三", "13800000001", "上海市浦东新区1号", "1"));
        list.add(address("李四", "13800000002", "北京市海淀区2号", "0"));
        Bundle args = new Bundle();
        args.putSerializable("addressList", list);
        // The list goes under "addressList"; the intent this navigation starts is then taken and
        // its activity created.
        ARouter.getInstance().build("/me/RecevingAddressAct").with(args).navigation(RuntimeEnvironment.getApplication());
        return Screen.open(Screen.nextStarted());
    }

    /** Presses 编辑 on a row and returns the edit screen it opened, with the intent that opened it. */
    private ManageAddressAct edit(RecevingAddressAct list, int row, Intent[] opened) {
        ListView lv = list.findViewById(R.id.a9b_lv_address);
        lv.getChildAt(row).findViewById(R.id.tv_address_edit).performClick();
        // opened[0] keeps the form's intent so handBack can pair the result with it.
        opened[0] = Screen.nextStarted();
        return Screen.open(opened[0]);
    }

    private static void handBack(Activity from, RecevingAddressAct to, Intent opened) {
        assertTrue(from.isFinishing());
        // Passes the form's result intent to the list screen as the answer to the intent that
        // opened the form, then runs the work posted on the main looper so the list shows the
        // change.
        shadowOf(to).receiveResult(opened, Activity.RESULT_OK, shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editedAddressReplacesItsRowAndARowIsPicked() throws Exception {
        RecevingAddressAct list = open();
        assertTrue(Screen.texts(list).containsAll(java.util.Arrays.asList("张三", "李四", "北京市海淀区2号")));
        Intent[] opened = new Intent[1];
        ManageAddressAct form = edit(list, 1, opened);
        assertEquals("李四", ((android.widget.EditText) form.findViewById(R.id.a9b_et_receiver)).getText().toString());
        // A seven-digit phone is refused: the toast shows and the form stays open.
        Screen.type(form, R.id.a9b_et_receiver_phone, "1380000");
        Screen.press(form, "保存");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        Screen.type(form, R.id.a9b_et_receiver_phone, "13900000002");
        Screen.type(form, R.id.a9b_et_address, "北京市海淀区3号");
        Screen.press(form, "保存");
        handBack(form, list, opened[0]);
        assertTrue(Screen.texts(list).contains("北京市海淀区3号"));
        assertFalse(Screen.texts(list).contains("北京市海淀区2号"));

        ListView lv = list.findViewById(R.id.a9b_lv_address);
        // Tapping row 1 sets the list screen's result; its "address" extra holds the new phone, so
        // the edited entry replaced the old one in the list.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        AddressInfo.DataBean picked = (AddressInfo.DataBean) shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals("13900000002", picked.getReceiverPhone());
    }

    @Test
    public void aNewDefaultAddressTakesTheDefaultFromTheOthers() throws Exception {
        RecevingAddressAct list = open();
        Screen.press(list, "新增收货地址");
        Intent opened = Screen.nextStarted();
        ManageAddressAct form = Screen.open(opened);
        Screen.type(form, R.id.a9b_et_receiver, "王五");
        Screen.type(form, R.id.a9b_et_receiver_phone, "13900000003");
        Screen.type(form, R.id.a9b_et_address, "广州市天河区3号");
        Screen.press(form, "设为默认地址");
        Screen.press(form, "保存");
        handBack(form, list, opened);

        ListView lv = list.findViewById(R.id.a9b_lv_address);
        assertEquals(3, lv.getAdapter().getCount());
        // Only row 2, the new address, shows the default mark; row 0 has lost it.
        for (int i = 0; i < 3; i++) {
            boolean shown = lv.getChildAt(i).findViewById(R.id.tv_default).getVisibility() == View.VISIBLE;
            assertEquals("row " + i, i == 2, shown);
        }
    }
}
