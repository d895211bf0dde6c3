/*
 * Shared timestamps, in milliseconds, of the last print and the last PDF save.
 */
package app.support

object PrintThrottle {
    var lastPrintTime: Long = 0
    var lastSaveTime: Long = 0
}
