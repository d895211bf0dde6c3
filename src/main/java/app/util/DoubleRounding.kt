package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds to the given number of decimal places, halves away from zero: 41.00951.round(3) is 41.01.
 */
fun Double.round(decimals: Int): Double =
    BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
