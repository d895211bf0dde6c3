package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Binding for a layout rooted at a ConstraintLayout. The only child it exposes is includedScanner,
 * the nested binding of an included toolbar layout.
 */
public final class ScannerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ToolbarContentBinding includedScanner;

    public ScannerBinding(@NonNull ConstraintLayout rootView,
                          @NonNull DecoratedBarcodeView barcodeView,
                          @NonNull ImageView imageFlash,
                          @NonNull LinearLayout layoutTitle,
                          @NonNull TextView navbarTitle,
                          @NonNull LinearLayout viewfinder,
                          @NonNull ToolbarContentBinding includeScanner) {
        this.rootView = rootView;
        // The parameter is named includeScanner, but the field is includedScanner.
        this.includedScanner = includeScanner;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
