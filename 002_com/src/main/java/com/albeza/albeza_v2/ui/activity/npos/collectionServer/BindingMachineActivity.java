/*
 * Lists the terminals bound to one merchant and bpId. initView reads "bpid" and "rely_hardware"
 * from the inherited bundle and asks BoundTerminalPresenter for the data. The presenter calls back
 * showBoundTerminals, which fills the ListView with a new TerminalBindingAdapter. The request
 * carries the merchant number from NposUserData's stored user data.
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.item.TerminalBindingAdapter;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.BoundTerminalInfo;
import com.albeza.albeza_v2.presenter.collection.BoundTerminalPresenter;
import com.albeza.albeza_v2.presenter.collection.BoundTerminalView;
import com.albeza.albeza_v2_jhmf.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/resterpwd/BindingMachineActivity")
@RequiresPresenter(BoundTerminalPresenter.class)
public class BindingMachineActivity extends BaseMvpActivity implements BoundTerminalView {


    @BindView(R.id.tv_dev_title)
    TextView tv_dev_title;
    @BindView(R.id.lv_data_binddata)
    ListView lvDataBinddata;

    /**
     * Starts as an empty string, but initView overwrites it with whatever the bundle holds under
     * "bpid", which is null when that key is absent.
     */
    private String bpId = "";
    private String relyHardware;
    private TerminalBindingAdapter adapter;
    @InjectPresenter
    BoundTerminalPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bindingmachine;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        bpId = bundle.getString("bpid");
        relyHardware = bundle.getString("rely_hardware");
        loadBoundTerminals();
    }

    private void loadBoundTerminals() {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNo", NposUserData.getUserDataInSP().getMerchantNo());
        map.put("bpId", bpId);
        presenter.requestBoundTerminals(map);
    }

    @Override
    public void showBoundTerminals(BoundTerminalInfo info) {
        // When the header reports failure, nothing is shown and the list keeps any adapter it
        // already had. Each success builds a new adapter instead of using the adapter field.
        if (info.getHeader().getSucceed()) {
            BoundTerminalInfo.BodyBean body = info.getBody();
            List<BoundTerminalInfo.BodyBean.TerListBean> terListBeanList = body.getTerList();
            TerminalBindingAdapter bindingAdapter = new TerminalBindingAdapter(mContext);
            bindingAdapter.replaceAll(terListBeanList);
            lvDataBinddata.setAdapter(bindingAdapter);
        }
    }

    @Override
    protected void eventOnClick() {
    }

    @Override
    protected String setTitle() {
        return "已绑定机具";
    }


}
