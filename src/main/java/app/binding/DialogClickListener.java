/*
 * Handles a dialog button click for one of three screens, picking the action by kind and casting
 * owner and argument to the types its constructor stored. Kind 0 dismisses the dialog and hands
 * the chosen document type to the NFC activity. Kind 1 asks the family view model to delete a
 * relation and observes the outcome on the fragment. Any other kind saves the location as the home
 * location off the main thread and reports back through LiveData tied to the fragment's view.
 */
package app.binding;

import android.content.DialogInterface;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.CallbackDispatcher;
import app.helper.AppConstants;
import app.helper.LocationDialogState;
import app.hes.ActionRunnable;
import app.dispatch3.CallbackAdapter;
import app.ui.AddFamilyMemberFragment;
import com.dramelin.cameralibrary.DocumentType;
import com.caldetra.guvenlekal.data.model.HomeLocation;
import com.caldetra.guvenlekal.data.model.family.FamilyUser;
import com.caldetra.guvenlekal.ui.activity.NFCActivity;
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment;
import com.caldetra.guvenlekal.viewmodel.MapNavigationViewModel;

import java.util.Locale;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects the action in onClick; set by the constructor used.
    public final int kind;
    /**
     * Cast in onClick to the screen type matching kind; only the constructors set both fields, so
     * the pairing holds.
     */
    public final Object owner;
    /**
     * The action's payload: a DocumentType, FamilyUser or Location, fixed by the same constructor.
     */
    public final Object argument;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        switch (this.kind) {
            case 0:
                {
                    NFCActivity activity = (NFCActivity) this.owner;
                    DocumentType cardType = (DocumentType) this.argument;
                    NFCActivity.Companion companion = NFCActivity.Companion;
                    dialogInterface.dismiss();
                    activity.onCardTypeSelected(cardType);
                    return;
                }
            case 1:
                {
                    AddFamilyMemberFragment fragment = (AddFamilyMemberFragment) this.owner;
                    FamilyUser familyUser = (FamilyUser) this.argument;
                    // With the fragment as lifecycle owner, the CallbackDispatcher is only called
                    // while the fragment is at least started and is removed when it is destroyed.
                    fragment.getViewModel().deleteFamilyUser(familyUser.getRelationId()).observe(fragment, new CallbackDispatcher(fragment));
                    return;
                }
            default:
                {
                    MapNavigationFragment fragment = (MapNavigationFragment) this.owner;
                    Location location = (Location) this.argument;
                    // Both flags are cleared before the attachment check, so they reset even when
                    // the fragment is gone and nothing is saved.
                    LocationDialogState.isShowing = false;
                    fragment.isLoaded = false;
                    // getViewModel and getViewLifecycleOwner are only reached on an attached
                    // fragment; otherwise the click just dismisses the dialog.
                    if (fragment.isAdded() && !fragment.isDetached()) {
                        MapNavigationViewModel model = fragment.getViewModel();
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        MutableLiveData result = new MutableLiveData<>();
                        // The save runs on the io scheduler, ActionRunnable receives the model and
                        // the result LiveData, and errors are only printed; the disposable goes
                        // into the model's composite.
                        Disposable disposable = model.getRepository().getTokenStore().saveHomeLocation(new HomeLocation(latitude, longitude)).subscribeOn(Schedulers.io())
                                .subscribe(new ActionRunnable(model, result), Throwable::printStackTrace);
                        model.getCompositeDisposable().add(disposable);
                        // Observing with the view lifecycle owner stops callbacks once the
                        // fragment's view is destroyed.
                        result.observe(fragment.getViewLifecycleOwner(), new CallbackAdapter(fragment));
                    }
                    dialogInterface.dismiss();
                    return;
                }
        }
    }

    public DialogClickListener(NFCActivity activity, DocumentType cardType) {
        this.kind = 0;
        this.owner = activity;
        this.argument = cardType;
    }

    public DialogClickListener(MapNavigationFragment fragment, Location location) {
        this.kind = 2;
        this.owner = fragment;
        this.argument = location;
    }

    public DialogClickListener(AddFamilyMemberFragment fragment, FamilyUser familyUser) {
        this.kind = 1;
        this.owner = fragment;
        this.argument = familyUser;
    }
}
