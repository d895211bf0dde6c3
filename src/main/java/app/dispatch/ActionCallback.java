/*
 * Bundles many unrelated callbacks into one class: each public constructor stores its argument in
 * target with a fixed classId, and whichever interface method is invoked casts target back to the
 * type it expects. onActivityResult, accept(Object) and onChanged switch on classId, and each
 * default branch handles one specific target type. The other methods cast target directly. An
 * instance must therefore only be registered where its constructor's callback kind is expected, or
 * the cast throws ClassCastException. The class holds no state beyond its two final fields; the
 * bodies update view-model LiveData, preferences or views on the targets.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.caldetra.guvenlekal.Application;
import com.caldetra.guvenlekal.data.model.DynamicStatistics;
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactItem;
import com.caldetra.guvenlekal.data.model.dashboard.ResultContactTouchedItem;
import com.caldetra.guvenlekal.data.model.dashboard.RiskDetailResult;
import com.caldetra.guvenlekal.data.model.dashboard.RiskDetailResultItem;
import com.caldetra.guvenlekal.data.model.nfc.DocumentModel;
import com.caldetra.guvenlekal.data.model.passport.AddPassportRequest;
import com.caldetra.guvenlekal.data.model.passport.VaccineCardResponse;
import com.caldetra.guvenlekal.data.model.qa.QAResult;
import com.caldetra.guvenlekal.data.model.qa.QAResultStatus;
import com.caldetra.guvenlekal.data.model.survey.PendingSurveyCountResult;
import com.caldetra.guvenlekal.valradex.qr.QRService;
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity;
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity;
import com.caldetra.guvenlekal.ui.activity.ReportContactActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraActivity;
import com.caldetra.guvenlekal.ui.fragment.qa.QaStatus;
import com.caldetra.guvenlekal.viewmodel.DashboardViewModel;
import com.caldetra.guvenlekal.viewmodel.PassportAddVM;
import com.caldetra.guvenlekal.viewmodel.RiskDetailVM;
import com.caldetra.guvenlekal.viewmodel.StatisticsViewModel;
import com.caldetra.guvenlekal.viewmodel.VaccineCardListVM;
import com.caldetra.guvenlekal.viewmodel.VaccineInfoVM;

import app.ble.scan.BleDeviceRegistry;
import app.binding3.FormContentBinding;
import app.binding3.GroupContentBinding;
import base.BaseViewModel;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.dispatch3.FragmentArgs;
import app.helper.ViewUtils;
import app.hilt.map.PickLocationMapFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import tr.gov.saglik.hayatevesigar.R;
import kotlin.jvm.functions.Function1;
import app.qa.fragment.QaChildFragment;
import app.qa.fragment.QaQuestionsFragment;
import app.qa.fragment.QaResultFragment;
import app.qrcode.QrCodeEntity;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.ui.AccountFragment;
import app.ui.MernisCheckFragment;
import app.ui.PassportInfoFragment;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ActionCallback implements SynchronizationGuard.CriticalSection,
        com.google.android.gms.tasks.SuccessContinuation, Consumer, OnSuccessListener,
        androidx.activity.result.ActivityResultCallback<ActivityResult>, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, Observer, BiConsumer {
    // Selects which of the bundled callback bodies this instance runs.
    public final int classId;
    /**
     * The object every callback body casts and acts on; its runtime type must match what the
     * branch for classId expects.
     */
    public final Object target;

    /**
     * The public constructors pair each target type with its classId, so the two fields cannot
     * disagree when built through them.
     */
    private ActionCallback(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    /**
     * Read only by execute(), which casts target to SyncManager without checking classId.
     */
    public ActionCallback(SyncManager syncManager) {
        this((Object) syncManager, 0);
    }

    /**
     * Read only by then(), which chains config activation after a successful task.
     */
    public ActionCallback(FirebaseRemoteConfig remoteConfig) {
        this((Object) remoteConfig, 2);
    }

    /**
     * accept(Object) ignores the emitted value for this id and only triggers the send.
     */
    public ActionCallback(QRService qRService) {
        this((Object) qRService, 6);
    }

    /**
     * onActivityResult handles id 7 explicitly; every other id falls to the PassportInfoFragment
     * branch.
     */
    public ActionCallback(PassportAddActivity passportAddActivity) {
        this((Object) passportAddActivity, 7);
    }

    /**
     * Used only by onConfigureTab to label tabs.
     */
    public ActionCallback(ReportContactActivity reportContactActivity) {
        this((Object) reportContactActivity, 8);
    }

    public ActionCallback(CymeTraActivity cymeTraActivity) {
        this((Object) cymeTraActivity, 9);
    }

    public ActionCallback(DashboardViewModel dashboardViewModel) {
        this((Object) dashboardViewModel, 15);
    }

    public ActionCallback(PassportAddVM passportAddVM) {
        this((Object) passportAddVM, 16);
    }

    public ActionCallback(RiskDetailVM riskDetailVM) {
        this((Object) riskDetailVM, 17);
    }

    public ActionCallback(StatisticsViewModel statisticsViewModel) {
        this((Object) statisticsViewModel, 18);
    }

    public ActionCallback(VaccineCardListVM vaccineCardListVM) {
        this((Object) vaccineCardListVM, 19);
    }

    public ActionCallback(VaccineInfoVM vaccineInfoVM) {
        this((Object) vaccineInfoVM, 20);
    }

    /**
     * accept replaces this registry's device map wholesale with each emitted map.
     */
    public ActionCallback(BleDeviceRegistry bleDeviceRegistry) {
        this((Object) bleDeviceRegistry, 3);
    }

    public ActionCallback(PassportInfoFragment passportInfoFragment) {
        this((Object) passportInfoFragment, 12);
    }

    public ActionCallback(AccountFragment accountFragment) {
        this((Object) accountFragment, 10);
    }

    public ActionCallback(PickLocationMapFragment pickLocationMapFragment) {
        this((Object) pickLocationMapFragment, 13);
    }

    public ActionCallback(QaQuestionsFragment qaQuestionsFragment) {
        this((Object) qaQuestionsFragment, 14);
    }

    /**
     * onSuccess forwards a non-null location into this emitter.
     */
    public ActionCallback(SingleEmitter singleEmitter) {
        this((Object) singleEmitter, 4);
    }

    /**
     * accept passes the received Throwable straight into this function.
     */
    public ActionCallback(Function1 dateSelectionCallback) {
        this((Object) dateSelectionCallback, 5);
    }

    /**
     * onChanged toggles this binding's serial-number field from a Boolean.
     */
    public ActionCallback(FormContentBinding formContentBinding) {
        this((Object) formContentBinding, 11);
    }

    /** The contact report's tabs: the citizen form at position 0, the foreigner form at 1. */
    @Override
    public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        ReportContactActivity activity = (ReportContactActivity) this.target;
        // Any position other than 0 gets the foreigner label, so a third tab would also read as
        // foreigner.
        tab.setText(activity.getString(position == 0 ? R.string.report_contact_tab_citizen : R.string.report_contact_tab_foreigner));
    }

    /**
     * Groups every remaining cursor row by the id in column 0, adding a key/value pair built from
     * columns 1 and 2 to a set per id. target must be a Map whose keys are boxed Long, since the id
     * is a long. Always returns null.
     */
    public final Object onNext(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Iteration starts from the cursor's current position, so rows already passed are skipped,
        // and the cursor is left open for the caller.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            // Kotlin Pair compares by value, so repeated (column 1, column 2) rows collapse in the
            // HashSet. Example: rows (5,"a","b"), (5,"a","b"), (7,"c",null) give {5: {(a,b)}, 7:
            // {(c,null)}}.
            set.add(new Pair(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /**
     * Receives a (value, error) pair for the statistics request. A non-null value posts Success. A
     * null value posts Error(null) whether or not a Throwable arrived, so the error itself is
     * never passed on. postValue lets this run off the main thread.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        StatisticsViewModel statisticsViewModel = (StatisticsViewModel) this.target;
        DynamicStatistics dynamicStatistics = (DynamicStatistics) obj;
        Throwable error = (Throwable) obj2;
        Intrinsics.checkNotNullParameter(statisticsViewModel, "this$0");
        if (dynamicStatistics != null) {
            statisticsViewModel.getDynamicStatisticsState().postValue(new BaseViewModel.State.Success(dynamicStatistics));
        } else {
            statisticsViewModel.getDynamicStatisticsState().postValue(new BaseViewModel.State.Error(null));
        }
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Result code -1 is Activity.RESULT_OK; any other code, including a cancelled launch, does
        // nothing in either branch.
        switch (this.classId) {
            case 7:
                PassportAddActivity passportAddActivity = (PassportAddActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                int defaultPage = PassportAddActivity.defaultPage;
                Intrinsics.checkNotNullParameter(passportAddActivity, "this$0");
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // The NFC screen's result is read from the "NFCActivityResult" extra; a
                    // missing intent or extra skips the request silently.
                    DocumentModel documentModel = data != null ? (DocumentModel) data.getParcelableExtra("NFCActivityResult") : null;
                    if (documentModel != null) {
                        // The first four characters of the birth date are parsed as an int, so a
                        // date starting "1985" yields 1985, and a non-numeric prefix throws
                        // NumberFormatException. The literal "MRZ" is passed as the third request
                        // argument.
                        AddPassportRequest addPassportRequest = new AddPassportRequest(Integer.parseInt(StringsKt.take(documentModel.getBirthDate(), 4)), documentModel.getNationality(), "MRZ", documentModel.getBiometricImageAsBase64(), documentModel.getLastName(), documentModel.getDocumentId());
                        passportAddActivity.getViewModel().addPassport(addPassportRequest);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reached for every classId except 7, so this cast only succeeds for instances
                // built from a PassportInfoFragment.
                PassportInfoFragment passportInfoFragment = (PassportInfoFragment) this.target;
                ActivityResult fragmentResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(passportInfoFragment, "this$0");
                if (fragmentResult.getResultCode() == -1) {
                    // A successful return from the launched screen reloads passport info so the
                    // fragment shows the new data.
                    passportInfoFragment.getViewModel().loadPassportInfo();
                    return;
                }
                return;
        }
    }

    @Override
    public final com.google.android.gms.tasks.Task then(Object obj) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.target;
        // The previous task's result carries no data; then() only runs after that task succeeded.
        Void ignored = (Void) obj;
        // The fetched and the activated configs are combined by the library's activate().
        return remoteConfig.activate();
    }

    @Override
    public final Object execute() {
        SyncManager syncManager = (SyncManager) this.target;
        // Every active transport context from the event store is rescheduled, each with 1 as the
        // int argument. execute() returns null because the critical section has no result to
        // report.
        Iterator<TransportContext> it = syncManager.dataSource.loadActiveContexts().iterator();
        while (it.hasNext()) {
            syncManager.scheduler.schedule(it.next(), 1);
        }
        return null;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 3:
                BleDeviceRegistry bleDeviceRegistry = (BleDeviceRegistry) this.target;
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(bleDeviceRegistry, "this$0");
                // Clearing before putAll drops devices absent from the new map rather than
                // merging; the emitted map itself is copied in, not kept.
                bleDeviceRegistry.devicesByAddress.clear();
                bleDeviceRegistry.devicesByAddress.putAll(map);
                return;
            case 5:
                Function1 dateSelectionCallback = (Function1) this.target;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(dateSelectionCallback, "$tmp0");
                dateSelectionCallback.invoke(throwable);
                return;
            case 6:
                ((QRService) this.target).executeSendService();
                return;
            case 15:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                PendingSurveyCountResult pendingSurveyCountResult = (PendingSurveyCountResult) obj;
                Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
                dashboardViewModel.getPendingSurveyCount().postValue(pendingSurveyCountResult);
                return;
            case 16:
                PassportAddVM passportAddVM = (PassportAddVM) this.target;
                Throwable passportError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(passportAddVM, "this$0");
                // On failure the loading state is hidden and Unit is still posted, so
                // passportResult observers fire for errors too.
                passportAddVM.hideLoading();
                passportAddVM.getPassportResult().postValue(kotlin.Unit.INSTANCE);
                return;
            case 17:
                RiskDetailVM riskDetailVM = (RiskDetailVM) this.target;
                RiskDetailResult riskDetailResult = (RiskDetailResult) obj;
                Intrinsics.checkNotNullParameter(riskDetailVM, "this$0");
                riskDetailVM.hideLoading();
                // 8 is set synchronously first. If the contact result has state 1, 0 is posted
                // afterwards, replacing 8 once the main thread runs the posted task. setValue
                // requires the main thread.
                riskDetailVM.getRiskResultTypeState().setValue(8);
                // Set once any contact list has been published.
                boolean found = false;
                Integer contactType = 0;
                if (riskDetailResult != null) {
                    RiskDetailResultItem<ResultContactItem> contactResult = riskDetailResult.getContactResult();
                    if (contactResult != null && contactResult.getState() == 1) {
                        riskDetailVM.getRiskResultTypeState().postValue(contactType);
                        ResultContactItem result = contactResult.getResult();
                        if (result != null) {
                            Collection touches = result.getTouches();
                            if (touches != null && !touches.isEmpty()) {
                                // contactTouchedResult may be set up to three times in this order:
                                // contact touches as 0, main case as 1, unverified contacts as 2.
                                // Each setValue reaches active observers at once, and the last one
                                // wins. For example, with both contact and unverified touches
                                // present, the final value is Pair(2, touches2).
                                riskDetailVM.getContactTouchedResult().setValue(new Pair(contactType, touches));
                                found = true;
                            }
                        }
                    }
                    RiskDetailResultItem<ResultContactTouchedItem> mainCaseResult = riskDetailResult.getMainCaseResult();
                    if (mainCaseResult != null && mainCaseResult.getState() == 1) {
                        ResultContactTouchedItem result2 = mainCaseResult.getResult();
                        if (result2 != null) {
                            // The single main-case item is wrapped in a one-element list so it has
                            // the same Pair shape as the touch lists.
                            ArrayList list = CollectionsKt.arrayListOf(new ResultContactTouchedItem[]{result2});
                            riskDetailVM.getContactTouchedResult().setValue(new Pair<>(1, list));
                            found = true;
                        }
                    }
                    RiskDetailResultItem<ResultContactItem> unverifiedContacts = riskDetailResult.getUnverifiedContacts();
                    if (unverifiedContacts != null && unverifiedContacts.getState() == 1) {
                        ResultContactItem result3 = unverifiedContacts.getResult();
                        if (result3 != null) {
                            Collection touches2 = result3.getTouches();
                            if (touches2 != null && !touches2.isEmpty()) {
                                riskDetailVM.getContactTouchedResult().setValue(new Pair(2, touches2));
                                found = true;
                            }
                        }
                    }
                }
                // A null result, no item with state 1, or only empty touch lists leave found
                // false, and Unit is posted to signal there is nothing to show.
                if (!found) {
                    riskDetailVM.getRiskDetailState().postValue(kotlin.Unit.INSTANCE);
                    return;
                }
                return;
            case 19:
                VaccineCardListVM vaccineCardListVM = (VaccineCardListVM) this.target;
                Throwable listError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(vaccineCardListVM, "this$0");
                // Only the loading state is cleared; the Throwable is not surfaced.
                vaccineCardListVM.hideLoading();
                return;
            default:
                // Handles id 20. A null response just hides loading and leaves the previous card
                // info in place.
                VaccineInfoVM vaccineInfoVM = (VaccineInfoVM) this.target;
                VaccineCardResponse vaccineCardResponse = (VaccineCardResponse) obj;
                Intrinsics.checkNotNullParameter(vaccineInfoVM, "this$0");
                vaccineInfoVM.hideLoading();
                if (vaccineCardResponse != null) {
                    vaccineInfoVM.getVaccineCardInfo().postValue(vaccineCardResponse);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 9:
                CymeTraActivity cymeTraActivity = (CymeTraActivity) this.target;
                Boolean isLoading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(cymeTraActivity, "this$0");
                GroupContentBinding groupContentBinding = cymeTraActivity.binding;
                if (groupContentBinding != null) {
                    Group group = groupContentBinding.group;
                    Intrinsics.checkNotNullExpressionValue(group, "binding.loadingGroup");
                    Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                    // 0 and 8 are View.VISIBLE and View.GONE, so the loading group is shown while
                    // loading is true and removed from layout otherwise.
                    group.setVisibility(isLoading.booleanValue() ? 0 : 8);
                    return;
                }
                // A binding that was never set throws here; the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 10:
                AccountFragment accountFragment = (AccountFragment) this.target;
                Boolean success = (Boolean) obj;
                int initialState = AccountFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                // A false emission does nothing. On true, BLE is started only if the fragment is
                // still attached, the cooldown and popup version are reset before onboarding
                // starts, and the current activity is then finished so it is not left beneath
                // onboarding.
                if (success.booleanValue()) {
                    FragmentActivity activity = accountFragment.getActivity();
                    if (activity != null) {
                        Application.startBleCommand(activity);
                    }
                    accountFragment.getSharedPreferencesHelper().setAccountRefreshCooldown("");
                    accountFragment.getSharedPreferencesHelper().setPopUpVersion(0);
                    Context requireContext = accountFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    requireContext.startActivity(new Intent(requireContext, OnboardingActivity.class));
                    accountFragment.requireActivity().finish();
                    return;
                }
                return;
            case 11:
                FormContentBinding formContentBinding = (FormContentBinding) this.target;
                Boolean visible = (Boolean) obj;
                MernisCheckFragment.Companion companion = MernisCheckFragment.Companion;
                Intrinsics.checkNotNullParameter(formContentBinding, "$this_with");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                boolean booleanValue = visible.booleanValue();
                TextInputLayout textInputLayout = formContentBinding.serialNumberLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "serialNumberLayout");
                // The serial is asked for while the box is unticked: the layout shows then and
                // hides while it is ticked, on every emission.
                if (!booleanValue) {
                    ViewUtils.show(textInputLayout);
                } else {
                    ViewUtils.hide(textInputLayout);
                }
                return;
            case 13:
                Fragment pickLocationMapFragment = (PickLocationMapFragment) this.target;
                Boolean finished = (Boolean) obj;
                int mapFlag = PickLocationMapFragment.defaultFlag3;
                Intrinsics.checkNotNullParameter(pickLocationMapFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(finished, "result");
                // requireActivity throws IllegalStateException when the fragment is detached; the
                // catch swallows that, so a late true emission does nothing.
                if (finished.booleanValue()) {
                    try {
                        pickLocationMapFragment.requireActivity().finish();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Handles id 14 (and any id without its own branch). A null QAResult is ignored.
                QaChildFragment qaQuestionsFragment = (QaQuestionsFragment) this.target;
                QAResult qaResult = (QAResult) obj;
                int initialIndex = QaQuestionsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(qaQuestionsFragment, "this$0");
                if (qaResult != null) {
                    QAResultStatus status = qaResult.getStatus();
                    // HEALTHY and CAUTION map to the matching QaStatus; every other status shows
                    // WARNING. Each case builds a fresh QaResultFragment with the status under the
                    // "result" argument.
                    switch (status) {
                        case HEALTHY: {
                            QaStatus qaStatus = QaStatus.HEALTHY;
                            QaResultFragment qaResultFragment = new QaResultFragment();
                            FragmentArgs.attachArgument("result", qaStatus, qaResultFragment);
                            qaQuestionsFragment.forwardResult(qaResultFragment, "QAResultFragment", false);
                            break;
                        }
                        case CAUTION: {
                            QaStatus qaStatus = QaStatus.CAUTION;
                            QaResultFragment qaResultFragment = new QaResultFragment();
                            FragmentArgs.attachArgument("result", qaStatus, qaResultFragment);
                            qaQuestionsFragment.forwardResult(qaResultFragment, "QAResultFragment", false);
                            break;
                        }
                        default: {
                            QaStatus qaStatus = QaStatus.WARNING;
                            QaResultFragment qaResultFragment = new QaResultFragment();
                            FragmentArgs.attachArgument("result", qaStatus, qaResultFragment);
                            qaQuestionsFragment.forwardResult(qaResultFragment, "QAResultFragment", false);
                            break;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        SingleEmitter singleEmitter = (SingleEmitter) this.target;
        Location location = (Location) obj;
        Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
        // Nothing is emitted for a null location or a disposed emitter, so onSuccess never reaches
        // an emitter that has been disposed.
        if (!singleEmitter.isDisposed() && location != null) {
            singleEmitter.onSuccess(location);
        }
    }
}
