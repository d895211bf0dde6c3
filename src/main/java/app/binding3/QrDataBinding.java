/*
 * Data-binding base for a layout that shows a title and a message. mData and mViewModel are the
 * bindable variables holding a QRData record and a QRListVM. Because the class is abstract, a
 * subclass is needed to create an instance.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.guvenlekal.valradex.api.model.QRData;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListVM;

public abstract class QrDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @Bindable
  public QRData mData;

  @Bindable
  public QRListVM mViewModel;

  public QrDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonSave, TextView dataLayout, TextView dataY) {
    super(_bindingComponent, _root, _localFieldCount);
    // message comes from the dataLayout argument and title from dataY, while buttonSave is
    // accepted but kept nowhere.
    this.message = dataLayout;
    this.title = dataY;
  }
}
