/*
 * Lets the user withdraw money from an account balance of the type named in the launch bundle,
 * checking the amount and the fee before handing off to a confirmation screen. initData reads the
 * balance type. If a bank-info list is already cached in SharedPrefs, it goes straight to loading
 * balance types; otherwise it asks bankCardPresenter to load, and onBankInfoLoaded caches the
 * result and then loads balance types. showBalanceType stores the balance bean and the available
 * amount that both the text watcher and the withdraw button read. showBankCards adds logos from
 * the cached bank info to the cards and preselects the first one. Pressing the withdraw button
 * validates the input, runs computeFee and forwards the amount, card and fee details to the
 * confirmation route.
 */
package com.albeza.albeza_v2.ui.activity.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.albeza_v2.bean.BalanceTypeRsBean;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.presenter.bankcard.BankCardPresenter;
import com.albeza.albeza_v2.presenter.bankcard.BankInfoView;
import com.albeza.albeza_v2.presenter.bankcard.BalanceTypePresenter;
import com.albeza.albeza_v2.presenter.bankcard.BalanceTypeView;
import com.albeza.albeza_v2.presenter.balance.TixianPresenter;
import com.albeza.albeza_v2.presenter.balance.BankCardListView;
import com.albeza.albeza_v2.util.BankCardPopup;
import com.albeza.albeza_v2.util.CommonUtils;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter({BalanceTypePresenter.class, BankCardPresenter.class, TixianPresenter.class})
@Route(path = "/me/AccountProfitTixianActivity")
public class AccountProfitTixianActivity extends BaseMvpActivity implements BankInfoView, BalanceTypeView, BankCardListView, BankCardPopup.BankCardPopupListener {

