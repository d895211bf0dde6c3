/*
 * Shows a DialogContent from the arguments as a card with an optional title, icon, progress
 * spinner and button, plus a message. newInstance stores the content under "DialogContent", and
 * onViewCreated reads it back through dialogContent and fills the views that createBinding builds.
 * A close request and the neutral button both call dismiss, and onDismiss then reports true under
 * "ResultBundleKey" through sendResult.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding3.LoadingCardBinding
import app.helper.hide
import app.helper.setVisibleIf
import app.helper.show
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class InfoMessageDialog : HiltBindingFragment<LoadingCardBinding>() {

    companion object {
        /** The dialog for the content, as the wristband screens show it (ContentDialogFragment). */
        @JvmStatic
        fun newInstance(content: com.caldetra.guvenlekal.data.model.DialogContent<*>): InfoMessageDialog =
            InfoMessageDialog().apply { arguments = bundleOf("DialogContent" to content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val content = dialogContent

        // A null or blank button text keeps the neutral label at OK. Any other text hides the
        // start and end buttons and shows only the neutral one, with that text.
        if (content.buttonTextResId?.trim().isNullOrEmpty()) {
            setNeutralText(R.string.ok)
        } else {
            binding!!.btnStart.hide()
            binding!!.btnEnd.hide()
            binding!!.btnNeutral.show()
            binding!!.btnNeutral.setText(dialogContent.buttonTextResId)
        }

        val binding = subBinding

        binding.layoutContent.setVisibleIf { content.titleResId != null }

        val textIcon = content.titleResId

        if (textIcon != null) {
            binding.textSubtitle.setText(textIcon)
        }

        // This second visibility check overrides the one above, so a title resource id or a
        // non-blank title text decides whether layoutContent shows.
        binding.layoutContent.setVisibleIf { content.titleResId != null || !content.title?.trim().isNullOrEmpty() }

        // When both titleResId and title are set, the title text is applied last and wins in
        // textSubtitle.
        val title = content.title

        if (title != null) {
            binding.textSubtitle.setText(title)
        }

        val messageIcon = content.messageIconResId

        if (messageIcon == null) {
            binding.imageIcon.hide()
        } else {
            binding.imageIcon.show()
            binding.imageIcon.setImageResource(messageIcon)
        }

        val progressIcon = content.progressIconResId

        if (progressIcon == null) {
            binding.progressBar.hide()
        } else {
            // The progress resource becomes the bar's indeterminate drawable rather than a fixed
            // progress value.
            binding.progressBar.indeterminateDrawable = ContextCompat.getDrawable(view.context, progressIcon)
            binding.progressBar.show()
        }

        // The message goes into textTitle, not into the view that holds the title.
        binding.textTitle.setText(content.message)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): LoadingCardBinding {
        // The layout is inflated unattached and added by hand, so the method can return the layout
        // itself either way. When attachToRoot is true, container must be non-null, or the !!
        // throws.
        val layout = inflater.inflate(R.layout.fr_info_message_dialog, container, false)

        if (attachToRoot) {
            container!!.addView(layout)
        }

        // Each required child is looked up in turn; the id last tried names the missing view.
        var missingId = R.id.ivIcon
        val imageIcon = ViewBindings.findChildViewById<AppCompatImageView>(layout, R.id.ivIcon)
        if (imageIcon != null) {
            missingId = R.id.llTitleContainer
            val titleContainer = ViewBindings.findChildViewById<LinearLayout>(layout, R.id.llTitleContainer)
            if (titleContainer != null) {
                missingId = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(layout, R.id.progressBar)
                if (progressBar != null) {
                    missingId = R.id.tvText
                    val text = ViewBindings.findChildViewById<AppCompatTextView>(layout, R.id.tvText)
                    if (text != null) {
                        missingId = R.id.tvTitle
                        val title = ViewBindings.findChildViewById<AppCompatTextView>(layout, R.id.tvTitle)
                        if (title != null) {
                            // The root view must be a RoundedLinearLayout, or the cast throws
                            // ClassCastException.
                            return LoadingCardBinding(
                                layout as RoundedLinearLayout,
                                imageIcon,
                                titleContainer,
                                progressBar,
                                text,
                                title
                            )
                        }
                    }
                }
            }
        }

        // This line is reached only when a lookup returned null, and missingId then holds that
        // view's id. For example, a missing progressBar leaves R.id.progressBar here.
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is sent before the superclass handles the dismissal. It is sent on every
        // dismissal this fragment receives, not only after button presses.
        sendResult(bundleOf("ResultBundleKey" to true))
        super.onDismiss(dialog)
    }

    override fun onCloseRequested() {
        // A close request takes the same dismiss path as the OK button, so it also reports true.
        dismiss()
    }

    // The OK button closes the dialog, and onDismiss reports the result to the caller.
    override fun onNeutralClick() {
        dismiss()
    }
}
