/*
 * Supplies survey rows to the recycler. createViewHolder wraps each item view in a
 * SurveyItemViewHolder tied to the activity. Its findViews caches the name text and container
 * views, and its bind fills them from a SurveyResult.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.recycler.ItemViewHolder
import app.recycler.ViewHolderFactory
import com.caldetra.guvenlekal.data.model.survey.SurveyResult
import com.caldetra.guvenlekal.ui.activity.SurveyActivity
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout
import tr.gov.saglik.hayatevesigar.R

class SurveyViewHolderFactory(val activity: SurveyActivity):ViewHolderFactory<SurveyResult> {
    class SurveyItemViewHolder(itemView: View, val activity: SurveyActivity) :
        ItemViewHolder<SurveyResult>(itemView) {
        lateinit var tvName: AppCompatTextView
        lateinit var llContainer: RoundedLinearLayout
        /**
         * bind reads the lateinit views that findViews sets, so findViews must have run first or
         * the access throws.
         */
        override fun bind(itemView: View, position: Int, item: SurveyResult) {
            // A mandatory item gets a trailing asterisk, so "Sleep" shows as "Sleep*", and its
            // container gets the mandatory color resolved through the activity.
            tvName.text = if (item.isMandatory) "${item.name}*" else item.name

            val color = ContextCompat.getColor(activity,
                if (item.isMandatory) R.color.survey_mandatory else R.color.survey_not_mandatory)
            llContainer.fillColor = color
        }

        override fun findViews(itemView: View) {
            tvName = itemView.findViewById(R.id.tvName)
            llContainer = itemView.findViewById(R.id.llContainer)
        }

    }

    override fun createViewHolder(itemView: View): ItemViewHolder<SurveyResult> {
        return SurveyItemViewHolder(itemView, activity)
    }
}
