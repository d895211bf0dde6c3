/*
 * Exercises venue QR codes end to end under Robolectric against a zone server: creating codes
 * through the app's API client or its form, then listing, ticking and deleting them, scanning them
 * into check-ins, and closing those check-ins by hand, by notification or by timeout. The helpers
 * feed the scanner a decoded text by calling the barcode view's private callback, read open
 * check-ins and live counts through the app's QR service, and walk view trees for texts or a
 * rating bar. Most tests log in, create or check in a code, open a screen, and then poll with
 * waitFor until the asynchronous work shows up.
 */
package com.caldetra.guvenlekal.valradex

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.AppComponentImpl
import app.family.LoadHtmlCallback
import app.family.QrResultFragment
import app.hilt.fragment.QRDetailFragment
import app.rating.RateDialogFragment
import app.support.StandInTest
import app.ui.DashboardFragment
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import com.caldetra.guvenlekal.ui.activity.QRResultActivity
import com.caldetra.guvenlekal.ui.activity.QRScanActivity
import com.caldetra.guvenlekal.ui.activity.ValraDexActivity
import com.caldetra.guvenlekal.valradex.api.request.QRCodeCreateRequest
import com.caldetra.guvenlekal.valradex.api.response.QRCodeCreateResponse
import com.caldetra.guvenlekal.valradex.services.SafeZoneService
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment
import com.caldetra.guvenlekal.valradex.ui.widget.SDSpinnerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import dialog.OneButtonDialog
import dialog.TwoButtonDialog
import model.ItemDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tr.gov.saglik.hayatevesigar.R
import java.util.Base64
import java.util.Date

/** Venue QR codes against the zone stand-in: create, list, detail; scan, check in and out, rate. */
@RunWith(RobolectricTestRunner::class)
class VenueQrTest : StandInTest() {

    /**
     * Both are getters, so each use reads the current application component and provider rather
     * than one captured when the test object was built.
     */
    private val component get() = app.generatedComponent() as AppComponentImpl
    private val qrService get() = component.qrServiceProvider.get()

    /**
     * The last resumed fragment is the one on screen; fragments kept on the back stack beneath it
     * are not resumed and are skipped.
     */
    private inline fun <reified T : Fragment> shown(activity: Activity): T? =
        fragments(activity).filterIsInstance<T>().lastOrNull { it.isResumed }

    /**
     * Hands the spinner the item with the given name and that item's index, as a user's choice
     * would; it throws if the items have not loaded or if no item has that name.
     */
    private fun choose(spinner: SDSpinnerView, items: List<ItemDto>?, name: String) =
        spinner.onSelected(items!!.first { it.name == name }, items.indexOfFirst { it.name == name })

    /**
     * Walks the tree depth-first, so texts come out in child order; edit fields are included
     * because they are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A code of this user's, created through the app's zone API client; its qrData is what a scanner reads. */
    private fun createCode(subject: String): String = offMain {
        // blockingGet waits for the server's reply; the test fails here if the created code
        // carries no qrData.
        component.apiServiceProvider.get()
            .createQRCode(QRCodeCreateRequest(null, 12, null, null, null, "34TK1907", subject, null)).blockingGet().qrData!!
    }

    /** Opens the scanner and hands it [text] as its decoder hands a decoded code. */
    private fun scan(text: String): QRScanActivity {
        val scanner = Robolectric.buildActivity(QRScanActivity::class.java).setup().get()
        // The scanner view is reached through its decorated wrapper, whose barcodeView is the view
        // that decodes.
        val view = scanner.findViewById<View>(R.id.barcodeScannerView).let { (it as com.journeyapps.barcodescanner.DecoratedBarcodeView).barcodeView }
        // Reads BarcodeView's private callback field by reflection; it holds the callback the
        // activity handed to the view, so calling it skips the camera entirely.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        // The Result has no raw bytes or result points, and the BarcodeResult has no source data;
        // only the text and the QR_CODE format are given.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        return scanner
    }

    private fun checkIn(subject: String): QRScanActivity {
        val scanner = scan(createCode(subject))
        // Peeking leaves the started intent in place, so a test can still take it with
        // nextStartedActivity and open the result screen.
        waitFor("the scan opened no result screen") { shadowOf(scanner).peekNextStartedActivity() != null }
        return scanner
    }

