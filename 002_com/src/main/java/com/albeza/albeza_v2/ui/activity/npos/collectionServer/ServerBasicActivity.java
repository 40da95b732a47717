/*
 * Shows a merchant's basic data (merchant name, name, ID number, SN) and lets the user correct the
 * name and ID items marked with status "2", then returns the edited items to the caller. initView
 * reads the merchant and the item list from the bundle, indexes items by mri_id, and makes flagged
 * fields editable while enabling the next button. On next, validateAndUpdateBeans copies screen
 * values into the item beans. If the ID item is flagged, the result waits until
 * RegistExclusionPresenter reports success in onExclusionChecked, which sets verified and runs
 * validation again so the new ID is stored. The result intent carries the changed item list under
 * "merinfo".
 */
package com.albeza.albeza_v2.ui.activity.npos.collectionServer;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.BankCardUtil;
import com.albeza.common.lib.crypto.KeyHolder;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.bean.CheckRegistIsExclusionInfo;
import com.albeza.albeza_v2.bean.FialMerComboInfo;
import com.albeza.albeza_v2.bean.RegAgeScopeInfo;
import com.albeza.albeza_v2.presenter.register.AgeScopePresenter;
import com.albeza.albeza_v2.presenter.register.ExclusionCheckView;
import com.albeza.albeza_v2.presenter.register.RegistExclusionPresenter;
import com.albeza.albeza_v2.presenter.register.AgeScopeView;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基本信息Activity
 */
