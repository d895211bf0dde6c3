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

/**
 * Abstract base for the QR list layout. The view fields are final and set once; mViewModel is the
 * only field that can change after construction.
 */
public abstract class QRListBaseBinding extends ViewDataBinding {
  @NonNull
  public final SDButton buttonCreate;

  @NonNull
  public final AppCompatCheckBox checkBoxSelectAll;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final View viewDivider;

  @Bindable
  public QRListVM mViewModel;

  /**
   * recyclerList and recyclerHistory share a type. Swapping them in the call still compiles but
   * binds each field to the other list. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  public QRListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SDButton buttonCreate, AppCompatCheckBox checkBoxSelectAll, ConstraintLayout layoutRoot,
      ImageView imageEmpty, ProgressBar progressLoading, RecyclerView recyclerList,
      RecyclerView recyclerHistory, TextView textEmpty, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCreate = buttonCreate;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.imageEmpty = imageEmpty;
    this.progressLoading = progressLoading;
    this.recyclerList = recyclerList;
    this.recyclerHistory = recyclerHistory;
    this.textEmpty = textEmpty;
    this.viewDivider = viewDivider;
  }
}
