package unnamed

/** Reports an event named by this string with two values. */
fun String.trackEvent(extra1: String?, extra2: String?) {
    trackEvent(this, extra1, extra2)
}

/** Logs a value on the named event channel of [EventLogger]. */
fun logEvent(name: String, value: String) {
    EventLogger.log(name, value)
}
