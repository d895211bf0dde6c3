/*
 * Binds a settings panel of four rows, disease, test, vaccine and risk, each with a separator, a
 * SwitchCompat, an icon, a title and a description, under a ConstraintLayout root. bind looks up
 * twenty ids in a fixed order, casts the root once for use as both the root and settingsLayout,
 * and passes everything to the constructor. The first missing id aborts with a
 * NullPointerException naming it. Only the disease, test and vaccine switches and the test
 * description become fields, but every looked-up view must be present for bind to succeed.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.saglik.hayatevesigar.R;

public final class SettingsSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat diseaseSwitch;

  @NonNull
  public final SwitchCompat testSwitch;

  @NonNull
  public final SwitchCompat vaccineSwitch;

  /**
   * Filled from the constructor's tvTestDesc argument, which bind finds under the tvTestDesc id,
   * so the field's name matches neither.
   */
  @NonNull
  public final TextView testDescription;

  /**
   * Takes the root plus twenty-one views in bind's lookup order, and only the five assignments
   * below become fields.
   */
  public SettingsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View diseaseSeperator, @NonNull SwitchCompat diseaseSwitch,
      @NonNull View testSeperator, @NonNull SwitchCompat testSwitch,
      @NonNull View vaccineSeperator, @NonNull SwitchCompat vaccineSwitch,
      @NonNull ConstraintLayout settingsLayout, @NonNull AppCompatImageView ivDiseaseIcon,
      @NonNull AppCompatImageView ivRiskIcon, @NonNull AppCompatImageView ivTestIcon,
      @NonNull AppCompatImageView ivVaccineIcon, @NonNull View riskSeperator,
      @NonNull SwitchCompat riskSwitch, @NonNull TextView tvDiseaseDesc,
      @NonNull TextView tvDiseaseTitle, @NonNull TextView tvRiskDesc,
      @NonNull TextView tvRiskTitle, @NonNull TextView tvTestDesc,
      @NonNull TextView tvTestTitle, @NonNull TextView tvVaccineDesc,
      @NonNull TextView tvVaccineTitle) {
    this.rootView = rootView;
    this.diseaseSwitch = diseaseSwitch;
    this.testSwitch = testSwitch;
    this.vaccineSwitch = vaccineSwitch;
    this.testDescription = tvTestDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in ASCII order of id name: the capitalized Disease, Test and Vaccine separator and
   * switch ids first, then the icons, the risk pair and the titles and descriptions. If both
   * TestSwitch and tvRiskTitle are missing, the message names TestSwitch, because it is checked
   * first.
   */
  @NonNull
  public static SettingsSwitchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.DiseaseSeperator;
      View diseaseSeperator = ViewBindings.findChildViewById(rootView, id);
      if (diseaseSeperator == null) {
        break missingId;
      }

      id = R.id.DiseaseSwitch;
      SwitchCompat diseaseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (diseaseSwitch == null) {
        break missingId;
      }

      id = R.id.TestSeperator;
      View testSeperator = ViewBindings.findChildViewById(rootView, id);
      if (testSeperator == null) {
        break missingId;
      }

      id = R.id.TestSwitch;
      SwitchCompat testSwitch = ViewBindings.findChildViewById(rootView, id);
      if (testSwitch == null) {
        break missingId;
      }

      id = R.id.VaccineSeperator;
      View vaccineSeperator = ViewBindings.findChildViewById(rootView, id);
      if (vaccineSeperator == null) {
        break missingId;
      }

      id = R.id.VaccineSwitch;
      SwitchCompat vaccineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vaccineSwitch == null) {
        break missingId;
      }

      // Unlike the lookups, this cast can fail with ClassCastException, and it runs only after the
      // six capitalized lookups have succeeded.
      ConstraintLayout settingsLayout = (ConstraintLayout) rootView;

      id = R.id.ivDiseaseIcon;
      AppCompatImageView ivDiseaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiseaseIcon == null) {
        break missingId;
      }

      id = R.id.ivRiskIcon;
      AppCompatImageView ivRiskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskIcon == null) {
        break missingId;
      }

      id = R.id.ivTestIcon;
      AppCompatImageView ivTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTestIcon == null) {
        break missingId;
      }

      id = R.id.ivVaccineIcon;
      AppCompatImageView ivVaccineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVaccineIcon == null) {
        break missingId;
      }

      id = R.id.riskSeperator;
      View riskSeperator = ViewBindings.findChildViewById(rootView, id);
      if (riskSeperator == null) {
        break missingId;
      }

      id = R.id.riskSwitch;
      SwitchCompat riskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (riskSwitch == null) {
        break missingId;
      }

      id = R.id.tvDiseaseDesc;
      TextView tvDiseaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseDesc == null) {
        break missingId;
      }

      id = R.id.tvDiseaseTitle;
      TextView tvDiseaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseTitle == null) {
        break missingId;
      }

      id = R.id.tvRiskDesc;
      TextView tvRiskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskDesc == null) {
        break missingId;
      }

      id = R.id.tvRiskTitle;
      TextView tvRiskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTitle == null) {
        break missingId;
      }

      id = R.id.tvTestDesc;
      TextView tvTestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDesc == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.tvVaccineDesc;
      TextView tvVaccineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccineDesc == null) {
        break missingId;
      }

      id = R.id.tvVaccineTitle;
      TextView tvVaccineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccineTitle == null) {
        break missingId;
      }

      // settingsLayout fills both the root and settingsLayout parameters, so the binding's root is
      // the same ConstraintLayout that was passed to bind.
      return new SettingsSwitchBinding(settingsLayout, diseaseSeperator,
          diseaseSwitch, testSeperator, testSwitch, vaccineSeperator, vaccineSwitch,
          settingsLayout, ivDiseaseIcon, ivRiskIcon, ivTestIcon, ivVaccineIcon, riskSeperator,
          riskSwitch, tvDiseaseDesc, tvDiseaseTitle, tvRiskDesc, tvRiskTitle, tvTestDesc,
          tvTestTitle, tvVaccineDesc, tvVaccineTitle);
    }
    // getResourceName yields the qualified name, so a layout missing riskSwitch yields a message
    // ending in id/riskSwitch once the eleven lookups before it have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
