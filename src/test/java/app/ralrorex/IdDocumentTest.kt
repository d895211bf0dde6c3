/*
 * Covers the ID-document flow from start to finish. It opens the NFC screen from the passport form
 * up to the document-scan licence refusal, parses and repairs OCR'd MRZ text, and derives the BAC
 * key. It reads a chip answered through ShadowChipIsoDep and refuses a chip whose data group no
 * longer matches its SOD hash. It also checks camera preview setup and release, and a dialog
 * across recreation. The companion points ServerSettings.docScanLicenceUrl at a
 * DocScanLicenceStandIn for the whole class and restores the earlier value afterwards. Each chip
 * test stores the scanned key fields through ScanController and places a StandInChip built from
 * chipFiles in StandInChip.current before the mock tag is dispatched.
 */
package app.ralrorex

import android.content.pm.PackageManager
import android.nfc.Tag
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.di.ServerSettings
import app.passport.NfcPassportReader
import app.support.StandInTest
import com.caldetra.guvenlekal.data.model.nfc.DocumentModel
import com.caldetra.guvenlekal.ui.activity.NFCActivity
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity
import com.dramelin.cameralibrary.DocumentType
import com.dramelin.cameralibrary.ProcessCamera
import net.sf.scuba.data.Gender
import net.sf.scuba.util.Hex
import nfc.PassportData
import nfc.ScanController
import org.bouncycastle.x509.X509V1CertificateGenerator
import org.jmrtd.BACKey
import org.jmrtd.PassportService
import org.jmrtd.Util
import org.jmrtd.lds.LDSFileUtil
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.COMFile
import org.jmrtd.lds.icao.DG11File
import org.jmrtd.lds.icao.DG12File
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.MRZInfo
import org.jmrtd.lds.iso19794.FaceImageInfo
import org.jmrtd.lds.iso19794.FaceInfo
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNfcAdapter
import standin.DocScanLicenceStandIn
import tr.gov.saglik.hayatevesigar.R
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import javax.security.auth.x500.X500Principal

/** ID documents: the flow up to the document-scan licence check, then the MRZ and the chip behind it. */
@RunWith(RobolectricTestRunner::class)
class IdDocumentTest : StandInTest() {

    companion object {
        /** ICAO 9303's specimen passport, as the OCR reads its MRZ strip (stray spaces, a blank line). */
        const val PASSPORT_OCR = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\n\n L898902C<3UTO6908061F9406236ZE184226B<<<<<14"
        /**
         * Three 30-character lines in the ID-card layout, already well formed, so parseMrz returns
         * them unchanged.
         */
        const val ID_CARD_OCR = "I<UTOD231458907<<<<<<<<<<<<<<<\n7408122F1204159UTO<<<<<<<<<<<6\nERIKSSON<<ANNA<MARIA<<<<<<<<<<"
        lateinit var licence: DocScanLicenceStandIn
        /**
         * The earlier URL is captured when the companion is initialised, before startLicenceServer
         * replaces it.
         */
        private val previousLicenceUrl = ServerSettings.docScanLicenceUrl

        @BeforeClass
        @JvmStatic
        fun startLicenceServer() {
            licence = DocScanLicenceStandIn().start()
            ServerSettings.docScanLicenceUrl = licence.url()
        }

        @AfterClass
        @JvmStatic
        fun stopLicenceServer() {
            ServerSettings.docScanLicenceUrl = previousLicenceUrl
            licence.stop()
        }
    }

