package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.guvenlekal.valradex.api.model.QRData;
import com.caldetra.guvenlekal.valradex.arch.binding.RecyclerViewBindingsKt;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListVM;

import tr.gov.saglik.hayatevesigar.R;

public class QrListBindingImpl extends QRListBaseBinding {

    /**
     * Maps view ids to slots in the bindings array, here slots 3 to 9. Slot 0 is the root and
     * slots 1 and 2 are the two recycler views, which have no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewEmpty, 3);
        sViewsWithIds.put(R.id.progressBarLoading, 4);
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.textViewVazgec, 6);
        sViewsWithIds.put(R.id.checkBoxTumunuSec, 7);
        sViewsWithIds.put(R.id.topDivider, 8);
        sViewsWithIds.put(R.id.btnQRGenerate, 9);
    }

    public QrListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, covering slots 0 to 9. A new id in sViewsWithIds needs a free slot
        // and a larger count, or its slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private QrListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only tempListObservable, field 0. Each
        // cast takes the slot from sViewsWithIds, and the order must match the base constructor's
        // parameters.
        super(bindingComponent, root, 1
            , (com.caldetra.guvenlekal.valradex.ui.widget.SDButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root and both recycler views use slots 0 to 2, outside sViewsWithIds. Their tags are
        // reset to null once they are found.
        this.recyclerViewQRList.setTag(null);
        this.recyclerHistory.setTag(null);
        // Registers this binding on the root under the data binding tag id.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x4 is the rebind-all bit, so the first pass in executeBindings() has nonzero changed flags.
                // bindItems then runs even with no view model, getting a null view model and a
                // null list.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is pending. The read is locked because setVariable() and onFieldChange() set bits from
     * their own calls.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted. A non-null value that is not a QRListVM throws
     * ClassCastException. Null is accepted, and executeBindings() then treats the list as null. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            this.mViewModel = (QRListVM) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTempListObservable((androidx.databinding.ObservableList<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTempListObservable(androidx.databinding.ObservableList<?> viewModelTempListObservable, int fieldId) {
        // Only property id 0 on the list marks bit 0 dirty. Other property changes return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set while binding runs stay set for the next
        // pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableList<QRData> viewModelTempListObservableGet = null;
        QRListVM viewModel = mViewModel;
        // 0x7 covers all three bits. For example, after setVariable() sets 0x2 the result is 0x2, nonzero,
        // so the list is read again and rebound.
        long changedFlags = dirtyFlags & 0x7L;

        if (changedFlags != 0) {
            if (viewModel != null) {
                // read viewModel.tempListObservable
                viewModelTempListObservableGet = viewModel.getItems();
            }

            // A null list (also from a null view model) stops observing the previous list.
            updateRegistration(0, viewModelTempListObservableGet);
        }
        // Both recycler views get the same view model and list and differ only in row layout. This
        // runs on every dirty pass, including one with a null list.
        if (changedFlags != 0) {
            RecyclerViewBindingsKt.bindItems(this.recyclerViewQRList, viewModel, viewModelTempListObservableGet, R.layout.item_qr_list, null, null, null, null);
            RecyclerViewBindingsKt.bindItems(this.recyclerHistory, viewModel, viewModelTempListObservableGet, R.layout.item_qr_list_remove, null, null, null, null);
        }
    }

    // bit 0: tempListObservable, bit 1: viewModel, bit 2: rebind all
    public long dirtyFlags = 0xffffffffffffffffL;
}
