/*
 * Shows a non-cancelable dialog saying the account is logged in on another device. Its only button
 * restarts the app at OnboardingActivity.
 */
package app.net

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity
import tr.gov.saglik.hayatevesigar.R

class SessionExpiredRunnable(
    private val activity: Activity,
    private val authenticator: TokenAuthenticator
) : Runnable {

    /**
     * Builds and shows a dialog, so it must run on the UI thread; TokenAuthenticator posts it
     * through runOnUiThread.
     */
    override fun run() {
        val builder =
            AlertDialog.Builder(ContextThemeWrapper(activity, R.style.DialogTheme))
        builder.setMessage(R.string.logged_in_on_another_device)
        builder.setCancelable(false)
        builder.setPositiveButton(
            R.string.ok,
            LoginRedirectListener(authenticator, activity)
        )
        builder.show()
    }

    private class LoginRedirectListener(
        private val authenticator: TokenAuthenticator,
        private val activity: Activity
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            val intent = Intent(activity, OnboardingActivity::class.java)
            // CLEAR_TASK together with NEW_TASK wipes the existing back stack, so the user cannot
            // navigate back into screens that were reached before the session ended.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }

    }

}
