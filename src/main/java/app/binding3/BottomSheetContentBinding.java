package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.caldetra.guvenlekal.ui.view.bottomsheet.BottomSheetListView;

import u1.a_2;

/**
 * Keeps both constructor arguments as given. b() returns the LinearLayout root, never listView.
 */
public final class BottomSheetContentBinding implements a_2 {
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
    public View b() {
        return root;
    }
}
