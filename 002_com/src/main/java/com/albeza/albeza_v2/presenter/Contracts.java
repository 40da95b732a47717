package com.albeza.albeza_v2.presenter;

import java.util.Map;

/**
 * What the screens ask of their presenters.
 */
public interface Contracts {

    /** Signs in with phone and password. */
    interface Login {
        void login(String username, String passwd, String token, String versionName);
    }

    /** Sends one parameter map (loads the business address, submits a settlement change). */
    interface MapAction {
        void loadAddress(Map<String, Object> map);
    }

    /** Changes the business address of a merchant. */
    interface AddressUpdate {
        void updateAddress(String id, String addressAll);
    }

    interface Market {
        void loadMarketInfo(Map<String, Object> map);
    }
}
