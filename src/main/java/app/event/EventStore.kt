package app.event

import kotlin.reflect.KClass

/**
 * A view model's event channels, keyed by event class.
 */
class EventStore {
    val channels = HashMap<KClass<*>, EventChannel<*>>()
}
