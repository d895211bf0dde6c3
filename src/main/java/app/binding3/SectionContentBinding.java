/*
 * Binding for a ConstraintLayout section with an SDButton, an included layout bound as
 * RootFrameBinding, title and subtitle texts, a Group and a RecyclerView. It exposes the button,
 * the nested included binding, the Group and the RecyclerView. The Group lets callers show or hide
 * all of its referenced views together, and getRoot returns the root layout.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetra.guvenlekal.valradex.ui.widget.SDButton;

import androidx.viewbinding.ViewBinding;

public final class SectionContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SDButton button;
    @NonNull
    public final RootFrameBinding includedList;
    @NonNull
    public final Group group;
    @NonNull
    public final RecyclerView recyclerView;
    public SectionContentBinding(@NonNull ConstraintLayout root, @NonNull SDButton button, @NonNull RootFrameBinding includedList, @NonNull TextView titleText, @NonNull Group group, @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText) {
        this.root = root;
        this.button = button;
        this.includedList = includedList;
        this.group = group;
        this.recyclerView = recyclerView;
    }
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
