/*
 * Inflates the activity_maintenance layout and binds its LottieAnimationView and a text view,
 * storing the text view as messageTitle. The one-argument inflate delegates to the three-argument
 * form, which inflates, optionally attaches and then hands the root to bind. bind checks both
 * children in order and throws a NullPointerException that names the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tr.gov.saglik.hayatevesigar.R;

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

  @NonNull
  public static LottieMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is never added anywhere, so the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs; the
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieMessage;
      LottieAnimationView lottieMessage = ViewBindings.findChildViewById(rootView, id);
      if (lottieMessage == null) {
        break missingId;
      }
      // The view stored as messageTitle is found under the maintenanceDescription id, so the field
      // name and the layout id differ.
      id = R.id.maintenanceDescription;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }
      return new LottieMessageBinding((ConstraintLayout) rootView, lottieMessage, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
