package unnamed

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random
import kotlin.random.asKotlinRandom

// A Random drawing from the current thread's ThreadLocalRandom.
class RandomImpl : Random() {
    override fun nextBits(bitCount: Int): Int = ThreadLocalRandom.current().asKotlinRandom().nextBits(bitCount)
}
