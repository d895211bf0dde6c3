package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root and twenty views. firstInputLayout, progressBarLoading and topDivider are
 * accepted by the constructor but not stored.
 */
public final class FormBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final TextInputEditText fourthInput;

    @NonNull
    public final TextInputEditText fifthInput;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final Group group;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final NavbarBinding includedBinding;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText phoneInput;

    /**
     * Arguments are positional, and many are TextInputEditText in a row. Swapping two of them
     * compiles and silently binds the wrong field. fifth is stored as fifthInput and secondaryText
     * as hintText.
     */
    public FormBinding2(@NonNull ConstraintLayout rootView,
            @NonNull TextInputLayout firstInputLayout, @NonNull TextInputEditText firstInput,
            @NonNull MaterialButton submitButton,
            @NonNull ContentLoadingProgressBar progressBarLoading, @NonNull CardView cardView,
            @NonNull View topDivider, @NonNull TextInputEditText secondInput,
            @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
            @NonNull TextInputEditText fifth, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView secondIcon, @NonNull LinearLayout recyclerView,
            @NonNull Group group, @NonNull TextView label, @NonNull TextInputEditText noteInput,
            @NonNull ScrollView scrollView, @NonNull NavbarBinding includedBinding,
            @NonNull TextInputEditText amountInput, @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView secondaryText, @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText phoneInput) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.submitButton = submitButton;
        this.cardView = cardView;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifth;
        this.iconImage = iconImage;
        this.secondIcon = secondIcon;
        // listContainer is a LinearLayout even though its parameter is named recyclerView.
        this.listContainer = recyclerView;
        this.group = group;
        this.label = label;
        this.noteInput = noteInput;
        this.scrollView = scrollView;
        this.includedBinding = includedBinding;
        this.amountInput = amountInput;
        this.statusText = statusText;
        this.hintText = secondaryText;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
