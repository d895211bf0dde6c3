/*
 * Builds the app's object graph for Hilt. An application-wide component creates shared singletons
 * lazily, and nested service, activity-retained, view-model, activity, view and fragment
 * components hand them to Android classes by constructor or field assignment. Singletons come from
 * SwitchingProvider, whose get() picks a construction by numeric id and pulls its dependencies
 * from sibling DoubleCheck-wrapped providers, so each object is built once, on first request,
 * together with everything it needs. Gson and a pinned OkHttpClient feed one shared
 * Retrofit.Builder, from which every service interface is created; the repository combines those
 * services with the Room database, the preferences helper and the credentials store. Child
 * components are made through the builder classes at the end, each needing its Android object set
 * before build(); view models are constructed anew on each request and looked up by class name.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;
import com.caldetra.guvenlekal.Application;
import com.caldetra.guvenlekal.bluetoooth.server.HESBluetoothGattService;
import com.caldetra.guvenlekal.data.model.UserContext;
import com.caldetra.guvenlekal.data.repository.local.HESDatabase;
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper;
import com.caldetra.guvenlekal.service.MessagingService;
import com.caldetra.guvenlekal.valradex.api.ApiService;
import com.caldetra.guvenlekal.valradex.api.Endpoint;
import com.caldetra.guvenlekal.valradex.db.SafeZoneDatabase;
import com.caldetra.guvenlekal.valradex.qr.QRService;
import com.caldetra.guvenlekal.valradex.services.SafeZoneService;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.detail.QRDetailVM;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorVM;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListVM;
import com.caldetra.guvenlekal.valradex.ui.feature.qr.result.QRResultVM;
import com.caldetra.guvenlekal.ui.activity.AddFamilyUserActivity;
import com.caldetra.guvenlekal.ui.activity.BaseActivity;
import com.caldetra.guvenlekal.ui.activity.BleSummaryActivity;
import com.caldetra.guvenlekal.ui.activity.BreachDetailActivity;
import com.caldetra.guvenlekal.ui.activity.ForceUpdateActivity;
import com.caldetra.guvenlekal.ui.activity.HomeActivity;
import com.caldetra.guvenlekal.ui.activity.MaintenanceActivity;
import com.caldetra.guvenlekal.ui.activity.MernisCheckActivity;
import com.caldetra.guvenlekal.ui.activity.NFCActivity;
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity;
import com.caldetra.guvenlekal.ui.activity.PassportAddActivity;
import com.caldetra.guvenlekal.ui.activity.PassportListActivity;
import com.caldetra.guvenlekal.ui.activity.PrivacyPolicyActivity;
import com.caldetra.guvenlekal.ui.activity.QAActivity;
import com.caldetra.guvenlekal.ui.activity.QRResultActivity;
import com.caldetra.guvenlekal.ui.activity.QRScanActivity;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.ui.activity.ReportContactActivity;
import com.caldetra.guvenlekal.ui.activity.RiskDetailActivity;
import com.caldetra.guvenlekal.ui.activity.ValraDexActivity;
import com.caldetra.guvenlekal.ui.activity.SplashActivity;
import com.caldetra.guvenlekal.ui.activity.StatisticsActivity;
import com.caldetra.guvenlekal.ui.activity.SurveyActivity;
import com.caldetra.guvenlekal.ui.activity.SurveyDetailActivity;
import com.caldetra.guvenlekal.ui.activity.UpdateAccountNumberActivity;
import com.caldetra.guvenlekal.ui.activity.VaccinationCardListActivity;
import com.caldetra.guvenlekal.ui.activity.VaccinationIdActivity;
import com.caldetra.guvenlekal.ui.activity.VaccineInfoListActivity;
import com.caldetra.guvenlekal.ui.activity.WebViewActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraBarcodeActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraCreateActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraDetailActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQRScanActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraQueryActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraSettingsActivity;
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraUseListActivity;
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment;
import com.caldetra.guvenlekal.ui.fragment.map.SimpleMapActivity;
import com.caldetra.guvenlekal.ui.fragment.mask.MaskRequestContainerActivity;
import com.caldetra.guvenlekal.ui.fragment.qa.QAMainFragment;
import com.caldetra.guvenlekal.ui.view.DrawerMenu;
import com.caldetra.guvenlekal.viewmodel.AccountViewModel;
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel;
import com.caldetra.guvenlekal.viewmodel.BLEViewModel;
import com.caldetra.guvenlekal.viewmodel.BreachViewModel;
import com.caldetra.guvenlekal.viewmodel.DashboardViewModel;
import com.caldetra.guvenlekal.viewmodel.FamilyViewModel;
import com.caldetra.guvenlekal.viewmodel.CymeTraCreateViewModel;
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel;
import com.caldetra.guvenlekal.viewmodel.HomeVM;
import com.caldetra.guvenlekal.viewmodel.MapNavigationViewModel;
import com.caldetra.guvenlekal.viewmodel.MaskViewModel;
import com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel;
import com.caldetra.guvenlekal.viewmodel.NFCActivityVM;
import com.caldetra.guvenlekal.viewmodel.PassportAddVM;
import com.caldetra.guvenlekal.viewmodel.PassportInfoVM;
import com.caldetra.guvenlekal.viewmodel.PrivacyPolicyViewModel;
import com.caldetra.guvenlekal.viewmodel.QAViewModel;
import com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel;
import com.caldetra.guvenlekal.viewmodel.ReportContactVM;
import com.caldetra.guvenlekal.viewmodel.RiskDetailVM;
import com.caldetra.guvenlekal.viewmodel.SimpleMapViewModel;
import com.caldetra.guvenlekal.viewmodel.StatisticsViewModel;
import com.caldetra.guvenlekal.viewmodel.SurveyDetailVM;
import com.caldetra.guvenlekal.viewmodel.SurveyVM;
import com.caldetra.guvenlekal.viewmodel.VaccinationIdVM;
import com.caldetra.guvenlekal.viewmodel.VaccineCardListVM;
import com.caldetra.guvenlekal.viewmodel.VaccineInfoVM;

import dagger.internal.DaggerGenerated;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.GsonBuilder;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Collections;
import java.util.LinkedHashMap;

import app.api.AuthenticationService;
import app.api.BluetoothService;
import app.api.BreachService;
import app.api.FamilyService;
import app.api.CymeTraService;
import app.api.MapService;
import app.api.MaskService;
import app.api.MernisService;
import app.api.OthersService;
import app.api.QAService;
import app.api.StatisticsService;
import app.api.SurveyService;
import app.api.VaccineService;
import app.auth.CredentialsStore;
import app.auth.SharedPreferencesCredentialsStore;
import app.common.FinishableFragment;
import app.dialog.VaccineCardRadioDialog;
import app.event.DefaultEventBus;
import app.event.EventBus;
import app.hes.HesRepository;
import app.cymetra.ui.BaseWatchedFragment;
import app.cymetra.ui.CymeTraCreateBottomSheet;
import app.cymetra.ui.CymeTraListFragment;
import app.cymetra.ui.CymeTraSettingsFragment;
import app.sylavan.CymeTraCheckInfoDialog;
import app.hilt.fragment.QRDetailFragment;
import app.hilt.map.BaseMapFragment;
import app.hilt.map.MapTilesFragment;
import app.hilt.map.NearbyMapFragment;
import app.hilt.map.PickLocationMapFragment;
import location2.LocationStream;
import location2.LocationStreamImpl;
import ae.ObservableLocationProvider;
import ae.LocationObserver;
import location.LocationPriority;
import app.ralrorex.MrzResultFragment;
import app.ralrorex.NfcApproveDialog;
import app.ralrorex.NfcSelectionDialog;
import app.ralrorex.NfcStatusBottomSheet;
import app.ralrorex.SelectionFragment;
import app.net.AuthInterceptor;
import app.net.NetworkErrorInterceptor;
import app.net.PlatformHeaderInterceptor;
import app.net.TokenAuthenticator;
import app.qa.fragment.QaChildFragment;
import app.qa.fragment.QaCountDownFragment;
import app.qa.fragment.QaHealthStartFragment;
import app.qa.fragment.QaQuestionsFragment;
import app.qa.fragment.QaResultFragment;
import app.qa.fragment.QaRiskQuestionnaireFragment;
import app.qrcode.QrCodeDao;
import app.qrcode.QrCodeRepository;
import app.qrcode.QrCodeRepositoryImpl;
import app.qrcode.AppPreferences;
import app.qrgenerate.QRCodeHolder;
import app.summary.GeneralSummaryFragment;
import app.support.NotificationScheduler;
import app.support.CategoryCache;
import app.survey.CheckBoxSurveyDialogFragment;
import app.survey.RadioSurveyDialogFragment;
import app.survey.TextSurveyDialogFragment;
import app.ui.AccountFragment;
import app.ui.AddFamilyMemberFragment;
import app.ui.AlertDialogFragment;
import app.ui.BaseFragment;
import app.ui.DashboardFragment;
import app.ui.CymeTraQueryFragment;
import app.ui.InfoMessageDialog;
import app.ui.LocationServiceDialogFragment;
import app.ui.MernisCheckFragment;
import app.ui.PassportInfoFragment;
import app.ui.ReportContactDialog;
import app.ui.ReportContactFragment;
import app.ui.hilt.IsolationPeriodFragment;
import app.ui.injected.OnboardingLoginView;



import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;



/**
 * One instance serves the whole application process. Child components and builders receive this
 * object and read its provider fields directly rather than copying them, so every activity,
 * fragment, view, service and view model reached through them shares the same singletons. A second
 * instance of this class would build a second, separate set, including a second OkHttpClient and
 * second Room database objects over the same files.
 */
