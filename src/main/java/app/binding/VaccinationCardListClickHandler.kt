/*
 * Chooses a dialog for the card list. With no cards it shows a warning with add-passport and
 * continue buttons, whose events go to AddPassportDialogCallback; otherwise it shows a
 * VaccineCardRadioDialog that gets the cards, the warning text and the activity's fragment result
 * request key as fragment arguments.
 */
package app.binding

import android.os.Bundle
import android.os.Parcelable
import app.ui.util.showDialogParams
import com.caldetra.guvenlekal.data.local.ButtonParams
import com.caldetra.guvenlekal.data.local.DialogParams
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity
import app.dialog.VaccineCardRadioDialog
import tr.gov.saglik.hayatevesigar.R

class VaccinationCardListClickHandler(private val activity: VaccinationCardListActivity) : (ArrayList<out Parcelable>?) -> Unit {
    override fun invoke(vaccinationCardList: ArrayList<out Parcelable>?) {

        // Null and empty lists take the same branch.
        if (vaccinationCardList.isNullOrEmpty()) {
            val message = activity.getString(R.string.include_passport_warning)
            activity.showDialogParams(
                DialogParams
                    (
                    text = message,
                    isHideCloseButton = true,
                    startButtonParams = ButtonParams(R.string.add_passport),
                    endButtonParams = ButtonParams(R.string.continue_text)
                ),
                AddPassportDialogCallback(activity)
            )
        } else {
            val requestKey = activity.fragmentResultRequestKey
            // The warning is resolved to a string here and passed as text, not as a resource id.
            val textBundleKey = activity.getString(R.string.include_passport_warning_in_account)
            val dialogFragment = VaccineCardRadioDialog().apply {
                arguments = Bundle().apply {
                    // These bundle keys are plain strings and have to match the keys
                    // VaccineCardRadioDialog reads.
                    putString("FragmentResultRequestBundleKey", requestKey)
                    putString("TextBundleKey", textBundleKey)
                    putParcelableArrayList("ListBundleKey", vaccinationCardList)
                    putBoolean("EmptyAllowedBundleKey", true)
                }
            }
            // Tagged with the dialog class's simple name in the activity's support fragment
            // manager.
            dialogFragment.show(activity.supportFragmentManager, VaccineCardRadioDialog::class.java.simpleName)

        }
    }
}
