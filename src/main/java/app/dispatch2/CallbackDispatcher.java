/*
 * Routes callbacks from several libraries to the app's screens, view models and services:
 * Crashlytics breadcrumb registration and task continuations, RxJava consumers, LiveData
 * observers, fragment and activity results, and Huawei map camera events. Each constructor stores
 * its argument in target and fixes kind. Methods with several bodies switch on kind and cast
 * target to the type that kind's constructor took, while single-purpose methods cast target
 * directly. Only the method that handles a dispatcher's kind does useful work with it, because the
 * other methods cast target to a different type. The location consumers of the Bluetooth service
 * and the map screen share PulseThrottle.lastPulseTime, so a pulse sent by either one holds back
 * the other for five seconds.
 */
package app.dispatch2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import app.binding.DialogClickListener;

import com.google.zxing.WriterException;
import com.huawei.hms.maps.HuaweiMap;
import com.caldetra.guvenlekal.Application;
import com.caldetra.guvenlekal.bluetoooth.server.HESBluetoothGattService;
import com.caldetra.guvenlekal.data.local.DialogParams;
import com.caldetra.guvenlekal.data.model.dashboard.RiskDetailResultItem;
import com.caldetra.guvenlekal.data.model.cymetra.ExtendExpirationDateRequest;
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraExpiryDurationsCardRadioModel;
import com.caldetra.guvenlekal.data.model.map.PulseData;
import com.caldetra.guvenlekal.data.model.mask.MaskResult;
import com.caldetra.guvenlekal.data.model.mask.MaskStatus;
import com.caldetra.guvenlekal.data.model.passport.AddVaccineCardRequest;
import com.caldetra.guvenlekal.data.model.passport.PassportResult;
import com.caldetra.guvenlekal.data.model.passport.VaccineInfoExistsResponse;
import com.caldetra.guvenlekal.data.model.survey.SurveyAnswerResponse;
import com.caldetra.guvenlekal.data.model.user.User;
import com.caldetra.guvenlekal.data.model.vaccinecard.BaseVaccineCardRadioModel;
import com.caldetra.guvenlekal.valradex.qr.QRService;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment;
import com.caldetra.guvenlekal.ui.activity.BaseActivity;
import com.caldetra.guvenlekal.ui.activity.HomeActivity;
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity;
import com.caldetra.guvenlekal.ui.activity.SplashActivity;
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity;
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment;
import com.caldetra.guvenlekal.viewmodel.AccountViewModel;
import com.caldetra.guvenlekal.viewmodel.DashboardViewModel;
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel;
import com.caldetra.guvenlekal.viewmodel.PassportAddVM;
import com.caldetra.guvenlekal.viewmodel.RiskDetailVM;
import com.caldetra.guvenlekal.viewmodel.SurveyDetailVM;
import com.caldetra.guvenlekal.viewmodel.VaccineCardListVM;

import app.ui.ResultDismissAction;
import app.ui.ReportContactDialog;
import app.ui.AddFamilyMemberFragment;
import app.ui.DashboardFragment;

import base.BaseViewModel;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.binding3.PagerFooterBinding;
import app.binding3.ValraDexFormBinding;

import app.helper.AesCipher;
import app.helper.AppConstants;
import app.helper.FeatureFlags;
import app.helper.LogCompletionRunnable;
import app.helper.PulseThrottle;
import app.helper.ViewUtils;

import app.hes.HesRepository;

import app.dispatch3.ListenerAdapter;
import com.caldetra.guvenlekal.data.local.ButtonParams;

import app.ui.util.ClickHandler;
import app.ui.util.NavigationDialogListener;
import app.ui.util.PermissionDialogs;

import app.hilt.map.MapDismissListener;
import app.hilt.fragment.FragmentClickDispatcher;

import app.api.MapService;
import app.common.FinishableFragment;
import app.hilt.map.FragmentErrorConsumer;


import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import kotlin.jvm.internal.Intrinsics;

import tr.gov.saglik.hayatevesigar.R;

/**
 * Has no state beyond its two final fields, so one instance can be handed to a callback source and
 * called any number of times. Every call reads target again and casts it to the type for its kind.
 */
public final class CallbackDispatcher implements BreadcrumbSource, com.google.android.gms.tasks.Continuation, io.reactivex.functions.Consumer, HuaweiMap.OnCameraIdleListener, androidx.lifecycle.Observer, androidx.fragment.app.FragmentResultListener, androidx.activity.result.ActivityResultCallback<ActivityResult> {
    // Selects which target type and callback body this instance serves
    public final int kind;
    /**
     * The receiver of every callback, set once by the constructor. The constructor also fixes
     * kind, which records what runtime type target has, so the casts in the methods below match
     * the constructor that was used.
     */
    public final Object target;

