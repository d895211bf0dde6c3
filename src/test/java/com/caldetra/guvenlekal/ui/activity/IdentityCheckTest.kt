/*
 * Checks the citizen and passport forms of MernisCheckActivity against the test server's registry,
 * and reads the outcome from storedUser().mernisChecked. Each test logs in with checked = false so
 * that the flag starts false. It then fills fields through findViewById, presses submit, and waits
 * for the flag or checks that it never turned. submit opens a fresh screen unless it is handed one
 * that was already prepared, as the checkbox test does.
 */
package com.caldetra.guvenlekal.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import app.support.StandInTest
import com.google.android.material.tabs.TabLayout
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

    /**
     * idleMainLooper after setup runs the work posted during creation, so the tabs and fields are
     * in their first state before they are read.
     */
    private fun open(): MernisCheckActivity =
        Robolectric.buildActivity(MernisCheckActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    /** Fills the citizen form of the screen (opened if not given): TC number, father's name, birth year, serial digits. */
    private fun submit(tc: String, father: String, year: String, serial: String, activity: MernisCheckActivity = open()): MernisCheckActivity {
        activity.findViewById<EditText>(R.id.tcNumber).setText(tc)
        activity.findViewById<EditText>(R.id.fatherName).setText(father)
        // The birth year goes into the field whose id is age.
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
        // Idling half a second lets the validation toast post before its text is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.father_name_error), ShadowToast.getTextOfLatestToast())
        // A real sleep gives any background request time to return, and the looper then runs its
        // callbacks before the checks below.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // A refused check would have opened the error dialog.
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(!storedUser().mernisChecked)
    }

    @Test
    fun passportHolderPassesThroughTheForeignerTab() {
        logIn("+905321234572", checked = false)
        val activity = open()
        // Tab 1 switches the form so that the passport layout shows in place of the TC number
        // layout.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val countries = activity.findViewById<Spinner>(R.id.icaoCodes)
        // The country spinner is filled asynchronously, so a selection is made only once it has
        // items.
        waitFor("the country list did not come") { countries.count > 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.passportLayout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tcNumberLayout).visibility)
        // first() throws if DEU is not among the spinner's items.
        countries.setSelection((0 until countries.count).first { countries.getItemAtPosition(it) == "DEU" })
        activity.findViewById<EditText>(R.id.passport).setText("C01X00T47")
        activity.findViewById<EditText>(R.id.lastName).setText("Mustermann")
        activity.findViewById<EditText>(R.id.age).setText("1983")
        activity.findViewById<View>(R.id.submitButton).performClick()
        waitFor("the user was not marked as checked") { storedUser().mernisChecked }
    }

    /** The serial shows while it is asked for (box unticked); a ticked box hides it and sends none. */
    @Test
    fun tickedBoxHidesTheSerialAndPassesWithout() {
        logIn("+905321234573", checked = false)
        val activity = open()
        val serialLayout = activity.findViewById<View>(R.id.serialNumberLayout)
        assertEquals(View.VISIBLE, serialLayout.visibility)
        activity.findViewById<CheckBox>(R.id.tvSpecialIdCheckbox).isChecked = true
        // The looper runs so that the checkbox listener's visibility change is applied before it
        // is asserted.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, serialLayout.visibility)
        // An empty serial is submitted on the already prepared activity, whose box is ticked.
        submit("20000000282", "Ali", "1982", "", activity)
        waitFor("the user was not marked as checked") { storedUser().mernisChecked }
    }
}
