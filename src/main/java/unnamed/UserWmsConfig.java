package unnamed;

/**
 * The WMS settings of a signed-in site user. The user id is the connection's key; the site
 * session id goes with the connect request as header X-ZE-SITE-SESSIONID, by which the server
 * knows the user.
 */
public final class UserWmsConfig extends WmsConfig {
    public static final String SESSION_HEADER = "X-ZE-SITE-SESSIONID";

    public final String userId;

    public UserWmsConfig(String userId) {
        this.userId = userId;
        String sessionId = UserSession.getAuthToken();
        if (sessionId != null) {
            headers.put(SESSION_HEADER, sessionId);
        }
    }
}
