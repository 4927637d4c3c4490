package unnamed

object BufferSizes {
    /** Floats of one quad: 4 vertices of 2 coordinates. */
    const val DEFAULT_SIZE = 8
}
