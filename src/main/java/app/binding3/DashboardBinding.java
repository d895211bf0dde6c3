/*
 * Holds the dashboard views that show risk status, the isolation period, the test-contact part and
 * the menu list. It is built only through the constructor from views found elsewhere, and getRoot
 * returns the LinearLayout passed first. One member, testContactContainer, is a nested binding and
 * not a view.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the dashboard: risk status, isolation period, test-contact chart and the menu grid.
 */
public final class DashboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIsolationPeriodContainer;

  @NonNull
  public final AppCompatImageView ivPerson;

  @NonNull
  public final LinearLayout llMandatoryIsolationPeriod;

  @NonNull
  public final LinearLayout llMutant;

  @NonNull
  public final LinearLayout llRiskContainer;

  @NonNull
  public final LinearLayout llStatusRisky;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * A nested binding, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final TextListBinding testContactContainer;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvEducationDetail;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvMutantText;

  @NonNull
  public final AppCompatTextView tvStartDate;

  /**
   * Five parameters are LinearLayouts (rootView and the four ll fields) and five are
   * AppCompatTextViews (tvDay through tvStartDate). Swapping two of the same type compiles without
   * error but binds the wrong view, so callers must keep this order.
   */
  public DashboardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flIsolationPeriodContainer,
      @NonNull AppCompatImageView ivPerson,
      @NonNull LinearLayout llMandatoryIsolationPeriod,
      @NonNull LinearLayout llMutant,
      @NonNull LinearLayout llRiskContainer,
      @NonNull LinearLayout llStatusRisky,
      @NonNull RecyclerView rvMenu,
      @NonNull TextListBinding testContactContainer,
      @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvEducationDetail,
      @NonNull AppCompatTextView tvEndDate,
      @NonNull AppCompatTextView tvMutantText,
      @NonNull AppCompatTextView tvStartDate) {
    this.rootView = rootView;
    this.flIsolationPeriodContainer = flIsolationPeriodContainer;
    this.ivPerson = ivPerson;
    this.llMandatoryIsolationPeriod = llMandatoryIsolationPeriod;
    this.llMutant = llMutant;
    this.llRiskContainer = llRiskContainer;
    this.llStatusRisky = llStatusRisky;
    this.rvMenu = rvMenu;
    this.testContactContainer = testContactContainer;
    this.tvDay = tvDay;
    this.tvEducationDetail = tvEducationDetail;
    this.tvEndDate = tvEndDate;
    this.tvMutantText = tvMutantText;
    this.tvStartDate = tvStartDate;
  }

  /**
   * Returns the LinearLayout root typed as View; use rootView when the layout type is needed.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
