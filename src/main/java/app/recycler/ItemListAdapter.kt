/*
 * Turns a list into rows of a GenericRecyclerView and picks a layout and holder factory for each
 * position. getItemViewType marks a header or footer only when that layout id is set.
 * onCreateViewHolder maps the type to its layout and factory. onBindViewHolder binds the list
 * element at the position, header and footer included.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView

/**
 * Adapter of a GenericRecyclerView: one layout and holder for the items, and an optional header
 * (first item) and footer (last item) with their own layout and holder. A click on a row goes to
 * the list's onItemClickListener.
 */
class ItemListAdapter<T : Any>(
    val recyclerView: GenericRecyclerView<T>,
    val itemList: ArrayList<T>?,
    @LayoutRes val itemLayoutId: Int,
    val adapterHolderCallback: ViewHolderFactory<T>
) : androidx.recyclerview.widget.RecyclerView.Adapter<ItemViewHolder<T>>() {

    val items: ArrayList<T>?
        get() = itemList

    @LayoutRes
    var headerLayoutId: Int? = null
    var headerHolder: ViewHolderFactory<T>? = null

    @LayoutRes
    var footerLayoutId: Int? = null
    var footerHolder: ViewHolderFactory<T>? = null

    override fun getItemCount(): Int = itemList?.size ?: 0

    /**
     * The header is tested first. With 5 items and both layouts set, position 0 is the header, 4
     * the footer and 1 to 3 plain items. With a single item, position 0 is the header.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 && headerLayoutId != null -> TYPE_HEADER
        position == itemCount - 1 && footerLayoutId != null -> TYPE_FOOTER
        else -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T> {
        // A header or footer layout id set without its holder factory makes the !! throw here.
        val (layoutId, factory) = when (viewType) {
            TYPE_HEADER -> headerLayoutId!! to headerHolder!!
            TYPE_FOOTER -> footerLayoutId!! to footerHolder!!
            else -> itemLayoutId to adapterHolderCallback
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return factory.createViewHolder(view).also { it.findViews(view) }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) {
        // Header and footer rows are list elements too, so they receive itemList[position] like
        // any other row.
        val item = itemList!![position]
        holder.bind(holder.itemView, position, item)
        holder.itemView.setOnClickListener(app.binding.ActionClickListener(holder, this))
    }

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
    }
}
