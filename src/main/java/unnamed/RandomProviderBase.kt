/*
 * Supplies Kotlin's shared default Random; subclasses may override defaultRandom with another.
 */
package unnamed

import kotlin.random.Random

open class RandomProviderBase {
    open fun defaultRandom(): Random = Random.Default
}
