package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.f0_2;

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
import app.auth.CredentialsProvider;
import app.auth.SharedPreferencesCredentialsProvider;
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
import app.location.LocationProvider;
import app.location.LocationProviderImpl;
import app.locationsource.FusedLocationSource;
import app.locationsource.LocationRequestConfig;
import app.ralrorex.MrzResultFragment;
import app.ralrorex.NfcApproveDialog;
import app.ralrorex.NfcSelectionDialog;
import app.ralrorex.NfcStatusBottomSheet;
import app.ralrorex.SelectionFragment;
import app.net.AuthInterceptor;
import app.net.NetworkErrorInterceptor;
import app.interceptor.RequestInterceptor;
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
import app.qrcode.SharedPrefsRepository;
import app.qrgenerate.QRCodeHolder;
import app.summary.GeneralSummaryFragment;
import app.support.ApiSession;
import app.support.CacheService;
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
import app.ui.hilt.HiltFragmentBinding;
import app.ui.injected.OnboardingLoginView;

import ij.b0_2;

import app.dispatch3.a0_2;
import app.dispatch3.v_2;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import app.measurement.d5_2;

import retrofit2.q_2;

@DaggerGenerated
public final class AppComponentImpl extends SingletonComponent {
    public final AppComponentImpl appComponentImpl = this;
    public final eg.a_2 applicationContextModule;
    public oh.a_2<Gson> gsonProvider;
    public oh.a_2<ij.h_2> certificatePinnerProvider;
    public oh.a_2<Context> contextProvider;
    public oh.a_2<SharedPreferences> sharedPreferencesProvider;
    public oh.a_2<CredentialsProvider> credentialsProviderProvider;
    public oh.a_2<TokenAuthenticator> tokenAuthenticatorProvider;
    public oh.a_2<NetworkErrorInterceptor> errorInterceptorProvider;
    public oh.a_2<HESDatabase> hesDatabaseProvider;
    public oh.a_2<AuthInterceptor> authenticationInterceptorProvider;
    public oh.a_2<b0_2> okHttpClientProvider;
    public oh.a_2<q_2.b_2> retrofitBuilderProvider;
    public oh.a_2<AuthenticationService> authenticationServiceProvider;
    public oh.a_2<BluetoothService> bluetoothServiceProvider;
    public oh.a_2<FamilyService> familyServiceProvider;
    public oh.a_2<MaskService> maskServiceProvider;
    public oh.a_2<MernisService> mernisServiceProvider;
    public oh.a_2<CymeTraService> cymeTraServiceProvider;
    public oh.a_2<StatisticsService> statisticsServiceProvider;
    public oh.a_2<MapService> mapServiceProvider;
    public oh.a_2<OthersService> othersServiceProvider;
    public oh.a_2<QAService> qaServiceProvider;
    public oh.a_2<BreachService> breachServiceProvider;
    public oh.a_2<SurveyService> surveyServiceProvider;
    public oh.a_2<VaccineService> vaccineServiceProvider;
    public oh.a_2<SharedPreferencesHelper> sharedPreferencesHelperProvider;
    public oh.a_2<HesRepository> repositoryProvider;
    public oh.a_2<com.google.i18n.phonenumbers.a_2> phoneNumberUtilProvider;
    public oh.a_2<UserContext> userContextProvider;
    public oh.a_2<SafeZoneDatabase> safeZoneDatabaseProvider;
    public oh.a_2<QrCodeDao> qrCodeDaoProvider;
    public oh.a_2<QrCodeRepository> qrCodeRepositoryProvider;
    public oh.a_2<Endpoint> endpointProvider;
    public oh.a_2<SharedPrefsRepository> sharedPrefsRepositoryProvider;
    public oh.a_2<CacheService> cacheServiceProvider;
    public oh.a_2<ApiService> apiServiceProvider;
    public oh.a_2<EventBus> eventBusProvider;
    public oh.a_2<QRService> qrServiceProvider;
    public oh.a_2<ApiSession> apiSessionProvider;
    public oh.a_2<LocationProvider> locationProviderProvider;
    public oh.a_2<vb.b_2> locationClientProvider;