    /** Presses the how-to dialog's button, a second after it opened (its button takes no quicker taps). */
    private fun tapNext(dialogHost: android.app.Activity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // If more than one selection dialog has been added, the newest one is pressed.
        fragments(dialogHost).filterIsInstance<NfcSelectionDialog>().last().requireView().findViewById<View>(R.id.btnNext).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun idFlowOpensFromThePassportFormAndShowsTheLicenceRefusal() {
        logIn("+905321500001")
        val add = Robolectric.buildActivity(PassportAddActivity::class.java).setup().get()
        add.findViewById<View>(R.id.btnMRZAdd).performClick()
        tapNext(add)
        // The dialog's button starts NFCActivity for a result. That intent is replayed into a new
        // activity so the flow continues on the NFC screen.
        val intent = shadowOf(add).nextStartedActivityForResult.intent
        val nfc = Robolectric.buildActivity(NFCActivity::class.java, intent).setup().get()
        nfc.findViewById<View>(R.id.btn_passport).performClick()
        tapNext(nfc)
        // The wait ends only when the newest showing dialog carries the default error text that
        // the refused licence check leads to.
        waitFor("the refusal was not shown") { ShadowDialog.getLatestDialog()?.isShowing == true &&
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text == nfc.getString(R.string.error_default_message) }
        // The licence server records each request, and the first one names the app's package.
        assertEquals("check ${nfc.packageName}", licence.asked.first())
    }

    @Test
    fun mrzOfPassportAndIdCardIsParsedAndAWrongCheckDigitRefused() {
        val camera = ProcessCamera(Robolectric.buildActivity(NFCActivity::class.java).setup().get())
        // The blank line and the stray leading space are dropped, leaving the two 44-character
        // passport lines joined by one newline.
        assertEquals("P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\nL898902C<3UTO6908061F9406236ZE184226B<<<<<14", camera.parseMrz(PASSPORT_OCR))
        with(camera.currentDocument as records.PassportRecord) {
            // The MRZ's six-digit dates come back in yyyy-MM-dd form: 690806 becomes 1969-08-06
            // and 940623 becomes 1994-06-23.
            assertEquals(listOf("UTO", "L898902C", "ERIKSSON", "ANNA MARIA", "F", "1969-08-06", "1994-06-23"),
                listOf(issuingState, docNumber, secondaryName, givenNames, sex, camera.formatDate(birthDate), camera.formatDate(expiryDate)))
        }
        assertEquals(ID_CARD_OCR, camera.parseMrz(ID_CARD_OCR))
        with(camera.currentDocument as records.IdCardData) {
            assertEquals(listOf("UTO", "D23145890", "ERIKSSON", "ANNA MARIA", "1974-08-12"),
                listOf(issuingState, docNumber, secondaryName, givenNames, camera.formatDate(birthDate)))
        }
        // The birth date 690806 has check digit 1 (6·7+9·3+0·1+8·7+0·3+6·1 = 131). Changing it to
        // 690807 gives 132, which no longer matches, so parsing fails and the document's birth
        // date is marked invalid.
        assertNull(camera.parseMrz(PASSPORT_OCR.replace("6908061F", "6908071F")))
        assertFalse(camera.currentDocument.validBirthDate)
    }

    @Test
    fun misreadMrzCharactersAreRepairedWhereTheFormatFixesThem() {
        // In the first case the expiry 970623 has check digit 5 (9·7+7·3+0·1+6·7+2·3+3·1 = 135),
        // matching the 5 after it. Only the sex position, which the format allows to hold no
        // digit, is changed.
        val camera = ProcessCamera(Robolectric.buildActivity(NFCActivity::class.java).setup().get())
        // The sex F read as 7 is repaired alone; the expiry's own 7 stays.
        assertEquals("P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\nL898902C<3UTO6908061F9706235ZE184226B<<<<<14",
            camera.parseMrz("P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\nL898902C<3UTO690806179706235ZE184226B<<<<<14"))
        // A nationality read as UT0 is found by the fallback.
        assertEquals("P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\nL898902C<3UTO6908061F9406236ZE184226B<<<<<14",
            camera.parseMrz(PASSPORT_OCR.replace("3UTO69", "3UT069")))
        // An ID card's composite digit 0 read as O is repaired without touching the nationality UTO.
        val mrz = "I<UTOD231458907<<<<<<<<<<<<<<<\n7408122F1204159UTO2<<<<<<<<<<0\nERIKSSON<<ANNA<MARIA<<<<<<<<<<"
        // Only the last character of the second line is replaced, which is where the composite
        // check digit sits.
        assertEquals(mrz, camera.parseMrz(mrz.replace("<<0\n", "<<O\n")))
    }

    @Test
    fun bacKeyComesFromTheScannedDocumentNumberBirthAndExpiry() {
        val camera = ProcessCamera(Robolectric.buildActivity(NFCActivity::class.java).setup().get())
        camera.parseMrz(PASSPORT_OCR)
        val doc = camera.currentDocument
        // as the camera's finished scan carries them
        val scanned = PassportData().apply { docNumber = doc.docNumber; docBirth = camera.formatDate(doc.birthDate); docExpiry = camera.formatDate(doc.expiryDate) }
        val key = NfcPassportReader.bacKey(scanned) as BACKey
        // ICAO 9303 part 11's worked example: K_seed of L898902C<, 690806, 940623
        assertEquals("239AB9CB282DAF66231DC5A4DF6BFBAE",
            Hex.bytesToHexString(Util.computeKeySeed(key.documentNumber, key.dateOfBirth, key.dateOfExpiry, "SHA-1", true)))
    }

    @Test
    fun documentDatesWithSeparatorsAreReadAndItsKeysStoredAsTheChipTakesThem() {
        // Two-digit years with either separator are read: 69/08/06 gives 1969-08-06 and 94-06-23
        // gives 1994-06-23.
        assertEquals(listOf("1969-08-06", "1994-06-23"), listOf(PassportData().formatDate("69/08/06", "yyyy-MM-dd"), PassportData().formatDate("94-06-23", "yyyy-MM-dd")))
        ScanController.getInstance().storeDocumentFields(PassportData().apply { docNumber = "L898902C"; docBirth = "1969-08-06"; docExpiry = "1994-06-23" })
        // The dates are stored back as YYMMDD, so 1969-08-06 becomes 690806, the form the BAC key
        // is derived from.
        assertEquals(mapOf("docNumber" to "L898902C", "docBirth" to "690806", "docExpiry" to "940623"), session.StaticVariables.getInstance().docKeys)
    }

    @Test
    @Config(shadows = [ShadowChipIsoDep::class])
    fun chipIsOpenedWithTheScannedKeyAndItsDataGroupsComeBackAsTheDocument() {
        // The hardware flag and the system feature are both set so the NFC screen finds a usable
        // adapter.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val nfc = Robolectric.buildActivity(NFCActivity::class.java).setup().get()
        // MRZInfo takes the 88 MRZ characters with no spaces or line breaks.
        val mrz = MRZInfo(PASSPORT_OCR.replace(" ", "").replace("\n", ""))
        // The chip has to be in place before the tag arrives, because ShadowChipIsoDep answers
        // every transceive through StandInChip.current.
        StandInChip.current = StandInChip(mrz, chipFiles(mrz))
        // These fields match the chip's MRZ, so the key the reader derives passes the chip's
        // mutual authentication.
        ScanController.getInstance().storeDocumentFields(PassportData().apply { docNumber = "L898902C"; docBirth = "1969-08-06"; docExpiry = "1994-06-23" })
        nfc.start()
        shadowOf(NfcPassportReader.getInstance().nfcAdapter).dispatchTagDiscovered(Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0))
        // The screen finishes only after it has set its result, so the result intent can be read
        // next.
        waitFor("the chip was not read") { nfc.isFinishing }
        val document = shadowOf(nfc).resultIntent.getParcelableExtra<DocumentModel>(NFCActivity.RESULT_KEY)!!
        // The names, number, dates, nationality and sex come from DG1, and the personal number
        // comes from DG11. Verification holds because each group's bytes hash to the value in the
        // SOD.
        assertEquals(listOf("L898902C", "P", "ANNA MARIA", "ERIKSSON", "1969-08-06", "UTO", "FEMALE", "12345678901", "true"),
            listOf(document.documentId, document.documentTypeCode, document.firstName, document.lastName, document.birthDate,
                document.nationality, document.gender, document.personalNumber, document.isVerified.toString()))
        assertNotNull("no face from DG2", document.biometricImage)
        // The issuer and date of issue come from DG12, with 20120415 read as 2012-04-15, and the
        // place of birth comes from DG11.
        assertEquals(listOf("UTOPIA", "2012-04-15", "ZENITH"), NfcPassportReader.getInstance().passportData.let { listOf(it.issuer, it.dateOfIssue, it.placeOfBirth) })
    }

