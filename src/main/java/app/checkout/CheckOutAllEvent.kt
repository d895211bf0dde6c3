package app.checkout

/**
 * Posted on the event bus when every open check-in has been checked out.
 */
class CheckOutAllEvent(val count: Int)
