/*
 * Binding for a layout whose root is itself a Toolbar containing a title text view. bind casts the
 * root to Toolbar, finds navbarTitle inside it and builds the binding. If the title is missing, it
 * throws NullPointerException with the title's resource name.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import tr.gov.saglik.hayatevesigar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView navbarTitle;

  public NavbarBinding(@NonNull Toolbar toolbar, @NonNull AppCompatTextView navbarTitle,
      @NonNull Toolbar rootToolbar) {
    this.toolbar = toolbar;
    this.navbarTitle = navbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return toolbar;
  }

  @NonNull
  public static NavbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navbarTitle;
      AppCompatTextView navbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (navbarTitle == null) {
        break missingId;
      }

      // The root view is the toolbar, so the same object is passed as both the toolbar and the
      // root argument; a root that is not a Toolbar throws ClassCastException here.
      Toolbar rootToolbar = (Toolbar) rootView;

      return new NavbarBinding(rootToolbar, navbarTitle, rootToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
