// Stand-in for JCore (cn.jiguang.api.utils.JCollectionAuth): not served by any registry; only the members the app calls.
package cn.jiguang.api.utils;

import android.content.Context;

/** The privacy switch that allows or forbids the Jiguang SDK to collect device information. */
public class JCollectionAuth {

    private static boolean auth = true;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