    //======================
    //  视图
    //======================
    @BindView(R.id.iv_back)
    TextView ivBack;
    // Serves both as the tap target that opens the card popup and as the popup's anchor view.
    @BindView(R.id.rl_tixian_back)
    RelativeLayout rlTixianBack;
    // Tapping copies the loaded available balance into the amount field, which in turn fires the
    // text watcher.
    @BindView(R.id.tv_tixian_all)
    TextView tvTixianAll;
    @BindView(R.id.et_money)
    EditText etMoney;
    // Acts as an over-limit warning: the text watcher makes it visible only while the typed amount
    // exceeds availableBalance.
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_tx)
    Button btnTx;
    // Clear button for the amount field; the watcher keeps it visible only while the trimmed input
    // is non-empty.
    @BindView(R.id.iv_close_money)
    ImageView ivCloseMoney;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_rightTitle)
    TextView tvRightTitle;
    @BindView(R.id.tv_rightCenterTitle)
    TextView tvRightCenterTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.iv_bank_name)
    TextView ivBankName;
    @BindView(R.id.tv_bank_user_name)
    TextView tvBankUserName;
    @BindView(R.id.tv_ke_tixian)
    TextView tvKeTixian;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_profit_money)
    ImageView ivProfitMoney;
    @BindView(R.id.tv_accountBalance_value)
    TextView tvAccountBalanceValue;
    @BindView(R.id.tv_preAdjustedAmount_value)
    TextView tvPreAdjustedAmountValue;
    // Shown only when the loaded adjustOutAmount parses to a positive value; hidden otherwise.
    @BindView(R.id.rl_preAdjustedAmount_container)
    RelativeLayout rlPreAdjustedAmountContainer;
    @BindView(R.id.rl_accountBalance_container)
    RelativeLayout rlAccountBalanceContainer;

    //======================
    //  变量
    //======================
    private List<BankInfo.DataBean> bankInfoList = new ArrayList<>();
    // Cards offered in the selection popup; showBankCards appends each non-empty batch, and while
    // this list is empty, tapping the card row does nothing.
    private List<BankCardInfo.DataBean> bankCardList = new ArrayList<>();
    // Balance type from the launch bundle; it is given to tixianPresenter and forwarded to the
    // confirmation screen.
    private String balanceType = "";
    // Card the withdrawal settles to. It stays null until showBankCards preselects a card or the
    // popup reports a choice, and the withdraw button refuses to continue while it is null.
    private BankCardInfo.DataBean selectedCard = null;
    // Upper limit for a withdrawal. It stays "0.00" until showBalanceType overwrites it, so any
    // positive amount entered before the balance loads fails the limit check.
    private String availableBalance = "0.00";
    private String title = "";
    // Balance data from the last showBalanceType call; its profit parameters drive computeFee, so
    // withdrawing is blocked with a fee error while this is null.
    private BalanceTypeRsBean.DataBean balanceTypeBean = null;

    // Written by computeFee on every withdraw attempt and passed on in the bundle; an empty
    // actualFee marks an unrecognised fee type.
    private String actualFee = "0.00";
    private String feeMsg = "";

    //======================
    //  依赖
    //======================
    private BankCardPopup bankCardPopup;


    //======================
    //  注解
    //======================
    @InjectPresenter
    BankCardPresenter bankCardPresenter;
    @InjectPresenter
    BalanceTypePresenter balanceTypePresenter;
    @InjectPresenter
    TixianPresenter tixianPresenter;


    //======================
    //  常用
    //======================
    @Override
    protected int getContentView() {
        return R.layout.activity_account_profit_tixian;
    }

    @Override
    protected String setTitle() {
        return "分润账户提现";
    }

    @Override
    protected void initView() {
        //设置标题
        title = bundle.getString("title");
        // A non-empty title from the bundle is shown at once; showBalanceType may later replace it
        // with the balance type name.
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // The hint gets a fixed 16dp size (the true flag means dip units), so it does not follow
        // the EditText's own text size.
        SpannableString spannableString = new SpannableString("请输入提现金额");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spanStr = new SpannedString(spannableString);
        etMoney.setHint(spanStr);

    }

    @Override
    protected void eventOnClick() {
        // Re-evaluates the clear button and the over-limit warning after every edit, including
        // programmatic setText calls from the "all" and clear buttons.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ivCloseMoney.setVisibility(View.INVISIBLE);
                } else {
                    ivCloseMoney.setVisibility(View.VISIBLE);
                }

                // Example: typing "150" with availableBalance "100.00" gives a diff of 50, which
                // is above 0, so the warning shows; typing "100" gives 0 and keeps it hidden.
                if(TextUtils.isEmpty(money) || TextUtils.isEmpty(availableBalance)) {
                    tvBalance.setVisibility(View.INVISIBLE);
                }else {
                    double diff = MoneyUtils.parseAmount(money.trim()) - MoneyUtils.parseAmount(availableBalance);
                    if(diff > 0) {
                        tvBalance.setVisibility(View.VISIBLE);
                    }else {
                        tvBalance.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        balanceType = bundle.getString("balanceType");
        // The presenter needs the balance type before it makes any request for this account.
        tixianPresenter.setBalanceType(balanceType);

        bankInfoList = SharedPrefs.getList("bankInfoList");
        // Refreshes the bank-info cache only when nothing is cached; either way balance types are
        // requested afterwards.
        if(CommonUtils.isListEmpty(bankInfoList)) {
            bankCardPresenter.loadBankCards();
        }else {
            balanceTypePresenter.loadBalanceTypes();
        }
    }


    @OnClick({R.id.rl_tixian_back, R.id.tv_tixian_all, R.id.iv_close_money,
            R.id.btn_tx, R.id.tv_preAdjustedAmount_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tx:
                {
                    // The checks run in a fixed order, and each failure shows a toast and returns:
                    // non-empty, positive, not above availableBalance, card chosen, fee parameters
                    // loaded, fee type known, and amount larger than the fee. The confirmation
                    // screen opens only when all of them pass.
                    String money = etMoney.getText().toString().trim();
                    if(TextUtils.isEmpty(money)) {
                        ToastUtils.show("输入提现金额不能为空!");
                        return;
                    }
                    if(!(Double.parseDouble(MoneyUtils.formatMoney(money)) > 0.0)) {
                        ToastUtils.show("请输入有效提现金额！");
                        return;
                    }

                    // Both sides pass through formatMoney before the comparison, so an input of
                    // "100" against an available "100.00" compares as equal and is allowed.
                    if(!(Double.parseDouble(MoneyUtils.formatMoney(money)) <= Double.parseDouble(MoneyUtils.formatMoney(availableBalance)))) {
                        ToastUtils.show("输入提现金额不能大于可提现金额！");
                        return;
                    }

                    if(selectedCard == null) {
                        ToastUtils.show("请选择提现结算卡!");
                        return;
                    }

                    if(balanceTypeBean == null || balanceTypeBean.getProfitParam() == null) {
                        ToastUtils.show("提现手续费异常，请重试!");
                        return;
                    }

                    // computeFee reads the amount through currentMoney, so it runs only after the
                    // amount checks; it overwrites actualFee and feeMsg left from any earlier
                    // press.
                    computeFee(balanceTypeBean.getProfitParam().getType());
                    if(TextUtils.isEmpty(actualFee)) {
                        ToastUtils.show("提现手续费异常，请重试!");
                        return;
                    }

                    // Compares the result of subtracting the fee from the amount with zero, so an
                    // amount no larger than the fee is refused.
                    if (!(Double.parseDouble(MoneyUtils.subtractAmounts(money, actualFee)) > 0.0)) {
                        ToastUtils.show(" 提现金额不足手续费，请修改提现金额");
                        return;
                    }

                    String settleBankId = selectedCard.getId();
                    // This local bundle shadows the activity's own bundle field, so the launch
                    // extras stay untouched. Card details travel both as separate strings, with
                    // only the tail of the account number, and as the whole serialized card.
                    Bundle bundle = new Bundle();
                    bundle.putString("balanceType", balanceType);
                    bundle.putString("money", money);
                    bundle.putString("settleBankId", settleBankId);
                    bundle.putString("bankName", selectedCard.getBankName());
                    bundle.putString("bankUserName", selectedCard.getAccountName());
                    bundle.putString("subAccountNo", BankCardUtil.getTailNumber(selectedCard.getAccountNo()));
                    bundle.putString("bankCode", selectedCard.getBankCode());

                    bundle.putSerializable("selectCardInfo", this.selectedCard);
                    bundle.putString("actualFee", this.actualFee);

                    bundle.putString("feeMsg", this.feeMsg);
                    LogUtils.d("====actualFee:" + this.actualFee + "=====feeMsg:" + this.feeMsg);

                    goActivity("/me/AccountProfitTixianConfirmActivity", bundle);
                }
                break;
            case R.id.rl_tixian_back:
                // Nothing to choose until showBankCards has supplied cards.
                if (CommonUtils.isListEmpty(bankCardList)) {
                    return;
                }
                // The popup is built once, on the first tap, from the current card list; later
                // taps reuse the same instance.
                if (bankCardPopup == null) {
                    bankCardPopup = BankCardPopup.create(this)
                            .setBankCards(bankCardList)
                            .setListener(this)
                            .setAnchor(rlTixianBack).build();
                }
                bankCardPopup.show();

                break;
            case R.id.tv_tixian_all:
                // Does nothing until a balance bean with an available balance has loaded.
                if(balanceTypeBean != null && balanceTypeBean.getAvailableBalance() != null) {
                    String tixianAll = balanceTypeBean.getAvailableBalance();
                    etMoney.setText(tixianAll);
                }
                break;
            case R.id.iv_close_money:
                etMoney.setText("");
                break;
            case R.id.tv_preAdjustedAmount_value:
                // Shows the explanation of the pre-adjusted amount when that value is tapped.
                showError("当机具不达标扣款等场景，账户余额不够扣时，会先记到预调账金额中");
                break;
        }
    }


    @Override
    public void onBankCardSelected(BankCardInfo.DataBean bankCard) {
        // A null selection is ignored, so the previously selected card stays in effect.
        if(bankCard == null) {
            return;
        }
        selectedCard = bankCard;
        // Builds a label of bank name, account holder and the card's tail number in brackets, the
        // same format that showBankCards uses.
        tvBankUserName.setText(
                bankCard.getBankName() + " " +
                        bankCard.getAccountName() + "(尾号:"
                        + BankCardUtil.getTailNumber(bankCard.getAccountNo()) + ")"
        );

        // Uses the bank logo when one was attached from the bank-info list; otherwise it shows the
        // default bank icon.
        if (!TextUtils.isEmpty(selectedCard.getIconUrl())) {
            Glide.with(mContext)
                    .load(selectedCard.getIconUrl())
                    .placeholder(R.mipmap.ic_bank_default)
                    .into(ivBankIcon);
        } else {
            ivBankIcon.setImageResource(R.mipmap.ic_bank_default);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumes every touch while the popup is showing, so views underneath cannot react until
        // it is dismissed.
        if (bankCardPopup != null && bankCardPopup.isShowing()) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


    //====================================
    //    回调处理
    //===================================


    @Override
    public void onBankInfoLoaded(List<BankInfo.DataBean> dataBeanList) {
        bankInfoList = dataBeanList;

        // Caches the list so later launches skip this request, then continues to the balance-type
        // load that initData would otherwise start directly.
        SharedPrefs.putList(bankInfoList, "bankInfoList");

        balanceTypePresenter.loadBalanceTypes();
    }

    @Override
    public void loadBalanceTypes() {
        // Lets a presenter ask this view to reload balance types through the same presenter.
        balanceTypePresenter.loadBalanceTypes();
    }

    @Override
    public void showBankCards(List<BankCardInfo.DataBean> dataBeans) {
        //重新赋值
        if (CommonUtils.isListEmpty(dataBeans)) {
            // An empty batch leaves the current selection and card list unchanged.
            return;
        }

        // Matches each card to a bank entry by bankCode and copies the logo and background image;
        // if several entries share a code, the last one wins.
        if (!CommonUtils.isListEmpty(bankInfoList)) {
            for (BankCardInfo.DataBean item : dataBeans) {
                for (BankInfo.DataBean itemInfo : bankInfoList) {
                    if (TextUtils.equals(item.getBankCode(), itemInfo.getBankCode())) {
                        item.setIconUrl(itemInfo.getLogo());
                        item.setBgUrl(itemInfo.getBackgroundImg());
                    }
                }
            }
        }

        //赋值展示到卡片
        BankCardInfo.DataBean lastBankCard = dataBeans.get(0);
        // The first card of the batch becomes the default, replacing any card chosen earlier in
        // the popup.
        selectedCard = lastBankCard;
        tvBankUserName.setText(
                lastBankCard.getBankName() + " " +
                        lastBankCard.getAccountName() + "(尾号:"
                        + BankCardUtil.getTailNumber(lastBankCard.getAccountNo()) + ")"
        );

        if (!TextUtils.isEmpty(selectedCard.getIconUrl())) {
            Glide.with(mContext)
                    .load(lastBankCard.getIconUrl())
                    .placeholder(R.mipmap.ic_bank_default)
                    .into(ivBankIcon);
        } else {
            ivBankIcon.setImageResource(R.mipmap.ic_bank_default);
        }

        // Appended after decoration, so the popup shows the cards with their logos.
        bankCardList.addAll(dataBeans);
    }

    // Returns the last four characters, e.g. "6222021234" gives "1234"; strings of four or fewer
    // come back whole, and a null argument throws NullPointerException.
    private  String lastFourDigits(String accountNo) {
        if (accountNo.length() > 4) {
            return accountNo.substring(accountNo.length() - 4);
        } else {
            return accountNo;
        }
    }

    @Override
    public void showBalanceType(BalanceTypeRsBean.DataBean dataBean) {
        // A null result keeps all previously shown values.
        if(dataBean == null) {
            return;
        }

        balanceTypeBean = dataBean;
        String balanceRemark = dataBean.getRemark();
        // The text watcher, the upper-limit check and the "all" button all read this value.
        availableBalance = dataBean.getAvailableBalance();

        // The remark replaces the hint text only when it is non-empty; otherwise the layout's text
        // stays.
        if (balanceRemark != null && !TextUtils.isEmpty(balanceRemark)) {
            tvHint.setText("" + balanceRemark);
        }

        tvKeTixian.setText(MoneyUtils.formatMoney(availableBalance) + "元");

        if(!TextUtils.isEmpty(dataBean.getBalanceTypeName())) {
            tvTitle.setText(dataBean.getBalanceTypeName());
        }

        String accountBalanceStr = dataBean.getBalance();
        if(!TextUtils.isEmpty(accountBalanceStr)) {
            tvAccountBalanceValue.setText(MoneyUtils.formatMoney(accountBalanceStr) + "元");
        }

        String adjustOutAmount = dataBean.getAdjustOutAmount();
        // Example: "0.00" parses to 0, which is not above zero, so the row is hidden; "12.5" shows
        // the formatted amount followed by the yuan suffix.
        if(TextUtils.isEmpty(adjustOutAmount) || !(MoneyUtils.parseAmount(adjustOutAmount) > 0d)) {
            rlPreAdjustedAmountContainer.setVisibility(View.GONE);
        }else {
            tvPreAdjustedAmountValue.setText(MoneyUtils.formatMoney(adjustOutAmount) + "元");
            rlPreAdjustedAmountContainer.setVisibility(View.VISIBLE);
        }
    }

    // Computes actualFee and feeMsg for the amount currently in etMoney, so it must run after the
    // input has been validated. feeType must be non-null, because a switch on a null String throws
    // NullPointerException. For an unrecognised type, actualFee is cleared so the caller reports
    // a fee error.
    private void computeFee(String feeType) {
        BalanceTypeRsBean.DataBean.ProfitParamBean profitParam = balanceTypeBean.getProfitParam();
        // Returning here leaves actualFee as it was, so a direct call without parameters does not
        // clear an earlier fee.
        if(profitParam == null) {
            return;
        }

        switch (feeType) {

            // Type "0" charges the configured fixed income regardless of the amount.
            case "0"://每笔固定
                actualFee = MoneyUtils.formatMoney(profitParam.getFixedIncome());
                feeMsg = "每笔固定" + actualFee + "元";
                break;
            case "1"://每笔按交易金额的百分比收费
                // The rate is a fraction, and only the message multiplies it by 100 for display;
                // Double.parseDouble throws if the rate is null or not numeric.
                String fixedRate = profitParam.getFixedRate();
                actualFee = MoneyUtils.calculateFee(currentMoney(), "" + fixedRate);
                feeMsg = "每笔手续费" + MoneyUtils.formatMoney("" + (Double.parseDouble(fixedRate) * 100))+ "%";
                break;
            case "2"://每笔按交易金额的百分比收费 + 每笔固定

                // Type "2" adds the fixed charge to the rate-based fee and formats the sum.
                String fixedRate2 = profitParam.getFixedRate();
                String individualRate = MoneyUtils.formatMoney(profitParam.getFixedIncome());
                String fee0 = MoneyUtils.calculateFee(currentMoney(), fixedRate2);
                actualFee = MoneyUtils.addAmounts(individualRate, fee0);
                actualFee = MoneyUtils.formatMoney(actualFee);
                feeMsg = "每笔" + MoneyUtils.formatPercent(Double.parseDouble(fixedRate2) * 100) + "%+"
                        + MoneyUtils.formatMoney(individualRate) + "元";

                break;
            case "3"://每笔按比率收费，且不低于固定收费

                // Example with a minimum of "2.00": a rate fee of "0.50" becomes 2.00, while
                // "3.00" stays 3.00; an equal value takes the minimum, which is the same number.
                String fixedRate3 = profitParam.getFixedRate();
                String individualRate3 = MoneyUtils.formatMoney(profitParam.getLowerIncome());
                String fee3 = MoneyUtils.calculateFee(currentMoney(), "" + fixedRate3);
                if(Double.parseDouble(fee3) > Double.parseDouble(individualRate3)) {
                    actualFee = fee3;
                }else {
                    actualFee = individualRate3;
                }
                actualFee = MoneyUtils.formatMoney(actualFee);
                feeMsg = "每笔" + MoneyUtils.formatPercent(Double.parseDouble(fixedRate3) * 100) + "%,最低"
                        + MoneyUtils.formatMoney(individualRate3) + "元";
                break;
            case "4": //每笔按比率收费，且不低于固定收费，不高于固定收费
                // Clamps the rate fee between the lower and upper income. Example with limits
                // "2.00" and "20.00": "0.30" becomes 2.00, "25.00" becomes 20.00 and "8.00" stays.
                // The upper check runs second, so the upper bound wins if the lower bound exceeds
                // it.
                String fixedRate4 = profitParam.getFixedRate();
                String lowerRate4 = MoneyUtils.formatMoney(profitParam.getLowerIncome());
                String upperRate4 = MoneyUtils.formatMoney(profitParam.getUpperIncome());
                String fee4 = MoneyUtils.calculateFee(currentMoney(), "" + fixedRate4);
                actualFee = fee4;
                if(Double.parseDouble(actualFee) <=  Double.parseDouble(lowerRate4)) {
                    actualFee = lowerRate4;
                }
                if(Double.parseDouble(actualFee) >= Double.parseDouble(upperRate4))  {
                    actualFee = upperRate4;
                }
                actualFee = MoneyUtils.formatMoney(actualFee);

                feeMsg = "每笔" + MoneyUtils.formatPercent(Double.parseDouble(fixedRate4) * 100) + "%, 最低"
                        + MoneyUtils.formatMoney(lowerRate4) + "元, 最高"
                        + MoneyUtils.formatMoney(upperRate4) + "元";
                break;
            default:
                // The empty fee makes the caller show the fee error; the early return skips the
                // prefix and leaves feeMsg from any earlier call.
                actualFee = "";
                return;
        }


        // Every recognised type reaches this line, so the confirmation screen always receives the
        // prefixed message.
        feeMsg = "提现手续费: " + feeMsg;
    }

    private String currentMoney() {
        // Falls back to "0.00" for blank input so the fee helpers always receive a numeric string.
        String money = "0.00";
        if(!TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            money = etMoney.getText().toString().trim();
        }
        return money;
    }

}
