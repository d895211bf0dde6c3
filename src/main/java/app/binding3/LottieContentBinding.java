/*
 * Binding for a ConstraintLayout root holding a Lottie animation view, a title TextView and a
 * MaterialButton. The constructor receives all four views and exposes the root, the title and the
 * button as fields. getRoot returns the root ConstraintLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LottieContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton actionButton;
    public LottieContentBinding(@NonNull ConstraintLayout root, @NonNull LottieAnimationView animationView, @NonNull TextView titleText, @NonNull MaterialButton actionButton) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
