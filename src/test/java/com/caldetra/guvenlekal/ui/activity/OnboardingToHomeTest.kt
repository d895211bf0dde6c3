/*
 * Walks the OnboardingActivity pager from the intro pages through phone-code login to Home, typing
 * the code that the test server recorded as sent to the number. Five Next presses reach the login
 * page. After login the pager sits at page 6, and Next presses move it to 7 and then 8, with the
 * Bluetooth step needing a confirmed dialog first. The second test presses login before any code
 * was asked for and expects the phone field and the login button to stay enabled.
 */
package com.caldetra.guvenlekal.ui.activity

import android.view.View
import android.widget.EditText
import app.support.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.gov.saglik.hayatevesigar.R

/** After the code login, the onboarding's location and Bluetooth pages lead on to Home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingToHomeTest : StandInTest() {

    @Test
    fun loginThenPermissionPagesOpenHome() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.binding.viewPager
        val next = activity.binding.buttonNext
        // Five Next presses go from the first page to the login page.
        repeat(5) { next.performClick() }
        activity.findViewById<EditText>(R.id.phoneNumberEditText).setText("5325100001")
        activity.findViewById<View>(R.id.sendCodeButton).performClick()
        // The field takes the number without a prefix, while the server keys the sent code by the
        // number with +90 in front.
        waitFor("no code sent") { api.sentCodes["+905325100001"] != null }
        activity.findViewById<EditText>(R.id.verificationCodeEditText).setText(api.sentCodes["+905325100001"])
        activity.findViewById<View>(R.id.loginButton).performClick()
        waitFor("the location page did not follow the login") { pager.currentItem == 6 }

        next.performClick()
        assertEquals("the location page did not lead to the Bluetooth page", 7, pager.currentItem)
        next.performClick()
        confirm(activity, R.id.btnStart)
        assertEquals("the Bluetooth question did not lead to the last page", 8, pager.currentItem)
        next.performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // returns the Home intent.
        waitFor("Home was not opened") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Onboarding must finish itself once Home has been started.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loginBeforeACodeWasAskedForLeavesTheFormUsable() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        repeat(5) { activity.binding.buttonNext.performClick() }
        activity.findViewById<EditText>(R.id.verificationCodeEditText).setText("12345")
        activity.findViewById<View>(R.id.loginButton).performClick()
        assertTrue(activity.findViewById<EditText>(R.id.phoneNumberEditText).isEnabled)
        assertTrue(activity.findViewById<View>(R.id.loginButton).isEnabled)
    }
}
