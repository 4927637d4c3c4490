// Stand-in for the app's native string helper (a JNI library that can't be had and can't run on the JVM):
// the text is handed back as it is given (hidden strings are not decoded here), and the code is 0.
package unnamed;

public final class NativeHelper {

    public static String resolve(String encoded) {
        return encoded;
    }

    public static int getCode() {
        return 0;
    }
}
