/*
 * Wraps an EGL display and config so window surfaces can be created on that pair and destroyed
 * again through EGL14.
 */
package unnamed

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

/**
 * An EGL display and config, making window surfaces for them.
 */
class EglCore(val eglDisplay: EGLDisplay, val eglConfig: EGLConfig) {

    /**
     * The attribute list holds only the EGL_NONE terminator, so the surface gets default
     * attributes.
     */
    fun createWindowSurface(surface: Any): EGLSurface =
        EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, intArrayOf(EGL14.EGL_NONE), 0)

    fun releaseSurface(eglSurface: EGLSurface) {
        EGL14.eglDestroySurface(eglDisplay, eglSurface)
    }
}
