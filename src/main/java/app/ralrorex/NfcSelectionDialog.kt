/*
 * Shows a full-width dialog that tells the user how to hold an ID card or passport for NFC
 * reading, then reports the choice back. newInstance packs the DocumentType's code into the
 * arguments, onCreate turns it back into cardType, and onViewCreated picks the matching label and
 * GIF. Pressing next sends the code with RESULT_OK under a fixed request key and closes the
 * dialog.
 */
package app.ralrorex

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dramelin.cameralibrary.DocumentType
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.FrNfcSelectionDialogBinding
import app.ui.util.sendFragmentResult
import app.ui.util.setViewClickListener
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class NfcSelectionDialog : DialogFragment() {
    companion object {
        private const val CARD_TYPE_KEY = "CardType"
        /**
         * Storing the code in the arguments lets cardType be rebuilt when the fragment is
         * recreated.
         */
        fun newInstance(cardType: DocumentType) = NfcSelectionDialog().apply {
            val bundle = Bundle()
            bundle.putChar(CARD_TYPE_KEY, cardType.code)
            this.arguments = bundle
        }
    }

    private var binding: FrNfcSelectionDialogBinding? = null

    private lateinit var cardType: DocumentType

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // requireArguments throws if the dialog was built without arguments, so create it through
        // newInstance.
        val char = requireArguments().getChar(CARD_TYPE_KEY)
        cardType = DocumentType.fromCode(char)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrNfcSelectionDialogBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed. It
        // must not be used until onCreateView sets it again.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        isCancelable = true
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The transparent window background lets the layout's own background show, and the
        // MATCH_PARENT width makes the dialog span the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!
        super.onViewCreated(view, savedInstanceState)
        // ID card is the default. Only Passport switches both the label and the GIF, so any other
        // type shows the ID card ones.
        var res = R.string.id_card
        var gifRes = R.raw.nfc_id_card
        if (cardType == DocumentType.Passport) {
            res = R.string.passport
            gifRes = R.raw.nfc_passport
        }
        Glide.with(this).asGif().load(gifRes).into(binding.ivGif)
        binding.tvCardType.setText(res)
        binding.btnNext.setViewClickListener {

            // The receiver must read these exact keys: one holds the result code and the other the
            // card's Char code.
            val args = bundleOf(
                Pair("NFCSelectionResultCodeBundleKey", Activity.RESULT_OK),
                Pair("NFCSelectionResultBundleKey", cardType.code),
            )
            sendFragmentResult("NFCSelectionRequestKey", args)
            dismiss()
        }

    }



}
