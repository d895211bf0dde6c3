package hes

import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.user.ChangePhoneNumberResult
import io.reactivex.functions.Function

/**
 * Runs on a changed phone number: the stored user takes the new phone, and the result is passed
 * on unchanged. `kind` 1 is the phone-number change, as ResultMapper's kinds 0 and 2 are the
 * code lists.
 */
class ChangePhoneNumberMapper(
    @JvmField val repository: HesRepository,
    @JvmField val kind: Int
) : Function<ChangePhoneNumberResult, ChangePhoneNumberResult> {

    override fun apply(result: ChangePhoneNumberResult): ChangePhoneNumberResult {
        val user = repository.userStream.blockingGet()
        repository.updateUser(user.copy(phone = result.newPhone))
        return result
    }
}
