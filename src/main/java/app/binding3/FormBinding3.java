/*
 * Holds references into a form whose root is a LinearLayout: a label, a phone-input nested
 * binding, two buttons, a text input with its layout and a checkbox. The constructor renames every
 * argument as it stores it, so each field has to be traced through the parameter list rather than
 * by name. toolbarInclude is taken but not kept.
 */
package app.binding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FormBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final PhoneInputBinding header;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialButton secondButton;

  public FormBinding3(@NonNull LinearLayout rootView, @NonNull TextView dateTextView,
      @NonNull PhoneInputBinding phoneInputInclude,
      @NonNull MaterialButton submitButton, @NonNull MaterialButton todayResultButton,
      @NonNull ToolbarContentBinding toolbarInclude, @NonNull TextInputEditText undoText,
      @NonNull TextInputLayout undoTo, @NonNull CheckBox zGioControl) {
    // Mapping by argument: dateTextView becomes label, phoneInputInclude becomes header,
    // submitButton becomes firstButton, todayResultButton becomes secondButton, undoText becomes
    // input, undoTo becomes inputLayout and zGioControl becomes checkBox.
    this.rootView = rootView;
    this.label = dateTextView;
    this.header = phoneInputInclude;
    this.firstButton = submitButton;
    this.secondButton = todayResultButton;
    this.input = undoText;
    this.inputLayout = undoTo;
    this.checkBox = zGioControl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
