package cn.welvarex.utils.net;

/**
 * Only completed must be implemented. The default failed has no effect outside itself, so
 * overrides may skip calling super.
 */
abstract public class LFNetworkCallback {

    private String TAG = LFNetworkCallback.class.getSimpleName();

    /**
     * Callback for a completed request.
     *
     * @param responseBody response the body.
     */
    public abstract void completed(final String responseBody);

    /**
     * Callback for a failed request.
     *
     * @param httpStatusCode response Http status
     * @param error response the error.
     */
    public void failed( final String httpStatusCode, final String error) {

        String result = "Code" + httpStatusCode + ";" + "error:" + error;
    }
}
