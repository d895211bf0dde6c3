package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of a GenericRecyclerView list: findViews runs once when the holder is made, bind on
 * every (re)bind.
 */
abstract class ItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    open fun findViews(view: View) {}

    abstract fun bind(view: View, position: Int, item: T)
}
