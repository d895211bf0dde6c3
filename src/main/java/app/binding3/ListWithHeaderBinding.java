/*
 * Binds a rounded container holding a GenericRecyclerView and an empty-state text. The constructor
 * keeps those two and the root, and does not keep its LinearLayout argument. getRoot() returns the
 * RoundedLinearLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout;
import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListWithHeaderBinding implements ViewBinding {
    @NonNull
    public final RoundedLinearLayout rootView;

    @NonNull
    public final GenericRecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * tvEmpty is stored as emptyText. The second argument, a LinearLayout, is not kept anywhere.
     */
    public ListWithHeaderBinding(@NonNull RoundedLinearLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull GenericRecyclerView recyclerView,
            @NonNull AppCompatTextView tvEmpty) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = tvEmpty;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
