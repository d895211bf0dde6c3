/*
 * Gives a ViewBinding over a ConstraintLayout root only: the constructor accepts five divider
 * views and two TextViews but stores just the root, which getRoot() returns, so callers must find
 * those children themselves.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public EmptyBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSheetDivider,
            @NonNull View topSheetDivider, @NonNull View otherTopSheetDivider2,
            @NonNull View bottomSheetDivider2, @NonNull View otherBottomSheetDivider3,
            @NonNull TextView top, @NonNull TextView bottomText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
