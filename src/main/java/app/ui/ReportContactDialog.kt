/*
 * Full-screen Hilt dialog fragment in which the user writes a description when reporting a
 * contact. It reads a request key and the contact item from its arguments. It inflates a shared
 * dialog frame, puts the report form into that frame's container and fills the text with the
 * contact's tckn and full name. Only the neutral button, labelled send, is shown, and its click
 * goes to ViewClickListener. Typing clears the description error through ClearErrorWatcher.
 * Subscriptions in disposables are cleared when the view is destroyed.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.binding.ViewClickListener
import app.binding3.DialogBaseBinding
import app.binding3.InputFormBinding
import app.helper.hide
import app.helper.show
import app.hes.HesRepository
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactTouchedItem
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.MessageFormat
import javax.inject.Inject
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class ReportContactDialog : HiltReportContactDialog() {
    var listener: LoadingDialog? = null
    /**
     * Outer frame binding. It is set in onCreateView and cleared in onDestroyView, so the !! uses
     * below hold only while the view exists.
     */
    var binding: DialogBaseBinding? = null
    /**
     * The report form, bound by hand in onCreateView; ClearErrorWatcher reads its tilDescription.
     */
    var binding2: InputFormBinding? = null
    val disposables = io.reactivex.disposables.CompositeDisposable()
    
    @Inject
    lateinit var repository: HesRepository

    /**
     * Set in onCreate from PARAM_CONTACT_TOUCHED_ITEM; a missing argument makes the !! there
     * throw.
     */
    lateinit var item: ResultContactTouchedItem

    /**
     * Set in onCreate from PARAM_TAG. ResultDismissAction posts its result under this key.
     */
    lateinit var fragmentResultRequestKey: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // FLAG_FULLSCREEN hides the status bar while this dialog's window is shown.
        dialog.window?.run {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            fragmentResultRequestKey = getString(PARAM_TAG)!!
            item = getParcelable(PARAM_CONTACT_TOUCHED_ITEM)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogBaseBinding.inflate(inflater, container, false)
        // Inflated without a parent and added to the frame's flContainer at the end of this
        // method.
        val contentBase = LayoutInflater.from(context).inflate(
            R.layout.dialog_fragment_report_contact, null,
            false
        )
        // Each required child is looked up, and a missing one fails at once with its resource name
        // in the message.
        val etDescription =
            ViewBindings.findChildViewById<TextInputEditText>(contentBase, R.id.etDescription)
        if (etDescription == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    contentBase.resources.getResourceName(
                        R.id.etDescription
                    )
                )
            )
        }
        val tilDescription =
            ViewBindings.findChildViewById<TextInputLayout>(contentBase, R.id.tilDescription)
        if (tilDescription == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    contentBase.resources.getResourceName(
                        R.id.tilDescription
                    )
                )
            )
        }
        val tvText = ViewBindings.findChildViewById<AppCompatTextView>(contentBase, R.id.tvText)
        if (tvText == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    contentBase.resources.getResourceName(
                        R.id.tvText
                    )
                )
            )
        }
        // The cast needs the layout root to be a RoundedLinearLayout, otherwise it throws
        // ClassCastException.
        binding2 =
            InputFormBinding(contentBase as RoundedLinearLayout, etDescription, tilDescription, tvText)
        return binding!!.run {
            root.findViewById<FrameLayout>(R.id.flContainer)!!.let {
                // Emptying the container first leaves the form as its only child.
                it.removeAllViews()
                it.addView(binding2!!.root)
            }
            root
        }
    }

    override fun onDestroyView() {
        // Pending Rx work is dropped before the view and binding go away.
        disposables.clear()

        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        isCancelable = true
        dialog?.run {
            // Width fills the screen and height wraps the content; the transparent window
            // background leaves only the frame's own background drawn.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding!!.btnStart.hide()
        binding!!.btnEnd.hide()
        binding!!.btnNeutral.show()

        binding!!.btnNeutral.text = getString(R.string.button_send)
        binding!!.ivClose.hide()

        // For example, name A and surname B give "A B". MessageFormat places tckn into {0} and
        // this name into {1} of the string resource.
        val fullName = String.format("%s %s", item.name, item.surname)
        binding2!!.tvText.text = MessageFormat.format(
            getString(R.string.report_contact_delete_send_text), item.tckn, fullName
        )

        binding2!!.etDescription.addTextChangedListener(ClearErrorWatcher(this))

        binding!!.btnNeutral.setOnClickListener(ViewClickListener(this))
    }

    companion object {
        /**
         * Argument keys: the fragment-result request key and the parcelable contact item.
         */
        const val PARAM_TAG = "DialogParamsResult"
        const val PARAM_CONTACT_TOUCHED_ITEM = "ResultContactTouchedItem"
    }
}
