package dispatch

/**
 * Something that reloads its data on request; CallbackDispatcher's mapper calls it.
 */
fun interface Refresher {
	fun refresh()
}
