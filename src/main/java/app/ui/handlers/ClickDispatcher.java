/*
 * Sends View clicks for eleven unrelated screens and widgets through one listener. Each
 * constructor stores its target with a matching kind code. onClick switches on that code, casts
 * target back to its type and runs that screen's action. The actions read state the target owns,
 * such as bindings, view models, adapters and dialog params, and throw Kotlin's
 * uninitialized-property error when a required property was never set. Several branches start
 * RxJava Completables on the io scheduler and register the Disposable in the target view model's
 * composite; results come back through LiveData or listener objects built here.
 */
package app.ui.handlers;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.binding.BluetoothEnableStep;
import app.binding.OnboardingCompleteHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.google.i18n.phonenumbers.Phonenumber;
import com.caldetra.guvenlekal.Application;
import com.caldetra.guvenlekal.data.local.ButtonParams;
import com.caldetra.guvenlekal.data.local.DialogParams;
import com.caldetra.guvenlekal.data.model.LeftMenuItem;
import com.caldetra.guvenlekal.data.model.OnboardingInfo;
import com.caldetra.guvenlekal.data.model.UserContext;
import com.caldetra.guvenlekal.data.model.family.AddFamilyUser;
import com.caldetra.guvenlekal.data.model.user.User;
import com.caldetra.guvenlekal.valradex.ui.widget.SDInputView;
import com.caldetra.guvenlekal.ui.activity.AddFamilyUserActivity;
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity;
import com.caldetra.guvenlekal.ui.activity.PrivacyPolicyActivity;
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity;
import com.caldetra.guvenlekal.ui.activity.WebViewActivity;
import com.caldetra.guvenlekal.viewmodel.FamilyViewModel;
import com.caldetra.guvenlekal.viewmodel.PrivacyPolicyViewModel;
import com.caldetra.guvenlekal.viewmodel.QAViewModel;

import databinding.ActivityAddFamilyUserBinding;
import app.binding3.OnboardingPagerBinding;
import app.callbacks.PhoneNumberCallback;
import app.callbacks.PrivacyPolicyAction;
import config.RemoteConfig;
import app.dispatch2.ResultCallback;
import app.dispatch3.CallbackDispatcher;
import app.helper.AppConstants;
import app.helper.CloseDialogListener;
import app.helper.LocationResultHandler;
import app.helper.NfcService;
import app.helper.PermissionChecker;
import app.hes.HesRepository;
import app.hilt.map.MapTilesFragment;
import app.helper.DialogClickListener;
import app.ralrorex.MrzResultFragment;
import app.qa.fragment.QaConditionsPage;
import app.qa.fragment.QaHealthStartFragment;
import app.qa.fragment.QaRiskQuestionnaireFragment;
import app.risk.OnboardingPagerAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import app.binding.OnboardingFinishRunnable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import app.ui.AlertDialogFragment;
import app.ui.LocationServiceDialogFragment;
import app.ui.util.PermissionDialogs;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import tr.gov.saglik.hayatevesigar.R;

