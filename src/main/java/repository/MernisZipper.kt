package repository

import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.functions.BiFunction

/**
 * Joins the user an identity check returned with the stored user: the check's user is kept, with
 * the stored session tokens, which the check response does not carry.
 */
object MernisZipper : BiFunction<User, User, User> {
    override fun apply(checked: User, stored: User): User {
        return checked.copy(token = stored.token, refreshToken = stored.refreshToken)
    }
}
