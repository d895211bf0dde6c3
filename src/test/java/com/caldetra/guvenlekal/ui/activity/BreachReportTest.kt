/*
 * Fills in the breach-report form through its views and pickers, submits it, and checks the
 * outcome. The outcome is read either from the alert store's list of the user's reports or from
 * BreachRoutes, which records what reached the API. Pickers are bottom sheets whose rows hold
 * KeyValue items. The place fields are chosen in the order phoneInput, districtInput,
 * villageInput, townInput, and the report-type field opens a multi-choice dialog. submit always
 * ends by pressing the positive button of the latest dialog. One test instead submits through the
 * view model and reads the report back on the list screen.
 */
package com.caldetra.guvenlekal.ui.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.provider.MediaStore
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.BreachRoutes
import tr.gov.saglik.hayatevesigar.R
import java.io.ByteArrayOutputStream
import java.io.File

/** Reporting a breach and listing one's reports, against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class BreachReportTest : StandInTest() {

    /**
     * Both lists load asynchronously and the pickers use them, so the form is returned only once
     * the view model holds report types and provinces.
     */
    private fun open(): ReportBreachActivity = Robolectric.buildActivity(ReportBreachActivity::class.java).setup().get().also { a ->
        waitFor("the form's lists did not load") { a.viewModel.reportTypes.value != null && a.viewModel.provinces.value != null }
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps a picker field and the row [text] of the sheet it opens. */
    private fun choose(a: ReportBreachActivity, field: Int, text: String) {
        // A tap before the field's list has loaded opens nothing, so the user taps again.
        val old = fragments(a).filterIsInstance<BottomSheetDialog<*>>().toSet()
        // performClick() && false is always false. While no new sheet exists, each evaluation of
        // the block taps the field again, and the wait ends only when a sheet not in old appears.
        waitFor("no picker for $text") { fragments(a).any { it is BottomSheetDialog<*> && it !in old } || a.findViewById<View>(field).performClick() && false }
        // The newest sheet is taken, since earlier ones can still be attached.
        val sheet = fragments(a).filterIsInstance<BottomSheetDialog<*>>().last()
        val list = sheet.requireView().findViewById<ListView>(R.id.listView)
        // The index is that of the first row whose KeyValue value equals text. If no row matches,
        // first throws NoSuchElementException.
        list.performItemClick(null, (0 until list.count).first { ((list.adapter.getItem(it) as BottomSheetItem<*>).value as KeyValue).value == text }, 0)
        // The field shows the chosen text only after the sheet's click has been handled.
        waitFor("$text was not chosen") { a.findViewById<TextView>(field).text.toString() == text }
    }

    private fun submit(a: ReportBreachActivity) {
        // Idling the main looper lets the confirmation dialog show before its positive button is
        // pressed.
        a.binding.submitButton.performClick()
        ShadowLooper.idleMainLooper()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The workplace type, two report types, the place's name and what was seen. */
    private fun describe(a: ReportBreachActivity, placeName: String) {
        choose(a, R.id.selectionText, "Restaurant or cafe")
        // firstInput opens a multi-choice dialog. Rows 0 and 2 are ticked and accepted, and the
        // field then shows their labels joined by ", ".
        a.binding.firstInput.performClick()
        ShadowLooper.idleMainLooper()
        dialog().listView.performItemClick(null, 0, 0)
        dialog().listView.performItemClick(null, 2, 2)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Masks not worn, Too many people inside", a.binding.firstInput.text.toString())
        a.binding.etPlaceName.setText(placeName)
        a.binding.thirdInput.setText("Nobody wears a mask")
    }

    /**
     * Runs off the main thread and blocks, so each call fetches the user's reports afresh.
     */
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
        describe(a, "Corner Cafe")
        a.binding.fourthInput.setText("No 12")
        submit(a)
        waitFor("the report was not stored") { myReports().any { it.storeName == "Corner Cafe" } }
    }

    @Test
    fun oneStreetNeighbourhoodIsReported() {
        val user = logIn("+905321000004")
        val a = open()
        choose(a, R.id.phoneInput, "Ankara")
        choose(a, R.id.districtInput, "Cankaya")
        // Its only street is chosen with it (the street picker opens for two or more).
        choose(a, R.id.villageInput, "Bahcelievler")
        // No sheet opens for the street, and the field fills itself once the neighbourhood is
        // chosen.
        waitFor("the street was not chosen") { a.binding.townInput.text.toString() == "7th Street" }
        describe(a, "Corner Bakery")
        a.binding.fourthInput.setText("No 3")
        submit(a)
        // The stored town key must be the one for that neighbourhood's only street.
        waitFor("the report was not stored") { BreachRoutes.reportsOf(user.userId).any { it.fields["town"] == "06-01-2-a" } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the form shows the photo, which the legacy graphics can't decode from a content URI
    fun fieldPhotoIsReportedWithThePhonesPosition() {
        val user = logIn("+905321000005")
        // The phone's GPS, as the start command's location step sets it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply { setLocationEnabled(true) }
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.92; longitude = 32.85 })
        val a = open()
        describe(a, "Bus 7")
        a.binding.tvTakePhotoFromField.performClick()
        // The camera writes its picture where the intent asks it to.
        val camera = shadowOf(a).nextStartedActivityForResult
        // An 8x8 JPEG at quality 90, whose byte size the uploaded file must match.
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // The picture is written to the URI the form passed in EXTRA_OUTPUT.
        a.contentResolver.openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(picture) }
        // RESULT_OK arrives with no data intent, so the form must read the picture from its own
        // URI.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null)
        submit(a)
        waitFor("the report was not stored with the position and photo") {
            // The position is compared as strings, so the form must send 39.92 and 32.85 exactly
            // as simulated.
            BreachRoutes.reportsOf(user.userId).any { it.fields["latitude"] == "39.92" && it.fields["longitude"] == "32.85" && it.fileSize == picture.size }
        }
    }

    @Test
    fun emptyWorkplaceTypeShowsItsErrorAndSendsNothing() {
        logIn("+905321000002")
        val a = open()
        // Only a place name is set, and the workplace type stays empty.
        a.binding.etPlaceName.setText("Corner Shop")
        submit(a)
        // The dialog's message must be the workplace-type error string.
        waitFor("no error message") { dialog().findViewById<TextView>(android.R.id.message)?.text?.toString() == a.getString(R.string.field_workplace_type_error) }
        // No report may reach the store.
        assertTrue(myReports().isEmpty())
    }

    @Test
    fun myReportsAreListedWithTheirStatus() {
        logIn("+905321000003")
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "field.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The report is submitted through the view model directly, with a 3-byte file as its
        // photo, one report type and the TRANSPORT workplace type.
        ReportBreachViewModel(repository).submitReport(photo, null, "Bus 42", "Too crowded", 39.9, 32.8, null, null, null,
            arrayListOf("CROWDED"), "TRANSPORT")
        waitFor("the report was not stored") { myReports().isNotEmpty() }
        val list = Robolectric.buildActivity(BreachDetailActivity::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        waitFor("the report was not listed") { recycler.adapter?.itemCount == 1 }
        // The first row is created and bound by hand instead of waiting for the list to lay out.
        val row = recycler.adapter!!.let { adapter -> adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, 0) }.itemView }
        assertEquals("Bus 42", row.findViewById<TextView>(R.id.placeName).text.toString())
        // A fresh report must show the in-progress status.
        assertEquals(list.getString(R.string.in_progress), row.findViewById<TextView>(R.id.result).text.toString())
    }
}