@DaggerGenerated
public final class AppComponentImpl extends AppSingletonComponent {
    public final AppComponentImpl appComponentImpl = this;
    /**
     * Holds the application Context and Application object. Cases 4, 9, 12 and 31 take the context
     * from it, and cases 6 and 10 and getHiltInternalFactoryFactory take the Application. Cases 8,
     * 35, 37, 38 and 39 go through contextProvider instead, which wraps case 9, so both routes
     * reach the same context object.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * These provider fields are public and not final. Each case in SwitchingProvider.get() reads
     * them at call time, so replacing one after construction changes what later first-time builds
     * receive, while objects already cached keep the instances they were given.
     */
    public Provider<Gson> gsonProvider;
    public Provider<CertificatePinner> certificatePinnerProvider;
    public Provider<Context> contextProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Supplies the SharedPreferencesCredentialsStore from case 7. TokenAuthenticator, the
     * repository, AuthenticationViewModel and AccountFragment all receive this one instance.
     */
    public Provider<CredentialsStore> credentialsProviderProvider;
    public Provider<TokenAuthenticator> tokenAuthenticatorProvider;
    public Provider<NetworkErrorInterceptor> errorInterceptorProvider;
    /**
     * Supplies the Room database for Hes_DB (case 12); the auth interceptor and the repository
     * both receive this one database object.
     */
    public Provider<HESDatabase> hesDatabaseProvider;
    public Provider<AuthInterceptor> authenticationInterceptorProvider;
    /**
     * One client, built in case 4, serves every Retrofit service through the shared builder and is
     * also handed to MapTilesFragment.
     */
    public Provider<OkHttpClient> okHttpClientProvider;
    /**
     * A single mutable Retrofit.Builder, already holding the converter, call adapter, client and
     * callback executor, is passed to each createService call in cases 1, 13 to 24 and 33, which
     * supply the base URL per call.
     */
    public Provider<Retrofit.Builder> retrofitBuilderProvider;
    public Provider<AuthenticationService> authenticationServiceProvider;
    public Provider<BluetoothService> bluetoothServiceProvider;
    public Provider<FamilyService> familyServiceProvider;
    public Provider<MaskService> maskServiceProvider;
    public Provider<MernisService> mernisServiceProvider;
    public Provider<CymeTraService> cymeTraServiceProvider;
    public Provider<StatisticsService> statisticsServiceProvider;
    public Provider<MapService> mapServiceProvider;
    public Provider<OthersService> othersServiceProvider;
    public Provider<QAService> qaServiceProvider;
    public Provider<BreachService> breachServiceProvider;
    public Provider<SurveyService> surveyServiceProvider;
    public Provider<VaccineService> vaccineServiceProvider;
    public Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
    /**
     * Supplies HesRepository (case 0), the binding most consumers depend on. Its first get()
     * builds every service interface, the Retrofit builder, the OkHttpClient and the HES database
     * object, because all of them are constructor dependencies somewhere along its chain.
     */
    public Provider<HesRepository> repositoryProvider;
    public Provider<PhoneNumberUtil> phoneNumberUtilProvider;
    /**
     * Supplies a UserContext built over the repository (case 27), so requesting it first still
     * builds the whole repository chain.
     */
    public Provider<UserContext> userContextProvider;
    /**
     * Supplies the SafeZone Room database (case 31); within this component only the QR code DAO in
     * case 30 reads it.
     */
    public Provider<SafeZoneDatabase> safeZoneDatabaseProvider;
    public Provider<QrCodeDao> qrCodeDaoProvider;
    public Provider<QrCodeRepository> qrCodeRepositoryProvider;
    public Provider<Endpoint> endpointProvider;
    /**
     * Supplies AppPreferences (case 35), through which CategoryCache stores its data.
     */
    public Provider<AppPreferences> sharedPrefsRepositoryProvider;
    /**
     * Supplies CategoryCache (case 34), one of ApiService's three dependencies.
     */
    public Provider<CategoryCache> cacheServiceProvider;
    /**
     * Supplies ApiService (case 32); QRService, NotificationScheduler, QRScanActivity and the QR
     * code generator and list view models receive it.
     */
    public Provider<ApiService> apiServiceProvider;
    /**
     * Supplies the single DefaultEventBus; within this component only QRService receives it.
     */
    public Provider<EventBus> eventBusProvider;
    /**
     * Supplies QRService (case 28). Its first get() pulls in the SafeZone database and, through
     * ApiService and UserContext, the repository chain as well.
     */
    public Provider<QRService> qrServiceProvider;
    /**
     * Supplies the NotificationScheduler built in case 37; SafeZoneService and QRScanActivity
     * receive it.
     */
    public Provider<NotificationScheduler> apiSessionProvider;
    /**
     * Supplies the LocationStreamImpl built in case 38, shared by HESBluetoothGattService and
     * every map fragment injected here.
     */
    public Provider<LocationStream> locationProviderProvider;
    /**
     * Supplies the RxLocation client from case 39 with a 30-second default timeout; the same
     * consumers as locationProviderProvider receive it.
     */
    public Provider<com.patloew.rxlocation.RxLocation> locationClientProvider;

    /**
     * Each binding is wrapped in DoubleCheck once, unless it already is one. The id passed to
     * SwitchingProvider only selects a case in its get(); ids do not follow field order (the
     * repository is id 0 but is assigned late). No get() runs during construction, so the
     * assignment order here does not matter. Every field must still be set before the first get(),
     * because cases read sibling fields directly and would see null otherwise.
     */
    public AppComponentImpl(ApplicationContextModule applicationContextModule, AppComponentBuilderHolder holder) {
        this.applicationContextModule = applicationContextModule;
        Provider gsonBinding = new SwitchingProvider<>(this, 3);
        gsonProvider = DoubleCheck.provider(gsonBinding);
        Provider certificatePinnerBinding = new SwitchingProvider<>(this, 5);
        certificatePinnerProvider = DoubleCheck.provider(certificatePinnerBinding);
        Provider contextBinding = new SwitchingProvider<>(this, 9);
        contextProvider = DoubleCheck.provider(contextBinding);
        Provider sharedPreferencesBinding = new SwitchingProvider<>(this, 8);
        sharedPreferencesProvider = DoubleCheck.provider(sharedPreferencesBinding);
        Provider credentialsBinding = new SwitchingProvider<>(this, 7);
        credentialsProviderProvider = DoubleCheck.provider(credentialsBinding);
        Provider tokenAuthenticatorBinding = new SwitchingProvider<>(this, 6);
        tokenAuthenticatorProvider = DoubleCheck.provider(tokenAuthenticatorBinding);
        Provider errorInterceptorBinding = new SwitchingProvider<>(this, 10);
        errorInterceptorProvider = DoubleCheck.provider(errorInterceptorBinding);
        Provider hesDatabaseBinding = new SwitchingProvider<>(this, 12);
        hesDatabaseProvider = DoubleCheck.provider(hesDatabaseBinding);
        Provider authenticationInterceptorBinding = new SwitchingProvider<>(this, 11);
        authenticationInterceptorProvider = DoubleCheck.provider(authenticationInterceptorBinding);
        Provider okHttpClientBinding = new SwitchingProvider<>(this, 4);
        okHttpClientProvider = DoubleCheck.provider(okHttpClientBinding);
        Provider retrofitBuilderBinding = new SwitchingProvider<>(this, 2);
        retrofitBuilderProvider = DoubleCheck.provider(retrofitBuilderBinding);
        Provider authenticationServiceBinding = new SwitchingProvider<>(this, 1);
        authenticationServiceProvider = DoubleCheck.provider(authenticationServiceBinding);
        Provider bluetoothServiceBinding = new SwitchingProvider<>(this, 13);
        bluetoothServiceProvider = DoubleCheck.provider(bluetoothServiceBinding);
        Provider familyServiceBinding = new SwitchingProvider<>(this, 14);
        familyServiceProvider = DoubleCheck.provider(familyServiceBinding);
        Provider maskServiceBinding = new SwitchingProvider<>(this, 15);
        maskServiceProvider = DoubleCheck.provider(maskServiceBinding);
        Provider mernisServiceBinding = new SwitchingProvider<>(this, 16);
        mernisServiceProvider = DoubleCheck.provider(mernisServiceBinding);
        Provider cymeTraServiceBinding = new SwitchingProvider<>(this, 17);
        cymeTraServiceProvider = DoubleCheck.provider(cymeTraServiceBinding);
        Provider statisticsServiceBinding = new SwitchingProvider<>(this, 18);
        statisticsServiceProvider = DoubleCheck.provider(statisticsServiceBinding);
        Provider mapServiceBinding = new SwitchingProvider<>(this, 19);
        mapServiceProvider = DoubleCheck.provider(mapServiceBinding);
        Provider othersServiceBinding = new SwitchingProvider<>(this, 20);
        othersServiceProvider = DoubleCheck.provider(othersServiceBinding);
        Provider qaServiceBinding = new SwitchingProvider<>(this, 21);
        qaServiceProvider = DoubleCheck.provider(qaServiceBinding);
        Provider breachServiceBinding = new SwitchingProvider<>(this, 22);
        breachServiceProvider = DoubleCheck.provider(breachServiceBinding);
        Provider surveyServiceBinding = new SwitchingProvider<>(this, 23);
        surveyServiceProvider = DoubleCheck.provider(surveyServiceBinding);
        Provider vaccineServiceBinding = new SwitchingProvider<>(this, 24);
        vaccineServiceProvider = DoubleCheck.provider(vaccineServiceBinding);
        Provider sharedPreferencesHelperBinding = new SwitchingProvider<>(this, 25);
        sharedPreferencesHelperProvider = DoubleCheck.provider(sharedPreferencesHelperBinding);
        Provider repositoryBinding = new SwitchingProvider<>(this, 0);
        repositoryProvider = DoubleCheck.provider(repositoryBinding);
        Provider phoneNumberUtilBinding = new SwitchingProvider<>(this, 26);
        phoneNumberUtilProvider = DoubleCheck.provider(phoneNumberUtilBinding);
        Provider userContextBinding = new SwitchingProvider<>(this, 27);
        userContextProvider = DoubleCheck.provider(userContextBinding);
        Provider safeZoneDatabaseBinding = new SwitchingProvider<>(this, 31);
        safeZoneDatabaseProvider = DoubleCheck.provider(safeZoneDatabaseBinding);
        Provider qrCodeDaoBinding = new SwitchingProvider<>(this, 30);
        qrCodeDaoProvider = DoubleCheck.provider(qrCodeDaoBinding);
        Provider qrCodeRepositoryBinding = new SwitchingProvider<>(this, 29);
        qrCodeRepositoryProvider = DoubleCheck.provider(qrCodeRepositoryBinding);
        Provider endpointBinding = new SwitchingProvider<>(this, 33);
        endpointProvider = DoubleCheck.provider(endpointBinding);
        Provider sharedPrefsRepositoryBinding = new SwitchingProvider<>(this, 35);
        sharedPrefsRepositoryProvider = DoubleCheck.provider(sharedPrefsRepositoryBinding);
        Provider cacheServiceBinding = new SwitchingProvider<>(this, 34);
        cacheServiceProvider = DoubleCheck.provider(cacheServiceBinding);
        Provider apiServiceBinding = new SwitchingProvider<>(this, 32);
        apiServiceProvider = DoubleCheck.provider(apiServiceBinding);
        Provider eventBusBinding = new SwitchingProvider<>(this, 36);
        eventBusProvider = DoubleCheck.provider(eventBusBinding);
        Provider qrServiceBinding = new SwitchingProvider<>(this, 28);
        qrServiceProvider = DoubleCheck.provider(qrServiceBinding);
        Provider apiSessionBinding = new SwitchingProvider<>(this, 37);
        apiSessionProvider = DoubleCheck.provider(apiSessionBinding);
        Provider locationProviderBinding = new SwitchingProvider<>(this, 38);
        locationProviderProvider = DoubleCheck.provider(locationProviderBinding);
        Provider locationClientBinding = new SwitchingProvider<>(this, 39);
        locationClientProvider = DoubleCheck.provider(locationClientBinding);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a fresh builder that must be given its Service through service()
        // before build(); the resulting component assigns only application singletons, so two
        // services built this way share every injected object.
        return new ServiceComponentBuilderImpl(appComponentImpl, null);
    }

