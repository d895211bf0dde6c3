/*
 * Holds ready references to a LinearLayout root, a retry MaterialButton and a message text view,
 * so callers reach those views through final fields instead of id lookups. The constructor stores
 * the three views as given, and getRoot returns the same root object on every call.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonRetry;

    @NonNull
    public final AppCompatTextView textMessage;

    public ButtonTextBinding(@NonNull LinearLayout rootView,
                             @NonNull MaterialButton buttonRetry,
                             @NonNull AppCompatTextView textMessage) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.textMessage = textMessage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
