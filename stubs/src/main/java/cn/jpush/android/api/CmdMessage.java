// Stand-in for JPush (cn.jpush.android.api.CmdMessage): not served by any registry; only the members the app calls.
package cn.jpush.android.api;

import java.io.Serializable;

/** The result of a push command; the app only logs it. */
public class CmdMessage implements Serializable {
}
