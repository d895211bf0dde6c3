/*
 * Bundles many unrelated callbacks into one class: each constructor stores a fixed tag in a and
 * the object the callback acts on in b, and each callback method casts b back to that object's
 * type. The single-argument accept, onChanged and onFailure switch on a, while apply, the
 * two-argument accept, test, onFragmentResult and handle ignore a and rely on b having the type
 * they cast to. The tag therefore decides both which branch runs and which cast is valid. An
 * instance given to a callback its tag does not match throws ClassCastException at the cast of b.
 * Both fields are final, so an instance's role is fixed once it is built.
 */
package d4;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import base.BaseViewModel;
import app.ble.scan.BleDeviceRegistry;
import app.ble.scan.ExpiredScanFilter;
import app.ble.scan.MacAddressMapper;
import app.ble.scan.ScanResultIdentity;
import app.binding3.ContainerLayoutBinding;
import app.binding3.FormContentBinding;
import config.RemoteConfig;
import app.dispatch3.FragmentArgs;
import app.rx.RxUtils;
import app.helper.ViewUtils;
import app.hes.HesRepository;
import app.qa.fragment.QaChildFragment;
import app.qa.fragment.QaResultFragment;
import app.qa.fragment.QaRiskQuestionnaireFragment;
import app.passport.NfcPassportReader;
import app.request.RequestAttributes;
import app.ui.AccountFragment;
import app.ui.AddFamilyMemberFragment;
import app.ui.MernisCheckFragment;

import io.reactivex.internal.operators.observable.ObservableCollectSingle;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.huawei.hms.api.HuaweiServicesNotAvailableException;
import com.dramelin.cameralibrary.DocumentType;
import com.dramelin.cameralibrary.ProcessCamera;
import com.caldetra.guvenlekal.Application;
import com.caldetra.guvenlekal.data.model.survey.SurveyQuestion;
import com.caldetra.guvenlekal.data.model.user.User;
import com.caldetra.guvenlekal.data.repository.network.helper.NoMatchedMernisException;
import com.caldetra.guvenlekal.data.repository.network.helper.PassportAlreadyExistsException;
import com.caldetra.guvenlekal.ui.activity.NFCActivity;
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity;
import com.caldetra.guvenlekal.ui.activity.SurveyDetailActivity;
import com.caldetra.guvenlekal.ui.fragment.qa.QaStatus;
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel;
import com.caldetra.guvenlekal.viewmodel.PassportAddVM;
import com.caldetra.guvenlekal.viewmodel.PassportInfoVM;
import com.caldetra.guvenlekal.viewmodel.ReportContactVM;
import com.caldetra.guvenlekal.viewmodel.SimpleMapViewModel;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import io.reactivex.internal.util.HashMapSupplier;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import nfc.NfcReadParser;
import nfc.ScanController;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tr.gov.saglik.hayatevesigar.R;

/**
 * Shared holder for several callbacks: {@link #a} selects the body to run and {@link #b} is the captured object.
 */
