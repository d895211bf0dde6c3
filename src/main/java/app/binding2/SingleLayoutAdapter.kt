package app.binding2

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableList
import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel

/**
 * Every row inflates the same layout, so the position is ignored.
 */
class SingleLayoutAdapter<T> :
    app.binding2.BindingAdapter2<T> {
    /**
     * Returns layout resource ID to be used to inflate the view holder.

     * @return the layout resource ID.
     */
    /**
     * Sets layout resource ID to be used to inflate the view holder.

     * @param layoutId the layout resource ID.
     */
    @get:LayoutRes
    var layoutId = 0

    constructor(
        items: ObservableList<T>,
        model: BaseArchViewModel?,
        @LayoutRes layoutId: Int
    ) : super(
        items,
        model
    ) {
        // Assigned after the superclass constructor runs. That constructor only registers the list
        // callback and never reads layoutId.
        this.layoutId = layoutId
    }

    @LayoutRes
    override fun getLayoutIdForPosition(position: Int): Int {
        return layoutId
    }
}
