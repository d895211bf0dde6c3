package screens

import android.os.Parcelable
import com.caldetra.guvenlekal.data.model.DialogContent

/**
 * Runs when the registration success dialog is closed: the registration screen is left.
 */
class RegistrationDoneAction(private val fragment: RegistrationFragment) : (DialogContent<Parcelable>) -> Unit {
	override fun invoke(content: DialogContent<Parcelable>) {
		fragment.parentFragmentManager.popBackStack()
	}
}
