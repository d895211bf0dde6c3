/*
 * Holds an AppCompatEditText and a label TextView next to a root view typed as plain View. The
 * constructor just stores the references it is given.
 */
package app.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Because this is typed as View, code using the binding needs a cast to treat the root as any
     * particular container.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final TextView textLabel;

    public EditTextBinding(@NonNull View rootView, @NonNull AppCompatEditText editText, @NonNull RelativeLayout layoutLabel,
                           @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.editText = editText;
        this.textLabel = textLabel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
