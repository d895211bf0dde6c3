package com.caldetra.guvenlekal.ui.activity

import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BottomSheetDialog
import app.bottomsheet.BottomSheetItem
import app.support.StandInTest
import com.caldetra.guvenlekal.data.model.KeyValue
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tr.gov.saglik.hayatevesigar.R
import java.io.File

/** Reporting a breach and listing one's reports, against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class BreachReportTest : StandInTest() {

    private fun open(): ReportBreachActivity = Robolectric.buildActivity(ReportBreachActivity::class.java).setup().get().also { a ->
        waitFor("the form's lists did not load") { a.viewModel.reportTypes.value != null && a.viewModel.provinces.value != null }
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps a picker field and the row [text] of the sheet it opens. */
    private fun choose(a: ReportBreachActivity, field: Int, text: String) {
        // A tap before the field's list has loaded opens nothing, so the user taps again.
        val old = fragments(a).filterIsInstance<BottomSheetDialog<*>>().toSet()
        waitFor("no picker for $text") { fragments(a).any { it is BottomSheetDialog<*> && it !in old } || a.findViewById<View>(field).performClick() && false }
        val sheet = fragments(a).filterIsInstance<BottomSheetDialog<*>>().last()
        val list = sheet.requireView().findViewById<ListView>(R.id.listView)
        list.performItemClick(null, (0 until list.count).first { ((list.adapter.getItem(it) as BottomSheetItem<*>).value as KeyValue).value == text }, 0)
        waitFor("$text was not chosen") { a.findViewById<TextView>(field).text.toString() == text }
    }

    private fun submit(a: ReportBreachActivity) {
        a.binding.submitButton.performClick()
        ShadowLooper.idleMainLooper()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun myReports() = offMain { repository.alertStore.getBreaches().blockingGet() }

    @Test
    fun breachIsReportedWithPlaceAndTypes() {
        logIn("+905321000001")
        val a = open()
        // The place first: choosing it keeps the type lists for the pickers after it.
        choose(a, R.id.phoneInput, "Ankara")
        choose(a, R.id.districtInput, "Cankaya")
        choose(a, R.id.villageInput, "Kizilay")
        choose(a, R.id.townInput, "Mithatpasa Street")
        choose(a, R.id.selectionText, "Restaurant or cafe")
        a.binding.firstInput.performClick()
        ShadowLooper.idleMainLooper()
        dialog().listView.performItemClick(null, 0, 0)
        dialog().listView.performItemClick(null, 2, 2)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Masks not worn, Too many people inside", a.binding.firstInput.text.toString())
        a.binding.etPlaceName.setText("Corner Cafe")
        a.binding.thirdInput.setText("Nobody wears a mask")
        a.binding.fourthInput.setText("No 12")
        submit(a)
        waitFor("the report was not stored") { myReports().any { it.storeName == "Corner Cafe" } }
    }

    @Test
    fun emptyWorkplaceTypeShowsItsErrorAndSendsNothing() {
        logIn("+905321000002")
        val a = open()
        a.binding.etPlaceName.setText("Corner Shop")
        submit(a)
        waitFor("no error message") { dialog().findViewById<TextView>(android.R.id.message)?.text?.toString() == a.getString(R.string.field_workplace_type_error) }
        assertTrue(myReports().isEmpty())
    }

    @Test
    fun myReportsAreListedWithTheirStatus() {
        logIn("+905321000003")
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "field.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        ReportBreachViewModel(repository).submitReport(photo, null, "Bus 42", "Too crowded", 39.9, 32.8, null, null, null,
            arrayListOf("CROWDED"), "TRANSPORT")
        waitFor("the report was not stored") { myReports().isNotEmpty() }
        val list = Robolectric.buildActivity(BreachDetailActivity::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        waitFor("the report was not listed") { recycler.adapter?.itemCount == 1 }
        val row = recycler.adapter!!.let { adapter -> adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, 0) }.itemView }
        assertEquals("Bus 42", row.findViewById<TextView>(R.id.placeName).text.toString())
        assertEquals(list.getString(R.string.in_progress), row.findViewById<TextView>(R.id.result).text.toString())
    }
}
