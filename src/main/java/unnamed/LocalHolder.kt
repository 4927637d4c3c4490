/*
 * Open class with no body that implements HolderContract, for subclasses to extend.
 */
package unnamed

open class LocalHolder : HolderContract
