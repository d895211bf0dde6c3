package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Exposes the root and the message title. The Lottie animation view is accepted by the constructor
 * but not stored.
 */
public final class LottieMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTitle;

  public LottieMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieMessage, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
