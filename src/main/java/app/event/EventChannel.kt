package app.event

import androidx.lifecycle.MutableLiveData

/**
 * Live data that carries the events of one ResultEvent class from a view model to its fragment.
 */
class EventChannel<T : ResultEvent> : MutableLiveData<T>()