    /**
     * These records do not come from the local qrCodeRepository: after every local row is uploaded
     * and removed, this call still lists all 101 of them.
     */
    private fun openCheckIns() = offMain { qrService.getNonCheckOutedRecords().blockingGet() }

    /**
     * The venue's live count of people checked in: it rises to 1 on upload and drops back to 0 on
     * check-out in the tests below.
     */
    private fun presentCount(qrId: String) = offMain { qrService.getQRInstantStats(qrId).blockingGet().instantlyCount }

    @Test
    fun aVenueCodeIsCreatedListedAndShowsItsStatistics() {
        logIn("+905328000101")
        val activity = Robolectric.buildActivity(ValraDexActivity::class.java).setup().get()
        waitFor("no list") { shown<QRListFragment>(activity) != null }
        activity.findViewById<View>(R.id.btnQRGenerate).performClick()
        // Categories load asynchronously, and the spinner choices below need them.
        waitFor("no categories") { shown<QRCodeGeneratorFragment>(activity)?.viewModel?.categoryItems?.value != null }
        val form = shown<QRCodeGeneratorFragment>(activity)!!
        // Only the top category is chosen, so the first submit must fail on the missing
        // subcategory.
        choose(form.binding.fourthSpinner, form.viewModel.categoryItems.value, "Toplu Taşıma")
        form.binding.submitButton.performClick()
        // Runs the posted work so the error dialog is added before it is looked up.
        ShadowLooper.idleMainLooper()
        val error = fragments(activity).filterIsInstance<OneButtonDialog>().single()
        assertEquals("Subcategory cannot be empty.", error.body)
        // Closing the error through its OK button makes the form usable again.
        error.dialog!!.findViewById<View>(R.id.buttonOK).performClick()

        // The subcategory items follow from the category chosen above.
        choose(form.binding.firstSpinner, form.viewModel.subCategoryItems.value, "Taksi")
        form.binding.firstInput.setText("Sarı Taksi 7")
        // The plate is typed with spaces; the detail screen later shows it as 34TK1907.
        form.binding.thirdInput.setText("34 TK 1907")
        form.binding.submitButton.performClick()
        // The result page counts as ready only once its QR image holds a drawable.
        waitFor("no QR code shown") { shown<QrResultFragment>(activity)?.binding?.qrGeneratedResultImage?.drawable != null }

        activity.onBackPressed()
        // The two presses leave the result and the form; after that the list must show the new
        // code.
        activity.onBackPressed()
        waitFor("the code was not listed") {
            shown<QRListFragment>(activity)?.let { texts(it.requireView()).contains("Sarı Taksi 7") } == true
        }
        val list = shown<QRListFragment>(activity)!!
        val recycler = (list.binding as app.binding3.QRListBaseBinding).recyclerViewQRList
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.single { texts(it).contains("Sarı Taksi 7") }.performClick()
        waitFor("no statistics") { shown<QRDetailFragment>(activity)?.viewModel?.stats?.value != null }
        val detail = shown<QRDetailFragment>(activity)!!
        // A new code has no visits yet, so allCount is 0.
        assertEquals(0, detail.viewModel.stats.value!!.allCount)
        assertTrue(texts(detail.requireView()).contains("34TK1907"))
    }

