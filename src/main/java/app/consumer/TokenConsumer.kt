package app.consumer

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import app.base.LifecycleCallbacks

/**
 * Receives the button an AlertDialogFragment reports under requestKey and runs the matching hook
 * of callbacks: the start button runs onDestroy, the end button onStart, the neutral button
 * onStop. The result is then cleared from the activity's manager.
 */
class TokenConsumer(
    private val requestKey: String,
    private val callbacks: LifecycleCallbacks?,
    private val activity: FragmentActivity
) : FragmentResultListener {

    override fun onFragmentResult(resultKey: String, result: Bundle) {
        if (requestKey == resultKey) {
            when (result.getInt("ButtonType")) {
                0 -> callbacks?.onDestroy()
                1 -> callbacks?.onStart()
                2 -> callbacks?.onStop()
            }
            activity.supportFragmentManager.clearFragmentResult(requestKey)
        }
    }
}
