package unnamed;

/** The loading dialog shown while a request runs. */
public final class LoadingHelper {

    /** Closes the loading dialog: nothing in this build opens one, so there is none to close. */
    public static void dismiss() {
    }
}