    @Test
    fun errorAndConfirmationShownWhileTheScreenIsRecreatedClose() {
        logIn("+905328000111")
        createCode("Kafe 4")
        val screen = Robolectric.buildActivity(ValraDexActivity::class.java).setup()
        // Waits until the list holds the one code created above before entering delete mode.
        waitFor("no list") { shown<QRListFragment>(screen.get())?.viewModel?.items?.size == 1 }
        val rows = (shown<QRListFragment>(screen.get())!!.binding as app.binding3.QRListBaseBinding).recyclerHistory
        // The first delete_qr press turns ticking on; a row's nested first child, clicked next, is
        // its tick box.
        shadowOf(screen.get()).clickMenuItem(R.id.delete_qr)
        ShadowLooper.idleMainLooper()
        ((rows.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // With a code ticked, the second press must raise the two-button confirmation.
        shadowOf(screen.get()).clickMenuItem(R.id.delete_qr)
        ShadowLooper.idleMainLooper()
        assertTrue(fragments(screen.get()).any { it is TwoButtonDialog })
        // After recreation, the confirmation must be gone rather than restored by the fragment
        // manager.
        screen.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(fragments(screen.get()).none { it is TwoButtonDialog })

        screen.get().findViewById<View>(R.id.btnQRGenerate).performClick()
        waitFor("no categories") { shown<QRCodeGeneratorFragment>(screen.get())?.viewModel?.categoryItems?.value != null }
        // Submitting the untouched form raises the one-button error, which recreation must close
        // in the same way.
        shown<QRCodeGeneratorFragment>(screen.get())!!.binding.submitButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fragments(screen.get()).any { it is OneButtonDialog })
        screen.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(fragments(screen.get()).none { it is OneButtonDialog })
    }

    @Test
    fun tickedCodesAreDeletedThroughTheConfirmation() {
        logIn("+905328000109")
        listOf("Kafe 1", "Kafe 2", "Kafe 3").forEach { createCode(it) }
        val activity = Robolectric.buildActivity(ValraDexActivity::class.java).setup().get()
        // All three rows must be loaded before any of them is ticked.
        waitFor("no list") { shown<QRListFragment>(activity)?.viewModel?.items?.size == 3 }
        val list = shown<QRListFragment>(activity)!!
        shadowOf(activity).clickMenuItem(R.id.delete_qr)
        ShadowLooper.idleMainLooper()
        val rows = (list.binding as app.binding3.QRListBaseBinding).recyclerHistory
        (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }.filter { !texts(it).contains("Kafe 2") }
            .forEach { (it.getChildAt(0) as ViewGroup).getChildAt(0).performClick() }
        // With two codes ticked, this second press raises the delete confirmation that confirm
        // answers.
        shadowOf(activity).clickMenuItem(R.id.delete_qr)
        confirm(activity, R.id.btnDialogPositive, TwoButtonDialog::class.java)
        // The list is read again from the stand-in after the delete.
        waitFor("the ticked codes were not deleted") { list.viewModel.items.map { it.subjectName } == listOf("Kafe 2") }
        // The confirmation must be gone once the delete has run.
        assertTrue(fragments(activity).none { it is TwoButtonDialog })
    }

    @Test
    fun aScannedCodeIsCheckedInUploadedAndShowsTheVenueStatus() {
        logIn("+905328000102")
        // checkIn returns once the scan has started the result screen, and that intent is left for
        // use below.
        val scanner = checkIn("Kafe Moda")
        // single() fails unless the scan produced exactly one open check-in.
        val open = openCheckIns().single()
        assertEquals("Kafe Moda", open.subjectName)
        // Upload is asynchronous; a venue count of 1 shows that the server received the check-in.
        waitFor("the check-in was not uploaded") { presentCount(open.qrId) == 1 }
        // Uploading must not close the check-in; it is still the one open record.
        assertEquals(open.qrId, openCheckIns().single().qrId)

        // Opens the result screen from the intent the scanner started.
        val result = Robolectric.buildActivity(QRResultActivity::class.java, shadowOf(scanner).nextStartedActivity).setup().get()
        waitFor("no venue status") { result.binding.placeCountText.text.isNotEmpty() }
        assertEquals("Kafe Moda", result.binding.placeName.text.toString())
        // The place count text must include the one person present.
        assertTrue(result.binding.placeCountText.text.contains("1"))
    }

    @Test
    fun aCodeWithABadSignatureIsRejected() {
        logIn("+905328000103")
        // The code's qrData is Base64 text that contains the subject name; decoding it lets the
        // name be swapped.
        val good = String(Base64.getDecoder().decode(createCode("Otobüs 5")))
        // Only the subject changes and the rest of the text is kept, so the name no longer matches
        // the code as it was created.
        val forged = Base64.getEncoder().encodeToString(good.replace("Otobüs 5", "Otobüs 6").toByteArray())
        val scanner = scan(forged)
        // Rejection re-arms the scanner instead of opening a screen: nothing is started and
        // nothing is stored.
        waitFor("scanning was not re-armed") { scanner.scanning }
        assertEquals(null, shadowOf(scanner).peekNextStartedActivity())
        assertTrue(openCheckIns().isEmpty())
    }

    @Test
    fun theVisitIsCheckedOutByHandAndRated() {
        logIn("+905328000104")
        checkIn("Restoran Etlik")
        val qrId = openCheckIns().single().qrId
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor("no check-out offered") { shown<DashboardFragment>(home)?.menuState == 2 }
        shown<DashboardFragment>(home)!!.handleMenuItem(-1)
        // Accepting the check-out confirmation must lead on to the rating dialog.
        confirm(home, R.id.btnDialogPositive, TwoButtonDialog::class.java)
        waitFor("no rating asked") { fragments(home).any { it is RateDialogFragment } }
        assertTrue(fragments(home).none { it is TwoButtonDialog })
        val rate = fragments(home).filterIsInstance<RateDialogFragment>().single().dialog as androidx.appcompat.app.AlertDialog
        // The rating bar is found by walking the views of the dialog's window.
        findRatingBar(rate.window!!.decorView)!!.rating = 4f
        rate.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button checks out and sends the rating: the count falls to 0 and the server
        // records exactly one rating, of 4.
        waitFor("the check-out was not uploaded") { presentCount(qrId) == 0 }
        assertTrue(openCheckIns().isEmpty())
        waitFor("the rating was not uploaded") { zone.ratingsOf(qrId) == listOf(4) }
    }

    @Test
    fun ratingShownWhileHomeIsRecreatedCloses() {
        logIn("+905328000122")
        checkIn("Taksi 35")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitFor("no check-out offered") { shown<DashboardFragment>(home.get())?.menuState == 2 }
        shown<DashboardFragment>(home.get())!!.handleMenuItem(-1)
        confirm(home.get(), R.id.btnDialogPositive, TwoButtonDialog::class.java)
        waitFor("no rating asked") { fragments(home.get()).any { it is RateDialogFragment } }
        // Recreating home while the rating question is up must close it rather than bring it back.
        home.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(fragments(home.get()).none { it is RateDialogFragment })
    }

    /**
     * Searches depth-first and returns the first rating bar found, or null if there is none.
     */
    private fun findRatingBar(view: View): RatingBar? = when (view) {
        is RatingBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRatingBar(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theCheckOutNotificationChecksOut() {
        logIn("+905328000105")
        checkIn("Taksi 34")
        val qrId = openCheckIns().single().qrId
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager)
        // The most recently scheduled alarm is taken as the one the check-in set.
        val alarm = alarms.scheduledAlarms.last()
        // Robolectric does not fire alarms, so the alarm's saved intent is broadcast by hand;
        // idling the looper lets the receiver post its notification.
        shadowOf(alarm.operation).savedIntent.let { app.sendBroadcast(it) }
        ShadowLooper.idleMainLooper()
        // single() requires that exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The notification's first action is taken as yes, and its intent is delivered to
        // SafeZoneService directly.
        val yes = shadowOf(notification.actions[0].actionIntent).savedIntent
        // create and then startCommand with flags 0 and start id 1 run the service as a start with
        // that intent would.
        Robolectric.buildService(SafeZoneService::class.java, yes).create().startCommand(0, 1)
        waitFor("the check-out was not uploaded") { presentCount(qrId) == 0 }
        assertTrue(openCheckIns().isEmpty())
    }

    @Test
    fun aCheckInPastItsCategoryTimeoutIsCheckedOut() {
        logIn("+905328000106")
        checkIn("Otobüs 500T")
        val open = openCheckIns().single()
        // The bus category's timeout is 120 minutes: the check-in is made three hours old.
        open.checkInTime = Date(System.currentTimeMillis() - 3 * 3600 * 1000)
        // The older time must be stored before home opens, because home's check reads the stored
        // record.
        offMain { qrService.update(open).blockingGet() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Opening home alone must close the expired check-in and then offer scanning again
        // (menuState 1).
        waitFor("the check-in was not closed") { openCheckIns().isEmpty() }
        waitFor("scanning not offered") { shown<DashboardFragment>(home)?.menuState == 1 }
    }

    @Test
    fun aCheckInWhoseCategoryIsNoLongerListedIsStillOfferedForCheckOut() {
        logIn("+905328000110")
        checkIn("Kafe Cihangir")
        val open = openCheckIns().single()
        // The venue's category is one the server no longer lists.
        open.rootCategoryId = 999_999L
        // With no subcategory either, nothing links the record to a listed category.
        open.subCategoryId = null
        offMain { qrService.update(open).blockingGet() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home must still offer check-out.
        waitFor("no check-out offered") { shown<DashboardFragment>(home)?.menuState == 2 }
    }

    @Test
    fun moreThanAHundredOpenCheckInsAreAllUploaded() {
        logIn("+905328000107")
        val code = createCode("Kafe 101")
        val data = qrService.readQRData(code)
        // 101 copies of one code go straight into the local repository without any scan, and
        // executeSendService then uploads them.
        repeat(101) { offMain { qrService.qrCodeRepository.save(data.toQRCodeEntity()).blockingGet() } }
        qrService.executeSendService()
        // The local table emptying means every row was sent and removed; the server must then list
        // all 101 as open.
        waitFor("not all check-ins were uploaded") { offMain { qrService.qrCodeRepository.getAll().blockingGet() }.isEmpty() }
        assertEquals(101, openCheckIns().size)
    }

    @Test
    fun aCheckInWithoutLocationLeavesTheZoneCheckQuiet() {
        logIn("+905328000108")
        checkIn("Kafe Kadıköy")
        // A fix in Istanbul is handed to the service as a location change.
        val location = android.location.Location("gps").apply { latitude = 41.0; longitude = 29.0 }
        val intent = Intent(app, SafeZoneService::class.java).setAction("action_location_change").putExtra("location", location)
        // Comparing the alarm count before and after shows whether the zone check scheduled
        // anything.
        val before = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager).scheduledAlarms.size
        Robolectric.buildService(SafeZoneService::class.java, intent).create().startCommand(0, 1)
        ShadowLooper.idleMainLooper()
        // Work may finish off the main thread, so a short real wait and a second idle let any
        // alarm be scheduled before counting.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(before, shadowOf(app.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager).scheduledAlarms.size)
    }

    @Test
    fun checkInsStoredAtTheSchemaVersionAreKept() {
        // The database file is written by hand before the app opens it; mkdirs creates the
        // databases folder first.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("social_distance").apply { parentFile!!.mkdirs() }, null).run {
            execSQL("CREATE TABLE `qr_code` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qr_id` TEXT NOT NULL, `detail` TEXT, `plate` TEXT, `city_id` INTEGER, `city_name` TEXT, `neighborhood_id` INTEGER, `neighborhood_name` TEXT, `county_name` TEXT, `address_detail` TEXT, `qr_subject_name` TEXT NOT NULL, `qr_root_cat_name` INTEGER, `qr_sub_cat_name` INTEGER, `qr_check_in_name` INTEGER NOT NULL, `qr_check_out_name` INTEGER, `longitude` REAL, `latitude` REAL, `qr_send_status` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `sendDate` INTEGER)")
            execSQL("CREATE INDEX `index_qr_code_qr_id` ON `qr_code` (`qr_id`)")
            execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Room's master table gets the identity hash that Room compares when it opens the
            // file.
            execSQL("INSERT INTO room_master_table VALUES(42, '4476b5ef23462075da7697da54daeeba')")
            // One check-in row, with only the required columns filled.
            execSQL("INSERT INTO qr_code (qr_id, qr_subject_name, qr_check_in_name, qr_send_status, updateDate) VALUES ('q1', 'Kafe Eski', 0, 0, 0)")
            // Sets SQLite's user version, which Room reads as the stored schema version.
            version = 2111241547
            close()
        }
        // The row reads back through the app's repository, showing that opening the file kept it
        // instead of rebuilding the table.
        assertEquals(listOf("Kafe Eski"), offMain { qrService.qrCodeRepository.getAll().blockingGet() }.map { it.subjectName })
    }

    @Test
    fun theQrPageCallbackLoadsThePreviewAddress() {
        logIn("+905328000121")
        val activity = Robolectric.buildActivity(ValraDexActivity::class.java).setup().get()
        // The result page is shown with a hand-built response under QR_RESPONSE, without creating
        // any code.
        activity.showFragment(QrResultFragment().apply { arguments = android.os.Bundle().apply { putParcelable("QR_RESPONSE", QRCodeCreateResponse("1001", "e30=")) } })
        waitFor("no QR page") { shown<QrResultFragment>(activity) != null }
        val page = shown<QrResultFragment>(activity)!!
        // The callback is invoked directly, and it must load previewUrl into the page's web view.
        LoadHtmlCallback(page, page.subjectName).invoke()
        assertEquals(page.previewUrl, shadowOf(page.binding!!.qrWebview).lastLoadedUrl)
    }
}
