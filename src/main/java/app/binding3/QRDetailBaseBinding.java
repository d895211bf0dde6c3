/*
 * Declares the typed view fields of a QR detail screen that uses the data binding library,
 * extending ViewDataBinding. The class is abstract: a subclass such as QRDetailBinding finds the
 * views, casts them and passes them in constructor order, and this class stores them in final
 * fields. The fields group into description and address editors, a share button, text input
 * layouts for the form, and counters for daily, weekly and last-14-day totals and risky counts.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.caldetra.guvenlekal.valradex.ui.widget.SDBigEditText;
import com.caldetra.guvenlekal.valradex.ui.widget.SDButton;

public abstract class QRDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final SDBigEditText editDescription;

  @NonNull
  public final SDBigEditText editAddress;

  @NonNull
  public final SDButton buttonShare;

  @NonNull
  public final MaterialTextView last14DaysTotal;

  @NonNull
  public final MaterialTextView last14DaysRisky;

  @NonNull
  public final TextInputLayout inputArea;

  @NonNull
  public final TextInputLayout inputPlate;

  @NonNull
  public final TextInputLayout inputAlias;

  /**
   * QRDetailBinding fills this from binding slot 0, which holds the layout's root view.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final MaterialTextView weeklyTotal;

  @NonNull
  public final MaterialTextView weeklyRisky;

  @NonNull
  public final TextInputLayout inputCategory;

  @NonNull
  public final TextInputLayout inputSubCategory;

  @NonNull
  public final TextInputLayout inputCity;

  @NonNull
  public final TextInputLayout inputDistrict;

  @NonNull
  public final TextInputLayout inputNeighborhood;

  @NonNull
  public final MaterialTextView dailyTotal;

  @NonNull
  public final MaterialTextView dailyRisky;

  /**
   * QRDetailBinding fills this from slot 1, the view whose id is totalCount.
   */
  @NonNull
  public final MaterialTextView qrReadCount;

  /**
   * Eight parameters are TextInputLayout and seven are MaterialTextView, so only argument order
   * decides which view each field holds, and a swap still compiles. _localFieldCount goes straight
   * to ViewDataBinding; QRDetailBinding passes 0.
   */
  public QRDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SDBigEditText editDescription, SDBigEditText editAddress, SDButton buttonShare,
      TextView textHeader, MaterialTextView last14DaysTotal, MaterialTextView last14DaysRisky,
      TextInputLayout inputArea, TextInputLayout inputPlate, TextInputLayout inputAlias,
      ScrollView scrollContent, LinearLayout statsLayout, TextView textSevenHeader,
      MaterialTextView weeklyTotal, MaterialTextView weeklyRisky,
      TextInputLayout inputCategory, TextInputLayout inputSubCategory, TextInputLayout inputCity,
      TextInputLayout inputDistrict, TextInputLayout inputNeighborhood, TextView textFourteenHeader,
      MaterialTextView dailyTotal, MaterialTextView dailyRisky,
      MaterialTextView qrReadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editDescription = editDescription;
    this.editAddress = editAddress;
    this.buttonShare = buttonShare;
    this.last14DaysTotal = last14DaysTotal;
    this.last14DaysRisky = last14DaysRisky;
    this.inputArea = inputArea;
    this.inputPlate = inputPlate;
    this.inputAlias = inputAlias;
    this.scrollContent = scrollContent;
    this.statsLayout = statsLayout;
    this.weeklyTotal = weeklyTotal;
    this.weeklyRisky = weeklyRisky;
    this.inputCategory = inputCategory;
    this.inputSubCategory = inputSubCategory;
    this.inputCity = inputCity;
    this.inputDistrict = inputDistrict;
    this.inputNeighborhood = inputNeighborhood;
    this.dailyTotal = dailyTotal;
    this.dailyRisky = dailyRisky;
    this.qrReadCount = qrReadCount;
  }
}