    @Override
    public void inject(Application application) {
        // If nothing has asked for the repository yet, this call builds the network and storage
        // chain. Tracing it: case 0 asks for the authentication service (case 1), which needs the
        // Retrofit builder (case 2), which needs Gson (3) and the OkHttpClient (4); the client
        // needs the pinner (5), the token authenticator (6) with the credentials store (7),
        // preferences (8) and context (9), the error interceptor (10) and the auth interceptor
        // (11) with the HES database (12). Later service cases reuse the cached builder.
        application.repository = repositoryProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Returning an empty set leaves Hilt's handling of fragment contexts at its default
        // setting.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call creates a new builder, and each build() on it a new retained component with
        // its own lifecycle object; nothing here caches one per activity.
        return new ActivityRetainedComponentBuilderImpl(appComponentImpl, null);
    }

    /** Creates the singleton binding selected by its id. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponentImpl appComponentImpl;
        public final int id;

        public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
            this.appComponentImpl = appComponentImpl;
            this.id = id;
        }

        @Override
        public T get() {
            // Valid ids run from 0 to 39. Cases read dependencies only through the component's
            // DoubleCheck providers, never by constructing another case inline, so a dependency
            // shared by several bindings, such as Gson or the OkHttpClient, is built once however
            // many cases need it. The cast to T is unchecked: it relies on the id matching the
            // field this provider was stored in, and a mismatch surfaces as a ClassCastException
            // at the consumer, not here.
            switch (id) {
                // Sixteen dependencies are fetched in the order written: thirteen Retrofit service
                // interfaces, then the HES database, the preferences helper and the credentials
                // store. The first of them, the authentication service, drives construction of the
                // shared Retrofit builder and OkHttpClient; every later service case reuses those
                // cached objects.
                case 0:
                    {
                        AuthenticationService authenticationService = appComponentImpl.authenticationServiceProvider.get();
                        BluetoothService bluetoothService = appComponentImpl.bluetoothServiceProvider.get();
                        FamilyService familyService = appComponentImpl.familyServiceProvider.get();
                        MaskService maskService = appComponentImpl.maskServiceProvider.get();
                        MernisService mernisService = appComponentImpl.mernisServiceProvider.get();
                        CymeTraService cymeTraService = appComponentImpl.cymeTraServiceProvider.get();
                        StatisticsService statisticsService = appComponentImpl.statisticsServiceProvider.get();
                        MapService mapService = appComponentImpl.mapServiceProvider.get();
                        OthersService othersService = appComponentImpl.othersServiceProvider.get();
                        QAService qaService = appComponentImpl.qaServiceProvider.get();
                        BreachService breachService = appComponentImpl.breachServiceProvider.get();
                        SurveyService surveyService = appComponentImpl.surveyServiceProvider.get();
                        VaccineService vaccineService = appComponentImpl.vaccineServiceProvider.get();
                        HESDatabase database = appComponentImpl.hesDatabaseProvider.get();
                        SharedPreferencesHelper helper = appComponentImpl.sharedPreferencesHelperProvider.get();
                        CredentialsStore credentialsProvider = appComponentImpl.credentialsProviderProvider.get();
                        // The null checks run only after all sixteen gets have returned, so a null
                        // from any provider is reported after the full chain is built, and the
                        // failure message names the parameter, such as hesDatabase, rather than
                        // the provider field.
                        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
                        Intrinsics.checkNotNullParameter(bluetoothService, "bluetoothService");
                        Intrinsics.checkNotNullParameter(familyService, "familyService");
                        Intrinsics.checkNotNullParameter(maskService, "maskService");
                        Intrinsics.checkNotNullParameter(mernisService, "mernisService");
                        Intrinsics.checkNotNullParameter(cymeTraService, "cymeTraService");
                        Intrinsics.checkNotNullParameter(statisticsService, "statisticsService");
                        Intrinsics.checkNotNullParameter(mapService, "mapService");
                        Intrinsics.checkNotNullParameter(othersService, "othersService");
                        Intrinsics.checkNotNullParameter(qaService, "qaService");
                        Intrinsics.checkNotNullParameter(breachService, "breachService");
                        Intrinsics.checkNotNullParameter(surveyService, "surveyService");
                        Intrinsics.checkNotNullParameter(vaccineService, "vaccineService");
                        Intrinsics.checkNotNullParameter(database, "hesDatabase");
                        Intrinsics.checkNotNullParameter(helper, "sharedPreferencesHelper");
                        Intrinsics.checkNotNullParameter(credentialsProvider, "credentialsProvider");
                        return (T) new HesRepository(authenticationService, bluetoothService, familyService, maskService,
                                mernisService, cymeTraService, statisticsService, mapService, othersService, qaService,
                                breachService, surveyService, vaccineService, database, helper, credentialsProvider);
                    }
                case 1:
                    // Cases 1 and 13 to 24 differ only in the interface class and the trailing
                    // text argument; all pass ServerSettings.mainBaseUrl with the shared builder,
                    // while case 33 alone uses zoneBaseUrl.
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, AuthenticationService.class,
                            "builder\n            .bas\u2026ationService::class.java)");
                case 2:
                    {
                        Gson gson = appComponentImpl.gsonProvider.get();
                        OkHttpClient okHttpClient = appComponentImpl.okHttpClientProvider.get();
                        Intrinsics.checkNotNullParameter(gson, "gson");
                        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                        // Retrofit tries converter factories in the order added, and the Gson
                        // factory accepts any type, so a converter for a narrower type added after
                        // this line would never be reached; it has to be added before this one.
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                        retrofitBuilder.addConverterFactory(converterFactory);
                        // With this adapter, service methods may return RxJava 2 types such as
                        // Single or Observable as well as Retrofit's Call.
                        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
                        retrofitBuilder.client(okHttpClient);
                        // Enqueued calls answer on the main thread, as Retrofit's Android platform does on a device.
                        retrofitBuilder.callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command));
                        // The builder is returned unbuilt and without a base URL; Retrofit's
                        // build() throws when no base URL has been set, so whoever builds from it
                        // must supply one first.
                        return (T) retrofitBuilder;
                    }
                // This Gson binding is used by the retrofit converter, the error interceptor,
                // SharedPreferencesHelper, CategoryCache, QRService, DrawerMenu and several
                // fragments. A change to its settings reaches all of them.
                case 3:
                    {
                        // With serializeNulls a field holding null is written as JSON null instead
                        // of being left out: an object with fields a = 1 and b = null serializes
                        // to {"a":1,"b":null} rather than {"a":1}. Parsing is unaffected; only
                        // output from this instance changes.
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.serializeNulls();
                        return (T) gsonBuilder.create();
                    }
                case 4:
                    {
                        // All five collaborators are fetched before any check. On first use the
                        // token authenticator, error interceptor and auth interceptor each trigger
                        // their own chains here: preferences and credentials, Gson, and the HES
                        // database respectively.
                        CertificatePinner certificatePinner = appComponentImpl.certificatePinnerProvider.get();
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule);
                        TokenAuthenticator tokenAuthenticator = appComponentImpl.tokenAuthenticatorProvider.get();
                        NetworkErrorInterceptor errorInterceptor = appComponentImpl.errorInterceptorProvider.get();
                        AuthInterceptor authenticationInterceptor = appComponentImpl.authenticationInterceptorProvider.get();
                        Intrinsics.checkNotNullParameter(certificatePinner, "certificatePinner");
                        Intrinsics.checkNotNullParameter(tokenAuthenticator, "tokenAuthenticator");
                        Intrinsics.checkNotNullParameter(errorInterceptor, "errorInterceptor");
                        Intrinsics.checkNotNullParameter(authenticationInterceptor, "authenticationInterceptor");
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        // Connect and read timeouts are 15 seconds each; the write timeout keeps
                        // OkHttp's default of 10 seconds. The read timeout applies to each wait
                        // for data, not the whole response, so a body arriving in pieces less than
                        // 15 seconds apart can take longer than 15 seconds in total.
                        clientBuilder.connectTimeout(15L, unit);
                        clientBuilder.readTimeout(15L, unit);
                        // Every connection to the pinned host must pass the pin check from case 5;
                        // a mismatch fails the call with an SSL exception, which propagates up
                        // through the application interceptors as an exception rather than
                        // arriving as an HTTP response.
                        clientBuilder.certificatePinner(certificatePinner);
                        // Application interceptors run in the order added on the way out and in
                        // reverse on the way back: this inspection interceptor sees each request
                        // before the auth, error, platform-header and logging interceptors run on
                        // it, and sees the response last, after all of them. Moving one of these
                        // calls changes what the others see.
                        ChuckerInterceptor inspectionInterceptor = new ChuckerInterceptor(context);
                        clientBuilder.addInterceptor(inspectionInterceptor);
                        clientBuilder.addInterceptor(authenticationInterceptor);
                        // OkHttp calls the authenticator when a response is 401 and re-sends the
                        // request it returns from inside the call chain, below these application
                        // interceptors, so the retried request does not pass through them again;
                        // if the authenticator returns null, the 401 response is handed back up
                        // through them.
                        clientBuilder.authenticator(tokenAuthenticator);
                        clientBuilder.addInterceptor(errorInterceptor);
                        PlatformHeaderInterceptor requestInterceptor = new PlatformHeaderInterceptor();
                        clientBuilder.addInterceptor(requestInterceptor);
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                        clientBuilder.addInterceptor(loggingInterceptor);
                        // Passing the builder to the constructor does what clientBuilder.build()
                        // does; the client copies the builder's settings, so later changes to
                        // clientBuilder would not reach it.
                        return (T) new OkHttpClient(clientBuilder);
                    }
                case 5:
                    {
                        // All six pins apply to one host name. A TLS connection to it succeeds
                        // only if the server's certificate chain contains a public key whose
                        // SHA-256 hash equals one of them, so a certificate rotation must keep at
                        // least one listed key in the chain, or its pin must be added here first.
                        // Other host names are not pinned by this pinner.
                        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
                        pinnerBuilder.add("service.example", "sha256/Syx+24bA8HGvEES0ykbhYKFGVc579tn/P1avg2iySsM=");
                        pinnerBuilder.add("service.example", "sha256/IQBnNBEiFuhj+8x6X8XLgh01V9Ic5/V3IRQLNFFc7v4=");
                        pinnerBuilder.add("service.example", "sha256/K87oWBWM9UZfyddvDfoxL+8lpNyoUB2ptGtn0fv6G2Q=");
                        pinnerBuilder.add("service.example", "sha256/vNkAAO6HVkPwRyaWmsKcxtWufqZwXRBjXAzEpoPuJF0=");
                        pinnerBuilder.add("service.example", "sha256/dNV+stl8e05emmJ0oMtOLvhVQfqYEbsxsoJipY5gCzc=");
                        pinnerBuilder.add("service.example", "sha256/hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU=");
                        return (T) pinnerBuilder.build();
                    }
                case 6:
                    {
                        // The app's own Application subclass is required: the cast below fails
                        // with a ClassCastException if the process runs under any other
                        // Application class, such as a test application.
                        android.app.Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule);
                        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                        Application hesApplication = (Application) application;
                        CredentialsStore credentialsProvider = appComponentImpl.credentialsProviderProvider.get();
                        Intrinsics.checkNotNullParameter(credentialsProvider, "credentialsProvider");
                        // The repository is not a constructor argument here: the repository
                        // depends, through its services, the Retrofit builder and the
                        // OkHttpClient, on this authenticator. It is filled in afterwards by
                        // FragmentComponentImpl.injectTokenAuthenticator, and until that runs this
                        // component has not assigned it.
                        return (T) new TokenAuthenticator(hesApplication, credentialsProvider);
                    }
                case 7:
                    {
                        SharedPreferences preferences = appComponentImpl.sharedPreferencesProvider.get();
                        Intrinsics.checkNotNullParameter(preferences, "sharedPrefs");
                        // The store wraps the same SharedPreferences instance as
                        // SharedPreferencesHelper (case 25), so both read and write one file.
                        return (T) new SharedPreferencesCredentialsStore(preferences);
                    }
                case 8:
                    {
                        Context context = appComponentImpl.contextProvider.get();
                        Intrinsics.checkNotNullParameter(context, "context");
                        // The file name is the package name plus "_preferences", the same file
                        // PreferenceManager's default preferences use; for a package x.y it is
                        // x.y_preferences. Mode 0 is MODE_PRIVATE.
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
                                + "_preferences", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(context)");
                        return (T) sharedPreferences;
                    }
                case 9:
                    // Returns the application context held by the module; the DoubleCheck around
                    // this case only caches that same object.
                    return (T) ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule);
                case 10:
                    {
                        android.app.Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule);
                        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                        // The error interceptor gets the app's Application subclass, cast as in
                        // case 6, and the shared Gson.
                        Application hesApplication = (Application) application;
                        Gson gson = appComponentImpl.gsonProvider.get();
                        Intrinsics.checkNotNullParameter(gson, "gson");
                        return (T) new NetworkErrorInterceptor(hesApplication, gson);
                    }
                case 11:
                    {
                        HESDatabase database = appComponentImpl.hesDatabaseProvider.get();
                        Intrinsics.checkNotNullParameter(database, "hesDatabase");
                        // The auth interceptor holds the HES database, so building the
                        // OkHttpClient also builds the database object; Room opens the underlying
                        // file only on first access, not in build().
                        return (T) new AuthInterceptor(database);
                    }
                case 12:
                    {
                        // The database file is named Hes_DB in the app's database directory; a
                        // different name here would start an empty database and leave the old file
                        // where it is.
                        RoomDatabase.Builder<HESDatabase> roomBuilder = Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), HESDatabase.class, "Hes_DB");
                        // Room walks these migrations from the stored version up to the version
                        // declared on HESDatabase. Versions 5, 6 and 7 each have a direct step to
                        // 8, so a database at version 6 runs 6_8, then 8_9, 9_10, 10_11 and 11_12.
                        // A new schema version needs its migration appended here, or the fallback
                        // below applies.
                        Migration[] migrations = {HESDatabase.Companion.getMIGRATION_1_2(),
                                HESDatabase.Companion.getMIGRATION_2_3(),
                                HESDatabase.Companion.getMIGRATION_3_4(),
                                HESDatabase.Companion.getMIGRATION_4_5(),
                                HESDatabase.Companion.getMIGRATION_5_8(),
                                HESDatabase.Companion.getMIGRATION_6_8(),
                                HESDatabase.Companion.getMIGRATION_7_8(),
                                HESDatabase.Companion.getMIGRATION_8_9(),
                                HESDatabase.Companion.getMIGRATION_9_10(),
                                HESDatabase.Companion.getMIGRATION_10_11(),
                                HESDatabase.Companion.getMIGRATION_11_12()};
                        roomBuilder.addMigrations(migrations);
                        // When Room finds no chain of migrations from the stored version to the
                        // declared one, this makes it drop and recreate every table, losing the
                        // stored data, instead of throwing.
                        roomBuilder.fallbackToDestructiveMigration();
                        return (T) roomBuilder.build();
                    }
                // Each of cases 13 to 24 creates one service interface over mainBaseUrl from the
                // shared builder; each result is cached by its own DoubleCheck, so the repository,
                // HESBluetoothGattService and MapNavigationFragment hold the same MapService
                // instance, and likewise for the others.
                case 13:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, BluetoothService.class,
                            "builder\n            .bas\u2026toothService::class.java)");
                case 14:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, FamilyService.class,
                            "builder\n            .bas\u2026amilyService::class.java)");
                case 15:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, MaskService.class,
                            "builder\n            .bas\u2026(MaskService::class.java)");
                case 16:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, MernisService.class,
                            "builder\n            .bas\u2026ernisService::class.java)");
                case 17:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, CymeTraService.class,
                            "builder\n            .bas\u2026sCodeService::class.java)");
                case 18:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, StatisticsService.class,
                            "builder\n            .bas\u2026sticsService::class.java)");
                case 19:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, MapService.class,
                            "builder\n            .bas\u2026e(MapService::class.java)");
                case 20:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, OthersService.class,
                            "builder\n            .bas\u2026thersService::class.java)");
                case 21:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, QAService.class,
                            "builder\n            .bas\u2026te(QAService::class.java)");
                case 22:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, BreachService.class,
                            "builder\n            .bas\u2026reachService::class.java)");
                case 23:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, SurveyService.class,
                            "builder\n            .bas\u2026urveyService::class.java)");
                case 24:
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.mainBaseUrl, VaccineService.class,
                            "builder\n            .bas\u2026ccineService::class.java)");
                case 25:
                    {
                        // The helper shares the preferences file with the credentials store and
                        // uses the same Gson instance as the network layer.
                        SharedPreferences preferences = appComponentImpl.sharedPreferencesProvider.get();
                        Gson gson = appComponentImpl.gsonProvider.get();
                        Intrinsics.checkNotNullParameter(preferences, "sharedPrefs");
                        Intrinsics.checkNotNullParameter(gson, "gson");
                        return (T) new SharedPreferencesHelper(preferences, gson);
                    }
                case 26:
                    {
                        // getInstance() returns the library's process-wide instance, so the
                        // DoubleCheck here only caches that same object.
                        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
                        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                        return (T) instance;
                    }
                case 27:
                    {
                        // UserContext is built over the repository, so the first UserContext
                        // request builds the whole repository chain traced at inject(Application).
                        HesRepository repository = appComponentImpl.repositoryProvider.get();
                        Intrinsics.checkNotNullParameter(repository, "repository");
                        return (T) new UserContext(repository);
                    }
                case 28:
                    {
                        // QRService draws on four bindings: the QR code repository over the
                        // SafeZone database (cases 29 to 31), Gson, ApiService (case 32) and the
                        // event bus (case 36). Its first get() therefore builds both storage
                        // paths, the SafeZone one and, through ApiService, the HES repository one.
                        QrCodeRepository qrCodeRepository = appComponentImpl.qrCodeRepositoryProvider.get();
                        Gson gson = appComponentImpl.gsonProvider.get();
                        ApiService service = appComponentImpl.apiServiceProvider.get();
                        EventBus eventBus = appComponentImpl.eventBusProvider.get();
                        Intrinsics.checkNotNullParameter(qrCodeRepository, "qrCodeRepository");
                        Intrinsics.checkNotNullParameter(gson, "gson");
                        Intrinsics.checkNotNullParameter(service, "apiService");
                        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
                        return (T) new QRService(qrCodeRepository, gson, service, eventBus);
                    }
                case 29:
                    {
                        QrCodeDao qrCodeDao = appComponentImpl.qrCodeDaoProvider.get();
                        Intrinsics.checkNotNullParameter(qrCodeDao, "qrcodeDao");
                        // The repository implementation wraps only the DAO, so every
                        // QrCodeRepository consumer reads the single SafeZone database.
                        return (T) new QrCodeRepositoryImpl(qrCodeDao);
                    }
                case 30:
                    {
                        SafeZoneDatabase database = appComponentImpl.safeZoneDatabaseProvider.get();
                        Intrinsics.checkNotNullParameter(database, "safezoneDb");
                        // The DAO comes from the database instance; requireNonNull turns a null
                        // DAO into an immediate NullPointerException with the message shown.
                        QrCodeDao qrCodeDao = database.qrDao();
                        Objects.requireNonNull(qrCodeDao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) qrCodeDao;
                    }
                case 31:
                    {
                        // The SafeZone database lives in a file named social_distance and
                        // registers no migrations, so with the fallback below any change in its
                        // declared version drops and recreates all its tables, losing the data
                        // behind QrCodeDao.
                        RoomDatabase.Builder<SafeZoneDatabase> roomBuilder = Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), SafeZoneDatabase.class, "social_distance");
                        roomBuilder.fallbackToDestructiveMigration();
                        return (T) roomBuilder.build();
                    }
                // ApiService depends on UserContext (id 27), which depends on the repository (id
                // 0). The first ApiService therefore also builds the repository and every service
                // interface. QRService (id 28) and NotificationScheduler (id 37) both reach the repository
                // through this binding.
                case 32:
                    {
                        Endpoint endpoint = appComponentImpl.endpointProvider.get();
                        CategoryCache cacheService = appComponentImpl.cacheServiceProvider.get();
                        UserContext context = appComponentImpl.userContextProvider.get();
                        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
                        Intrinsics.checkNotNullParameter(cacheService, "cacheService");
                        Intrinsics.checkNotNullParameter(context, "userContext");
                        return (T) new ApiService(endpoint, cacheService, context);
                    }
                case 33:
                    // Endpoint is created from the same shared builder and client as the other
                    // services but over zoneBaseUrl, so its calls also pass through the
                    // interceptors and authenticator; pinning applies only if that URL's host is
                    // the pinned one.
                    return (T) RetrofitUtils.createService(appComponentImpl.retrofitBuilderProvider.get(), "builder", ServerSettings.zoneBaseUrl, Endpoint.class,
                            "builder\n            .bas\u2026ate(Endpoint::class.java)");
                case 34:
                    {
                        AppPreferences sharedPrefsRepository = appComponentImpl.sharedPrefsRepositoryProvider.get();
                        Gson gson = appComponentImpl.gsonProvider.get();
                        Intrinsics.checkNotNullParameter(sharedPrefsRepository, "sharedPrefsRepository");
                        Intrinsics.checkNotNullParameter(gson, "gson");
                        // CategoryCache stores through AppPreferences and serializes with the
                        // shared Gson.
                        return (T) new CategoryCache(sharedPrefsRepository, gson);
                    }
                case 35:
                    {
                        Context context = appComponentImpl.contextProvider.get();
                        Intrinsics.checkNotNullParameter(context, "context");
                        // AppPreferences receives the application context from contextProvider,
                        // never an activity context.
                        return (T) new AppPreferences(context);
                    }
                case 36:
                    // DefaultEventBus takes no arguments; its single instance is the one QRService
                    // receives.
                    return (T) new DefaultEventBus();
                // NotificationScheduler needs ApiService (id 32) and therefore also the repository chain
                // behind it.
                case 37:
                    {
                        Context context = appComponentImpl.contextProvider.get();
                        ApiService service = appComponentImpl.apiServiceProvider.get();
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(service, "apiService");
                        return (T) new NotificationScheduler(context, service);
                    }
                case 38:
                    {
                        Context context = appComponentImpl.contextProvider.get();
                        Intrinsics.checkNotNullParameter(context, "context");
                        // TimeUnit converts 30 seconds to 30000 milliseconds, which is passed as
                        // the second argument of the location request settings.
                        long toMillis = TimeUnit.SECONDS.toMillis(30L);
                        // The request uses high-accuracy priority; every remaining argument is
                        // zero or false.
                        LocationObserver requestConfig = new LocationObserver(LocationPriority.PRIORITY_HIGH_ACCURACY, toMillis, 0L, 0L, 0.0F, 0, false);
                        // Two separate fused location clients are obtained from the same context
                        // and each wrapped in its own ObservableLocationProvider;
                        // LocationStreamImpl receives both sources and the one request
                        // configuration.
                        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
                        Intrinsics.checkNotNullExpressionValue(fusedLocationProviderClient, "fusedLocationClient");
                        ObservableLocationProvider firstSource = new ObservableLocationProvider(fusedLocationProviderClient);
                        FusedLocationProviderClient secondLocationClient = LocationServices.getFusedLocationProviderClient(context);
                        Intrinsics.checkNotNullExpressionValue(secondLocationClient, "fusedLocationClient");
                        ObservableLocationProvider secondSource = new ObservableLocationProvider(secondLocationClient);
                        return (T) new LocationStreamImpl(firstSource, secondSource, requestConfig);
                    }
                case 39:
                    {
                        Context context = appComponentImpl.contextProvider.get();
                        Intrinsics.checkNotNullParameter(context, "context");
                        com.patloew.rxlocation.RxLocation locationClient = new com.patloew.rxlocation.RxLocation(context);
                        TimeUnit unit = TimeUnit.SECONDS;
                        // The RxLocation client gets a 30-second default timeout, set
                        // independently of the 30000 ms value given to the location stream in case
                        // 38.
                        locationClient.setDefaultTimeout(30L, unit);
                        return (T) locationClient;
                    }
                default:
                    {
                        int unknownId = id;
                        // An id outside 0 to 39 fails here with an AssertionError carrying the id,
                        // and only at the first get(), since construction calls no get().
                        throw new AssertionError(unknownId);
                    }
            }
        }
    }

    /**
     * One instance per Service built through ServiceComponentBuilderImpl. It keeps only the root
     * component, and every value it assigns is an application singleton, so injecting two services
     * hands both the same objects.
     */
    public static final class ServiceComponentImpl extends AppServiceComponent {
        public final AppComponentImpl appComponentImpl;

