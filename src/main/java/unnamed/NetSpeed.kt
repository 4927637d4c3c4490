/*
 * Holds upload and download speeds as text, each with its unit.
 */
package unnamed

data class NetSpeed(
    val uploadSpeed: String,
    val uploadUnit: String,
    val downloadSpeed: String,
    val downloadUnit: String,
)
