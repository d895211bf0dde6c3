/*
 * Routes click events from many screens through one listener: each constructor records a number
 * for its target's type, and onClick switches on that number, casts the stored target back to that
 * type, and runs that screen's click action. Actions include opening activities or fragments,
 * showing dialogs, sending fragment results with code 0 and then dismissing, and saving a picked
 * home location. Several branches do nothing unless a throttle, a nullable field or the fragment's
 * attached state allows it. A target whose type does not match its number fails with
 * ClassCastException at the cast.
 */
package app.ui.hilt2;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.binding.PassportNfcResultCallback;
import app.callbacks.PostResultConsumer;
import app.dialog.VaccineCardRadioDialog;
import app.dispatch.ActionCallback;
import app.cymetra.ui.DateSetListener;
import app.cymetra.ui.DialogCancelListener;
import app.cymetra.ui.CymeTraCreateBottomSheet;
import app.sylavan.CymeTraCheckInfoDialog;
import app.hilt.map.MapTilesFragment;
import app.hilt.map.PickLocationMapFragment;
import app.binding3.FormScrollBinding;
import mapmodel.MapMarkerHolder;
import app.ralrorex.NfcApproveDialog;
import app.ralrorex.NfcSelectionDialog;
import app.qa.fragment.QaCountDownFragment;
import app.ui.AccountFragment;
import app.ui.BaseDialogFragment;
import app.ui.PassportInfoFragment;
import app.ui.RadioDialogFragment;
import app.ui.util.FragmentDialogsKt;
import app.ui.util.PermissionDialogs;
import app.helper.AppConstants;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.dramelin.cameralibrary.DocumentType;
import com.caldetra.guvenlekal.data.model.HomeLocation;
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment;
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.ui.activity.ValraDexActivity;
import com.caldetra.guvenlekal.ui.activity.UpdateAccountNumberActivity;
import com.caldetra.guvenlekal.ui.activity.WebViewActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraUseListActivity;
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment;
import com.caldetra.guvenlekal.ui.fragment.map.MapType;
import com.caldetra.guvenlekal.ui.fragment.map.SimpleMapActivity;
import com.caldetra.guvenlekal.viewmodel.SimpleMapViewModel;

