package app.rating

import android.app.Dialog
import android.os.Bundle
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.qrcode.QrCodeEntity
import tr.gov.saglik.hayatevesigar.R

/**
 * Asks for a rating of the place just checked out of; OK passes the record and the stars to
 * callback.
 */
class RateDialogFragment(private val record: QrCodeEntity?) : DialogFragment() {

    // The fragment manager rebuilds a shown dialog with this constructor (after a rotation or a
    // restored process); its record and callback are gone then, so onCreate closes it.
    constructor() : this(null)

    var callback: RatingListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ratingBar = RatingBar(requireContext()).apply {
            numStars = 5
            stepSize = 1f
        }
        return AlertDialog.Builder(requireContext())
            .setView(ratingBar)
            .setPositiveButton(R.string.ok) { _, _ -> callback?.onRate(record, ratingBar.rating) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
