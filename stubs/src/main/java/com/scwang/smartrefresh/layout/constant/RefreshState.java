// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): not served by any registry; only the members the app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a refresh layout.
 */
public enum RefreshState {
    None, Refreshing, Loading
}
