/*
 * Logs a user in: it checks that a password was given, encrypts it with KeyHolder, and sends
 * username, cipher, token and version name through LoginApi. On a successful reply it copies the
 * body fields into the NposUserData singleton, persists it, hands the body and token to UserData,
 * and writes login details to SharedPrefs before telling LoginView. Every failure, local or
 * remote, goes to showError. Loading is shown only after validation and encryption pass, and is
 * hidden in each callback.
 */
package com.albeza.albeza_v2.login;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.albeza.common.lib.crypto.KeyHolder;
import com.albeza.common.lib.crypto.PasswordHasher;
import com.albeza.common.lib.mvp.base.presenter.BasePresenter;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.api.UserData;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.api2.login.LoginApi;
import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.presenter.Contracts;

public class LoginPresenter extends BasePresenter<LoginView> implements Contracts.Login {
    private static final String TAG = "a";
    private LoginApi model;

    @Override
    public void login(@NonNull String username, @NonNull String passwd, @NonNull String token, @NonNull String versionName) {
        // With no view attached the call does nothing, because every outcome is reported through
        // the view.
        if (!isViewAttached())
            return;
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so either stops
        // the login here with a prompt; the username gets no such check.
        if (TextUtils.isEmpty(passwd)) {
            view.showError("请输入密码");
            return;
        }
        String enCodePasswd = "";
        // Encryption runs before showLoading, so an exception here returns with no spinner to
        // hide, and only the encrypted form is ever passed to LoginApi.
        try {
            enCodePasswd = KeyHolder.encrypt(passwd);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("加密异常.");
            return;
        }

        view.showLoading();
        // The API is built with this class's TAG and the view, and a new instance replaces the
        // field on every call.
        model = new LoginApi(TAG, view);
        model.requestLogin(username, enCodePasswd, token, versionName, new Callbacks.ResultCallback<LoginInfo>() {
            @Override
            public void onSuccess(String key, LoginInfo result) {
                view.hideLoading();
                // A null result goes to the else branch, which falls back to a fixed failure
                // message because there is no header to read.
                if (result != null && result.getHeader().getSucceed()) {
                    // Every setter runs before saveUserInfo, so that call sees the full set of
                    // values from this reply.
                    NposUserData mNposUserData = NposUserData.getInstance();
                    mNposUserData.setId(result.getBody().getId());
                    mNposUserData.setUser_id(result.getBody().getUser_id());
                    mNposUserData.setUser_name(result.getBody().getUser_name());
                    mNposUserData.setMobilephone(result.getBody().getMobilephone());
                    mNposUserData.setUpdate_pwd_time(result.getBody().getUpdate_pwd_time());
                    mNposUserData.setTeam_id(result.getBody().getTeam_id());
                    mNposUserData.setCreate_time(result.getBody().getCreate_time());
                    mNposUserData.setEmail(result.getBody().getEmail());
                    mNposUserData.setManage_pwd(result.getBody().getManage_pwd());
                    mNposUserData.setSecond_user_node(result.getBody().getSecond_user_node());
                    mNposUserData.setRegister_code(result.getBody().getRegister_code());
                    mNposUserData.setWrong_password_count(result.getBody().getWrong_password_count());
                    mNposUserData.setLock_time(result.getBody().getLock_time());
                    mNposUserData.setUser_name(result.getBody().getUser_name());
                    mNposUserData.setMerchantName(result.getBody().getMerchantName());
                    mNposUserData.setMobilephone_cipher(result.getBody().getMobilephone_cipher());
                    mNposUserData.setEmail_cipher(result.getBody().getEmail_cipher());
                    mNposUserData.setEntity_id(result.getBody().getEntity_id());
                    // MerchantNo is filled from the body's entity_id, the same value set on the
                    // line above.
                    mNposUserData.setMerchantNo(result.getBody().getEntity_id());
                    mNposUserData.setStatus(result.getBody().getStatus());
                    mNposUserData.setManage(result.getBody().getManage());
                    mNposUserData.setVipYxShow(result.getBody().getVipYxShow());
                    mNposUserData.setAgentControl(result.getBody().getAgentControl());
                    mNposUserData.setShowService(result.getBody().getShowService());
                    mNposUserData.setShowVipScore(result.getBody().getShowVipScore());
                    mNposUserData.setLuckShow(result.getBody().getLuckShow());
                    mNposUserData.setPay_pwd(result.getBody().isPay_pwd());
                    mNposUserData.setShowSurveyMenu(result.getBody().isShowSurveyMenu());
                    mNposUserData.setShowSurveyRedDot(result.getBody().isShowSurveyRedDot());
                    mNposUserData.setBusinessNo(result.getBody().getBusinessNo());
                    mNposUserData.setVipScoreKey(result.getBody().getVipScoreKey());
                    mNposUserData.setShowVipScoreGuide(result.getBody().isShowVipScoreGuide());
                    mNposUserData.setSpillOverStatus(result.getBody().getSpillOverStatus());
                    mNposUserData.setShowLocation(result.getBody().getShowLocation());
                    mNposUserData.setOcrFailNumber(result.getBody().getOcrFailNumber());
                    // The session token is taken from the header's errMsg field rather than the
                    // body, and getToken later passes this value to UserData.
                    mNposUserData.setToken(result.getHeader().getErrMsg());
                    mNposUserData.setShort_token(result.getBody().getShort_token());
                    mNposUserData.setLong_token(result.getBody().getLong_token());
                    mNposUserData.setAuthCode(result.getBody().getAuthCode());
                    mNposUserData.setMerStatus(result.getBody().getMerStatus());
                    mNposUserData.setIsReexamineTip(result.getBody().getIsReexamineTip());
                    mNposUserData.setReexamineTipMsg(result.getBody().getReexamineTipMsg());
                    mNposUserData.setBp_type(result.getBody().getBp_type());
                    mNposUserData.setMerchantStatus(result.getBody().getMerchantStatus());
                    mNposUserData.setAgent_no(result.getBody().getAgent_no());
                    mNposUserData.setOne_agent_no(result.getBody().getOne_agent_no());
                    mNposUserData.setRiskControl(result.getBody().getRiskControl());
                    mNposUserData.saveUserInfo();
                    UserData.getInstance().saveUserInfo(result.getBody(), mNposUserData.getToken());

                    //保存登录账号信息
                    SharedPrefs.putString("L_M", username);
                    // Any stored status_code entry is dropped after each successful login.
                    SharedPrefs.remove("status_code");
                    // l_a_p is overwritten with an empty string rather than removed.
                    SharedPrefs.putString("l_a_p", "");
                    try {
                        // 只保存密码的单向摘要，各系统版本相同
                        SharedPrefs.putString("l_p_new", PasswordHasher.encode(passwd));
                    } catch (Exception e) {
                    }
                    // The device's SDK level at login time is stored next to the password digest.
                    SharedPrefs.putInt("a_v_k", Build.VERSION.SDK_INT);
                    // Success is reported only after all the storage writes above have been
                    // issued.
                    view.showLoginSuccess("登录成功");
                } else {
                    view.showError(result != null ? result.getHeader().getErrMsg() : "登录失败");
                }
            }

            @Override
            public void onFailure(String key, String errorMsg) {
                // Transport failures pass their own message straight to the view.
                view.hideLoading();
                view.showError(errorMsg);
            }
        });

    }
}
