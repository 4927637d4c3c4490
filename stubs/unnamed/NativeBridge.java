// Stand-in for the app's native value bridge (a JNI library that can't be had and can't run on the JVM):
// each call answers the first value it is given.
package unnamed;

public final class NativeBridge {

    public static long resolveLong(String encoded, long a, long b, long c, int mode, Object passthrough) {
        return a;
    }

    public static int resolveInt(String encoded, int a, int b, int c, int mode, Object passthrough) {
        return a;
    }

    public static int computeInt(String encoded, int a, int b, int c) {
        return a;
    }

    public static long computeLong(String encoded, long a, long b, long c) {
        return a;
    }

    public static boolean resolveBoolean(String encoded, boolean value) {
        return value;
    }
}
