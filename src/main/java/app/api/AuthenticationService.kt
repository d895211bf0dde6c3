package app.api

import com.caldetra.guvenlekal.data.model.OTPNumber
import com.caldetra.guvenlekal.data.model.dashboard.RiskDetailResultItem
import com.caldetra.guvenlekal.data.model.passport.AddPassportRequest
import com.caldetra.guvenlekal.data.model.passport.PassportResult
import com.caldetra.guvenlekal.data.model.user.ChangePhoneNumber
import com.caldetra.guvenlekal.data.model.user.ChangePhoneNumberResult
import com.caldetra.guvenlekal.data.model.user.Credentials
import com.caldetra.guvenlekal.data.model.user.ReportContactRequest
import com.caldetra.guvenlekal.data.model.user.ReportContactResponse
import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Account and session calls of the main API. The code login path is fixed: TokenAuthenticator never
 * retries a 401 from it.
 */
interface AuthenticationService {

    // The code sent by SMS is the password of the login below.
    @POST("api/send-otp")
    fun sendOtp(@Body otpNumber: OTPNumber): Completable

    @POST("api/authenticate-with-code")
    fun login(@Body credentials: Credentials): Single<User>

    @POST("api/logout")
    fun logout(): Completable

    @POST("api/delete-account")
    fun deleteAccount(): Completable

    // The account as the server knows it; it carries no tokens.
    @GET("api/account")
    fun fetchCredentials(): Single<User>

    @POST("api/change-phone-number/send-code")
    fun sendChangePhoneNumberCode(@Body changePhoneNumber: ChangePhoneNumber): Completable

    @POST("api/change-phone-number")
    fun changePhoneNumber(@Body changePhoneNumber: ChangePhoneNumber): Single<ChangePhoneNumberResult>

    @GET("api/passports")
    fun getPassports(): Single<ArrayList<PassportResult>>

    @POST("api/passports")
    fun addPassport(@Body request: AddPassportRequest): Completable

    @DELETE("api/passports/{userPassportId}")
    fun deletePassport(@Path("userPassportId") userPassportId: String): Completable

    @POST("api/report-contact")
    fun reportContact(@Body request: ReportContactRequest): Single<RiskDetailResultItem<ReportContactResponse>>
}
