package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import tr.gov.saglik.hayatevesigar.R;

import u1.a_2;
import u1.b_2;

/**
 * The root of this layout is the Toolbar itself, so b() returns the toolbar field.
 */
public final class NavbarBinding implements a_2 {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView navbarTitle;

  /**
   * bind passes the same Toolbar as toolbar and rootToolbar. The third argument is not stored.
   */
  public NavbarBinding(@NonNull Toolbar toolbar, @NonNull AppCompatTextView navbarTitle,
      @NonNull Toolbar rootToolbar) {
    this.toolbar = toolbar;
    this.navbarTitle = navbarTitle;
  }

  @Override
  @NonNull
  public View b() {
    return toolbar;
  }

  @NonNull
  public static NavbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navbarTitle;
      AppCompatTextView navbarTitle = (AppCompatTextView) b_2.a(rootView, id);
      if (navbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a Toolbar. This can only happen after
      // navbarTitle has been found.
      Toolbar rootToolbar = (Toolbar) rootView;

      return new NavbarBinding(rootToolbar, navbarTitle, rootToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
