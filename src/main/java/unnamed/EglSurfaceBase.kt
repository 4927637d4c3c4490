/*
 * Holds one EGL surface of an EglCore; release destroys it and leaves EGL_NO_SURFACE in its place.
 */
package unnamed

import android.opengl.EGL14
import android.opengl.EGLSurface

/**
 * An EGL surface of an [EglCore].
 */
open class EglSurfaceBase(protected val eglCore: EglCore, protected var eglSurface: EGLSurface) {

    open fun release() {
        eglCore.releaseSurface(eglSurface)
        eglSurface = EGL14.EGL_NO_SURFACE
    }
}
