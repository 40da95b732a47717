// Stand-in for JPush (cn.jpush.android.api.CustomMessage): not served by any registry; only the members the app calls.
package cn.jpush.android.api;

import java.io.Serializable;

/** A pass-through (custom) message: the app reads only its extra text. */
public class CustomMessage implements Serializable {

    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{extra=" + extra + "}";
    }
}
