/*
 * Reacts to user and phone-number results for an AuthenticationViewModel, with kind choosing one
 * of two handlers. Kind 0 takes a User that has a phone: it removes the "USER" entry from the
 * preferences keyed by the device's ANDROID_ID, then passes the phone and refresh token to the
 * view model's saveCredentials. Any other kind takes a ChangePhoneNumberResult, ignores its
 * content and clears the credentials by saving null.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.provider.Settings;

import io.reactivex.functions.Consumer;
import com.caldetra.guvenlekal.Application;
import com.caldetra.guvenlekal.data.model.user.ChangePhoneNumberResult;
import com.caldetra.guvenlekal.data.model.user.User;
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationCallback implements Consumer {
    /**
     * 0 selects the User handler; every other value selects the phone-number handler.
     */
    public final int kind;
    public final AuthenticationViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                AuthenticationViewModel this$0 = viewModel;
                User refreshToken = (User) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A User without a phone leaves both the stored entry and the credentials
                // untouched.
                if (refreshToken.getPhone() != null) {
                    String string = Settings.Secure.getString(Application.getAppContext().getContentResolver(), "android_id");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(Application.co…ttings.Secure.ANDROID_ID)");
                    SharedPreferences.Editor edit = Application.obtainHelper(string).edit();
                    edit.remove("USER");
                    // commit writes synchronously, so the old entry is gone before saveCredentials
                    // runs.
                    edit.commit();
                    this$0.saveCredentials(refreshToken.getPhone(), refreshToken.getRefreshToken());
                    return;
                }
                return;
            }
            default: {
                AuthenticationViewModel this$02 = viewModel;
                ChangePhoneNumberResult changePhoneNumberResult = (ChangePhoneNumberResult) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getCredentialsProvider().saveCredentials(null);
                return;
            }
        }
    }

    public AuthenticationCallback(AuthenticationViewModel authenticationViewModel, int i) {
        kind = i;
        viewModel = authenticationViewModel;
    }
}
