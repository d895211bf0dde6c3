package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the form layout's views. Only sixteen of the twenty-six constructor arguments are kept as
 * fields. The progress bar, the plain view, the linear layout, both text views and every input
 * layout except inputLayout are dropped after construction.
 */
public final class FormContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextInputEditText inputFirst;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final Group group;
    @NonNull
    public final TextInputEditText inputSecond;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final Group secondaryGroup;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final TextInputEditText inputThird;
    @NonNull
    public final TextInputEditText inputFourth;
    @NonNull
    public final TextInputEditText inputFifth;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextInputEditText inputSixth;
    @NonNull
    public final MaterialCheckBox checkBox;
    /**
     * Arguments must come in exactly this order. Several share a type: six TextInputEditText, six
     * TextInputLayout, two Group and two FrameLayout. Swapping two of the same type still compiles
     * and silently wires the wrong view.
     */
    public FormContentBinding(@NonNull FrameLayout rootFrame, @NonNull TextInputEditText inputFirst, @NonNull TextInputLayout firstInputLayout, @NonNull MaterialButton submitButton, @NonNull Group group, @NonNull ContentLoadingProgressBar progressBar, @NonNull View view, @NonNull TextInputEditText inputSecond, @NonNull TextInputLayout secondInputLayout, @NonNull FrameLayout frameContainer, @NonNull Group secondaryGroup, @NonNull AppCompatSpinner spinner, @NonNull TextInputEditText inputThird, @NonNull TextInputLayout thirdInputLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextInputEditText inputFourth, @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputEditText inputFifth, @NonNull TextInputLayout inputLayout, @NonNull Button cancelButton, @NonNull TabLayout tabs, @NonNull TextInputEditText inputSixth, @NonNull TextInputLayout fifthInputLayout, @NonNull MaterialCheckBox checkBox) {
        this.rootFrame = rootFrame;
        this.inputFirst = inputFirst;
        this.submitButton = submitButton;
        this.group = group;
        this.inputSecond = inputSecond;
        this.frameContainer = frameContainer;
        this.secondaryGroup = secondaryGroup;
        this.spinner = spinner;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.inputFifth = inputFifth;
        // This is the only TextInputLayout kept. It is the argument between inputFifth and
        // cancelButton, not the one named fifthInputLayout.
        this.inputLayout = inputLayout;
        this.cancelButton = cancelButton;
        this.tabs = tabs;
        this.inputSixth = inputSixth;
        this.checkBox = checkBox;
    }
    /**
     * b() returns rootFrame, the outer FrameLayout, not frameContainer.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
