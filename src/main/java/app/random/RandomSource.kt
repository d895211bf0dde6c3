/*
 * Defines an abstract int source whose companion Default is itself a RandomSource, so
 * RandomSource.nextInt2() draws from a per-thread java.util.Random through
 * ThreadLocalRandomSource.
 */
package app.random

import java.io.Serializable

@SinceKotlin("1.3")
abstract class RandomSource {
    abstract fun nextInt2(): Int

    companion object Default : RandomSource(), Serializable {
        private val platformRandom: RandomSource = ThreadLocalRandomSource()

        override fun nextInt2(): Int = platformRandom.nextInt2()
    }
}
