/*
 * Declares a read-only integer mask paired with an integer value.
 */
package unnamed

interface MaskValue {

	val mask: Int

	/** 值  */
	val value: Int
}
