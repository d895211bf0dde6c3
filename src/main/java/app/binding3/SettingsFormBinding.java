/*
 * Inflates a form layout and checks that all fourteen required children exist. inflate() creates
 * the tree and passes it to bind(), which finds each child by id in a fixed order. bind() then
 * either builds the binding or throws, naming the first missing id. getRoot() returns the
 * ScrollView root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldetra.guvenlekal.ui.widget.datepicker.DatePickerTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.gov.saglik.hayatevesigar.R;

public final class SettingsFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton btnContactReport;

    @NonNull
    public final TextInputEditText etAddress;

    /**
     * etBirthDate and etContactDate share the DatePickerTextInputEditText type, so the constructor
     * tells them apart only by position.
     */
    @NonNull
    public final DatePickerTextInputEditText etBirthDate;

    @NonNull
    public final DatePickerTextInputEditText etContactDate;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final TextInputEditText etPassport;

    @NonNull
    public final TextInputEditText etPhoneNumber;

    @NonNull
    public final TextInputEditText etTckn;

    @NonNull
    public final LinearLayout llPassportContainer;

    /**
     * spinner is an AppCompatSpinner found under R.id.spinner, and it is required like every other
     * field.
     */
    @NonNull
    public final AppCompatSpinner spinner;

    /**
     * tilFirstName, tilLastName and tilTckn are TextInputLayout fields, each looked up by its own
     * id and kept apart from the edit texts.
     */
    @NonNull
    public final TextInputLayout tilFirstName;

    @NonNull
    public final TextInputLayout tilLastName;

    @NonNull
    public final TextInputLayout tilTckn;

    /**
     * Arguments are positional. The two date pickers are adjacent and of the same type, as are the
     * text inputs, so a swap compiles silently. tietMail becomes etLastName, tietAdress
     * etPassport and linearLayout llPassportContainer.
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
        this.btnContactReport = btnSave;
        this.etAddress = tietName;
        this.etBirthDate = tietStartDate;
        this.etContactDate = tietEndDate;
        this.etFirstName = tietPhone;
        this.etLastName = tietMail;
        this.etPassport = tietAdress;
        this.etPhoneNumber = tietCity;
        this.etTckn = tietNote;
        this.llPassportContainer = linearLayout;
        this.spinner = spinner;
        this.tilFirstName = tilName;
        this.tilLastName = tilStartDate;
        this.tilTckn = tilEndDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    /**
     * parent is nullable, but it must be non-null when attachToParent is true, because
     * parent.addView() is then called on it.
     */
    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root, which bind()
        // needs. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_report_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a break happens it holds the id that failed.
        int id;
        // Every failed check breaks to the throw below this block, and a full pass returns from
        // inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.btnContactReport;
            // findChildViewById searches the children of rootView and returns null when none has
            // the id.
            MaterialButton btnContactReport = ViewBindings.findChildViewById(rootView, id);
            if (btnContactReport == null) {
                break missingId;
            }

            id = R.id.etAddress;
            TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etBirthDate;
            DatePickerTextInputEditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
            // For example, if etBirthDate is missing, the first two lookups succeed, id equals
            // R.id.etBirthDate, no later view is searched, and the exception names that resource.
            if (etBirthDate == null) {
                break missingId;
            }

            id = R.id.etContactDate;
            DatePickerTextInputEditText etContactDate = ViewBindings.findChildViewById(rootView, id);
            if (etContactDate == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etPassport;
            TextInputEditText etPassport = ViewBindings.findChildViewById(rootView, id);
            if (etPassport == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etTckn;
            TextInputEditText etTckn = ViewBindings.findChildViewById(rootView, id);
            if (etTckn == null) {
                break missingId;
            }

            id = R.id.llPassportContainer;
            // llPassportContainer must be a LinearLayout. A different view type with this id would
            // throw ClassCastException at this assignment.
            LinearLayout llPassportContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPassportContainer == null) {
                break missingId;
            }

            id = R.id.spinner;
            AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.tilFirstName;
            TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tilFirstName == null) {
                break missingId;
            }

            id = R.id.tilLastName;
            TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilLastName == null) {
                break missingId;
            }

            id = R.id.tilTckn;
            TextInputLayout tilTckn = ViewBindings.findChildViewById(rootView, id);
            if (tilTckn == null) {
                break missingId;
            }

            // The lookups are passed in field order, so each view lands in the field of the same
            // name; for example, the view found under R.id.etAddress arrives as tietName and is
            // stored as etAddress. The cast requires a ScrollView root.
            return new SettingsFormBinding((ScrollView) rootView, btnContactReport, etAddress, etBirthDate, etContactDate, etFirstName, etLastName, etPassport, etPhoneNumber, etTckn, llPassportContainer, spinner, tilFirstName, tilLastName, tilTckn);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a layout missing any of the fourteen views fails as
        // soon as bind() runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
