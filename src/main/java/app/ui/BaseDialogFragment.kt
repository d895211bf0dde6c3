/*
 * Provides a base for dialogs that place a subclass layout inside a shared frame with a close icon
 * and start, neutral and end buttons. createArguments packs a DialogContent into the arguments,
 * onCreate unpacks it, and onViewCreated uses it to decide whether the close icon and the button
 * row are shown. Clicks go to overridable hooks, and sendResult hands a Bundle to the parent
 * fragment manager before dismissing. The shared binding is usable only between onCreateView and
 * onDestroyView.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.caldetra.guvenlekal.data.model.DialogContent
import app.helper.ViewUtils
import app.ui.util.keyOf
import app.binding3.DialogBaseBinding
import tr.gov.saglik.hayatevesigar.R.id as ViewIds

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    companion object {
        const val DEFAULT_ARG = 0

        @JvmStatic
        fun <T: Parcelable> createArguments(content: DialogContent<T>): Bundle {
            val args = Bundle()
            args.putParcelable("DialogContent", content)
            return args
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Passing the same value as flags and mask sets only the full-screen bit and leaves the
        // other window flags unchanged.
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        return dialog
    }

    open fun sendResult(result: Bundle) {
        // A null or empty custom key takes the keyOf() path, so the listener must register under
        // whichever key this resolves to.
        val customKey = dialogContent.fragmentResultRequestKey
        val key = if (customKey.isNullOrEmpty()) {
            dialogContent.keyOf()
        } else {
            customKey
        }


        parentFragmentManager.setFragmentResult(key, result)

        // Dismissal comes after delivery, and the state-loss variant still runs after the host has
        // saved its state.
        dismissAllowingStateLoss()
    }

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialogContent: DialogContent<in Parcelable>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        dialogContent = requireArguments().getParcelable<Parcelable>("DialogContent")!! as DialogContent<in Parcelable>
    }

    var binding: DialogBaseBinding? = null
    lateinit var subBinding: VB

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBaseBinding.inflate(inflater, container, false)
        // The subclass layout is inflated unattached because it is added to the frame below, after
        // clearing the frame's old children.
        subBinding = createBinding(inflater, container, false)

        binding!!.root.findViewById<FrameLayout>(ViewIds.flContainer)!!.apply {
            removeAllViews()
            addView(subBinding.root)
        }
        return binding!!.root

    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Reapplied on every start, so back presses and outside touches do not close the dialog;
        // closing goes through onCloseRequested, sendResult or subclass code.
        isCancelable = false

        dialog?.apply {
            // Full width with content height, and the transparent window leaves the layout to draw
            // its own background.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Set the background to a transparent color
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flag is inverted, so content with isHideCloseButton false keeps the icon visible.
        ViewUtils.setVisibleIf(binding!!.ivClose) { dialogContent.isHideCloseButton.not() }

        ViewUtils.setVisibleIf(binding!!.llButtonsContainer) { dialogContent.isHideButtons.not() }
        binding!!.ivClose.bringToFront()
        setupClickListeners()
    }

    open fun onCloseRequested() {
        dismissAllowingStateLoss()
    }

    open fun onStartClick(button: MaterialButton) {
        // fragment will provide action
    }

    open fun onNeutralClick() {
        // fragment will provide action
    }

    open fun onEndClick(button: MaterialButton) {
        // fragment will provide action
    }

    /**
     * Switches to a single-button layout; it reads binding, so call it only while the view exists.
     */
    open fun setNeutralText(@StringRes textId: Int) {
        ViewUtils.hide(binding!!.btnStart)
        ViewUtils.hide(binding!!.btnEnd)
        ViewUtils.show(binding!!.btnNeutral)
        binding!!.btnNeutral.text = getString(textId)
    }

    open fun setupClickListeners() {
        // The views are cast to MaterialButton so the start and end hooks receive the typed
        // button.
        binding!!.ivClose.setOnClickListener { onCloseRequested() }
        binding!!.btnStart.setOnClickListener { onStartClick(it as MaterialButton) }
        binding!!.btnEnd.setOnClickListener { onEndClick(it as MaterialButton) }
        binding!!.btnNeutral.setOnClickListener { onNeutralClick() }
    }
}
