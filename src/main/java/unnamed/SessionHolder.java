package unnamed;

import android.app.Application;

/**
 * Keeps the SDK session that SdkBootstrap built. Until one is set, a default session whose server is the one
 * that the {@value #SERVER_PROPERTY} system property names (none when it is not set).
 */
public final class SessionHolder {

    public static final String SERVER_PROPERTY = "app.server";

    private static Session session;

    public static void init(Application application, Session value) {
        session = value;
    }

    public static Session getSession() {
        if (session != null) {
            return session;
        }
        return new Session.Builder().setSaServerUrl(System.getProperty(SERVER_PROPERTY, "")).build();
    }
}
