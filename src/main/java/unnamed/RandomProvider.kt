/*
 * Overrides defaultRandom to build a fresh RandomImpl on every call; the class stays open for
 * further subclasses.
 */
package unnamed

import kotlin.random.Random

open class RandomProvider : RandomProviderBase() {
    override fun defaultRandom(): Random = RandomImpl()
}
