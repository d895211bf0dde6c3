/*
 * Holds a rounded container root and its title text view. The title is the only child the binding
 * exposes, and getRoot() returns the root.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RoundedCardBinding implements ViewBinding {
    @NonNull
    public final RoundedLinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Both arguments are stored unchanged.
     */
    public RoundedCardBinding(@NonNull RoundedLinearLayout rootView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
