package com.albeza.albeza_v2.api;

import com.albeza.albeza_v2.interceptor.HttpLogInterceptor;
import com.albeza.common.lib.utils.SharedPrefs;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client for Api and Api2.
 * <p>
 * Transport: every API method is a POST to base URL + "&lt;methodName&gt;" (the base URL ends in
 * "/front/", e.g. https://api.merchant.example/front/reqGetAppInfoData) with its parameter map as
 * the JSON body. On the way BaseUrlInterceptor moves the URL to the domain in use (NetUtil),
 * HttpLogInterceptor logs the plain request and reply, and DataEncryptInterceptor sends the body
 * as an encrypted RequestBean {data, key, sign} and decrypts the ResponseBean {encryptData, sign}
 * reply. The plain reply is JSON: Result {code, message, data, count/total}, code 200 = success,
 * or the whole response bean for the methods declared to return one.
 */
public final class RetrofitManager {

    private static volatile RetrofitManager instance;

    private String baseUrl;
    private Retrofit retrofit;
    private Api api;
    private Api2 api2;

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /** Builds the client for the base URL (ending in "/"); the Api objects are made anew. */
    public synchronized void initConfig(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        builder.addInterceptor(new BaseUrlInterceptor(builder))
                .addInterceptor(new HttpLogInterceptor())
                .addInterceptor(new DataEncryptInterceptor());
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = null;
        api2 = null;
    }

    public synchronized Api getApi() {
        if (api == null) {
            api = retrofit.create(Api.class);
        }
        return api;
    }

    public synchronized Api2 getApi2() {
        if (api2 == null) {
            api2 = retrofit.create(Api2.class);
        }
        return api2;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Host names accepted on pinned HTTPS connections: the base URL's and the two domains'. */
    public String[] getVERIFY_HOST_NAME_ARRAY() {
        Set<String> hosts = new LinkedHashSet<>();
        for (String url : new String[]{baseUrl, SharedPrefs.getString("key_currentuse_domain_A", ""),
                SharedPrefs.getString("key_currentuse_domain_B", "")}) {
            HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
            if (httpUrl != null) {
                hosts.add(httpUrl.host());
            }
        }
        return hosts.toArray(new String[0]);
    }
}
