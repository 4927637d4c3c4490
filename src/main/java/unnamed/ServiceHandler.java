package unnamed;

/** The class that the app config names as the SDK's service handler. */
public class ServiceHandler {
}
