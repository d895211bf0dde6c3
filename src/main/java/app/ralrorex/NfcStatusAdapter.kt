/*
 * Binds each NFC step row to one of three looks: a tick, a spinner or nothing. It picks the look
 * by comparing the row's two step numbers with the bottom sheet's currentStep.
 */
package app.ralrorex

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.helper.hide
import app.helper.show
import app.recycler.ItemViewHolder
import app.recycler.ViewHolderFactory
import com.caldetra.guvenlekal.data.model.nfc.NfcStatusModel
import tr.gov.saglik.hayatevesigar.R

class NfcStatusAdapter(private val fragment: NfcStatusBottomSheet) :
    ViewHolderFactory<NfcStatusModel> {
    override fun createViewHolder(itemView: View): ItemViewHolder<NfcStatusModel> =
        StatusViewHolder(itemView, fragment)

    class StatusViewHolder(
        itemView: View,
        private val fragment: NfcStatusBottomSheet
    ) : ItemViewHolder<NfcStatusModel>(itemView) {

        lateinit var progressBar: ProgressBar
        lateinit var ivDone: AppCompatImageView
        lateinit var tvText: AppCompatTextView

        // findViewById returns null for an id missing from the row layout, so each !! makes a
        // wrong layout fail here at once.
        override fun findViews(itemView: View) {
            progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)!!
            ivDone = itemView.findViewById<AppCompatImageView>(R.id.ivDone)!!
            tvText = itemView.findViewById<AppCompatTextView>(R.id.tvText)!!
        }

        // With currentStep 2 and the rows (0,1),(2,3),(4,5),(6,7), the first row shows the tick
        // and the second the progress bar. The other two show nothing, since 4 and 6 exceed 3.
        override fun bind(view: View, position: Int, item: NfcStatusModel) {
            tvText.text = fragment.getString(item.textResId)
            val startStep = item.status.toInt()
            val range = item.statusRangeStart.toInt()
            // currentStep is read at bind time, so rows change only when they are rebound.
            val currentStep = fragment.currentStep
            if (currentStep >= startStep) {
                ivDone.show()
                progressBar.hide()
            } else if (range > currentStep + 1) {
                ivDone.hide()
                progressBar.hide()
            } else {
                ivDone.hide()
                progressBar.show()
            }
        }
    }
}
