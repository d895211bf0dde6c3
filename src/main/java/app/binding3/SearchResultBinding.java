package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrCodeButton;

  @NonNull
  public final CymeTraSearchBinding cymeTraSearchLayoutContainer;

  /**
   * Of the nine arguments, only the root, the search include and the QR code button are kept. The TextViews and
   * the separator view are required here but dropped.
   */
  public SearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyMessageText, @NonNull CymeTraSearchBinding searchInclude,
      @NonNull TextView tvPhone, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView tvName, @NonNull TextView tvGES, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.cymeTraSearchLayoutContainer = searchInclude;
    this.qrCodeButton = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
