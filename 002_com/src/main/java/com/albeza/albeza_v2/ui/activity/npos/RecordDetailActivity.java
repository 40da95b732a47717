/*
 * Shows one record's detail screen in one of two modes, chosen by the selectType extra: a trade
 * record loaded through TradeDetailPresenter, or a settlement record loaded through
 * SettleDetailPresenter. initView starts the request. The presenter answers through
 * showTradeDetail or showSettleDetail, which fill the header views and append an inflated block of
 * label/value rows to layout_content. The trade path keeps its result in recordDetail, which both
 * click handlers need before they navigate. The settle path keeps its device entries in t1SnsList
 * for the equipment-number dialog.
 */
package com.albeza.albeza_v2.ui.activity.npos;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.AccountDetailInfo;
import com.albeza.albeza_v2.bean.RecordDetailInfo;
import com.albeza.albeza_v2.presenter.record.TradeDetailPresenter;
import com.albeza.albeza_v2.presenter.record.TradeDetailView;
import com.albeza.albeza_v2.presenter.record.SettleDetailPresenter;
import com.albeza.albeza_v2.presenter.record.SettleDetailView;
import com.albeza.albeza_v2.model.device.FieldPair;
import com.albeza.albeza_v2.util.MerchantUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.ui.view.AutoHorizontalItemView;
import com.albeza.albeza_v2.ui.view.CommomTeamButtomDialog;
import com.albeza.albeza_v2_jhmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Both presenters are declared because one screen serves both modes, but initView asks only one of
 * them for data each time the screen opens.
 */
@Route(path = "/resterpwd/RecordDetailActivity")
@RequiresPresenter({TradeDetailPresenter.class, SettleDetailPresenter.class})
public class RecordDetailActivity extends BaseMvpActivity implements TradeDetailView,SettleDetailView {