    /**
     * Registration runs under the proxy's monitor. The check of the breadcrumb source, the optional
     * record in breadcrumbHandlerList and the forward to the source happen together with respect to
     * other code locking the same proxy.
     */
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        // Works only for kind 1, where the constructor stored an AnalyticsDeferredProxy. Any other
        // target fails this cast with ClassCastException before any lock is taken.
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;
        synchronized (proxy) {
            // The handler is kept in breadcrumbHandlerList only while the source is the disabled
            // one. It is forwarded to the source in every case.
            if (proxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                // This method only adds to the list and never removes from it, so registering the
                // same handler twice while the source is disabled records it twice.
                proxy.breadcrumbHandlerList.add(handler);
            }
            proxy.breadcrumbSource.registerBreadcrumbHandler(handler);
            return;
        }
    }

    /**
     * Activity-result callback for kind 12, where target is a DashboardFragment. It reloads the
     * dashboard only on a successful result and ignores cancelled or other results.
     */
    @Override
    public void onActivityResult(ActivityResult output) {
        DashboardFragment fragment = (DashboardFragment)this.target;
        ActivityResult result = (ActivityResult)output;
        int ignored = DashboardFragment.DESTINATION_NONE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is Activity.RESULT_OK. Any other result code, such as 0 for a cancel, leaves the
        // dashboard as it is.
        if (result.getResultCode() == -1) {
            fragment.getDashboardViewModel().loadDashboard();
        }
    }

    /**
     * Fragment result listener. Kind 10 handles vaccination cards. Every other kind falls to the
     * default branch, which expects a CymeTraDetailActivity (kind 11).
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.kind) {
            case 10:
                {
                    VaccinationCardListActivity activity = (VaccinationCardListActivity)this.target;
                    int ignored = VaccinationCardListActivity.NO_RESULT_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                    Intrinsics.checkNotNullParameter(bundle, "result");
                    // fragmentResultRequestKey is a late-initialised property. If it was never
                    // assigned, the helper throws UninitializedPropertyAccessException, so the
                    // following throw null is never reached.
                    String resultRequestKey = activity.fragmentResultRequestKey;
                    if (resultRequestKey == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentResultRequestKey");
                        throw null;
                    }
                    // All three checks must pass: the request key matches the one the activity
                    // registered, the bundle carries a result code, and that code is -1. A bundle
                    // with the right key but code 0, or with no code at all, is ignored.
                    if (Intrinsics.areEqual(requestKey, resultRequestKey) && bundle.containsKey("ResultCodeBundleKey") && bundle.getInt("ResultCodeBundleKey") == -1) {
                        Parcelable parcelable = bundle.getParcelable("ResultBundleKey");
                        // Throws NullPointerException if the bundle has no ResultBundleKey entry,
                        // so the sender must put the selected model under that key whenever it
                        // reports -1.
                        Intrinsics.checkNotNull(parcelable);
                        BaseVaccineCardRadioModel model = (BaseVaccineCardRadioModel)parcelable;
                        // Only a PassportResult selection triggers a request. Any other
                        // BaseVaccineCardRadioModel subtype is accepted and ignored.
                        if (model instanceof PassportResult) {
                            PassportResult result = (PassportResult)model;
                            String userPassportId = result.getUserPassportId();
                            // The ternary yields 1 when the passport id is null or empty, which
                            // sends the request with a null id. For example, an id of "" becomes
                            // null, while "P42" is passed through unchanged.
                            if ((userPassportId != null && userPassportId.length() != 0 ? 0 : 1) != 0) {
                                activity.getViewModel().addVaccineCard(new AddVaccineCardRequest("", Application.Companion.getSharedTag(), null));
                                return;
                            } else {
                                activity.getViewModel().addVaccineCard(new AddVaccineCardRequest("", Application.Companion.getSharedTag(), result.getUserPassportId()));
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            default:
            // The default branch serves kind 11. Here the request key is read from a static field
            // on CymeTraDetailActivity, not from the instance as in kind 10.
            CymeTraDetailActivity activity = (CymeTraDetailActivity)this.target;
            String ignored = CymeTraDetailActivity.fragmentResultRequestKey;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(requestKey, "requestKey");
            Intrinsics.checkNotNullParameter(bundle, "result");
            String resultRequestKey = CymeTraDetailActivity.fragmentResultRequestKey;
            if (resultRequestKey == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentResultRequestKey");
                throw null;
            }
            if (Intrinsics.areEqual(requestKey, resultRequestKey) && bundle.containsKey("ResultCodeBundleKey") && bundle.getInt("ResultCodeBundleKey") == -1) {
                Parcelable parcelable = bundle.getParcelable("ResultBundleKey");
                Intrinsics.checkNotNull(parcelable);
                CymeTraExpiryDurationsCardRadioModel duration = (CymeTraExpiryDurationsCardRadioModel)parcelable;
                // getString returns null when the bundle has no child entry. That null goes into
                // the request unchanged, so a missing child id is allowed here.
                String childTc = bundle.getString("ResultChildTCBundleKey");
                CymeTraViewModel viewModel = activity.getViewModel();
                String cymeTra = activity.getCymeTraItem().getCymeTra();
                String value = duration.getValue();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(cymeTra, "cymeTra");
                // Loading is switched on before the request is built. The kind 19 error consumer
                // created below turns it off again. A parse failure on the next line leaves it on,
                // because that exception is thrown before any subscription exists.
                viewModel.loading.postValue(Boolean.TRUE);
                HesRepository repository = viewModel.getRepository();
                // The chosen duration arrives as a string and is parsed to an Integer. For
                // example, "30" becomes 30, and a null value becomes a null field. A non-numeric
                // value throws NumberFormatException.
                ExtendExpirationDateRequest request = new ExtendExpirationDateRequest(childTc, cymeTra, value != null ? Integer.valueOf(Integer.parseInt(value)) : null);
                Objects.requireNonNull(repository);
                // subscribeOn moves the network call onto the RxJava io scheduler, so this
                // fragment-result callback returns before the request completes.
                io.reactivex.Single single = repository.getUserStore().extendExpirationDate(request).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                ListenerAdapter listenerAdapter = new ListenerAdapter(viewModel);
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(viewModel);
                // ListenerAdapter receives the success value. The new dispatcher built around the
                // same view model has kind 19, so any error goes to accept case 19, which resets
                // loading and saving.
                io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(listenerAdapter, callbackDispatcher);
                single.subscribe(observer);
                // Adding the observer to the view model's CompositeDisposable lets the request be
                // disposed together with the view model's other subscriptions.
                viewModel.getCompositeDisposable().add(observer);
                return;
            }
            // Reached when the key, the code or the code's presence does not match, and the result
            // is dropped.
            break;
        }
    }

    @Override
    public void accept(Object value) {
        // Consumer entry point shared by kinds 3, 4, 6, 14, 15 and 17 to 23, with kind 24 handled
        // by the default branch. The type of value depends on the kind: a Location, User, response
        // object, list or Throwable.
        switch (this.kind) {
            case 3:
                {
                    HESBluetoothGattService service = (HESBluetoothGattService)this.target;
                    Location location = (Location)value;
                    int ignored = HESBluetoothGattService.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(service, "this$0");
                    // A null location skips both the pulse and the saved location, but
                    // initBluetooth below still runs.
                    if (location != null) {
                        MapService mapService = service.mapService;
                        if (mapService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mapService");
                            throw null;
                        }
                        // Send a location pulse at most once every 5 seconds
                        if (SystemClock.elapsedRealtime() - PulseThrottle.lastPulseTime >= 5000L) {
                            PulseThrottle.lastPulseTime = SystemClock.elapsedRealtime();
                            mapService.sendPulse(new PulseData(location.getLatitude(), location.getLongitude())).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .subscribe(LogCompletionRunnable.INSTANCE, FragmentErrorConsumer.INSTANCE);
                        }
                        // The location is stored even when the throttle suppresses the pulse, so
                        // the service always keeps the newest fix.
                        service.setLastLocation(location);
                    }
                    // Called on every emission, with or without a location, so initBluetooth must
                    // tolerate being called repeatedly.
                    service.initBluetooth();
                    return;
                }
            case 4:
                {
                    HesRepository repository = (HesRepository)this.target;
                    User user = (User)value;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    Intrinsics.checkNotNullExpressionValue(user, "user");
                    // Stores the user that the upstream Single or Observable emitted. The
                    // Intrinsics check above rejects a null user first.
                    repository.saveUser(user);
                    return;
                }
            case 6:
                ((QRService)this.target).executeSendService();
                return;
            case 14:
                {
                    ReportContactDialog dialogFragment = (ReportContactDialog)this.target;
                    RiskDetailResultItem item = (RiskDetailResultItem)value;
                    Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                    // getListener returns the dialog currently shown by this fragment, if any. It
                    // is dismissed before the result dialog appears, so the two never overlap.
                    Dialog dialog = dialogFragment.getListener();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // State 1 counts as success. Every other state, including 0, takes the error
                    // path with the item's message.
                    if (item.getState() == 1) {
                        FragmentActivity activity = dialogFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        String string;
                        // Shows a success dialog with a single OK button. ResultDismissAction is
                        // given the fragment, so whatever it does on dismissal has access to this
                        // dialog fragment.
                        PermissionDialogs.showDialogParams((BaseActivity)activity, new DialogParams(null, string = dialogFragment.getString(R.string.process_successful), true, null, null, new ButtonParams(R.string.ok, true)), new ResultDismissAction(dialogFragment));
                        return;
                    } else {
                        String message = item.getMessage();
                        // A null or empty message is replaced by the generic unexpected-error
                        // string, so the user never sees a blank dialog.
                        if ((message != null && message.length() != 0 ? 0 : 1) != 0) {
                            message = dialogFragment.getString(R.string.unexpectederroroccured);
                        }
                        Intrinsics.checkNotNullExpressionValue(message, "message.let {\n          …  }\n                    }");
                        FragmentActivity activity = dialogFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        ((BaseActivity)activity).showMessageDialog(message);
                        return;
                    }
                }
            case 15:
                {
                    MapNavigationFragment fragment = (MapNavigationFragment)this.target;
                    Location location = (Location)value;
                    int ignored = MapNavigationFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The spinner is hidden before the null check, so it also disappears when no
                    // location could be obtained.
                    ViewUtils.hide(fragment.getBinding().loadingSpinner);
                    if (location != null) {
                        fragment.updateCurrentLocation(location, true);
                        fragment.scheduleIdleRefresh();
                        // isLoaded is set on the first non-null location, whether or not the
                        // dialog is shown. The home-location prompt is therefore considered at
                        // most once per fragment instance.
                        if (!fragment.isLoaded) {
                            fragment.isLoaded = true;
                            // All three conditions must hold: a signed-in user exists, that user
                            // has not yet submitted home info, and the askHomeLocation feature
                            // flag is on.
                            if (fragment.getUserContext().getUser() != null && !fragment.getUserContext().getUser().getHomeInfoSubmitted() && FeatureFlags.askHomeLocation) {
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
                                String string = fragment.getString(R.string.title_ask_home_location);
                                builder.setTitle(string);
                                String string1 = fragment.getString(R.string.message_ask_home_location);
                                builder.setMessage(string1);
                                // Not cancelable, so the user must answer yes or no. The dismiss
                                // listener still runs after either button closes the dialog.
                                builder.setCancelable(false);
                                builder.setPositiveButton(fragment.getString(R.string.text_yes), new DialogClickListener(fragment, location));
                                builder.setNegativeButton(fragment.getString(R.string.text_no), new NavigationDialogListener(fragment));
                                MapDismissListener dismissListener = new MapDismissListener(fragment);
                                builder.setOnDismissListener(dismissListener);
                                builder.show();
                            }
                        }
                        app.api.MapService mapService = fragment.mapService;
                        if (mapService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mapService");
                            throw null;
                        }
                        // Send a location pulse at most once every 5 seconds
                        if (SystemClock.elapsedRealtime() - PulseThrottle.lastPulseTime >= 5000L) {
                            PulseThrottle.lastPulseTime = SystemClock.elapsedRealtime();
                            mapService.sendPulse(new PulseData(location.getLatitude(), location.getLongitude())).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .subscribe(LogCompletionRunnable.INSTANCE, FragmentErrorConsumer.INSTANCE);
                        }
                        return;
                    }
                    return;
                }
            case 17:
                {
                    AccountViewModel viewModel = (AccountViewModel)this.target;
                    VaccineInfoExistsResponse response = (VaccineInfoExistsResponse)value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // postValue lets the response be published from the RxJava thread that
                    // delivers it. Observers see it later on the main thread.
                    viewModel.getVaccineInfoExists().postValue(response);
                    return;
                }
            case 18:
                {
                    DashboardViewModel viewModel = (DashboardViewModel)this.target;
                    VaccineInfoExistsResponse response = (VaccineInfoExistsResponse)value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Same as kind 17, for the dashboard's own LiveData. The two view models keep
                    // separate copies of the response.
                    viewModel.getVaccineInfoExists().postValue(response);
                    return;
                }
            case 19:
                {
                    // Error handler for CymeTraViewModel requests. It resets both loading and
                    // saving, whichever one was set.
                    CymeTraViewModel viewModel = (CymeTraViewModel)this.target;
                    Throwable error = (Throwable)value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // The Throwable itself is not inspected. Every error clears both flags,
                    // whichever request set them.
                    androidx.lifecycle.MutableLiveData<Boolean> loading = viewModel.loading;
                    Boolean notLoading = Boolean.FALSE;
                    loading.postValue(notLoading);
                    viewModel.saving.postValue(notLoading);
                    return;
                }
            case 20:
                {
                    MernisCheckViewModel viewModel = (MernisCheckViewModel)this.target;
                    ArrayList list = (ArrayList)value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // Move the "TUR" entry to the top of the list
                    Object match = null;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object item;
                        Object itemCopy = item = iterator.next();
                        if (kotlin.text.StringsKt.equals((String)item, "TUR", true)) {
                            match = itemCopy;
                            break;
                        }
                    }
                    String turkeyEntry = (String)match;
                    if (turkeyEntry != null) {
                        // remove(Object) deletes the first equal element, which is the match just
                        // found. Example: ["DEU", "tur", "FRA"] becomes ["tur", "DEU", "FRA"]. If
                        // there is no match, the list keeps its order.
                        list.remove(turkeyEntry);
                        list.add(0, turkeyEntry);
                    }
                    // The list is reordered in place before being posted. The Intrinsics check
                    // above means a null list throws instead of reaching this point.
                    viewModel.getValidationErrors().postValue(list);
                    viewModel.getLoading().postValue(Boolean.FALSE);
                    return;
                }
            case 21:
                {
                    BaseViewModel viewModel = (PassportAddVM)this.target;
                    Throwable error = (Throwable)value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Error consumer for kind 21. It only hides the loading indicator and does not
                    // use the Throwable.
                    viewModel.hideLoading();
                    return;
                }
            case 22:
                {
                    RiskDetailVM viewModel = (RiskDetailVM)this.target;
                    RiskDetailResultItem item = (RiskDetailResultItem)value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    viewModel.hideLoading();
                    // State 1 posts Unit to signal success. Any other state posts an error message
                    // instead.
                    if (item.getState() == 1) {
                        viewModel.getRiskDetailStatus().postValue(kotlin.Unit.INSTANCE);
                        return;
                    } else {
                        String message = item.getMessage();
                        // A null or empty message falls back to the generic unexpected-error
                        // string, taken from the application context.
                        if ((message != null && message.length() != 0 ? 0 : 1) != 0) {
                            viewModel.getRiskDetailError().postValue(Application.getAppContext().getString(R.string.unexpectederroroccured));
                            return;
                        } else {
                            viewModel.getRiskDetailError().postValue(message);
                            return;
                        }
                    }
                }
            case 23:
                {
                    SurveyDetailVM viewModel = (SurveyDetailVM)this.target;
                    List list = (List)value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    viewModel.hideLoading();
                    String string = Application.getAppContext().getString(R.string.unexpectederroroccured);
                    Intrinsics.checkNotNullExpressionValue(string, "Application.context().ge…g.unexpectederroroccured)");
                    // A null or empty answer list counts as a failure and posts the generic error
                    // instead of a success.
                    if ((list == null || list.isEmpty() ? 1 : 0) != 0) {
                        viewModel.getErrorMessage().postValue(string);
                        return;
                    } else {
                        // Collects every answer whose isValid is false, keeping their original
                        // order. The cast means each element must be a SurveyAnswerResponse.
                        ArrayList invalidAnswers = new ArrayList();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item;
                            Object itemCopy = item = iterator.next();
                            if (!((SurveyAnswerResponse)item).isValid()) {
                                invalidAnswers.add(itemCopy);
                            }
                        }
                        // No invalid answers means the survey is complete, so Unit is posted to
                        // the survey state. For example, three answers that are all valid give an
                        // empty list here.
                        if (invalidAnswers.isEmpty()) {
                            viewModel.getSurveyState().postValue(kotlin.Unit.INSTANCE);
                            return;
                        } else {
                            // Passes a fresh ArrayList copy of the invalid answers, so the view
                            // model does not share the local list.
                            viewModel.handleSurveyAnswers(new ArrayList(invalidAnswers));
                            return;
                        }
                    }
                }
            default:
                {
                    // Kind 24. Any kind not matched above also lands here and fails the cast
                    // unless its target is a VaccineCardListVM.
                    BaseViewModel viewModel = (VaccineCardListVM)this.target;
                    Throwable error = (Throwable)value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    viewModel.hideLoading();
                    return;
                }
        }
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        // Continuation for kind 2. The requireNonNull only checks that target is set, and the
        // coordinator is not otherwise used.
        SessionReportingCoordinator owner = (SessionReportingCoordinator)this.target;
        Objects.requireNonNull(owner);
        boolean success;
        // Both branches return a value instead of rethrowing, so a failed enqueue never turns into
        // a failed continuation task.
        if (task.isSuccessful()) {
            com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId report = (com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId)task.getResult();
            com.google.firebase.crashlytics.internal.Logger logger = com.google.firebase.crashlytics.internal.Logger.getLogger();
            logger.d(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ").append(report.getSessionId()).toString());
            File file = report.getReportFile();
            // The file is deleted only after a successful enqueue. A failed delete is logged as a
            // warning and still counts as success.
            if (file.delete()) {
                logger.d(new StringBuilder("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.w(new StringBuilder("Crashlytics could not delete report file: ").append(file.getPath()).toString());
            }
            success = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            success = false;
        }
        // The boolean is autoboxed to Boolean and becomes the result of the task that this
        // continuation produces.
        return success;
    }

    @Override
    public void onChanged(Object value) {
        // LiveData observer for kinds 7, 8, 9 and 13, with kind 16 in the default branch. Each
        // branch casts value to what its LiveData emits.
        switch (this.kind) {
            case 7:
                {
                    ValraDexFormBinding binding = (ValraDexFormBinding)this.target;
                    ArrayList list = (ArrayList)value;
                    Intrinsics.checkNotNullParameter(binding, "$this_with");
                    if (list != null) {
                        // Fills the third spinner with the new list and resets the fifth with an
                        // empty list, so the fifth never shows choices left over from an earlier
                        // list. A null list changes neither spinner.
                        binding.thirdSpinner.setData(list);
                        binding.fifthSpinner.setData(new ArrayList());
                        return;
                    }
                    return;
                }
            case 8:
                {
                    QRCodeGeneratorFragment fragment = (QRCodeGeneratorFragment)this.target;
                    QRCodeGeneratorFragment.ScreenState state = (QRCodeGeneratorFragment.ScreenState)value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(state, "it");
                    // Ordinal 0 shows the form's progress bar and hides the page holder, and
                    // ordinal 1 does the reverse. Visibility 0 is VISIBLE and 8 is GONE. Any other
                    // ordinal leaves both views as they are.
                    int ordinal = state.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            ValraDexFormBinding binding = (ValraDexFormBinding)fragment.getBinding();
                            binding.pgSdFormLoading.setVisibility(8);
                            binding.pageHolder.setVisibility(0);
                            return;
                        }
                        return;
                    } else {
                        ValraDexFormBinding binding = (ValraDexFormBinding)fragment.getBinding();
                        binding.pgSdFormLoading.setVisibility(0);
                        binding.pageHolder.setVisibility(8);
                        return;
                    }
                }
            case 9:
                {
                    SplashActivity activity = (SplashActivity)this.target;
                    User user = (User)value;
                    int ignored = SplashActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // A non-null user goes to HomeActivity. A null user goes to OnboardingActivity
                    // unless the splash screen is already finishing, in which case nothing is
                    // started.
                    if (user != null) {
                        activity.startActivity(new Intent(activity, HomeActivity.class));
                        activity.finish();
                        return;
                    } else if (!activity.isFinishing()) {
                        activity.startActivity(new Intent(activity, OnboardingActivity.class));
                        activity.finish();
                        return;
                    } else {
                        return;
                    }
                }
            case 13:
                {
                    AddFamilyMemberFragment fragment = (AddFamilyMemberFragment)this.target;
                    Boolean changed = (Boolean)value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The Boolean is ignored. Any emission, true or false, reloads the family
                    // members.
                    fragment.loadFamilyMembers();
                    return;
                }
            default:
                {
                    // Kind 16. The pager footer reacts to mask state. The binding must still be
                    // attached, because checkNotNull throws if the view has already been
                    // destroyed.
                    FinishableFragment fragment = (FinishableFragment)this.target;
                    BaseViewModel.State state = (BaseViewModel.State)value;
                    int ignored = FinishableFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(state, "it");
                    PagerFooterBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Loading shows the spinner and Failure hides it. Success hides it and then
                    // renders according to the mask status. Any other state changes nothing.
                    if (state instanceof BaseViewModel.State.Loading) {
                        ProgressBar progress = binding.progress;
                        Intrinsics.checkNotNullExpressionValue(progress, "loadingSpinner");
                        ViewUtils.show(progress);
                    } else if (state instanceof BaseViewModel.State.Failure) {
                        ProgressBar progress = binding.progress;
                        Intrinsics.checkNotNullExpressionValue(progress, "loadingSpinner");
                        ViewUtils.hide(progress);
                    } else if (state instanceof BaseViewModel.State.Success) {
                        ProgressBar progress = binding.progress;
                        Intrinsics.checkNotNullExpressionValue(progress, "loadingSpinner");
                        ViewUtils.hide(progress);
                        MaskResult maskResult = (MaskResult)((BaseViewModel.State.Success)state).data;
                        MaskStatus status = maskResult.getStatus();
                        // NONE hides the result group. ACTIVE renders a QR code, and HANDED and
                        // PASSIVE show a status title, icon and message. Any other status leaves
                        // the views as they are.
                        switch (status) {
                            case NONE:
                                {
                                    Group group = binding.group;
                                    Intrinsics.checkNotNullExpressionValue(group, "maskResultGroup");
                                    ViewUtils.hide(group);
                                    break;
                                }
                            case ACTIVE:
                                {
                                    PagerFooterBinding maskBinding = fragment.binding;
                                    Intrinsics.checkNotNull(maskBinding);
                                    DisplayMetrics metrics = new DisplayMetrics();
                                    // Reads the full display width in pixels. The QR code is later
                                    // sized from this value, not from the footer's own width.
                                    fragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                    int widthPixels = metrics.widthPixels;
                                    // The barcode arrives encrypted. A null decryption result
                                    // skips the QR code and shows the message ending in #1.
                                    String barcode = AesCipher.decryptDefault(maskResult.getBarcode());
                                    if (barcode != null) {
                                        // Example: on a screen 1080 px wide, the code is requested
                                        // at 540 by 540 px.
                                        int half = widthPixels / 2;
                                        Bitmap bitmap;
                                        try {
                                            // The hints encode the text as UTF-8 with a zero-width
                                            // quiet zone, so the QR modules fill the requested
                                            // square.
                                            EnumMap map = new EnumMap(com.google.zxing.EncodeHintType.class);
                                            ((AbstractMap) map).put((Object) com.google.zxing.EncodeHintType.CHARACTER_SET, (Object) "UTF-8");
                                            ((AbstractMap) map).put((Object) com.google.zxing.EncodeHintType.MARGIN, (Object) Integer.valueOf(0));
                                            com.google.zxing.BarcodeFormat format = com.google.zxing.BarcodeFormat.QR_CODE;
                                            com.google.zxing.common.BitMatrix matrix;
                                            try {
                                                // Any non-WriterException from the encoder is
                                                // wrapped in a WriterException. The outer catch then
                                                // handles every encoding failure the same way.
                                                matrix = new com.google.zxing.MultiFormatWriter().encode(barcode, format, half, half, map);
                                            } catch (WriterException writerException) {
                                                throw writerException;
                                            } catch (Exception exception) {
                                                throw new WriterException(exception);
                                            }
                                            int width = matrix.getWidth();
                                            int height = matrix.getHeight();
                                            // One int per matrix cell in row-major order, sized
                                            // from the matrix itself rather than the requested
                                            // size. Example: with width 540, cell (x=3, y=2) is
                                            // stored at 2*540+3 = 1083.
                                            int[] pixels = new int[width * height];
                                            for (int y = 0; y < height; y++) {
                                                int rowOffset = y * width;
                                                for (int x = 0; x < width; x++) {
                                                    // -16777216 is opaque black (0xFF000000) and -1 is
                                                    // opaque white in ARGB, so set modules are drawn
                                                    // black on white.
                                                    pixels[rowOffset + x] = matrix.get(x, y) ? -16777216 : -1;
                                                }
                                            }
                                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                            bitmap = null;
                                        }
                                        if (bitmap != null) {
                                            // The QR code is shown as the top compound drawable of
                                            // footerText, above the code text.
                                            maskBinding.actionButton.setText(fragment.getString(R.string.mask_status_nearest_pharmacy));
                                            maskBinding.title.setText(fragment.getString(R.string.mask_status_barcode_info));
                                            BitmapDrawable drawable = new BitmapDrawable(fragment.getResources(), bitmap);
                                            maskBinding.footerText.setText(maskResult.getCode());
                                            maskBinding.footerText.setTextColor(-16777216);
                                            maskBinding.footerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                                            TextView footerText = maskBinding.footerText;
                                            // Halves the padding between the drawable and the
                                            // text. Example: 16 px becomes 8 px, and integer
                                            // division turns 5 px into 2 px.
                                            footerText.setCompoundDrawablePadding(footerText.getCompoundDrawablePadding() / 2);
                                            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so 24 scales
                                            // with the user's font-size setting.
                                            maskBinding.footerText.setTextSize(2, 24.0F);
                                            maskBinding.actionButton.setOnClickListener(new FragmentClickDispatcher(fragment));
                                            Group group = maskBinding.group;
                                            Intrinsics.checkNotNullExpressionValue(group, "maskResultGroup");
                                            ViewUtils.show(group);
                                            TextView title = maskBinding.title;
                                            Intrinsics.checkNotNullExpressionValue(title, "maskBarcodeInfoText");
                                            ViewUtils.show(title);
                                            break;
                                        }
                                        fragment.showMessage("Bir hata oluştu.#2");
                                        break;
                                    }
                                    fragment.showMessage("Bir hata oluştu.#1");
                                    break;
                                }
                            case HANDED:
                                {
                                    PagerFooterBinding maskBinding = fragment.binding;
                                    Intrinsics.checkNotNull(maskBinding);
                                    maskBinding.footerText.setText(maskResult.getStatusTitle());
                                    maskBinding.footerText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_mask_status_waiting, 0, 0);
                                    maskBinding.subtitle.setText(maskResult.getStatusMessage());
                                    // When a countdown is shown, the branch stops after setting
                                    // the text. The result group and the action button are left
                                    // untouched, whatever state they were in before.
                                    if (maskResult.getShowCountdown()) {
                                        break;
                                    }
                                    Group group = maskBinding.group;
                                    Intrinsics.checkNotNullExpressionValue(group, "maskResultGroup");
                                    ViewUtils.show(group);
                                    maskBinding.actionButton.setText(fragment.getString(R.string.mask_status_understand_text));
                                    maskBinding.actionButton.setOnClickListener(new FragmentClickDispatcher(fragment));
                                    break;
                                }
                            // Unlike HANDED, PASSIVE always shows the group and the action button.
                            // It has no countdown case.
                            case PASSIVE:
                                {
                                    PagerFooterBinding maskBinding = fragment.binding;
                                    Intrinsics.checkNotNull(maskBinding);
                                    maskBinding.footerText.setText(maskResult.getStatusTitle());
                                    maskBinding.footerText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_mask_status_not_allowed, 0, 0);
                                    maskBinding.subtitle.setText(maskResult.getStatusMessage());
                                    maskBinding.actionButton.setText(fragment.getString(R.string.mask_status_understand_text));
                                    maskBinding.actionButton.setOnClickListener(new FragmentClickDispatcher(fragment));
                                    Group group = maskBinding.group;
                                    Intrinsics.checkNotNullExpressionValue(group, "maskResultGroup");
                                    ViewUtils.show(group);
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onCameraIdle() {
        // Kind 5. Every idle event of the map camera calls the stored zero-argument function, and
        // its return value is ignored.
        kotlin.jvm.functions.Function0 cameraIdleListener = (kotlin.jvm.functions.Function0)this.target;
        Intrinsics.checkNotNullParameter(cameraIdleListener, "$cameraIdleListener");
        cameraIdleListener.invoke();
    }

    /**
     * Each constructor fixes one kind from 1 to 24, so each kind belongs to exactly one target
     * type. The switches above depend on this pairing, so a new constructor needs a kind number
     * not used by any other.
     */
    public CallbackDispatcher(AnalyticsDeferredProxy target) {
        this.kind = 1;
        this.target = target;
    }

    public CallbackDispatcher(HESBluetoothGattService target) {
        this.kind = 3;
        this.target = target;
    }

    public CallbackDispatcher(QRService target) {
        this.kind = 6;
        this.target = target;
    }

    public CallbackDispatcher(QRCodeGeneratorFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public CallbackDispatcher(SplashActivity target) {
        this.kind = 9;
        this.target = target;
    }

    public CallbackDispatcher(VaccinationCardListActivity target) {
        this.kind = 10;
        this.target = target;
    }

    public CallbackDispatcher(CymeTraDetailActivity target) {
        this.kind = 11;
        this.target = target;
    }

    public CallbackDispatcher(MapNavigationFragment target) {
        this.kind = 15;
        this.target = target;
    }

    public CallbackDispatcher(AccountViewModel target) {
        this.kind = 17;
        this.target = target;
    }

    public CallbackDispatcher(DashboardViewModel target) {
        this.kind = 18;
        this.target = target;
    }

    public CallbackDispatcher(CymeTraViewModel target) {
        this.kind = 19;
        this.target = target;
    }

    public CallbackDispatcher(MernisCheckViewModel target) {
        this.kind = 20;
        this.target = target;
    }

    public CallbackDispatcher(PassportAddVM target) {
        this.kind = 21;
        this.target = target;
    }

    public CallbackDispatcher(RiskDetailVM target) {
        this.kind = 22;
        this.target = target;
    }

    public CallbackDispatcher(SurveyDetailVM target) {
        this.kind = 23;
        this.target = target;
    }

    public CallbackDispatcher(VaccineCardListVM target) {
        this.kind = 24;
        this.target = target;
    }

    public CallbackDispatcher(ReportContactDialog target) {
        this.kind = 14;
        this.target = target;
    }

    public CallbackDispatcher(AddFamilyMemberFragment target) {
        this.kind = 13;
        this.target = target;
    }

    public CallbackDispatcher(DashboardFragment target) {
        this.kind = 12;
        this.target = target;
    }

    public CallbackDispatcher(SessionReportingCoordinator target) {
        this.kind = 2;
        this.target = target;
    }

    public CallbackDispatcher(FinishableFragment target) {
        this.kind = 16;
        this.target = target;
    }

    public CallbackDispatcher(HesRepository target) {
        this.kind = 4;
        this.target = target;
    }

    public CallbackDispatcher(kotlin.jvm.functions.Function0 target) {
        this.kind = 5;
        this.target = target;
    }

    public CallbackDispatcher(ValraDexFormBinding target) {
        this.kind = 7;
        this.target = target;
    }
}
