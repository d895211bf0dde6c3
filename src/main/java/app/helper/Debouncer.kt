/*
 * Lets one trigger through and then reports further triggers as repeats until delayMillis have
 * passed, timed on the main looper.
 */
package app.helper

import android.os.Handler
import android.os.Looper

class Debouncer(private val delayMillis: Long = 250L) {
    private val handler = Handler(Looper.getMainLooper())

    private var pending = false

    /**
     * With 250 ms, calls at 0 and 100 ms return false then true, and one at 300 ms returns false
     * again; pending is cleared by a callback posted on the main thread.
     */
    fun trigger(): Boolean {
        if (!pending) {
            pending = true
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ pending = false }, delayMillis)
            return false
        }
        return true
    }
}
