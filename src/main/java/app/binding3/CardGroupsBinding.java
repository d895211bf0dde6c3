/*
 * Holds a ConstraintLayout root and two ConstraintLayout Group helpers, which set the visibility
 * of the views they reference as one unit. The constructor also takes two ImageViews, two
 * FrameLayouts and a Guideline but keeps none of them. There is no factory here, so the caller
 * builds it from views it has already found.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class CardGroupsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  public CardGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIconImage, @NonNull ImageView secondIconImage,
      @NonNull FrameLayout secondImageView, @NonNull FrameLayout thirdImageView,
      @NonNull Guideline guideline, @NonNull Group firstGroup, @NonNull Group secondGroup) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
