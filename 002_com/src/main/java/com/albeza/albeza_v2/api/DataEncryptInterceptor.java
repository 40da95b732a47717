package com.albeza.albeza_v2.api;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.crypto.CardNoEncoder;
import com.albeza.common.lib.crypto.CipherUtils;
import com.albeza.common.lib.crypto.EncodeUtil;
import com.albeza.common.lib.crypto.KeyHolder;
import com.albeza.common.lib.crypto.SignUtil;
import com.albeza.common.lib.session.SessionManager;
import com.albeza.common.lib.utils.RandomUtil;
import com.albeza.albeza_v2.bean.ResponseBean;
import com.albeza.albeza_v2_jhmf.R;
import com.f.a.j;
import com.google.gson.Gson;

import f.ac;
import f.ad;
import f.ae;
import f.af;
import f.w;
import f.x;

import g.c_2;

import java.io.IOException;

/**
 * @描述 数据加解密拦截器
 */
public final class DataEncryptInterceptor implements w {
    private static final String TAG = DataEncryptInterceptor.class.getSimpleName();
    private static final Gson GSON = new Gson();

    //Okhttp的拦截器
    @Override
    public ae intercept(w.a_2 chain) throws IOException {
        //获取原始请求
        ac request = chain.a();
        String requestUrl = request.a("isSkip");
        if (!TextUtils.isEmpty(requestUrl)){
            if (TextUtils.equals(requestUrl,"10086")){
               return  chain.a(request.f().d());
            }
        }
        ad requestBody = request.d();
        //使用okio进行io操作，操作代替流操作
        c_2 buffer = new c_2();
        //把请求的内容写给缓存（输出给了缓存）
        requestBody.writeTo(buffer);
        //读取缓存中的内容
        String oldBodyStr = buffer.s();

        j.a("===DataEncryptInterceptor=url=" + request.a());
        j.a("===DataEncryptInterceptor=oldBodyStr=" + oldBodyStr);
        //关闭缓存的输出流
        buffer.flush();
        buffer.close();
        //自定义请求json body的mediaType
        x mediaType = x.a("application/json; charset=UTF-8");
        ae response = null;
        try {
            byte[] byteKey = CipherUtils.generateKey();
            j.a(TAG, "byteKey" + byteKey.toString());
            request.a().toString();


            String key = EncodeUtil.encode(byteKey);
            String newkey = KeyHolder.encryptKey(key);
            j.a(TAG, "" + newkey);
            String data = CipherUtils.encryptData(oldBodyStr, byteKey);
            String sign = CardNoEncoder.encode(data + key);

            RequestBean requestBean = RequestBean.with()
                    .setData(data)
                    .setKey(newkey)
                    .setSign(sign)
                    .build();

            j.a(TAG, "data=" + data);
            j.a(TAG, "sign=" + sign);
            j.a(TAG, "key=" + newkey);

            //自定义的json body的请求体对象
            ad newRequestBody =
                    ad.create(mediaType, GSON.toJson(requestBean));

            //用这个替换掉旧的请求体，并添加新的header头，最后返回这个新的requestBuilder
            ac.a_2 newRequestBuilder =
                    request.f()
                            .b("Content-Type", "application/json; charset=UTF-8")
                            .b("Connection", "keep-alive")
                            .b("Accept", "*/*")
                            .a(request.b(), newRequestBody);

            //新的请求
            ac newRequest = newRequestBuilder.d();
            //新的请求
            response = chain.a(newRequest);
            //结果判断
            if (response.c() == 200) {
                af oldResponseBody = response.h();

                //处理服务器返回的内容 HttpStatus.SC_OK
                String content = oldResponseBody.string();
                j.a(TAG, "后台返回数据data=" + content);

                ResponseBean responseBean = GSON.fromJson(content, ResponseBean.class);
                if (null != responseBean) {
                    // 先验签名
                    byte[] data2 = EncodeUtil.decode(responseBean.getEncryptData());
                    boolean isTag = SignUtil.verify(data2, "", responseBean.getSign());
                    if (isTag) {
                        // 再解密
                        String jsonData = CipherUtils.decryptData(data2, byteKey);
                        j.a("最终解析处理的jsonData=" + jsonData);

                        oldResponseBody.close();
                        af newResponseBody = af.create(mediaType, jsonData);
                        response = response.i().a(newResponseBody).a();
                        response.close();
                    } else {
                        throw new IllegalStateException("" + responseBean.getSign());
                    }
                }
            } else if (401 == response.c()) {
                j.a(TAG, "======response.code()：" + response.c());
                chain.c().c();
                SessionManager.getInstance().clear();
                Bundle bundle = new Bundle();
                bundle.putInt("mType", 401);
                bundle.putString("message", "");
                ARouter.getInstance().build("/config/path/TokenErrorAct")
                        .with(bundle).withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .navigation();
            } else {
                j.a(TAG, "======response.code()：" + response.c());
                throw new IllegalStateException("=== response code is IllegalStateException " + response.c());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 获取设备ID
     */
    @SuppressLint("HardwareIds")
    private String getDeviceId() {
        String android_id = Settings.Secure.getString(RandomUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }

}
