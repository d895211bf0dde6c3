/*
 * Adds to GenericRecyclerView a PagingAdapter reference that callers can read but only this class
 * can assign.
 */
package com.caldetra.guvenlekal.ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import app.client.core.ui.list.paging.PagingAdapter

class PagedRecyclerView<T : Any>(context: Context, attrs: AttributeSet?) : GenericRecyclerView<T>(context, attrs) {

    var pagedListAdapter: PagingAdapter<T>? = null
        private set

}
