/*
 * Handles two buttons of the login form, picked by action: action 1 sends a one-time code, and
 * action 0 logs in with that code. Both listeners are built around the same Ref.ObjectRef, so the
 * phone number that action 1 parses and stores is the number action 0 later sends. Each flow
 * disables its input views and starts an RxJava call on the io scheduler. It then adds the
 * subscription to the view model's composite disposable and observes a new MutableLiveData for the
 * result, using a handler bound to the activity's lifecycle.
 */
package app.ui.injected;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.binding3.ScrollFormBinding;
import app.callbacks.LiveDataResultCallback;
import app.callbacks.MaskResultCallback;
import app.dispatch2.ResultCallback;
import app.dispatch3.CallbackAdapter;
import app.dispatch3.CallbackHandler;
import app.helper.AppConstants;
import app.helper.ViewUtils;
import app.hes.HesRepository;
import app.login.TokenConsumer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.i18n.phonenumbers.Phonenumber;
import com.caldetra.guvenlekal.data.model.OTPNumber;
import com.caldetra.guvenlekal.data.model.user.Credentials;
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tr.gov.saglik.hayatevesigar.R;

public final class VerificationClickListener implements View.OnClickListener {

    /**
     * 0 for the login flow and 1 for the send-code flow; set by whichever constructor is used.
     */
    public final int action;
    /**
     * Holds the parsed Phonenumber.PhoneNumber, or null. Action 1 writes it and action 0 reads it,
     * so both listeners must be given the same reference.
     */
    public final Ref.ObjectRef phoneNumber;
    public final OnboardingLoginView loginView;
    public final ScrollFormBinding binding;

    /**
     * This argument order, with the binding first, selects the login flow, action 0.
     */
    public VerificationClickListener(ScrollFormBinding scrollFormBinding, OnboardingLoginView settingsParentView, Ref.ObjectRef phoneNumberRef) {
        this.action = 0;
        this.loginView = settingsParentView;
        this.binding = scrollFormBinding;
        this.phoneNumber = phoneNumberRef;
    }