    /**
     * Each binding is wrapped in gg.a_2 once, unless it already is one. The id passed to
     * SwitchingProvider only selects a case in its get(); ids do not follow field order (the
     * repository is id 0 but is assigned late). No get() runs during construction, so the
     * assignment order here does not matter. Every field must still be set before the first get(),
     * because cases read sibling fields directly and would see null otherwise.
     */
    public AppComponentImpl(eg.a_2 applicationContextModule, AppComponentBuilderHolder holder) {
        this.applicationContextModule = applicationContextModule;
        oh.a_2 gsonBinding = new SwitchingProvider<>(this, 3);
        Object uninitialized = gg.a_2.c;
        gsonProvider = !(gsonBinding instanceof gg.a_2) ? new gg.a_2<>(gsonBinding) : gsonBinding;
        oh.a_2 certificatePinnerBinding = new SwitchingProvider<>(this, 5);
        certificatePinnerProvider = !(certificatePinnerBinding instanceof gg.a_2) ? new gg.a_2<>(certificatePinnerBinding) : certificatePinnerBinding;
        oh.a_2 contextBinding = new SwitchingProvider<>(this, 9);
        contextProvider = !(contextBinding instanceof gg.a_2) ? new gg.a_2<>(contextBinding) : contextBinding;
        oh.a_2 sharedPreferencesBinding = new SwitchingProvider<>(this, 8);
        sharedPreferencesProvider = !(sharedPreferencesBinding instanceof gg.a_2) ? new gg.a_2<>(sharedPreferencesBinding) : sharedPreferencesBinding;
        oh.a_2 credentialsBinding = new SwitchingProvider<>(this, 7);
        credentialsProviderProvider = !(credentialsBinding instanceof gg.a_2) ? new gg.a_2<>(credentialsBinding) : credentialsBinding;
        oh.a_2 tokenAuthenticatorBinding = new SwitchingProvider<>(this, 6);
        tokenAuthenticatorProvider = !(tokenAuthenticatorBinding instanceof gg.a_2) ? new gg.a_2<>(tokenAuthenticatorBinding) : tokenAuthenticatorBinding;
        oh.a_2 errorInterceptorBinding = new SwitchingProvider<>(this, 10);
        errorInterceptorProvider = !(errorInterceptorBinding instanceof gg.a_2) ? new gg.a_2<>(errorInterceptorBinding) : errorInterceptorBinding;
        oh.a_2 hesDatabaseBinding = new SwitchingProvider<>(this, 12);
        hesDatabaseProvider = !(hesDatabaseBinding instanceof gg.a_2) ? new gg.a_2<>(hesDatabaseBinding) : hesDatabaseBinding;
        oh.a_2 authenticationInterceptorBinding = new SwitchingProvider<>(this, 11);
        authenticationInterceptorProvider = !(authenticationInterceptorBinding instanceof gg.a_2) ? new gg.a_2<>(authenticationInterceptorBinding) : authenticationInterceptorBinding;
        oh.a_2 okHttpClientBinding = new SwitchingProvider<>(this, 4);
        okHttpClientProvider = !(okHttpClientBinding instanceof gg.a_2) ? new gg.a_2<>(okHttpClientBinding) : okHttpClientBinding;
        oh.a_2 retrofitBuilderBinding = new SwitchingProvider<>(this, 2);
        retrofitBuilderProvider = !(retrofitBuilderBinding instanceof gg.a_2) ? new gg.a_2<>(retrofitBuilderBinding) : retrofitBuilderBinding;
        oh.a_2 authenticationServiceBinding = new SwitchingProvider<>(this, 1);
        authenticationServiceProvider = !(authenticationServiceBinding instanceof gg.a_2) ? new gg.a_2<>(authenticationServiceBinding) : authenticationServiceBinding;
        oh.a_2 bluetoothServiceBinding = new SwitchingProvider<>(this, 13);
        bluetoothServiceProvider = !(bluetoothServiceBinding instanceof gg.a_2) ? new gg.a_2<>(bluetoothServiceBinding) : bluetoothServiceBinding;
        oh.a_2 familyServiceBinding = new SwitchingProvider<>(this, 14);
        familyServiceProvider = !(familyServiceBinding instanceof gg.a_2) ? new gg.a_2<>(familyServiceBinding) : familyServiceBinding;
        oh.a_2 maskServiceBinding = new SwitchingProvider<>(this, 15);
        maskServiceProvider = !(maskServiceBinding instanceof gg.a_2) ? new gg.a_2<>(maskServiceBinding) : maskServiceBinding;
        oh.a_2 mernisServiceBinding = new SwitchingProvider<>(this, 16);
        mernisServiceProvider = !(mernisServiceBinding instanceof gg.a_2) ? new gg.a_2<>(mernisServiceBinding) : mernisServiceBinding;
        oh.a_2 cymeTraServiceBinding = new SwitchingProvider<>(this, 17);
        cymeTraServiceProvider = !(cymeTraServiceBinding instanceof gg.a_2) ? new gg.a_2<>(cymeTraServiceBinding) : cymeTraServiceBinding;
        oh.a_2 statisticsServiceBinding = new SwitchingProvider<>(this, 18);
        statisticsServiceProvider = !(statisticsServiceBinding instanceof gg.a_2) ? new gg.a_2<>(statisticsServiceBinding) : statisticsServiceBinding;
        oh.a_2 mapServiceBinding = new SwitchingProvider<>(this, 19);
        mapServiceProvider = !(mapServiceBinding instanceof gg.a_2) ? new gg.a_2<>(mapServiceBinding) : mapServiceBinding;
        oh.a_2 othersServiceBinding = new SwitchingProvider<>(this, 20);
        othersServiceProvider = !(othersServiceBinding instanceof gg.a_2) ? new gg.a_2<>(othersServiceBinding) : othersServiceBinding;
        oh.a_2 qaServiceBinding = new SwitchingProvider<>(this, 21);
        qaServiceProvider = !(qaServiceBinding instanceof gg.a_2) ? new gg.a_2<>(qaServiceBinding) : qaServiceBinding;
        oh.a_2 breachServiceBinding = new SwitchingProvider<>(this, 22);
        breachServiceProvider = !(breachServiceBinding instanceof gg.a_2) ? new gg.a_2<>(breachServiceBinding) : breachServiceBinding;
        oh.a_2 surveyServiceBinding = new SwitchingProvider<>(this, 23);
        surveyServiceProvider = !(surveyServiceBinding instanceof gg.a_2) ? new gg.a_2<>(surveyServiceBinding) : surveyServiceBinding;
        oh.a_2 vaccineServiceBinding = new SwitchingProvider<>(this, 24);
        vaccineServiceProvider = !(vaccineServiceBinding instanceof gg.a_2) ? new gg.a_2<>(vaccineServiceBinding) : vaccineServiceBinding;
        oh.a_2 sharedPreferencesHelperBinding = new SwitchingProvider<>(this, 25);
        sharedPreferencesHelperProvider = !(sharedPreferencesHelperBinding instanceof gg.a_2) ? new gg.a_2<>(sharedPreferencesHelperBinding) : sharedPreferencesHelperBinding;
        oh.a_2 repositoryBinding = new SwitchingProvider<>(this, 0);
        repositoryProvider = !(repositoryBinding instanceof gg.a_2) ? new gg.a_2<>(repositoryBinding) : repositoryBinding;
        oh.a_2 phoneNumberUtilBinding = new SwitchingProvider<>(this, 26);
        phoneNumberUtilProvider = !(phoneNumberUtilBinding instanceof gg.a_2) ? new gg.a_2<>(phoneNumberUtilBinding) : phoneNumberUtilBinding;
        oh.a_2 userContextBinding = new SwitchingProvider<>(this, 27);
        userContextProvider = !(userContextBinding instanceof gg.a_2) ? new gg.a_2<>(userContextBinding) : userContextBinding;
        oh.a_2 safeZoneDatabaseBinding = new SwitchingProvider<>(this, 31);
        safeZoneDatabaseProvider = !(safeZoneDatabaseBinding instanceof gg.a_2) ? new gg.a_2<>(safeZoneDatabaseBinding) : safeZoneDatabaseBinding;
        oh.a_2 qrCodeDaoBinding = new SwitchingProvider<>(this, 30);
        qrCodeDaoProvider = !(qrCodeDaoBinding instanceof gg.a_2) ? new gg.a_2<>(qrCodeDaoBinding) : qrCodeDaoBinding;
        oh.a_2 qrCodeRepositoryBinding = new SwitchingProvider<>(this, 29);
        qrCodeRepositoryProvider = !(qrCodeRepositoryBinding instanceof gg.a_2) ? new gg.a_2<>(qrCodeRepositoryBinding) : qrCodeRepositoryBinding;
        oh.a_2 endpointBinding = new SwitchingProvider<>(this, 33);
        endpointProvider = !(endpointBinding instanceof gg.a_2) ? new gg.a_2<>(endpointBinding) : endpointBinding;
        oh.a_2 sharedPrefsRepositoryBinding = new SwitchingProvider<>(this, 35);
        sharedPrefsRepositoryProvider = !(sharedPrefsRepositoryBinding instanceof gg.a_2) ? new gg.a_2<>(sharedPrefsRepositoryBinding) : sharedPrefsRepositoryBinding;
        oh.a_2 cacheServiceBinding = new SwitchingProvider<>(this, 34);
        cacheServiceProvider = !(cacheServiceBinding instanceof gg.a_2) ? new gg.a_2<>(cacheServiceBinding) : cacheServiceBinding;
        oh.a_2 apiServiceBinding = new SwitchingProvider<>(this, 32);
        apiServiceProvider = !(apiServiceBinding instanceof gg.a_2) ? new gg.a_2<>(apiServiceBinding) : apiServiceBinding;
        oh.a_2 eventBusBinding = new SwitchingProvider<>(this, 36);
        eventBusProvider = !(eventBusBinding instanceof gg.a_2) ? new gg.a_2<>(eventBusBinding) : eventBusBinding;
        oh.a_2 qrServiceBinding = new SwitchingProvider<>(this, 28);
        qrServiceProvider = !(qrServiceBinding instanceof gg.a_2) ? new gg.a_2<>(qrServiceBinding) : qrServiceBinding;
        oh.a_2 apiSessionBinding = new SwitchingProvider<>(this, 37);
        apiSessionProvider = !(apiSessionBinding instanceof gg.a_2) ? new gg.a_2<>(apiSessionBinding) : apiSessionBinding;
        oh.a_2 locationProviderBinding = new SwitchingProvider<>(this, 38);
        locationProviderProvider = !(locationProviderBinding instanceof gg.a_2) ? new gg.a_2<>(locationProviderBinding) : locationProviderBinding;
        oh.a_2 locationClientBinding = new SwitchingProvider<>(this, 39);
        locationClientProvider = !(locationClientBinding instanceof gg.a_2) ? new gg.a_2<>(locationClientBinding) : locationClientBinding;
    }

    /**
     * A new service component builder is returned on every call.
     */
    @Override
    public cg.d_2 a() {
        return new ServiceComponentBuilderImpl(appComponentImpl, null);
    }