    @Test
    @Config(shadows = [ShadowChipIsoDep::class])
    fun chipWhoseDataGroupDiffersFromItsHashInTheSodIsRefused() {
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val nfc = Robolectric.buildActivity(NFCActivity::class.java).setup().get()
        val mrz = MRZInfo(PASSPORT_OCR.replace(" ", "").replace("\n", ""))
        // DG11 names another holder than the one the SOD's hash was made over
        val altered = DG11File("ERIKSSON<<ANNA<MARIE", null, "12345678901", "19690806", listOf("ZENITH"), null, null, null, null, null, null, null, null)
        // Adding to the map replaces the DG11 entry while the SOD still holds the hash of the
        // original DG11, so the two no longer match.
        StandInChip.current = StandInChip(mrz, chipFiles(mrz) + (PassportService.EF_DG11 to altered.encoded))
        ScanController.getInstance().storeDocumentFields(PassportData().apply { docNumber = "L898902C"; docBirth = "1969-08-06"; docExpiry = "1994-06-23" })
        nfc.start()
        shadowOf(NfcPassportReader.getInstance().nfcAdapter).dispatchTagDiscovered(Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0))
        waitFor("the refusal was not shown") { ShadowDialog.getLatestDialog()?.isShowing == true &&
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text == nfc.getString(R.string.nfc_auth_failed) }
        // Time is advanced further to show that the screen does not finish later with the refused
        // document.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse("the altered document was returned", nfc.isFinishing)
    }

    @Test
    fun cameraPreviewTakesTheLargestSizeAFocusModeTheCameraListsAndFreesTheCameraWithTheScreen() {
        val screen = Robolectric.buildActivity(NFCActivity::class.java).setup()
        val scanner = ProcessCamera(screen.get())
        // The scanner is attached to the screen's layout so it is part of the activity's view tree
        // when the camera is set up.
        screen.get().binding.linearContent.addView(scanner)
        // Robolectric's back camera lists the preview sizes 320x240 and 640x480 and has no autofocus.
        scanner.setCardType(DocumentType.Passport)
        // Of the two listed sizes, 640x480 is the larger and is chosen.
        assertEquals(listOf(640, 480), listOf(scanner.previewWidth, scanner.previewHeight))
        val device = scanner.camera
        // surfaceCreated is called directly so the camera setup that picks the focus mode runs.
        scanner.cameraHelper.surfaceCreated(scanner.cameraHelper.holder)
        // With no autofocus listed, the mode set must still be one of those the camera reports.
        assertTrue(device.parameters.focusMode in device.parameters.supportedFocusModes)
        // Destroying the screen has to release the camera that the scanner opened.
        screen.destroy()
        assertTrue("the camera was not released", shadowOf(device).isReleased)
    }

    @Test
    fun approveDialogShownWhileTheScreenIsRecreatedCloses() {
        val screen = Robolectric.buildActivity(NFCActivity::class.java).setup()
        NfcApproveDialog({}, {}).show(screen.get().supportFragmentManager, "approve")
        ShadowLooper.idleMainLooper()
        // Recreation destroys and rebuilds the activity, and the dialog must not come back in the
        // rebuilt fragment manager.
        screen.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(fragments(screen.get()).none { it is NfcApproveDialog })
    }

    /** The chip's files (COM, SOD, DG1, DG2, DG11, DG12) by file id, built with jmrtd's own classes. */
    private fun chipFiles(mrz: MRZInfo): Map<Short, ByteArray> {
        // A blank 60x80 JPEG whose size matches the width and height given to FaceImageInfo below.
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val face = FaceImageInfo(Gender.FEMALE, FaceImageInfo.EyeColor.UNSPECIFIED, 0, FaceImageInfo.HAIR_COLOR_UNSPECIFIED, 0, intArrayOf(0, 0, 0),
            intArrayOf(0, 0, 0), FaceImageInfo.FACE_IMAGE_TYPE_FULL_FRONTAL, 0, 0, 0, 0, arrayOf(), 60, 80, ByteArrayInputStream(jpeg), jpeg.size,
            FaceImageInfo.IMAGE_DATA_TYPE_JPEG)
        // Keys are data-group numbers, which are turned into file ids when the map is returned.
        val groups = mapOf(
            1 to DG1File(mrz).encoded,
            2 to DG2File(listOf(FaceInfo(listOf(face)))).encoded,
            11 to DG11File("ERIKSSON<<ANNA<MARIA", null, "12345678901", "19690806", listOf("ZENITH"), null, null, null, null, null, null, null, null).encoded,
            12 to DG12File("UTOPIA", "20120415", null, null, null, null, null, null as String?, null).encoded,
        )
        // The signing certificate is signed with its own key pair, and SODFile uses the same
        // private key.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val signer = X509V1CertificateGenerator().apply {
            setSerialNumber(BigInteger.ONE); setIssuerDN(X500Principal("CN=Stand-in CSCA")); setSubjectDN(X500Principal("CN=Stand-in DS"))
            setNotBefore(Date(0)); setNotAfter(Date(4102444800000)); setPublicKey(keys.public); setSignatureAlgorithm("SHA256withRSA")
        }.generate(keys.private)
        val sha256 = MessageDigest.getInstance("SHA-256")
        // The SOD holds a SHA-256 hash of each group's encoded bytes.
        // chipWhoseDataGroupDiffersFromItsHashInTheSodIsRefused relies on this by swapping one
        // group after the hashes are made.
        val sod = SODFile("SHA-256", "SHA256withRSA", groups.mapValues { sha256.digest(it.value) }, keys.private, signer)
        // lookupFIDByDataGroupNumber maps each group number to its file id, for example 1 to
        // EF_DG1. COM and SOD are then added under their own file ids.
        return groups.mapKeys { LDSFileUtil.lookupFIDByDataGroupNumber(it.key) } +
            mapOf(PassportService.EF_COM to COMFile("1.7", "4.0.0", intArrayOf(0x61, 0x75, 0x6B, 0x6C)).encoded, PassportService.EF_SOD to sod.encoded)
    }
}
