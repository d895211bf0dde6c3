/*
 * Holds a LinearLayout screen with a GenericRecyclerView list and an empty-state text; the toolbar
 * include passed to the constructor is not stored.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final GenericRecyclerView list;

  /**
   * list comes second and emptyText last, with the toolbar binding between them, so the arguments
   * arrive in a different order from the field declarations.
   */
  public RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull GenericRecyclerView list,
      @NonNull ToolbarContentBinding includeToolbar, @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
