/*
 * URL-encodes request parameter values as UTF-8, either one at a time or merged with the public
 * request params.
 */
package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.api.ApiUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数值编码(UTF-8 URL 编码), 用于随上传文件一起发送的参数
 */
public class ParamEncoder {

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** The public params plus the caller's entries, each value trimmed and encoded. */
    public static Map<String, Object> encodeWithPubParams(Map<String, Object> map) {
        Map<String, Object> params = ApiUtils.getPubParams();
        // Caller entries go in last, so they replace public params that have the same key.
        params.putAll(map);
        Map<String, Object> encoded = new HashMap<>();
        for (String key : params.keySet()) {
            // Each value goes through toString and trim first, so it must not be null; spaces
            // inside become '+'.
            encoded.put(key, encode(params.get(key).toString().trim()));
        }
        return encoded;
    }
}
