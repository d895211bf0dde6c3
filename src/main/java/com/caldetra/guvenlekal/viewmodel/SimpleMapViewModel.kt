/*
 * Turns typed text into suggestions. The screen pushes each query into searchQueryInput, and the
 * chain built in init searches the token store once typing settles. It then posts the matches to
 * suggestionResults with postValue, because results arrive on the io thread. The subscription is
 * created once for the life of the view model and is tracked with it.
 */
package com.caldetra.guvenlekal.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.data.model.map.SuggestionResult
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hes.HesRepository
import extensions.track
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class SimpleMapViewModel @Inject constructor(
    val repository: HesRepository
) : BaseViewModel() {

    val suggestionResults = MutableLiveData<List<SuggestionResult>>()

    @Inject
    lateinit var userContext: UserContext

    val searchQueryInput: PublishSubject<String> = PublishSubject.create<String>()


    /**
     * distinctUntilChanged runs before the blank filter, so typing "ab", then " ", then "ab" again
     * searches "ab" twice. switchMap drops a search that is still running when a newer query
     * arrives.
     */
    init {
        // Queries are only searched once typing pauses; a failed search is skipped quietly
        searchQueryInput.debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .distinctUntilChanged()
            .observeOn(Schedulers.io())
            .filter { it.isNotBlank() }
            .switchMap { query -> repository.tokenStore.searchSuggestions(query).onErrorResumeNext(Observable.empty()) }
            .onErrorResumeNext(Observable.empty())
            .subscribe({ results -> suggestionResults.postValue(results) }, this::handleError)
            .track(this)

    }
}
