package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import u1.a_2;

public final class GuidelineFrameBinding implements a_2 {
    @NonNull
    public final FrameLayout root;
    /**
     * Only root is stored. The guideline, the TextView named button, the image view and the
     * subtitle are dropped after construction.
     */
    public GuidelineFrameBinding(@NonNull FrameLayout root, @NonNull Guideline guideline, @NonNull TextView button, @NonNull ImageView imageView, @NonNull TextView subtitleText) {
        this.root = root;
    }
    @Override
    @NonNull
    public View b() {
        return root;
    }
}
