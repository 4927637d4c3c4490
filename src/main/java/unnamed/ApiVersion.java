/*
 * Holds an API version as an immutable pair of major and minor numbers.
 */
package unnamed;

public final class ApiVersion {
    public final int major;
    public final int minor;

    public ApiVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