        public ServiceComponentImpl(AppComponentImpl appComponentImpl, Service service) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(SafeZoneService service) {
            // SafeZoneService gets QRService and the NotificationScheduler; both depend on
            // ApiService, so on first injection they build the SafeZone and HES repository chains
            // between them.
            service.qrService = appComponentImpl.qrServiceProvider.get();
            service.notificationService = appComponentImpl.apiSessionProvider.get();
        }

        @Override
        public void inject(HESBluetoothGattService service) {
            // The GATT service receives the user context, the repository, the MapService interface
            // and both location objects, all singletons shared with fragments and view models.
            service.userContext = appComponentImpl.userContextProvider.get();
            service.repository = appComponentImpl.repositoryProvider.get();
            service.mapService = appComponentImpl.mapServiceProvider.get();
            service.locationProvider = appComponentImpl.locationProviderProvider.get();
            service.locationClient = appComponentImpl.locationClientProvider.get();
        }

        @Override
        public void inject(MessagingService service) {
            // MessagingService receives only the repository singleton.
            service.repository = appComponentImpl.repositoryProvider.get();
        }
    }

    /**
     * The lifecycle provider is wrapped in DoubleCheck in the same way as the application-level
     * bindings. b() returns its value.
     */
    public static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        /**
         * Raw Provider field; getActivityRetainedLifecycle() casts its value.
         */
        public Provider lifecycleProvider;

