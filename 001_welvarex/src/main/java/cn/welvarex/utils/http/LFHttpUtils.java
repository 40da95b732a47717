/*
 * Sends a POST through LFHttpRequestUtils and turns the outcome into one LFHttpCallback call. A
 * connectivity check runs first. After that, the parsed response decides between onSuccess and
 * onFail, and transport failures become onFail carrying the HTTP status code. Those result
 * callbacks are posted to the main thread through one shared static handler.
 */
package cn.welvarex.utils.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.welvarex.utils.LFLog;
import cn.welvarex.utils.NetworkUtil;
import cn.welvarex.utils.net.LFHttpRequestUtils;
import cn.welvarex.utils.net.LFNetworkCallback;

import java.util.Map;

public class LFHttpUtils {

    /**
     * Bound to the main looper, so each runnable posted here runs on the UI thread, whichever
     * thread delivers the network result.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    public static void post(Context context, String url, Map<String, Object> params, final LFHttpCallback callback) {
        LFLog.d("http:url=" + url);

        // When this check fails, onFail is called directly on the calling thread with
        // FAIL_NETWORK_ERROR_CODE, and no request is sent.
        if (!NetworkUtil.networkIsOK(context)) {
            callback.onFail(null, LFHttpCode.FAIL_NETWORK_ERROR_CODE, "网络异常，请重试", "网络异常，请重试");
            return;
        }

        // Syn
        LFHttpRequestUtils.postSyn(url, params, new LFNetworkCallback() {
            @Override
            public void completed(final String response) {
                LFLog.d("http:response=" + response);
                // When parsing yields null there is no server code to forward, so that case is
                // reported with FAIL_NETWORK_ERROR_CODE and a server-data message.
                final LFBaseResult baseResult = LFBaseResult.parseBaseResult(response);
                if (baseResult != null) {
                    // Non-success results pass the server's own code, msg and userMsg to onFail
                    // together with the parsed result.
                    if (baseResult.isSuccess()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(baseResult);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail(baseResult, baseResult.getCode(), baseResult.getMsg(), baseResult.getUserMsg());
                            }
                        });
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(null, LFHttpCode.FAIL_NETWORK_ERROR_CODE, "服务器数据返回异常", "服务器数据返回异常");
                        }
                    });
                }
            }

            @Override
            public void failed(final String httpStatusCode, final String error) {
                super.failed(httpStatusCode, error);
                LFLog.d("http:httpStatusCode=" + httpStatusCode + ",error=" + error);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // The raw error text is used as both the developer message and the
                            // user message.
                            callback.onFail(null, httpStatusCode, error, error);
                        }
                    }
                });
            }
        });
    }
}
