/*
 * Handles the reply to an account info update on AccountFragment. A non-null response is copied
 * into the current user, which is saved on the IO dispatcher. Whether or not the response is null,
 * the handler stores a cooldown date one month ahead, detaches and reattaches the fragment to
 * rebuild its view, and shows a success dialog whose result is ignored.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import android.os.Parcelable
import app.ui.util.showDialogForResult
import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.data.model.user.Gender
import com.caldetra.guvenlekal.data.model.user.UpdateInfoResponse
import com.caldetra.guvenlekal.data.model.user.UserHealthStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.gov.saglik.hayatevesigar.R

internal class UpdateInfoHandler constructor(private val fragment: AccountFragment) : (UpdateInfoResponse?) -> Unit {

    override fun invoke(response: UpdateInfoResponse?) {
        if (response != null) {
            val user = fragment.userContext.user.copy(
                dateOfBirth = response.dob,
                firstName = response.firstName,
                lastName = response.lastName,
                phone = response.phone,
                gender = if (response.gender == null) null else Gender.valueOf(
                    response.gender
                ),
                healthStatus = if (response.currentHealthStatus == null) null else UserHealthStatus.valueOf(
                    response.currentHealthStatus
                )
            )

            // The save runs in the fragment's lifecycle scope, so it is cancelled if the fragment
            // is destroyed first.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.accountViewModel.repository.updateUser(user)
            }
        }
        val forwardCalendar = Calendar.getInstance()
        // Calendar clamps to a shorter month's last day, so the 31st before a 30-day month gives
        // the 30th.
        forwardCalendar.add(Calendar.MONTH, 1)
        // Stored as day/month/year text, formatted with the device's default locale.
        val strDate = SimpleDateFormat("dd/MM/yyyy").format(forwardCalendar.time)

        fragment.sharedPreferencesHelper.setInfoUpdateCooldown(strDate)

        // Detaching and then attaching in one transaction recreates the fragment's view so it
        // shows the new data.
        fragment.parentFragmentManager.beginTransaction().detach(fragment)
            .attach(fragment)
            .commit()

        val result = DialogContent<Parcelable>(
            buttonTextResId = fragment.getString(R.string.ok),
            title = fragment.getString(R.string.process_successful)
        )
        fragment.showDialogForResult(result, NoOpDialogAction)
    }
}