@Route(path = "/npos/collectionServer/ServerBasicActivity")
@RequiresPresenter(value = {RegistExclusionPresenter.class, AgeScopePresenter.class})
public class ServerBasicActivity extends BaseMvpActivity implements  ExclusionCheckView, AgeScopeView{
  @BindView(R.id.iv_back)
  TextView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_rightCenterTitle)
  TextView tvRightCenterTitle;
  @BindView(R.id.tv_rightTitle)
  TextView tvRightTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_shmc)
  EditText tvShmc;
  @BindView(R.id.layout_shmc)
  LinearLayout layoutShmc;
  @BindView(R.id.tv_name)
  EditText tvName;
  @BindView(R.id.layout_name)
  LinearLayout layoutName;
  @BindView(R.id.tv_certid)
  EditText tvCertid;
  @BindView(R.id.layout_certid)
  LinearLayout layoutCertid;
  @BindView(R.id.tv_ksn)
  EditText tvKsn;
  @BindView(R.id.layout_ksn)
  LinearLayout layoutKsn;
  @BindView(R.id.btn_next)
  CustomButton btnNext;
  @InjectPresenter
  RegistExclusionPresenter registExclusionPresenter;
  @InjectPresenter
  AgeScopePresenter ageScopePresenter;

  // Merchant record from the "merinfo" extra; its lawyer settle type and account type decide in
  // initView whether the item list drives the fields.
  private FialMerComboInfo.BodyBean.MerInfoBean merchantInfo;
  // Items from the "account" extra; the map below holds the same objects, so changes made through
  // the map show up in the list that is returned.
  private List<FialMerComboInfo.BodyBean.ItemPrayerBean> accountItems;

  // Value of the "TAG" extra; "fail" shows the next button with submit-changes text and picks the
  // "please modify" wording of errors.
  private String fromTag;
  // Set by a successful exclusion check; until then, a new ID number is checked but not written
  // into item "6".
  private boolean verified = false;
  // Set by validation whenever item "6" has status "2" and not cleared in this class, so after
  // that every successful next goes through the exclusion check.
  private boolean needIdCardUpdate = false;
  // Current ID number, kept in step with tvCertid by the watcher in eventOnClick; sent in the
  // exclusion and age scope requests.
  private String idCardNo = null;
  private String accountName = "";
  // Maps mri_id to its item; validateAndUpdateBeans expects entries for "2" (name) and "6" (ID)
  // and uses them without a null check.
  Map<String,FialMerComboInfo.BodyBean.ItemPrayerBean> itemPrayerBeanMap = new HashMap<>();


  @Override
  protected String setTitle() {
    return "基本信息";
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_server_basic;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    // The bundle must hold both serializable extras; a missing "merinfo" or "account" throws
    // NullPointerException a few lines below.
    merchantInfo = (FialMerComboInfo.BodyBean.MerInfoBean) bundle.getSerializable("merinfo");
    accountItems = (ArrayList<FialMerComboInfo.BodyBean.ItemPrayerBean>) bundle.getSerializable("account");
    fromTag = bundle.getString("TAG");
    tvShmc.setText(merchantInfo.getMerchant_name());
    tvName.setText(merchantInfo.getLawyer());
    tvKsn.setText(merchantInfo.getSn());
    // Stays disabled unless the loop in the else branch finds a flagged item.
    btnNext.setEnabled(false);
    if ("fail".equals(fromTag)) {
      btnNext.setVisibility(View.VISIBLE);
      btnNext.setText("提交修改");
    } else {
      btnNext.setVisibility(View.INVISIBLE);
    }
    // A later item with the same mri_id replaces the earlier one in the map.
    for (FialMerComboInfo.BodyBean.ItemPrayerBean item : accountItems) {
      itemPrayerBeanMap.put(item.getMri_id(), item);
    }

    // && binds tighter than ||, so this branch runs for a private account with settle type "0", or
    // for any public account; a private account with settle type "1" goes to the else branch. Here
    // nothing becomes editable and the button stays disabled.
    if ("0".equals(merchantInfo.getLawyerSettleType()) && "对私".equals(merchantInfo.getAccountType()) ||
        "对公".equals(merchantInfo.getAccountType())) {
      idCardNo = merchantInfo.getId_card_no();
      accountName = merchantInfo.getAccount_name();
      tvCertid.setText(BankCardUtil.formatIdCard(idCardNo));
      tvName.setText(accountName);
    } else {
      // merinfo2 - 姓名， merinfo6 - 身份证号码
      for (FialMerComboInfo.BodyBean.ItemPrayerBean pb : accountItems) {
        if ("2".equals(pb.getMri_id())) {
          // Status "2" marks the item for correction: the field turns red and is enabled, and the
          // next button is enabled with its selected background.
          if ("2".equals(pb.getStatus())) {
            tvName.setTextColor(getResources().getColor(R.color.red));
            tvName.setEnabled(true);
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.next_btn_bg_select);
            accountName = pb.getContent();
            if (pb.isUpdate()) {
              tvName.setText(accountName);
            } else {
              tvName.setText(accountName);
            }
          } else {
            accountName = pb.getContent();
            tvName.setText(pb.getContent());
          }
        } else if ("6".equals(pb.getMri_id())) {
          if ("2".equals(pb.getStatus())) {
            tvCertid.setTextColor(getResources().getColor(R.color.red));
            tvCertid.setEnabled(true);
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.next_btn_bg_select);
            idCardNo = pb.getContent();
            if (pb.isUpdate()) {
              tvCertid.setText(idCardNo);
            } else {
              tvCertid.setText(idCardNo);
            }
          } else {
            // An unflagged ID is shown formatted by BankCardUtil.formatIdCard, while a flagged one
            // is shown raw so it can be edited.
            idCardNo = pb.getContent();
            tvCertid.setText(BankCardUtil.formatIdCard(idCardNo));
          }
        }
      }
    }

  }

  @Override
  protected void eventOnClick() {
    // Only the ID field is tracked as the user types; the name is read from tvName when next is
    // pressed.
    tvCertid.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        idCardNo = tvCertid.getText().toString();
      }
    });
  }


  @OnClick({R.id.layout_ksn, R.id.btn_next})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_next : {
        // If the ID needs updating, the result is delivered only from onExclusionChecked.
        // Otherwise it is returned at once.
        if(this.validateAndUpdateBeans()) {
          // needIdCardUpdate has just been set by validateAndUpdateBeans if item "6" is flagged.
          if (needIdCardUpdate) {
            requestExclusionCheck();
          } else {
            Gson gson = new Gson();
            com.orhanobut.logger.Logger.d((Object) ("=====itemPrayerBeanMap" + gson.toJson(itemPrayerBeanMap)));
            com.orhanobut.logger.Logger.d((Object) ("=====datasAccount" + gson.toJson(accountItems)));
            // The caller gets the whole item list, with the content and update flags set during
            // validation.
            Intent intent = new Intent();
            intent.putExtra("merinfo", (Serializable)accountItems);
            setResult(RESULT_OK, intent);
            finish();
          }
        }
      }
      break;
    }
  }


  private boolean validateInput(){
    for (FialMerComboInfo.BodyBean.ItemPrayerBean pb : accountItems) {
      if ("2".equals(pb.getMri_id())) {   // 姓名
        if("2".equals(pb.getStatus())){
          if(pb.isUpdate()){
            pb.setContent(tvName.getText().toString());
            pb.setUpdate(true);
          } else {
            if(pb.getContent().equals(tvName.getText().toString())){
              if ("fail".equals(fromTag)) {
                showError("请修改姓名");
              } else {
                showError("请输入姓名");
              }
              return false;
            }
          }
        }
      } else if ("6".equals(pb.getMri_id())) {    //身份证号
        if("2".equals(pb.getStatus())){
          needIdCardUpdate = true;
          if(pb.isUpdate()){
            if(BankCardUtil.getInstance().checkIdCard(idCardNo)){
              showError("请输入正确身份证号");
              return false;
            }
            if(verified){
              pb.setContent(idCardNo);
              pb.setUpdate(true);
            }
          } else {
            if (pb.getContent().equals(idCardNo)) {
              if ("fail".equals(fromTag)) {
                showError("请修改身份证号码");
              } else {
                showError("请输入身份证号码");
              }
              return false;
            } else if (BankCardUtil.getInstance().checkIdCard(idCardNo)) {
              showError("请输入正确身份证号");
              return false;
            } else {
              if(verified){
                pb.setContent(idCardNo);
                pb.setUpdate(true);
              }
            }
          }
        }
      }
    }
    return true;
  }


  // Sends the raw ID number; the answer arrives later in onExclusionChecked.
  private void requestExclusionCheck() {
    Map<String, Object> reqMap = new HashMap<>();
    reqMap.put("id_card_no", idCardNo);
    registExclusionPresenter.request(reqMap);
  }

  // Encrypts the ID with KeyHolder and identifies the merchant by its SN when it has one,
  // otherwise by the entity id of the stored user data. If encryption throws, an error is shown
  // and no request is sent.
  private void requestAgeScopeCheck() {
    Map<String, Object> params = new HashMap<>();
    if(TextUtils.isEmpty(merchantInfo.getSn())){
      try {
        params.put("idCardNo", KeyHolder.encrypt(idCardNo));
      } catch (Exception e1) {
        e1.printStackTrace();
        showError("加密异常.");
        return;
      }
      params.put("merchantNo", NposUserData.getUserDataInSP().getEntity_id());
    } else {
      try {
        params.put("idCardNo", KeyHolder.encrypt(idCardNo));
      } catch (Exception e1) {
        e1.printStackTrace();
        showError("加密异常.");
        return;
      }
      params.put("sn", merchantInfo.getSn());
    }

    ageScopePresenter.request(params);
  }

  @Override
  public void onExclusionChecked(CheckRegistIsExclusionInfo data) {
    // verified is set before validation runs again, so the flagged-ID branch now writes idCardNo
    // into item "6" and marks it updated; the return value is not checked.
    if(data.getHeader().getSucceed()){
      verified = data.getHeader().getSucceed();
      validateAndUpdateBeans();
      Gson gson = new Gson();
      com.orhanobut.logger.Logger.d((Object) ("=====itemPrayerBeanMap" + gson.toJson(itemPrayerBeanMap)));
      com.orhanobut.logger.Logger.d((Object) ("=====datasAccount" + gson.toJson(accountItems)));
      Intent intent = new Intent();
      intent.putExtra("merinfo", (Serializable)accountItems);
      setResult(RESULT_OK, intent);
      finish();
    }else {
      // On failure the server's message is shown and the screen stays open, so the user can edit
      // and press next again.
      showError(data.getHeader().getErrMsg());
    }
  }

  @Override
  public void onAgeScopeChecked(RegAgeScopeInfo data) {
    if (data.getHeader().getSucceed()) {
      requestAgeScopeCheck();
    } else {
      showError(data.getHeader().getErrMsg());
    }
  }

  // Copies screen values into flagged items "2" and "6" and returns false, after showing an error,
  // when the input cannot be accepted; items without status "2" are left untouched.
  private boolean validateAndUpdateBeans() {
    FialMerComboInfo.BodyBean.ItemPrayerBean pb2 = itemPrayerBeanMap.get("2");
    FialMerComboInfo.BodyBean.ItemPrayerBean pb6 = itemPrayerBeanMap.get("6");

    // The second operand covers the first, so this branch is taken whenever item "6" has status
    // "2", whatever item "2" holds.
    if ("2".equals(pb2.getStatus()) && "2".equals(pb6.getStatus()) ||
        "2".equals(pb6.getStatus())) {
      if ("2".equals(pb2.getStatus())) {
        // An unchanged name is left as it is here; the closing check below decides whether the
        // submission goes through.
        if (!pb2.isUpdate()) {
          if (pb2.getContent().equals(tvName.getText().toString())) {
            "fail".equals(fromTag);
          } else {
            pb2.setContent(tvName.getText().toString());
            pb2.setUpdate(true);
          }
        } else {
          pb2.setContent(tvName.getText().toString());
          pb2.setUpdate(true);
        }
      }

      // 改过身份证 必须校验身份证
      if ("2".equals(pb6.getStatus())) {
        needIdCardUpdate = true;
        if (pb6.isUpdate()) {
          // checkIdCard returning true is treated as an invalid number and stops validation.
          if (BankCardUtil.getInstance().checkIdCard(idCardNo)) {
            showError("请输入正确身份证号");
            return false;
          }
          // The new ID is stored only after a successful exclusion check; on the first press
          // verified is false, so item "6" keeps its old content and the request is sent instead.
          if (verified) {
            pb6.setContent(idCardNo);
            pb6.setUpdate(true);
          }
        } else {
          // An unchanged ID that was never updated skips the format check.
          if (!pb6.getContent().equals(idCardNo)) {
            if (BankCardUtil.getInstance().checkIdCard(idCardNo)) {
              showError("请输入正确身份证号");
              return false;
            }
            if (verified) {
              pb6.setContent(idCardNo);
              pb6.setUpdate(true);
            }
          }
        }
      }

      // At least one of name or ID must be marked updated, or the ID changed, before submission.
      if (!pb2.isUpdate() && !pb6.isUpdate() && pb6.getContent().equals(idCardNo)) {
        showError("开户名称/身份证需修改任意一项");
        return false;
      }
    } else if ("2".equals(pb2.getStatus())) {
      if (!pb2.isUpdate()) {
        if (pb2.getContent().equals(tvName.getText().toString())) {
          if ("fail".equals(fromTag)) {
            showError("请修改姓名");
          } else {
            showError("请输入姓名");
          }
          return false;
        } else {
          pb2.setContent(tvName.getText().toString());
          pb2.setUpdate(true);
        }
      } else {
        pb2.setContent(tvName.getText().toString());
        pb2.setUpdate(true);
      }
    }

    // Also reached when neither item is flagged, so next then succeeds with no changes.
    return true;
  }
}
