/*
 * Exercises the health-code screens against the API. The tests cover creating a code from the
 * list's bottom sheet, the detail and barcode screens, child codes, the list cache and extending
 * and deleting a code. They also cover querying a typed or scanned code, the share setting and the
 * list of blocked uses. Each test first runs verified, and most set up codes straight through the
 * user store. openList stores the list activity's controller in screen. detail and backToList then
 * drive that controller by hand: they stop the list while a detail screen opened for a result is
 * in front, then restart it with that result. Work done on other threads is awaited with waitFor.
 */
package com.caldetra.guvenlekal.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import app.cymetra.ui.CymeTraCreateBottomSheet
import app.cymetra.ui.CymeTraListFragment
import app.cymetra.ui.CymeTraSettingsFragment
import app.helper.AesCipher
import app.risk.CymeTraAdapter
import app.support.StandInTest
import app.sylavan.CymeTraCheckInfoDialog
import app.ui.CymeTraQueryFragment
import app.ui.AlertDialogFragment
import app.ui.RadioDialogFragment
import com.caldetra.guvenlekal.data.model.cymetra.CreateCymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import com.caldetra.guvenlekal.data.model.user.MernisCheckData
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraBarcodeActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQRScanActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQueryActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraSettingsActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraUseListActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tr.gov.saglik.hayatevesigar.R
import java.time.Instant
import java.util.Calendar

