/*
 * Builds the concrete binding for the QR detail layout. The static viewIndexes table maps child
 * ids to slots, mapBindings walks the view tree once into a 23-slot array, and the private
 * constructor casts each slot into the base class fields. dirtyFlags, guarded by this object's
 * lock, tracks whether a rebind is pending: construction and invalidateAll set it, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.detail.QRDetailVM;
import com.caldetra.guvenlekal.valradex.ui.widget.SDBigEditText;
import com.caldetra.guvenlekal.valradex.ui.widget.SDButton;

import tr.gov.saglik.hayatevesigar.R;

public class QRDetailBinding extends QRDetailBaseBinding {

    /**
     * Slot 0 is the root, so the child ids take slots 1 to 22, which is why mapBindings is asked
     * for 23 slots. Adding a view means adding an id here and raising that count.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * As a field initializer, -1 is assigned only after the superclass constructor returns; the
     * constructor then replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.totalCount, 1);
        viewIndexes.put(R.id.layoutQRScans, 2);
        viewIndexes.put(R.id.todayHeader, 3);
        viewIndexes.put(R.id.todayNormal, 4);
        viewIndexes.put(R.id.todayRisky, 5);
        viewIndexes.put(R.id.sevenHeader, 6);
        viewIndexes.put(R.id.sevenNormal, 7);
        viewIndexes.put(R.id.sevenRisky, 8);
        viewIndexes.put(R.id.fourteenHeader, 9);
        viewIndexes.put(R.id.fourteenNormal, 10);
        viewIndexes.put(R.id.fourteenRisky, 11);
        viewIndexes.put(R.id.spinnerKategori, 12);
        viewIndexes.put(R.id.spinnerAltKategori, 13);
        viewIndexes.put(R.id.inputViewAlanAdi, 14);
        viewIndexes.put(R.id.bigEditTextAciklama, 15);
        viewIndexes.put(R.id.spinnerIl, 16);
        viewIndexes.put(R.id.spinnerIlce, 17);
        viewIndexes.put(R.id.spinnerMahalle, 18);
        viewIndexes.put(R.id.bigEditTextAcikAdres, 19);
        viewIndexes.put(R.id.inputViewArea, 20);
        viewIndexes.put(R.id.inputViewPlate, 21);
        viewIndexes.put(R.id.btnKareKodPaylasCiktiAl, 22);
    }

    public QRDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, null, viewIndexes));
    }

    private QRDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Each argument picks a slot by index: slot 0 (the root) becomes scrollContent, slot 1
        // (totalCount) becomes qrReadCount, and slot 22 (btnKareKodPaylasCiktiAl) becomes
        // buttonShare. A view of another type in a slot throws ClassCastException.
        super(bindingComponent, view, 0
                , (SDBigEditText) bindings[19]
                , (SDBigEditText) bindings[15]
                , (SDButton) bindings[22]
                , (TextView) bindings[9]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[11]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[21]
                , (ScrollView) bindings[0]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[6]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[8]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[16]
                , (TextInputLayout) bindings[17]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[18]
                , (TextView) bindings[3]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[1]
        );
        scrollContent.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        // Every read and write of dirtyFlags holds this object's lock, so a clear in
        // executeBindings and a set in invalidateAll cannot interleave.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings through ViewDataBinding instead of running it inside the
        // constructor.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Example: after construction dirtyFlags is 0x2 and hasPendingBindings returns true;
            // once this runs it is 0 and hasPendingBindings returns false, until invalidateAll
            // sets 0x2 again.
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
        // Returns true only for id 4. A null variable passes the cast, while a non-null object
        // that is not a QRDetailVM throws ClassCastException.
        if (4 == variableId) {
            // only the type is checked, the view model is not kept
            QRDetailVM viewModel = (QRDetailVM) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since 0 local fields go to the superclass, so a
        // field change never marks this binding dirty.
        return false;
    }
}
