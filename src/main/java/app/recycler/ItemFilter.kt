package app.recycler

/**
 * Filter over the items of a GenericRecyclerView list.
 */
interface ItemFilter<T> {
    fun filter(item: T, query: CharSequence?): Boolean
}
