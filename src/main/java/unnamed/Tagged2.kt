package unnamed

/**
 * Marker interface.
 */
interface Tagged2