// Shared click listener for several screens; kind selects which screen's action runs on target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The screen or widget the action runs against. Only the constructors set it, each with the
     * type that matches kind, so the cast in onClick holds.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Values 0 to 9 have explicit cases; any other value, which the
     * constructors only ever set as 10, runs the LeftMenuItem branch.
     */
    public final int kind;

    /**
     * Each constructor pairs one target type with a fixed kind. Adding a target means adding a
     * constructor here and a case with the same number in onClick.
     */
    public ClickDispatcher(final SDInputView target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickDispatcher(final AddFamilyUserActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickDispatcher(final OnboardingActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickDispatcher(final PrivacyPolicyActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickDispatcher(final ReportBreachActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public ClickDispatcher(final AlertDialogFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public ClickDispatcher(final MapTilesFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public ClickDispatcher(final MrzResultFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public ClickDispatcher(final QaHealthStartFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public ClickDispatcher(final QaConditionsPage target) {
        this.kind = 9;
        this.target = target;
    }

    public ClickDispatcher(final LeftMenuItem target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Runs one branch per click and then returns. Of all the branches, only kind 1 uses the view
     * argument: it disables the view and passes it on.
     */
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final SDInputView sdInputView = (SDInputView) this.target;
                final int initialValue = SDInputView.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(sdInputView, "this$0");
                // Empties the field by setting null text, then hides the binding's button.
                sdInputView.getBinding().editText.setText((CharSequence) null);
                sdInputView.getBinding().button.setVisibility(View.GONE);
                return;
            }

            case 1: {
                final AddFamilyUserActivity addFamilyUserActivity = (AddFamilyUserActivity) this.target;
                final int defaultArg = AddFamilyUserActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(addFamilyUserActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                final ActivityAddFamilyUserBinding binding = addFamilyUserActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Phonenumber.PhoneNumber parse = null;
                try {
                    // Parses the country code text followed by the phone digits with a null
                    // default region, so the combined text must carry its own country code. Any
                    // parse exception leaves parse null, which the next check treats as invalid.
                    parse = addFamilyUserActivity.getPhoneNumberUtil().parse("" + binding.familyPhoneNumberLayout.countryCodeDropdown.getText() + binding.familyPhoneNumberLayout.phoneNumberEditText.getText(), null);
                }
                catch (Exception ex) {}
                boolean b = true;
                // The number counts as valid only when it parsed, libphonenumber accepts it, and
                // its type is MOBILE. A valid fixed-line number still fails.
                if (parse == null || !addFamilyUserActivity.getPhoneNumberUtil().isValidNumber(parse) || addFamilyUserActivity.getPhoneNumberUtil().getNumberType(parse) != com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType.MOBILE) {
                    b = false;
                }
                final int message;
                // The empty-field check takes priority: an empty name or phone gives
                // can_not_be_empty_error even when the number is also invalid. Only with both
                // filled does an invalid number give invalid_phone_number. For example, a filled
                // name with a number that parses as fixed line reaches invalid_phone_number;
                // message stays 0 only when everything passes.
                if (!TextUtils.isEmpty(binding.familyUserNameLayout.nameEditText.getText()) && !TextUtils.isEmpty(binding.familyPhoneNumberLayout.phoneNumberEditText.getText())) {
                    if (b) {
                        message = 0;
                    }
                    else {
                        message = R.string.invalid_phone_number;
                        b = false;
                    }
                }
                else {
                    message = R.string.can_not_be_empty_error;
                    b = false;
                }
                // Shows the error with a single OK button that has no listener, so the dialog just
                // closes; the second check then stops the submit.
                if (!b) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(addFamilyUserActivity);
                    builder.setTitle(R.string.error);
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.ok, null);
                    builder.show();
                }
                if (!b) {
                    return;
                }
                // Disabling the view blocks repeat taps while the request runs; the same view is
                // handed to ResultCallback below together with the activity.
                view.setEnabled(false);
                final FamilyViewModel familyViewModel = (FamilyViewModel) addFamilyUserActivity.getViewModel();
                final String value = String.valueOf(binding.familyUserNameLayout.nameEditText.getText());
                final String countryCode = binding.familyPhoneNumberLayout.countryCodeDropdown.getText().toString();
                final String s = String.valueOf(binding.familyPhoneNumberLayout.phoneNumberEditText.getText());
                final boolean checked = binding.optionRow.checkBox.isChecked();
                Objects.requireNonNull(familyViewModel);
                Intrinsics.checkNotNullParameter(countryCode, "countryCode");
                final MutableLiveData mutableLiveData = new MutableLiveData();
                // The stored phone is the raw text concatenation, not the parsed number. For
                // example, country code "+1" and digits "5550100" give "+15550100".
                final String phone = Intrinsics.stringPlus(countryCode, s);
                final AddFamilyUser addFamilyUser = new AddFamilyUser(phone, checked, value);
                final HesRepository repository = familyViewModel.getRepository();
                Objects.requireNonNull(repository);
                // Runs the add request on the io scheduler. doOnEvent passes both completion and
                // error to PhoneNumberCallback, which is built around the LiveData the activity
                // observes.
                final Completable completable = repository.getLocationStore().addFamilyUser(addFamilyUser).subscribeOn(Schedulers.io());
                final PhoneNumberCallback callback = new PhoneNumberCallback(mutableLiveData, 2);
                final Disposable disposable = completable.doOnEvent(callback).subscribe();
                final Locale locale = AppConstants.INSTANCE.getLocale();
                // Adding the Disposable to the view model's composite ties the running request to
                // that composite's disposal.
                familyViewModel.getCompositeDisposable().add(disposable);
                // Observed with the activity as lifecycle owner, so ResultCallback receives values
                // only while the activity is active and is removed when it is destroyed.
                mutableLiveData.observe(addFamilyUserActivity, new ResultCallback(view, addFamilyUserActivity));
                return;
            }

            case 2: {
                final OnboardingActivity onboardingActivity = (OnboardingActivity) this.target;
                final int defaultPage = OnboardingActivity.defaultPage;
                Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
                final OnboardingPagerBinding binding2 = onboardingActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Pages 0 to 4 just advance one step. Page 5 matches none of the checks below and
                // does nothing, as does any page past 8.
                if (binding2.viewPager.getCurrentItem() < 5) {
                    final ViewPager viewPager = binding2.viewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                }
                if (binding2.viewPager.getCurrentItem() == 6) {
                    final OnboardingPagerAdapter pagerAdapter = onboardingActivity.pagerAdapter;
                    if (pagerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // On page 6 the adapter's infos are replaced with
                    // OnboardingInfo.onboarding(activity, 0) and redrawn before the code decides
                    // whether to advance.
                    final ArrayList<OnboardingInfo> onboarding = OnboardingInfo.Companion.onboarding(onboardingActivity, 0);
                    Intrinsics.checkNotNullParameter(onboarding, "infos");
                    pagerAdapter.setInfos(onboarding);
                    pagerAdapter.notifyDataSetChanged();
                    final OnboardingPagerAdapter pagerAdapter2 = onboardingActivity.pagerAdapter;
                    if (pagerAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    pagerAdapter2.notifyDataSetChanged();
                    // When isLocked() is true, the location check is skipped and the pager moves
                    // to page 7 with Next enabled.
                    if (onboardingActivity.isLocked()) {
                        final ViewPager viewPager2 = binding2.viewPager;
                        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                        binding2.buttonNext.setEnabled(true);
                        return;
                    }
                    final OnboardingCompleteHandler onboardingCompleteHandler = new OnboardingCompleteHandler(onboardingActivity);
                    // Stay on this page until the location check passes.
                    if (!PermissionChecker.isLocationEnabled(onboardingActivity)) {
                        // If a rationale should be shown, a dialog explains the need and its OK
                        // listener gets the activity. Otherwise a LocationServiceDialogFragment is
                        // shown, and its result, keyed by LocationServiceFragmentRequestKey, goes
                        // to LocationResultHandler together with the completion handler.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(onboardingActivity, "android.permission.ACCESS_FINE_LOCATION")) {
                            final AlertDialog.Builder builder2 = new AlertDialog.Builder(onboardingActivity);
                            builder2.setTitle(R.string.location_permission_title);
                            builder2.setMessage(R.string.location_permission_message);
                            builder2.setPositiveButton(R.string.ok, new DialogClickListener(onboardingActivity));
                            builder2.setNegativeButton(R.string.dismiss, CloseDialogListener.INSTANCE);
                            builder2.create().show();
                        }
                        else {
                            final LocationServiceDialogFragment locationServiceDialogFragment = new LocationServiceDialogFragment();
                            locationServiceDialogFragment.show(onboardingActivity.getSupportFragmentManager(), "LocationServiceDialogFragment");
                            PermissionDialogs.showFragmentDialog(onboardingActivity, locationServiceDialogFragment, "LocationServiceFragmentRequestKey", new LocationResultHandler(onboardingActivity, onboardingCompleteHandler), true);
                        }
                        // Neither dialog path moves the pager here, so the user stays on page 6.
                        return;
                    }
                    // Location is enabled, so the pager advances to page 7 and Next is enabled.
                    final ViewPager viewPager3 = binding2.viewPager;
                    viewPager3.setCurrentItem(viewPager3.getCurrentItem() + 1);
                    binding2.buttonNext.setEnabled(true);
                    return;
                }
                else {
                    if (binding2.viewPager.getCurrentItem() == 7) {
                        final String string2 = onboardingActivity.getString(R.string.bluetooth_permission);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.bluetooth_permission)");
                        // Page 7 asks about Bluetooth with Yes and No buttons. BluetoothEnableStep
                        // receives the binding, and the pager is not moved here.
                        PermissionDialogs.showDialogParams(onboardingActivity, new DialogParams(null, string2, true, new ButtonParams(R.string.yes, true), new ButtonParams(R.string.no, true), null), new BluetoothEnableStep(binding2));
                        return;
                    }
                    if (binding2.viewPager.getCurrentItem() == 8) {
                        // Page 8 disables Next, swaps the last page to the final animation and
                        // title, and posts OnboardingFinishRunnable on the activity's handler to
                        // run after 3500 ms.
                        binding2.buttonNext.setEnabled(false);
                        final OnboardingPagerAdapter pagerAdapter3 = onboardingActivity.pagerAdapter;
                        if (pagerAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        final FrameLayout lastPageView = pagerAdapter3.getLastPageView();
                        // When getLastPageView returns null, the animation update is skipped and
                        // only the delayed finish runs.
                        if (lastPageView != null) {
                            ((LottieAnimationView)lastPageView.findViewById(R.id.lottie)).setAnimation(R.raw.o_final);
                            ((TextView)lastPageView.findViewById(R.id.titleOnb)).setText(R.string.onboarding_permission_granted);
                            ((LottieAnimationView)lastPageView.findViewById(R.id.lottie)).playAnimation();
                        }
                        onboardingActivity.getHandler().postDelayed(new OnboardingFinishRunnable(onboardingActivity), 3500L);
                        return;
                    }
                    return;
                }
            }

            case 3: {
                final PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) this.target;
                final int defaultFlag = PrivacyPolicyActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(privacyPolicyActivity, "this$0");
                final PrivacyPolicyViewModel privacyPolicyViewModel = (PrivacyPolicyViewModel) privacyPolicyActivity.getViewModel();
                final HesRepository repository = privacyPolicyViewModel.getRepository();
                final RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                // The clarification text version comes from remote config as a long and is sent as
                // a double; for example, version 3 is sent as 3.0.
                final long version = RemoteConfig.getConfig().getLong("clarification_text_version");
                final Completable pendingResult = repository.getHistoryStore().confirmClarificationText((double) version).subscribeOn(Schedulers.io());
                final Scheduler mainThread = AndroidSchedulers.mainThread();
                final PrivacyPolicyAction action = new PrivacyPolicyAction(privacyPolicyViewModel);
                // CallbackCompletableObserver runs PrivacyPolicyAction when the confirm completes;
                // the work runs on io and the completion is delivered on the main thread.
                final CallbackCompletableObserver consumer = new CallbackCompletableObserver(action);
                // A NullPointerException from subscribe is rethrown as is. Any other failure is
                // checked for fatal errors, reported to RxJavaPlugins, and rethrown wrapped in a
                // NullPointerException whose cause is the original.
                try {
                    pendingResult.observeOn(mainThread).subscribe(consumer);
                }
                catch (NullPointerException ex) {
                    throw ex;
                }
                catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                    final NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(ex);
                    throw npe;
                }
                // The observer is itself the Disposable, so registering it in the view model's
                // composite lets that composite dispose the pending confirm.
                AppConstants.INSTANCE.addDisposable(consumer, privacyPolicyViewModel.getCompositeDisposable());
                return;
            }

            case 4: {
                final ReportBreachActivity reportBreachActivity = (ReportBreachActivity) this.target;
                final int initialValue = ReportBreachActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(reportBreachActivity, "this$0");
                // A check result of 0 goes straight to the gallery picker. Otherwise the
                // permission is requested with request code 111, which the activity receives in
                // its permission-result callback.
                if (ContextCompat.checkSelfPermission(reportBreachActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    reportBreachActivity.pickImageFromGallery();
                    return;
                }
                ActivityCompat.requestPermissions(reportBreachActivity, new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 111);
                return;
            }

            case 5: {
                final AlertDialogFragment alertDialogFragment = (AlertDialogFragment) this.target;
                final int defaultFlags = AlertDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(alertDialogFragment, "this$0");
                // Sends the end button's params with result code 1. A null dialogParams throws the
                // uninitialized-property error, and a null end button fails checkNotNull.
                final DialogParams dialogParams = alertDialogFragment.getDialogParams();
                if (dialogParams != null) {
                    final ButtonParams endButtonParams = dialogParams.getEndButtonParams();
                    Intrinsics.checkNotNull(endButtonParams);
                    alertDialogFragment.sendResult(1, endButtonParams);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogParams");
                throw null;
            }

            case 6: {
                final MapTilesFragment mapTilesFragment = (MapTilesFragment) this.target;
                final int defaultIndex = MapTilesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mapTilesFragment, "this$0");
                // Only shows the tile map info text; nothing else changes.
                mapTilesFragment.showMessage(mapTilesFragment.getString(R.string.tile_map_info_text));
                return;
            }

            case 7: {
                final MrzResultFragment mrzResultFragment = (MrzResultFragment) this.target;
                final int defaultValue = MrzResultFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mrzResultFragment, "this$0");
                final NfcService nfcService = mrzResultFragment.getNfcService();
                // A null NfcService makes the click do nothing.
                if (nfcService != null) {
                    nfcService.start();
                }
                return;
            }

            case 8: {
                final QaHealthStartFragment qaHealthStartFragment = (QaHealthStartFragment) this.target;
                final int defaultValue2 = QaHealthStartFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(qaHealthStartFragment, "this$0");
                // userContext must be set before any click; a null user skips everything.
                final UserContext userContext = qaHealthStartFragment.userContext;
                if (userContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userContext");
                    throw null;
                }
                final User user = userContext.getUser();
                if (user != null) {
                    // Users who already submitted risk info get the QA availability LiveData. It
                    // is observed with the view lifecycle owner, so CallbackDispatcher stops
                    // receiving values once the fragment's view is destroyed.
                    if (user.getRiskInfoSubmitted()) {
                        ((QAViewModel) qaHealthStartFragment.getViewModel()).loadQaAvailability().observe(qaHealthStartFragment.getViewLifecycleOwner(), new CallbackDispatcher(qaHealthStartFragment));
                        return;
                    }
                    // Otherwise the risk questionnaire opens with skip set to true and is passed
                    // to forwardResult under the tag QARiskFragment, with false as the third
                    // argument.
                    final QaRiskQuestionnaireFragment fragment = new QaRiskQuestionnaireFragment();
                    final Bundle arguments = new Bundle();
                    arguments.putBoolean("skip", true);
                    fragment.setArguments(arguments);
                    qaHealthStartFragment.forwardResult(fragment, "QARiskFragment", false);
                    return;
                }
                return;
            }

            case 9: {
                final QaConditionsPage qaConditionsPage = (QaConditionsPage) this.target;
                Intrinsics.checkNotNullParameter(qaConditionsPage, "this$0");
                // LinkedHashMap keeps the answers in key order 0 to 10. getAnswerKeys must hold at
                // least 11 entries or get throws, and a repeated key keeps only the later checkbox
                // value.
                final Map map = new LinkedHashMap<>();
                map.put(qaConditionsPage.getAnswerKeys().get(0), qaConditionsPage.getLungDiseaseCheck().isChecked());
                map.put(qaConditionsPage.getAnswerKeys().get(1), qaConditionsPage.getDiabetesCheck().isChecked());
                map.put(qaConditionsPage.getAnswerKeys().get(2), qaConditionsPage.getHighBloodPressureCheck().isChecked());
                map.put(qaConditionsPage.getAnswerKeys().get(3), qaConditionsPage.getLiverDiseaseCheck().isChecked());
                map.put(qaConditionsPage.getAnswerKeys().get(4), qaConditionsPage.getKidneyDiseaseCheck().isChecked());
                map.put(qaConditionsPage.getAnswerKeys().get(5), qaConditionsPage.getHeartDiseaseCheck().isChecked());
                map.put(qaConditionsPage.getAnswerKeys().get(6), qaConditionsPage.getGeneticDisordersCheck().isChecked());
                map.put(qaConditionsPage.getAnswerKeys().get(7), qaConditionsPage.getRheumatismCheck().isChecked());
                map.put(qaConditionsPage.getAnswerKeys().get(8), qaConditionsPage.getCancerCheck().isChecked());
                map.put(qaConditionsPage.getAnswerKeys().get(9), qaConditionsPage.getUsesChemoCheck().isChecked());
                map.put(qaConditionsPage.getAnswerKeys().get(10), qaConditionsPage.getImmuneSystemDisordersCheck().isChecked());
                // The map, with eleven entries when the keys are distinct, goes to the page's
                // onAnswersSubmitted callback.
                qaConditionsPage.getOnAnswersSubmitted().invoke(map);
                return;
            }

            default: {
                final LeftMenuItem leftMenuItem = (LeftMenuItem) this.target;
                Intrinsics.checkNotNullParameter(leftMenuItem, "$item");
                // A null mode opens the url in WebViewActivity with the item's title, started from
                // the application context.
                if (leftMenuItem.getMode() == null) {
                    WebViewActivity.Companion.launch(Application.getAppContext(), leftMenuItem.getTitle(), leftMenuItem.getUrl());
                    return;
                }
                final Integer mode = leftMenuItem.getMode();
                // Any non-null mode other than 3 does nothing.
                if (mode == null || mode != 3) {
                    return;
                }
                // Mode 3: the url is a package name; open the app if installed, else its store page.
                try {
                    // Any exception from the lookup or a launch, including no handler for the
                    // store intent, reaches the outer catch, and the click then does nothing.
                    final PackageManager packageManager = Application.getAppContext().getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "pm");
                    final String url = leftMenuItem.getUrl();
                    Intrinsics.checkNotNullParameter(url, "uri");
                    ApplicationInfo applicationInfo;
                    try {
                        // A failed lookup, as for a package that is not installed, throws and is
                        // mapped to null, which selects the store branch.
                        applicationInfo = packageManager.getApplicationInfo(url, 128);
                    }
                    catch (Exception ex2) {
                        applicationInfo = null;
                    }
                    final boolean b = applicationInfo != null;
                    if (b) {
                        // If the package is installed but has no launch intent, nothing starts.
                        final Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(leftMenuItem.getUrl());
                        if (launchIntentForPackage != null) {
                            launchIntentForPackage.addFlags(268435456);
                            Application.getAppContext().startActivity(launchIntentForPackage);
                        }
                    }
                    else {
                        final Intent intent = new Intent("android.intent.action.VIEW");
                        intent.addFlags(268435456);
                        intent.setData(Uri.parse(Intrinsics.stringPlus("market://details?id=", leftMenuItem.getUrl())));
                        Application.getAppContext().startActivity(intent);
                    }
                }
                catch (Exception ex) {}
            }

        }
    }
}
