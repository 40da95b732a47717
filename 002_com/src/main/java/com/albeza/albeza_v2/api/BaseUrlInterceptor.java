/*
 * OkHttp interceptor that rewrites each request URL through NetUtil and sends requests whose URL
 * NetUtil marks for HTTPS verification on a separate client that trusts a single pinned
 * certificate. That client is made from the builder passed to the constructor, minus this
 * interceptor. Its SSL socket factory and trust manager are both built from the same certificate
 * text: a replacement certificate from NetUtil when one exists, else the default chain from
 * AppConstants. Only the replacement path also limits hostname checks to RetrofitManager's verify
 * list. Other URLs continue down the normal chain with just the new URL.
 */
package com.albeza.albeza_v2.api;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * @描述 动态替换 baseurl 及其证书
 */
public final class BaseUrlInterceptor implements Interceptor {
    private static final String TAG = "BaseUrlInterceptor";

    /**
     * Builder of the client this interceptor belongs to; each verified request builds a new client
     * from it, so settings added to the builder later are picked up.
     */
    private OkHttpClient.Builder builder;
    public BaseUrlInterceptor(OkHttpClient.Builder builder) {
        this.builder = builder;
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        //原始url
        String oldUrl = request.url().toString();
        Request.Builder newRequestBuilder = request.newBuilder();
        //替换旧的url
        newRequestBuilder.url(changeUrl(oldUrl));

        //新的url
        String newUrl = newRequestBuilder.build().url().toString();
        // The HTTPS check is made on the rewritten URL, so the replacement host decides whether
        // pinning applies.
        if (NetUtil.isHttpsVerifier(newUrl)) {
            // The chain's client is already built, so the pinned settings go to a copy of it
            // (without this interceptor) that makes the call.
            OkHttpClient.Builder builder = this.builder.build().newBuilder();
            builder.interceptors().remove(this);

            String getReplaceCer = NetUtil.getReplaceCer(newUrl);
            // With no replacement certificate, only the trust material changes and hostname
            // checking keeps the copied client's verifier.
            if (TextUtils.isEmpty(getReplaceCer)) {
                // 如果没有替换证书用默认的
                String defaultCer = com.albeza.albeza_v2.constant.AppConstants.certificateChainPem;
                builder.sslSocketFactory(getSSLSocketFactory(defaultCer), getX509TrustManager(defaultCer));
            } else {
                try {
                    String replaceCer = NetUtil.getReplaceCer(newUrl);
                    builder.sslSocketFactory(getSSLSocketFactory(replaceCer), getX509TrustManager(replaceCer));
                    builder.hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            // Accepts a host only if it appears exactly in the verify list; an
                            // empty host is rejected before the list is read.
                            if (TextUtils.isEmpty(hostname)) {
                                return false;
                            }
                            List<String> verify_host_name_array = Arrays.asList
                                    (RetrofitManager.getInstance().getVERIFY_HOST_NAME_ARRAY());
                            if (verify_host_name_array.contains(hostname)) {
                                return true;
                            }
                            return false;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.d("" + e.getMessage());
                    // Certificate errors come from the helpers as RuntimeException and are
                    // rethrown as IOException, the only checked type intercept may throw.
                    throw new IOException(e.getMessage(), e);
                }
            }
            // The response comes from a new call on the pinned client instead of chain.proceed;
            // that call runs the copy's own interceptor list, which lacks this interceptor, so the
            // URL is not rewritten or pinned a second time.
            return builder.build().newCall(newRequestBuilder.build()).execute();
        } else {
            Logger.d("===========intercept(Chain chain) 正常逻辑，域名不替换，证书不替换");
        }

        // Non-verified URLs keep the original client's TLS settings and only get the rewritten
        // URL.
        return chain.proceed(newRequestBuilder.build());

    }

    /**
     * 根据证书内容来自定义一个定制的自签名证书的 SslContext
     *
     * @param certificate 自签名证书
     * @return SSLSocketFactory
     */
    private SSLSocketFactory getSSLSocketFactory(String certificate) {
        try {
            //解析证书
            X509Certificate certificateAuthorities = getX509Certificate(certificate);
            //获取证书名称
            String certificateAuthoritiesName = certificateAuthorities.getSubjectX500Principal().getName();
            //创建一个不透明的密钥库
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty key store, so the pinned certificate becomes the only
            // trust anchor and the system CAs are not used.
            keyStore.load(null);
            //设置证书入口
            keyStore.setCertificateEntry(certificateAuthoritiesName, certificateAuthorities);
            //获取一个安全的 SSL 套接字
            SSLContext sslContext = SSLContext.getInstance("TLS");
            //返回用于生成 javax.net.ssl.TrustManager 对象的 X509 或 PKIX 信任管理器工厂的 TrustManagerFactory 实例。
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            //提供证书源
            trustManagerFactory.init(keyStore);
            //初始化 SSL 上下文
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or key-store failure becomes an unchecked RuntimeException that wraps the
            // cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * 根据证书内容创建与 SSLSocketFactory 对应的 X509TrustManager
     *
     * @param certificate 自签名证书
     * @return X509TrustManager
     */
    private X509TrustManager getX509TrustManager(String certificate) {
        try {
            // Builds its own key store from the same certificate text so that this trust manager
            // matches the one inside the socket factory; OkHttp's sslSocketFactory(factory,
            // trustManager) takes both.
            X509Certificate certificateAuthorities = getX509Certificate(certificate);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            keyStore.setCertificateEntry(certificateAuthorities.getSubjectX500Principal().getName(), certificateAuthorities);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // Returns the first X509TrustManager the factory offers; the exception below is
            // reached only if it offers none.
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No X509TrustManager available");
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 从证书内容解析出 X509 证书
     *
     * @param certificateAuthoritiesFileName 证书内容
     */
    X509Certificate getX509Certificate(String certificateAuthoritiesFileName) throws IOException, CertificateException {
        // The argument is certificate text, not a path: it is written as UTF-8 into an okio Buffer
        // and read back as a stream for CertificateFactory.
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        Buffer buffer = new Buffer();
        X509Certificate certificate = (X509Certificate)
                certificateFactory
                        .generateCertificate(
                                buffer
                                        .writeUtf8(certificateAuthoritiesFileName)
                                        .inputStream());
        return certificate;
    }

    /**
     * 根据配置替换域名
     * return String
     */
    public String changeUrl(String oldUrl) {
        return NetUtil.getReplaceUrl(oldUrl);
    }


}
