/*
 * Immutable value grouping a name, a pkg and a url, with data-class equality and copy.
 */
package unnamed

data class CheckAppInfo(
    val name: String,
    val pkg: String,
    val url: String
)
