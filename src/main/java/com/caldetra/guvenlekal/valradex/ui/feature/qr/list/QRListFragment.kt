/*
 * Shows the user's QR codes and switches the screen between loading, default list, removal, empty
 * and error modes. setListMode stores the mode, sets which views are visible, and then invalidates
 * the options menu, so onCreateOptionsMenu inflates a menu that fits the new mode. The view
 * model's state LiveData is observed in onViewCreated through a CallbackAdapter that is given this
 * fragment. The delete menu item runs the removal flow. The first tap enters DATA_REMOVE. A second
 * tap opens a confirmation dialog if any item is checked, or shows a Snackbar if none is.
 */
package com.caldetra.guvenlekal.valradex.ui.feature.qr.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.QRListBaseBinding
import dialog.TwoButtonDialog
import app.dispatch3.CallbackAdapter
import app.ui.base.ErrorState
import app.hilt.fragment.FragmentClickDispatcher
import app.cymetra.ui.SettingsSwitchListener
import tr.gov.saglik.hayatevesigar.R
import app.ui.hilt2.ClickDispatcher
import ui.ConfirmDeleteListener
import ui.ErrorDispatcher
import app.ui.hilt2.HiltBaseFragment
import ui.ShowQRDetailDispatcher
import app.ui.hilt2.ShowQRDetailEvent

@AndroidEntryPoint
class QRListFragment : HiltBaseFragment<QRListBaseBinding, QRListVM>(R.layout.fragment_qr_list, QRListVM::class) {
    /**
     * Held so that setListMode can hide the delete item in EMPTY mode; it stays null until
     * onCreateOptionsMenu has run.
     */
    private var menu: Menu? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentViews: List<View>
    /**
     * Starts as LOADING and is read by both menu callbacks, so it must be updated before
     * invalidateOptionsMenu re-runs them.
     */
    private var mode: QRListMode = QRListMode.LOADING

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        // EMPTY mode inflates a different menu resource; in both branches the item with id space
        // is removed after inflation.
        if (mode == QRListMode.EMPTY) {
            inflater.inflate(R.menu.menu_empty_space, menu)
            menu.removeItem(R.id.space)
        } else {
            inflater.inflate(R.menu.menu_qr_list, menu)
            menu.removeItem(R.id.space)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only delete_qr gets its own handling; the method always returns whatever the superclass
        // returns.
        if (item.itemId == R.id.delete_qr) {
            when (mode) {
                QRListMode.DATA_DEFAULT -> {
                    setListMode(QRListMode.DATA_REMOVE)
                }
                QRListMode.DATA_REMOVE -> {
                    // Reads the isChecked flags on the view model's items, which are set while the
                    // history list is in removal mode.
                    val anyChecked = viewModel.items.any { it.isChecked }
                    if (anyChecked) {
                        TwoButtonDialog(null,
                                getString(R.string.dialog_remove_body),
                                getString(R.string.dialog_remove_btn_negative),
                                getString(R.string.dialog_remove_btn_positive)
                        ).apply {
                            show(this@QRListFragment.requireActivity().supportFragmentManager, "NoticeDialogFragment")
                                // The dialog's listener is given this fragment.
                                listener = ConfirmDeleteListener(this@QRListFragment)
                        }
                    } else {
                        // view is null when the fragment has no view, and in that case no Snackbar
                        // appears.
                        view?.let { view ->
                            Snackbar.make(view,
                                    getString(R.string.error_empty_remove_check),
                                    Snackbar.LENGTH_LONG)
                                    .show()
                        }
                    }
                }
                else-> {}
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding as QRListBaseBinding
        super.onViewCreated(view, savedInstanceState)

        contentViews = listOf(
                binding.progressBarLoading,
                binding.recyclerViewQRList,
                binding.checkBoxTumunuSec,
                binding.textViewVazgec,
                binding.topDivider,
                binding.imageViewEmpty,
                binding.btnQRGenerate
        )

        // List item divider
        val binding2 = this.binding as QRListBaseBinding
        // A single decoration instance is added to both recycler views; the !! throws a
        // NullPointerException if getDrawable returns null.
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.item_divider)!!
            setDrawable(drawable)
        }

        binding2.recyclerViewQRList.addItemDecoration(divider)
        binding2.recyclerHistory.addItemDecoration(divider)

        val binding3 = this.binding as QRListBaseBinding
        // Error events, state changes and button clicks are each routed to helper objects that
        // receive this fragment.
        observeEvent(ErrorState::class, ErrorDispatcher(this))
        viewModel.state.observe(viewLifecycleOwner, CallbackAdapter(this))
        binding3.textViewVazgec.setOnClickListener(FragmentClickDispatcher(this))
        // The select-all checkbox listener also gets the binding; changing isChecked from code in
        // setListMode fires it as well.
        binding3.checkBoxTumunuSec.setOnCheckedChangeListener(SettingsSwitchListener(this, binding3))
        binding3.btnQRGenerate.setOnClickListener(ClickDispatcher(this))
        observeEvent(ShowQRDetailEvent::class, ShowQRDetailDispatcher(this))
    }

