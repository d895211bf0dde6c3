package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import u1.a_2;

public final class ContainerBinding implements a_2 {
    @NonNull
    public final FrameLayout root;
    /**
     * The inner container argument is not stored. Only root stays reachable.
     */
    public ContainerBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
        this.root = root;
    }
    @Override
    @NonNull
    public View b() {
        return root;
    }
}
