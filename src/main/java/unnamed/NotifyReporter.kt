package unnamed

/** Records a click on one of the app's notifications. */
object NotifyReporter {
    @JvmStatic
    fun report(type: String, id: String) {
        SensorsTracker.trackWithPairs("notify_click", "type", type, "id", id)
    }
}
