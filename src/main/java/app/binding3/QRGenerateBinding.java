/*
 * Builds the concrete binding for the QR generate form on top of ValraDexFormBinding. viewIndexes
 * assigns child ids to slots 1 to 14, mapBindings fills a 15-slot array from the view tree, and
 * the private constructor casts each slot and passes it on. A pending-rebind flag in dirtyFlags,
 * locked on this object, is set at construction and by invalidateAll and is cleared by
 * executeBindings.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorVM;
import com.caldetra.guvenlekal.valradex.ui.widget.SDBigEditText;
import com.caldetra.guvenlekal.valradex.ui.widget.SDButton;
import com.caldetra.guvenlekal.valradex.ui.widget.SDInputView;
import com.caldetra.guvenlekal.valradex.ui.widget.SDSpinnerView;
import com.caldetra.guvenlekal.valradex.ui.widget.SDToolbarView;

import tr.gov.saglik.hayatevesigar.R;

public class QRGenerateBinding extends ValraDexFormBinding {

    /**
     * Slot 0 is kept for the RelativeLayout root; the 14 ids here take slots 1 to 14, which
     * matches the 15 slots passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.progressBarLoading, 1);
        viewIndexes.put(R.id.layoutDataInput, 2);
        viewIndexes.put(R.id.spinnerKategori, 3);
        viewIndexes.put(R.id.spinnerAltKategori, 4);
        viewIndexes.put(R.id.inputViewAlanAdi, 5);
        viewIndexes.put(R.id.bigEditTextAciklama, 6);
        viewIndexes.put(R.id.spinnerIl, 7);
        viewIndexes.put(R.id.spinnerIlce, 8);
        viewIndexes.put(R.id.spinnerMahalle, 9);
        viewIndexes.put(R.id.bigEditTextAcikAdres, 10);
        viewIndexes.put(R.id.inputViewArea, 11);
        viewIndexes.put(R.id.inputViewPlate, 12);
        viewIndexes.put(R.id.btnKaydetKareKodOlustur, 13);
        viewIndexes.put(R.id.sdToolbarView, 14);
    }

    public QRGenerateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIndexes));
    }

    private QRGenerateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Passes 14 slots in the order the superclass constructor expects; slot 0 is not passed
        // on. Example: slot 13 (btnKaydetKareKodOlustur) is cast to SDButton and slot 14
        // (sdToolbarView) to SDToolbarView.
        super(bindingComponent, view, 0
                , (SDBigEditText) bindings[10]
                , (SDBigEditText) bindings[6]
                , (SDButton) bindings[13]
                , (SDInputView) bindings[5]
                , (SDInputView) bindings[11]
                , (SDInputView) bindings[12]
                , (ScrollView) bindings[2]
                , (ProgressBar) bindings[1]
                , (SDToolbarView) bindings[14]
                , (SDSpinnerView) bindings[4]
                , (SDSpinnerView) bindings[7]
                , (SDSpinnerView) bindings[8]
                , (SDSpinnerView) bindings[3]
                , (SDSpinnerView) bindings[9]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's plain tag was just cleared; this keyed tag is separate from it and lets the
        // binding be found from its root view.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Leaves the first executeBindings to a scheduled rebind instead of running it during
        // construction.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Writes the same 0x2 the constructor uses, so calling it again before executeBindings
        // runs just rewrites that value.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted. Null passes the cast, while a non-null value that is not a
        // QRCodeGeneratorVM throws ClassCastException.
        if (4 == variableId) {
            // only the type is checked, the view model is not kept
            QRCodeGeneratorVM viewModel = (QRCodeGeneratorVM) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered there is nothing to observe, so this never asks for a
        // rebind.
        return false;
    }

}
