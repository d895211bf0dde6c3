/*
 * Inflates the activity_mernis_container layout and checks that its frame container and toolbar
 * children exist before wrapping the root. inflate looks up both views by id, builds a nested
 * ToolbarContentBinding from the toolbar view and constructs the binding, which stores only the
 * root LinearLayout. A missing view ends in a NullPointerException that names its resource.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.saglik.hayatevesigar.R;

public final class ContainerBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContainerBinding2(@NonNull LinearLayout rootView, @NonNull FrameLayout fLayoutContainer,
      @NonNull ToolbarContentBinding toolbarContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the layout's own root, which is
    // cast to LinearLayout when the binding is built.
    View root = inflater.inflate(R.layout.activity_mernis_container, null, false);
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.fLayoutContainer;
      FrameLayout fLayoutContainer = ViewBindings.findChildViewById(root, id);
      if (fLayoutContainer == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(root, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarContentBinding binding_toolbarContainer = ToolbarContentBinding.bind(toolbarContainer);

      return new ContainerBinding2((LinearLayout) root, fLayoutContainer,
          binding_toolbarContainer);
    }
    // This runs only after a break, when id still holds the failed lookup; getResourceName gives
    // its qualified name, so a missing toolbar yields a message ending in id/toolbarContainer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
