/*
 * Exposes a RecyclerView and an emptyInfo TextView from a ConstraintLayout root. The constructor
 * also receives a nested ToolbarContentBinding and a subtitle TextView, and stores the root, the
 * list and emptyInfo, each assigned once.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyInfo;

  public ListBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarContentBinding actionBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView subTitleTextView,
      @NonNull TextView emptyInfo) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyInfo = emptyInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
