package app.event

/**
 * Base of the one-off results a view model posts to its fragment, one channel per event class.
 */
abstract class ResultEvent
