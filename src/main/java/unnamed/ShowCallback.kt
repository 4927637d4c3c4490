/*
 * Single-method callback interface invoked through onShow; NoOpShowCallback gives it an empty
 * implementation.
 */
package unnamed

public interface ShowCallback {
    public fun onShow()
}
