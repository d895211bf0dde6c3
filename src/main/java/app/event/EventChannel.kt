package app.event

import app.client.core.common.live.event.EventLiveData

/**
 * Live data that carries the events of one ResultEvent class from a view model to its fragment.
 * Each event is handed on once: a fragment that observes again when its view comes back (e.g. on
 * returning from the back stack) does not get the last event a second time.
 */
class EventChannel<T : ResultEvent> : EventLiveData<T>()
