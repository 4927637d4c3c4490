package unnamed

/** Base of the GL vertex holders. */
abstract class VertexBase
