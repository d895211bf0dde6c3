/*
 * Shows the fields of a DocumentModel taken from the fragment's arguments, with a save button and
 * an NFC button. onCreateView inflates fragment_mrz_result, looks up each required child view in
 * turn and builds an MrzResultBinding, and it fails fast if any view is missing. onViewCreated
 * then reads the document lazily, fills the text views and the portrait image, and attaches click
 * listeners built from this fragment. The binding exists only between onCreateView and
 * onDestroyView, so any code that touches views must run in that window.
 */
package app.ralrorex

import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import app.binding.ViewClickListener
import app.helper.DocumentCallback
import app.binding3.MrzResultBinding
import app.helper.NfcService
import app.helper.setEnabledProvider
import app.ui.BaseFragment
import app.ui.handlers.ClickDispatcher
import com.google.android.material.button.MaterialButton
import com.caldetra.guvenlekal.data.model.nfc.DocumentModel
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class MrzResultFragment  : BaseFragment() {
    /**
     * Set only by onCreateView and cleared in onDestroyView, so the fragment does not keep a
     * destroyed view hierarchy alive while it sits on the back stack.
     */
    private var binding: MrzResultBinding? = null

    var nfcService: NfcService? = null

    var documentCallback: DocumentCallback? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_mrz_result, container, false)
        // missingId is moved forward just before each lookup. When a lookup returns null, it still
        // names that view, so the exception below reports the first missing ID. For example, if
        // btnSave is absent, the message names btnSave and not btn_nfc.
        var missingId = R.id.btn_nfc
        val btnNfc = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_nfc)
        if (btnNfc != null) {
            missingId = R.id.btnSave
            val btnSave = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSave)
            if (btnSave != null) {
                missingId = R.id.ivPerson
                val ivPerson = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivPerson)
                if (ivPerson != null) {
                    missingId = R.id.tv_dateofbirth
                    val tvDateOfBirth = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dateofbirth)
                    if (tvDateOfBirth != null) {
                        missingId = R.id.tv_document_no
                        val tvDocumentNo = ViewBindings.findChildViewById<TextView>(view, R.id.tv_document_no)
                        if (tvDocumentNo != null) {
                            missingId = R.id.tv_document_type
                            val tvDocumentType = ViewBindings.findChildViewById<TextView>(view, R.id.tv_document_type)
                            if (tvDocumentType != null) {
                                missingId = R.id.tv_gender
                                val tvGender = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gender)
                                if (tvGender != null) {
                                    missingId = R.id.tv_id_no
                                    val tvIdNo = ViewBindings.findChildViewById<TextView>(view, R.id.tv_id_no)
                                    if (tvIdNo != null) {
                                        missingId = R.id.tvName
                                        val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName)
                                        if (tvName != null) {
                                            missingId = R.id.tvName2
                                            val tvName2 = ViewBindings.findChildViewById<TextView>(view, R.id.tvName2)
                                            if (tvName2 != null) {
                                                missingId = R.id.tv_nationality
                                                val tvNationality =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_nationality)
                                                if (tvNationality != null) {
                                                    missingId = R.id.tvSurname
                                                    val tvSurname =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tvSurname)
                                                    if (tvSurname != null) {
                                                        missingId = R.id.tvSurname2
                                                        val tvSurname2 =
                                                            ViewBindings.findChildViewById<TextView>(view, R.id.tvSurname2)
                                                        if (tvSurname2 != null) {
                                                            // The layout root must be a LinearLayout; any other
                                                            // root type throws ClassCastException here, before a
                                                            // binding is stored.
                                                            val root = view as LinearLayout
                                                            binding = MrzResultBinding(
                                                                root, btnNfc, btnSave, ivPerson, tvDateOfBirth,
                                                                tvDocumentNo, tvDocumentType, tvGender, tvIdNo,
                                                                tvName, tvName2, tvNationality, tvSurname, tvSurname2
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point any use of binding!! throws until onCreateView runs again.
        binding = null
    }


    override fun getScreenName(): Int = R.string.screen_name_mrz_result_fragment

    @Suppress("DEPRECATION")
    @JvmField
    val document = lazy {
        requireArguments().getParcelable<DocumentModel>("DocumentModel")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Taken before super so that a missing binding fails at once. It depends on onCreateView
        // having returned through the success path.
        val binding = binding!!
        super.onViewCreated(view, savedInstanceState)
        val nfcManager =
            requireContext().getSystemService(Context.NFC_SERVICE) as NfcManager
        // defaultAdapter is null on devices without NFC hardware, so the value stays nullable and
        // is handed on as it is.
        val adapter: NfcAdapter? = nfcManager.defaultAdapter
        // The provider answers true only when the adapter exists and is switched on. How the
        // button reacts to that answer is decided by setEnabledProvider.
        binding.btnNfc.setEnabledProvider(NfcEnabledProvider(adapter))

        document.value.apply {
            binding.tvDocumentType.text = documentTypeCode
            binding.tvName.text = firstName
            binding.tvSurname.text = lastName
            binding.tvDocumentNo.text = documentId
            binding.tvName2.text = firstName
            binding.tvSurname2.text = lastName
            binding.tvGender.text  = gender
            // An empty personal number is shown as "-" so that the row is not left blank.
            if (personalNumber.isEmpty()) {
                binding.tvIdNo.text = "-"
            } else {
                binding.tvIdNo.text = personalNumber
            }
            binding.tvNationality.text = nationality
            // Only the first four characters are shown; for example, a value of "19900115" would
            // show as "1990", and a shorter string is shown whole.
            binding.tvDateOfBirth.text = birthDate.take(4)
            binding.ivPerson.setImageBitmap(biometricImage)

        }

        // Save and NFC use different listener classes; both receive this fragment.
        binding.btnSave.setOnClickListener(ViewClickListener(this))
        binding.btnNfc.setOnClickListener(ClickDispatcher(this))
    }

}
