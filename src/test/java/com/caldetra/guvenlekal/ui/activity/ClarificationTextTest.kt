/*
 * Logs in with checked = false, after which the stored clarification version must be older than
 * the one in RemoteConfig. It then ticks the checkbox on the privacy screen and continues. The
 * screen must finish, and the stored version must equal the current one exactly.
 */
package com.caldetra.guvenlekal.ui.activity

import android.widget.CheckBox
import android.view.View
import app.support.StandInTest
import config.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tr.gov.saglik.hayatevesigar.R

/** Confirming the clarification text records its version with the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClarificationTextTest : StandInTest() {

    @Test
    fun confirmingRecordsTheCurrentVersion() {
        logIn("+905321234580", checked = false)
        // The version is converted to Double to match clarificationTextVersion, which is compared
        // with a delta of 0.0 below.
        val current = RemoteConfig.getConfig().getLong("clarification_text_version").toDouble()
        assertTrue(offMain { repository.authStore.fetchCredentials().blockingGet() }.clarificationTextVersion < current)

        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        // Lets the screen's posted work run before the checkbox is touched.
        ShadowLooper.idleMainLooper()
        activity.findViewById<CheckBox>(R.id.checkBoxRead).isChecked = true
        activity.findViewById<View>(R.id.btnContinue).performClick()
        waitFor("the screen did not finish after confirming") { activity.isFinishing }
        assertEquals(current, offMain { repository.authStore.fetchCredentials().blockingGet() }.clarificationTextVersion, 0.0)
    }
}
