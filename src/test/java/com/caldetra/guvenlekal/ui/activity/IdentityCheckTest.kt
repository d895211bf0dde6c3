package com.caldetra.guvenlekal.ui.activity

import android.view.View
import android.widget.EditText
import app.support.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tr.gov.saglik.hayatevesigar.R
import java.util.concurrent.TimeUnit

/** The identity check screen against the main-API stand-in's registry. */
@RunWith(RobolectricTestRunner::class)
class IdentityCheckTest : StandInTest() {

    /** Opens the screen and fills the citizen form: TC number, father's name, birth year, serial digits. */
    private fun submit(tc: String, father: String, year: String, serial: String): MernisCheckActivity {
        val activity = Robolectric.buildActivity(MernisCheckActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<EditText>(R.id.tcNumber).setText(tc)
        activity.findViewById<EditText>(R.id.fatherName).setText(father)
        activity.findViewById<EditText>(R.id.age).setText(year)
        activity.findViewById<EditText>(R.id.serialNumber).setText(serial)
        activity.findViewById<View>(R.id.submitButton).performClick()
        return activity
    }

    @Test
    fun registeredCitizenBecomesChecked() {
        logIn("+905321234570", checked = false)
        assertFalse(storedUser().mernisChecked)
        submit("50000000590", "Hasan", "1990", "3057")
        waitFor("the user was not marked as checked") { storedUser().mernisChecked }
    }

    @Test
    fun emptyFatherNameShowsItsErrorAndSendsNothing() {
        logIn("+905321234571", checked = false)
        submit("10000000146", "", "1985", "4821")
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.father_name_error), ShadowToast.getTextOfLatestToast())
        Thread.sleep(200)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // A refused check would have opened the error dialog.
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(!storedUser().mernisChecked)
    }
}
