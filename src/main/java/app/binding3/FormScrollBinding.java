/*
 * Holds references into a scrolling form rooted in a NestedScrollView: name and phone inputs with
 * their layouts, a radio group with two choice buttons, a tab layout and a submit button. The
 * constructor takes seventeen views and keeps ten of them, the root included. Several arguments
 * share a type, so their position in the call decides which view each field gets.
 */
package app.binding3;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FormScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * radioGroup is the argument of that name, not toggleGroup; both are RadioGroups, so swapping
   * their order in a call compiles but binds the wrong group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  // The customDate button: the code expires at a date and time the user picks.
  @NonNull
  public final MaterialRadioButton radioYes;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TabLayout tabLayout;

  // The unlimitedTime button: the code has no expiry.
  @NonNull
  public final MaterialRadioButton radioNo;

  public FormScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialRadioButton customDate,
      @NonNull RadioGroup radioGroup, @NonNull TextView numberTextView,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneTextInputLayout,
      @NonNull Group phoneTextGroup, @NonNull MaterialRadioButton pone,
      @NonNull RadioGroup toggleGroup, @NonNull TextView toggleInfoTextView,
      @NonNull MaterialRadioButton pone2, @NonNull MaterialButton submitButton,
      @NonNull TabLayout tabLayout, @NonNull MaterialRadioButton unlimitedTime) {
    // Besides pone and pone2, the arguments contentLayout, numberTextView, phoneTextGroup,
    // toggleGroup and toggleInfoTextView are also taken but not stored.
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.radioYes = customDate;
    this.radioGroup = radioGroup;
    this.phoneInput = phoneInput;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.submitButton = submitButton;
    this.tabLayout = tabLayout;
    // radioNo comes from the last argument, unlimitedTime, and pone and pone2 are never stored.
    this.radioNo = unlimitedTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
