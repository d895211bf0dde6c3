/*
 * Groups the views of a loading card rooted at a RoundedLinearLayout: an icon, a content
 * LinearLayout, a ProgressBar, and title and subtitle text views. The constructor assigns each
 * argument to the field of the same name, and getRoot returns the root typed as View.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout;

public final class LoadingCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RoundedLinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final AppCompatTextView textSubtitle;

    /**
     * textTitle and textSubtitle share a type, so swapping them in the call still compiles but
     * leaves each field holding the other text view.
     */
    public LoadingCardBinding(@NonNull RoundedLinearLayout rootView,
                              @NonNull AppCompatImageView imageIcon,
                              @NonNull LinearLayout layoutContent,
                              @NonNull ProgressBar progressBar,
                              @NonNull AppCompatTextView textTitle,
                              @NonNull AppCompatTextView textSubtitle) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.layoutContent = layoutContent;
        this.progressBar = progressBar;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
