package repository

import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.functions.Function

/**
 * The outcome of an identity check: whether the returned user is now checked.
 */
object MernisResultMapper : Function<User, Boolean> {
    override fun apply(user: User): Boolean = user.mernisChecked
}
