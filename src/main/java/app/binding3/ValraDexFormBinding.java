package app.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caldetra.guvenlekal.valradex.ui.widget.SDBigEditText;
import com.caldetra.guvenlekal.valradex.ui.widget.SDButton;
import com.caldetra.guvenlekal.valradex.ui.widget.SDInputView;
import com.caldetra.guvenlekal.valradex.ui.widget.SDSpinnerView;
import com.caldetra.guvenlekal.valradex.ui.widget.SDToolbarView;

/**
 * Abstract data binding for the social distance form. A concrete subclass supplies the variable
 * handling, and this class only holds the views.
 */
public abstract class ValraDexFormBinding extends ViewDataBinding {
  @NonNull
  public final SDBigEditText firstEditText;

  @NonNull
  public final SDBigEditText secondEditText;

  @NonNull
  public final SDButton submitButton;

  @NonNull
  public final SDInputView firstInput;

  @NonNull
  public final SDInputView secondInput;

  @NonNull
  public final SDInputView thirdInput;

  @NonNull
  public final ScrollView pageHolder;

  @NonNull
  public final ProgressBar pgSdFormLoading;

  @NonNull
  public final SDToolbarView sdFormToolbar;

  @NonNull
  public final SDSpinnerView spnCity;

  @NonNull
  public final SDSpinnerView spnCounty;

  @NonNull
  public final SDSpinnerView spnDay;

  @NonNull
  public final SDSpinnerView spnMonth;

  @NonNull
  public final SDSpinnerView spnYear;

  /**
   * The three leading arguments go straight to ViewDataBinding. _localFieldCount sets how many
   * observable fields the binding tracks, and it must match what the subclass registers.
   */
  public ValraDexFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SDBigEditText firstEditText, SDBigEditText secondEditText, SDButton submitButton,
      SDInputView firstInput, SDInputView secondInput, SDInputView thirdInput,
      ScrollView pageHolder, ProgressBar pgSdFormLoading, SDToolbarView sdFormToolbar,
      SDSpinnerView spnCity, SDSpinnerView spnCounty, SDSpinnerView spnDay, SDSpinnerView spnMonth,
      SDSpinnerView spnYear) {
    // Java requires the super call first, so the view fields are assigned only after
    // ViewDataBinding has been set up with the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.pageHolder = pageHolder;
    this.pgSdFormLoading = pgSdFormLoading;
    this.sdFormToolbar = sdFormToolbar;
    this.spnCity = spnCity;
    this.spnCounty = spnCounty;
    this.spnDay = spnDay;
    this.spnMonth = spnMonth;
    this.spnYear = spnYear;
  }
}
