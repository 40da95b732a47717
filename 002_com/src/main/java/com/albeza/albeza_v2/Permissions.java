/*
 * Builds the push permission names by appending a suffix to the application id, so each build
 * flavor gets names under its own package, here com.albeza.albeza_v2_jhmf.
 */
package com.albeza.albeza_v2;

public final class Permissions {

    /**
     * 推送相关权限
     */
    public static final class PushPermissions {
        /**
         * 小米
         */
        public static final String MIPUSH_RECEIVE_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.MIPUSH_RECEIVE";
        /**
         * 极光
         */
        public static final String JPUSH_MESSAGE_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.JPUSH_MESSAGE";
    }
}
