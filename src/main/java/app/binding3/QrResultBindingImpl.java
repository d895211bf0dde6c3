/*
 * Concrete binding for the result layout. A static table maps eleven view ids to slots in the
 * array that mapBindings() fills, and the constructor casts those slots into the base fields. No
 * data is observed: setVariable() only accepts variable id 4, and executeBindings() just clears
 * the single dirty bit that construction or invalidateAll() sets.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.guvenlekal.valradex.ui.feature.qr.result.QRResultVM;

import tr.gov.saglik.hayatevesigar.R;

public class QrResultBindingImpl extends QrResultBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to an index in the bindings array, and slot 0 is the root, so the indices
        // run from 1 to 11. For example, R.id.btnPaylas maps to 10, and the constructor casts
        // bindings[10] to SDButton and passes it as btnPaylas.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrWebview, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.layoutResult, 3);
        sViewsWithIds.put(R.id.layoutMiddle, 4);
        sViewsWithIds.put(R.id.progressBarLoading, 5);
        sViewsWithIds.put(R.id.imgGuvenliAlanLogo, 6);
        sViewsWithIds.put(R.id.qrGeneratedResultImage, 7);
        sViewsWithIds.put(R.id.qrGeneratedResultName, 8);
        sViewsWithIds.put(R.id.btnCiktiAl, 9);
        sViewsWithIds.put(R.id.btnPaylas, 10);
        sViewsWithIds.put(R.id.sdToolbarView, 11);
    }

    public QrResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and places each view whose id is in sViewsWithIds
        // at its mapped index. The size 12 must exceed the largest index, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private QrResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is observed and onFieldChange() never has a field to route.
        super(bindingComponent, root, 0
            , (com.caldetra.guvenlekal.valradex.ui.widget.SDButton) bindings[9]
            , (com.caldetra.guvenlekal.valradex.ui.widget.SDButton) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[1]
            , (com.caldetra.guvenlekal.valradex.ui.widget.SDToolbarView) bindings[11]
            , (android.webkit.WebView) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets data-binding lookups find
        // the binding from its view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 is the only bit used. It marks the first pass as pending until executeBindings() clears
                // it.
                dirtyFlags = 0x2L;
        }
        // Schedules executeBindings() for a later pass instead of running it inside the
        // constructor.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the same single bit the constructor sets, since no other bit is used
                // here.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings() has cleared the flags. Nothing here sets them again after construction.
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
        // A non-null value of any other type than QRResultVM throws ClassCastException at the
        // cast. Null is accepted. Any other id returns false and changes nothing.
        if (4 == variableId) {
            // the view model is accepted but not bound to any view
            QRResultVM viewModel = (QRResultVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor overwrites it with 0x2 before requestRebind().
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
