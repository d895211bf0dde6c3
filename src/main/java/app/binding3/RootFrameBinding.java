package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root FrameLayout. The guideline, date text and image are accepted by the
 * constructor but not stored.
 */
public final class RootFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public RootFrameBinding(@NonNull FrameLayout rootView,
      @NonNull androidx.constraintlayout.widget.Guideline guideline2,
      @NonNull TextView cardDate, @NonNull ImageView cardImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
