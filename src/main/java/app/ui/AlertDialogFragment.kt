/*
 * Shows an alert dialog built from a DialogParams parcelable and reports the pressed button to the
 * parent fragment manager. onCreate reads the request key and params from the arguments.
 * onCreateView inflates a base layout and puts the alert body inside its flContainer.
 * onViewCreated then fills in the close button, status icon, text and buttons from the params and
 * attaches the click listeners. sendResult posts the button type and params under the request key
 * and then dismisses the dialog.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf

import com.caldetra.guvenlekal.data.local.ButtonParams
import com.caldetra.guvenlekal.data.local.DialogParams

import dagger.hilt.android.AndroidEntryPoint

import app.binding.ViewClickListener
import app.ui.handlers.ClickDispatcher
import dialog.ClickHandler
import app.helper.hide
import app.helper.show
import app.helper.setVisibleIf
import app.ui.util.NeutralButtonClickListener

import tr.gov.saglik.hayatevesigar.R
import app.binding3.DialogBaseBinding
import tr.gov.saglik.hayatevesigar.databinding.DialogFragmentAlertBinding

@AndroidEntryPoint
class AlertDialogFragment : HiltSupportFragmentBase() {

    /**
     * Set in onCreate and read later by CloseButtonVisibilityCheck, so any access before onCreate
     * throws.
     */
    lateinit var dialogParams: DialogParams
    var binding: DialogBaseBinding? = null
    /**
     * The key under which sendResult publishes, taken from the "DialogParamsResult" argument.
     */
    lateinit var fragmentResultRequestKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            // Both "DialogParamsResult" and "DialogParams" must be present in the arguments, or
            // the !! throws a NullPointerException.
            fragmentResultRequestKey = getString("DialogParamsResult")!!
            dialogParams = getDialogParams()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = DialogBaseBinding.inflate(inflater, container, false)
        .also { binding = it }
        .also { dialogBinding ->
            DialogFragmentAlertBinding
                .inflate(LayoutInflater.from(context), null, false)
                .run {
                    // The body is inflated with no parent and then added here, and removeAllViews
                    // first clears any children the layout declared, so the container holds only
                    // the alert body.
                    dialogBinding.root.findViewById<FrameLayout>(R.id.flContainer)!!.also {
                        it.removeAllViews()
                        it.addView(root)
                    }
                }
        }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            showCloseButton()
            showStatus()
            showText()
            showButtonsIfExists()

            // Each button gets a different listener class, and every one of them receives this
            // fragment, through which the public sendResult can be reached.
            btnStart.setOnClickListener(ViewClickListener(this@AlertDialogFragment))
            btnEnd.setOnClickListener(ClickDispatcher(this@AlertDialogFragment))
            btnNeutral.setOnClickListener(NeutralButtonClickListener(this@AlertDialogFragment))
            ivClose.setOnClickListener(ClickHandler(this@AlertDialogFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated relies on this being non-null, which holds only between onCreateView and
        // here.
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // FLAG_FULLSCREEN is passed as both the value and the mask, so only that flag is
            // changed.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    fun sendResult(buttonType: Int, buttonParams: ButtonParams?) {
        parentFragmentManager.setFragmentResult(
            fragmentResultRequestKey,
            bundleOf(
                "DialogParams" to buttonParams,
                "ButtonType" to buttonType,
            )
        )
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // With this set, back presses and outside touches do not close the dialog, so it closes
        // only through dismiss(), for example from sendResult.
        isCancelable = false
        dialog?.apply {
            // The width fills the screen and the height wraps the content, and the transparent
            // background lets the layout's own drawing show.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun DialogBaseBinding.showButtonsIfExists() {
        val neutralButtonParams = dialogParams.neutralButtonParams
        // A neutral button takes precedence and hides start and end even when their params are
        // set. Otherwise both start and end params must be non-null. With only one of them set, no
        // button visibility is changed.
        if (neutralButtonParams != null) {
            val neutralButtonTextResId = neutralButtonParams.buttonTextResId
            btnStart.hide()
            btnEnd.hide()
            btnNeutral.show()
            btnNeutral.text = getString(neutralButtonTextResId)
        } else {
            val startButtonParams = dialogParams.startButtonParams
            val endButtonParams = dialogParams.endButtonParams
            if (startButtonParams != null && endButtonParams != null) {
                val startButtonTextResId = startButtonParams.buttonTextResId
                val endButtonTextResId = endButtonParams.buttonTextResId
                btnNeutral.hide()
                btnStart.show()
                btnEnd.show()
                btnStart.text = getString(startButtonTextResId)
                btnEnd.text = getString(endButtonTextResId)
            }
        }
    }

    private fun DialogBaseBinding.showText() {
        flContainer.findViewById<TextView>(R.id.tvText)!!.run {
            text = dialogParams.text
        }
    }

    private fun DialogBaseBinding.showStatus() {
        // The icon is shown only for a non-null statusResId, and otherwise ivStatus keeps its
        // layout visibility.
        dialogParams.statusResId?.let { statusResId ->
            flContainer.findViewById<View>(R.id.ivStatus)!!.apply {
                show()
            }
            flContainer.findViewById<ImageView>(R.id.ivStatus)!!.run {
                setImageResource(statusResId)
            }
        }
    }

    private fun DialogBaseBinding.showCloseButton() {
        // The close button is visible unless dialogParams.isHideCloseButton is true.
        ivClose.setVisibleIf(CloseButtonVisibilityCheck(this@AlertDialogFragment))
    }

    /**
     * A missing "DialogParams" parcelable throws here.
     */
    private fun Bundle.getDialogParams() = getParcelable<DialogParams>("DialogParams")!!

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
