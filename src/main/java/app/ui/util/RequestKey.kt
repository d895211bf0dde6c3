/*
 * Derives a string key from an object's hashCode, so 42 becomes "42".
 */
package app.ui.util

internal fun Any.keyOf() = hashCode().toString()
