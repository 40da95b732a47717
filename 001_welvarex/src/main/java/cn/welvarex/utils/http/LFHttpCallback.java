package cn.welvarex.utils.http;

/**
 * baseResult is null whenever the failure did not come from a parsed server reply.
 */
public interface LFHttpCallback {
    /**
     * http请求成功
     *
     * @param baseResult 基础数据
     */
    void onSuccess(LFBaseResult baseResult);

    /**
     * http请求异常
     *
     * @param baseResult 基础数据
     * @param code       错误码
     * @param msg        错误信息
     * @param userMsg    错误展示给用户的信息
     */
    void onFail(LFBaseResult baseResult, String code, String msg, String userMsg);
}
