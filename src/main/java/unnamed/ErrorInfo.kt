package unnamed

/**
 * An error code together with its message.
 */
data class ErrorInfo(val code: Int, val message: String)
