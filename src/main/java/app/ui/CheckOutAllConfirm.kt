/*
 * Handles the two answers of a "check out all" dialog on DashboardFragment. Confirming asks the QR
 * service to check out every open record asynchronously; its errors are ignored. On success it
 * dismisses the dialog, offers a rating dialog for the fragment's current checkoutRecord, re-reads
 * the still-open records to set menuState and rebuild the menu, and starts SafeZoneService with a
 * location-disable action. The fragment's checkoutRecord, recordStatus and menuState are shared
 * state read and written here. Cancelling only dismisses the dialog.
 */
package app.ui

import android.content.Intent
import app.rating.RateDialogFragment
import app.rx.RxUtils
import app.support.DebugLog
import com.caldetra.guvenlekal.valradex.services.SafeZoneService
import dialog.TwoButtonDialog

internal class CheckOutAllConfirm constructor(
    private val dialog: TwoButtonDialog,
    private val checkInFragment: DashboardFragment
) : TwoButtonDialog.ConfirmListener {

    override fun onConfirm() {
        RxUtils.subscribeAsync(checkInFragment.qrService.checkOutAll(), {
            DebugLog.log("checkout all ")
            // The question is answered: the dialog closes (it does not close itself on confirm).
            dialog.dismiss()

            val recordToRate = checkInFragment.checkoutRecord
            if (recordToRate != null) {
                try {
                    // Any rating dialog already held in recordStatus is closed first, so only the
                    // new one stays tracked.
                    val activeDialog = checkInFragment.recordStatus
                    if (activeDialog != null) {
                        activeDialog.dismiss()
                    }
                    val d = RateDialogFragment(recordToRate)
                    checkInFragment.recordStatus = d
                    d.callback = QrRatingCallback(checkInFragment)
                    d.show(
                        checkInFragment.requireActivity().supportFragmentManager,
                        "RateDialogFragment"
                    )
                } catch (exception: Exception) {
                }
            }
            // With open records left, the last one becomes checkoutRecord and menuState is 2. With
            // none left, or if the query fails, checkoutRecord is null and menuState is 1.
            RxUtils.observeAsync(checkInFragment.qrService.nonCheckOutedRecordsAndTimeoutCheck, { inStates ->
                DebugLog.log("checkin size " + inStates.size)
                checkInFragment.checkoutRecord =
                    if (inStates.isNotEmpty()) inStates.last() else null
                if (inStates.isNotEmpty()) {
                    checkInFragment.menuState = 2
                } else {
                    checkInFragment.menuState = 1
                }
                checkInFragment.buildMenu()
            }, {
                checkInFragment.checkoutRecord = null
                checkInFragment.menuState = 1
                checkInFragment.buildMenu()
            })

            checkInFragment.requireContext().startService(
                Intent(
                    checkInFragment.requireContext(),
                    SafeZoneService::class.java
                ).apply {
                    // The service receives this action string through the intent passed to
                    // startService.
                    action = "action_location_disable"
                })
        }, { })
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
