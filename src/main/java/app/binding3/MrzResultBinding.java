/*
 * Holds the views of the document scan result screen: a person image, an NFC button, a save button
 * and ten TextViews for the read fields. Only the constructor builds an instance, from references
 * that were already found, and getRoot returns the LinearLayout passed first.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_mrz_result; MrzResultFragment finds the views and passes them in layout order.
 */
public final class MrzResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton btnNfc;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatImageView ivPerson;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvDocumentNo;

  @NonNull
  public final TextView tvDocumentType;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvSurname;

  @NonNull
  public final TextView tvSurname2;

  /**
   * Ten TextView parameters follow one another here. Passing two of them in the wrong order
   * compiles but shows each value in the other's field, so the caller's order must match this
   * signature.
   */
  public MrzResultBinding(@NonNull LinearLayout root, @NonNull MaterialButton btnNfc,
      @NonNull MaterialButton btnSave, @NonNull AppCompatImageView ivPerson,
      @NonNull TextView tvDateOfBirth, @NonNull TextView tvDocumentNo,
      @NonNull TextView tvDocumentType, @NonNull TextView tvGender, @NonNull TextView tvIdNo,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvNationality,
      @NonNull TextView tvSurname, @NonNull TextView tvSurname2) {
    this.root = root;
    this.btnNfc = btnNfc;
    this.btnSave = btnSave;
    this.ivPerson = ivPerson;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDocumentNo = tvDocumentNo;
    this.tvDocumentType = tvDocumentType;
    this.tvGender = tvGender;
    this.tvIdNo = tvIdNo;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNationality = tvNationality;
    this.tvSurname = tvSurname;
    this.tvSurname2 = tvSurname2;
  }

  /**
   * Returns the LinearLayout root typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
