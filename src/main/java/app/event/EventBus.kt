package app.event

/**
 * Application-wide bus for events such as CheckOutAllEvent.
 */
interface EventBus {
    fun accept(event: Any)
}
