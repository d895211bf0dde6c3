/*
 * Shows a tappable row that opens a SpinnerDialogFragment listing ItemDto entries, and then
 * displays the name of the chosen entry. setData loads the items and resets the selection. A tap
 * on the container calls openDialog, which passes the header and the last selected index as
 * arguments, copies the items into the dialog and registers this view as its SelectionListener.
 * The dialog's choice arrives in onSelected, which records the index, switches the header from
 * secondText to firstText, shows the item name in footerText and forwards the event to
 * itemSelectedListener.
 */
package com.caldetra.guvenlekal.valradex.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.binding3.DetailRowBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dialog.SelectionListener
import dialog.SpinnerDialogFragment
import model.ItemDto
import tr.gov.saglik.hayatevesigar.R

class SDSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SelectionListener {

    private val binding: DetailRowBinding

    /**
     * Optional outside listener that receives each selection after this view has updated itself.
     */
    var itemSelectedListener: SelectionListener? = null

    private val fragmentTag: String = "SpinnerDialogFragment"
    private var header: String
    /**
     * Holds the most recently opened dialog; each openDialog call replaces it with a new instance.
     */
    private var dialogFragment: SpinnerDialogFragment? = null
    private var items: ArrayList<ItemDto> = ArrayList<ItemDto>()

    /**
     * A value of -1 means nothing is selected; setData resets it, and onSelected sets it to the
     * position the dialog reports.
     */
    private var selectedIndex: Int = -1

    init {
        header = ""
        LayoutInflater.from(context).inflate(R.layout.view_sd_spinner, this)
        val headerTextView = ViewBindings.findChildViewById<TextView>(this, R.id.headerTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.headerTextView)
            )
        val hintTextView = ViewBindings.findChildViewById<TextView>(this, R.id.hintTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.hintTextView)
            )
        val arrowImageView = ViewBindings.findChildViewById<ImageView>(this, R.id.imageViewArrowDown)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.imageViewArrowDown)
            )
        val baseLayout = ViewBindings.findChildViewById<RelativeLayout>(this, R.id.layoutBaseSpinner)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.layoutBaseSpinner)
            )
        val selectedTextView = ViewBindings.findChildViewById<TextView>(this, R.id.selectedTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.selectedTextView)
            )
        binding = DetailRowBinding(this, headerTextView, hintTextView, arrowImageView, baseLayout, selectedTextView)

        orientation = VERTICAL
        attrs?.let {
            val a = context.obtainStyledAttributes(
                it,
                R.styleable.attr_sd_spinner, 0, 0
            )
            // header stays empty when no resource id is given, and it is the same string
            // openDialog passes under "HEADER".
            val headIndex = a.getResourceId(0, 0)
            if (headIndex != 0) {
                header = resources.getText(headIndex).toString()
            }
            binding.secondText.text = header
            binding.firstText.text = header
            binding.firstText.setVisibility(GONE)
            binding.secondText.setVisibility(VISIBLE)
            binding.footerText.setVisibility(GONE)
            a.recycle()
        }
        // The click listener is set even when attrs is null, so the row always opens the dialog
        // unless setSelectionEnabled turns clicks off.
        binding.container.setOnClickListener { openDialog(it) }
    }

    fun openDialog(v: View?) {
        // A fresh dialog is built on every tap, carrying the current header and selectedIndex, so
        // a dialog reopened after a pick at position 2 receives 2.
        fragmentManager.let {

            val bundle: Bundle = Bundle()
            bundle.putString("HEADER", header)
            bundle.putInt("LAST_SELECTED_INDEX", selectedIndex)
            val dialogFragment = SpinnerDialogFragment()
            dialogFragment.arguments = bundle
            this.dialogFragment = dialogFragment
            // show only commits a fragment transaction, so the items are added afterwards on the
            // same instance; notifying the adapter covers the case where it already exists.
            dialogFragment.show(it, fragmentTag)

            // items and filteredItems each receive every current item, and later setData calls do
            // not change what an open dialog already holds.
            this.dialogFragment?.let { shownDialog ->
                shownDialog.items.addAll(items)
                shownDialog.filteredItems.addAll(items)
                shownDialog.adapter?.notifyDataSetChanged()
            }
            // Registering this view routes the dialog's pick to onSelected.
            this.dialogFragment?.selectionListener = this
        }
    }

    private val fragmentManager: FragmentManager
        /**
         * Unwraps the view's context to its activity; the cast throws ClassCastException if the
         * host is not an AppCompatActivity.
         */
        private get() {
            val compatActivity = FragmentComponentManager.findActivity(context) as AppCompatActivity
            return compatActivity.supportFragmentManager
        }

    fun getBinding(): DetailRowBinding {
        return binding
    }

    /**
     * Called by the dialog with the picked item and its position.
     */
    override fun onSelected(item: ItemDto, position: Int) {
        selectedIndex = position
        binding.firstText.visibility = VISIBLE
        binding.secondText.visibility = GONE
        binding.footerText.visibility = VISIBLE
        // The footer name is taken from this view's own items at the reported position, so
        // position 2 shows items[2].name, and the position has to index the list given to setData.
        binding.footerText.text = items.get(selectedIndex).name
        // The outside listener is called last, after this view's state and texts are updated.
        if (itemSelectedListener != null) itemSelectedListener!!.onSelected(item, position)
    }

    fun getSelectedItem(): ItemDto? {
        // Returns null until a selection is made, and again after setData resets the index.
        return if (selectedIndex == -1) null else items[selectedIndex]
    }

    val selectedItemIndex: Int
        get() = selectedIndex

    /**
     * Turns taps on the container on or off and swaps the arrow drawable to match; the selection
     * itself is kept.
     */
    fun setSelectionEnabled(clickable: Boolean) {
        binding.container.isClickable = clickable
        if (clickable)
            binding.iconView.setImageResource(R.drawable.arrow_down_teal_blue)
        else
            binding.iconView.setImageResource(R.drawable.arrow_down_teal_dissable)
    }

    /**
     * Replacing the items resets the index to -1 and restores the unselected layout, with only
     * secondText visible and an empty footer.
     */
    fun setData(items: ArrayList<ItemDto>) {
        this.items.clear()
        selectedIndex = -1
        binding.firstText.visibility = GONE
        binding.secondText.visibility = VISIBLE
        binding.footerText.visibility = GONE
        binding.footerText.text = ""

        this.items.addAll(items)
    }

    /**
     * Shows text in the footer as if a choice had been made, without touching selectedIndex, so
     * getSelectedItem still reflects the last real selection.
     */
    fun setDisabledText(text: String?) {
        binding.firstText.visibility = VISIBLE
        binding.secondText.visibility = GONE
        binding.footerText.visibility = VISIBLE
        binding.footerText.text = text
    }

}