    /**
     * Setting this field resolves the repository. That builds every service interface, the
     * retrofit builder, the HTTP client and the HES database.
     */
    @Override
    public void injectApplication(Application application) {
        application.repository = repositoryProvider.get();
    }

    @Override
    public Set<Boolean> c() {
        int setConstant = com.google.common.collect.i_2.c;
        return (Set<Boolean>) (Set) com.google.common.collect.s_2.i;
    }

    /**
     * A new activity-retained component builder is returned on every call.
     */
    @Override
    public cg.b_2 d() {
        return new ActivityRetainedComponentBuilderImpl(appComponentImpl, null);
    }

    /** Creates the singleton binding selected by its id. */
    public static final class SwitchingProvider<T> implements oh.a_2<T> {
        public final AppComponentImpl appComponentImpl;
        public final int id;

        public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
            this.appComponentImpl = appComponentImpl;
            this.id = id;
        }

        /**
         * Each case builds its object from sibling providers read through appComponentImpl. A case
         * may only ask for bindings whose fields the constructor has already assigned.
         */
        @Override
        public T get() {
            switch (id) {
                // The repository takes sixteen arguments. Resolving it forces every service
                // interface binding (ids 1 and 13 to 24), which in turn forces the retrofit
                // builder and the HTTP client. All sixteen are fetched before the first check
                // runs, so one failing binding stops construction before any check message
                // appears.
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
                        CredentialsProvider credentialsProvider = appComponentImpl.credentialsProviderProvider.get();
                        qi.i_2.e(authenticationService, "authenticationService");
                        qi.i_2.e(bluetoothService, "bluetoothService");
                        qi.i_2.e(familyService, "familyService");
                        qi.i_2.e(maskService, "maskService");
                        qi.i_2.e(mernisService, "mernisService");
                        qi.i_2.e(cymeTraService, "cymeTraService");
                        qi.i_2.e(statisticsService, "statisticsService");
                        qi.i_2.e(mapService, "mapService");
                        qi.i_2.e(othersService, "othersService");
                        qi.i_2.e(qaService, "qaService");
                        qi.i_2.e(breachService, "breachService");
                        qi.i_2.e(surveyService, "surveyService");
                        qi.i_2.e(vaccineService, "vaccineService");
                        qi.i_2.e(database, "hesDatabase");
                        qi.i_2.e(helper, "sharedPreferencesHelper");
                        qi.i_2.e(credentialsProvider, "credentialsProvider");
                        return (T) new HesRepository(authenticationService, bluetoothService, familyService, maskService,
                                mernisService, cymeTraService, statisticsService, mapService, othersService, qaService,
                                breachService, surveyService, vaccineService, database, helper, credentialsProvider);
                    }
                // Every service binding (ids 1 and 13 to 24) repeats the same base URL. Changing
                // the host means changing each of them and the pins (id 5) together.
                case 1:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", AuthenticationService.class,
                            "builder\n            .bas\u2026ationService::class.java)");
                // The builder gets the gson converter, one call adapter, and the HTTP client from
                // id 4, set on b. Every service binding and Endpoint start from the builder this
                // binding returns.
                case 2:
                    {
                        Gson gson = appComponentImpl.gsonProvider.get();
                        b0_2 okHttpClient = appComponentImpl.okHttpClientProvider.get();
                        qi.i_2.e(gson, "gson");
                        qi.i_2.e(okHttpClient, "okHttpClient");
                        q_2.b_2 retrofitBuilder = new q_2.b_2();
                        fl.a_2 converterFactory = new fl.a_2(gson);
                        retrofitBuilder.d.add(converterFactory);
                        el.f_2 callAdapterFactory = new el.f_2(null, false);
                        retrofitBuilder.e.add(callAdapterFactory);
                        retrofitBuilder.b = okHttpClient;
                        return (T) retrofitBuilder;
                    }
                // This Gson binding is used by the retrofit converter, the error interceptor,
                // SharedPreferencesHelper, CacheService, QRService, DrawerMenu and several
                // fragments. A change to its settings reaches all of them.
                case 3:
                    {
                        com.google.gson.d_2 gsonBuilder = new com.google.gson.d_2();
                        gsonBuilder.g = true;
                        return (T) gsonBuilder.a();
                    }
                // This is the HTTP client handed to the retrofit builder (id 2), which every
                // service binding and Endpoint use. It needs the pinner (id 5), the authenticator
                // (id 6), the error interceptor (id 10) and the auth interceptor (id 11). Both
                // timeouts are set to 15 seconds.
                case 4:
                    {
                        ij.h_2 certificatePinner = appComponentImpl.certificatePinnerProvider.get();
                        Context context = eg.b_2.a(appComponentImpl.applicationContextModule);
                        TokenAuthenticator tokenAuthenticator = appComponentImpl.tokenAuthenticatorProvider.get();
                        NetworkErrorInterceptor errorInterceptor = appComponentImpl.errorInterceptorProvider.get();
                        AuthInterceptor authenticationInterceptor = appComponentImpl.authenticationInterceptorProvider.get();
                        qi.i_2.e(certificatePinner, "certificatePinner");
                        qi.i_2.e(tokenAuthenticator, "tokenAuthenticator");
                        qi.i_2.e(errorInterceptor, "errorInterceptor");
                        qi.i_2.e(authenticationInterceptor, "authenticationInterceptor");
                        b0_2.a_2 clientBuilder = new b0_2.a_2();
                        TimeUnit unit = TimeUnit.SECONDS;
                        clientBuilder.b(15L, unit);
                        clientBuilder.c(15L, unit);
                        // clientBuilder.C is cleared only when the new pinner is not equal to the
                        // one already in clientBuilder.u. An equal pinner keeps C. The check must
                        // run before u is assigned, because afterwards the two values always
                        // compare equal and C would never be cleared.
                        if (!qi.i_2.a(certificatePinner, clientBuilder.u)) {
                            clientBuilder.C = null;
                        }
                        clientBuilder.u = certificatePinner;
                        // Interceptors go into clientBuilder.c in the order they are added:
                        // inspection, auth, error, request, logging. Moving one changes which of
                        // the others sit before and after it for every call. The authenticator is
                        // not in this list; it is set separately in clientBuilder.g.
                        o3.a_2 inspectionInterceptor = new o3.a_2(context, null, null, null, null, 30);
                        clientBuilder.c.add(inspectionInterceptor);
                        clientBuilder.c.add(authenticationInterceptor);
                        clientBuilder.g = tokenAuthenticator;
                        clientBuilder.c.add(errorInterceptor);
                        RequestInterceptor requestInterceptor = new RequestInterceptor();
                        clientBuilder.c.add(requestInterceptor);
                        // The logging interceptor is added with its level set to NONE. Changing
                        // the level here is the only setting for it in this binding.
                        uj.a_2 loggingInterceptor = new uj.a_2(null, 1);
                        loggingInterceptor.b = uj.a_2.a_3.NONE;
                        clientBuilder.c.add(loggingInterceptor);
                        return (T) new b0_2(clientBuilder);
                    }
                // Six pins are registered, all for the same host name, each written as "sha256/"
                // followed by a base64 value. The host must be the one in the base URL the service
                // bindings pass to RetrofitServiceFactory.create. If that base host changes,
                // entries for the new host have to be added here.
                case 5:
                    {
                        ij.h_2.a_2 pinnerBuilder = new ij.h_2.a_2();
                        pinnerBuilder.a("service.example", "sha256/Syx+24bA8HGvEES0ykbhYKFGVc579tn/P1avg2iySsM=");
                        pinnerBuilder.a("service.example", "sha256/IQBnNBEiFuhj+8x6X8XLgh01V9Ic5/V3IRQLNFFc7v4=");
                        pinnerBuilder.a("service.example", "sha256/K87oWBWM9UZfyddvDfoxL+8lpNyoUB2ptGtn0fv6G2Q=");
                        pinnerBuilder.a("service.example", "sha256/vNkAAO6HVkPwRyaWmsKcxtWufqZwXRBjXAzEpoPuJF0=");
                        pinnerBuilder.a("service.example", "sha256/dNV+stl8e05emmJ0oMtOLvhVQfqYEbsxsoJipY5gCzc=");
                        pinnerBuilder.a("service.example", "sha256/hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU=");
                        return (T) new ij.h_2(fi.j_2.x(pinnerBuilder.a), null, 2);
                    }
                // The application object must be non-null, or requireNonNull throws
                // NullPointerException with the message below. It must also be this app's
                // Application subclass, or the cast throws ClassCastException. The same two rules
                // apply to the error interceptor binding (id 10).
                case 6:
                    {
                        android.app.Application application = d5_2.a(appComponentImpl.applicationContextModule.a);
                        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                        Application hesApplication = (Application) application;
                        CredentialsProvider credentialsProvider = appComponentImpl.credentialsProviderProvider.get();
                        qi.i_2.e(credentialsProvider, "credentialsProvider");
                        return (T) new TokenAuthenticator(hesApplication, credentialsProvider);
                    }
                // Credentials are read through the preferences binding (id 8), the same file
                // SharedPreferencesHelper (id 25) uses.
                case 7:
                    {
                        SharedPreferences preferences = appComponentImpl.sharedPreferencesProvider.get();
                        qi.i_2.e(preferences, "sharedPrefs");
                        return (T) new SharedPreferencesCredentialsProvider(preferences);
                    }
                // The file name is the package name plus "_preferences", opened with mode 0
                // (Context.MODE_PRIVATE). This is the same file
                // PreferenceManager.getDefaultSharedPreferences uses; for package "a.b" the file
                // is "a.b_preferences". The credentials provider (id 7) and
                // SharedPreferencesHelper (id 25) both read this file. Renaming it leaves both
                // reading a different, initially empty file.
                case 8:
                    {
                        Context context = appComponentImpl.contextProvider.get();
                        qi.i_2.e(context, "context");
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
                                + "_preferences", 0);
                        qi.i_2.d(sharedPreferences, "getDefaultSharedPreferences(context)");
                        return (T) sharedPreferences;
                    }
                case 9:
                    return (T) eg.b_2.a(appComponentImpl.applicationContextModule);
                case 10:
                    {
                        android.app.Application application = d5_2.a(appComponentImpl.applicationContextModule.a);
                        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                        Application hesApplication = (Application) application;
                        Gson gson = appComponentImpl.gsonProvider.get();
                        qi.i_2.e(gson, "gson");
                        return (T) new NetworkErrorInterceptor(hesApplication, gson);
                    }
                // The auth interceptor reads from the database binding (id 12), not from the
                // repository. Depending on the repository here would form the same loop as the
                // authenticator: repository, service interfaces, retrofit builder, HTTP client,
                // then this interceptor.
                case 11:
                    {
                        HESDatabase database = appComponentImpl.hesDatabaseProvider.get();
                        qi.i_2.e(database, "hesDatabase");
                        return (T) new AuthInterceptor(database);
                    }
                case 12:
                    {
                        a0_2.a_2 roomBuilder = v_2.a(eg.b_2.a(appComponentImpl.applicationContextModule), HESDatabase.class, "Hes_DB");
                        k1.b_2[] migrations = {HESDatabase.MIGRATION_STEP_1, HESDatabase.MIGRATION_STEP_2,
                                HESDatabase.MIGRATION_STEP_3, HESDatabase.MIGRATION_STEP_4, HESDatabase.MIGRATION_STEP_5,
                                HESDatabase.MIGRATION_STEP_6, HESDatabase.MIGRATION_STEP_7, HESDatabase.MIGRATION_STEP_8,
                                HESDatabase.MIGRATION_STEP_9, HESDatabase.MIGRATION_STEP_10,
                                HESDatabase.MIGRATION_STEP_11};
                        // The set is created only if the builder has none yet. Any values already
                        // in it are kept and the migration values are added alongside them.
                        if (roomBuilder.i == null) {
                            roomBuilder.i = new HashSet<>();
                        }
                        // The bound 11 is written out and must equal migrations.length. To add
                        // MIGRATION_STEP_12, add it to the array and raise the bound to 12.
                        // Otherwise the new step still reaches roomBuilder.h, since the whole
                        // array is passed there, but its a and b values never enter roomBuilder.i.
                        // A bound above the array length throws ArrayIndexOutOfBoundsException at
                        // the first database request.
                        for (int index = 0; index < 11; index++) {
                            k1.b_2 migration = migrations[index];
                            roomBuilder.i.add(migration.a);
                            roomBuilder.i.add(migration.b);
                        }
                        roomBuilder.h.a(migrations);
                        roomBuilder.f = false;
                        roomBuilder.g = true;
                        return (T) roomBuilder.a();
                    }
                case 13:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", BluetoothService.class,
                            "builder\n            .bas\u2026toothService::class.java)");
                case 14:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", FamilyService.class,
                            "builder\n            .bas\u2026amilyService::class.java)");
                case 15:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", MaskService.class,
                            "builder\n            .bas\u2026(MaskService::class.java)");
                case 16:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", MernisService.class,
                            "builder\n            .bas\u2026ernisService::class.java)");
                case 17:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", CymeTraService.class,
                            "builder\n            .bas\u2026sCodeService::class.java)");
                case 18:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", StatisticsService.class,
                            "builder\n            .bas\u2026sticsService::class.java)");
                case 19:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", MapService.class,
                            "builder\n            .bas\u2026e(MapService::class.java)");
                case 20:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", OthersService.class,
                            "builder\n            .bas\u2026thersService::class.java)");
                case 21:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", QAService.class,
                            "builder\n            .bas\u2026te(QAService::class.java)");
                case 22:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", BreachService.class,
                            "builder\n            .bas\u2026reachService::class.java)");
                case 23:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", SurveyService.class,
                            "builder\n            .bas\u2026urveyService::class.java)");
                case 24:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://service.example/", VaccineService.class,
                            "builder\n            .bas\u2026ccineService::class.java)");
                // The helper shares the preferences file of id 8 with the credentials provider,
                // and the Gson binding of id 3 with the network stack.
                case 25:
                    {
                        SharedPreferences preferences = appComponentImpl.sharedPreferencesProvider.get();
                        Gson gson = appComponentImpl.gsonProvider.get();
                        qi.i_2.e(preferences, "sharedPrefs");
                        qi.i_2.e(gson, "gson");
                        return (T) new SharedPreferencesHelper(preferences, gson);
                    }
                // The instance is kept in the static field v, so once created every caller in the
                // process gets that same object. The check, creation and read all happen under the
                // class monitor. The inner synchronized takes a monitor the thread already holds,
                // which Java allows without blocking.
                case 26:
                    {
                        Logger logger = com.google.i18n.phonenumbers.a_2.h;
                        Class<com.google.i18n.phonenumbers.a_2> utilClass = com.google.i18n.phonenumbers.a_2.class;
                        com.google.i18n.phonenumbers.a_2 instance;
                        synchronized (utilClass) {
                            if (com.google.i18n.phonenumbers.a_2.v == null) {
                                d9.a_2 metadataLoader = d9.c_2.a;
                                w.c_2 metadataSource = new w.c_2("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", metadataLoader);
                                Map<Integer, List<String>> regionCodes = i1.c_2.a();
                                com.google.i18n.phonenumbers.a_2 created = new com.google.i18n.phonenumbers.a_2(metadataSource, regionCodes);
                                synchronized (utilClass) {
                                    com.google.i18n.phonenumbers.a_2.v = created;
                                }
                            }
                            instance = com.google.i18n.phonenumbers.a_2.v;
                        }
                        qi.i_2.d(instance, "getInstance()");
                        return (T) instance;
                    }
                // UserContext is built on the repository, so the first request for it also builds
                // the repository and everything behind it.
                case 27:
                    {
                        HesRepository repository = appComponentImpl.repositoryProvider.get();
                        qi.i_2.e(repository, "repository");
                        return (T) new UserContext(repository);
                    }
                // QRService pulls in a chain: QR repository (id 29), then DAO (id 30), then
                // SafeZoneDatabase (id 31). It also pulls in ApiService (id 32), with its own
                // chain, and the event bus (id 36).
                case 28:
                    {
                        QrCodeRepository qrCodeRepository = appComponentImpl.qrCodeRepositoryProvider.get();
                        Gson gson = appComponentImpl.gsonProvider.get();
                        ApiService service = appComponentImpl.apiServiceProvider.get();
                        EventBus eventBus = appComponentImpl.eventBusProvider.get();
                        qi.i_2.e(qrCodeRepository, "qrCodeRepository");
                        qi.i_2.e(gson, "gson");
                        qi.i_2.e(service, "apiService");
                        qi.i_2.e(eventBus, "eventBus");
                        return (T) new QRService(qrCodeRepository, gson, service, eventBus);
                    }
                case 29:
                    {
                        QrCodeDao qrCodeDao = appComponentImpl.qrCodeDaoProvider.get();
                        qi.i_2.e(qrCodeDao, "qrcodeDao");
                        return (T) new QrCodeRepositoryImpl(qrCodeDao);
                    }
                // The DAO comes from the SafeZoneDatabase instance. A null DAO throws
                // NullPointerException with the message below instead of being handed out.
                case 30:
                    {
                        SafeZoneDatabase database = appComponentImpl.safeZoneDatabaseProvider.get();
                        qi.i_2.e(database, "safezoneDb");
                        QrCodeDao qrCodeDao = database.qrCodeDao();
                        Objects.requireNonNull(qrCodeDao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) qrCodeDao;
                    }
                // This is a second database, stored under a different name from HESDatabase.
                // Unlike id 12, no migrations are registered for it.
                case 31:
                    {
                        a0_2.a_2 roomBuilder = v_2.a(eg.b_2.a(appComponentImpl.applicationContextModule), SafeZoneDatabase.class, "social_distance");
                        roomBuilder.f = false;
                        roomBuilder.g = true;
                        return (T) roomBuilder.a();
                    }
                // ApiService depends on UserContext (id 27), which depends on the repository (id
                // 0). The first ApiService therefore also builds the repository and every service
                // interface. QRService (id 28) and ApiSession (id 37) both reach the repository
                // through this binding.
                case 32:
                    {
                        Endpoint endpoint = appComponentImpl.endpointProvider.get();
                        CacheService cacheService = appComponentImpl.cacheServiceProvider.get();
                        UserContext context = appComponentImpl.userContextProvider.get();
                        qi.i_2.e(endpoint, "endpoint");
                        qi.i_2.e(cacheService, "cacheService");
                        qi.i_2.e(context, "userContext");
                        return (T) new ApiService(endpoint, cacheService, context);
                    }
                // Endpoint uses its own base URL but the same retrofit builder binding as the
                // other services. Its calls therefore go through the same HTTP client,
                // interceptors, pins and authenticator.
                case 33:
                    return (T) RetrofitServiceFactory.create(appComponentImpl.retrofitBuilderProvider.get(), "builder", "https://zone.example/", Endpoint.class,
                            "builder\n            .bas\u2026ate(Endpoint::class.java)");
                case 34:
                    {
                        SharedPrefsRepository sharedPrefsRepository = appComponentImpl.sharedPrefsRepositoryProvider.get();
                        Gson gson = appComponentImpl.gsonProvider.get();
                        qi.i_2.e(sharedPrefsRepository, "sharedPrefsRepository");
                        qi.i_2.e(gson, "gson");
                        return (T) new CacheService(sharedPrefsRepository, gson);
                    }
                case 35:
                    {
                        Context context = appComponentImpl.contextProvider.get();
                        qi.i_2.e(context, "context");
                        return (T) new SharedPrefsRepository(context);
                    }
                // The event bus has no dependencies and is built directly.
                case 36:
                    return (T) new DefaultEventBus();
                // ApiSession needs ApiService (id 32) and therefore also the repository chain
                // behind it.
                case 37:
                    {
                        Context context = appComponentImpl.contextProvider.get();
                        ApiService service = appComponentImpl.apiServiceProvider.get();
                        qi.i_2.e(context, "context");
                        qi.i_2.e(service, "apiService");
                        return (T) new ApiSession(context, service);
                    }
                // The interval is TimeUnit.SECONDS.toMillis(30), which is 30 * 1000 = 30000 ms,
                // passed as the second config argument. The two FusedLocationSource objects each
                // wrap their own client from a separate getFusedLocationProviderClient call.
                case 38:
                    {
                        Context context = appComponentImpl.contextProvider.get();
                        qi.i_2.e(context, "context");
                        long toMillis = TimeUnit.SECONDS.toMillis(30L);
                        LocationRequestConfig requestConfig = new LocationRequestConfig(null, toMillis, 0L, 0L, 0.0F, 0, false, 125);
                        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
                        qi.i_2.d(fusedLocationProviderClient, "fusedLocationClient");
                        FusedLocationSource firstSource = new FusedLocationSource(fusedLocationProviderClient);
                        FusedLocationProviderClient secondLocationClient = LocationServices.getFusedLocationProviderClient(context);
                        qi.i_2.d(secondLocationClient, "fusedLocationClient");
                        FusedLocationSource secondSource = new FusedLocationSource(secondLocationClient);
                        return (T) new LocationProviderImpl(firstSource, secondSource, requestConfig);
                    }
                // A new location client is built on every call. It gets 30 in c and SECONDS in d,
                // matching the 30-second interval used by the location provider binding (id 38).
                case 39:
                    {
                        Context context = appComponentImpl.contextProvider.get();
                        qi.i_2.e(context, "context");
                        vb.b_2 locationClient = new vb.b_2(context);
                        TimeUnit unit = TimeUnit.SECONDS;
                        if (unit == null) {
                            throw new IllegalArgumentException("timeUnit parameter must not be null");
                        }
                        locationClient.c = 30L;
                        locationClient.d = unit;
                        return (T) locationClient;
                    }
                // Any id outside 0 to 39 throws AssertionError carrying the id.
                default:
                    {
                        int unknownId = id;
                        throw new AssertionError(unknownId);
                    }
            }
        }
    }

    /**
     * The Service passed in is not stored, so injection here is the same for every service
     * instance.
     */
    public static final class ServiceComponentImpl extends ServiceComponent {
        public final AppComponentImpl appComponentImpl;

        public ServiceComponentImpl(AppComponentImpl appComponentImpl, Service service) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void injectSafeZoneService(SafeZoneService service) {
            service.qrService = appComponentImpl.qrServiceProvider.get();
            service.apiSession = appComponentImpl.apiSessionProvider.get();
        }

        /**
         * userContext and repository both resolve through the repository binding (id 0).
         * mapService is the same service interface binding the repository receives.
         */
        @Override
        public void injectHESBluetoothGattService(HESBluetoothGattService service) {
            service.userContext = appComponentImpl.userContextProvider.get();
            service.repository = appComponentImpl.repositoryProvider.get();
            service.mapService = appComponentImpl.mapServiceProvider.get();
            service.locationProvider = appComponentImpl.locationProviderProvider.get();
            service.locationClient = appComponentImpl.locationClientProvider.get();
        }

        @Override
        public void injectMessagingService(MessagingService service) {
            service.repository = appComponentImpl.repositoryProvider.get();
        }
    }

    /**
     * The lifecycle provider is wrapped in gg.a_2 in the same way as the application-level
     * bindings. b() returns its value.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public oh.a_2 lifecycleProvider;

        public ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl, AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
            oh.a_2 lifecycleBinding = new LifecycleProvider<>(appComponentImpl, this, 0);
            Object uninitialized = gg.a_2.c;
            lifecycleProvider = !(lifecycleBinding instanceof gg.a_2) ? new gg.a_2<>(lifecycleBinding) : lifecycleBinding;
        }

        @Override
        public cg.a_2 a() {
            return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, null);
        }

        @Override
        public zf.a_2 b() {
            return (zf.a_2) lifecycleProvider.get();
        }

        /**
         * This provider ignores all of its constructor arguments and returns a new object on each
         * get(). Its owner wraps it in gg.a_2.
         */
        public static final class LifecycleProvider<T> implements oh.a_2<T> {
            public LifecycleProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {}

            @Override
            public T get() {
                return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
            }
        }
    }

    public static final class ViewModelComponentImpl extends ViewModelComponent {
        public final ViewModelComponentImpl viewModelComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public oh.a_2<AccountViewModel> accountViewModelProvider;
        public oh.a_2<AuthenticationViewModel> authenticationViewModelProvider;
        public oh.a_2<BLEViewModel> bleViewModelProvider;
        public oh.a_2<BreachViewModel> breachViewModelProvider;
        public oh.a_2<DashboardViewModel> dashboardViewModelProvider;
        public oh.a_2<FamilyViewModel> familyViewModelProvider;
        public oh.a_2<CymeTraCreateViewModel> cymeTraCreateViewModelProvider;
        public oh.a_2<CymeTraViewModel> cymeTraViewModelProvider;
        public oh.a_2<HomeVM> homeVMProvider;
        public oh.a_2<MapNavigationViewModel> mapNavigationViewModelProvider;
        public oh.a_2<MaskViewModel> maskViewModelProvider;
        public oh.a_2<MernisCheckViewModel> mernisCheckViewModelProvider;
        public oh.a_2<NFCActivityVM> nfcActivityVMProvider;
        public oh.a_2<PassportAddVM> passportAddVMProvider;
        public oh.a_2<PassportInfoVM> passportInfoVMProvider;
        public oh.a_2<PrivacyPolicyViewModel> privacyPolicyViewModelProvider;
        public oh.a_2<QAViewModel> qaViewModelProvider;
        public oh.a_2<QRCodeGeneratorVM> qrCodeGeneratorVMProvider;
        public oh.a_2<QRDetailVM> qrDetailVMProvider;
        public oh.a_2<QRListVM> qrListVMProvider;
        public oh.a_2<QRResultVM> qrResultVMProvider;
        public oh.a_2<ReportBreachViewModel> reportBreachViewModelProvider;
        public oh.a_2<ReportContactVM> reportContactVMProvider;
        public oh.a_2<RiskDetailVM> riskDetailVMProvider;
        public oh.a_2<SimpleMapViewModel> simpleMapViewModelProvider;
        public oh.a_2<StatisticsViewModel> statisticsViewModelProvider;
        public oh.a_2<SurveyDetailVM> surveyDetailVMProvider;
        public oh.a_2<SurveyVM> surveyVMProvider;
        public oh.a_2<VaccinationIdVM> vaccinationIdVMProvider;
        public oh.a_2<VaccineCardListVM> vaccineCardListVMProvider;
        public oh.a_2<VaccineInfoVM> vaccineInfoVMProvider;

        public ViewModelComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                androidx.lifecycle.b0_2 savedStateHandle, AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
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

        /**
         * Each key is the fully qualified class name of its view model and must match it character
         * for character. The 31 entries match the expectedSize given first. A new view model needs
         * four things: a provider field, a new id in ViewModelSwitchingProvider, an entry here,
         * and a key in ActivityComponentImpl.a(). The 31 must also be raised in both places.
         */
        @Override
        public Map<String, oh.a_2<f0_2>> a() {
            com.google.common.collect.c_2.b(31, "expectedSize");
            com.google.common.collect.h_2.a_2 mapBuilder = new com.google.common.collect.h_2.a_2<>(31);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.AccountViewModel", accountViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel", authenticationViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.BLEViewModel", bleViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.BreachViewModel", breachViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.DashboardViewModel", dashboardViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.FamilyViewModel", familyViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.CymeTraCreateViewModel", cymeTraCreateViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.CymeTraViewModel", cymeTraViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.HomeVM", homeVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.MapNavigationViewModel", mapNavigationViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.MaskViewModel", maskViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.MernisCheckViewModel", mernisCheckViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.NFCActivityVM", nfcActivityVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.PassportAddVM", passportAddVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.PassportInfoVM", passportInfoVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.PrivacyPolicyViewModel", privacyPolicyViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.QAViewModel", qaViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorVM", qrCodeGeneratorVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.valradex.ui.feature.qr.detail.QRDetailVM", qrDetailVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListVM", qrListVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.valradex.ui.feature.qr.result.QRResultVM", qrResultVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.ReportBreachViewModel", reportBreachViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.ReportContactVM", reportContactVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.RiskDetailVM", riskDetailVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.SimpleMapViewModel", simpleMapViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.StatisticsViewModel", statisticsViewModelProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.SurveyDetailVM", surveyDetailVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.SurveyVM", surveyVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.VaccinationIdVM", vaccinationIdVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.VaccineCardListVM", vaccineCardListVMProvider);
            mapBuilder.b("com.caldetra.guvenlekal.viewmodel.VaccineInfoVM", vaccineInfoVMProvider);
            return mapBuilder.a();
        }

        /** Creates the view model selected by its id. */
        public static final class ViewModelSwitchingProvider<T> implements oh.a_2<T> {
            public final AppComponentImpl appComponentImpl;
            public final ViewModelComponentImpl viewModelComponentImpl;
            public final int id;

            public ViewModelSwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            /**
             * This provider is not wrapped, so every get() builds a new view model.
             * Application-level dependencies still come from appComponentImpl's providers. Ids 0
             * to 30 match the order of the constructor assignments above; any other id throws
             * AssertionError.
             */
            @Override
            public T get() {
                switch (id) {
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
                    // userContext is assigned after the constructor returns. Anything the
                    // MapNavigationViewModel constructor does with userContext sees the field
                    // before this assignment.
                    case 9:
                        {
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
                        return (T) new NFCActivityVM();
                    case 13:
                        return (T) new PassportAddVM(appComponentImpl.repositoryProvider.get());
                    case 14:
                        return (T) new PassportInfoVM(appComponentImpl.repositoryProvider.get());
                    case 15:
                        return (T) new PrivacyPolicyViewModel(appComponentImpl.repositoryProvider.get());
                    case 16:
                        return (T) new QAViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.sharedPreferencesHelperProvider.get());
                    // The generator and result view models each get a fresh QRCodeHolder. No
                    // holder is shared between them or between two instances of either.
                    case 17:
                        return (T) new QRCodeGeneratorVM(new QRCodeHolder(), appComponentImpl.apiServiceProvider.get());
                    case 18:
                        return (T) new QRDetailVM(appComponentImpl.qrServiceProvider.get());
                    case 19:
                        return (T) new QRListVM(appComponentImpl.apiServiceProvider.get(), appComponentImpl.qrServiceProvider.get());
                    case 20:
                        return (T) new QRResultVM(new QRCodeHolder(), appComponentImpl.qrServiceProvider.get());
                    case 21:
                        return (T) new ReportBreachViewModel(appComponentImpl.repositoryProvider.get());
                    case 22:
                        return (T) new ReportContactVM(appComponentImpl.repositoryProvider.get());
                    case 23:
                        return (T) new RiskDetailVM(appComponentImpl.repositoryProvider.get());
                    // As with MapNavigationViewModel, userContext is set on the field after
                    // construction, not passed to the constructor.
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
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * The Activity passed in is not stored. Injection depends only on the activity's type, through
     * which inject method is called.
     */
    public static final class ActivityComponentImpl extends ActivityComponent {
        public final ActivityComponentImpl activityComponentImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public void injectQRScanActivity(QRScanActivity activity) {
            activity.qrService = appComponentImpl.qrServiceProvider.get();
            activity.apiService = appComponentImpl.apiServiceProvider.get();
            activity.apiSession = appComponentImpl.apiSessionProvider.get();
        }

        @Override
        public void injectCymeTraQueryActivity(CymeTraQueryActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectMaskRequestContainerActivity(MaskRequestContainerActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectHomeActivity(HomeActivity activity) {
            activity.sharedPreferencesHelper = appComponentImpl.sharedPreferencesHelperProvider.get();
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        /**
         * A new fragment component builder is returned on every call, sharing this activity
         * component.
         */
        @Override
        public cg.c_2 K() {
            return new FragmentComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, null);
        }

        @Override
        public void injectPassportListActivity(PassportListActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        /**
         * Every call builds a new key set and a new view model component builder. The application
         * object must be non-null, or requireNonNull throws NullPointerException.
         */
        @Override
        public dagger.hilt.android.internal.lifecycle.a_2.c_2 a() {
            android.app.Application application = d5_2.a(appComponentImpl.applicationContextModule.a);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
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
            int setConstant = com.google.common.collect.i_2.c;
            // The key set has 31 entries: six written in directly, plus the 25 from remainingKeys
            // copied in from index 6 (6 + 25 = 31). Adding a key to remainingKeys means raising
            // the array size, the arraycopy length and the 31 passed to k by one each. Otherwise
            // arraycopy throws IndexOutOfBoundsException, or the new key is left out. This set
            // must list the same class names as the map in ViewModelComponentImpl.a().
            Object[] allKeys = new Object[31];
            allKeys[0] = "com.caldetra.guvenlekal.viewmodel.AccountViewModel";
            allKeys[1] = "com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel";
            allKeys[2] = "com.caldetra.guvenlekal.viewmodel.BLEViewModel";
            allKeys[3] = "com.caldetra.guvenlekal.viewmodel.BreachViewModel";
            allKeys[4] = "com.caldetra.guvenlekal.viewmodel.DashboardViewModel";
            allKeys[5] = "com.caldetra.guvenlekal.viewmodel.FamilyViewModel";
            System.arraycopy(remainingKeys, 0, allKeys, 6, 25);
            com.google.common.collect.i_2<String> viewModelKeys = com.google.common.collect.i_2.k(31, allKeys);
            ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, null);
            return new dagger.hilt.android.internal.lifecycle.a_2.c_2(application, viewModelKeys, viewModelComponentBuilder);
        }

        @Override
        public void injectSurveyActivity(SurveyActivity activity) {
            activity.repository = appComponentImpl.repositoryProvider.get();
        }

        @Override
        public void injectAddFamilyUserActivity(AddFamilyUserActivity activity) {
            activity.phoneNumberUtil = appComponentImpl.phoneNumberUtilProvider.get();
        }

        @Override
        public void injectQRResultActivity(QRResultActivity activity) {
            activity.qrService = appComponentImpl.qrServiceProvider.get();
        }

        @Override
        public void injectCymeTraSettingsActivity(CymeTraSettingsActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectMernisCheckActivity(MernisCheckActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectUpdateAccountNumberActivity(UpdateAccountNumberActivity activity) {
            activity.phoneNumberUtil = appComponentImpl.phoneNumberUtilProvider.get();
        }

        @Override
        public void injectCymeTraActivity(CymeTraActivity activity) {
            activity.userContext = appComponentImpl.userContextProvider.get();
        }

        /**
         * A new view component builder is returned on every call, sharing this activity component.
         */
        @Override
        public cg.e_2 y() {
            return new ViewComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, null);
        }

        /**
         * The empty inject methods below set nothing. These classes take no values from this
         * component until a field assignment is added here.
         */
        @Override
        public void injectMaintenanceActivity(MaintenanceActivity activity) {}

        @Override
        public void injectValraDexActivity(ValraDexActivity activity) {}

        @Override
        public void injectVaccinationIdActivity(VaccinationIdActivity activity) {}

        @Override
        public void injectCymeTraBarcodeActivity(CymeTraBarcodeActivity activity) {}

        @Override
        public void injectSurveyDetailActivity(SurveyDetailActivity activity) {}

        @Override
        public void injectOnboardingActivity(OnboardingActivity activity) {}

        @Override
        public void injectSimpleMapActivity(SimpleMapActivity activity) {}

        @Override
        public void injectReportContactActivity(ReportContactActivity activity) {}

        @Override
        public void injectCymeTraCreateActivity(CymeTraCreateActivity activity) {}

        @Override
        public void injectCymeTraUseListActivity(CymeTraUseListActivity activity) {}

        @Override
        public void injectForceUpdateActivity(ForceUpdateActivity activity) {}

        @Override
        public void injectBleSummaryActivity(BleSummaryActivity activity) {}

        @Override
        public void injectReportBreachActivity(ReportBreachActivity activity) {}

        @Override
        public void injectNFCActivity(NFCActivity activity) {}

        @Override
        public void injectQAActivity(QAActivity activity) {}

        @Override
        public void injectBreachDetailActivity(BreachDetailActivity activity) {}

        @Override
        public void injectStatisticsActivity(StatisticsActivity activity) {}

        @Override
        public void injectCymeTraQRScanActivity(CymeTraQRScanActivity activity) {}

        @Override
        public void injectPassportAddActivity(PassportAddActivity activity) {}

        @Override
        public void injectWebViewActivity(WebViewActivity activity) {}

        @Override
        public void injectRiskDetailActivity(RiskDetailActivity activity) {}

        @Override
        public void injectPrivacyPolicyActivity(PrivacyPolicyActivity activity) {}

        @Override
        public void injectVaccinationCardListActivity(VaccinationCardListActivity activity) {}

        @Override
        public void injectBaseActivity(BaseActivity activity) {}

        @Override
        public void injectCymeTraDetailActivity(CymeTraDetailActivity activity) {}

        @Override
        public void injectSplashActivity(SplashActivity activity) {}

        @Override
        public void injectVaccineInfoListActivity(VaccineInfoListActivity activity) {}
    }

    /**
     * The View passed in is not stored. Only application-level providers are used here.
     */
    public static final class ViewComponentImpl extends ViewComponent {
        public final AppComponentImpl appComponentImpl;

        public ViewComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl, View view) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void injectOnboardingLoginView(OnboardingLoginView view) {
            view.phoneNumberUtil = appComponentImpl.phoneNumberUtilProvider.get();
        }

        @Override
        public void injectDrawerMenu(DrawerMenu menu) {
            menu.gson = appComponentImpl.gsonProvider.get();
        }
    }

    /**
     * The Fragment passed in is not stored. Every field set here comes from application-level
     * providers.
     */
    public static final class FragmentComponentImpl extends FragmentComponent {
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

        @Override
        public void injectQaCountDownFragment(QaCountDownFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectBaseMapFragment(BaseMapFragment fragment) {
            fragment.locationProvider = appComponentImpl.locationProviderProvider.get();
            fragment.locationClient = appComponentImpl.locationClientProvider.get();
        }

        @Override
        public void injectFinishableFragment(FinishableFragment fragment) {
            fragment.gson = appComponentImpl.gsonProvider.get();
        }

        @Override
        public void injectQAMainFragment(QAMainFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectAccountFragment(AccountFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
            fragment.sharedPreferencesHelper = appComponentImpl.sharedPreferencesHelperProvider.get();
            fragment.credentialsProvider = appComponentImpl.credentialsProviderProvider.get();
        }

        /**
         * The authenticator receives its repository through this member injection, not through its
         * constructor. The constructor binding (id 6) cannot take the repository because of a
         * loop. The repository (id 0) needs the service interfaces, which need the retrofit
         * builder (id 2), which needs the HTTP client (id 4), which needs this authenticator. A
         * constructor parameter would close that loop. Until this method runs, the repository
         * field holds whatever the class gives it by default.
         */
        @Override
        public void injectTokenAuthenticator(TokenAuthenticator tokenAuthenticator) {
            tokenAuthenticator.repository = appComponentImpl.repositoryProvider.get();
        }

        /**
         * Fragments use their activity's factory. Each call builds a new one through
         * ActivityComponentImpl.a().
         */
        @Override
        public dagger.hilt.android.internal.lifecycle.a_2.c_2 a() {
            return activityComponentImpl.a();
        }

        @Override
        public void injectReportContactDialog(ReportContactDialog dialog) {
            dialog.repository = appComponentImpl.repositoryProvider.get();
        }

        @Override
        public void injectQaHealthStartFragment(QaHealthStartFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectHiltFragmentBinding(HiltFragmentBinding fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectMapTilesFragment(MapTilesFragment fragment) {
            fragment.locationProvider = appComponentImpl.locationProviderProvider.get();
            fragment.locationClient = appComponentImpl.locationClientProvider.get();
            fragment.okHttpClient = appComponentImpl.okHttpClientProvider.get();
        }

        @Override
        public void injectReportContactFragment(ReportContactFragment fragment) {
            fragment.phoneNumberUtil = appComponentImpl.phoneNumberUtilProvider.get();
        }

        @Override
        public void injectNearbyMapFragment(NearbyMapFragment fragment) {
            fragment.locationProvider = appComponentImpl.locationProviderProvider.get();
            fragment.locationClient = appComponentImpl.locationClientProvider.get();
        }

        @Override
        public void injectMapNavigationFragment(MapNavigationFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
            fragment.mapService = appComponentImpl.mapServiceProvider.get();
            fragment.locationProvider = appComponentImpl.locationProviderProvider.get();
            fragment.locationClient = appComponentImpl.locationClientProvider.get();
        }

        @Override
        public void injectDashboardFragment(DashboardFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
            fragment.gson = appComponentImpl.gsonProvider.get();
            fragment.sharedPreferencesHelper = appComponentImpl.sharedPreferencesHelperProvider.get();
            fragment.qrService = appComponentImpl.qrServiceProvider.get();
        }

        @Override
        public void injectAddFamilyMemberFragment(AddFamilyMemberFragment fragment) {
            fragment.userContext = appComponentImpl.userContextProvider.get();
        }

        @Override
        public void injectPickLocationMapFragment(PickLocationMapFragment fragment) {
            fragment.locationProvider = appComponentImpl.locationProviderProvider.get();
            fragment.locationClient = appComponentImpl.locationClientProvider.get();
        }

        @Override
        public void injectGeneralSummaryFragment(GeneralSummaryFragment fragment) {}

        @Override
        public void injectBaseFragment(BaseFragment fragment) {}

        @Override
        public void injectCheckBoxSurveyDialogFragment(CheckBoxSurveyDialogFragment fragment) {}

        @Override
        public void injectRadioSurveyDialogFragment(RadioSurveyDialogFragment fragment) {}

        @Override
        public void injectQRCodeGeneratorFragment(QRCodeGeneratorFragment fragment) {}

        @Override
        public void injectInfoMessageDialog(InfoMessageDialog dialog) {}

        @Override
        public void injectVaccineCardRadioDialog(VaccineCardRadioDialog dialog) {}

        @Override
        public void injectCymeTraSettingsFragment(CymeTraSettingsFragment fragment) {}

        @Override
        public void injectAlertDialogFragment(AlertDialogFragment fragment) {}

        @Override
        public void injectMernisCheckFragment(MernisCheckFragment fragment) {}

        @Override
        public void injectQaQuestionsFragment(QaQuestionsFragment fragment) {}

        @Override
        public void injectQRDetailFragment(QRDetailFragment fragment) {}

        @Override
        public void injectCymeTraCheckInfoDialog(CymeTraCheckInfoDialog dialog) {}

        @Override
        public void injectSelectionFragment(SelectionFragment fragment) {}

        @Override
        public void injectCymeTraCreateBottomSheet(CymeTraCreateBottomSheet sheet) {}

        @Override
        public void injectCymeTraQueryFragment(CymeTraQueryFragment fragment) {}

        @Override
        public void injectQRListFragment(QRListFragment fragment) {}

        @Override
        public void injectPassportInfoFragment(PassportInfoFragment fragment) {}

        @Override
        public void injectNfcSelectionDialog(NfcSelectionDialog dialog) {}

        @Override
        public void injectQaResultFragment(QaResultFragment fragment) {}

        @Override
        public void injectCymeTraListFragment(CymeTraListFragment fragment) {}

        @Override
        public void injectNfcStatusBottomSheet(NfcStatusBottomSheet sheet) {}

        @Override
        public void injectMrzResultFragment(MrzResultFragment fragment) {}

        @Override
        public void injectLocationServiceDialogFragment(LocationServiceDialogFragment fragment) {}

        @Override
        public void injectQaChildFragment(QaChildFragment fragment) {}

        @Override
        public void injectNfcApproveDialog(NfcApproveDialog dialog) {}

        @Override
        public void injectBaseWatchedFragment(BaseWatchedFragment fragment) {}

        @Override
        public void injectQaRiskQuestionnaireFragment(QaRiskQuestionnaireFragment fragment) {}

        @Override
        public void injectTextSurveyDialogFragment(TextSurveyDialogFragment fragment) {}
    }

    /**
     * The builders keep the parent components passed to their constructors.
     */
    public static final class ServiceComponentBuilderImpl implements cg.d_2 {
        public Service service;
        public final AppComponentImpl appComponentImpl;

        public ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl, AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    public static final class ViewModelComponentBuilderImpl implements cg.f_2 {
        public androidx.lifecycle.b0_2 savedStateHandle;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    public static final class ViewComponentBuilderImpl implements cg.e_2 {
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
    }

    public static final class FragmentComponentBuilderImpl implements cg.c_2 {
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
    }

    public static final class ActivityComponentBuilderImpl implements cg.a_2 {
        public Activity activity;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        public ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl,
                AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }

    public static final class ActivityRetainedComponentBuilderImpl implements cg.b_2 {
        public final AppComponentImpl appComponentImpl;

        public ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl, AppComponentBuilderHolder holder) {
            this.appComponentImpl = appComponentImpl;
        }
    }
}
