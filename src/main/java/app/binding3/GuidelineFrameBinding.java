/*
 * Binding for a layout with a FrameLayout root that also holds a guideline, a button text, an
 * image and a subtitle. The constructor takes all five views and exposes the root, which getRoot
 * returns.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class GuidelineFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    public GuidelineFrameBinding(@NonNull FrameLayout root, @NonNull Guideline guideline, @NonNull TextView button, @NonNull ImageView imageView, @NonNull TextView subtitleText) {
        this.root = root;
    }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
