/*
 * Builds the venue statistics binding in three layers. The one-argument inflate defaults to no
 * parent and no attach, the three-argument inflate creates the view, and bind finds the children.
 * bind turns the toolbar container into its own ToolbarContentBinding, then finds the place name
 * and its two count texts. The first missing view stops the lookups and raises a
 * NullPointerException that names its resource.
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

import tr.gov.saglik.hayatevesigar.R;

/**
 * Binding for the instant statistics of a venue QR code: a toolbar, the place name and its two
 * counts.
 */
public final class LayoutQrInstantStatisticsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a View. Reach its views through its own fields.
   */
  @NonNull
  public final ToolbarContentBinding toolbarCoordinator;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final TextView placeCountText;

  @NonNull
  public final TextView placeRiskyCountText;

  public LayoutQrInstantStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarContentBinding toolbarCoordinator, @NonNull TextView placeName,
      @NonNull TextView placeCountText, @NonNull TextView placeRiskyCountText) {
    this.rootView = rootView;
    this.toolbarCoordinator = toolbarCoordinator;
    this.placeName = placeName;
    this.placeCountText = placeCountText;
    this.placeRiskyCountText = placeRiskyCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrInstantStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so the caller
    // sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrInstantStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qr_instant_statistics, parent, false);
    // Attach is false at inflation and is done by hand here, so a true flag needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrInstantStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarCoordinator;
      // Found as a plain View because it holds a whole included layout, not one widget.
      View toolbarCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCoordinator == null) {
        break missingId;
      }
      // The nested binding is made as soon as its container is found, before placeName is looked
      // up. The local name toolbar refers to that binding, not to a Toolbar widget.
      ToolbarContentBinding toolbar = ToolbarContentBinding.bind(toolbarCoordinator);
      id = R.id.placeName;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }
      id = R.id.placeCountText;
      TextView placeCountText = ViewBindings.findChildViewById(rootView, id);
      if (placeCountText == null) {
        break missingId;
      }
      id = R.id.placeRiskyCountText;
      TextView placeRiskyCountText = ViewBindings.findChildViewById(rootView, id);
      if (placeRiskyCountText == null) {
        break missingId;
      }
      // All lookups succeeded; the root must be a ConstraintLayout for this cast.
      return new LayoutQrInstantStatisticsBinding((ConstraintLayout) rootView, toolbar, placeName,
          placeCountText, placeRiskyCountText);
    }
    // Reached only by a break. id still holds the failed lookup, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
