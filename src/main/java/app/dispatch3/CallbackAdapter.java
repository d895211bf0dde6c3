/*
 * Adapts a single class to ten callback interfaces from Firebase, Android, AndroidX, Huawei Maps,
 * a barcode scanner and RxJava. Each constructor fixes the pair kind and target. Most methods cast
 * target to the type their matching constructor takes, so an instance must only be handed to the
 * interface that matches how it was built. accept and onChanged serve several kinds and branch on
 * kind, while the other methods each serve one. A successful activity result starts a download
 * whose value comes back through a kind 23 instance's accept, and a barcode result starts a QR
 * check-in request.
 */
package app.dispatch3;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import base.BaseViewModel;
import app.binding.QRScanCategoryHandler;
import app.binding.QRScanErrorCallback;
import app.binding3.FormBinding2;
import app.binding3.QRDetailBaseBinding;
import app.binding3.ValraDexFormBinding;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import kotlin.jvm.functions.Function1;
import app.callbacks2.AlarmSchedulerImpl;
import kotlin.collections.CollectionsKt;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.Logger;
import app.dispatch.CallbackDispatcher;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import extensions.DisposableExtensionsKt;
import app.helper.ViewUtils;
import app.hes.HesRepository;
import app.hilt.fragment.QRDetailFragment;
import okhttp3.ResponseBody;
import com.google.firebase.inject.Provider;
import com.google.firebase.inject.Deferred;
import kotlin.io.ByteStreamsKt;
import kotlin.Unit;
import app.map2.MapController;
import app.map3.MapModelConverterKt;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import app.rx.functions.ThrowingConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.rx.RxUtils;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import io.reactivex.schedulers.Schedulers;
import app.support.DebugLog;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import app.text.HtmlFormatter;
import app.ui.AddFamilyMemberFragment;
import app.ui.MernisCheckFragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textview.MaterialTextView;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;
import com.caldetra.guvenlekal.bluetoooth.server.HESBluetoothGattService;
import com.caldetra.guvenlekal.data.model.KeyValue;
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail;
import com.caldetra.guvenlekal.data.model.user.User;
import com.caldetra.guvenlekal.valradex.api.response.QRStatsResponse;
import com.caldetra.guvenlekal.valradex.qr.QRService;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment;
import com.caldetra.guvenlekal.ui.activity.QRScanActivity;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.ui.activity.VaccinationIdActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQRScanActivity;
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment;
import com.caldetra.guvenlekal.viewmodel.PassportInfoVM;
import com.caldetra.guvenlekal.viewmodel.ReportContactVM;
import com.caldetra.guvenlekal.viewmodel.VaccinationIdVM;
import com.caldetra.guvenlekal.viewmodel.VaccineCardListVM;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import tr.gov.saglik.hayatevesigar.R;

