/*
 * Orders nullable comparables with null first; identical references, including two nulls, compare
 * equal.
 */
package app.compare

object ComparisonUtils {
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        @Suppress("UNCHECKED_CAST")
        return (a as Comparable<Any>).compareTo(b)
    }
}
