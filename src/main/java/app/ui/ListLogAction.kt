/*
 * Logs a list of any element type through DebugLog, using its toString form.
 */
package app.ui

import app.support.DebugLog

object ListLogAction : (List<*>) -> Unit {
    override fun invoke(values: List<*>) {
        DebugLog.log(values.toString())
    }
}
