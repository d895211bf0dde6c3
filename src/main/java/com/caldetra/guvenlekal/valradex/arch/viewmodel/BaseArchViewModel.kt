package com.caldetra.guvenlekal.valradex.arch.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.p_2
import event.EventChannel
import event.EventStore
import event.ResultEvent

/**
 * Base for view models that publish ResultEvents through an EventStore with one channel per event
 * class.
 */
abstract class BaseArchViewModel : ViewModel(), p_2 {

    val store = EventStore()

    @Suppress("UNCHECKED_CAST")
    fun <T : ResultEvent> post(event: T) {
        // One channel per event class, created on first use
        var channel = store.channels[event::class]
        // Keyed by runtime class, so each concrete event subclass gets its own channel.
        if (channel == null) {
            channel = EventChannel<T>()
            store.channels[event::class] = channel
        }
        (channel as EventChannel<T>).k(event)
    }
}
