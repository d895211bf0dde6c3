/*
 * Adapts a java.util.Random supplied by subclasses to RandomSource, taking nextInt2 from its
 * nextInt.
 */
package app.random

import java.util.Random

internal abstract class BaseRandom : RandomSource() {
    override fun nextInt2(): Int = getRandom().nextInt()

    internal abstract fun getRandom(): Random
}
