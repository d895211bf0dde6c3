package repository

import app.dispatch2.ResultDispatcher
import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Joins the user a passport or MRZ check returned with the stored user (MernisZipper) and stores
 * the result. `kind` records the check: 0 a first check, 1 a verification.
 */
class RepositoryResponseHandler(
    val repository: HesRepository,
    val kind: Int
) : Function<User, SingleSource<User>> {
    override fun apply(checked: User): SingleSource<User> {
        return Single.zip(Single.just(checked), repository.userStream, MernisZipper)
            .doOnSuccess(ResultDispatcher(repository))
    }
}
