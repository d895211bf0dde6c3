/*
 * Holds ready references to the views of a ConstraintLayout screen section: title, description and
 * footer texts, an icon, a back image button and three material buttons. The constructor receives
 * every view of that layout, including a nested ToolbarContentBinding, a Barrier and two
 * LinearLayouts, and stores eight of them as public final fields next to the root. getRoot returns
 * that root, so callers attach it and use the fields to reach the individual views.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton btnFirstAction;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFooterAction;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton btnSecondAction;

  /**
   * Performs no lookups or null checks, so the caller must pass views it has already found, in
   * this exact positional order.
   */
  public ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarContentBinding actionLayout,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton btnFirstAction,
      @NonNull Barrier barrierHeader, @NonNull TextView tvDescription,
      @NonNull TextView tvFooterAction, @NonNull AppCompatImageButton btnBack,
      @NonNull TextView tvMessage, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutFooter,
      @NonNull TextView tvTitle, @NonNull MaterialButton btnSecondAction) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.btnFirstAction = btnFirstAction;
    this.tvDescription = tvDescription;
    this.tvFooterAction = tvFooterAction;
    this.btnBack = btnBack;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.btnSecondAction = btnSecondAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
