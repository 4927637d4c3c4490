package unnamed

/** The insert ads' factory: [AdManager] under the name its callers use. */
typealias AdFactory = AdManager
