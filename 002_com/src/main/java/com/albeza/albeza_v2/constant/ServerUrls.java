/*
 * Base server addresses as strings: production, test and staging roots, each with a matching front
 * path, plus a public API root and plain-HTTP LAN addresses with explicit ports. A source-only
 * annotation is also declared. Only constants are held, and nothing here chooses between them.
 */
package com.albeza.albeza_v2.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServerUrls {

    /**
     * This root ends with a slash while coreUrl and testCoreUrl do not, so joining the same
     * relative path to each gives different results.
     */
    public static final String githubApiUrl = "https://api.github.com/";//github域名
    public static final String coreUrl = "https://prod-server.example";//正式
    /**
     * Holds the same text as coreUrl.
     */
    public static final String coreUrlAlt = "https://prod-server.example";//正式
    public static final String testCoreUrl = "https://test-server.example";//测试
    public static final String csCoreUrl = "https://staging-server.example/core2";
    //正式
    public static final String coreFrontUrl = "https://prod-server.example/front/";
    //测试
    public static final String testCoreFrontUrl = "https://test-server.example/front/";
    public static final String csCoreFrontUrl = "https://staging-server.example/core2/front/";

    /**
     * These LAN entries use plain http. Where cleartext traffic is off by default, requests to
     * them fail unless the app's network security configuration allows it.
     */
    public static final String devUrl183 = "http://192.168.1.183:5567/";
    public static final String devUrl141 = "http://192.168.1.141:26007/";
    public static final String devUrl33 = "http://192.168.4.33:8090/";
    public static final String devUrl27 = "http://192.168.4.27:8090/";
    public static final String devUrl28 = "http://192.168.4.28:8090/";
    public static final String devUrl21 = "http://192.168.3.21:8080/";
    public static final String devUrl42 = "http://192.168.3.42:8080/";
    public static final String devFrontUrl25 = "http://192.168.3.25:8666/core2/front/";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ServerUrlsAnnotation {

    }
}