    @InjectPresenter
    TradeDetailPresenter transPresenter;
    @InjectPresenter
    SettleDetailPresenter settlePresenter;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.btn_get_ticket)
    Button btn_getTicket;
    @BindView(R.id.record_detail_content)
    LinearLayout layout_content;
    @BindView(R.id.layout_flow_msg)
    RelativeLayout layout_flow_msg;
    // Set only by showTradeDetail. While it is null, which is always the case in settle mode, both
    // click handlers return without navigating.
    RecordDetailInfo.BodyEntity recordDetail;

    // Holds the choices for the device dialog. It is created in initData and cleared and refilled
    // on each tap of the equipment row.
    private List<FieldPair> deviceList;
    // Device entries from the most recent settle response that had any. It stays null when the
    // response list is null or empty, and the row's click handler then does nothing.
    private List<AccountDetailInfo.BodyEntity.T1SnsBean> t1SnsList;
    /**
     * 交易结算方式
     */
    @BindView(R.id.tv_settle_method)
    TextView tvSettleMethod;

    @Override
    protected int getContentView() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through RecordDetailActivity_ViewBinding, so those fields are
        // null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        //selectType为0进入交易详情，否则进入到账详情
        int type = bundle.getInt("selectType",-1);
        // A selectType of 0 opens trade mode. Any other value, including the default -1 when the
        // extra is missing, opens settle mode. A missing transId or settleId defaults to 0 and is
        // still sent to the presenter.
        if (type == 0){
            setTitle("交易详情");
            int transId  = bundle.getInt("transId",0);
            // The entity id from the user data saved in SharedPreferences goes with the record id,
            // so the presenter looks up the record for the current user's entity.
            String entityId = NposUserData.getUserDataInSP().getEntity_id();
            transPresenter.getTradeDetail(transId,entityId);
        }else {
            setTitle("到账详情");
            int settleId  = bundle.getInt("settleId",0);
            String entityId = NposUserData.getUserDataInSP().getEntity_id();
            settlePresenter.getSettleDetail(settleId,entityId);
        }
    }

    @Override
    protected void eventOnClick() {
        btn_getTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(recordDetail == null){
                    return;
                }
                Bundle bundle1 = new Bundle();
                // The whole trade record is passed, serialized, so the ticket screen needs no
                // second request.
                bundle1.putSerializable("key_RecordDetailInfo", recordDetail);
                goActivity("/resterpwd/TicketActivity", bundle1);
            }
        });
        layout_flow_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(recordDetail == null){
                    return;
                }
                Bundle bundle = new Bundle();
                // The "orderNo" key matches the key RecordFlowDetailActivity reads in its
                // initView.
                bundle.putString("orderNo", recordDetail.getOrder_no());
                goActivity("/resterpwd/RecordFlowDetailActivity", bundle);
            }
        });

    }

    @Override
    protected void initData() {
        // The equipment-row click handler uses this list, so initData must have run before the
        // user taps that row.
        deviceList = new ArrayList<>();
    }

    @Override
    protected String setTitle() {
        return "交易详情";
    }

    @Override
    public void showTradeDetail(RecordDetailInfo.BodyEntity body) {
        // A null body changes nothing: the header stays as it was and recordDetail keeps its
        // previous value.
        if(body == null){
            return;
        }
        recordDetail = body;
        setPayIcon(body.getPay_method());
        String money = MoneyUtils.formatMoney(body.getTrans_amount());
        tv_money.setText(money);
        // For example, a settlement_method of "1" shows "T1到账". Order type "3" hides this line,
        // and the same check below relabels the fee row.
        if ("3".equals(body.getOrder_type())) { //订单类型为3时不展示结算方式
            tvSettleMethod.setVisibility(View.GONE);
        } else {
            tvSettleMethod.setVisibility(View.VISIBLE);
            tvSettleMethod.setText("T"+body.getSettlement_method()+"到账");
        }

        // The view is inflated without a parent and then appended at the end. Each call adds
        // another block, and no earlier block is removed.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_trade_record_detail, null, false);
        AutoHorizontalItemView ahiv_merchant_name = view.findViewById(R.id.ahiv_merchant_name);
        AutoHorizontalItemView ahiv_trade_amount = view.findViewById(R.id.ahiv_trade_amount);
        AutoHorizontalItemView ahiv_sx_amount = view.findViewById(R.id.ahiv_sx_amount);
        AutoHorizontalItemView ahiv_trade_status = view.findViewById(R.id.ahiv_trade_status);
        AutoHorizontalItemView ahiv_order_num = view.findViewById(R.id.ahiv_order_num);
        AutoHorizontalItemView ahiv_equment_num = view.findViewById(R.id.ahiv_equment_num);
        AutoHorizontalItemView ahiv_trade_time = view.findViewById(R.id.ahiv_trade_time);
        AutoHorizontalItemView ahiv_settlement_type = view.findViewById(R.id.ahiv_settlement_type);
        AutoHorizontalItemView ahiv_settlement_status = view.findViewById(R.id.ahiv_settlement_status);

        ahiv_merchant_name.setRightText(body.getMerchant_name());
        ahiv_trade_amount.setRightText("¥"+MoneyUtils.formatMoney(body.getTrans_amount()));
        ahiv_sx_amount.setRightText("¥"+MoneyUtils.formatMoney(MoneyUtils.formatMoney(body.getMerchant_fee())));
        if ("3".equals(body.getOrder_type())) {
            ahiv_sx_amount.setLeftText("服务开通费");
        } else {
            ahiv_sx_amount.setLeftText("手续费");
        }
        ahiv_trade_status.setRightText(body.getTrans_status_n());
        ahiv_order_num.setRightText(body.getOrder_no());
        ahiv_equment_num.setRightText(body.getDevice_sn());
        // The trans time is formatted with an explicit pattern, so the row shows both the date and
        // a 24-hour time down to the second.
        ahiv_trade_time.setRightText(DateUtil.formatDate(body.getTrans_time(), "yyyy-MM-dd HH:mm:ss"));
        ahiv_settlement_type.setRightText("T"+body.getSettlement_method());
        ahiv_settlement_status.setRightText(body.getSettle_status_n());

        layout_content.addView(view);
    }

    // Chooses the header icon and the ticket button from the pay method. Only "1" makes the ticket
    // button visible. Only "8", "9" and "10" also replace the tv_pay text. Any other value,
    // including null, gets default_img with the button hidden.
    private void setPayIcon(String type) {
        if ("3".equals(type)) {
            iv_head.setImageResource(R.mipmap.wechat_pay_detail);
            btn_getTicket.setVisibility(View.GONE);
        } else if ("1".equals(type)) {
            iv_head.setImageResource(R.mipmap.swiping_card);
            btn_getTicket.setVisibility(View.VISIBLE);
        } else if ("4".equals(type)) {
            iv_head.setImageResource(R.mipmap.quick_img);
            btn_getTicket.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            iv_head.setImageResource(R.mipmap.alipay_detail);
            btn_getTicket.setVisibility(View.GONE);
        }else if ("5".equals(type)) {
            iv_head.setImageResource(R.mipmap.two_dimension);
            btn_getTicket.setVisibility(View.GONE);
        }else if ("8".equals(type)) {
            iv_head.setImageResource(R.mipmap.wechat_pay_detail);
            tv_pay.setText("微信收款");
            btn_getTicket.setVisibility(View.GONE);
        }else if ("9".equals(type)) {
            iv_head.setImageResource(R.mipmap.alipay_detail);
            tv_pay.setText("支付宝收款");
            btn_getTicket.setVisibility(View.GONE);
        }else if ("10".equals(type)) {
            iv_head.setImageResource(R.mipmap.icon_unipay_detail);
            tv_pay.setText("银联二维码收款");
            btn_getTicket.setVisibility(View.GONE);
        }else {
            iv_head.setImageResource(R.mipmap.default_img);
            btn_getTicket.setVisibility(View.GONE);
        }
    }

    // Picks the header icon from the settle type: "1" shows t0 and "2" shows tx_big_img. Any other
    // value, null included, shows t1. It also hides the ticket button and the flow row, because
    // settle mode has no recordDetail for them to use.
    private void setSettleIcon(String type){
        if (TextUtils.equals(type,"1")) {
            iv_head.setImageResource(R.mipmap.t0);
        } else if(TextUtils.equals(type,"2")) {
            iv_head.setImageResource(R.mipmap.tx_big_img);
        } else {
            iv_head.setImageResource(R.mipmap.t1);
        }
        btn_getTicket.setVisibility(View.GONE);
        layout_flow_msg.setVisibility(View.GONE);
    }

    @Override
    public void showSettleDetail(AccountDetailInfo.BodyEntity body) {
        if (body == null) {
            return;
        }
        // setSettleIcon, called on the next line, sets the ticket button back to GONE, so the
        // button ends up hidden in settle mode.
        btn_getTicket.setVisibility(View.VISIBLE);
        setSettleIcon(body.getSettle_type());
        String money = MoneyUtils.formatMoney(body.getOutAmount());
        tv_money.setText(money);
        // An empty or null settle type name leaves tv_pay blank. Otherwise "到账" is appended, so a
        // name of "T1" becomes "T1到账".
        tv_pay.setText(TextUtils.isEmpty(body.getSettleTypeName()) ? "" : body.getSettleTypeName() + "到账");

        View view = LayoutInflater.from(this).inflate(R.layout.layout_get_record_detail, null, false);
        AutoHorizontalItemView ahiv_settlement_card_num = view.findViewById(R.id.ahiv_settlement_card_num);
        AutoHorizontalItemView ahiv_settlement_bank = view.findViewById(R.id.ahiv_settlement_bank);
        AutoHorizontalItemView ahiv_receiv_amount = view.findViewById(R.id.ahiv_receiv_amount);
        AutoHorizontalItemView ahiv_sx_amount = view.findViewById(R.id.ahiv_sx_amount);
        AutoHorizontalItemView ahiv_order_num = view.findViewById(R.id.ahiv_order_num);
        final AutoHorizontalItemView ahiv_equment_num = view.findViewById(R.id.ahiv_equment_num);
        AutoHorizontalItemView ahiv_settlement_type = view.findViewById(R.id.ahiv_settlement_type);
        AutoHorizontalItemView ahiv_settlement_status = view.findViewById(R.id.ahiv_settlement_status);
        final RelativeLayout rl_getrecord_equment_num = view.findViewById(R.id.rl_getrecord_equment_num);
        ImageView iv_arrow_right = view.findViewById(R.id.iv_arrow_right);

        rl_getrecord_equment_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard covers both a settle response with no devices and a tap made before
                // any response has arrived.
                if(t1SnsList == null || t1SnsList.isEmpty()){
                    return;
                }

                // The list is cleared first so that repeated taps do not pile up duplicate
                // entries. Each device SN becomes a FieldPair whose second value is an empty
                // string.
                deviceList.clear();
                for (AccountDetailInfo.BodyEntity.T1SnsBean sn :t1SnsList) {
                    deviceList.add(new FieldPair(sn.getDevice_sn(),""));
                }
                showDeviceDialog(rl_getrecord_equment_num,deviceList);
            }
        });

        // The raw account number is passed through BankCardUtil.formatCardNo before it is shown.
        ahiv_settlement_card_num.setRightText(BankCardUtil.formatCardNo(body.getAccountNo()));
        ahiv_settlement_bank.setRightText(body.getCardBankName());
        ahiv_receiv_amount.setRightText("¥"+MoneyUtils.formatMoney(body.getOutAmount()));
        ahiv_sx_amount.setRightText("¥"+MoneyUtils.formatMoney(body.getFeeAmount()));
        ahiv_order_num.setRightText(body.getSettleOrderNo());
        List<AccountDetailInfo.BodyEntity.T1SnsBean> sns = body.getT1Sns();
        // With no device entries, the arrow is hidden, t1SnsList keeps its old value and the
        // equipment row keeps its layout text. Otherwise the first SN is shown, and the arrow
        // appears only when there are two or more entries to pick from.
        if(sns == null || sns.isEmpty()){
            iv_arrow_right.setVisibility(View.GONE);
        }else {
            t1SnsList = sns;
            ahiv_equment_num.setRightText(t1SnsList.get(0).getDevice_sn());
            if(sns.size()>1){
                iv_arrow_right.setVisibility(View.VISIBLE);
            }else{
                iv_arrow_right.setVisibility(View.GONE);
            }
        }
        ahiv_settlement_type.setRightText(body.getSettleTypeName());
        // The settle status code is turned into display text by MerchantUtil rather than shown
        // raw.
        ahiv_settlement_status.setRightText(MerchantUtil.getSettlementStatusText(body.getSettleStatus()));
        layout_content.addView(view);
    }


    // Opens a CommomTeamButtomDialog on mContext, using the equipment-number layout and the given
    // pairs as its selectable items.
    private void showDeviceDialog(RelativeLayout rl, List<FieldPair> list) {
        CommomTeamButtomDialog.with(mContext).setView(R.layout.commom_equmentnum_dialog_view)
                .setSelectDatas(list)
                .setDataSelectedListener(new CommomTeamButtomDialog.OnDataSelectedListener() {
                    @Override
                    public void onSelected(FieldPair fieldPair) {
                    }
                }).show();
    }


}
