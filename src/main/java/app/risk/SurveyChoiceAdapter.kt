/*
 * Shows survey answer choices as check boxes and writes the user's taps back into the choices
 * list. Each holder gets one change listener when it is created. Binding sets the box state with
 * suppressListener raised, so only real user changes reach the listener, which then updates the
 * choice at the holder's current position.
 */
package app.risk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetra.guvenlekal.data.model.survey.SurveyQuestionChoice
import tr.gov.saglik.hayatevesigar.R

class SurveyChoiceAdapter(@JvmField internal val singleSelect: Boolean, @JvmField internal val choices: ArrayList<SurveyQuestionChoice>) : RecyclerView.Adapter<SurveyChoiceAdapter.ChoiceViewHolder>() {

    /**
     * Shared by all holders and true only while onBindViewHolder sets a box.
     */
    @JvmField
    internal var suppressListener = false
    @JvmField
    internal var checkedIndex = -1

    init {
        // For single select, checkedIndex ends at the last pre-checked choice, or stays -1 when
        // none is checked.
        if (singleSelect) {
            choices.forEachIndexed { index, choice ->
                if (choice.isChecked) {
                    checkedIndex = index
                }
            }
        }
    }

    override fun getItemCount() = choices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChoiceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_check_box_survey_dialog, parent, false)).apply {
            checkBox.setOnCheckedChangeListener(checkListener)
        }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val choice = choices[position]
        holder.text.text = choice.choice
        // Binding the checked state must not be treated as a user change.
        suppressListener = true
        holder.checkBox.isChecked = choice.isChecked
        suppressListener = false
    }

    inner class ChoiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val text: AppCompatTextView = view.findViewById(R.id.tvCheckBoxText)
        val checkBox: AppCompatCheckBox = view.findViewById(R.id.checkBox)
        val checkListener: CompoundButton.OnCheckedChangeListener = app.risk.CheckedChangeListener(this@SurveyChoiceAdapter, this)
    }

    private class CheckedChangeListener(private val choiceAdapter: SurveyChoiceAdapter, private val holder: ChoiceViewHolder) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (choiceAdapter.suppressListener) {
                return
            }

            // If the holder has no adapter position, for example during removal, the change isn't
            // recorded.
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also {
                val choice = getChoice(choiceAdapter, it)

                // In single select the box's new state is not used: a choice is marked checked
                // only when its position equals checkedIndex. With checkedIndex 2, a tap on
                // position 0 stores false.
                if (choiceAdapter.singleSelect) {
                    choice.isChecked = it == choiceAdapter.checkedIndex
                } else {
                    choice.isChecked = isChecked
                }
            }
        }
    }

    companion object {

        private fun getChoice(adapter: SurveyChoiceAdapter, position: Int) = adapter.choices[position]
    }
}
