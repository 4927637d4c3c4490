package unnamed;

/** Facts about an own-platform ad. */
public final class AdInfoUtils {
    public static boolean isHasNetPayAuth(AdInfo4 info) {
        return info != null && info.isNetPayAuth();
    }
}
