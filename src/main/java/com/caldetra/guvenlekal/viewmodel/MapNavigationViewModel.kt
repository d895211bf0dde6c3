/*
 * Requests map data for the given parameters and exposes mapData, which pairs those parameters
 * with a MapDataV2 result. The request runs on the io scheduler. Success is passed to
 * CallbackDispatcher2 together with this view model and the params, and errors are only printed.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.dispatch.CallbackDispatcher2
import app.hes.HesRepository
import io.reactivex.functions.Consumer
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.data.model.map.MapDataParameters
import com.caldetra.guvenlekal.data.model.map.MapDataV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

@HiltViewModel
class MapNavigationViewModel @Inject constructor(
    val repository: HesRepository
) : BaseViewModel() {


    /**
     * Hilt sets this field after construction, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userContext: UserContext

    val mapData: MutableLiveData<Pair<MapDataParameters, MapDataV2>> = MutableLiveData()

    fun fetchMapData(params: MapDataParameters) {
        val single = repository.tokenStore.getMapData(params)
            .subscribeOn(Schedulers.io())

        val consumer =
            ConsumerSingleObserver(CallbackDispatcher2(this, params),
                Consumer<Throwable> { error ->
                    error.printStackTrace()
                })

        // The ConsumerSingleObserver is also the Disposable, so adding it to the container lets
        // clearing cancel the request.
        single.subscribe(consumer)
        compositeDisposable.add(consumer)
    }
}
