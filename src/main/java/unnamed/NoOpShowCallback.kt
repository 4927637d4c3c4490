/*
 * Implements ShowCallback with an empty onShow, so passing it in makes show notifications have no
 * effect.
 */
package unnamed

class NoOpShowCallback : ShowCallback {
    override fun onShow() {
        // No-op implementation
    }
}
