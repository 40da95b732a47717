/*
 * Works on one list shared by the adapter and the result handling: rows read from it, edits
 * replace or add to it, then setList redraws. Before launching the form, an edit records in
 * editing which row is open, and onActivityResult uses that to choose between replacing and
 * adding.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.AddressAdapter;
import com.albeza.albeza_v2.bean.AddressInfo;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the receiving addresses the opener hands over ("addressList"); no request serves them.
 * A row picks its address and hands it back ("address"); 编辑 and 新增收货地址 open ManageAddressAct,
 * whose saved address replaces the row or joins the list. One address at most is the default.
 */
@Route(path = "/me/RecevingAddressAct")
public class RecevingAddressAct extends BaseMvpActivity {

    /**
     * Lets onActivityResult ignore results from any other request.
     */
    private static final int REQUEST_EDIT = 1;

    private List<AddressInfo.DataBean> addresses = new ArrayList<>();
    private AddressAdapter adapter;
    /** The row being edited, or -1 for a new address. */
    private int editing = -1;

    @Override
    protected int getContentView() {
        return R.layout.a9b_activity_receving_address;
    }

    @Override
    protected String setTitle() {
        return "收货地址";
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        ListView lvAddress = findViewById(R.id.a9b_lv_address);
        // indexOf finds the row by equals; if the item isn't in the list it yields -1, and the
        // saved address is then added as a new one.
        adapter = new AddressAdapter(mContext, (view, item) -> edit(addresses.indexOf(item)));
        lvAddress.setAdapter(adapter);
        lvAddress.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes addresses directly, so the rows must stay in the list's order.
            setResult(RESULT_OK, new Intent().putExtra("address", addresses.get(position)));
            finish();
        });
        if (bundle != null && bundle.getSerializable("addressList") != null) {
            // Replaces the empty default list; without the key the screen starts with no
            // addresses.
            addresses = (List<AddressInfo.DataBean>) bundle.getSerializable("addressList");
        }
        adapter.setList(addresses);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        findViewById(R.id.a9b_btn_add_address).setOnClickListener(v -> edit(-1));
    }

    private void edit(int position) {
        editing = position;
        Bundle args = new Bundle();
        if (position >= 0) {
            args.putSerializable("address", addresses.get(position));
        }
        goActivityForResult("/me/ManageAddressAct", args, REQUEST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled form, another request or missing data leaves the list as it was.
        if (requestCode != REQUEST_EDIT || resultCode != RESULT_OK || data == null) {
            return;
        }
        AddressInfo.DataBean saved = (AddressInfo.DataBean) data.getSerializableExtra("address");
        if (editing >= 0) {
            addresses.set(editing, saved);
        } else {
            addresses.add(saved);
        }
        // Example: the second of three addresses is the default, and a new one is saved as
        // default; it is added fourth and the second is cleared to "0". The comparison is by
        // reference, so the saved bean itself keeps its "1".
        if ("1".equals(saved.getBeDefault())) {
            for (AddressInfo.DataBean address : addresses) {
                if (address != saved) {
                    address.setBeDefault("0");
                }
            }
        }
        adapter.setList(addresses);
    }
}