    /**
     * Finishes the host activity instead of popping back within it.
     */
    override fun onUpNavigation(): Boolean {
        requireActivity().finish()
        return false
    }

    /**
     * Touches the binding, so it may only be called while the fragment's view exists.
     */
    fun setListMode(m: QRListMode) {
        mode = m
        val binding = binding as QRListBaseBinding
        when (mode) {
            QRListMode.LOADING -> {
                binding.apply {
                    progressBarLoading.setVisibility(View.VISIBLE)
                    recyclerViewQRList.setVisibility(View.GONE)
                    checkBoxTumunuSec.setVisibility(View.GONE)
                    textViewVazgec.setVisibility(View.GONE)
                    recyclerViewQRList.setVisibility(View.GONE)
                    recyclerHistory.setVisibility(View.GONE)
                    topDivider.setVisibility(View.GONE)
                    imageViewEmpty.setVisibility(View.GONE)
                }
            }
            QRListMode.DATA_DEFAULT -> {
                binding.apply {
                    progressBarLoading.setVisibility(View.GONE)
                    recyclerViewQRList.setVisibility(View.VISIBLE)
                    checkBoxTumunuSec.setVisibility(View.GONE)
                    textViewVazgec.setVisibility(View.GONE)
                    recyclerViewQRList.setVisibility(View.VISIBLE)
                    recyclerHistory.setVisibility(View.GONE)
                    topDivider.setVisibility(View.GONE)
                    imageViewEmpty.setVisibility(View.GONE)

                    // Leaving removal mode clears the selection. If select-all is checked,
                    // unchecking it fires the listener set in onViewCreated. Otherwise uncheckAll
                    // is called on the view model directly.
                    if (checkBoxTumunuSec.isChecked)
                        checkBoxTumunuSec.isChecked = false
                    else
                        viewModel.uncheckAll()

                    // Redraws the history list so that cleared check marks disappear, because
                    // uncheckAll changes item flags without notifying the adapter.
                    recyclerHistory.adapter?.notifyDataSetChanged()
                }
            }
            // Removal mode shows the history list together with the select-all checkbox, the
            // cancel text and the top divider.
            QRListMode.DATA_REMOVE -> {
                binding.apply {
                    progressBarLoading.setVisibility(View.GONE)
                    recyclerViewQRList.setVisibility(View.VISIBLE)
                    checkBoxTumunuSec.setVisibility(View.VISIBLE)
                    textViewVazgec.setVisibility(View.VISIBLE)
                    recyclerViewQRList.setVisibility(View.GONE)
                    recyclerHistory.setVisibility(View.VISIBLE)
                    topDivider.setVisibility(View.VISIBLE)
                    imageViewEmpty.setVisibility(View.GONE)
                }
            }
            QRListMode.EMPTY -> {
                binding.apply {
                    progressBarLoading.setVisibility(View.GONE)
                    recyclerViewQRList.setVisibility(View.GONE)
                    checkBoxTumunuSec.setVisibility(View.GONE)
                    textViewVazgec.setVisibility(View.GONE)
                    recyclerViewQRList.setVisibility(View.GONE)
                    recyclerHistory.setVisibility(View.GONE)
                    topDivider.setVisibility(View.GONE)
                    imageViewEmpty.setVisibility(View.VISIBLE)
                    // menu is null if the options menu has not been created yet, and then nothing
                    // is hidden.
                    menu?.findItem(R.id.delete_qr)?.isVisible = false
                }
            }
            QRListMode.ERROR -> {
                binding.apply {
                    progressBarLoading.setVisibility(View.GONE)
                    recyclerViewQRList.setVisibility(View.GONE)
                    checkBoxTumunuSec.setVisibility(View.GONE)
                    textViewVazgec.setVisibility(View.GONE)
                    recyclerViewQRList.setVisibility(View.GONE)
                    recyclerHistory.setVisibility(View.GONE)
                    topDivider.setVisibility(View.GONE)
                    imageViewEmpty.setVisibility(View.GONE)
                }
            }
        }

        // Makes the activity rebuild the options menu, so onCreateOptionsMenu runs again with the
        // new mode.
        requireActivity().invalidateOptionsMenu()
    }

    override fun getScreenName() = R.string.screen_name_qr_list_fragment


    /**
     * Screen states; the view model publishes them through its state LiveData.
     */
    enum class QRListMode {
        LOADING,
        DATA_DEFAULT,
        DATA_REMOVE,
        EMPTY,
        ERROR
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
