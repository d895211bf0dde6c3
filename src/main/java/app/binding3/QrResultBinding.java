/*
 * Abstract data-binding base for a result screen. It passes the binding component, the root and
 * the observed-field count to ViewDataBinding and keeps seven of the views it receives as final
 * fields. QrResultBindingImpl supplies the views from its mapped array and overrides the binding
 * methods.
 */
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

public abstract class QrResultBinding extends ViewDataBinding {
  @NonNull
  public final SDButton btnCiktiAl;

  @NonNull
  public final SDButton btnPaylas;

  @NonNull
  public final ImageView imgGuvenliAlanLogo;

  @NonNull
  public final ImageView qrGeneratedResultImage;

  @NonNull
  public final TextView qrGeneratedResultName;

  @NonNull
  public final WebView qrWebview;

  @NonNull
  public final WebView webView;

  /**
   * imgQrGeneratedLogo is stored as qrGeneratedResultImage and imgQrName as qrGeneratedResultName.
   * Both WebViews share a type, so their order matters.
   */
  public QrResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SDButton btnCiktiAl, SDButton btnPaylas, ImageView imgGuvenliAlanLogo, RelativeLayout layoutMiddle,
      RelativeLayout layoutResult, ProgressBar progressBarLoading, ImageView imgQrGeneratedLogo,
      TextView imgQrName, WebView qrWebview, SDToolbarView sdToolbarView, WebView webView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass can register.
    // It is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // layoutMiddle, layoutResult, progressBarLoading and sdToolbarView are accepted but not kept
    // in fields.
    this.btnCiktiAl = btnCiktiAl;
    this.btnPaylas = btnPaylas;
    this.imgGuvenliAlanLogo = imgGuvenliAlanLogo;
    this.qrGeneratedResultImage = imgQrGeneratedLogo;
    this.qrGeneratedResultName = imgQrName;
    this.qrWebview = qrWebview;
    this.webView = webView;
  }
}
