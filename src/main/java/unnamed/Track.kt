package unnamed

/** Tracks this text as an event value (trackEvent). */
fun String.track() = trackEvent(this)
