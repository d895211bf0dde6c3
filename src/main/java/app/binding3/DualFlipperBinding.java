/*
 * Pairs two ViewFlipper references: the root flipper that getRoot returns and happyFlipper, a
 * second flipper the caller supplies. The constructor stores both as given, with no check of how
 * they relate.
 */
package app.binding3;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualFlipperBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper happyFlipper;

  public DualFlipperBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper happyFlipper) {
    this.rootView = rootView;
    this.happyFlipper = happyFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
