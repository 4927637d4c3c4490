package unnamed

/** One check of a tool page's loading list: pending or running (loading, its icon turning) until it is done. */
data class LoadingItem(
    val title: String,
    var isLoading: Boolean = true,
    var isRotating: Boolean = true,
    var duration: Long = 1000L
) {
    val rotateDuration: Long
        get() = duration
}
