/*
 * An EGL window surface over a SurfaceTexture that can also hold a Surface to free on release.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface

internal open class SurfaceTextureHolder(eglCore: EglCore,
                                         surfaceTexture: SurfaceTexture) : EglSurfaceBase(eglCore, eglCore.createWindowSurface(surfaceTexture)) {
    @JvmField
    var surface: Surface? = null
    @JvmField
    var ownsSurface = false

    override fun release() {
        super.release()
        // A Surface that is not owned is neither released nor cleared.
        if (ownsSurface) {
            surface?.release()
            surface = null
        }
    }
}
