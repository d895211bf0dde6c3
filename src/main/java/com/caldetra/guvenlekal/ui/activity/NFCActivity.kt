package com.caldetra.guvenlekal.ui.activity

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.viewbinding.ViewBindings
import app.binding3.ContainerLayoutBinding
import app.binding3.NavbarBinding
import app.dispatch.CallbackDispatcher
import app.dispatch.CallbackDispatcher2
import app.helper.DocumentCallback
import app.helper.NfcService
import app.passport.NfcPassportReader
import app.passport.ReaderCallback
import app.ralrorex.MrzResultFragment
import app.ralrorex.NfcStatusBottomSheet
import app.ralrorex.SelectionFragment
import com.caldetra.guvenlekal.data.model.nfc.DocumentModel
import com.caldetra.guvenlekal.viewmodel.NFCActivityVM
import com.dramelin.cameralibrary.DocumentType
import d4.o_2
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import nfc.PassportData
import nfc.ResultCallback
import nfc.ScanController
import tr.gov.saglik.hayatevesigar.R

/**
 * Reads an ID card or passport: the card type is chosen in SelectionFragment, the scan SDK licence
 * is checked, the camera reads the MRZ, MrzResultFragment shows it, and the chip is read over NFC.
 * The document goes back to the caller under "NFCActivityResult". Extra "SourceType": 0 from the
 * Mernis check, 1 from adding a passport.
 */
@AndroidEntryPoint
class NFCActivity : Hilt_NFCActivity(), ResultCallback, ReaderCallback, NfcService, DocumentCallback {

    companion object {
        const val SOURCE_TYPE_KEY = "SourceType"
        const val RESULT_KEY = "NFCActivityResult"
    }

    lateinit var binding: ContainerLayoutBinding

    lateinit var cardType: DocumentType

    /**
     * Failed licence checks so far; CallbackDispatcher2 offers a retry for the first two.
     */
    @JvmField
    var errorCount = 0

    val viewModelLazy: Lazy<NFCActivityVM> = viewModels()

    var statusSheet: NfcStatusBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_nfc, null, false)
        var id = R.id.frameContainer
        val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameContainer)
        if (frameContainer != null) {
            id = R.id.includedHeader
            val includedHeader = ViewBindings.findChildViewById<android.view.View>(view, R.id.includedHeader)
            if (includedHeader != null) {
                val navbar = NavbarBinding.bind(includedHeader)
                id = R.id.linearContent
                val linearContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearContent)
                if (linearContent != null) {
                    binding = ContainerLayoutBinding(view as LinearLayout, frameContainer, linearContent, navbar)
                    setContentView(binding.root)
                    if (savedInstanceState == null) {
                        val selectionFragment = SelectionFragment()
                        selectionFragment.onCardSelected = ::onCardTypeSelected
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.frameContainer, selectionFragment, SelectionFragment::class.java.simpleName)
                            .commit()
                    }
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Checks the scan SDK licence for the chosen card type; on success d4.o_2 (kind 8) opens the
     * camera, on failure CallbackDispatcher2 (kind 3) offers a retry.
     */
    fun onCardTypeSelected(cardType: DocumentType) {
        this.cardType = cardType
        viewModelLazy.value.showLoading()
        val disposable = Single.create(CallbackDispatcher(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o_2(this), CallbackDispatcher2(this, cardType))
        lifecycleCleaner.add(disposable)
    }

    /**
     * The camera read the MRZ: it is shown for checking before the chip is read.
     */
    override fun onResult(passport: PassportData) {
        // The chip is opened with this document's keys (NfcPassportReader.readTag).
        ScanController.getInstance().storeDocumentFields(passport)
        val fragment = MrzResultFragment()
        fragment.arguments = Bundle().apply {
            putParcelable(DocumentModel.BundleKey, DocumentModel.mapTo(passport, false))
        }
        fragment.nfcService = this
        fragment.documentCallback = this
        binding.linearContent.removeAllViews()
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContainer, fragment, MrzResultFragment::class.java.simpleName)
            .commit()
    }

    override fun start() {
        NfcPassportReader.getInstance().start(this)
        NfcPassportReader.getInstance().callback = this
        // A chip held to the phone is read by the reader (on the main thread, as its tasks start).
        NfcPassportReader.getInstance().nfcAdapter?.enableReaderMode(this, { tag -> runOnUiThread { NfcPassportReader.getInstance().readTag(tag) } },
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null)
        val sheet = NfcStatusBottomSheet()
        statusSheet = sheet
        sheet.show(supportFragmentManager, NfcStatusBottomSheet::class.java.simpleName)
    }

    override fun onDocument(documentModel: DocumentModel?) {
        setResult(RESULT_OK, Intent().putExtra(RESULT_KEY, documentModel))
        finish()
    }

    /**
     * value "0": the step named by fieldName started, "1": it finished.
     */
    override fun setField(fieldName: String, value: String) {
        val sheet = statusSheet ?: return
        if (value == "1") {
            sheet.currentStep = sheet.currentStep + 1
        }
    }

    /**
     * The chip was read and verified.
     */
    override fun showData(pasaport: PassportData) {
        statusSheet?.collapse()
        onDocument(DocumentModel.mapTo(pasaport, true))
    }

    override fun onError(ex: Exception, errorText: String) {
        statusSheet?.collapse()
        showMessageDialog(errorText)
    }
}
