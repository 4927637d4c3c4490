package unnamed;

import androidx.annotation.NonNull;

/** A GL filter: a fragment shader and the hooks of its program's life. */
public abstract class GlFilter {

    public void onProgramCreated(int programHandle) {
    }

    public void onDraw(long timestampUs, @NonNull float[] transformMatrix) {
    }

    public void onDestroy() {
    }

    @NonNull
    public abstract String getFragmentShader();
}
