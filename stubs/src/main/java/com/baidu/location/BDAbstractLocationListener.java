// Stand-in for Baidu location SDK (com.baidu.location): not served by any registry; only the members the app calls.
package com.baidu.location;

/** Receives each fix the LocationClient gets. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
