/*
 * Data binding for a layout whose root is a LinearLayout and that has no bound expressions. It
 * keeps a dirty flag word, stores variables passed to setVariable in the BaseBinding fields, and
 * clears the flags when bindings execute. Construction and invalidateAll set the flags to 0x10 and
 * request a rebind, so hasPendingBindings stays true until executeBindings runs.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel;

import tr.gov.saglik.hayatevesigar.R;

public class ArchBindingImpl extends BaseBinding  {

    /**
     * Any nonzero value means bindings are pending; the constructor replaces this starting -1 with
     * 0x10.
     */
    public long dirtyFlags = -1;

    public ArchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for an array of one slot, which holds the root view at index 0 for
        // the private constructor to read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ArchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        LinearLayout rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        // Stores this binding on the root view under the dataBinding tag id, so it can be found
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        // Marks every binding dirty and schedules a rebind.
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No view is written here; resetting the flags to 0 is what ends the pending state
        // reported by hasPendingBindings.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        // Ids 1 to 4 return true and any other id returns false; for 3, 1 and 2 the value goes
        // unchanged into the matching BaseBinding field, with 2 cast to LifecycleOwner.
        boolean variableSet = true;
        if (3 == variableId) {
            extraValue = (Object) data;
        }
        else if (4 == variableId) {
            // The view model is type-checked but not kept.
            BaseArchViewModel viewModel = (BaseArchViewModel) data;
        }
        else if (1 == variableId) {
            dataValue = (Object) data;
        }
        else if (2 == variableId) {
            lifecycleOwner = (LifecycleOwner) data;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so a field change never triggers a rebind.
        return false;
    }

}
