package unnamed

/** Records a click on one of the app's launcher shortcuts. */
object DeskEventTracker {
    @JvmStatic
    fun track(name: String, result: String = "") {
        SensorsTracker.trackWithPairs("desk_shortcut_click", "name", name, "result", result)
    }
}
