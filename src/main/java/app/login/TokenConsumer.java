package app.login;

import com.caldetra.guvenlekal.data.model.user.User;
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel;

import io.reactivex.functions.Consumer;

/**
 * Keeps the number that logged in, with the refresh token of that login, as the stored
 * credentials (the pair TokenAuthenticator logs in again with).
 */
public final class TokenConsumer implements Consumer<User> {
    public final AuthenticationViewModel viewModel;
    public final String countryCode;
    public final String phoneNumber;

    public TokenConsumer(AuthenticationViewModel viewModel, String countryCode, String phoneNumber) {
        this.viewModel = viewModel;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void accept(User user) {
        viewModel.saveCredentials(countryCode + phoneNumber, user.getRefreshToken());
    }
}
