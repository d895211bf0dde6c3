package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final FloatingActionButton editFab;

  @NonNull
  public final MaterialButton flowButton;

  /**
   * flowButton is filled from evaluateButton, the only MaterialButton argument, and the five
   * TextView arguments are dropped. addFab and editFab share a type, so their order matters.
   */
  public ActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull TextView duplicateButton,
      @NonNull FloatingActionButton editFab, @NonNull TextView editTextView,
      @NonNull TextView evaluateTextView, @NonNull MaterialButton evaluateButton,
      @NonNull TextView flowTextView) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.editFab = editFab;
    this.flowButton = evaluateButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
