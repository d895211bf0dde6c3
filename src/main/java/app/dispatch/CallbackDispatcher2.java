/*
 * Bundles nine callbacks into one class that implements four listener interfaces. The constructor
 * chosen by its two parameter types stores a kind from 0 to 8, plus a target and an argument, and
 * each interface method casts those two fields back to the types its branch expects. Kind 0 goes
 * to execute and kind 2 to onSuccess. Kinds 1, 3, 5, 7 and 8 go to accept, and kinds 4 and 6 go to
 * onChanged. An instance must only be registered with the interface that matches its kind, or a
 * cast fails with ClassCastException.
 */
package app.dispatch;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ble.scan.BleDeviceRegistry;
import app.binding.DialogClickListener;
import app.binding3.FormBinding3;
import app.binding3.FormContentBinding;
import config.RemoteConfig;
import app.dispatch3.NameFormatter;
import kotlin.jvm.functions.Function0;
import app.helper.ViewUtils;
import app.cymetra.ui.CymeTraListFragment;
import app.sylavan.CymeTraCheckInfoDialog;
import io.reactivex.functions.Consumer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.ui.MernisCheckFragment;
import app.ui.util.NavigationDialogListener;
import app.ui.util.PermissionDialogListener;

import com.huawei.agconnect.remoteconfig.ConfigValues;
import com.dramelin.cameralibrary.DocumentType;
import com.caldetra.guvenlekal.data.model.cymetra.GetSharePrefsResponse;
import com.caldetra.guvenlekal.data.model.cymetra.HealthStatus;
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraQueryResult;
import com.caldetra.guvenlekal.data.model.map.MapDataParameters;
import com.caldetra.guvenlekal.data.model.map.MapDataV2;
import com.caldetra.guvenlekal.ui.activity.NFCActivity;
import com.caldetra.guvenlekal.ui.activity.UpdateAccountNumberActivity;
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import com.caldetra.guvenlekal.viewmodel.MapNavigationViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import tr.gov.saglik.hayatevesigar.R;

/**
 * Shared callback object; {@code kind} selects which of the bundled callbacks runs.
 */
public final class CallbackDispatcher2 implements SynchronizationGuard.CriticalSection, Consumer, OnSuccessListener, Observer {
    /**
     * Set only by the constructors and fixed for the object's life. accept and onChanged switch on
     * it; execute and onSuccess ignore it.
     */
    public final int kind;
    /**
     * The object the callback acts on. Its static type is Object, so each branch casts it back to
     * the type that its constructor took.
     */
    public final Object target;
    /**
     * The second captured value, such as a flag holder, a binding or request parameters. Each
     * branch casts it back in the same way as target.
     */
    public final Object argument;

    /**
     * Serves kind 0 and never reads kind. It always casts target to EventStore, so only a
     * kind 0 instance may be passed to the guard. The section has no result, hence null.
     */
    @Override
    public Object execute() {
        EventStore eventStore = (EventStore) target;
        Iterable input = (Iterable) argument;
        eventStore.recordSuccess(input);
        return null;
    }

