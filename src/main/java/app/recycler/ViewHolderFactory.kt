package app.recycler

import android.view.View

/**
 * Makes the holder of each inflated row of a GenericRecyclerView list.
 */
interface ViewHolderFactory<T> {
    fun createViewHolder(view: View): ItemViewHolder<T>
}
