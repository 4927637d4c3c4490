/*
 * Data-class holder for a possibly null EGL context, with a short string form.
 */
package unnamed

import android.opengl.EGLContext

/**
 * 原生 EGLContext 的包装
 */
data class NativeEglContext(val context: EGLContext?) {
    override fun toString(): String = "EglContext(native=$context)"
}