import dialog.TwoButtonDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * A listener holds exactly one target, so each view that needs different behaviour gets its own
 * instance built with the matching constructor.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. The constructors set it from 0 to 17, and the default
     * branch handles 17.
     */
    public final int kind;
    /**
     * Stored as Object and cast back in onClick. The cast only succeeds because each constructor
     * pairs its target type with one fixed kind.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // A boxed 0 that branches 8 and 16 put into their result bundles under
        // "ResultCodeBundleKey".
        Integer resultCode = 0;
        switch (i) {
            case 0:
                QRListFragment qRListFragment = (QRListFragment) this.target;
                int qrListIndex = QRListFragment.DEFAULT_INDEX;
                // Throws if the target is null, before any cast result is used.
                Intrinsics.checkNotNullParameter(qRListFragment, "this$0");
                ((ValraDexActivity) qRListFragment.requireActivity()).replaceFragment(new QRCodeGeneratorFragment());
                return;
            case 1:
                TwoButtonDialog twoButtonDialog = (TwoButtonDialog) this.target;
                int defaultCode = TwoButtonDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(twoButtonDialog, "this$0");
                TwoButtonDialog.ConfirmListener confirmListener = twoButtonDialog.getListener();
                // The listener is only invoked and the dialog only dismissed when a listener is
                // set. Otherwise the branch throws instead of dismissing silently.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                    twoButtonDialog.dismiss();
                    return;
                }
                // This Kotlin runtime call always throws, and the following throw null only lets
                // Java treat the branch as ending.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 2:
                PassportAddActivity passportAddActivity = (PassportAddActivity) this.target;
                int defaultPage = PassportAddActivity.defaultPage;
                Intrinsics.checkNotNullParameter(passportAddActivity, "this$0");
                // Builds a selection dialog for passport documents.
                DialogFragment selectionDialog = NfcSelectionDialog.Companion.newInstance(DocumentType.Passport);
                selectionDialog.show(passportAddActivity.getSupportFragmentManager(), "NFCSelectionDialogFragment");
                // After the dialog is shown, it is passed with its request key and a passport
                // callback to showFragmentDialog, which takes the dialog plus the key and callback
                // together.
                PermissionDialogs.showFragmentDialog(passportAddActivity, selectionDialog, "NFCSelectionRequestKey", new PassportNfcResultCallback(passportAddActivity), true);
                return;
            case 3:
                ReportBreachActivity reportBreachActivity = (ReportBreachActivity) this.target;
                int initialValue = ReportBreachActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(reportBreachActivity, "this$0");
                // The photo state is reset only when trigger() returns false. A true result makes
                // the click a no-op.
                if (!reportBreachActivity.throttle.trigger()) {
                    reportBreachActivity.resetPhotoState();
                    return;
                }
                return;
            case 4:
                ComponentActivity webViewActivity = (WebViewActivity) this.target;
                int defaultFlags = WebViewActivity.DEFAULT_FLAGS2;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // Forwards to the back-press dispatcher, so any registered back callbacks run
                // before the activity finishes.
                webViewActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 5:
                CymeTraDetailActivity cymeTraDetailActivity = (CymeTraDetailActivity) this.target;
                String detailRequestKey = CymeTraDetailActivity.fragmentResultRequestKey;
                Intrinsics.checkNotNullParameter(cymeTraDetailActivity, "this$0");
                // Same throttle pattern as branch 3: the use-list screen opens only when trigger()
                // returns false.
                if (!cymeTraDetailActivity.getClickThrottle().trigger()) {
                    CymeTra cymeTraItem = cymeTraDetailActivity.getCymeTraItem();
                    // If getCymeTraItem returns null, this throws NullPointerException before any
                    // activity starts.
                    Intrinsics.checkNotNullExpressionValue(cymeTraItem, "cymeTraItem");
                    // The whole item goes into the intent as the "HES_CODE_ITEM" extra, so the
                    // receiving activity reads it under that key.
                    Intent intent = new Intent(cymeTraDetailActivity, CymeTraUseListActivity.class).putExtra("HES_CODE_ITEM", cymeTraItem);
                    Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, CymeTraU\u2026a(HES_CODE_ITEM, cymeTra)");
                    cymeTraDetailActivity.startActivity(intent);
                    return;
                }
                return;
            case 6:
                AccountFragment accountFragment = (AccountFragment) this.target;
                int initialState = AccountFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                Context context = accountFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Starts the update screen from the fragment's context, so this throws if the
                // fragment is not attached, because requireContext throws.
                context.startActivity(new Intent(context, UpdateAccountNumberActivity.class));
                return;
            case 7:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.target;
                int defaultArg = BaseDialogFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
                // The clicked view must be a MaterialButton. Any other view type fails at the cast
                // on the next line.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                baseDialogFragment.onEndClick((MaterialButton) view);
                return;
            case 8:
                RadioDialogFragment radioDialogFragment = (RadioDialogFragment) this.target;
                String startButtonText = RadioDialogFragment.startButtonText;
                Intrinsics.checkNotNullParameter(radioDialogFragment, "this$0");
                String requestKey = radioDialogFragment.resultRequestKey;
                if (requestKey != null) {
                    // Sends result code 0 before dismissing, so the listener registered for this
                    // request key receives it even though the dialog is closing.
                    FragmentDialogsKt.sendFragmentResult(radioDialogFragment, requestKey, BundleKt.bundleOf(new Pair<>("ResultCodeBundleKey", resultCode)));
                    // The state-loss variant lets dismissal proceed even after the host has saved
                    // its state.
                    radioDialogFragment.dismissAllowingStateLoss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentResultRequestKey");
                throw null;
            case 9:
                PassportInfoFragment passportInfoFragment = (PassportInfoFragment) this.target;
                int defaultPosition = PassportInfoFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(passportInfoFragment, "this$0");
                // The launcher must be registered before this click. If it is still null, the
                // branch throws an uninitialized-property exception.
                ActivityResultLauncher<Intent> launcher = passportInfoFragment.activityResultLauncher;
                if (launcher != null) {
                    Context launchContext = passportInfoFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(launchContext, "requireContext()");
                    // Launches the passport add screen with no launch options, so its result
                    // returns through the fragment's registered callback.
                    launcher.launch(new Intent(launchContext, PassportAddActivity.class), null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                throw null;
            case 10:
                CymeTraCreateBottomSheet cymeTraCreateBottomSheet = (CymeTraCreateBottomSheet) this.target;
                int bottomSheetIndex = CymeTraCreateBottomSheet.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(cymeTraCreateBottomSheet, "this$0");
                FormScrollBinding formScrollBinding = cymeTraCreateBottomSheet.binding;
                // Throws if the view binding is already cleared, before the picker is built.
                Intrinsics.checkNotNull(formScrollBinding);
                Calendar instance;
                // A previously chosen date seeds the picker. Otherwise the current time is shifted
                // forward by Calendar.HOUR and Calendar.MINUTE.
                if (cymeTraCreateBottomSheet.getViewModel().selectedDate != null) {
                    instance = Calendar.getInstance();
                    Date date = cymeTraCreateBottomSheet.getViewModel().selectedDate;
                    Intrinsics.checkNotNull(date);
                    instance.setTime(date);
                } else {
                    // Default to one hour and five minutes from now
                    instance = Calendar.getInstance();
                    instance.add(10, 1);
                    instance.add(12, 5);
                }
                // Calendar fields YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and MINUTE. MONTH is
                // zero-based, as DatePickerDialog expects. Example: at 14:58 with no saved date,
                // the fields become 16 and 3 for hour and minute.
                int year = instance.get(1);
                int month = instance.get(2);
                int day = instance.get(5);
                int hour = instance.get(11);
                int minute = instance.get(12);
                // Submit is set to false before the picker opens. The date listener and cancel
                // listener both receive the sheet and can act on it afterwards.
                cymeTraCreateBottomSheet.updateSubmitState(false);
                // The hour and minute are captured now and handed to the date listener, because
                // the date picker itself only returns year, month and day.
                DatePickerDialog datePickerDialog = new DatePickerDialog(cymeTraCreateBottomSheet.requireContext(), new DateSetListener(cymeTraCreateBottomSheet, hour, minute, formScrollBinding), year, month, day);
                Calendar bounds = Calendar.getInstance();
                // Limits selection to dates from now until one year ahead. The same Calendar is
                // reused, and Calendar.YEAR is added to it after the minimum is set.
                datePickerDialog.getDatePicker().setMinDate(bounds.getTimeInMillis());
                bounds.add(1, 1);
                datePickerDialog.getDatePicker().setMaxDate(bounds.getTimeInMillis());
                datePickerDialog.setOnCancelListener(new DialogCancelListener(formScrollBinding, cymeTraCreateBottomSheet));
                datePickerDialog.show();
                return;
            case 11:
                MapNavigationFragment mapNavigationFragment = (MapNavigationFragment) this.target;
                int mapNavigationIndex = MapNavigationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mapNavigationFragment, "this$0");
                // If the map is not ready yet, the click is ignored.
                if (mapNavigationFragment.map != null) {
                    FragmentActivity hostActivity = mapNavigationFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
                    mapNavigationFragment.startActivity(SimpleMapActivity.newMapIntent(hostActivity, MapType.TILES));
                    return;
                }
                return;
            case 12:
                MapTilesFragment mapTilesFragment = (MapTilesFragment) this.target;
                int mapTilesIndex = MapTilesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mapTilesFragment, "this$0");
                // Skips the camera move when the fragment is not attached or no last location is
                // known.
                if (mapTilesFragment.isAdded() && !mapTilesFragment.isDetached()) {
                    Location location = mapTilesFragment.getLastLocation();
                    if (location != null) {
                        mapTilesFragment.moveToLocation(location);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                PickLocationMapFragment pickLocationMapFragment = (PickLocationMapFragment) this.target;
                int pickLocationFlag = PickLocationMapFragment.defaultFlag3;
                Intrinsics.checkNotNullParameter(pickLocationMapFragment, "this$0");
                MapMarkerHolder mapMarkerHolder = pickLocationMapFragment.getCustomMarkerHolder();
                if (mapMarkerHolder != null) {
                    LatLng latLng = mapMarkerHolder.position;
                    // Saving requires a marker with a position and an attached fragment, since the
                    // observer below uses the view lifecycle owner.
                    if (latLng != null && pickLocationMapFragment.isAdded() && !pickLocationMapFragment.isDetached()) {
                        SimpleMapViewModel viewModel = pickLocationMapFragment.getViewModel();
                        double latitude = latLng.latitude;
                        double longitude = latLng.longitude;
                        Objects.requireNonNull(viewModel);
                        final MutableLiveData liveData = new MutableLiveData<>();
                        // The save runs on the RxJava io scheduler. Success goes to
                        // PostResultConsumer together with the view model and the new LiveData,
                        // and errors are only printed.
                        io.reactivex.disposables.Disposable subscription = viewModel.getRepository().getTokenStore().saveHomeLocation(new HomeLocation(latitude, longitude)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new PostResultConsumer(viewModel, liveData), Throwable::printStackTrace);
                        Locale locale = AppConstants.INSTANCE.getLocale();
                        // The subscription is added to the view model's composite disposable so
                        // the view model can dispose it with its other work.
                        viewModel.getCompositeDisposable().add(subscription);
                        // The observer is tied to the view lifecycle, so it stops receiving
                        // updates once the fragment's view is destroyed.
                        liveData.observe(pickLocationMapFragment.getViewLifecycleOwner(), new ActionCallback(pickLocationMapFragment));
                        return;
                    }
                    return;
                }
                return;
            case 14:
                NfcApproveDialog nfcApproveDialog = (NfcApproveDialog) this.target;
                int approveValue = NfcApproveDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(nfcApproveDialog, "this$0");
                // Passes the dialog itself to the onYes callback, and the dialog is not dismissed
                // here.
                nfcApproveDialog.getOnYes().invoke(nfcApproveDialog);
                return;
            case 15:
                QaCountDownFragment qaCountDownFragment = (QaCountDownFragment) this.target;
                int countDownIndex = QaCountDownFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(qaCountDownFragment, "this$0");
                FragmentActivity activity = qaCountDownFragment.getActivity();
                // If the fragment has no activity, the click is ignored. Otherwise the map opens
                // filtered to hospital points of interest.
                if (activity != null) {
                    qaCountDownFragment.startActivity(SimpleMapActivity.newPoiIntent(activity, MapNavigationFragment.MapFilterType.HOSPITAL));
                    return;
                }
                return;
            case 16:
                VaccineCardRadioDialog vaccineCardRadioDialog = (VaccineCardRadioDialog) this.target;
                int radioDialogIndex = VaccineCardRadioDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(vaccineCardRadioDialog, "this$0");
                // Unlike branch 8, this branch posts the result directly on the parent fragment
                // manager and then uses a plain dismiss.
                FragmentManager parentFragmentManager = vaccineCardRadioDialog.getParentFragmentManager();
                String dialogRequestKey = vaccineCardRadioDialog.fragmentResultRequestKey;
                if (dialogRequestKey != null) {
                    parentFragmentManager.setFragmentResult(dialogRequestKey, BundleKt.bundleOf(new Pair<>("ResultCodeBundleKey", resultCode)));
                    vaccineCardRadioDialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentResultRequestKey");
                throw null;
            default:
                // Reached for kind 17, and for any kind above 16, which always expects a
                // CymeTraCheckInfoDialog target.
                CymeTraCheckInfoDialog cymeTraCheckInfoDialog = (CymeTraCheckInfoDialog) this.target;
                int noFlag = CymeTraCheckInfoDialog.NO_FLAG;
                Intrinsics.checkNotNullParameter(cymeTraCheckInfoDialog, "this$0");
                cymeTraCheckInfoDialog.dismiss();
                return;
        }
    }

    /**
     * Each constructor fixes kind for its parameter type. Adding a new target needs both a new
     * constructor and a matching switch branch.
     */
    public ClickDispatcher(QRListFragment qRListFragment) {
        this.kind = 0;
        this.target = qRListFragment;
    }

    public ClickDispatcher(TwoButtonDialog twoButtonDialog) {
        this.kind = 1;
        this.target = twoButtonDialog;
    }

    public ClickDispatcher(PassportAddActivity passportAddActivity) {
        this.kind = 2;
        this.target = passportAddActivity;
    }

    public ClickDispatcher(ReportBreachActivity reportBreachActivity) {
        this.kind = 3;
        this.target = reportBreachActivity;
    }

    public ClickDispatcher(WebViewActivity webViewActivity) {
        this.kind = 4;
        this.target = webViewActivity;
    }

    public ClickDispatcher(CymeTraDetailActivity cymeTraDetailActivity) {
        this.kind = 5;
        this.target = cymeTraDetailActivity;
    }

    public ClickDispatcher(AccountFragment accountFragment) {
        this.kind = 6;
        this.target = accountFragment;
    }

    public ClickDispatcher(BaseDialogFragment baseDialogFragment) {
        this.kind = 7;
        this.target = baseDialogFragment;
    }

    public ClickDispatcher(RadioDialogFragment radioDialogFragment) {
        this.kind = 8;
        this.target = radioDialogFragment;
    }

    public ClickDispatcher(PassportInfoFragment passportInfoFragment) {
        this.kind = 9;
        this.target = passportInfoFragment;
    }

    public ClickDispatcher(CymeTraCreateBottomSheet cymeTraCreateBottomSheet) {
        this.kind = 10;
        this.target = cymeTraCreateBottomSheet;
    }

    public ClickDispatcher(MapNavigationFragment mapNavigationFragment) {
        this.kind = 11;
        this.target = mapNavigationFragment;
    }

    public ClickDispatcher(MapTilesFragment mapTilesFragment) {
        this.kind = 12;
        this.target = mapTilesFragment;
    }

    public ClickDispatcher(PickLocationMapFragment pickLocationMapFragment) {
        this.kind = 13;
        this.target = pickLocationMapFragment;
    }

    public ClickDispatcher(NfcApproveDialog nfcApproveDialog) {
        this.kind = 14;
        this.target = nfcApproveDialog;
    }

    public ClickDispatcher(QaCountDownFragment qaCountDownFragment) {
        this.kind = 15;
        this.target = qaCountDownFragment;
    }

    public ClickDispatcher(VaccineCardRadioDialog vaccineCardRadioDialog) {
        this.kind = 16;
        this.target = vaccineCardRadioDialog;
    }

    /**
     * The only constructor whose kind falls to the default branch.
     */
    public ClickDispatcher(CymeTraCheckInfoDialog cymeTraCheckInfoDialog) {
        this.kind = 17;
        this.target = cymeTraCheckInfoDialog;
    }
}
