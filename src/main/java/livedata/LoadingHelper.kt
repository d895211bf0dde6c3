package livedata

import androidx.lifecycle.MutableLiveData

/**
 * Starts a request that answers in a new LiveData: the loading flag takes the given value and the
 * empty result LiveData is returned for the request to fill.
 */
object LoadingHelper {
    @JvmStatic
    fun <T> start(loading: MutableLiveData<Boolean>, value: Boolean): MutableLiveData<T> {
        loading.value = value
        return MutableLiveData<T>()
    }
}
