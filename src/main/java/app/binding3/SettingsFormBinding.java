package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldetra.guvenlekal.ui.widget.datepicker.DatePickerTextInputEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Every constructor argument is stored. Input layouts exist only for name, start date and end
 * date.
 */
public final class SettingsFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final DatePickerTextInputEditText startDateInput;

    @NonNull
    public final DatePickerTextInputEditText endDateInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout startDateLayout;

    @NonNull
    public final TextInputLayout endDateLayout;

    /**
     * Arguments are positional. The two date pickers are adjacent and of the same type, as are the
     * text inputs, so a swap compiles silently. tietMail becomes emailInput, tietAdress
     * addressInput and linearLayout formContainer.
     */
    public SettingsFormBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btnSave, @NonNull TextInputEditText tietName,
            @NonNull DatePickerTextInputEditText tietStartDate,
            @NonNull DatePickerTextInputEditText tietEndDate, @NonNull TextInputEditText tietPhone,
            @NonNull TextInputEditText tietMail, @NonNull TextInputEditText tietAdress,
            @NonNull TextInputEditText tietCity, @NonNull TextInputEditText tietNote,
            @NonNull LinearLayout linearLayout, @NonNull AppCompatSpinner spinner,
            @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilStartDate,
            @NonNull TextInputLayout tilEndDate) {
        this.rootView = rootView;
        this.saveButton = btnSave;
        this.nameInput = tietName;
        this.startDateInput = tietStartDate;
        this.endDateInput = tietEndDate;
        this.phoneInput = tietPhone;
        this.emailInput = tietMail;
        this.addressInput = tietAdress;
        this.cityInput = tietCity;
        this.noteInput = tietNote;
        this.formContainer = linearLayout;
        this.spinner = spinner;
        this.nameLayout = tilName;
        this.startDateLayout = tilStartDate;
        this.endDateLayout = tilEndDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