public final class o_2 implements Deferred.DeferredHandler, com.google.android.gms.tasks.OnFailureListener, Consumer,
        BiPredicate, FragmentResultListener, Observer, BiConsumer {
    /**
     * Tag set by the constructor. The switches in accept, onChanged and onFailure branch on it,
     * and a tag with no case of its own falls to that method's default branch.
     */
    public final int a;
    /**
     * Captured target of the callback. Its real type depends on the constructor used, and every
     * body casts it back before use.
     */
    public final Object b;

    /**
     * Walks the cursor from its current position, reading column 0 as a count and column 1 as a
     * source name. Each row is recorded on the store in b as dropped events with reason
     * MAX_RETRIES_REACHED. It returns null, so callers get no value back, and b must hold a
     * SQLiteEventStore for the cast to succeed.
     */
    public Object apply(Object obj) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.b;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventStore);
        // moveToNext advances before the first read, so a cursor positioned before its first row
        // is read from row one. An empty cursor records nothing.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            eventStore.recordLogEventDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, source);
        }
        return null;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Tag 14. On error the list arrives null and is replaced by EmptyList.INSTANCE, so the previous
        // children are cleared. Loading is turned off on both paths.
        CymeTraViewModel cymeTraViewModel = (CymeTraViewModel) this.b;
        // This follows RxJava's BiConsumer contract for Single.subscribe: success passes the list
        // with a null error, and failure passes a null list with the error. Only the list decides
        // what is posted.
        List list = (List) obj;
        Throwable throwable = (Throwable) obj2;
        Intrinsics.checkNotNullParameter(cymeTraViewModel, "this$0");
        cymeTraViewModel.hesCodesForChild.postValue(list == null ? EmptyList.INSTANCE : list);
        cymeTraViewModel.loading.postValue(Boolean.FALSE);
    }

    /**
     * Retry predicate: obj is the attempt count and obj2 the error. It returns true, meaning
     * retry, only while the count is below maxRetryCount and the error is neither a
     * HuaweiServicesNotAvailableException nor a SecurityException. Example: with maxRetryCount 3,
     * a count of 2 returns true and a count of 3 returns false. A SecurityException returns false
     * whatever the count.
     */
    @Override
    public boolean test(Object obj, Object obj2) {
        RequestAttributes attributes = (RequestAttributes) this.b;
        int intValue = (Integer) obj;
        Throwable throwable = (Throwable) obj2;
        Intrinsics.checkNotNullParameter(attributes, "$attributes");
        Intrinsics.checkNotNullParameter(throwable, "e");
        return intValue < attributes.maxRetryCount && !(throwable instanceof HuaweiServicesNotAvailableException)
                && !(throwable instanceof SecurityException);
    }

    /**
     * Fragment result listener. A result is used only when its key equals the activity's
     * fragmentResultRequestKey and the bundle has a "SurveyQuestion" entry; the parcelled question
     * is then handed to updateQuestion. Results under another key, without that entry, or with a
     * null value are dropped without notice.
     */
    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        SurveyDetailActivity surveyDetailActivity = (SurveyDetailActivity) this.b;
        int index = SurveyDetailActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(surveyDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "requestKey");
        Intrinsics.checkNotNullParameter(bundle, "result");
        String requestKey = surveyDetailActivity.fragmentResultRequestKey;
        // The key is a late-initialised property. Reading it before the activity sets it throws an
        // uninitialized-property exception instead of comparing against null.
        if (requestKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentResultRequestKey");
            throw null;
        }
        if (Intrinsics.areEqual(str, requestKey) && bundle.containsKey("SurveyQuestion")) {
            SurveyQuestion surveyQuestion = (SurveyQuestion) bundle.getParcelable("SurveyQuestion");
            if (surveyQuestion != null) {
                surveyDetailActivity.updateQuestion(surveyQuestion);
            }
        }
    }

    /**
     * Runs when the deferred native component provider becomes available. It logs at debug level
     * if the FirebaseCrashlytics tag allows it, then stores the provider's component in the
     * proxy's availableNativeComponent holder so later lookups find it.
     */
    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy) this.b;
        Objects.requireNonNull(proxy);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    /**
     * Consumer body chosen by tag. Any tag without its own case reaches the default branch, which
     * casts b to SimpleMapViewModel.
     */
    @Override
    public void accept(Object obj) {
        switch (this.a) {
            case 3: {
                // Tag 3 takes the current values of the registry's devicesByAddress map and keeps
                // those that ExpiredScanFilter accepts. It collects them into a HashMap keyed by
                // MacAddressMapper, with values from ScanResultIdentity, and hands the map to an
                // ActionCallback built on the registry. The Long argument does not affect the
                // result.
                BleDeviceRegistry bleDeviceRegistry = (BleDeviceRegistry) this.b;
                Long tick = (Long) obj;
                Intrinsics.checkNotNullParameter(bleDeviceRegistry, "this$0");
                Collection collection = bleDeviceRegistry.devicesByAddress.values();
                Objects.requireNonNull(collection, "source is null");
                ObservableFromIterable source = new ObservableFromIterable<>(collection);
                ExpiredScanFilter filter = ExpiredScanFilter.INSTANCE;
                io.reactivex.internal.operators.observable.ObservableFilter filtered = new io.reactivex.internal.operators.observable.ObservableFilter<>(source, filter);
                MacAddressMapper keySelector = MacAddressMapper.INSTANCE;
                ScanResultIdentity valueSelector = ScanResultIdentity.INSTANCE;
                HashMapSupplier mapSupplier = HashMapSupplier.INSTANCE;
                // The key selector comes first and the value selector second, so swapping them
                // changes what the map is keyed by. Two devices with the same mapped key leave
                // only the later one in the HashMap.
                BiConsumer collector = Functions.toMapKeyValueSelector(keySelector, valueSelector);
                // The collection runs on the io scheduler, and the finished map is delivered on
                // the Android main thread.
                Single single = new ObservableCollectSingle<>(filtered, mapSupplier, collector).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                app.dispatch.ActionCallback onSuccess = new app.dispatch.ActionCallback(bleDeviceRegistry);
                // Errors go to RxJava's ON_ERROR_MISSING consumer, which forwards them to
                // RxJavaPlugins.onError.
                Consumer onError = Functions.ON_ERROR_MISSING;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                single.subscribe(observer);
                // Adding the observer to the registry's disposables lets a later clear of that
                // container cancel a collection still in progress.
                RxUtils.addTo(observer, bleDeviceRegistry.disposables);
                return;
            }
            case 4: {
                // Tag 4 saves every emitted User through saveUser. The emitted value must be
                // non-null, or the expression check throws before saving.
                HesRepository hesRepository = (HesRepository) this.b;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(hesRepository, "this$0");
                Intrinsics.checkNotNullExpressionValue(user, "it");
                hesRepository.saveUser(user);
                return;
            }
            case 7: {
                // Tag 7 adapts a Kotlin Function1 into an RxJava Consumer by passing each item
                // straight to invoke. Whatever invoke returns is discarded.
                Function1 function = (Function1) this.b;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 8: {
                // Tag 8 rebuilds the scan view. It clears linearContent, attaches a camera to it
                // through a new ScanViewBuilder, and sets the card type. It then registers the
                // activity both as the camera's scan-result interface and as the passport reader's
                // callback. The incoming parser is only null-checked; the licence comes from
                // NfcReadParser.getInstance().
                NFCActivity nfcActivity = (NFCActivity) this.b;
                NfcReadParser nfcReadParser = (NfcReadParser) obj;
                NFCActivity.Companion companion = NFCActivity.Companion;
                Intrinsics.checkNotNullParameter(nfcActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(nfcReadParser, "it");
                ContainerLayoutBinding containerLayoutBinding = nfcActivity.binding;
                // binding, and cardType below, are late-initialised. Reaching this code before
                // either is set throws instead of continuing.
                if (containerLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clearing the container first stops repeated emissions from stacking one camera
                // view on top of another.
                containerLayoutBinding.linearContent.removeAllViews();
                ScanController.ScanViewBuilder scanViewBuilder = new ScanController.ScanViewBuilder();
                scanViewBuilder.context = nfcActivity;
                scanViewBuilder.licence = NfcReadParser.getInstance();
                scanViewBuilder.attachCamera(containerLayoutBinding.linearContent);
                DocumentType documentType = nfcActivity.cardType;
                if (documentType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardType");
                    throw null;
                }
                ProcessCamera processCamera = scanViewBuilder.camera;
                if (processCamera != null) {
                    processCamera.setCardType(documentType);
                }
                ProcessCamera processCamera2 = scanViewBuilder.camera;
                processCamera2.useFaceCrop = false;
                processCamera2.setScanResultInterface(nfcActivity);
                NfcPassportReader.getInstance().callback = nfcActivity;
                // ScanController.instance is static, so the controller built here replaces
                // whichever one was set before.
                ScanController.instance = new ScanController(scanViewBuilder);
                return;
            }
            case 15: {
                // Tag 15 error handler: only a PassportAlreadyExistsException posts
                // IdentityType.PASSPORT to getIdentityError(). Any other error is ignored here.
                MernisCheckViewModel mernisCheckViewModel = (MernisCheckViewModel) this.b;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(mernisCheckViewModel, "this$0");
                if (throwable instanceof PassportAlreadyExistsException) {
                    mernisCheckViewModel.getIdentityError().postValue(MernisCheckViewModel.IdentityType.PASSPORT);
                }
                return;
            }
            case 16: {
                // Tag 16 hides loading first, on every path. A null or empty list posts Unit to
                // getPassportResult(). Otherwise the list is posted to getPassportIds().
                PassportAddVM passportAddVM = (PassportAddVM) this.b;
                ArrayList list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(passportAddVM, "this$0");
                passportAddVM.hideLoading();
                if (list != null && !list.isEmpty()) {
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    Object found = null;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // Only the first case-insensitive match is taken. For example, ["AAA",
                        // "tur", "BBB"] becomes ["tur", "AAA", "BBB"], and the same list object is
                        // changed in place and posted.
                        if (kotlin.text.StringsKt.equals((String) next, "TUR", true)) {
                            found = next;
                            break;
                        }
                    }
                    String first = (String) found;
                    // Moves the "TUR" entry to the top of the list.
                    if (first != null) {
                        // remove followed by add(0, …) keeps the other entries in their original
                        // order. A list with no match is posted unchanged.
                        list.remove(first);
                        list.add(0, first);
                    }
                    passportAddVM.getPassportIds().postValue(list);
                    return;
                }
                passportAddVM.getPassportResult().postValue(Unit.INSTANCE);
                return;
            }
            case 17: {
                // Tag 17 error handler only hides loading. The error itself is not examined.
                BaseViewModel passportInfoVM = (PassportInfoVM) this.b;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(passportInfoVM, "this$0");
                passportInfoVM.hideLoading();
                return;
            }
            case 18: {
                // Tag 18 error handler hides loading on every error. Only for a
                // NoMatchedMernisException does it also post Unit to getSecondaryContact().
                ReportContactVM reportContactVM = (ReportContactVM) this.b;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(reportContactVM, "this$0");
                reportContactVM.hideLoading();
                if (throwable instanceof NoMatchedMernisException) {
                    reportContactVM.getSecondaryContact().postValue(Unit.INSTANCE);
                }
                return;
            }
            default: {
                // Reached by tag 19. Results are cleared to EmptyList.INSTANCE so that an error leaves no
                // stale matches.
                SimpleMapViewModel simpleMapViewModel = (SimpleMapViewModel) this.b;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(simpleMapViewModel, "this$0");
                simpleMapViewModel.getSuggestionResults().postValue(EmptyList.INSTANCE);
                throwable.printStackTrace();
                return;
            }
        }
    }

    /**
     * LiveData observer body chosen by tag. Tags 10, 11 and 12 have cases. Every other tag,
     * including 13, reaches the default branch, which casts b to QaRiskQuestionnaireFragment.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.a) {
            case 10: {
                // Tag 10 starts OnboardingActivity with the flags set on the intent below. The
                // Boolean must be non-null, but its value does not change the outcome.
                AccountFragment accountFragment = (AccountFragment) this.b;
                Boolean success = (Boolean) obj;
                int index = AccountFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                // Navigation runs either way. requireContext() throws once the fragment is detached.
                Context context = accountFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Intent intent = new Intent(context, OnboardingActivity.class);
                intent.addFlags(335577088);
                context.startActivity(intent);
                return;
            }
            case 11: {
                // Tag 11 reloads the family members only when the Boolean is true. False leaves
                // the list as it is.
                AddFamilyMemberFragment addFamilyMemberFragment = (AddFamilyMemberFragment) this.b;
                Boolean success = (Boolean) obj;
                Intrinsics.checkNotNullParameter(addFamilyMemberFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                if (success) {
                    addFamilyMemberFragment.loadFamilyMembers();
                }
                return;
            }
            case 12: {
                // Tag 12 maps the Boolean straight onto flProgressContainer in the captured
                // binding: true shows it and false hides it.
                FormContentBinding formContentBinding = (FormContentBinding) this.b;
                Boolean visible = (Boolean) obj;
                MernisCheckFragment.Companion companion = MernisCheckFragment.Companion;
                Intrinsics.checkNotNullParameter(formContentBinding, "$this_with");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                if (visible) {
                    FrameLayout progressContainer = formContentBinding.flProgressContainer;
                    Intrinsics.checkNotNullExpressionValue(progressContainer, "flProgressContainer");
                    ViewUtils.show(progressContainer);
                } else {
                    FrameLayout progressContainer = formContentBinding.flProgressContainer;
                    Intrinsics.checkNotNullExpressionValue(progressContainer, "flProgressContainer");
                    ViewUtils.hide(progressContainer);
                }
                return;
            }
            default: {
                // On true, this builds a QaResultFragment carrying QaStatus.HEALTHY under the key
                // "result" and forwards it with the tag "QAResultFragment". False does nothing.
                QaChildFragment questionnaireFragment = (QaRiskQuestionnaireFragment) this.b;
                Boolean success = (Boolean) obj;
                int index = QaRiskQuestionnaireFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                if (success) {
                    QaStatus status = QaStatus.HEALTHY;
                    QaResultFragment resultFragment = new QaResultFragment();
                    FragmentArgs.attachArgument("result", status, resultFragment);
                    questionnaireFragment.forwardResult(resultFragment, "QAResultFragment", false);
                }
                return;
            }
        }
    }

    /**
     * Task failure listener. Tag 2 resets the manager's last-fetch timestamp to
     * FETCH_NEVER_HAPPENED_TIMESTAMP_MS. Any other tag, including 6, applies the defaults in
     * R.xml.huawei_remote_config_defaults to RemoteConfig's config. The exception is not read on
     * either path.
     */
    @Override
    public void onFailure(Exception exc) {
        switch (this.a) {
            case 2:
                ((RemoteConfigManager) this.b).firebaseRemoteConfigLastFetchTimestampMs = RemoteConfigManager.FETCH_NEVER_HAPPENED_TIMESTAMP_MS;
                return;
            default: {
                RemoteConfig remoteConfig = (RemoteConfig) this.b;
                RemoteConfig instance = RemoteConfig.INSTANCE;
                Intrinsics.checkNotNullParameter(remoteConfig, "this$0");
                remoteConfig.getConfig().applyDefault(R.xml.huawei_remote_config_defaults);
                return;
            }
        }
    }

    /**
     * Each constructor pairs one target type with a fixed tag. A new constructor needs a tag that
     * reaches a branch casting b to that same type.
     */
    public o_2(RequestAttributes requestAttributes) {
        this.a = 5;
        this.b = requestAttributes;
    }

    public o_2(RemoteConfigManager remoteConfigManager) {
        this.a = 2;
        this.b = remoteConfigManager;
    }

    public o_2(NFCActivity nfcActivity) {
        this.a = 8;
        this.b = nfcActivity;
    }

    public o_2(SurveyDetailActivity surveyDetailActivity) {
        this.a = 9;
        this.b = surveyDetailActivity;
    }

    public o_2(CymeTraViewModel cymeTraViewModel) {
        this.a = 14;
        this.b = cymeTraViewModel;
    }

    public o_2(MernisCheckViewModel mernisCheckViewModel) {
        this.a = 15;
        this.b = mernisCheckViewModel;
    }

    public o_2(PassportAddVM passportAddVM) {
        this.a = 16;
        this.b = passportAddVM;
    }

    public o_2(PassportInfoVM passportInfoVM) {
        this.a = 17;
        this.b = passportInfoVM;
    }

    public o_2(ReportContactVM reportContactVM) {
        this.a = 18;
        this.b = reportContactVM;
    }

    public o_2(SimpleMapViewModel simpleMapViewModel) {
        this.a = 19;
        this.b = simpleMapViewModel;
    }

    public o_2(CrashlyticsNativeComponentDeferredProxy proxy) {
        this.a = 1;
        this.b = proxy;
    }

    public o_2(BleDeviceRegistry bleDeviceRegistry) {
        this.a = 3;
        this.b = bleDeviceRegistry;
    }

    public o_2(AccountFragment accountFragment) {
        this.a = 10;
        this.b = accountFragment;
    }

    public o_2(AddFamilyMemberFragment addFamilyMemberFragment) {
        this.a = 11;
        this.b = addFamilyMemberFragment;
    }

    public o_2(RemoteConfig remoteConfig) {
        this.a = 6;
        this.b = remoteConfig;
    }

    public o_2(HesRepository hesRepository) {
        this.a = 4;
        this.b = hesRepository;
    }

    public o_2(QaRiskQuestionnaireFragment qaRiskQuestionnaireFragment) {
        this.a = 13;
        this.b = qaRiskQuestionnaireFragment;
    }

    /**
     * Any Function1 is accepted, so its parameter type must match the items the Consumer receives,
     * or invoke fails at run time.
     */
    public o_2(Function1 function) {
        this.a = 7;
        this.b = function;
    }

    public o_2(FormContentBinding formContentBinding) {
        this.a = 12;
        this.b = formContentBinding;
    }
}
