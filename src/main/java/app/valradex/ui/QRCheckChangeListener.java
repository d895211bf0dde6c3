/*
 * Check-box listener for a QR list row. On each toggle, it reads the row binding's list view model
 * and QR item and copies the new checked state onto the item. Nothing happens while no view model
 * is bound, and a null item fails the Kotlin null check.
 */
package app.valradex.ui;

import android.widget.CompoundButton;

import com.caldetra.guvenlekal.valradex.api.model.QRData;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListVM;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.binding3.QrDetailBinding;
import app.binding3.QrCheckItemBinding;

public final class QRCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final CheckHost host;

    public QRCheckChangeListener(CheckHost host, int sourceId) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        QrDetailBinding binding = (QrCheckItemBinding) this.host;
        QRListVM vm = binding.listVm;
        QRData item = binding.qrData;
        if (vm != null) {
            Objects.requireNonNull(vm);
            Intrinsics.checkNotNullParameter(item, "item");
            item.setChecked(checked);
        }
    }

    public interface CheckHost {
    }
}
