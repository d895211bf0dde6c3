package scan;

import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQRScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dismiss callback of the "risky" CymeTra check dialog opened from the QR scanner: the scanner is
 * resumed so the next code can be read.
 */
public final class RiskyResultListener implements Function0<Object> {
    public final CymeTraQRScanActivity activity;

    public RiskyResultListener(CymeTraQRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.getBarcodeScannerView().resume();
        return Unit.INSTANCE;
    }
}
