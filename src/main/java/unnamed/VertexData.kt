/*
 * Base for float vertex buffers that derives stride and vertex count from the component count.
 */
package unnamed

import java.nio.FloatBuffer

abstract class VertexData : VertexBase() {
	
	protected val floatArray = BufferUtils.createFloatArray(BufferSizes.DEFAULT_SIZE)
	abstract fun getBuffer(): FloatBuffer
	abstract fun upload()
	abstract fun getComponentCount(): Int


	var count = 0

	/**
	 * Stride in bytes at 4 per float, so 3 components give 12.
	 */
	open val stride: Int
		get() = this.getComponentCount() * 4

	/**
	 * For example, a buffer limit of 12 with 3 components gives 4 vertices.
	 */
	open val vertexCount: Int
		get() = this.getBuffer().limit() / this.getComponentCount()
}
