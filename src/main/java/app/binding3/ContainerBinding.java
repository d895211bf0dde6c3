/*
 * Wraps a FrameLayout as a ViewBinding whose getRoot returns that same layout.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    public ContainerBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
        this.root = root;
    }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
