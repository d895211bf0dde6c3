/*
 * Retrofit declarations under services/qaservice, resolved against the client's base URL. They
 * cover the question set, answers and risk info, plus a refresh with no reply body.
 */
package app.api

import com.caldetra.guvenlekal.data.model.qa.QA
import com.caldetra.guvenlekal.data.model.qa.QAResult
import com.caldetra.guvenlekal.data.model.qa.RiskInfo
import com.caldetra.guvenlekal.data.model.qa.SubmitQAResult
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface QAService {

    // Asks the server to recompute the user's QA state; the account read after it carries it.
    @POST("services/qaservice/api/refresh")
    fun refresh(): Completable

    @GET("services/qaservice/api/questions")
    fun getQuestions(): Single<QA>

    @POST("services/qaservice/api/submit-qa")
    fun submitQA(@Body result: SubmitQAResult): Single<QAResult>

    /**
     * The body is an untyped JsonObject, so no request schema is fixed here. The reply is parsed
     * as RiskInfo.
     */
    @POST("services/qaservice/api/submit-risk-info")
    fun submitRiskInfo(@Body riskInfo: JsonObject): Single<RiskInfo>
}
