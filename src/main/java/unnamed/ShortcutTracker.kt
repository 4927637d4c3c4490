package unnamed

/** Reports a feature switch being turned on or off, and gives the new state to store with [ShortcutSwitch]. */
object ShortcutTracker {

    @JvmStatic
    fun track(name: String, on: Boolean): Boolean {
        trackPair(name, on.toString())
        return on
    }

    @JvmStatic
    fun create(name: String, on: Boolean): Boolean = track(name, on)
}

/** Turns off the feature switch of this key. */
fun String.disable() {
    ShortcutSwitch.setState(this, ShortcutTracker.track(this, false))
}
