/*
 * Declares typed view references for a data-binding form: two big edit texts, three input views,
 * five spinners, a submit button, a toolbar, a scroll container and a ProgressBar. The class is
 * abstract and extends ViewDataBinding, so the abstract binding methods of ViewDataBinding are
 * left to a subclass. This constructor sets the fourteen view fields once the base class has been
 * given the binding component, the root and the local field count.
 */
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
  public final SDSpinnerView firstSpinner;

  @NonNull
  public final SDSpinnerView secondSpinner;

  @NonNull
  public final SDSpinnerView thirdSpinner;

  @NonNull
  public final SDSpinnerView fourthSpinner;

  @NonNull
  public final SDSpinnerView fifthSpinner;

  /**
   * Parameters are positional; swapping two of the same type, such as two of the five
   * SDSpinnerView arguments, compiles fine but points those fields at the wrong views.
   */
  public ValraDexFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SDBigEditText firstEditText, SDBigEditText secondEditText, SDButton submitButton,
      SDInputView firstInput, SDInputView secondInput, SDInputView thirdInput,
      ScrollView pageHolder, ProgressBar pgSdFormLoading, SDToolbarView sdFormToolbar,
      SDSpinnerView firstSpinner, SDSpinnerView secondSpinner, SDSpinnerView thirdSpinner, SDSpinnerView fourthSpinner,
      SDSpinnerView fifthSpinner) {
    // Java requires the super call first; it hands the binding component, the root and the number
    // of observable local fields to ViewDataBinding before any view field is assigned.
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
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.thirdSpinner = thirdSpinner;
    this.fourthSpinner = fourthSpinner;
    this.fifthSpinner = fifthSpinner;
  }
}
