package unnamed

/** Tracks an event of a scene. */
fun trackLogEvent(sceneId: String, event: String) {
    SensorsTracker.trackWithPairs(event, "scene", sceneId)
}