/** The personal health-code screens against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class CymeTraTest : StandInTest() {

    /** Logs in and passes the identity check as a parent of two registered children. */
    private fun verified() {
        logIn("+905327000101")
        // Blocks on the identity check, so the test starts with it already passed.
        offMain { repository.cymeTraSource.checkMernis(MernisCheckData("10000000146", "MEHMET", 1985, "4821")).blockingGet() }
    }

    /**
     * Set by openList and used by detail and backToList, so those two work only after openList has
     * run.
     */
    private lateinit var screen: ActivityController<CymeTraActivity>

    private fun openList(): Pair<CymeTraActivity, CymeTraListFragment> {
        screen = Robolectric.buildActivity(CymeTraActivity::class.java).setup()
        val activity = screen.get()
        ShadowLooper.idleMainLooper()
        // Exactly one list fragment is expected, and single throws otherwise.
        val list = fragments(activity).filterIsInstance<CymeTraListFragment>().single()
        waitFor("the list did not load") { list.viewModel.loading.value == false }
        return activity to list
    }

    /**
     * The adapter's currentList, which holds the last list submitted to it.
     */
    private fun listed(list: CymeTraListFragment): List<CymeTra> = (list.binding!!.recyclerView.adapter as CymeTraAdapter).currentList

    private fun openSheet(activity: CymeTraActivity, list: CymeTraListFragment): CymeTraCreateBottomSheet {
        // Tapping the title opens the create sheet, and the newest sheet is returned in case an
        // earlier one is still attached.
        list.binding!!.titleText.performClick()
        ShadowLooper.idleMainLooper()
        return fragments(activity).filterIsInstance<CymeTraCreateBottomSheet>().last()
    }

    /** The detail screen the last create asked for, over the list, which is stopped meanwhile. */
    private fun detail(from: Activity): CymeTraDetailActivity {
        // Creating a code starts the detail screen for a result asynchronously, so the request is
        // polled for before the list is stopped.
        waitFor("no detail screen") { shadowOf(from).peekNextStartedActivityForResult() != null }
        screen.pause().stop()
        // The detail screen is built from the very intent the list started, which also takes it
        // off the queue.
        return Robolectric.buildActivity(CymeTraDetailActivity::class.java, shadowOf(from).nextStartedActivityForResult.intent).setup().get()
    }

    /** Closes the detail screen and goes back to the list, which gets the detail's result. */
    private fun backToList(detail: CymeTraDetailActivity) {
        detail.finish()
        // The detail's own result code is delivered to the list, matched by an intent naming the
        // detail class. The list is then restarted and resumed.
        shadowOf(screen.get()).receiveResult(Intent(screen.get(), CymeTraDetailActivity::class.java), shadowOf(detail).resultCode, null)
        screen.restart().resume()
    }

    private fun createByApi(description: String, expires: Instant?): CymeTra = offMain {
        // A null expiry is sent as null, and any other is sent as the Instant's ISO-8601 string.
        repository.userStore.createCymeTra(CreateCymeTra(expires?.toString(), description)).blockingGet()
    }

    private fun serverCodes(): List<String> = offMain { repository.userStore.getHesCodes().blockingGet().map { it.cymeTra } }

    @Test
    fun createdCodeOpensWithItsQrAndIsListed() {
        verified()
        val (activity, list) = openList()
        val sheet = openSheet(activity, list)
        sheet.binding!!.phoneInput.setText("Gym")
        // radioNo selects no expiry.
        sheet.binding!!.radioNo.performClick()
        sheet.binding!!.submitButton.performClick()
        val detail = detail(activity)
        val code = detail.cymeTraItem
        assertEquals("Gym", detail.findViewById<TextView>(R.id.cymeTraDescription).text.toString())
        // The barcode field must decrypt to text ending with "|" followed by the code itself.
        assertTrue(AesCipher.decryptDefault(code.cymeTraBarcode)!!.endsWith("|" + code.cymeTra))
        assertNotNull((detail.findViewById<ImageView>(R.id.ivQR).drawable as BitmapDrawable).bitmap)

        detail.findViewById<TextView>(R.id.cymeTra).performClick()
        val barcode = Robolectric.buildActivity(CymeTraBarcodeActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // Index 1 of the relative compound drawables is the top one, where the barcode image is
        // expected.
        waitFor("the barcode screen drew no code") { barcode.findViewById<TextView>(R.id.barcodeText)?.compoundDrawablesRelative?.get(1) != null }

        backToList(detail)
        waitFor("the new code was not listed") { listed(list).any { it.cymeTra == code.cymeTra } }
    }

    @Test
    fun expiryWithinAnHourIsRefused() {
        verified()
        val (activity, list) = openList()
        val sheet = openSheet(activity, list)
        // Choosing an expiry opens a date picker, and accepting that opens a time picker.
        sheet.binding!!.radioYes.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Half an hour from now, inside the hour the test's name says is refused.
        val now = Calendar.getInstance().apply { add(Calendar.MINUTE, 30) }
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.hes_code_invalid_date_selection), ShadowToast.getTextOfLatestToast())
        // After the refusal the form falls back to no expiry.
        assertTrue("the form did not fall back to no expiry", sheet.binding!!.radioNo.isChecked)
    }

    @Test
    fun childCodeNeedsAValidIdentityNumberAndShowsUnderTheChildTab() {
        verified()
        val (activity, list) = openList()
        // Tab 1 holds the children's codes, and a sheet opened from it must start on the same tab.
        list.binding!!.tabLayout.getTabAt(1)!!.select()
        waitFor("the children's codes did not load") { list.viewModel.loading.value == false }
        val sheet = openSheet(activity, list)
        assertEquals(1, sheet.binding!!.tabLayout.selectedTabPosition)
        // nameInput takes the child's identity number. The number ending in 7 must be refused with
        // a field error and no detail screen.
        sheet.binding!!.nameInput.setText("30000000317")
        sheet.binding!!.phoneInput.setText("School")
        sheet.binding!!.submitButton.performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull("an odd last digit was taken", sheet.binding!!.nameLayout.error)
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult())

        sheet.binding!!.nameInput.setText("30000000318")
        // 300 ms of main-looper time pass after the number changes, before the second submit.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        sheet.binding!!.submitButton.performClick()
        val detail = detail(activity)
        // The child's registered name comes before the description, separated by " / ".
        assertEquals("ELIF YILMAZ / School", detail.findViewById<TextView>(R.id.cymeTraDescription).text.toString())
        backToList(detail)
        waitFor("the child's code was not listed") { listed(list).any { it.cymeTra == detail.cymeTraItem.cymeTra && it.childInfo?.tckn == "30000000318" } }
    }

    @Test
    fun listIsReadFromTheCacheForFifteenMinutes() {
        verified()
        val (_, list) = openList()
        val later = createByApi("Later", null)
        // Within the cache window, refresh(false) must serve the cached list, so the code created
        // just now is absent.
        list.viewModel.refresh(false)
        waitFor("no reload") { list.viewModel.loading.value == false }
        assertFalse(listed(list).any { it.cymeTra == later.cymeTra })
        val prefs = repository.preferences.preferences
        // The stored fetch time is moved 16 minutes back, past the 15-minute window. It is
        // committed synchronously so the next refresh reads it.
        prefs.edit().putLong("HES_CODE_LIST_UPDATE_DATE", System.currentTimeMillis() - 16 * 60_000L).commit()
        list.viewModel.refresh(false)
        waitFor("the list was not fetched again after 15 minutes") { listed(list).any { it.cymeTra == later.cymeTra } }
    }

    @Test
    fun codeIsExtendedAndDeleted() {
        verified()
        // The code is created with two days left, which the extend flow then lengthens.
        val code = createByApi("Soon", Instant.now().plusSeconds(2 * 86_400L))
        val detail = Robolectric.buildActivity(CymeTraDetailActivity::class.java,
            Intent(app, CymeTraDetailActivity::class.java).putExtra("HES_CODE_ITEM", code)).setup().get()
        detail.findViewById<TextView>(R.id.btnExtendDuration).performClick()
        ShadowLooper.idleMainLooper()
        confirm(detail, R.id.btnEnd, RadioDialogFragment::class.java)
        // Extending ends in a success dialog, which is then closed with its neutral button.
        waitFor("no success message") { fragments(detail).any { it is AlertDialogFragment } }
        confirm(detail, R.id.btnNeutral)
        assertTrue("the code was not extended",
            offMain { repository.userStore.getHesCodes().blockingGet() }.single { it.cymeTra == code.cymeTra }.expirationDate > code.expirationDate)

        detail.findViewById<TextView>(R.id.deleteButton).performClick()
        ShadowLooper.idleMainLooper()
        // The last AppCompat alert shown is the delete confirmation.
        ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the code was not deleted") { code.cymeTra !in serverCodes() }
    }

    @Test
    fun typedCodeIsFormattedAndQueried() {
        verified()
        val code = createByApi("Query", null)
        val query = Robolectric.buildActivity(CymeTraQueryActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val search = fragments(query).filterIsInstance<CymeTraQueryFragment>().single().binding!!.cymeTraSearchLayoutContainer
        // Typed in lowercase, and the field reformats it as it is set.
        search.cymeTraSearchEditText.setText(code.cymeTra.lowercase())
        // The text must read as the code in groups of four joined by dashes, so A1B2C3D4E5 becomes
        // A1B2-C3D4-E5.
        assertEquals(code.cymeTra.chunked(4).joinToString("-"), search.cymeTraSearchEditText.text.toString())
        search.cymeTraSubmitButton.performClick()
        waitFor("no check dialog") { fragments(query).any { it is CymeTraCheckInfoDialog } }
        val shown = fragments(query).filterIsInstance<CymeTraCheckInfoDialog>().single().dialog!!.window!!.decorView
        // The owner's name appears in the dialog masked with stars.
        assertTrue(texts(shown).any { it.contains("AY** YI****") })
    }

    @Test
    fun checkDialogShownWhileTheScreenIsRecreatedCloses() {
        verified()
        val code = createByApi("Rotate", null)
        val query = Robolectric.buildActivity(CymeTraQueryActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val search = fragments(query.get()).filterIsInstance<CymeTraQueryFragment>().single().binding!!.cymeTraSearchLayoutContainer
        search.cymeTraSearchEditText.setText(code.cymeTra)
        search.cymeTraSubmitButton.performClick()
        waitFor("no check dialog") { fragments(query.get()).any { it is CymeTraCheckInfoDialog } }
        // Recreating the screen while the dialog is up must drop the dialog and keep the query
        // fragment.
        query.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(fragments(query.get()).none { it is CymeTraCheckInfoDialog })
        assertTrue(fragments(query.get()).any { it is CymeTraQueryFragment })
    }

    @Test
    fun scannedCodeIsQueried() {
        verified()
        val code = createByApi("Scan", null)
        val scan = Robolectric.buildActivity(CymeTraQRScanActivity::class.java).setup().get()
        val view = scan.barcodeScannerView.barcodeView
        // BarcodeView's private resultCallback is read by reflection and handed a decode-succeeded
        // message, as a decode from the camera would deliver.
        val handler = com.journeyapps.barcodescanner.BarcodeView::class.java.getDeclaredField("resultCallback")
            .apply { isAccessible = true }.get(view) as android.os.Handler.Callback
        // The scanned text is the decrypted barcode, the same plaintext the create test checks.
        val scanned = Result(AesCipher.decryptDefault(code.cymeTraBarcode), null, null, BarcodeFormat.QR_CODE)
        handler.handleMessage(android.os.Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded, BarcodeResult(scanned, null)))
        waitFor("no check dialog") { fragments(scan).any { it is CymeTraCheckInfoDialog } }
    }

    @Test
    fun shareSettingChangesOnlyAfterConfirming() {
        verified()
        val before = offMain { repository.userStore.getSharePrefs().blockingGet() }
        val settings = Robolectric.buildActivity(CymeTraSettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = fragments(settings).filterIsInstance<CymeTraSettingsFragment>().single()
        val switch = fragment.view!!.findViewById<android.view.View>(R.id.layout_hesSettings_me).findViewById<android.widget.CompoundButton>(R.id.VaccineSwitch)
        // Reading sharePrefs throws until the fragment holds it, so a successful read means the
        // settings have loaded.
        waitFor("the settings did not load") { runCatching { fragment.sharePrefs }.isSuccess }
        // "No" (the end button) puts the switch back and sends nothing; "yes" (the start one) saves.
        switch.performClick()
        confirm(settings, R.id.btnEnd)
        // After "no", the switch must show the server's unchanged value.
        assertEquals(before.sharingVaccineStatus, switch.isChecked)
        switch.performClick()
        confirm(settings, R.id.btnStart)
        waitFor("the setting was not saved") {
            offMain { repository.userStore.getSharePrefs().blockingGet() }.sharingVaccineStatus != before.sharingVaccineStatus
        }
    }

    @Test
    fun blockedUsesOfAnExpiredCodeAreListed() {
        verified()
        // The code expires two seconds after creation, and the 2.5-second sleep passes that point.
        val code = createByApi("Brief", Instant.now().plusSeconds(2))
        Thread.sleep(2500)
        // A check by another user of the expired code must be recorded as a blocked use.
        otherPersonChecks(code.cymeTra)
        val blocked = offMain { repository.userStore.getHesCodes().blockingGet() }.single { it.cymeTra == code.cymeTra }
        val detail = Robolectric.buildActivity(CymeTraDetailActivity::class.java,
            Intent(app, CymeTraDetailActivity::class.java).putExtra("HES_CODE_ITEM", blocked)).setup().get()
        detail.findViewById<android.view.View>(R.id.cymeTraInfoButton)!!.performClick()
        val uses = Robolectric.buildActivity(CymeTraUseListActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val recycler = uses.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.blockListRecyclerView)!!
        val adapter = recycler.adapter!!
        assertEquals(1, adapter.itemCount)
        val row = adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, 0) }.itemView
        // The row shows the checker's phone as stars followed by its last four digits, 0102 from
        // +905327000102.
        assertTrue(row.findViewById<TextView>(R.id.blockItemTitle)!!.text.matches(Regex("\\*+0102")))
    }

    /** Someone else, on their own phone, logs in and checks [code]. */
    private fun otherPersonChecks(code: String) {
        // Each call opens its own connection, and any trailing slash is trimmed from the base URL
        // before path is appended.
        fun post(path: String, body: String, token: String? = null): String {
            val c = java.net.URL(api.url().trimEnd('/') + "/" + path).openConnection() as java.net.HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            c.outputStream.use { it.write(body.toByteArray()) }
            // Status 400 and above is read from the error stream, so a failed step returns its
            // body instead of throwing.
            return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        }
        val phone = "+905327000102"
        post("api/send-otp", """{"phone":"$phone"}""")
        val user = com.google.gson.JsonParser.parseString(
            post("api/authenticate-with-code", """{"phone":"$phone","password":"${api.sentCodes.getValue(phone)}"}""")).asJsonObject
        // The check is made with that user's id_token as the bearer token.
        post("services/cymetraservice/api/check-code", """{"hes_code":"$code"}""", user.get("id_token").asString)
    }

    /**
     * Walks the tree depth-first and collects every TextView's text, including buttons and edit
     * fields, which are TextViews too.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
