package com.albeza.albeza_v2.presenter;

/**
 * What the screens ask of their presenters.
 */
public interface Contracts {

    /** Signs in with phone and password. */
    interface Login {
        void login(String username, String passwd, String token, String versionName);
    }
}
