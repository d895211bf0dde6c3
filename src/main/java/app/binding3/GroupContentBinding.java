/*
 * Binding for a ConstraintLayout root that contains an included toolbar, a progress bar, a
 * divider, a fragment container and a Group. It exposes the root and the Group as fields, and
 * getRoot returns the root.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class GroupContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Group group;

  public GroupContentBinding(@NonNull ConstraintLayout root,
      @NonNull ToolbarContentBinding toolbarContent,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull View divider,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Group group) {
    this.root = root;
    this.group = group;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
