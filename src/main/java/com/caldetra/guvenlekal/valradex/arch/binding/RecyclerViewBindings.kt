/*
 * Connects an ObservableList to a RecyclerView from optional layout attributes. The first bind
 * sets a layout manager and a single-layout adapter. Later binds reuse that adapter, swapping in a
 * new list and hooking a change callback onto it so list edits reach the view.
 */
package com.caldetra.guvenlekal.valradex.arch.binding

import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterListChangedCallback
import app.binding2.BindingAdapter2
import com.caldetra.guvenlekal.valradex.arch.adapter.BindingDecoration
import app.binding2.SingleLayoutAdapter
import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel

/**
 * Creates an adapter on first bind; later binds hand new items to the existing adapter.
 */
@BindingAdapter(
        value = [
            "itemsViewModel",
            "items",
            "itemLayout",
            "itemDecoration",
            "itemBindingVariable",
            "itemLifecycleOwner",
            "itemExtraValue"],
        requireAll = false
)
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.bindItems(
    itemsViewModel: BaseArchViewModel?,
    items: ObservableList<T>,
    @LayoutRes adapterItemLayout: Int?,
    decoration: BindingDecoration?,
    adapterViewModelId: Int?,
    adapterLifecycleOwnerId: LifecycleOwner?,
    adapterExtraValueId: Any?
) {
    if (adapter == null) {
        if (layoutManager == null) {
            // Used only when the layout set no manager; canScrollVertically returns false, so this
            // list never scrolls vertically by itself.
            layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
                override fun canScrollVertically() = false
            }
        }
        // Without a layout id, no adapter is made on this bind.
        if (adapterItemLayout != null) {
            adapter = SingleLayoutAdapter(items, itemsViewModel, adapterItemLayout)
        }
    } else  {
        val recyclerAdapter = adapter as BindingAdapter2<T>
        // Kotlin's != calls equals, not identity, so a list equal in content counts as unchanged
        // and nothing is reattached.
        if (items != recyclerAdapter.items) {
            recyclerAdapter.items = items
            val callback = AdapterListChangedCallback(recyclerAdapter as BindingAdapter2<Any>)
            recyclerAdapter.listChangedCallback = callback
            items.addOnListChangedCallback(callback as ObservableList.OnListChangedCallback<ObservableList<T>>)
            // The callback reports only edits made after it is added, so this full refresh shows
            // the new list's current rows.
            recyclerAdapter.notifyDataSetChanged()
        }
    }
    (adapter as BindingAdapter2<*>).lifecycleOwner = null
    (adapter as BindingAdapter2<*>).extraValue = null
}
