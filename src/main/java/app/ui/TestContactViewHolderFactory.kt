/*
 * Creates holders for a list of days in which each row is labelled from the test_contact_day
 * format with position + 1. The item value itself is not read. Rows before the last one (position
 * dayCount - 1) get an orange background, white text and an invisible down icon. The last row
 * restores the look captured in findViews.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.helper.ViewUtils
import app.recycler.ItemViewHolder
import app.recycler.ViewHolderFactory
import tr.gov.saglik.hayatevesigar.R

class TestContactViewHolderFactory(
    val fragment: DashboardFragment,
    val dayCount: Int
) : ViewHolderFactory<Int> {
    override fun createViewHolder(
        view: View
    ): ItemViewHolder<Int> {
        return TestContactViewHolder(
            view = view,
            fragment = fragment,
            dayCount = dayCount
        )
    }

    class TestContactViewHolder(
        view: View,
        val fragment: DashboardFragment,
        val dayCount: Int
    ) : ItemViewHolder<Int>(view) {
        lateinit var tvText: TextView
        lateinit var iv_down: ImageView
        lateinit var rl_contact_cell: RelativeLayout
        /**
         * These values are captured from the freshly found views in findViews, so a recycled
         * holder that was drawn orange can return to the layout's own look.
         */
        private var defaultBackground: Drawable? = null
        private lateinit var defaultTextColors: ColorStateList
        private var defaultDownVisibility = View.VISIBLE

        override fun bind(
            view: View,
            position: Int,
            item: Int
        ) {
            val text = fragment.getString(R.string.test_contact_day)
            // Position 0 is formatted with 1, so the days count from 1.
            val day = String.format(text, position + 1)
            tvText.text = day

            // With dayCount 3, positions 0 and 1 are drawn orange and position 2 keeps the default
            // look.
            if (position != dayCount - 1) {
                ViewUtils.makeInvisible(iv_down)
                rl_contact_cell.setBackgroundResource(R.drawable.bg_test_contact_orange)
                tvText.setTextColor(itemView.resources.getColor(R.color.white))
            } else {
                iv_down.visibility = defaultDownVisibility
                rl_contact_cell.background = defaultBackground
                tvText.setTextColor(defaultTextColors)
            }
        }

        /**
         * The defaults must be read here, before any bind changes these views.
         */
        override fun findViews(view: View) {
            tvText = view.findViewById(R.id.tv_day)!!
            iv_down = view.findViewById(R.id.iv_down)!!
            rl_contact_cell = view.findViewById(R.id.rl_contact_cell)!!
            defaultBackground = rl_contact_cell.background
            defaultTextColors = tvText.textColors
            defaultDownVisibility = iv_down.visibility
        }
    }
}
