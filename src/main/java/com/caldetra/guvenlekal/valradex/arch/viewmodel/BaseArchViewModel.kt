/*
 * Base ViewModel that posts result events into its EventStore, keyed by each event's runtime
 * class.
 */
package com.caldetra.guvenlekal.valradex.arch.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import app.event.EventChannel
import app.event.EventStore
import app.event.ResultEvent

abstract class BaseArchViewModel : ViewModel(), LifecycleObserver {

    val eventStore = EventStore()

    @Suppress("UNCHECKED_CAST")
    fun <T : ResultEvent> post(event: T) {
        // One channel per event class, created on first use
        var channel = eventStore.channels[event::class]
        // Keyed by runtime class, so subclasses of one event type get separate channels.
        if (channel == null) {
            channel = EventChannel<T>()
            eventStore.channels[event::class] = channel
        }
        (channel as EventChannel<T>).postValue(event)
    }
}
