package unnamed;

/** The kind of client the device report says it comes from. */
public final class ClientInfo {

    public static final String CLIENT_TYPE = "android";

    public static String getClientType() {
        return CLIENT_TYPE;
    }
}
