/*
 * Shows two BLE contact counts for one period in a dialog: one from the valraDexBreach fields and
 * one from the infectedBeamContact fields of a BleSummary. onCreateView inflates the layout and
 * builds a StatusCardBinding from its child views. onViewCreated then fills the texts from summary
 * and selectedPeriod, and onDestroyView drops the binding. summary and selectedPeriod must be set
 * before the view is created to show on first display; updateCounts can also be called later while
 * the view exists.
 */
package app.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding3.StatusCardBinding
import app.text.HtmlFormatter
import app.ui.base.BaseDialogFragment
import com.caldetra.guvenlekal.data.model.BleSummary
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class GeneralSummaryFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; updateCounts dereferences it with !! only
     * after checking that a view exists.
     */
    var binding: StatusCardBinding? = null

    /**
     * Data shown by onViewCreated; while null, the texts keep what the layout gives them.
     */
    var summary: BleSummary? = null

    /**
     * Period index handed to updateCounts as case.
     */
    var selectedPeriod = 0

    // case 0: last day, 1: last seven days, otherwise last fourteen days
    fun updateCounts(summary: BleSummary?, case: Int) {
        // Returns without touching binding when there is no summary, or when the fragment has no
        // view (before onCreateView or after onDestroyView).
        if (summary == null || view == null) return
        // The chosen count fills the people-count string resource, and the formatted text goes
        // through HtmlFormatter; e.g. case 1 uses valraDexBreach7.
        binding!!.statusTextView.text = HtmlFormatter.fromHtml(
            getString(
                R.string.ble_summary_people_count,
                when (case) {
                    0 -> summary.valraDexBreach1
                    1 -> summary.valraDexBreach7
                    else -> summary.valraDexBreach14
                }
            ),
            0
        )
        // Same period choice for the second text; case 5, like any value other than 0 or 1, takes
        // infectedBeamContact14.
        binding!!.extraBodyText.text = HtmlFormatter.fromHtml(
            getString(
                R.string.ble_summary_people_count,
                when (case) {
                    0 -> summary.infectedBeamContact1
                    1 -> summary.infectedBeamContact7
                    else -> summary.infectedBeamContact14
                }
            ),
            0
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_general_summary, container, false)

        // Every child view is required; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val infectedCount = ViewBindings.findChildViewById<TextView>(view, R.id.infectedCount)
            ?: missingView(R.id.infectedCount)
        val infectedDistanceTitle = ViewBindings.findChildViewById<TextView>(view, R.id.infectedDistanceTitle)
            ?: missingView(R.id.infectedDistanceTitle)
        val infectedDoubleSidedArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.infectedDoubleSidedArrow)
            ?: missingView(R.id.infectedDoubleSidedArrow)
        val infectedManSilhouetteOne = ViewBindings.findChildViewById<ImageView>(view, R.id.infectedManSilhouetteOne)
            ?: missingView(R.id.infectedManSilhouetteOne)
        val infectedManSilhouetteTwo = ViewBindings.findChildViewById<ImageView>(view, R.id.infectedManSilhouetteTwo)
            ?: missingView(R.id.infectedManSilhouetteTwo)
        val separatorView = ViewBindings.findChildViewById<View>(view, R.id.separatorView)
            ?: missingView(R.id.separatorView)
        val valraDexCount = ViewBindings.findChildViewById<TextView>(view, R.id.valraDexCount)
            ?: missingView(R.id.valraDexCount)
        val valraDexTitle = ViewBindings.findChildViewById<TextView>(view, R.id.valraDexTitle)
            ?: missingView(R.id.valraDexTitle)
        val socialDoubleSidedArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.socialDoubleSidedArrow)
            ?: missingView(R.id.socialDoubleSidedArrow)
        val socialManSilhouetteOne = ViewBindings.findChildViewById<ImageView>(view, R.id.socialManSilhouetteOne)
            ?: missingView(R.id.socialManSilhouetteOne)
        val socialManSilhouetteTwo = ViewBindings.findChildViewById<ImageView>(view, R.id.socialManSilhouetteTwo)
            ?: missingView(R.id.socialManSilhouetteTwo)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = StatusCardBinding(
            root,
            infectedCount,
            infectedDistanceTitle,
            infectedDoubleSidedArrow,
            infectedManSilhouetteOne,
            infectedManSilhouetteTwo,
            separatorView,
            valraDexCount,
            valraDexTitle,
            socialDoubleSidedArrow,
            socialManSilhouetteOne,
            socialManSilhouetteTwo
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the counts as soon as the binding exists, using whatever summary and period were
        // set beforehand.
        updateCounts(summary, selectedPeriod)
    }
}
