/*
 * A cancelable dialog with a privacy-policy link and an agree button that reports a result
 * whenever it is dismissed. selectedButton starts at 0, and only the agree button sets it to -1.
 * onDismiss always sends this value under "LocationServiceFragmentRequestKey". A cancel by back
 * press or outside touch therefore reports 0, while agreeing reports -1.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import config.RemoteConfig
import app.ui.util.setViewClickListener
import app.ui.util.sendFragmentResult

import tr.gov.saglik.hayatevesigar.databinding.FrLocationServiceDialogBinding

@AndroidEntryPoint
class LocationServiceDialogFragment: HiltLocationServiceDialogFragment() {

    var binding: FrLocationServiceDialogBinding? = null
    /**
     * 0 means the dialog was dismissed without agreeing, and -1 means agree was pressed.
     */
    var selectedButton: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FrLocationServiceDialogBinding.inflate(
        inflater,
        container,
        false
    ).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs for every dismissal, including cancels, so the parent gets exactly one
        // result each time the dialog closes.
        sendFragmentResult(
            "LocationServiceFragmentRequestKey",
            bundleOf("LocationServiceResultBundleKey" to selectedButton)
        )
    }

    override fun onStart() {
        super.onStart()
        // Unlike AlertDialogFragment, this dialog can be closed with a back press or an outside
        // touch.
        isCancelable = true
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding!!.run {
        super.onViewCreated(view, savedInstanceState)
        tvPrivacyPolicy.setViewClickListener {
            // The URL key depends on the default locale language. "en" uses the English key, and
            // any other language, such as "de", falls back to the tr key.
            val privacyPolicyLink =
                if (Locale.getDefault().language == "en")
                    RemoteConfig.getConfig().getString("clarification_text_en_url")
                else
                    RemoteConfig.getConfig().getString("clarification_text_tr_url")

            val webpage: Uri = Uri.parse(privacyPolicyLink)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(intent)
        }
        btnAgree.setViewClickListener {
            // Set before dismiss(), so the onDismiss that follows sends -1 rather than 0.
            selectedButton = -1
            dismiss()
        }
    }

}
