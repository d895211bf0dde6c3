package app.binding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caldetra.guvenlekal.valradex.ui.widget.SDButton;
import com.caldetra.guvenlekal.valradex.ui.widget.SDToolbarView;

/**
 * Keeps seven views. layoutMiddle, layoutResult, progressBarLoading and sdToolbarView are taken by
 * the constructor but not stored.
 */
public abstract class QrResultBinding extends ViewDataBinding {
  @NonNull
  public final SDButton btnPaylas;

  @NonNull
  public final SDButton btnShare;

  @NonNull
  public final ImageView imgGuvenliAlanLogo;

  @NonNull
  public final ImageView imgQRResultLogo;

  @NonNull
  public final TextView qrGeneratedResultAlanName;

  @NonNull
  public final WebView qrWebview;

  @NonNull
  public final WebView webView;

  /**
   * imgQrGeneratedLogo is stored as imgQRResultLogo and imgQrName as qrGeneratedResultAlanName.
   * Both WebViews share a type, so their order matters.
   */
  public QrResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SDButton btnPaylas, SDButton btnShare, ImageView imgGuvenliAlanLogo, RelativeLayout layoutMiddle,
      RelativeLayout layoutResult, ProgressBar progressBarLoading, ImageView imgQrGeneratedLogo,
      TextView imgQrName, WebView qrWebview, SDToolbarView sdToolbarView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPaylas = btnPaylas;
    this.btnShare = btnShare;
    this.imgGuvenliAlanLogo = imgGuvenliAlanLogo;
    this.imgQRResultLogo = imgQrGeneratedLogo;
    this.qrGeneratedResultAlanName = imgQrName;
    this.qrWebview = qrWebview;
    this.webView = webView;
  }
}
