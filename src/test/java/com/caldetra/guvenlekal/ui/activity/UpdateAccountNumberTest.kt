/*
 * Walks the change-number screen. The send button stays disabled until the verification checkbox
 * is ticked, and the code that api.sentCodes recorded for the new number is typed back. After the
 * success dialog, the stored user carries the new number and no saved credentials remain. The
 * dialog's positive button leads to OnboardingActivity, and logging in with the new number reaches
 * the same userId as before.
 */
package com.caldetra.guvenlekal.ui.activity

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.support.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tr.gov.saglik.hayatevesigar.R

/** The phone-number change: a new number, the code sent to it, the account moved to it. */
@RunWith(RobolectricTestRunner::class)
class UpdateAccountNumberTest : StandInTest() {

    @Test
    fun accountMovesToTheNewNumberWithItsCode() {
        val user = logIn("+905325300001")
        val activity = Robolectric.buildActivity(UpdateAccountNumberActivity::class.java).setup().get()
        val send = activity.findViewById<View>(R.id.sendCodeButton)
        assertFalse("the code can be sent before the number is confirmed", send.isEnabled)
        activity.findViewById<View>(R.id.verifyCheckBox).performClick()
        // The number is typed without a country prefix, yet the code is looked up under the +90
        // form, so the screen adds the prefix itself.
        activity.findViewById<EditText>(R.id.phoneNumberEditText).setText("5325300002")
        send.performClick()
        waitFor("no code sent to the new number") { api.sentCodes["+905325300002"] != null }
        // The code is read from api.sentCodes, the record of what was sent, rather than from any
        // message.
        activity.findViewById<EditText>(R.id.verificationCodeEditText).setText(api.sentCodes["+905325300002"])
        activity.findViewById<View>(R.id.loginButton).performClick()
        waitFor("no success message") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals("+905325300002", storedUser().phone)
        // The saved login is dropped: the user logs in again, with the new number.
        assertNull(repository.credentialsStore.credentials)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Comparing userId shows the account moved, rather than a new account being made for the
        // number.
        assertEquals("the new number logs in to another account", user.userId, logIn("+905325300002").userId)
    }
}