    /**
     * Kinds 1, 3, 5 and 7 have their own branches. Every other kind falls to default, which casts
     * target to MapNavigationViewModel, so kind 8 is the only other kind that may be subscribed as
     * a Consumer.
     */
    @Override
    public void accept(Object input) {
        switch (kind) {
            case 1: {
                BleDeviceRegistry registry = (BleDeviceRegistry) target;
                Ref.BooleanRef isNewResultAvailable = (Ref.BooleanRef) argument;
                List devices = (List) input;

                // checkNotNullParameter throws if either captured value is null, so a bad
                // construction fails here before any subject is touched.
                Intrinsics.checkNotNullParameter(registry, "this$0");
                Intrinsics.checkNotNullParameter(isNewResultAvailable, "$isNewResultAvailable");
                // The device list is always published. The scanning flag is published only when
                // the holder's element is true.
                registry.devicesSubject.onNext(devices);
                // The element is read now, not at construction, so a value set later on the shared
                // Ref decides the outcome.
                if (isNewResultAvailable.element) {
                    registry.scanningSubject.onNext(Boolean.TRUE);
                }
                break;
            }
            case 3:
                NFCActivity activity = (NFCActivity) target;
                DocumentType cardType = (DocumentType) argument;
                Throwable throwable = (Throwable) input;

                NFCActivity.Companion companion = NFCActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(cardType, "$cardType");

                // The count is kept on the activity, so it grows across every failure for that
                // activity, and nothing here resets it.
                activity.errorCount++;
                // Example: at errorCount 1 the increment gives 2 and the retry dialog is shown. At
                // 2 it becomes 3, and only the OK button is offered.
                if (activity.errorCount >= 3) {
                    // The dialog is not cancelable, so it can only be left through its button.
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setMessage(R.string.error_default_message)
                            .setNegativeButton(R.string.ok, new PermissionDialogListener(activity))
                            .show();
                } else {
                    // The retry listener receives the same card type that this dispatcher
                    // captured.
                    new AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setMessage(R.string.error_default_message)
                            .setNeutralButton(R.string.try_again, new DialogClickListener(activity, cardType))
                            .setNegativeButton(R.string.ok, new NavigationDialogListener(activity))
                            .show();
                }
                break;
            case 5: {
                MernisCheckFragment fragment = (MernisCheckFragment) target;
                FormContentBinding thisBinding = (FormContentBinding) argument;
                List<String> nationalities = (List<String>) input;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(thisBinding, "$this_with");
                // The incoming strings become the spinner's items in list order. An empty list
                // gives an empty spinner.
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        fragment.requireContext(), android.R.layout.simple_spinner_item, nationalities);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                thisBinding.icaoCodes.setAdapter(adapter);
                // The form switches from the citizen content to the foreigner content only after
                // the spinner has its adapter, and then setupMrzButton runs.
                ViewUtils.hide(thisBinding.citizenTabContent);
                ViewUtils.show(thisBinding.foreignerTabContent);
                fragment.setupMrzButton();
                break;
            }
            case 7: {
                MutableLiveData result = (MutableLiveData) target;
                CymeTraViewModel viewModel = (CymeTraViewModel) argument;
                GetSharePrefsResponse response = (GetSharePrefsResponse) input;

                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // postValue lets this run off the main thread, and observers receive the value
                // later on the main thread.
                result.postValue(response);
                // Loading is cleared only after a response has arrived.
                viewModel.loading.postValue(Boolean.FALSE);
                break;
            }
            default: {
                MapNavigationViewModel viewModel = (MapNavigationViewModel) target;
                MapDataParameters params = (MapDataParameters) argument;
                MapDataV2 data = (MapDataV2) input;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                // The data is paired with the parameters captured at construction, so an observer
                // can match a result to its request.
                viewModel.getMapData().postValue(new Pair<>(params, data));
                break;
            }
        }
    }

    /**
     * Kind 4 has its own branch. Every other kind goes to default, which casts target to
     * CymeTraListFragment, so only kinds 4 and 6 may observe with this method.
     */
    @Override
    public void onChanged(Object input) {
        switch (kind) {
            case 4: {
                UpdateAccountNumberActivity activity = (UpdateAccountNumberActivity) target;
                FormBinding3 thisBinding = (FormBinding3) argument;
                Boolean success = (Boolean) input;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(thisBinding, "$this_with");
                // The size is read once before the loop. Every view in the activity's list is
                // re-enabled and made fully opaque, whatever the outcome.
                for (int i = 0, size = activity.getViews().size(); i < size; i++) {
                    Object o_0 = activity.getViews().get(i);
                    Intrinsics.checkNotNullExpressionValue(o_0, "disabledViews[i]");
                    View view = (View) o_0;
                    view.setEnabled(true);
                    view.setAlpha(1f);
                }
                // This throws on a null Boolean, so a null emission never reaches the unboxing in
                // the if.
                Intrinsics.checkNotNullExpressionValue(success, "success");
                // On success the input layout and the first button appear. On failure the phone
                // entry controls and the second button are re-enabled, any countdown is cancelled
                // and the label is cleared.
                if (success) {
                    thisBinding.inputLayout.setVisibility(View.VISIBLE);
                    thisBinding.firstButton.setVisibility(View.VISIBLE);
                } else {
                    thisBinding.header.phoneNumberEditText.setEnabled(true);
                    thisBinding.header.phoneInputLayout.setAlpha(1f);
                    thisBinding.secondButton.setEnabled(true);
                    thisBinding.header.countryCodeDropdown.setEnabled(true);
                    // The timer may be null, so it is checked before cancel.
                    if (activity.getCountDownTimer() != null)
                        activity.getCountDownTimer().cancel();
                    thisBinding.label.setText("");
                }
                break;
            }
            default: {
                final CymeTraListFragment fragment = (CymeTraListFragment) target;
                String s = (String) argument;
                CymeTraQueryResult result = (CymeTraQueryResult) input;

                int i = CymeTraListFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(s, "$cymeTraString");
                // A null result is ignored, and no dialog is shown.
                if (result != null) {
                    // getParentFragmentManager throws when the fragment is not attached, so a
                    // result that arrives after the fragment left its host is dropped. The break
                    // leaves the switch.
                    if (!fragment.isAdded() || fragment.isDetached()) {
                        break;
                    }
                    // Only RISKY gets the red warning dialog. Any other status, including null,
                    // gets the green one.
                    if (result.getCurrentHealthStatus() == HealthStatus.RISKY) {
                        Integer icon = R.drawable.icon_warning_red_bg;
                        Integer iconFg = R.drawable.icon_warning_fg;
                        // The format arguments are the masked identity number, or a single space
                        // when it is null, and then the name from NameFormatter.fullName, given a
                        // fresh StringBuilder and a space character.
                        Object[] strings = new Object[]{result.getMaskedIdentityNumber() != null ?
                                result.getMaskedIdentityNumber() : " ", NameFormatter.fullName(result, new StringBuilder(), ' ')};
                        String message = fragment.getString(R.string.person_with_tckn_number_and_name_risky,
                                strings);
                        String status = fragment.getString(R.string.risky);
                        CymeTraCheckInfoDialog cymeTraCheckInfoDialog = new CymeTraCheckInfoDialog(icon, iconFg,
                                message, status, R.color.red, null, result);
                        // Both branches show their dialog under this same tag.
                        cymeTraCheckInfoDialog.show(fragment.getParentFragmentManager(),
                                "CymeTraCheckInfoDialogWarning");
                    } else {
                        Integer icon2 = R.drawable.icon_success_green_bg;
                        Integer iconFg2 = R.drawable.icon_success_fg;
                        Object[] strings = new Object[]{result.getMaskedIdentityNumber() != null ?
                                result.getMaskedIdentityNumber() : " ", NameFormatter.fullName(result, new StringBuilder(), ' ')};
                        String message2 = fragment.getString(R.string.person_with_tckn_number_and_name,
                                strings);
                        String status2 = fragment.getString(R.string.riskless);
                        // The layout matches the risky dialog, but with the success icons, the
                        // riskless status text and the primary color.
                        CymeTraCheckInfoDialog cymeTraCheckInfoDialog2 = new CymeTraCheckInfoDialog(icon2,
                                iconFg2, message2, status2, R.color.colorPrimary, null, result);
                        cymeTraCheckInfoDialog2.show(fragment.getParentFragmentManager(),
                                "CymeTraCheckInfoDialogWarning");
                    }
                }
                break;
            }
        }
    }

    /**
     * This ignores kind and always casts target to RemoteConfig, so only a kind 2 instance may be
     * added as a success listener.
     */
    @Override
    public void onSuccess(Object input) {
        RemoteConfig remoteConfig = (RemoteConfig) target;
        Function0 successListener = (Function0) argument;
        ConfigValues values = (ConfigValues) input;

        RemoteConfig instance = RemoteConfig.INSTANCE;
        Intrinsics.checkNotNullParameter(remoteConfig, "this$0");
        Intrinsics.checkNotNullParameter(successListener, "$successListener");
        // The values are applied before the listener runs, so the listener sees the new
        // configuration.
        remoteConfig.getConfig().apply(values);
        successListener.invoke();
    }

    /**
     * Java overload resolution picks the constructor from the static argument types, and that
     * choice alone fixes kind.
     */
    public CallbackDispatcher2(EventStore target, Iterable argument) {
        kind = 0;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kinds 1, 3, 5, 7 and 8 are consumed by accept.
     */
    public CallbackDispatcher2(BleDeviceRegistry target, Ref.BooleanRef argument) {
        kind = 1;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 2 has no branch in accept or onChanged, so it belongs with onSuccess only.
     */
    public CallbackDispatcher2(RemoteConfig target, Function0 argument) {
        kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher2(NFCActivity target, DocumentType argument) {
        kind = 3;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kinds 4 and 6 are the two observers handled by onChanged.
     */
    public CallbackDispatcher2(UpdateAccountNumberActivity target, FormBinding3 argument) {
        kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher2(MernisCheckFragment target, FormContentBinding argument) {
        kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher2(CymeTraListFragment target, String argument) {
        kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher2(MutableLiveData target, CymeTraViewModel argument) {
        kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public CallbackDispatcher2(MapNavigationViewModel target, MapDataParameters argument) {
        kind = 8;
        this.target = target;
        this.argument = argument;
    }
}
