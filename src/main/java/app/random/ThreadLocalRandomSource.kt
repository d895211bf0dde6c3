/*
 * Gives each thread its own java.util.Random, created on that thread's first getRandom call, so no
 * instance is shared across threads.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomSource : BaseRandom() {

    private val implStorage = RandomThreadLocal()

    override fun getRandom(): Random = implStorage.get()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
