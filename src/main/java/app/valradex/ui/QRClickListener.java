/*
 * Click listener for a QR list row. It reads the binding's view model and item and posts a
 * ShowQRDetailEvent carrying that item to the view model. Clicks before a view model is bound are
 * ignored, and a null item fails the Kotlin null check.
 */
package app.valradex.ui;

import android.view.View;

import com.caldetra.guvenlekal.valradex.api.model.QRData;
import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.binding3.QrDataBinding;
import app.binding3.QrListItemBinding;
import app.ui.hilt2.ShowQRDetailEvent;

public final class QRClickListener implements View.OnClickListener {

    public final ClickHost host;

    public QRClickListener(ClickHost host, int sourceId) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        QrDataBinding binding = (QrListItemBinding) host;
        BaseArchViewModel vm = binding.mViewModel;
        QRData item = binding.mData;
        if (vm != null) {
            Objects.requireNonNull(vm);
            Intrinsics.checkNotNullParameter(item, "item");
            vm.post(new ShowQRDetailEvent(item));
        }
    }

    public interface ClickHost {
    }
}
