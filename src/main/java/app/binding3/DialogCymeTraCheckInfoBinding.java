/*
 * Holds the seventeen views of the HES-code query result dialog under a scrolling root. The covid,
 * vaccine and test rows each have a container, an icon and an info text, and the test row also has
 * a date. Around them are a general icon, description, two status texts, a warning and the close
 * button. Only the constructor builds an instance, and it stores the views as given.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for dialog_hes_code_check_info: the result of a HES-code query (icon, description,
 * eligibility, recovery/vaccine/test rows, warning and close button). CymeTraCheckInfoDialog looks
 * the views up and passes them in.
 */
public final class DialogCymeTraCheckInfoBinding implements ViewBinding {
  /**
   * The scroll container that wraps all of the dialog content; getRoot returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final AppCompatImageView ivCovidIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTestIcon;

  @NonNull
  public final AppCompatImageView ivVaccineIcon;

  @NonNull
  public final LinearLayout llCovidStatus;

  /**
   * Container for the status texts; it is separate from the three per-row containers below it.
   */
  @NonNull
  public final LinearLayout llStatusContainer;

  @NonNull
  public final LinearLayout llTestStatus;

  @NonNull
  public final LinearLayout llVaccineStatus;

  @NonNull
  public final TextView tvCovidInfo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvStatusTextRed;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvTestInfo;

  @NonNull
  public final TextView tvVaccineInfo;

  @NonNull
  public final TextView tvWarning;

  /**
   * Takes eighteen arguments, ending in a run of eight TextViews. Because a swap among same-typed
   * views still compiles, the caller's order must match this list exactly.
   */
  public DialogCymeTraCheckInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnClose,
      @NonNull AppCompatImageView ivCovidIcon,
      @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivTestIcon,
      @NonNull AppCompatImageView ivVaccineIcon,
      @NonNull LinearLayout llCovidStatus,
      @NonNull LinearLayout llStatusContainer,
      @NonNull LinearLayout llTestStatus,
      @NonNull LinearLayout llVaccineStatus,
      @NonNull TextView tvCovidInfo,
      @NonNull TextView tvDescription,
      @NonNull TextView tvStatusText,
      @NonNull TextView tvStatusTextRed,
      @NonNull TextView tvTestDate,
      @NonNull TextView tvTestInfo,
      @NonNull TextView tvVaccineInfo,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivCovidIcon = ivCovidIcon;
    this.ivIcon = ivIcon;
    this.ivTestIcon = ivTestIcon;
    this.ivVaccineIcon = ivVaccineIcon;
    this.llCovidStatus = llCovidStatus;
    this.llStatusContainer = llStatusContainer;
    this.llTestStatus = llTestStatus;
    this.llVaccineStatus = llVaccineStatus;
    this.tvCovidInfo = tvCovidInfo;
    this.tvDescription = tvDescription;
    this.tvStatusText = tvStatusText;
    this.tvStatusTextRed = tvStatusTextRed;
    this.tvTestDate = tvTestDate;
    this.tvTestInfo = tvTestInfo;
    this.tvVaccineInfo = tvVaccineInfo;
    this.tvWarning = tvWarning;
  }

  /**
   * Returns the NestedScrollView itself, so the dialog content sits in one scroll container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