// Shared callback whose behaviour is selected by the kind set in the constructor.
public final class CallbackAdapter implements SynchronizationGuard.CriticalSection,
        Deferred.DeferredHandler, Continuation,
        ThrowingConsumer,
        OnSuccessListener, HuaweiMap.OnMarkerClickListener,
        Observer, BarcodeCallback,
        ActivityResultCallback, SingleOnSubscribe {
    /**
     * Set once by the constructor: accept and onChanged switch on it, and the other methods assume
     * it without checking.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match kind, or the casts below throw
     * ClassCastException.
     */
    public final Object target;

    /**
     * Kind 1: execute resets this store's client metrics.
     */
    public CallbackAdapter(final ClientHealthMetricsStore scheduledJob) {
        this.kind = 1;
        this.target = scheduledJob;
    }

    /**
     * The critical-section body only resets the metrics and returns null because it has no result
     * to report.
     */
    @Override
    public final Object execute() {
        ((ClientHealthMetricsStore) this.target).resetClientMetrics();
        return null;
    }

    /**
     * Reads each remaining cursor row, taking column 0 as a count and column 1 as a name. Each
     * pair is recorded as dropped with reason MESSAGE_TOO_OLD; a row (3, name) passes 3 and that
     * name. Returns null.
     */
    public final Object processCursorRows(final Object p0) {
        final SQLiteEventStore eventDatabase = (SQLiteEventStore) this.target;
        final Cursor cursor = (Cursor) p0;
        while (cursor.moveToNext()) {
            final int count = cursor.getInt(0);
            final String name = cursor.getString(1);
            eventDatabase.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, name);
        }
        return null;
    }

    /**
     * Kind 3: handle wires Crashlytics analytics into this proxy once the analytics connector
     * becomes available.
     */
    public CallbackAdapter(final AnalyticsDeferredProxy analyticsProxy) {
        this.kind = 3;
        this.target = analyticsProxy;
    }

    @Override
    public final void handle(final Provider componentProvider) {
        final AnalyticsDeferredProxy analyticsProxy = (AnalyticsDeferredProxy) this.target;
        final Logger logger = Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        // The provider's value is taken as the connector; both the origin logger and the listener
        // registrations below use it.
        final AnalyticsConnector analyticsBridge = (AnalyticsConnector) componentProvider.get();
        final CrashlyticsOriginAnalyticsEventLogger originEventLogger = new CrashlyticsOriginAnalyticsEventLogger(analyticsBridge);
        final CrashlyticsAnalyticsListener analyticsReceiver = new CrashlyticsAnalyticsListener();
        // Registration is tried first under the origin "clx". A null handle means it failed, so
        // "crash" is tried next.
        AnalyticsConnector.AnalyticsConnectorHandle handle = analyticsBridge.registerAnalyticsConnectorListener("clx", analyticsReceiver);
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for
            // the FirebaseCrashlytics tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            handle = analyticsBridge.registerAnalyticsConnectorListener("crash", analyticsReceiver);
            // A non-null handle here means only the fallback "crash" origin worked, which is why
            // an update warning is logged.
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        // Receivers are wired only when one of the two registrations succeeded; otherwise the
        // proxy's fields are left unchanged.
        if (handle != null) {
            logger.d("Registered Firebase Analytics listener.");
            final BreadcrumbAnalyticsEventReceiver breadcrumbReceiver = new BreadcrumbAnalyticsEventReceiver();
            // Origin events go through a blocking wrapper with a 500 millisecond timeout around
            // the origin logger.
            final BlockingAnalyticsEventLogger blockingEventLogger = new BlockingAnalyticsEventLogger(originEventLogger, 500, TimeUnit.MILLISECONDS);
            // Copying the handler list and assigning both proxy fields happen under the proxy's
            // lock. Other code that locks the proxy therefore sees them change together.
            synchronized (analyticsProxy) {
                for (final BreadcrumbHandler breadcrumbHandler : analyticsProxy.breadcrumbHandlerList) {
                    breadcrumbReceiver.registerBreadcrumbHandler(breadcrumbHandler);
                }
                analyticsReceiver.setBreadcrumbEventReceiver(breadcrumbReceiver);
                analyticsReceiver.setCrashlyticsOriginEventReceiver(blockingEventLogger);
                analyticsProxy.breadcrumbSource = breadcrumbReceiver;
                analyticsProxy.analyticsEventLogger = blockingEventLogger;
            }
        } else {
            // Reached when both the "clx" and the "crash" registrations returned null.
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    /**
     * Kind 4: then counts this latch down when a task completes.
     */
    public CallbackAdapter(final CountDownLatch countDownLatch) {
        this.kind = 4;
        this.target = countDownLatch;
    }

    /**
     * A Continuation runs once its task completes, whether it succeeded or failed, so any thread
     * waiting on the latch is released either way. The null return becomes the chained task's
     * result.
     */
    @Override
    public final Object then(final Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    /**
     * Kind 5: accept clears this service's inProgress flag.
     */
    public CallbackAdapter(final HESBluetoothGattService hesBluetoothGattService) {
        this.kind = 5;
        this.target = hesBluetoothGattService;
    }

    /**
     * Dispatch for the RxJava consumer role. The default branch is meant for kind 24, and each
     * case casts p0 to what its source emits.
     */
    @Override
    public final void accept(final Object p0) throws IOException {
        switch (this.kind) {
            case 5: {
                final HESBluetoothGattService hesBluetoothGattService = (HESBluetoothGattService) this.target;
                // The emitted value is ignored; receiving any value ends the in-progress state.
                hesBluetoothGattService.inProgress = false;
                return;
            }
            case 6: {
                final HesRepository hesRepository = (HesRepository) this.target;
                final User user = (User) p0;
                // Every row of the user table is deleted before the received user is passed to
                // saveUser.
                hesRepository.getDatabase().getUserDao().deleteAll();
                hesRepository.saveUser(user);
                return;
            }
            case 9: {
                final Function1 dateSelectionCallback = (Function1) this.target;
                dateSelectionCallback.invoke(p0);
                return;
            }
            case 10:
                // Sending runs only for true; false does nothing.
                if ((Boolean) p0) ((QRService) this.target).executeSendService();
                return;
            case 21: {
                // The cast checks that the target really is a PassportInfoVM before hideLoading is
                // called on it.
                final BaseViewModel passportInfoVM = (PassportInfoVM) this.target;
                passportInfoVM.hideLoading();
                return;
            }
            case 22: {
                final ReportContactVM reportContactVM = (ReportContactVM) this.target;
                reportContactVM.hideLoading();
                // After loading ends, the countries LiveData is set to a one-element list holding
                // "TUR".
                reportContactVM.getCountries().setValue(CollectionsKt.listOf(new String[]{"TUR"}));
                return;
            }
            case 23: {
                final VaccinationIdVM vaccinationIdVM = (VaccinationIdVM) this.target;
                final ResponseBody body = (ResponseBody) p0;
                vaccinationIdVM.hideLoading();
                // With a null body or a null stream, only the loading state ends, and neither
                // LiveData below changes.
                if (body != null) {
                    final InputStream stream = body.source().inputStream();
                    if (stream != null) {
                        final byte[] bytes = ByteStreamsKt.readBytes(stream);
                        // A non-empty download goes to qrCodeBytes. Zero bytes instead emit Unit
                        // on vaccinationState, so observers can react to an empty file.
                        if (bytes.length != 0) {
                            vaccinationIdVM.getQrCodeBytes().setValue(bytes);
                        } else {
                            vaccinationIdVM.getVaccinationState().setValue(Unit.INSTANCE);
                        }
                    }
                }
                return;
            }
            // Kind 24 reaches this branch and only ends the list view model's loading state.
            default: {
                final BaseViewModel vaccineCardListVM = (VaccineCardListVM) this.target;
                vaccineCardListVM.hideLoading();
                return;
            }
        }
    }

    /**
     * Kind 6: accept replaces the stored user with the emitted one.
     */
    public CallbackAdapter(final HesRepository hesRepository) {
        this.kind = 6;
        this.target = hesRepository;
    }

    /**
     * Kind 7: onSuccess clears this scheduler's pending field.
     */
    public CallbackAdapter(final AlarmSchedulerImpl alarmSchedulerImpl) {
        this.kind = 7;
        this.target = alarmSchedulerImpl;
    }

    /**
     * The success value is ignored; success alone is enough to drop the pending reference.
     */
    @Override
    public final void onSuccess(final Object p0) {
        final AlarmSchedulerImpl alarmSchedulerImpl = (AlarmSchedulerImpl) this.target;
        alarmSchedulerImpl.pending = null;
    }

    /**
     * Kind 8: onMarkerClick forwards Huawei map marker clicks to this app-level listener.
     */
    public CallbackAdapter(final MapController.OnMarkerClickListener markerClickListener) {
        this.kind = 8;
        this.target = markerClickListener;
    }

    @Override
    public final boolean onMarkerClick(final Marker marker) {
        final MapController.OnMarkerClickListener markerClickListener = (MapController.OnMarkerClickListener) this.target;
        // The Huawei Marker is converted to the app's marker model, and the listener's boolean is
        // returned unchanged to the map.
        return markerClickListener.onMarkerClick(MapModelConverterKt.toMarkerModel(marker));
    }

    /**
     * Kind 9: accept hands each emitted value to this function.
     */
    public CallbackAdapter(final Function1 dateSelectionCallback) {
        this.kind = 9;
        this.target = dateSelectionCallback;
    }

    /**
     * Candidate result points are not used here; the interface's default implementation handles
     * them.
     */
    @Override
    public final void possibleResultPoints(final List list) {
        BarcodeCallback.super.possibleResultPoints(list);
    }

    /**
     * Kind 10: accept triggers this service's send when true arrives.
     */
    public CallbackAdapter(final QRService qrService) {
        this.kind = 10;
        this.target = qrService;
    }

    /**
     * Kind 11: onChanged fills this fragment's QR statistics views.
     */
    public CallbackAdapter(final QRDetailFragment qrDetailFragment) {
        this.kind = 11;
        this.target = qrDetailFragment;
    }

    /**
     * LiveData observer dispatch. The default branch is meant for kind 20, and each case casts p0
     * to its LiveData's value type.
     */
    @Override
    public final void onChanged(final Object p0) {
        switch (this.kind) {
            case 11: {
                final QRDetailFragment qrDetailFragment = (QRDetailFragment) this.target;
                final QRStatsResponse response = (QRStatsResponse) p0;
                // A null response hides statsLayout, since 8 is View.GONE. Otherwise each count is
                // written and the layout is shown with 0, View.VISIBLE.
                if (response != null) {
                    ((QRDetailBaseBinding) qrDetailFragment.getBinding()).qrReadCount
                            .setText(HtmlFormatter.fromHtml(qrDetailFragment.getString(R.string.qr_read_count,
                            Integer.valueOf(response.getAllCount())), 0));
                    final MaterialTextView dailyTotal = ((QRDetailBaseBinding) qrDetailFragment.getBinding()).dailyTotal;
                    // bindText sets the given view's text and returns the binding, from which the
                    // next view is read. Each step thus fills the view fetched by the step before.
                    // The totals use n_person_total and the risky counts use n_person_risky.
                    final MaterialTextView dailyRisky = ((QRDetailBaseBinding) TextBinder.bindText(qrDetailFragment, R.string.n_person_total,
                            new Object[]{response.getDailyCount()}, dailyTotal)).dailyRisky;
                    final MaterialTextView weeklyTotal = ((QRDetailBaseBinding) TextBinder.bindText(qrDetailFragment, R.string.n_person_risky,
                            new Object[]{response.getDailyCountRisky()}, dailyRisky)).weeklyTotal;
                    final MaterialTextView weeklyRisky = ((QRDetailBaseBinding) TextBinder.bindText(qrDetailFragment, R.string.n_person_total,
                            new Object[]{response.getWeeklyCount()}, weeklyTotal)).weeklyRisky;
                    final MaterialTextView last14DaysTotal = ((QRDetailBaseBinding) TextBinder.bindText(qrDetailFragment, R.string.n_person_risky,
                            new Object[]{response.getWeeklyCountRisky()}, weeklyRisky)).last14DaysTotal;
                    final MaterialTextView last14DaysRisky = ((QRDetailBaseBinding) TextBinder.bindText(qrDetailFragment, R.string.n_person_total,
                            new Object[]{response.getLast14daysCount()}, last14DaysTotal)).last14DaysRisky;
                    ((QRDetailBaseBinding) TextBinder.bindText(qrDetailFragment, R.string.n_person_risky, new Object[]{response.getLast14daysCountRisky()}, last14DaysRisky)).statsLayout
                            .setVisibility(0);
                } else {
                    ((QRDetailBaseBinding) qrDetailFragment.getBinding()).statsLayout.setVisibility(8);
                }
                return;
            }
            // The emitted Integer is applied directly as the loading view's visibility, for
            // example 8 hides it.
            case 12: {
                final ValraDexFormBinding valraDexFormBinding = (ValraDexFormBinding) this.target;
                final Integer visibility = (Integer) p0;
                final View layout = valraDexFormBinding.pgSdFormLoading;
                layout.setVisibility(visibility);
                return;
            }
            // The emitted mode is passed straight to the list fragment.
            case 13: {
                final QRListFragment qrListFragment = (QRListFragment) this.target;
                final QRListFragment.QRListMode state = (QRListFragment.QRListMode) p0;
                qrListFragment.setListMode(state);
                return;
            }
            case 15: {
                final ReportBreachActivity reportBreachActivity = (ReportBreachActivity) this.target;
                final KeyValue value = (KeyValue) p0;
                final FormBinding2 binding = reportBreachActivity.binding;
                // A null KeyValue passes null to setText, which empties the selection text.
                binding.selectionText.setText(value != null ? value.getValue() : null);
                return;
            }
            case 17: {
                final CymeTraQRScanActivity cymeTraQRScanActivity = (CymeTraQRScanActivity) this.target;
                final Boolean isLoading = (Boolean) p0;
                final Group loadingGroup = cymeTraQRScanActivity.getLoadingGroup();
                // true maps to 0 (View.VISIBLE) and false to 8 (View.GONE).
                loadingGroup.setVisibility(isLoading.booleanValue() ? 0 : 8);
                return;
            }
            // Any emitted value triggers a reload; the value itself is not read.
            case 18: {
                final AddFamilyMemberFragment addFamilyMemberFragment = (AddFamilyMemberFragment) this.target;
                addFamilyMemberFragment.loadFamilyMembers();
                return;
            }
            // Kind 20 reaches this branch and shows a result message when true is emitted.
            default: {
                final Fragment mapNavigationFragment = (MapNavigationFragment) this.target;
                final Boolean result = (Boolean) p0;
                if (result) {
                    final Activity activity = mapNavigationFragment.getActivity();
                    // Skipped when the fragment has no activity or the activity is finishing. This
                    // keeps requireView, which throws when there is no view, from running during
                    // teardown.
                    if (activity != null && !activity.isFinishing()) {
                        final View view = mapNavigationFragment.requireView();
                        ViewUtils.showResultMessage(view);
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 12: onChanged sets this form's loading view visibility.
     */
    public CallbackAdapter(final ValraDexFormBinding valraDexFormBinding) {
        this.kind = 12;
        this.target = valraDexFormBinding;
    }

    /**
     * Kind 13: onChanged applies list modes to this fragment.
     */
    public CallbackAdapter(final QRListFragment qrListFragment) {
        this.kind = 13;
        this.target = qrListFragment;
    }

    /**
     * Kind 14: barcodeResult starts a QR check-in for this activity.
     */
    public CallbackAdapter(final QRScanActivity qrScanActivity) {
        this.kind = 14;
        this.target = qrScanActivity;
    }

    /**
     * The raw text is logged for every result, but only the first while scanning is true starts a
     * request.
     */
    @Override
    public final void barcodeResult(final BarcodeResult scanResult) {
        final QRScanActivity qrScanActivity = (QRScanActivity) this.target;
        final String text = scanResult.getText();
        DebugLog.log(text);
        if (qrScanActivity.getScanning()) {
            // The scanning flag is cleared before the request is sent, so further scans are
            // ignored until something sets it back to true.
            qrScanActivity.setScanning(false);
            final QRService qrService = qrScanActivity.qrService;
            final String scannedText = scanResult.getText();
            // Reads the QR code and checks in with the last known location. The success and error
            // handlers both receive the activity.
            RxUtils.subscribe(qrService.readQRAndCheckIn(scannedText, qrScanActivity.getLastLocation()),
                    new QRScanCategoryHandler(qrScanActivity), new QRScanErrorCallback(qrScanActivity));
        }
    }

    /**
     * Kind 15: onChanged shows the selected value in this activity's form.
     */
    public CallbackAdapter(final ReportBreachActivity reportBreachActivity) {
        this.kind = 15;
        this.target = reportBreachActivity;
    }

    /**
     * Kind 16: onActivityResult reacts to this activity's picker result.
     */
    public CallbackAdapter(final VaccinationIdActivity vaccinationIdActivity) {
        this.kind = 16;
        this.target = vaccinationIdActivity;
    }

    @Override
    public final void onActivityResult(final Object p0) {
        final VaccinationIdActivity vaccinationIdActivity = (VaccinationIdActivity) this.target;
        final ActivityResult result = (ActivityResult) p0;
        // -1 is Activity.RESULT_OK. Any other result code, such as a cancel, does nothing.
        if (result.getResultCode() == -1) {
            final Intent data = result.getData();
            // A missing intent or URI leaves the selected URI unchanged, but the download below
            // still runs.
            if (data != null) {
                final Uri uri = data.getData();
                if (uri != null) {
                    vaccinationIdActivity.setSelectedUri(uri);
                }
            }
            final VaccinationIdVM vaccinationIdVM = vaccinationIdActivity.getViewModel();
            final VaccineCardDetail detail = vaccinationIdActivity.getDetailItem();
            final String pdfPath = detail.getPdfPath();
            // A null PDF path throws NullPointerException here, before loading is shown or any
            // download starts.
            Objects.requireNonNull(pdfPath);
            vaccinationIdVM.showLoading();
            final HesRepository hesRepository = vaccinationIdVM.getRepository();
            // The download runs on the IO scheduler and delivers on the main thread. Success goes
            // to a kind 23 adapter's accept and errors go to a CallbackDispatcher. The
            // subscription is added to the view model's composite disposable.
            DisposableExtensionsKt.addTo(hesRepository.getConsentStore().downloadFile(pdfPath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackAdapter(vaccinationIdVM), new CallbackDispatcher(vaccinationIdVM)),
                    vaccinationIdVM.getCompositeDisposable());
        }
    }

    /**
     * Kind 17: onChanged toggles this activity's loading group.
     */
    public CallbackAdapter(final CymeTraQRScanActivity cymeTraQRScanActivity) {
        this.kind = 17;
        this.target = cymeTraQRScanActivity;
    }

    /**
     * Kind 18: onChanged reloads this fragment's family members.
     */
    public CallbackAdapter(final AddFamilyMemberFragment addFamilyMemberFragment) {
        this.kind = 18;
        this.target = addFamilyMemberFragment;
    }

    /**
     * Kind 19: subscribe builds a Single from this fragment's view model state.
     */
    public CallbackAdapter(final MernisCheckFragment mernisCheckFragment) {
        this.kind = 19;
        this.target = mernisCheckFragment;
    }

    /**
     * For each subscriber, the view model's state LiveData is observed through a
     * CallbackDispatcher that wraps that subscriber's emitter.
     */
    @Override
    public final void subscribe(final SingleEmitter emitter) {
        final MernisCheckFragment mernisCheckFragment = (MernisCheckFragment) this.target;
        // Using the view lifecycle owner stops the observation when the fragment's view is
        // destroyed.
        mernisCheckFragment.getViewModel().getState().observe(mernisCheckFragment.getViewLifecycleOwner(), new CallbackDispatcher(emitter));
    }

    /**
     * Kind 20: onChanged's default branch shows a result message on this fragment's view.
     */
    public CallbackAdapter(final MapNavigationFragment mapNavigationFragment) {
        this.kind = 20;
        this.target = mapNavigationFragment;
    }

    /**
     * Kind 21: accept ends this view model's loading state.
     */
    public CallbackAdapter(final PassportInfoVM passportInfoVM) {
        this.kind = 21;
        this.target = passportInfoVM;
    }

    /**
     * Kind 22: accept ends loading and resets this view model's country list.
     */
    public CallbackAdapter(final ReportContactVM reportContactVM) {
        this.kind = 22;
        this.target = reportContactVM;
    }

    /**
     * Kind 23: accept ends loading and publishes the downloaded QR bytes or the empty state.
     */
    public CallbackAdapter(final VaccinationIdVM vaccinationIdVM) {
        this.kind = 23;
        this.target = vaccinationIdVM;
    }

    /**
     * Kind 24: accept's default branch ends this view model's loading state.
     */
    public CallbackAdapter(final VaccineCardListVM vaccineCardListVM) {
        this.kind = 24;
        this.target = vaccineCardListVM;
    }
}
