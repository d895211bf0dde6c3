/*
 * Holds the views of a form layout with a FrameLayout root: text inputs, a spinner, a tab layout,
 * two Groups, a checkbox, buttons and a progress container. The constructor takes 26 views in a
 * fixed positional order and assigns them to the public fields by position rather than by
 * parameter name. Callers must therefore pass the views in exactly the declared order.
 */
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

public final class FormContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextInputEditText age;
    @NonNull
    public final MaterialButton btnMRZ;
    @NonNull
    public final Group citizenTabContent;
    @NonNull
    public final TextInputEditText fatherName;
    @NonNull
    public final FrameLayout flProgressContainer;
    @NonNull
    public final Group foreignerTabContent;
    @NonNull
    public final AppCompatSpinner icaoCodes;
    @NonNull
    public final TextInputEditText lastName;
    @NonNull
    public final TextInputEditText passport;
    @NonNull
    public final TextInputEditText serialNumber;
    @NonNull
    public final TextInputLayout serialNumberLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextInputEditText tcNumber;
    @NonNull
    public final MaterialCheckBox tvSpecialIdCheckbox;
    public FormContentBinding(@NonNull FrameLayout rootFrame, @NonNull TextInputEditText inputFirst, @NonNull TextInputLayout firstInputLayout, @NonNull MaterialButton submitButton, @NonNull Group group, @NonNull ContentLoadingProgressBar progressBar, @NonNull View view, @NonNull TextInputEditText inputSecond, @NonNull TextInputLayout secondInputLayout, @NonNull FrameLayout frameContainer, @NonNull Group secondaryGroup, @NonNull AppCompatSpinner spinner, @NonNull TextInputEditText inputThird, @NonNull TextInputLayout thirdInputLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextInputEditText inputFourth, @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputEditText inputFifth, @NonNull TextInputLayout inputLayout, @NonNull Button cancelButton, @NonNull TabLayout tabs, @NonNull TextInputEditText inputSixth, @NonNull TextInputLayout fifthInputLayout, @NonNull MaterialCheckBox checkBox) {
        this.rootFrame = rootFrame;
        // age receives the first edit text passed, the one right after the root.
        this.age = inputFirst;
        // The parameter named submitButton fills btnMRZ, while the submitButton field takes the
        // parameter named cancelButton below.
        this.btnMRZ = submitButton;
        // group becomes citizenTabContent and secondaryGroup becomes foreignerTabContent, so the
        // two tab contents are told apart only by argument position.
        this.citizenTabContent = group;
        // The edit texts are assigned in argument order: inputSecond to fatherName, inputThird to
        // lastName, inputFourth to passport, inputFifth to serialNumber and inputSixth to
        // tcNumber.
        this.fatherName = inputSecond;
        this.flProgressContainer = frameContainer;
        this.foreignerTabContent = secondaryGroup;
        // The spinner argument, the twelfth, is exposed as icaoCodes.
        this.icaoCodes = spinner;
        this.lastName = inputThird;
        this.passport = inputFourth;
        this.serialNumber = inputFifth;
        // This is the only TextInputLayout kept. It is the argument between inputFifth and
        // cancelButton (serialNumberLayout), not the one named fifthInputLayout.
        this.serialNumberLayout = inputLayout;
        this.submitButton = cancelButton;
        this.tabLayout = tabs;
        this.tcNumber = inputSixth;
        this.tvSpecialIdCheckbox = checkBox;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
