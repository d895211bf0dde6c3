package qrcode

import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.functions.Function

/**
 * When the account cannot be loaded from the server, the stored user stands in for it.
 */
class SaveUserFunction(private val localUser: User) : Function<Throwable, User> {
    override fun apply(error: Throwable): User = localUser
}
