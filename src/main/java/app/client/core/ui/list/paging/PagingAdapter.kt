package app.client.core.ui.list.paging

/**
 * The adapter of a paged list, as PagedRecyclerView holds it.
 */
open class PagingAdapter<T>
