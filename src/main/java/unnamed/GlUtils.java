/*
 * Turns GL failures into RuntimeExceptions.
 */
package unnamed;

import android.opengl.GLES20;

public final class GlUtils {

    /**
     * A negative location means the named attribute or uniform was not found.
     */
    public static void checkLocation(int location, String label) {
        if (location < 0) {
            throw new RuntimeException("Unable to locate " + label + " in program");
        }
    }

    public static void checkGlError(String op) {
        // Any pending error code is reported in the message along with the operation's label.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }
}
