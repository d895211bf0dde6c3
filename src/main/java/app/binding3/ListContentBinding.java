/*
 * Binding for a ConstraintLayout screen with a LinearLayout container, a RecyclerView, a text view
 * and an included toolbar whose own NavbarBinding is nested here. Callers reach the toolbar's
 * views through toolbarInclude, for example toolbarInclude.navbarTitle. getRoot returns the
 * ConstraintLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NavbarBinding toolbarInclude;

  public ListContentBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView,
      @NonNull NavbarBinding toolbarInclude) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
