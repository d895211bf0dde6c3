/*
 * One click listener serves two kinds of view, with the constructor fixing kind and the meaning of
 * owner and target. When built from a QrResultFragment and its binding (kind 0), a click requests
 * WRITE_EXTERNAL_STORAGE through the fragment's permission launcher and passes a LoadWebPageAction
 * built from both. When built from a FamilyUserActionListener and a FamilyUser (kind 1), a click
 * reports that user as removed to the listener, if there is one.
 */
package app.family;

import android.Manifest;
import android.view.View;

import com.caldetra.guvenlekal.data.model.family.FamilyUser;

import app.binding3.QrResultBinding;
import app.risk.FamilyUserAdapter;
import app.ui.util.FragmentDialogsKt;
import kotlin.jvm.internal.Intrinsics;
import app.viewholders.FamilyUserViewHolder;

public final class DispatchingClickListener implements View.OnClickListener {
    // Selects which of the click handlers below runs.
    public final int kind;
    /**
     * Holds the fragment or the action listener, depending on kind; onClick casts it back to the
     * matching type.
     */
    public final Object owner;
    /**
     * Holds the binding or the FamilyUser, paired with owner by the same constructor.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                QrResultFragment this$0 = (QrResultFragment) owner;
                QrResultBinding $this_with = (QrResultBinding) target;
                int i = QrResultFragment.stateIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($this_with, "$this_with");
                // The LoadWebPageAction is created on every click and handed to the permission
                // request together with the launcher.
                FragmentDialogsKt.requestFragmentPermission(this$0, Manifest.permission.WRITE_EXTERNAL_STORAGE, this$0.getPermissionLauncher(), new LoadWebPageAction($this_with, this$0));
                return;
            }
            default: {
                FamilyUserAdapter.FamilyUserActionListener listener = (FamilyUserAdapter.FamilyUserActionListener) owner;
                FamilyUser $familyUser = (FamilyUser) target;
                int i = FamilyUserViewHolder.stateIndex;
                Intrinsics.checkNotNullParameter($familyUser, "$familyUser");
                // A null listener makes the click do nothing, but the FamilyUser itself must be
                // non-null or the check above throws.
                if (listener != null)
                    listener.onUserRemoved($familyUser);
                return;
            }
        }
    }

    public DispatchingClickListener(FamilyUserAdapter.FamilyUserActionListener listener, FamilyUser familyUser) {
        // Kind 1 lands in the default branch.
        kind = 1;
        owner = listener;
        target = familyUser;
    }

    public DispatchingClickListener(QrResultFragment qrResultFragment, QrResultBinding qrResultBinding) {
        kind = 0;
        owner = qrResultFragment;
        target = qrResultBinding;
    }
}
