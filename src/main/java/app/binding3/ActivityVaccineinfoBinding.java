/*
 * Binds the two required children of the vaccine info layout to fields. inflate creates the layout
 * without a parent and looks up toolbar, then tvVaccardTitle. It builds the binding only when both
 * exist. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import tr.gov.saglik.hayatevesigar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of activity_vaccineinfo: the toolbar and the title that opens the vaccine cards.
 */
public final class ActivityVaccineinfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVaccardTitle;

  public ActivityVaccineinfoBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvVaccardTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvVaccardTitle = tvVaccardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Nothing is attached here, so the caller must put getRoot() on screen, for example as the
   * content view.
   */
  @NonNull
  public static ActivityVaccineinfoBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_vaccineinfo, null, false);
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvVaccardTitle;
      TextView tvVaccardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccardTitle == null) {
        break missingId;
      }
      // Both lookups succeeded. The root must be a ConstraintLayout for this cast to work.
      return new ActivityVaccineinfoBinding((ConstraintLayout) rootView, toolbar, tvVaccardTitle);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
