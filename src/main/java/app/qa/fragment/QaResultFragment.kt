/*
 * Shows the questionnaire outcome as a card with an image, a title and a text, chosen from the
 * QaStatus passed in the arguments. onCreateView checks that the three required views exist and
 * wraps them in an ItemCardBinding. onViewCreated fills the card for the status and then posts a
 * ResultRunnable on a Handler to run five seconds later. onStop removes every pending callback
 * from that Handler, so leaving the screen before the delay ends drops the scheduled runnable.
 */
package app.qa.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding3.ItemCardBinding
import app.helper.hide
import com.caldetra.guvenlekal.ui.fragment.qa.QaStatus
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class QaResultFragment : QaChildFragment() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }


    private var binding: ItemCardBinding? = null

    private val result: QaStatus by lazy {
        // Requires a "result" argument holding a QaStatus. Missing arguments or a wrong type throw
        // on first access in onViewCreated.
        requireArguments()["result"] as QaStatus
    }

    private val handler = Handler()

    override fun getScreenName(): Int {
        return R.string.screen_name_qa_result_page
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_qa_result, container, false)
        // id of the view looked up last, reported when it is missing
        var id = R.id.statusImage
        val imageView: ImageView? = ViewBindings.findChildViewById(view, R.id.statusImage)
        // Lookups are chained so that id names the first missing view when control reaches the
        // throw.
        if (imageView != null) {
            id = R.id.statusText
            val descriptionText: TextView? = ViewBindings.findChildViewById(view, R.id.statusText)
            if (descriptionText != null) {
                id = R.id.statusTitle
                val titleText: TextView? = ViewBindings.findChildViewById(view, R.id.statusTitle)
                if (titleText != null) {
                    // The root must be a ConstraintLayout, otherwise this cast throws.
                    val binding = view as ConstraintLayout
                    this.binding = ItemCardBinding(
                        binding,
                        imageView,
                        titleText,
                        descriptionText
                    )
                    return binding
                }
            }
        }
        throw NullPointerException(("Missing required view with ID: ").plus(view.resources.getResourceName(id)))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Passing null removes all callbacks and messages posted to this handler, including the
        // pending ResultRunnable.
        handler.removeCallbacksAndMessages(null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: CAUTION shows the healthy image, hides the card title and sets the caution
        // text, while HEALTHY keeps the title visible and sets it to the healthy title string.
        when (result) {
            QaStatus.HEALTHY -> {
                binding!!.apply {
                    cardImage.setImageResource(R.drawable.healty_result)
                    textViewCardTitle.setText(R.string.healthy_title)
                    textViewItemTitle.setText(R.string.healthy_text)
                }
            }
            QaStatus.CAUTION -> {
                binding!!.apply {
                    cardImage.setImageResource(R.drawable.healty_result)
                    textViewCardTitle.hide()
                    textViewItemTitle.setText(R.string.caution_text)
                }
            }
            QaStatus.WARNING -> {
                binding!!.apply {
                    cardImage.setImageResource(R.drawable.warning_result)
                    textViewCardTitle.hide()
                    textViewItemTitle.setText(R.string.warning_text)
                }
            }
            else -> {
            }
        }

        handler.postDelayed(
            ResultRunnable(this),
            5000L
        )
    }

}
