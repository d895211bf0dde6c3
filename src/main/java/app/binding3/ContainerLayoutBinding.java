/*
 * Bundles a LinearLayout root, a FrameLayout, an inner LinearLayout and a NavbarBinding so callers
 * get them through final fields. Nothing here looks views up, so the caller must build every part,
 * including the nested binding, before constructing it.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ContainerLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout linearContent;

    /**
     * A nested binding object, not a view; the header's children are reached through its own
     * fields.
     */
    @NonNull
    public final NavbarBinding includedHeader;

    public ContainerLayoutBinding(@NonNull LinearLayout rootView,
                                  @NonNull FrameLayout frameContainer,
                                  @NonNull LinearLayout linearContent,
                                  @NonNull NavbarBinding includedHeader) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.linearContent = linearContent;
        this.includedHeader = includedHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
