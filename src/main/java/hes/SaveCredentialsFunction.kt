package hes

import com.caldetra.guvenlekal.data.model.user.User
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel
import io.reactivex.functions.Function

/**
 * Stores the user's phone number and token as the login credentials and passes the user on.
 */
class SaveCredentialsFunction(private val viewModel: AuthenticationViewModel) : Function<User, User> {
    override fun apply(user: User): User {
        viewModel.saveCredentials(user.phone ?: "", user.token)
        return user
    }
}
