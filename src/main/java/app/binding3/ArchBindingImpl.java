package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.lifecycle.q_2;

import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel;

import tr.gov.saglik.hayatevesigar.R;

public class ArchBindingImpl extends BaseBinding  {

    /**
     * Starts at -1, with all bits set, and the constructor narrows it to 0x10. f() reports pending
     * work whenever any bit is set.
     */
    public long dirtyFlags = -1;

    public ArchBindingImpl(@Nullable f_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 1, null));
    }

    private ArchBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        LinearLayout rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        // Tags the root with this instance, so reading that tag from the root later returns this
        // binding.
        root.setTag(R.id.dataBinding, this);
        // Marks every binding dirty and schedules a rebind.
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        m();
    }

    /**
     * Clears every dirty bit under the same lock that f() reads them with.
     */
    @Override
    public void a() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean f() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Variable ids 1 to 4 return true. Id 4 only casts, so a non-null value of another type throws
     * ClassCastException. Any other id changes nothing and returns false.
     */
    @Override
    public boolean o(int variableId, @Nullable Object data) {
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
            lifecycleOwner = (q_2) data;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Always returns false, whatever field changed.
     */
    @Override
    public boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
