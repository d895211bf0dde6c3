/*
 * Runs a bottom sheet that lists four NFC reading steps and marks their progress from currentStep.
 * setupDialog fills the sheet and hands the list to NfcStatusAdapter, which reads currentStep back
 * from this fragment. It also attaches a callback that keeps the sheet expanded while it is
 * dragged. Touching outside does not close the sheet; the close icon dismisses it, and collapse
 * hides it from code.
 */
package app.ralrorex

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import app.ui.util.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.caldetra.guvenlekal.data.model.nfc.NfcStatusModel
import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class NfcStatusBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val initialStep = 0
    }

    private var recyclerView: GenericRecyclerView<NfcStatusModel>? = null
    /**
     * It is public so callers can advance progress. It goes up to 7, the last row's status, and
     * rows only reflect a new value once they are rebound.
     */
    var currentStep = initialStep

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        dialog.let {
            // The cast throws if the dialog is not a BottomSheetDialog.
            it as BottomSheetDialog
            it.setCanceledOnTouchOutside(false)
            it.setContentView(R.layout.dialog_nfc_status_bottom_sheet)
            val rvStatus = it.findViewById<GenericRecyclerView<NfcStatusModel>>(
                R.id.rvStatus
            )!!
            val close = it.findViewById<View>(R.id.ivClose)
            // The close icon is optional in the layout, unlike rvStatus, which must exist.
            close?.setOnClickListener(ClickHandler { dismiss() })
            rvStatus.rv.let { rv ->
                rv.isNestedScrollingEnabled = false
            }
            recyclerView = rvStatus
            // Each row is (statusRangeStart, status, text). A row counts as done once currentStep
            // reaches its status.
            val items = arrayListOf<NfcStatusModel>().apply {
                add(NfcStatusModel(initialStep.toString(), "1", R.string.step_1))
                add(NfcStatusModel("2", "3", R.string.step_2))
                add(NfcStatusModel("4", "5", R.string.step_3))
                add(NfcStatusModel("6", "7", R.string.step_4))
            }
            val adapter = NfcStatusAdapter(this)
            recyclerView?.setItems(items, R.layout.row_nfc_status, adapter)
            try {
                // The dialog's behavior is read through its obfuscated field name
                val accessField = BottomSheetDialog::class.java.getDeclaredField("c").apply {
                    isAccessible = true
                }
                // Any failure to reach the behavior is caught and ignored, which leaves the sheet
                // without the drag callback.
                val behavior = accessField.get(it) as BottomSheetBehavior<FrameLayout>
                val callback = BottomSheetStateCallback(behavior)
                behavior.addBottomSheetCallback(callback)
            } catch (e: Exception) {
            }
        }
    }

    fun collapse() {
        dialog?.let { dialog ->
            dialog as BottomSheetDialog
            // Skipping when the fragment is not resumed or the dialog is not showing keeps the
            // sheet's views untouched in other states. The frame id must exist once the dialog is
            // shown.
            if (this.isResumed && dialog.isShowing) {
                dialog.findViewById<FrameLayout>(
                    R.id.design_bottom_sheet
                )!!.let { frameLayout ->
                    BottomSheetBehavior.from(frameLayout).state =
                        BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }

    class BottomSheetStateCallback constructor(
        private val behavior: BottomSheetBehavior<FrameLayout>
    ) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Each time the user starts dragging, the state is set back to expanded, so a drag settles
         * back open. Other states are left alone.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
