/*
 * Puts a RecyclerView inside this FrameLayout and sets it up with a LinearLayoutManager from
 * styled attributes. The RecyclerView is either a plain one or the view with id rv taken from
 * customRvLayoutId. Items go to an ItemListAdapter. Header and footer settings must be set before
 * setItems, because they are read only there. Separator and footer-space settings become an item
 * decoration each time the view is attached to a window.
 */
package com.caldetra.guvenlekal.ui.widget.recyclerview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemFilter
import app.recycler.ItemListAdapter
import app.recycler.SeparatorItemDecoration
import app.recycler.ViewHolderFactory
import tr.gov.saglik.hayatevesigar.R

/**
 * FrameLayout hosting a RecyclerView. It can draw a separator below each item, leave space after
 * the last item and add a header item and a footer item to the list.
 */
open class GenericRecyclerView<T : Any> constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var rv: RecyclerView

    var adapter: ItemListAdapter<T>? = null
        private set

    var onItemClickListener: ((T, Int) -> Unit)? = null

    var hasFooterSpace = false

    var addSeparator = false

    var separatorColor: Int = Color.BLACK

    var separatorSpacing: Int = 0

    var separatorMarginStart: Int = 0

    var separatorMarginEnd: Int = 0

    var footerSpaceHeight: Int = 0

    /**
     * Either [RecyclerView.HORIZONTAL] or [RecyclerView.VERTICAL], passed to the
     * [LinearLayoutManager].
     */
    private var orientation: Int = RecyclerView.VERTICAL

    var headerItem: T? = null

    @LayoutRes
    var headerLayoutId: Int? = null

    var headerHolder: ViewHolderFactory<T>? = null

    var footerItem: T? = null

    @LayoutRes
    var footerLayoutId: Int? = null

    var footerHolder: ViewHolderFactory<T>? = null

    @LayoutRes
    var customRvLayoutId: Int = View.NO_ID

    private var separatorDecoration: RecyclerView.ItemDecoration? = null

    init {
        // Attributes are read by styleable index. Colour, spacing, margins and footer height are
        // read only when a separator or footer space is enabled, so otherwise they keep their
        // defaults of black and 0.
        context.obtainStyledAttributes(attrs, R.styleable.GenericRecyclerView).run {
            hasFooterSpace = getBoolean(2, false)
            // The separator is on unless the layout turns it off, although the property itself
            // starts as false.
            addSeparator = getBoolean(3, true)
            orientation =
                getInt(4, this@GenericRecyclerView.orientation)
            customRvLayoutId = getResourceId(0, customRvLayoutId)

            if (addSeparator || hasFooterSpace) {
                separatorColor =
                    getColor(5, Color.BLACK)
                if (addSeparator) {
                    // Spacing falls back to the general_separator_height dimension when the layout
                    // gives none.
                    separatorSpacing =
                        getDimensionPixelSize(
                            8,
                            this@GenericRecyclerView.resources.getDimensionPixelSize(R.dimen.general_separator_height)
                        )

                    separatorMarginStart =
                        getDimensionPixelSize(
                            7,
                            0
                        )

                    separatorMarginEnd =
                        getDimensionPixelSize(6, 0)
                }

                footerSpaceHeight =
                    getDimensionPixelSize(1, 0)
            }

            recycle()
        }

        // Clears any children so the RecyclerView ends up as this layout's only child.
        removeAllViews()
        rv = RecyclerView(context, null)
        // With a custom layout, the view with id rv is detached from its inflated parent and used
        // instead of the plain RecyclerView. If inflating or the lookup yields null, the plain one
        // stays.
        customRvLayoutId.takeIf { it != View.NO_ID }
            ?.let { View.inflate(context, it, null)?.findViewById<RecyclerView?>(R.id.rv) }
            ?.let { (it.parent as? ViewGroup)?.removeView(it); rv = it }

        // These settings overwrite the custom layout's own id, layout manager and scrolling
        // options.
        rv.apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            id = R.id.recyclerView
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            // Orientation is taken only from the attribute; later changes must go through
            // setLayoutManager.
            layoutManager = LinearLayoutManager(context, this@GenericRecyclerView.orientation, false)
            isNestedScrollingEnabled = true
        }

        addView(rv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Builds a new adapter on every call. The header is inserted at index 0 and the footer
     * appended to the adapter's itemList, each only when its layout id, item and holder are all
     * set. Example: items [a, b] with header h and footer f become [h, a, b, f].
     */
    fun setItems(
        items: ArrayList<T>?,
        @LayoutRes itemLayoutId: Int,
        adapterHolderCallback: ViewHolderFactory<T>
    ) {
        ItemListAdapter<T>(
            recyclerView = this,
            itemList = items,
            itemLayoutId = itemLayoutId,
            adapterHolderCallback = adapterHolderCallback
        ).apply {

            this@GenericRecyclerView.headerLayoutId
                ?.let { resHeaderLayoutId ->
                    this@GenericRecyclerView.headerItem?.let { resHeaderItem ->
                        this@GenericRecyclerView.headerHolder?.let { resHeaderHolder ->
                            itemList!!.add(0, resHeaderItem)
                            this.headerLayoutId = resHeaderLayoutId
                            this.headerHolder = resHeaderHolder
                        }
                    }
                }

            this@GenericRecyclerView.footerLayoutId
                ?.let { resFooterLayoutId ->
                    this@GenericRecyclerView.footerItem?.let { resFooterItem ->
                        this@GenericRecyclerView.footerHolder?.let { resFooterHolder ->
                            itemList!!.add(resFooterItem)
                            this.footerLayoutId = resFooterLayoutId
                            this.footerHolder = resFooterHolder
                        }
                    }
                }

        }.also { this@GenericRecyclerView.adapter = it }
            .also { rv.adapter = it }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing the previous decoration first keeps repeated attach and detach from stacking
        // separators. Settings changed since the last attach take effect here.
        separatorDecoration?.let { rv.removeItemDecoration(it) }
        separatorDecoration = null
        if (addSeparator || hasFooterSpace) {
            SeparatorItemDecoration(separatorSpacing, separatorColor, footerSpaceHeight).apply {
                startMargin = separatorMarginStart
                endMargin = separatorMarginEnd
            }.also { separatorDecoration = it; rv.addItemDecoration(it) }
        }
    }

    /**
     * Replaces the LinearLayoutManager built from the orientation attribute.
     */
    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        rv.layoutManager = layoutManager
    }

    var customFilter: ItemFilter<T>?
        get() = null
        set(value) {}

}
