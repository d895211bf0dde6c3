/*
 * Covers the vaccine info, vaccination card list and vaccination ID screens. Preconditions are set
 * through the repository before any screen is built. citizen passes the identity check, and
 * dashboardIdentityType copies the consent store's identityType into Application.sharedTag, as
 * Home does. cardList builds the list and waits for its view model to publish cards. rows binds
 * every adapter item into a fresh holder, and closeResult confirms the result message and waits
 * for the reloaded row count. Adding goes through a passport warning or, with a passport on file,
 * a radio dialog that picks the document.
 */
package com.caldetra.guvenlekal.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.dialog.VaccineCardRadioDialog
import app.support.StandInTest
import app.ui.AlertDialogFragment
import app.ui.InfoMessageDialog
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.passport.AddPassportRequest
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail
import com.caldetra.guvenlekal.data.model.user.MernisCheckData
import com.caldetra.guvenlekal.data.model.user.PassportCheck
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tr.gov.saglik.hayatevesigar.R
import java.io.File

/** The vaccine info, vaccination card list and vaccination ID screens against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class VaccineCardsTest : StandInTest() {

    /** Passes the identity check as a citizen of the stand-in's registry. */
    private fun citizen(tc: String, father: String, year: Int, serial: String) {
        // Run through offMain and blocking until its single result arrives, so the check has
        // finished before a screen is built.
        offMain { repository.cymeTraSource.checkMernis(MernisCheckData(tc, father, year, serial)).blockingGet() }
    }

    /** The identity type the dashboard stores from the vaccine-info answer, as it does on Home. */
    private fun dashboardIdentityType() {
        // The consent store is read once through offMain. Its identityType must be in
        // Application.sharedTag before cardList builds the screen.
        Application.sharedTag = offMain { repository.consentStore.fetch().blockingGet() }.identityType
    }

    private fun cardList(): VaccinationCardListActivity {
        val list = Robolectric.buildActivity(VaccinationCardListActivity::class.java).setup().get()
        // The list counts as loaded once vaccineCards holds any value, an empty list included.
        waitFor("the card list did not load") { list.viewModel.vaccineCards.value != null }
        return list
    }

    /** The rows the list shows, each bound as the list binds it; none while the card group is hidden. */
    private fun rows(list: VaccinationCardListActivity): List<View> {
        // While the group is hidden, the result is zero rows whatever the adapter holds.
        if (list.binding.group.visibility != View.VISIBLE) return emptyList()
        val recycler = list.binding.list
        val adapter = recycler.adapter ?: return emptyList()
        // Binds each position into a new holder of view type 0 instead of laying out the
        // RecyclerView, so every item is reachable whatever the screen size. The returned views
        // are not attached to the RecyclerView; clicks on them work through listeners set during
        // binding.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(recycler, 0).also { holder -> adapter.bindViewHolder(holder, it) }.itemView }
    }

    /** Closes the result message on top and waits for the list to load again with [count] rows. */
    private fun closeResult(list: VaccinationCardListActivity, count: Int): String {
        waitFor("no result message") { fragments(list).any { it is InfoMessageDialog } }
        val message = fragments(list).filterIsInstance<InfoMessageDialog>().last().dialog!!
            .findViewById<TextView>(R.id.tvText)?.text.toString()
        confirm(list, R.id.btnNeutral, InfoMessageDialog::class.java)
        // The row count is awaited rather than read once, because the list changes only after the
        // message is closed.
        waitFor("the list did not show $count cards") { rows(list).size == count }
        return message
    }

    @Test
    fun vaccineInfoOpensTheCardList() {
        logIn("+905321100001")
        val info = Robolectric.buildActivity(VaccineInfoListActivity::class.java).setup().get()
        info.findViewById<View>(R.id.tvVaccardTitle).performClick()
        assertEquals(VaccinationCardListActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
    }

    @Test
    fun identityCardIsAddedOnceListedAndOpened() {
        logIn("+905321100002")
        citizen("10000000146", "MEHMET", 1985, "4821")
        dashboardIdentityType()
        val list = cardList()
        // The header shows while the account has no card yet.
        assertEquals(View.VISIBLE, list.binding.header.root.visibility)
        list.binding.button.performClick()
        // No passport: the warning offers to continue with the identity card.
        waitFor("no passport warning") { fragments(list).any { it is AlertDialogFragment } }
        confirm(list, R.id.btnEnd)
        closeResult(list, 1)
        // A second card for the identity card is refused with the server's message.
        list.binding.button.performClick()
        waitFor("no passport warning") { fragments(list).any { it is AlertDialogFragment } }
        confirm(list, R.id.btnEnd)
        // The second add still leaves one row, and the refusal is matched only on the word
        // "already".
        assertTrue(closeResult(list, 1).contains("already"))
        // The card title is the holder's name followed by "Vaccination card".
        assertEquals("AYSE YILMAZ Vaccination card", rows(list).single().findViewById<TextView>(R.id.vaccineCardTitle).text.toString())

        rows(list).single().performClick()
        // peek leaves the Intent queued, so the following nextStartedActivity still returns it.
        waitFor("the card did not open") { shadowOf(list).peekNextStartedActivity() != null }
        val intent = shadowOf(list).nextStartedActivity
        // The card travels in the Intent under BundleKey, and its url is what the ID screen must
        // load into the WebView.
        val card = intent.getParcelableExtra<VaccineCardDetail>(VaccineCardDetail.BundleKey)!!
        val detail = Robolectric.buildActivity(VaccinationIdActivity::class.java, intent).setup().get()
        assertEquals(card.url, shadowOf(detail.findViewById<WebView>(R.id.webViewVaccineCard)).lastLoadedUrl)
    }

    @Test
    fun cardIsRefusedWithoutVaccination() {
        logIn("+905321100005")
        citizen("50000000590", "HASAN", 1990, "3057")
        dashboardIdentityType()
        val list = cardList()
        list.binding.button.performClick()
        waitFor("no passport warning") { fragments(list).any { it is AlertDialogFragment } }
        confirm(list, R.id.btnEnd)
        // Without a vaccination record, the add is refused with this exact text and the list stays
        // at zero rows.
        assertEquals("No vaccination record was found", closeResult(list, 0))
    }

    @Test
    fun passportIsChosenInTheCardDialog() {
        logIn("+905321100003")
        // The passport is checked and then added, so the add button opens the radio dialog instead
        // of the passport warning.
        offMain { repository.cymeTraSource.checkPassport(PassportCheck(1983, "DEU", "C01X00T47", "Mustermann")).blockingGet() }
        offMain { repository.authStore.addPassport(AddPassportRequest(1983, "DEU", "MANUAL", null, "Mustermann", "C01X00T47")).blockingAwait() }
        dashboardIdentityType()
        val list = cardList()
        list.binding.button.performClick()
        waitFor("no card dialog") { fragments(list).any { it is VaccineCardRadioDialog } }
        val dialog = fragments(list).filterIsInstance<VaccineCardRadioDialog>().single()
        val recycler = dialog.binding2!!.recyclerView.rv
        // The dialog's RecyclerView gets an exact 1000 by 1000 px measure and layout, so that a
        // view holder exists for position 0 and can be clicked.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1000, 1000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.binding!!.btnEnd.performClick()
        closeResult(list, 1)
        // The new card belongs to the passport, as its passportNo shows.
        assertEquals("C01X00T47", list.viewModel.vaccineCards.value!!.single().passportNo)
        // Deleting asks first; yes deletes and the emptied list shows no card.
        rows(list).single().findViewById<View>(R.id.deleteIcon).performClick()
        confirm(list, R.id.btnStart)
        closeResult(list, 0)
        // Once the only card is deleted, the empty-state header shows again.
        assertEquals(View.VISIBLE, list.binding.header.root.visibility)
    }

    @Test
    fun cardPdfIsSavedWhereTheUserChose() {
        logIn("+905321100004")
        citizen("20000000282", "ALI", 1982, "7310")
        dashboardIdentityType()
        val list = cardList()
        list.binding.button.performClick()
        waitFor("no passport warning") { fragments(list).any { it is AlertDialogFragment } }
        confirm(list, R.id.btnEnd)
        closeResult(list, 1)
        rows(list).single().performClick()
        waitFor("the card did not open") { shadowOf(list).peekNextStartedActivity() != null }
        val detail = Robolectric.buildActivity(VaccinationIdActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()

        // Write permission is granted first, so the download does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(detail).clickMenuItem(R.id.actionDownload)
        // The download asks for a document location through ACTION_CREATE_DOCUMENT. The test
        // answers with a file Uri to a temp file in place of a user's choice.
        val create = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.action)
        val file = File.createTempFile("card", ".pdf").apply { deleteOnExit() }
        shadowOf(detail).receiveResult(create, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The file is written asynchronously, so the wait ends once it has any bytes. Reading it
        // as ISO-8859-1 maps each byte to one char, so the %PDF header compares directly.
        waitFor("the PDF was not written") { file.length() > 0 }
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun cardWithoutPdfOffersNoDownload() {
        logIn("+905321100007")
        // A card parsed from JSON holding only uniqueKod and url.
        val card = Gson().fromJson("""{"uniqueKod":"C7","url":"https://service.example/cards/C7"}""", VaccineCardDetail::class.java)
        val detail = Robolectric.buildActivity(VaccinationIdActivity::class.java,
            Intent(app, VaccinationIdActivity::class.java).putExtra(VaccineCardDetail.BundleKey, card)).setup().get()
        // One second of looper time lets the screen finish setting up its menu before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // A missing item gives null, which is not equal to false, so the item must exist and be
        // hidden.
        assertEquals(false, detail.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.actionDownload)?.isVisible)
    }

    @Test
    fun pdfLinkOpensInTheDocumentViewerOverHttps() {
        logIn("+905321100006")
        // The link is http and ends in .pdf; the expected load rewrites it to https and wraps it
        // in a document viewer address with embedded=true.
        val intent = Intent(app, WebViewActivity::class.java).putExtra("title", "Card").putExtra("link", "http://service.example/cards/c1.pdf")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://service.example/cards/c1.pdf",
            shadowOf(web.binding.webView).lastLoadedUrl)
    }
}
