package unnamed

/** Whether the SDK has started (SdkStatus). */
val isSdkEnabled: Boolean
    get() = SdkStatus.isReady()
