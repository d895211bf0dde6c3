package ui

import androidx.fragment.app.DialogFragment
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment
import dialog.TwoButtonDialog

/**
 * Answer of the "remove the checked codes?" dialog: confirming deletes them and closes the dialog
 * (it does not close itself on confirm), cancelling keeps the list as it is.
 */
class ConfirmDeleteListener(private val fragment: QRListFragment) : TwoButtonDialog.ConfirmListener {
    override fun onConfirm() {
        fragment.viewModel.deleteCheckedQRCodes()
        (fragment.requireActivity().supportFragmentManager.findFragmentByTag("NoticeDialogFragment") as? DialogFragment)?.dismiss()
    }

    override fun onCancel() {}
}
