// Stand-in for JPush (cn.jpush.android.ups.UPSRegisterCallBack): not served by any registry; only the members the app calls.
package cn.jpush.android.ups;

/** Receives the result of {@link JPushUPSManager#registerToken}. */
public interface UPSRegisterCallBack {
    void onResult(TokenResult tokenResult);
}
