package ui

import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment
import dialog.TwoButtonDialog

/**
 * Answer of the "remove the checked codes?" dialog: confirming deletes them, cancelling keeps the
 * list as it is.
 */
class ConfirmDeleteListener(private val fragment: QRListFragment) : TwoButtonDialog.ConfirmListener {
    override fun onConfirm() {
        fragment.viewModel.deleteCheckedQRCodes()
    }

    override fun onCancel() {}
}
