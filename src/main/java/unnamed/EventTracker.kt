package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The analytics event of the flow balls ([trackEvent] with its values), and the events handed to ByteDance UROI's
 * tracker (not served: this part stands in for it and records the events it is given).
 */
object EventTracker {

    @JvmField
    val tracked: MutableList<UroiAdEvent> = CopyOnWriteArrayList()

    @JvmStatic
    fun trackEvent(value: String, extra1: String?, extra2: String?) = unnamed.trackEvent(value, extra1, extra2)

    @JvmStatic
    fun track(event: UroiAdEvent) {
        tracked.add(event)
    }
}
