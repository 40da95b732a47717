/*
 * OkHttp interceptor that wraps each request body in an encrypted, signed JSON envelope and
 * unwraps the server's envelope in a 200 reply. For each request it makes a new symmetric key,
 * encrypts the original body with it, sends the key encrypted by KeyHolder, and keeps the raw key
 * to decrypt the response. A reply is decrypted only after its signature checks out against
 * KeyHolder's key. A 401 clears the session and opens the token error screen, and any other status
 * fails. Requests whose isSkip header is 10086 bypass all of this.
 */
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
import com.albeza.albeza_v2.bean.RequestBean;
import com.albeza.albeza_v2.bean.ResponseBean;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import java.io.IOException;

/**
 * @描述 数据加解密拦截器
 */
public final class DataEncryptInterceptor implements Interceptor {
    private static final String TAG = DataEncryptInterceptor.class.getSimpleName();
    private static final Gson GSON = new Gson();

    //Okhttp的拦截器
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //获取原始请求
        Request request = chain.request();
        String requestUrl = request.header("isSkip");
        // Any other isSkip value, or none, goes through encryption.
        if (!TextUtils.isEmpty(requestUrl)){
            if (TextUtils.equals(requestUrl,"10086")){
               return  chain.proceed(request.newBuilder().build());
            }
        }
        // Every request past the skip check must have a body, since it is written out here
        // unconditionally.
        RequestBody requestBody = request.body();
        //使用okio进行io操作，操作代替流操作
        Buffer buffer = new Buffer();
        //把请求的内容写给缓存（输出给了缓存）
        requestBody.writeTo(buffer);
        //读取缓存中的内容
        String oldBodyStr = buffer.readUtf8();

        Logger.d("===DataEncryptInterceptor=url=" + request.url());
        Logger.d("===DataEncryptInterceptor=oldBodyStr=" + oldBodyStr);
        //关闭缓存的输出流
        buffer.flush();
        buffer.close();
        //自定义请求json body的mediaType
        MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        Response response = null;
        try {
            // The key is made for this request alone and must stay in scope until the response,
            // because the reply is decrypted with this same byteKey.
            byte[] byteKey = CipherUtils.generateKey();
            Logger.d(TAG, "byteKey" + byteKey.toString());
            request.url().toString();


            String key = EncodeUtil.encode(byteKey);
            String newkey = KeyHolder.encryptKey(key);
            Logger.d(TAG, "" + newkey);
            String data = CipherUtils.encryptData(oldBodyStr, byteKey);
            // The signature covers the ciphertext plus the plain encoded key, not the
            // KeyHolder-encrypted key that is sent.
            String sign = CardNoEncoder.encode(data + key);

            RequestBean requestBean = RequestBean.with()
                    .setData(data)
                    .setKey(newkey)
                    .setSign(sign)
                    .build();

            Logger.d(TAG, "data=" + data);
            Logger.d(TAG, "sign=" + sign);
            Logger.d(TAG, "key=" + newkey);

            //自定义的json body的请求体对象
            RequestBody newRequestBody =
                    RequestBody.create(mediaType, GSON.toJson(requestBean));

            //用这个替换掉旧的请求体，并添加新的header头，最后返回这个新的requestBuilder
            Request.Builder newRequestBuilder =
                    request.newBuilder()
                            .header("Content-Type", "application/json; charset=UTF-8")
                            .header("Connection", "keep-alive")
                            .header("Accept", "*/*")
                            .method(request.method(), newRequestBody);

            //新的请求
            Request newRequest = newRequestBuilder.build();
            //新的请求
            response = chain.proceed(newRequest);
            //结果判断
            if (response.code() == 200) {
                // The body string is read once below, which consumes the original body, so later
                // steps must use content rather than read the body again.
                ResponseBody oldResponseBody = response.body();

                //处理服务器返回的内容 HttpStatus.SC_OK
                String content = oldResponseBody.string();
                Logger.d(TAG, "后台返回数据data=" + content);

                ResponseBean responseBean = GSON.fromJson(content, ResponseBean.class);
                if (null != responseBean) {
                    // 先验签名
                    byte[] data2 = EncodeUtil.decode(responseBean.getEncryptData());
                    // The same decoded bytes are checked against the signature and then decrypted,
                    // so verification covers exactly what gets decrypted.
                    boolean isTag = SignUtil.verify(data2, KeyHolder.getKey(), responseBean.getSign());
                    if (isTag) {
                        // 再解密
                        String jsonData = CipherUtils.decryptData(data2, byteKey);
                        Logger.d("最终解析处理的jsonData=" + jsonData);

                        oldResponseBody.close();
                        // The replacement body carries the decrypted JSON as application/json, so
                        // the code above this interceptor sees plain JSON.
                        ResponseBody newResponseBody = ResponseBody.create(mediaType, jsonData);
                        response = response.newBuilder().body(newResponseBody).build();
                        response.close();
                    } else {
                        // A failed check throws, and the catch below turns that into an
                        // IOException for the caller.
                        throw new IllegalStateException("" + responseBean.getSign());
                    }
                }
            } else if (401 == response.code()) {
                Logger.d(TAG, "======response.code()：" + response.code());
                // On 401 the call is cancelled and the local session cleared before routing to
                // TokenErrorAct with mType 401; the 401 response itself is still returned.
                chain.call().cancel();
                SessionManager.getInstance().clear();
                Bundle bundle = new Bundle();
                bundle.putInt("mType", 401);
                bundle.putString("message", "");
                ARouter.getInstance().build("/config/path/TokenErrorAct")
                        .with(bundle).withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                        .navigation();
            } else {
                Logger.d(TAG, "======response.code()：" + response.code());
                throw new IllegalStateException("=== response code is IllegalStateException " + response.code());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // IOExceptions pass through unchanged and everything else is wrapped, since intercept
            // may only throw IOException.
            throw e instanceof IOException ? (IOException) e : new IOException(e.getMessage(), e);
        }

        return response;
    }

    /**
     * 获取设备ID
     */
    @SuppressLint("HardwareIds")
    private String getDeviceId() {
        return Settings.Secure.getString(RandomUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}
