/*
 * Holds four MaterialButtons, btnFirst through btnFourth, under a ConstraintLayout root. The
 * constructor also takes a TextView named btnFirstText and stores the root and the four buttons as
 * public final fields.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FourButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFirst;

  @NonNull
  public final MaterialButton btnSecond;

  @NonNull
  public final MaterialButton btnThird;

  @NonNull
  public final MaterialButton btnFourth;

  /**
   * Arguments are stored in the order given, so passing the buttons in another order silently
   * swaps which field refers to which view.
   */
  public FourButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFirst,
      @NonNull MaterialButton btnSecond, @NonNull MaterialButton btnThird,
      @NonNull MaterialButton btnFourth, @NonNull TextView btnFirstText) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.btnFourth = btnFourth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
