/*
 * Declares the typed views of a QR list screen for the data binding library: an SDButton, a
 * checkbox, an image view, a progress bar, two RecyclerViews, a text view and a divider view. A
 * subclass finds these views and passes them to the constructor, which stores them in final
 * fields; mViewModel is the only field that can change.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListVM;
import com.caldetra.guvenlekal.valradex.ui.widget.SDButton;

public abstract class QRListBaseBinding extends ViewDataBinding {
  @NonNull
  public final SDButton btnQRGenerate;

  @NonNull
  public final AppCompatCheckBox checkBoxTumunuSec;

  @NonNull
  public final ImageView imageViewEmpty;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewQRList;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final TextView textViewVazgec;

  @NonNull
  public final View topDivider;

  @Bindable
  public QRListVM mViewModel;

  /**
   * recyclerViewQRList and recyclerHistory share a type. Swapping them in the call still compiles but
   * binds each field to the other list. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  public QRListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SDButton btnQRGenerate, AppCompatCheckBox checkBoxTumunuSec, ConstraintLayout layoutRoot,
      ImageView imageViewEmpty, ProgressBar progressBarLoading, RecyclerView recyclerViewQRList,
      RecyclerView recyclerHistory, TextView textViewVazgec, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQRGenerate = btnQRGenerate;
    this.checkBoxTumunuSec = checkBoxTumunuSec;
    this.imageViewEmpty = imageViewEmpty;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewQRList = recyclerViewQRList;
    this.recyclerHistory = recyclerHistory;
    this.textViewVazgec = textViewVazgec;
    this.topDivider = topDivider;
  }
}
