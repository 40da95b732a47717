/*
 * Process-wide holder for the merchant's parameter bean, with an encrypted copy kept in
 * SharedPrefs. getInstance creates the singleton lazily. getMerchantPatamsInfoDataInSP instead
 * restores it from the saved JSON when none is in memory. saveMerchantParamsinfo serializes the
 * current instance, encrypts it, and stores both the ciphertext and its key.
 */
package com.albeza.albeza_v2.api;

import com.albeza.common.lib.crypto.CipherUtils;
import com.albeza.common.lib.crypto.HashUtil;
import com.albeza.common.lib.crypto.HmacUtil;
import com.albeza.common.lib.utils.JsonUtil;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

/**
 * @描述 商户的基本属性
 */
public final class MerchantPatamsInfoData implements Serializable {

    private static final String MERCHANTPATAMSINFODATA = "merchantparamsinfo";

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile MerchantPatamsInfoData instance;
    private MerchantPatamsInfoData() { }

    private MerchantParamsInfo.DataBean merchantParamsInfoBean;

    public MerchantParamsInfo.DataBean getMerchantParamsInfoBean() {
        return merchantParamsInfoBean;
    }

    public void setMerchantParamsInfoBean(MerchantParamsInfo.DataBean merchantParamsInfoBean) {
        this.merchantParamsInfoBean = merchantParamsInfoBean;
    }

    public static MerchantPatamsInfoData getInstance() {
        if (instance == null) {
            synchronized (MerchantPatamsInfoData.class) {
                if (instance == null) {
                    instance = new MerchantPatamsInfoData();
                }
            }
        }
        return instance;
    }


    public static MerchantPatamsInfoData getMerchantPatamsInfoDataInSP(){
        if (instance == null) {
            String skey = SharedPrefs.getString(MERCHANTPATAMSINFODATA, "");
            // The entry under MERCHANTPATAMSINFODATA is the ciphertext written by
            // saveMerchantParamsinfo; it and the stored key are passed in the same key-first order
            // that save uses for encrypt.
            String data = CipherUtils.decrypt(SharedPrefs.getString("", ""),skey);
            instance = (MerchantPatamsInfoData) JsonUtil.fromJson(data);
            // If parsing yields null, an empty singleton is used instead.
            if (instance == null){
                instance = getInstance();
            }
        }
        return instance;
    }


    /**
     * 保存商户的参数信息
     */
    public void saveMerchantParamsinfo() {
        if (null != instance ) {
            String encryptionJson = JsonUtil.toJson(instance);
            // The key is derived from the JSON being saved, so each save with different content
            // writes a new key alongside its ciphertext.
            String skey = HmacUtil.sign(HashUtil.hash(encryptionJson) + "");
            String decrypt = CipherUtils.encrypt(skey, encryptionJson);
            SharedPrefs.putString("", skey);
            SharedPrefs.putString(MERCHANTPATAMSINFODATA, decrypt);
        } else {
            Logger.d("保存商户需要的参数失败");
        }
    }

    /**
     * 清除商户的参数信息
     */
    public void removeMerchantParamsinfo() {
        // With the instance cleared, the next getMerchantPatamsInfoDataInSP call reads from
        // storage again instead of returning the old object.
        instance = null;
        SharedPrefs.remove(MERCHANTPATAMSINFODATA);
    }
}
