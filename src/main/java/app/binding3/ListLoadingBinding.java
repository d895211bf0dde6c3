/*
 * Holds a ConstraintLayout root with a progress bar, a RecyclerView, a nested NavbarBinding
 * toolbar and an empty-state text view.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NavbarBinding toolbar;

  /**
   * The two TextView parameters sit at different positions. Only the last one, emptyText, reaches
   * the emptyTextView field, while the third argument, named emptyTextView, is dropped, so passing
   * them in the wrong order compiles silently.
   */
  public ListLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyTextView,
      @NonNull NavbarBinding toolbar, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyTextView = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
