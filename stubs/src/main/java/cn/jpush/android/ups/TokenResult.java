// Stand-in for JPush (cn.jpush.android.ups.TokenResult): not served by any registry; only the members the app calls.
package cn.jpush.android.ups;

/**
 * Outcome of a token registration: the token (the registration id) and a return code, 0 on success.
 */
public class TokenResult {

    private final String token;
    private final int returnCode;

    public TokenResult(String token, int returnCode) {
        this.token = token;
        this.returnCode = returnCode;
    }

    public String getToken() {
        return token;
    }

    public int getReturnCode() {
        return returnCode;
    }

    @Override
    public String toString() {
        return "TokenResult{token='" + token + "', returnCode=" + returnCode + "}";
    }
}
