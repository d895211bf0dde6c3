/*
 * Binding for a ConstraintLayout root that includes a toolbar layout bound as
 * ToolbarContentBinding, a title text, a MaterialButton and a subtitle. The constructor exposes
 * the root, the title and the button as fields, and getRoot returns the root.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class TitleButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final MaterialButton button;
    public TitleButtonBinding(@NonNull ConstraintLayout root, @NonNull ToolbarContentBinding toolbarContent, @NonNull AppCompatTextView titleText, @NonNull MaterialButton button, @NonNull TextView subtitle) {
        this.root = root;
        this.titleText = titleText;
        this.button = button;
    }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
