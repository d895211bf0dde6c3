/*
 * Exercises PassportListActivity and PassportAddActivity: adding a passport by hand, seeing it
 * listed and deleting it, and the server refusing a duplicate. The add screen is built from the
 * intent the list started for a result. Its result code and intent are then handed back with
 * receiveResult, because Robolectric does not carry results between activities by itself. Rows are
 * read by creating and binding holders straight from the adapter, so the list needs no layout
 * pass.
 */
package com.caldetra.guvenlekal.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.StandInTest
import app.ui.InfoMessageDialog
import com.caldetra.guvenlekal.data.model.passport.AddPassportRequest
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tr.gov.saglik.hayatevesigar.R

/** The passport list and manual add screens against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PassportsTest : StandInTest() {

    /** The rows the list shows, each bound as the list binds it; none while the empty layout shows. */
    private fun rows(list: Activity): List<View> {
        if (list.findViewById<View>(R.id.fl_emptylayout).visibility == View.VISIBLE) return emptyList()
        val recycler = list.findViewById<RecyclerView>(R.id.passportRecyclerView)
        val adapter = recycler.adapter ?: return emptyList()
        // A new holder of view type 0 is created and bound for every position, so each item is
        // read even if nothing has been laid out. The views returned are these fresh copies, not
        // the rows on screen.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(recycler, 0).also { holder -> adapter.bindViewHolder(holder, it) }.itemView }
    }

    private fun listed(list: Activity) = rows(list).map { it.findViewById<TextView>(R.id.passportNumber).text.toString() }

    @Test
    fun passportIsAddedByHandListedAndDeleted() {
        logIn("+905321234580")
        val list = Robolectric.buildActivity(PassportListActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        list.findViewById<View>(R.id.btnAddPassport).performClick()
        // The intent is taken from the list's record of started-for-result activities, so
        // receiveResult can match it later.
        val intent: Intent = shadowOf(list).nextStartedActivityForResult.intent
        val add = Robolectric.buildActivity(PassportAddActivity::class.java, intent).setup().get()
        // Elvis binds tighter than >, so this reads (count ?: 0) > 0, and a missing adapter counts
        // as no items.
        waitFor("no country codes") { add.binding.icaoCodes.adapter?.count ?: 0 > 0 }
        // The number is typed in lower case, and the list is later expected to show it as
        // U1234567.
        add.binding.passport.setText("u1234567")
        add.binding.lastName.setText("Yilmaz")
        add.findViewById<EditText>(R.id.age).setText("1985")
        add.binding.submitButton.performClick()
        confirm(add, R.id.btnStart)
        waitFor("no success message") { fragments(add).any { it is InfoMessageDialog } }
        confirm(add, R.id.btnNeutral, InfoMessageDialog::class.java)
        waitFor("the add screen did not finish") { add.isFinishing }
        // This hands the add screen's result code and intent to the list, as the system would on
        // return.
        shadowOf(list).receiveResult(intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        waitFor("the passport was not listed") { listed(list).any { it.contains("U1234567") } }
        // single() requires exactly one passport to be listed before its delete icon is pressed.
        rows(list).single().findViewById<View>(R.id.deleteIcon).performClick()
        confirm(list, R.id.btnStart)
        waitFor("no success message") { fragments(list).any { it is InfoMessageDialog } }
        confirm(list, R.id.btnNeutral, InfoMessageDialog::class.java)
        waitFor("the passport was not removed") { listed(list).isEmpty() }
    }

    @Test
    fun passportTheServerRefusesShowsItsTextAndKeepsTheForm() {
        logIn("+905325500001")
        // The same number is added first through the repository, which makes the form's submission
        // a duplicate.
        offMain { repository.authStore.addPassport(AddPassportRequest(1985, "TUR", "MANUEL", lastName = "Yilmaz", passportNumber = "U7654321")).blockingAwait() }
        val add = Robolectric.buildActivity(PassportAddActivity::class.java).setup().get()
        waitFor("no country codes") { add.binding.icaoCodes.adapter?.count ?: 0 > 0 }
        add.binding.passport.setText("u7654321")
        add.binding.lastName.setText("Yilmaz")
        add.findViewById<EditText>(R.id.age).setText("1985")
        add.binding.submitButton.performClick()
        confirm(add, R.id.btnStart)
        // The refusal appears as a platform dialog whose message view carries the server's text.
        waitFor("the refusal was not shown") { ShadowDialog.getLatestDialog()?.isShowing == true &&
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text == "This passport is already added" }
        assertFalse("the form closed on a refusal", add.isFinishing)
    }
}
