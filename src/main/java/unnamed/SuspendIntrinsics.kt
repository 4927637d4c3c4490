package unnamed

/**
 * 挂起点标记
 */
val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