    /**
     * This argument order, with the reference first, selects the send-code flow, action 1.
     */
    public VerificationClickListener(Ref.ObjectRef phoneNumberRef, OnboardingLoginView settingsParentView, ScrollFormBinding scrollFormBinding) {
        this.action = 1;
        this.phoneNumber = phoneNumberRef;
        this.loginView = settingsParentView;
        this.binding = scrollFormBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ScrollFormBinding button = binding;
                OnboardingLoginView v = loginView;
                Ref.ObjectRef phoneNumber1 = phoneNumber;
                Intrinsics.checkNotNullParameter(button, "$this_with");
                Intrinsics.checkNotNullParameter(v, "this$0");
                Intrinsics.checkNotNullParameter(phoneNumber1, "$phoneNumber");
                // The code must be exactly five characters. A null text becomes the four-character
                // string "null" and is also rejected.
                if (String.valueOf(button.verificationCodeEditText.getText()).length() != 5) {
                    button.verificationCodeEditText.setError(v.getContext().getString(R.string.validation_verification_code_length_error));
                    return;
                }
                TextInputEditText codeEditText = button.verificationCodeEditText;
                Intrinsics.checkNotNullExpressionValue(codeEditText, "verificationCodeEditText");
                TextInputEditText phoneEditText = button.includedButtons.phoneNumberEditText;
                Intrinsics.checkNotNullExpressionValue(phoneEditText, "phoneNumberTextInputLayoutx.phoneNumberEditText");
                MaterialButton loginButton = button.loginButton;
                Intrinsics.checkNotNullExpressionValue(loginButton, "loginButton");
                View[] elements = {codeEditText, phoneEditText, loginButton};
                if (phoneNumber1.element == null) {
                    return;
                }
                // A new list replaces the previous one, so the view keeps only the three views
                // disabled by this click.
                v.setViews(new ArrayList<>());
                for (int i = 0; i < 3; i++) {
                    View view2 = elements[i];
                    view2.setEnabled(false);
                    view2.setAlpha(0.8f);
                    v.getViews().add(view2);
                }
                Phonenumber.PhoneNumber object2 = (Phonenumber.PhoneNumber) phoneNumber1.element;
                // Only a number already parsed by action 1 is sent. With none, the click ends
                // before the views are disabled.
                if (object2 != null) {
                    AuthenticationViewModel v2 = v.getAuthenticationViewModel();
                    // Example: country code 44 and national number 7700900123 give b "+44" and
                    // valueOf "7700900123", and the credentials carry "+447700900123".
                    String b = Intrinsics.stringPlus("+", object2.getCountryCode());
                    String valueOf = String.valueOf(object2.getNationalNumber());
                    String valueOf2 = String.valueOf(button.verificationCodeEditText.getText());
                    Objects.requireNonNull(v2);
                    Intrinsics.checkNotNullParameter(valueOf, "phoneNumber");
                    Intrinsics.checkNotNullParameter(b, "countryCode");
                    MutableLiveData liveData = new MutableLiveData<>();
                    Credentials credentials = new Credentials(Intrinsics.stringPlus(b, valueOf), valueOf2, true);
                    HesRepository repository = v2.getRepository();
                    Objects.requireNonNull(repository);
                    Single login = repository.getAuthStore().login(credentials);
                    CallbackAdapter responseHandler = new CallbackAdapter(repository);
                    Objects.requireNonNull(login);
                    // subscribeOn moves the login call onto the io scheduler. The success hooks
                    // run in chain order, responseHandler before tokenConsumer. doOnEvent then
                    // hands both success and error to callback, which holds liveData.
                    Single loginOnIo = login.doOnSuccess(responseHandler).subscribeOn(Schedulers.io());
                    TokenConsumer tokenConsumer = new TokenConsumer(v2, b, valueOf);
                    Single withToken = loginOnIo.doOnSuccess(tokenConsumer);
                    LiveDataResultCallback callback = new LiveDataResultCallback(liveData, 0);
                    Disposable disposable = withToken.doOnEvent(callback).subscribe();
                    Locale locale = AppConstants.INSTANCE.getLocale();
                    // Kept in the view model's composite, so disposing that composite cancels a
                    // login still in progress.
                    v2.getCompositeDisposable().add(disposable);
                    // The observer is bound to the activity's lifecycle and receives the view and
                    // the binding so it can act on the result.
                    liveData.observe(v.getActivity(), new CallbackHandler(v, button));
                }
                return;

            case 1:
                Ref.ObjectRef phoneNumber2 = phoneNumber;
                OnboardingLoginView v1 = loginView;
                ScrollFormBinding button2 = binding;
                Intrinsics.checkNotNullParameter(phoneNumber2, "$phoneNumber");
                Intrinsics.checkNotNullParameter(v1, "this$0");
                Intrinsics.checkNotNullParameter(button2, "$this_with");
                Phonenumber.PhoneNumber obj = null;
                try {
                    // With a null default region, the joined text must begin with '+' to parse,
                    // for example "+44" from the dropdown followed by "7700900123". Any parse
                    // failure leaves obj null.
                    obj = v1.getPhoneNumberUtil().parse("" + button2.includedButtons.countryCodeDropdown.getText() + button2.includedButtons.phoneNumberEditText.getText(), null);
                } catch (Exception ignore) {
                }
                // Stored even when null, so a failed attempt clears any number parsed earlier and
                // action 0 then stops.
                phoneNumber2.element = obj;

                // Parsing alone is not enough; the number must also pass isValidNumber before any
                // request is made.
                if (obj != null && v1.getPhoneNumberUtil().isValidNumber((Phonenumber.PhoneNumber) phoneNumber2.element)) {
                    String phoneText = "" + button2.includedButtons.countryCodeDropdown.getText() + button2.includedButtons.phoneNumberEditText.getText();
                    // The OTP request always gets a leading '+', which is added here when the
                    // joined text lacks one.
                    if (!phoneText.startsWith("+")) {
                        phoneText = Intrinsics.stringPlus("+", phoneText);
                    }
                    OnboardingLoginView v3 = v1;
                    ScrollFormBinding v2 = v3.getBinding();
                    // The two-minute countdown (120000 ms) is shown as minutes and seconds, and it
                    // is stored on the view through setCountDownTimer before it starts.
                    SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                    TextView tv = v2.countdownTextView;
                    Intrinsics.checkNotNullExpressionValue(tv, "countdownTextView");
                    ViewUtils.show(tv);
                    CountdownTimer timer = new CountdownTimer(v2, sdf, 120000L);
                    v3.setCountDownTimer(timer);
                    timer.start();
                    // Phone entry and the send button are disabled once a request goes out, so the
                    // stored number matches the one sent.
                    button2.includedButtons.phoneNumberEditText.setEnabled(false);
                    button2.sendCodeButton.setEnabled(false);
                    AuthenticationViewModel v4 = v3.getAuthenticationViewModel();
                    Objects.requireNonNull(v4);
                    Intrinsics.checkNotNullParameter(phoneText, "phoneNumber");
                    MutableLiveData liveData = new MutableLiveData<>();
                    HesRepository repository = v4.getRepository();
                    Objects.requireNonNull(repository);
                    // Subscribed right away on the io scheduler together with MaskResultCallback,
                    // which holds liveData. Like the login call, its disposable joins the view
                    // model's composite.
                    Completable otpRequest = repository.getAuthStore().sendOtp(new OTPNumber(phoneText)).subscribeOn(Schedulers.io());
                    MaskResultCallback callback = new MaskResultCallback(liveData, 1);
                    Disposable disposable = new wg.CompletableDoOnEvent(otpRequest, callback).subscribe();
                    Locale locale = AppConstants.INSTANCE.getLocale();
                    v4.getCompositeDisposable().add(disposable);
                    SharedPreferences.Editor editor = v4.getSharedPreferencesHelper().getPreferences().edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    // Resets the stored USER_LAST_QA_TIME to 0 as soon as a code is requested,
                    // before any reply arrives; apply() writes it asynchronously.
                    editor.putLong("USER_LAST_QA_TIME", 0L);
                    editor.apply();
                    // ResultCallback, bound to the activity's lifecycle, handles the send-code
                    // result using the view and the binding.
                    liveData.observe(v3.getActivity(), new ResultCallback(v3, button2));
                    return;
                }

                // Reached when parsing failed or isValidNumber rejected the number. No request is
                // sent, and the phone field shows the error.
                button2.includedButtons.phoneNumberEditText.setError(v1.getContext().getString(R.string.validation_phone_number_error));
                break;

        }
    }

}
