/*
 * Handles the positive button of two family dialogs, picked by the constructor used. One branch
 * accepts a pending family request with the name typed into the dialog and the state of its
 * health-sharing switch. The other changes whether health status is shared. Each branch builds a
 * request body and runs the location store's Completable on the IO scheduler. It keeps the
 * Disposable in the view model's CompositeDisposable and passes the outcome through a fresh
 * MutableLiveData observed with the fragment as lifecycle owner.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.caldetra.guvenlekal.data.model.family.AcceptFamilyUser;
import com.caldetra.guvenlekal.data.model.family.FamilyUser;
import com.caldetra.guvenlekal.data.model.family.UpdateShare;
import com.caldetra.guvenlekal.viewmodel.FamilyViewModel;

import java.util.Locale;
import java.util.Objects;

import app.dispatch3.CallbackAdapter;
import app.dispatch2.CallbackDispatcher;
import app.hes.HesRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import app.helper.AppConstants;
import app.helper.FamilyUserFormatter;
import tr.gov.saglik.hayatevesigar.R;
import app.callbacks.ResultCallback;

public final class FamilyDialogClickListener implements DialogInterface.OnClickListener {
    // 0: accept a family request, 1: update health status sharing
    public final int type;
    /**
     * Typed Object because it holds the inflated dialog layout for type 0 and the SwitchMaterial
     * for type 1; onClick casts it according to type.
     */
    public final Object view;
    public final AddFamilyMemberFragment fragment;
    public final FamilyUser familyUser;

    /**
     * Type 0: view must be the dialog layout that contains nameEditText and
     * shareHealthStatusSwitch, since onClick looks both up by id.
     */
    public FamilyDialogClickListener(View view, AddFamilyMemberFragment fragment, FamilyUser familyUser) {
        this.type = 0;
        this.view = view;
        this.fragment = fragment;
        this.familyUser = familyUser;
    }

    /**
     * Type 1: the switch is read when the button is clicked, so its state at that moment, not at
     * construction, decides what is sent.
     */
    public FamilyDialogClickListener(SwitchMaterial view, FamilyUser familyUser, AddFamilyMemberFragment fragment) {
        this.type = 1;
        this.view = view;
        this.familyUser = familyUser;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The constructors only set 0 or 1; any value other than 0 falls into the share-update
        // branch.
        switch (this.type) {
            case 0: {
                View v = (View) this.view;
                AddFamilyMemberFragment fragment = this.fragment;
                FamilyUser familyUser = this.familyUser;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(familyUser, "$familyUser");
                EditText nameEditText = (EditText) v.findViewById(R.id.nameEditText);
                View switchView = v.findViewById(R.id.shareHealthStatusSwitch);
                // Throws if the layout has no shareHealthStatusSwitch, before the cast to
                // SwitchMaterial is tried.
                Intrinsics.checkNotNullExpressionValue(switchView, "view.findViewById(R.id.shareHealthStatusSwitch)");
                CompoundButton shareHealthStatusSwitch = (SwitchMaterial) switchView;
                FamilyViewModel viewModel = fragment.getViewModel();
                String relationId = familyUser.getRelationId();
                // The name is sent as typed, without trimming; an empty field yields an empty
                // relationName.
                String relationName = nameEditText.getText().toString();
                boolean isChecked = shareHealthStatusSwitch.isChecked();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(relationId, "relationId");
                Intrinsics.checkNotNullParameter(relationName, "relationName");
                // A new LiveData per click keeps each request's result apart from earlier clicks.
                androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
                AcceptFamilyUser user = new AcceptFamilyUser(relationId, relationName, isChecked);
                HesRepository repository = viewModel.getRepository();
                Objects.requireNonNull(repository);
                // subscribeOn moves the subscription, and so the request, onto the IO scheduler
                // instead of the main thread that delivers the click.
                io.reactivex.Completable request = repository.getLocationStore().acceptFamilyUser(user).subscribeOn(Schedulers.io());
                // doOnEvent gives ResultCallback null when the Completable completes and the
                // Throwable when it fails, so one callback covers both outcomes; subscribe() is
                // what starts the request.
                ResultCallback callback = new ResultCallback(result, 2);
                Disposable disposable = request.doOnEvent(callback).subscribe();
                // Holding the Disposable in the view model's CompositeDisposable means clearing
                // that container cancels a request still in flight.
                viewModel.getCompositeDisposable().add(disposable);
                result.observe(fragment, new CallbackDispatcher(fragment));
                return;
            }
            default: {
                CompoundButton shareHealthStatusSwitch = (SwitchMaterial) this.view;
                FamilyUser familyUser = this.familyUser;
                AddFamilyMemberFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(shareHealthStatusSwitch, "$shareHealthStatusSwitch");
                Intrinsics.checkNotNullParameter(familyUser, "$familyUser");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Sends an update only when the switch differs from the current sharing state; for
                // example, if isHealthShared returns true and the switch is still on, the click
                // does nothing.
                if (shareHealthStatusSwitch.isChecked() != FamilyUserFormatter.INSTANCE.isHealthShared(familyUser, fragment.getUserContext().getUser())) {
                    FamilyViewModel viewModel = fragment.getViewModel();
                    String relationId = familyUser.getRelationId();
                    boolean isChecked = shareHealthStatusSwitch.isChecked();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(relationId, "relationId");
                    androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
                    UpdateShare share = new UpdateShare(relationId, isChecked);
                    HesRepository repository = viewModel.getRepository();
                    Objects.requireNonNull(repository);
                    io.reactivex.Completable request = repository.getLocationStore().updateShare(share).subscribeOn(Schedulers.io());
                    ResultCallback callback = new ResultCallback(result, 1);
                    Disposable disposable = request.doOnEvent(callback).subscribe();
                    viewModel.getCompositeDisposable().add(disposable);
                    // The share update reports to CallbackAdapter, while the accept flow reports
                    // to CallbackDispatcher.
                    result.observe(fragment, new CallbackAdapter(fragment));
                }
                return;
            }
        }
    }
}
