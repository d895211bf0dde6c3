/*
 * Exposes a GenericRecyclerView list and four AppCompatTextView warnings under a LinearLayout
 * root. The constructor also receives a separate listLayout, stores the root, the list and the
 * four warnings, and assigns each field from the parameter of the same name.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView;

public final class TextListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GenericRecyclerView listView;

  @NonNull
  public final AppCompatTextView skyWarningFirst;

  @NonNull
  public final AppCompatTextView skyWarningFourth;

  @NonNull
  public final AppCompatTextView skyWarningSecond;

  @NonNull
  public final AppCompatTextView skyWarningThird;

  /**
   * The warning parameters arrive in First, Fourth, Second, Third order, not numeric order, so
   * call sites must follow that sequence or the fields get swapped views, since all four share one
   * type.
   */
  public TextListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout,
      @NonNull GenericRecyclerView listView, @NonNull AppCompatTextView skyWarningFirst,
      @NonNull AppCompatTextView skyWarningFourth, @NonNull AppCompatTextView skyWarningSecond,
      @NonNull AppCompatTextView skyWarningThird) {
    this.rootView = rootView;
    this.listView = listView;
    this.skyWarningFirst = skyWarningFirst;
    this.skyWarningFourth = skyWarningFourth;
    this.skyWarningSecond = skyWarningSecond;
    this.skyWarningThird = skyWarningThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
