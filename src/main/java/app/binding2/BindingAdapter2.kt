/*
 * Generic RecyclerView adapter that inflates a data-binding layout for each view type and binds
 * items from an ObservableList. Construction registers a change callback on the list so that edits
 * reach the adapter. Subclasses choose the layout through getLayoutIdForPosition. Binding pushes
 * the view model, the item, an optional lifecycle owner and an optional extra value into fixed
 * variable slots, then flushes them.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel

abstract class BindingAdapter2<T>(
    items: ObservableList<T>,
    viewModel: BaseArchViewModel?
) : RecyclerView.Adapter<BindingAdapter2<T>.BindingViewHolder<T>>() {
    var lifecycleOwner: LifecycleOwner? = null

    var extraValue: Any? = null

    var viewModel: BaseArchViewModel? = viewModel

    var items: ObservableList<T>? = items

    /**
     * The unchecked cast to the Any-typed callback works at runtime because of type erasure; the
     * callback only passes positions on to the adapter.
     */
    var listChangedCallback: ObservableList.OnListChangedCallback<ObservableList<T>> =
        AdapterListChangedCallback(this as BindingAdapter2<Any>) as ObservableList.OnListChangedCallback<ObservableList<T>>

    init {
        items.addOnListChangedCallback(listChangedCallback)
    }

    @LayoutRes
    abstract fun getLayoutIdForPosition(position: Int): Int

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        val item = items!![position]
        val binding = holder.binding!!
        // variable ids of the item layouts
        binding.setVariable(4, viewModel)
        binding.setVariable(1, item)
        if (lifecycleOwner != null) {
            binding.setVariable(2, lifecycleOwner)
            binding.setLifecycleOwner(lifecycleOwner)
        }
        if (extraValue != null) {
            binding.setVariable(3, extraValue)
        }
        // Applies the variables immediately, so a recycled row doesn't briefly show the previous
        // item.
        holder.binding!!.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingAdapter2<T>.BindingViewHolder<T> {
        // Passes viewType where a position is expected; viewType is 0 unless a subclass overrides
        // getItemViewType.
        val layoutId = getLayoutIdForPosition(viewType)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (items != null) {
            items!!.size
        } else 0
    }

    inner class BindingViewHolder<T>(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val binding: ViewDataBinding?

        init {
            // For a root already bound by inflate, DataBindingUtil.bind returns that existing
            // binding.
            this.binding = DataBindingUtil.bind(binding.root)
        }
    }
}
