/*
 * Base for the request classes. It holds a tag, a view, a flag and the public parameter map, and
 * gives subclasses the Api taken at construction plus a helper that reads a response body as text.
 * Subclasses build their RxJava chain from getApi() and view, and add to params before sending.
 */
package com.albeza.albeza_v2.base;

import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.albeza_v2.api.Api;
import com.albeza.albeza_v2.api.Api2;
import com.albeza.albeza_v2.api.ApiUtils;
import com.albeza.albeza_v2.api.RetrofitManager;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import java.nio.charset.Charset;
import java.util.Map;

public class BaseRequest {

    protected String tag;
    protected BaseView view;
    protected boolean enabled = false;

    private Api api;

    protected Map<String, Object> params; // 公共请求参数

    public BaseRequest(String tag, BaseView view, boolean enabled) {
        this.tag = tag;
        this.view = view;
        this.enabled = enabled;
        // Api is fetched once here and reused by every later load call, while getApi2 asks
        // RetrofitManager again on each call.
        this.api = RetrofitManager.getInstance().getApi();
        this.params = ApiUtils.getPubParams();
    }

    public BaseRequest(String tag, BaseView view) {
        this(tag, view, false);
    }

    public BaseRequest(boolean enabled) {
        this(null, null, enabled);
    }

    /**
     * With this constructor, tag stays null and enabled stays false; each request class below
     * calls it.
     */
    public BaseRequest(BaseView view) {
        this(null, view);
    }

    public Api getApi() {
        return api;
    }

    public Api2 getApi2() {
        return RetrofitManager.getInstance().getApi2();
    }

    public String readBody(ResponseBody responseBody) {
        String result = "";
        try {
            BufferedSource source = responseBody.source();
            // Asking for up to Long.MAX_VALUE bytes buffers the whole body. The clone is then read
            // as UTF-8, so the original buffer is not consumed.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            result = buffer.clone().readString(charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
