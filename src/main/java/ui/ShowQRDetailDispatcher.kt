package ui

import android.os.Bundle
import app.hilt.fragment.QRDetailFragment
import app.ui.hilt2.ShowQRDetailEvent
import com.caldetra.guvenlekal.ui.activity.ValraDexActivity
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment

/**
 * Opens the detail screen of the venue code a list row was tapped for.
 */
class ShowQRDetailDispatcher(private val fragment: QRListFragment) : (ShowQRDetailEvent) -> Unit {
    override fun invoke(event: ShowQRDetailEvent) {
        val detailFragment = QRDetailFragment()
        val arguments = Bundle()
        arguments.putParcelable("QR_DATA_ITEM", event.qrData)
        detailFragment.arguments = arguments
        (fragment.requireActivity() as ValraDexActivity).replaceFragment(detailFragment)
    }
}
