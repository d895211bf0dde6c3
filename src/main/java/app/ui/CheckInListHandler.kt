package app.ui

import app.qrcode.QrCodeEntity

/**
 * Takes the places not yet checked out of: the last one becomes the record to check out, and the
 * menu shows checkout (menuState 2) while any remain, scan (menuState 1) otherwise.
 */
internal class CheckInListHandler(private val fragment: DashboardFragment) : (List<QrCodeEntity>) -> Unit {

    override fun invoke(inStates: List<QrCodeEntity>) {
        fragment.checkoutRecord = if (inStates.isNotEmpty()) inStates.last() else null
        fragment.menuState = if (inStates.isNotEmpty()) 2 else 1
        fragment.buildMenu()
    }
}
