package com.albeza.common.lib.session;

import com.albeza.albeza_v2.api.NposUserData;

/**
 * Ends the signed-in session when the server refuses the token (HTTP 401): the stored user and
 * its token are dropped, so no further request carries the stale token.
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        NposUserData.getInstance().removeUserInfo();
    }
}