        public ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl, AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
            Provider lifecycleBinding = new LifecycleProvider<>(appComponentImpl, this, 0);
                lifecycleProvider = DoubleCheck.provider(lifecycleBinding);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Every activity component built from this retained component keeps it, so the
            // view-model builders those activities create all point to this one retained
            // component.
            return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, null);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The DoubleCheck makes every call on one retained component return the same lifecycle
            // object; different retained components get different ones.
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * This provider ignores all of its constructor arguments and returns a new object on each
         * get(). Its owner wraps it in DoubleCheck.
         */
        public static final class LifecycleProvider<T> implements Provider<T> {
            public LifecycleProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {}

            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * Created for view-model requests by ViewModelComponentBuilderImpl. Its providers are not
     * wrapped in DoubleCheck, so each get() constructs a new view model, while the dependencies
     * passed in are application singletons shared by all view models.
     */
    public static final class ViewModelComponentImpl extends AppViewModelComponent {
        public final ViewModelComponentImpl viewModelComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public Provider<AccountViewModel> accountViewModelProvider;
        public Provider<AuthenticationViewModel> authenticationViewModelProvider;
        public Provider<BLEViewModel> bleViewModelProvider;
        public Provider<BreachViewModel> breachViewModelProvider;
        public Provider<DashboardViewModel> dashboardViewModelProvider;
        public Provider<FamilyViewModel> familyViewModelProvider;
        public Provider<CymeTraCreateViewModel> cymeTraCreateViewModelProvider;
        public Provider<CymeTraViewModel> cymeTraViewModelProvider;
        public Provider<HomeVM> homeVMProvider;
        public Provider<MapNavigationViewModel> mapNavigationViewModelProvider;
        public Provider<MaskViewModel> maskViewModelProvider;
        public Provider<MernisCheckViewModel> mernisCheckViewModelProvider;
        public Provider<NFCActivityVM> nfcActivityVMProvider;
        public Provider<PassportAddVM> passportAddVMProvider;
        public Provider<PassportInfoVM> passportInfoVMProvider;
        public Provider<PrivacyPolicyViewModel> privacyPolicyViewModelProvider;
        public Provider<QAViewModel> qaViewModelProvider;
        public Provider<QRCodeGeneratorVM> qrCodeGeneratorVMProvider;
        public Provider<QRDetailVM> qrDetailVMProvider;
        public Provider<QRListVM> qrListVMProvider;
        public Provider<QRResultVM> qrResultVMProvider;
        public Provider<ReportBreachViewModel> reportBreachViewModelProvider;
        public Provider<ReportContactVM> reportContactVMProvider;
        public Provider<RiskDetailVM> riskDetailVMProvider;
        public Provider<SimpleMapViewModel> simpleMapViewModelProvider;
        public Provider<StatisticsViewModel> statisticsViewModelProvider;
        public Provider<SurveyDetailVM> surveyDetailVMProvider;
        public Provider<SurveyVM> surveyVMProvider;
        public Provider<VaccinationIdVM> vaccinationIdVMProvider;
        public Provider<VaccineCardListVM> vaccineCardListVMProvider;
        public Provider<VaccineInfoVM> vaccineInfoVMProvider;

        public ViewModelComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                SavedStateHandle savedStateHandle, AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            // The id given to each field must equal the case that constructs that field's type in
            // ViewModelSwitchingProvider.get(); the cast there is unchecked, so a wrong id would
            // hand a different view model class to the caller and fail only where it is used.
            accountViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 0);
            authenticationViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 1);
            bleViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 2);
            breachViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 3);
            dashboardViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 4);
            familyViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 5);
            cymeTraCreateViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 6);
            cymeTraViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 7);
            homeVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 8);
            mapNavigationViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 9);
            maskViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 10);
            mernisCheckViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 11);
            nfcActivityVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 12);
            passportAddVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 13);
            passportInfoVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 14);
            privacyPolicyViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 15);
            qaViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 16);
            qrCodeGeneratorVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 17);
            qrDetailVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 18);
            qrListVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 19);
            qrResultVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 20);
            reportBreachViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 21);
            reportContactVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 22);
            riskDetailVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 23);
            simpleMapViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 24);
            statisticsViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 25);
            surveyDetailVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 26);
            surveyVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 27);
            vaccinationIdVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 28);
            vaccineCardListVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 29);
            vaccineInfoVMProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, this, 30);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are fully qualified class names, 31 in all, matching the 31 providers. The same
            // names appear in getHiltInternalFactoryFactory; renaming or moving a view model class
            // means updating both places, or a lookup by its new name finds nothing here.
            Map mapBuilder = new LinkedHashMap<>(31);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.AccountViewModel", accountViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel", authenticationViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.BLEViewModel", bleViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.BreachViewModel", breachViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.DashboardViewModel", dashboardViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.FamilyViewModel", familyViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.CymeTraCreateViewModel", cymeTraCreateViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.CymeTraViewModel", cymeTraViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.HomeVM", homeVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.MapNavigationViewModel", mapNavigationViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.MaskViewModel", maskViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel", mernisCheckViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.NFCActivityVM", nfcActivityVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.PassportAddVM", passportAddVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.PassportInfoVM", passportInfoVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.PrivacyPolicyViewModel", privacyPolicyViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.QAViewModel", qaViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorVM", qrCodeGeneratorVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.valradex.ui.feature.qr.detail.QRDetailVM", qrDetailVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListVM", qrListVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.valradex.ui.feature.qr.result.QRResultVM", qrResultVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel", reportBreachViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.ReportContactVM", reportContactVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.RiskDetailVM", riskDetailVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.SimpleMapViewModel", simpleMapViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.StatisticsViewModel", statisticsViewModelProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.SurveyDetailVM", surveyDetailVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.SurveyVM", surveyVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.VaccinationIdVM", vaccinationIdVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.VaccineCardListVM", vaccineCardListVMProvider);
            mapBuilder.put("com.caldetra.guvenlekal.viewmodel.VaccineInfoVM", vaccineInfoVMProvider);
            // Each call builds a new unmodifiable map over the same provider objects; callers
            // cannot add or remove entries.
            return Collections.unmodifiableMap(mapBuilder);
        }

        /** Creates the view model selected by its id. */
        public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            public final AppComponentImpl appComponentImpl;
            public final ViewModelComponentImpl viewModelComponentImpl;
            public final int id;

            public ViewModelSwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                switch (id) {
                    // Most cases pass the single repository singleton, so no view model holds a
                    // repository of its own.
                    case 0:
                        return (T) new AccountViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.sharedPreferencesHelperProvider.get());
                    case 1:
                        return (T) new AuthenticationViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.credentialsProviderProvider.get(), appComponentImpl.sharedPreferencesHelperProvider.get());
                    case 2:
                        return (T) new BLEViewModel(appComponentImpl.repositoryProvider.get());
                    case 3:
                        return (T) new BreachViewModel(appComponentImpl.repositoryProvider.get());
                    case 4:
                        return (T) new DashboardViewModel(appComponentImpl.repositoryProvider.get());
                    case 5:
                        return (T) new FamilyViewModel(appComponentImpl.repositoryProvider.get());
                    case 6:
                        return (T) new CymeTraCreateViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.sharedPreferencesHelperProvider.get());
                    case 7:
                        return (T) new CymeTraViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.sharedPreferencesHelperProvider.get());
                    case 8:
                        return (T) new HomeVM(appComponentImpl.repositoryProvider.get());
                    case 9:
                        {
                            // MapNavigationViewModel gets its user context by field assignment
                            // after its constructor returns, so code run inside that constructor
                            // cannot rely on userContext; the same holds for SimpleMapViewModel in
                            // case 24.
                            ViewModelComponentImpl viewModelComponent = viewModelComponentImpl;
                            HesRepository repository = appComponentImpl.repositoryProvider.get();
                            MapNavigationViewModel model = new MapNavigationViewModel(repository);
                            model.userContext = viewModelComponent.appComponentImpl.userContextProvider.get();
                            return (T) model;
                        }
                    case 10:
                        return (T) new MaskViewModel(appComponentImpl.repositoryProvider.get());
                    case 11:
                        return (T) new MernisCheckViewModel(appComponentImpl.repositoryProvider.get());
                    case 12:
                        // NFCActivityVM takes no dependencies.
                        return (T) new NFCActivityVM();
                    case 13:
                        return (T) new PassportAddVM(appComponentImpl.repositoryProvider.get());
                    case 14:
                        return (T) new PassportInfoVM(appComponentImpl.repositoryProvider.get());
                    case 15:
                        return (T) new PrivacyPolicyViewModel(appComponentImpl.repositoryProvider.get());
                    case 16:
                        return (T) new QAViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.sharedPreferencesHelperProvider.get());
                    case 17:
                        // A new QRCodeHolder is made for each view model; this generator view
                        // model and the result view model in case 20 never share one.
                        return (T) new QRCodeGeneratorVM(new QRCodeHolder(), appComponentImpl.apiServiceProvider.get());
                    case 18:
                        return (T) new QRDetailVM(appComponentImpl.qrServiceProvider.get());
                    case 19:
                        // QRListVM takes both ApiService and QRService, singletons shared with
                        // activities and the SafeZone service.
                        return (T) new QRListVM(appComponentImpl.apiServiceProvider.get(), appComponentImpl.qrServiceProvider.get());
                    case 20:
                        return (T) new QRResultVM(new QRCodeHolder(), appComponentImpl.qrServiceProvider.get());
                    case 21:
                        return (T) new ReportBreachViewModel(appComponentImpl.repositoryProvider.get());
                    case 22:
                        return (T) new ReportContactVM(appComponentImpl.repositoryProvider.get());
                    case 23:
                        return (T) new RiskDetailVM(appComponentImpl.repositoryProvider.get());
                    case 24:
                        {
                            ViewModelComponentImpl viewModelComponent = viewModelComponentImpl;
                            HesRepository repository = appComponentImpl.repositoryProvider.get();
                            SimpleMapViewModel model = new SimpleMapViewModel(repository);
                            model.userContext = viewModelComponent.appComponentImpl.userContextProvider.get();
                            return (T) model;
                        }
                    case 25:
                        return (T) new StatisticsViewModel(appComponentImpl.repositoryProvider.get());
                    case 26:
                        return (T) new SurveyDetailVM(appComponentImpl.repositoryProvider.get());
                    case 27:
                        return (T) new SurveyVM(appComponentImpl.repositoryProvider.get());
                    case 28:
                        return (T) new VaccinationIdVM(appComponentImpl.repositoryProvider.get());
                    case 29:
                        return (T) new VaccineCardListVM(appComponentImpl.repositoryProvider.get());
                    case 30:
                        return (T) new VaccineInfoVM(appComponentImpl.repositoryProvider.get());
                    default:
                        // Any id outside 0 to 30 fails here with an AssertionError.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * One instance per activity, built by ActivityComponentBuilderImpl. It keeps the retained
     * component so that the fragment, view and view-model builders it creates share that scope;
     * every value it assigns is an application singleton.
     */
    public static final class ActivityComponentImpl extends AppActivityComponent {
        public final ActivityComponentImpl activityComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public void inject(QRScanActivity activity) {
            // QRService and the NotificationScheduler hold the same ApiService that is assigned to
            // the activity here.
            activity.qrService = appComponentImpl.qrServiceProvider.get();
            activity.apiService = appComponentImpl.apiServiceProvider.get();
            activity.notificationService = appComponentImpl.apiSessionProvider.get();
        }

        @Override
        public void injectCymeTraQuery(CymeTraQueryActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectMaskRequestContainer(MaskRequestContainerActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectHomeActivity(HomeActivity activity) {
            // HomeActivity gets the preferences helper and the user context, both shared with
            // fragments and view models.
            activity.sharedPreferencesHelper = appComponentImpl.sharedPreferencesHelperProvider.get();
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each fragment component built from this builder keeps this activity component, to
            // which its getHiltInternalFactoryFactory delegates.
            return new FragmentComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, null);
        }

        @Override
        public void injectPassportList(PassportListActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds the factory Hilt uses to decide which view models it constructs. The
            // application is fetched from the module and checked non-null before any keys are
            // gathered.
            android.app.Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // These 25 names fill slots 6 to 30 of allKeys. Adding a view model means growing this
            // array, the allKeys length of 31 and the arraycopy length of 25 together: a longer
            // array with an unchanged copy length silently drops the last name, and a larger copy
            // length without a larger allKeys throws ArrayIndexOutOfBoundsException.
            String[] remainingKeys = {"com.caldetra.guvenlekal.viewmodel.CymeTraCreateViewModel",
                    "com.caldetra.guvenlekal.viewmodel.CymeTraViewModel",
                    "com.caldetra.guvenlekal.viewmodel.HomeVM",
                    "com.caldetra.guvenlekal.viewmodel.MapNavigationViewModel",
                    "com.caldetra.guvenlekal.viewmodel.MaskViewModel",
                    "com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel",
                    "com.caldetra.guvenlekal.viewmodel.NFCActivityVM",
                    "com.caldetra.guvenlekal.viewmodel.PassportAddVM",
                    "com.caldetra.guvenlekal.viewmodel.PassportInfoVM",
                    "com.caldetra.guvenlekal.viewmodel.PrivacyPolicyViewModel",
                    "com.caldetra.guvenlekal.viewmodel.QAViewModel",
                    "com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorVM",
                    "com.caldetra.guvenlekal.valradex.ui.feature.qr.detail.QRDetailVM",
                    "com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListVM",
                    "com.caldetra.guvenlekal.valradex.ui.feature.qr.result.QRResultVM",
                    "com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel",
                    "com.caldetra.guvenlekal.viewmodel.ReportContactVM",
                    "com.caldetra.guvenlekal.viewmodel.RiskDetailVM",
                    "com.caldetra.guvenlekal.viewmodel.SimpleMapViewModel",
                    "com.caldetra.guvenlekal.viewmodel.StatisticsViewModel",
                    "com.caldetra.guvenlekal.viewmodel.SurveyDetailVM",
                    "com.caldetra.guvenlekal.viewmodel.SurveyVM",
                    "com.caldetra.guvenlekal.viewmodel.VaccinationIdVM",
                    "com.caldetra.guvenlekal.viewmodel.VaccineCardListVM",
                    "com.caldetra.guvenlekal.viewmodel.VaccineInfoVM"};
            Object[] allKeys = new Object[31];
            // The first six names are placed one by one; with the copied block they form the same
            // 31 names, in the same order, as getHiltViewModelMap.
            allKeys[0] = "com.caldetra.guvenlekal.viewmodel.AccountViewModel";
            allKeys[1] = "com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel";
            allKeys[2] = "com.caldetra.guvenlekal.viewmodel.BLEViewModel";
            allKeys[3] = "com.caldetra.guvenlekal.viewmodel.BreachViewModel";
            allKeys[4] = "com.caldetra.guvenlekal.viewmodel.DashboardViewModel";
            allKeys[5] = "com.caldetra.guvenlekal.viewmodel.FamilyViewModel";
            System.arraycopy(remainingKeys, 0, allKeys, 6, 25);
            // The HashSet drops duplicates, so a name listed twice would leave 30 distinct keys;
            // order is not kept.
            Set<String> viewModelKeys = new HashSet<>(31);
            for (Object key : allKeys) {
                viewModelKeys.add((String) key);
            }
            // The builder passed in carries this activity's retained component; each call here
            // builds a new key set, a new builder and a new factory object.
            ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, null);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
        }

        @Override
        public void inject(SurveyActivity activity) {
            // SurveyActivity receives the repository directly rather than through a view model.
            activity.repository = appComponentImpl.repositoryProvider.get();
        }

        @Override
        public void inject(AddFamilyUserActivity activity) {
            // AddFamilyUserActivity and UpdateAccountNumberActivity get the shared PhoneNumberUtil
            // instance.
            activity.phoneNumberUtil = appComponentImpl.phoneNumberUtilProvider.get();
        }

        @Override
        public void injectQRResultActivity(QRResultActivity activity) {
            // QRResultActivity receives QRService, which on first use also builds ApiService and
            // the repository chain.
            activity.qrService = appComponentImpl.qrServiceProvider.get();
        }

        @Override
        public void injectCymeTraSettings(CymeTraSettingsActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectMernisCheckActivity(MernisCheckActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectUpdateAccountNumber(UpdateAccountNumberActivity activity) {
            activity.phoneNumberUtil = appComponentImpl.phoneNumberUtilProvider.get();
        }

        @Override
        public void injectCymeTraActivity(CymeTraActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Each view component built from this builder keeps this activity component and the
            // retained component.
            return new ViewComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, null);
        }

        /**
         * This and the following activity inject methods have empty bodies: the activities they
         * accept receive no fields from this component.
         */
        @Override
        public void injectMaintenanceActivity(MaintenanceActivity activity) {}

        @Override
        public void injectValraDex(ValraDexActivity activity) {}

        @Override
        public void injectVaccinationIdActivity(VaccinationIdActivity activity) {}

        @Override
        public void injectCymeTraBarcode(CymeTraBarcodeActivity activity) {}

        @Override
        public void injectSurveyDetail(SurveyDetailActivity activity) {}

        @Override
        public void injectOnboardingActivity(OnboardingActivity activity) {}

        @Override
        public void inject(SimpleMapActivity activity) {}

        @Override
        public void inject(ReportContactActivity activity) {}

        @Override
        public void injectCymeTraCreateActivity(CymeTraCreateActivity activity) {}

        @Override
        public void injectCymeTraUseList(CymeTraUseListActivity activity) {}

        @Override
        public void injectForceUpdate(ForceUpdateActivity activity) {}

        @Override
        public void injectBleSummaryActivity(BleSummaryActivity activity) {}

        @Override
        public void injectReportBreachActivity(ReportBreachActivity activity) {}

        @Override
        public void injectNfcActivity(NFCActivity activity) {}

        @Override
        public void injectQAActivity(QAActivity activity) {}

        @Override
        public void injectBreachDetail(BreachDetailActivity activity) {}

        @Override
        public void injectStatistics(StatisticsActivity activity) {}

        @Override
        public void injectCymeTraQRScan(CymeTraQRScanActivity activity) {}

        @Override
        public void injectPassportAdd(PassportAddActivity activity) {}

        @Override
        public void injectWebViewActivity(WebViewActivity activity) {}

        @Override
        public void injectRiskDetail(RiskDetailActivity activity) {}

        @Override
        public void injectPrivacyPolicyActivity(PrivacyPolicyActivity activity) {}

        @Override
        public void injectVaccinationCardListActivity(VaccinationCardListActivity activity) {}

        @Override
        public void injectBaseActivity(BaseActivity activity) {}

        @Override
        public void injectCymeTraDetail(CymeTraDetailActivity activity) {}

        @Override
        public void injectSplash(SplashActivity activity) {}

        @Override
        public void inject(VaccineInfoListActivity activity) {}
    }

    /**
     * Built per view by ViewComponentBuilderImpl; it keeps only the root component, and both views
     * it injects receive application singletons only.
     */
    public static final class ViewComponentImpl extends AppViewComponent {
        public final AppComponentImpl appComponentImpl;

        public ViewComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, View view) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void injectFragment(OnboardingLoginView view) {
            // OnboardingLoginView receives the shared PhoneNumberUtil.
            view.phoneNumberUtil = appComponentImpl.phoneNumberUtilProvider.get();
        }

        @Override
        public void injectDrawerMenu(DrawerMenu menu) {
            // DrawerMenu receives the shared Gson, so any JSON it writes with it includes null
            // fields as set up in case 3.
            menu.gson = appComponentImpl.gsonProvider.get();
        }
    }

    /**
     * One per fragment, built by FragmentComponentBuilderImpl. Besides fragments, it can fill the
     * repository into a TokenAuthenticator, and its view-model factory comes from the host
     * activity.
     */
    public static final class FragmentComponentImpl extends AppFragmentComponent {
        public final FragmentComponentImpl fragmentComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        public void injectQaCountDownFragment(QaCountDownFragment fragment) {
            // QA fragments, QAMainFragment and several other screens receive the same UserContext
            // singleton as the activities.
            fragment.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void inject(BaseMapFragment fragment) {
            // Every map fragment injected here gets the same location stream and RxLocation
            // client, shared with the GATT service; MapTilesFragment also gets the OkHttpClient,
            // and MapNavigationFragment the user context and MapService.
            fragment.rxLocationManager = appComponentImpl.locationProviderProvider.get();
            fragment.rxLocation = appComponentImpl.locationClientProvider.get();
        }

        public void injectFinishableFragment(FinishableFragment fragment) {
            // FinishableFragment, CymeTraCheckInfoDialog and DashboardFragment receive the shared
            // Gson.
            fragment.gson = appComponentImpl.gsonProvider.get();
        }

        public void injectQAMainFragment(QAMainFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void inject(AccountFragment fragment) {
            // AccountFragment gets the user context, the preferences helper and the credentials
            // store, all singletons shared with the view models and the network layer.
            fragment.userContext = appComponentImpl.userContextProvider.get();
            fragment.sharedPreferencesHelper = appComponentImpl.sharedPreferencesHelperProvider.get();
            fragment.credentialsProvider = appComponentImpl.credentialsProviderProvider.get();
        }

        public void injectTokenAuthenticator(TokenAuthenticator tokenAuthenticator) {
            // Fills the repository that case 6 leaves out of TokenAuthenticator's constructor. It
            // sets the field on whichever authenticator it is given; only when that is the
            // singleton from tokenAuthenticatorProvider does the OkHttpClient's authenticator see
            // the value.
            tokenAuthenticator.repository = appComponentImpl.repositoryProvider.get();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments share their host activity's key set and retained component, so a view
            // model requested by a fragment goes through the same factory construction as one
            // requested by the activity.
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(ReportContactDialog dialog) {
            // ReportContactDialog receives the repository directly.
            dialog.repository = appComponentImpl.repositoryProvider.get();
        }

        public void injectQaHealthStartFragment(QaHealthStartFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void inject(IsolationPeriodFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void inject(MapTilesFragment fragment) {
            fragment.rxLocationManager = appComponentImpl.locationProviderProvider.get();
            fragment.rxLocation = appComponentImpl.locationClientProvider.get();
            // MapTilesFragment gets the shared OkHttpClient, so requests it makes with it go
            // through the pins, timeouts, interceptors and authenticator of case 4.
            fragment.okHttpClient = appComponentImpl.okHttpClientProvider.get();
        }

        @Override
        public void inject(ReportContactFragment fragment) {
            fragment.phoneNumberUtil = appComponentImpl.phoneNumberUtilProvider.get();
        }

        @Override
        public void inject(NearbyMapFragment fragment) {
            fragment.rxLocationManager = appComponentImpl.locationProviderProvider.get();
            fragment.rxLocation = appComponentImpl.locationClientProvider.get();
        }

        @Override
        public void inject(MapNavigationFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
            // MapNavigationFragment gets the MapService interface from case 19 alongside the
            // location objects and the user context.
            fragment.mapService = appComponentImpl.mapServiceProvider.get();
            fragment.rxLocationManager = appComponentImpl.locationProviderProvider.get();
            fragment.rxLocation = appComponentImpl.locationClientProvider.get();
        }

        @Override
        public void inject2(DashboardFragment fragment) {
            // DashboardFragment gets four singletons; QRService among them builds the SafeZone and
            // ApiService chains the first time any consumer asks for it.
            fragment.userContext = appComponentImpl.userContextProvider.get();
            fragment.gson = appComponentImpl.gsonProvider.get();
            fragment.sharedPreferencesHelper = appComponentImpl.sharedPreferencesHelperProvider.get();
            fragment.qrService = appComponentImpl.qrServiceProvider.get();
        }

        @Override
        public void inject(AddFamilyMemberFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void inject(PickLocationMapFragment fragment) {
            fragment.rxLocationManager = appComponentImpl.locationProviderProvider.get();
            fragment.rxLocation = appComponentImpl.locationClientProvider.get();
        }

        /**
         * This and the other empty inject methods below give their fragments, dialogs and sheets
         * nothing from this component.
         */
        public void injectGeneralSummaryFragment(GeneralSummaryFragment fragment) {}

        @Override
        public void injectBaseFragment(BaseFragment fragment) {}

        public void injectCheckBoxSurveyDialogFragment(CheckBoxSurveyDialogFragment fragment) {}

        public void injectRadioSurveyDialogFragment(RadioSurveyDialogFragment fragment) {}

        @Override
        public void inject(QRCodeGeneratorFragment fragment) {}

        @Override
        public void inject(InfoMessageDialog dialog) {}

        public void injectVaccineCardRadioDialog(VaccineCardRadioDialog dialog) {}

        @Override
        public void injectCymeTraSettings(CymeTraSettingsFragment fragment) {}

        @Override
        public void injectAlertDialogFragment(AlertDialogFragment fragment) {}

        @Override
        public void inject(MernisCheckFragment fragment) {}

        public void injectQaQuestionsFragment(QaQuestionsFragment fragment) {}

        @Override
        public void injectFragment(QRDetailFragment fragment) {}

        public void injectCymeTraCheckInfoDialog(CymeTraCheckInfoDialog dialog) {
            dialog.gson = appComponentImpl.gsonProvider.get();
        }

        public void injectSelectionFragment(SelectionFragment fragment) {}

        @Override
        public void injectSettingsFragment(CymeTraCreateBottomSheet sheet) {}

        @Override
        public void inject(CymeTraQueryFragment fragment) {}

        @Override
        public void injectQRListFragment(QRListFragment fragment) {}

        @Override
        public void inject(PassportInfoFragment fragment) {}

        public void injectNfcSelectionDialog(NfcSelectionDialog dialog) {}

        public void injectQaResultFragment(QaResultFragment fragment) {}

        @Override
        public void injectDialogFragment(CymeTraListFragment fragment) {}

        public void injectNfcStatusBottomSheet(NfcStatusBottomSheet sheet) {}

        public void injectMrzResultFragment(MrzResultFragment fragment) {}

        @Override
        public void inject(LocationServiceDialogFragment fragment) {}

        public void injectQaChildFragment(QaChildFragment fragment) {}

        public void injectNfcApproveDialog(NfcApproveDialog dialog) {}

        @Override
        public void injectFragment(BaseWatchedFragment fragment) {}

        public void injectQaRiskQuestionnaireFragment(QaRiskQuestionnaireFragment fragment) {}

        public void injectTextSurveyDialogFragment(TextSurveyDialogFragment fragment) {}
    }

    /**
     * Each builder here needs its seed object before build(): the setter rejects null with a
     * NullPointerException, and build() throws IllegalStateException if the setter was never
     * called.
     */
    public static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        public Service service;
        public final AppComponentImpl appComponentImpl;

        public ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl, AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponentImpl, service);
        }
    }

    /**
     * Requires a SavedStateHandle before build(); every build() returns a new
     * ViewModelComponentImpl with fresh providers over the same root and retained components.
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, null);
        }
    }

    /**
     * Needs the View before build(), and each build() returns a new ViewComponentImpl.
     */
    public static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        public View view;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public ViewComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
        }
    }

    /**
     * Each build() returns a new FragmentComponentImpl that keeps the activity and retained
     * components given to this builder, so fragments of one activity share its view-model factory.
     */
    public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityComponentImpl activityComponentImpl;

        public FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }
    }

    /**
     * Needs the Activity before build(); the component it returns keeps the retained component
     * given here, shared by every activity component built from it.
     */
    public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        public Activity activity;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Needs no seed: build() creates a new retained component, and with it a new lifecycle object,
     * on every call.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public final AppComponentImpl appComponentImpl;

        public ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl, AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(appComponentImpl, null);
        }
    }
}
