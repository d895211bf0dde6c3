/*
 * Validates the passport form and, when every field passes, sends an add-passport request through
 * the activity's view model. Checks run in a fixed order, and only the first failing one shows a
 * toast, so the user sees a single error per attempt.
 */
package app.binding

import android.text.TextUtils
import android.widget.Toast
import app.base.LifecycleCallbacks
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.passport.AddPassportRequest
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity
import tr.gov.saglik.hayatevesigar.R

class PassportSubmitTask(private val activity: PassportAddActivity) :
    LifecycleCallbacks() {
    override fun onDestroy() {
        val binding = activity.binding
        // The passport text may be null, so it falls back to an empty string before trimming;
        // whitespace-only input then counts as empty.
        val name = ((binding.passport.text ?: "").toString()).trim()
        // The cast throws if the spinner has no selection or holds a non-String item.
        val country = binding.icaoCodes.selectedItem as String
        val surname = binding.lastName.text.toString().trim()
        val year = binding.age.text.toString().trim()
        if (name.isEmpty()) {
            Toast.makeText(
                Application.getAppContext(),
                activity.getString(R.string.passport_number_error),
                Toast.LENGTH_SHORT
            ).show()
        } else if (surname.isEmpty()) {
            Toast.makeText(
                Application.getAppContext(),
                activity.getString(R.string.surname_error),
                Toast.LENGTH_SHORT
            ).show()
        } else if (year.length != 4 || !TextUtils.isDigitsOnly(year)) {
            Toast.makeText(
                Application.getAppContext(),
                activity.getString(R.string.birthday_error),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val passportRequest = AddPassportRequest(
                passportNumber = name,
                countryCode = country,
                lastName = surname,
                birthYear = year.toInt(),
                identityValidationSource = "MANUEL"
            )
            // The request is only built once every check has passed; the view model owns the
            // network call and its result.
            activity.viewModel.addPassport(passportRequest)
        }
    }
}
