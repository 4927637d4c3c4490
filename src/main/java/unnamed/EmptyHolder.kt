/*
 * Declares an open internal class with no members, which subclasses in this module can extend.
 */
package unnamed

internal open class EmptyHolder {
}
