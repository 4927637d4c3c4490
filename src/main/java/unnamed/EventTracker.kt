package unnamed

/** The analytics event of the flow balls ([trackEvent] with its values). */
object EventTracker {

    @JvmStatic
    fun trackEvent(value: String, extra1: String?, extra2: String?) = unnamed.trackEvent(value, extra1, extra2)
}
