/*
 * Binds a layout whose root is a LinearLayout holding a list view with id listView, and exposes
 * both views as fields.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import tr.gov.saglik.hayatevesigar.R;

import com.caldetra.guvenlekal.ui.view.bottomsheet.BottomSheetListView;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final BottomSheetListView listView;
    public BottomSheetContentBinding(@NonNull LinearLayout root, @NonNull BottomSheetListView listView) {
        this.root = root;
        this.listView = listView;
    }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BottomSheetContentBinding bind(@NonNull View rootView) {
        int id = R.id.listView;
        BottomSheetListView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new BottomSheetContentBinding((LinearLayout) rootView, listView);
    }
}
