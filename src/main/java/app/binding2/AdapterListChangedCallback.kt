/*
 * Forwards each ObservableList change event to the matching RecyclerView adapter notification, so
 * bound rows follow list edits. Range changes, inserts and removals become ranged notifications,
 * while whole-list changes and moves fall back to a full refresh.
 */
package app.binding2

import androidx.databinding.ObservableList

/**
 * Listens for changes in a list and notifies the adapter.
 */
class AdapterListChangedCallback(private val adapter: BindingAdapter2<Any>) : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
    override fun onChanged(sender: ObservableList<Any>) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) {
        // A null payload asks for a full rebind of each changed row.
        adapter.notifyItemRangeChanged(positionStart, itemCount, null)
    }

    override fun onItemRangeInserted(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeMoved(sender: ObservableList<Any>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        // RecyclerView.Adapter offers only single-item notifyItemMoved, so a multi-item move is
        // reported as a full refresh.
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeRemoved(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }
}
