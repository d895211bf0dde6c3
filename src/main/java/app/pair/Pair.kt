package app.pair

import ij.d0_2
import ij.h0_2

/**
 * Either value may be null; nothing here requires both to be set.
 */
class Pair(val first: d0_2?, val second: h0_2?)
