/*
 * Binds a layout with a CoordinatorLayout root holding a logo image and a Toolbar. bind searches
 * the root's descendants for the logo first, then the toolbar, and throws NullPointerException
 * naming the first one missing. The root itself is cast to CoordinatorLayout and passed as both
 * the root and the layout argument.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import tr.gov.saglik.hayatevesigar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarContentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarContentBinding(@NonNull CoordinatorLayout root, @NonNull AppCompatImageView logo,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootLayout) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarContentBinding bind(@NonNull View rootView) {
    // "id" holds the view that was looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      // Reached only when the logo was found; if the toolbar is absent, id now holds R.id.toolbar,
      // so the message names the toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new ToolbarContentBinding(rootLayout, logo, toolbar, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
