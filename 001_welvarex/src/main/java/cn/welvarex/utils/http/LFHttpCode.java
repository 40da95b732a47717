package cn.welvarex.utils.http;

/**
 * Http错误码
 */
public interface LFHttpCode {
    /**
     * 请求成功
     */
    String SUCCESS_CODE = "0000";
    /**
     * 调用过快
     */
    String ERROR_CALL_TOO_FAST = "1009";
    /**
     * 必填字段未填
     */
    String ERROR_VALUABLE_BUT_IS_NULL = "1018";
    //直接返回错误（非请求服务器返回）

    /**
     * 请求网络异常
     */
    String FAIL_NETWORK_ERROR_CODE = "-100";
}
