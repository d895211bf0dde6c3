/*
 * Observes LiveData with a plain lambda, bound to this owner's lifecycle.
 */
package app.ui.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T, L : LiveData<T>> LifecycleOwner.observeLiveData(liveData: L, l: (T) -> Unit) {
    liveData.observe(this, ObserverCallback(l))
}
