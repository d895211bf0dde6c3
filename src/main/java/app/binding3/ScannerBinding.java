/*
 * Inflates and binds a QR scan screen: a barcode view, a flash image, a title area, a viewfinder
 * and an included toolbar. inflate loads the layout and hands the root to bind, which finds each
 * required child by id in a fixed order, binds the include through ToolbarContentBinding, and then
 * builds the binding. A missing child ends in a NullPointerException that names its id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import tr.gov.saglik.hayatevesigar.R;

/**
 * Binding for a layout rooted at a ConstraintLayout. The only child it exposes is toolbarCoordinator,
 * the nested binding of an included toolbar layout.
 */
public final class ScannerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ToolbarContentBinding toolbarCoordinator;

    public ScannerBinding(@NonNull ConstraintLayout rootView,
                          @NonNull DecoratedBarcodeView barcodeView,
                          @NonNull ImageView imageFlash,
                          @NonNull LinearLayout layoutTitle,
                          @NonNull TextView navbarTitle,
                          @NonNull LinearLayout viewfinder,
                          @NonNull ToolbarContentBinding includeScanner) {
        this.rootView = rootView;
        this.toolbarCoordinator = includeScanner;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the result to a view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // Always inflates unattached and adds the root itself, so bind sees the inflated root
        // either way. Passing attachToParent true with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScannerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the shared error path below, with id
        // still set to the view that was missing.
        missingId: {
            id = R.id.barcodeScannerView;
            DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeView == null) {
                break missingId;
            }
            id = R.id.imageFlash;
            ImageView imageFlash = ViewBindings.findChildViewById(rootView, id);
            if (imageFlash == null) {
                break missingId;
            }
            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.navbarTitle;
            TextView navbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (navbarTitle == null) {
                break missingId;
            }
            id = R.id.viewfinder;
            LinearLayout viewfinder = ViewBindings.findChildViewById(rootView, id);
            if (viewfinder == null) {
                break missingId;
            }
            id = R.id.toolbarCoordinator;
            View toolbarCoordinator = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCoordinator == null) {
                break missingId;
            }
            // Runs only after every earlier child was found; anything it throws propagates
            // directly and skips the message below.
            ToolbarContentBinding includeScanner = ToolbarContentBinding.bind(toolbarCoordinator);
            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ScannerBinding((ConstraintLayout) rootView, barcodeView, imageFlash,
                    layoutTitle, navbarTitle, viewfinder, includeScanner);
        }
        // Example: if barcodeScannerView is present but imageFlash is absent, id is
        // R.id.imageFlash, and the message ends with that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
