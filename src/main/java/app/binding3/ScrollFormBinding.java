package app.binding3;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a layout rooted at a ScrollView. includedButtons is the nested binding of an
 * included layout, not a View.
 */
public final class ScrollFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final MaterialButton buttonSave;

    @NonNull
    public final PhoneInputBinding includedButtons;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * buttonSave and buttonCancel share a type. Swapping them in the call still compiles but wires
     * each field to the other button.
     */
    public ScrollFormBinding(@NonNull ScrollView rootView, @NonNull TextView textStatus, @NonNull MaterialButton buttonSave, @NonNull PhoneInputBinding includedButtons, @NonNull MaterialButton buttonCancel, @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.textStatus = textStatus;
        this.buttonSave = buttonSave;
        this.includedButtons = includedButtons;
        this.buttonCancel = buttonCancel;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
