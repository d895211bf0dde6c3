package app.map2

import android.os.Bundle

/**
 * Host lifecycle events forwarded to the underlying map view.
 */
interface MapLifecycle {
    fun onEnterAmbient(bundle: Bundle?)
    fun onDestroy()
    fun onLowMemory()
    fun onResume()
    fun onStart()
    fun onStop()
}
