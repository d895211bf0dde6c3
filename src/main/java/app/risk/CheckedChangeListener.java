/*
 * One checked-change listener class serves two screens, and the handle set by the constructor
 * chooses between them. With handle 0 it keeps a survey choice list's checked flags in step with
 * its compound buttons and enforces single selection when the adapter asks for it. With handle 1
 * it passes a settings panel's vaccine switch to the fragment's confirmSave. owner and target hold
 * the two objects that the chosen branch casts back to their types.
 */
package app.risk;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.caldetra.guvenlekal.data.model.survey.SurveyQuestionChoice;

import app.cymetra.ui.CymeTraSettingsFragment;

import app.binding3.MainPanelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  /**
   * 0 selects the survey-choice branch and any other value selects the settings branch; only the
   * two constructors set it, to 0 or 1.
   */
  public final int handle;

  public final Object owner;

  public final Object target;

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (handle) {

      case 0: {
        final SurveyChoiceAdapter adapter = (SurveyChoiceAdapter) this.owner;
        final SurveyChoiceAdapter.ChoiceViewHolder holder = (SurveyChoiceAdapter.ChoiceViewHolder) this.target;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // Single selection: when a different choice was checked, its model is unchecked and its
        // row redrawn before checkedIndex moves. Example: checkedIndex is 2 and the user checks
        // row 4, so choice 2 is unchecked, row 2 is notified, and checkedIndex becomes 4; the step
        // below then sets choice 4 checked. Unchecking the row already checked leaves checkedIndex
        // on that row.
        if (adapter.singleSelect && !adapter.suppressListener) {
          // position of the holder in the adapter
          final int position = holder.getAdapterPosition();
          final int checked = adapter.checkedIndex;
          if (checked > -1 && position != checked) {
            final Object previousChoice = adapter.choices.get(checked);
            Intrinsics.checkNotNullExpressionValue(previousChoice, "list[position]");
            ((SurveyQuestionChoice) previousChoice).setChecked(false);
            // notify observers that the previously checked item changed
            adapter.notifyItemChanged(adapter.checkedIndex);
          }
          adapter.checkedIndex = position;
        }
        // This runs in every mode, even when suppressListener is set, so the model always mirrors
        // the button's new state.
        int position = holder.getAdapterPosition();
        Object choice = adapter.choices.get(position);
        Intrinsics.checkNotNullExpressionValue(choice, "list[position]");
        ((SurveyQuestionChoice) choice).setChecked(isChecked);
        return;
      }

      // Ignores buttonView and isChecked: whichever button fired, the panel's first-item vaccine
      // switch is what is handed to confirmSave.
      default: {
        final CymeTraSettingsFragment fragment = (CymeTraSettingsFragment) this.owner;
        final MainPanelBinding binding = (MainPanelBinding) this.target;
        int defaultTab = CymeTraSettingsFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        SwitchCompat vaccineSwitch = binding.firstItem.vaccineSwitch;
        Intrinsics.checkNotNullExpressionValue(vaccineSwitch, "layoutHesSettingsChild.VaccineSwitch");
        fragment.confirmSave(vaccineSwitch);
        return;
      }
    }
  }

  public CheckedChangeListener(SurveyChoiceAdapter choiceAdapter, SurveyChoiceAdapter.ChoiceViewHolder viewHolder) {
    this.handle = 0;
    this.owner = choiceAdapter;
    this.target = viewHolder;
  }

  public CheckedChangeListener(CymeTraSettingsFragment settingsFragment, MainPanelBinding panel) {
    this.handle = 1;
    this.owner = settingsFragment;
    this.target = panel;
  }
}
