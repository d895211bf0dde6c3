/*
 * Retrofit declarations under services/othersservice, resolved against the client's base URL. They
 * cover the push token, consent to a clarification text version, risk detail, contact removal and
 * the list of contact names.
 */
package app.api

import com.caldetra.guvenlekal.data.model.PushToken
import com.caldetra.guvenlekal.data.model.dashboard.RiskDetailResult
import com.caldetra.guvenlekal.data.model.dashboard.RiskDetailResultItem
import com.caldetra.guvenlekal.data.model.user.RemoveContactRequest
import com.caldetra.guvenlekal.data.model.user.RemoveContactResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OthersService {

    @POST("services/othersservice/api/push-token")
    fun registerPushToken(@Body pushToken: PushToken): Completable

    /**
     * version is a Double, so the path carries its toString form: 1.0 gives clarification-text/1.0
     * and 2.5 gives clarification-text/2.5.
     */
    @POST("services/othersservice/api/clarification-text/{version}")
    fun confirmClarificationText(@Path("version") version: Double): Completable

    // Contacts and case results of the user's risk detail.
    @GET("services/othersservice/api/risk-detail")
    fun getHesCodes(): Single<RiskDetailResult>

    // Answered in the server's envelope, whose State the report dialog reads (CallbackDispatcher).
    @POST("services/othersservice/api/remove-contact")
    fun removeContact(@Body request: RemoveContactRequest): Single<RiskDetailResultItem<RemoveContactResponse>>

    @GET("services/othersservice/api/contact-names")
    fun fetchContactNames(): Single<List<String>>
}
