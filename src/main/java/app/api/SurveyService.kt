/*
 * Retrofit declarations under services/surveyservice, resolved against the client's base URL. Two
 * calls return a Single that runs on subscription. api() returns a plain Call, which runs only
 * when it is executed or enqueued.
 */
package app.api

import com.caldetra.guvenlekal.data.model.survey.PendingSurveyCountResult
import com.caldetra.guvenlekal.data.model.survey.SurveyAnswerRequest
import com.caldetra.guvenlekal.data.model.survey.SurveyAnswerResponse
import com.caldetra.guvenlekal.data.model.survey.SurveyResult
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SurveyService {

    @GET("services/surveyservice/api/pending-survey-count")
    fun getProfile(): Single<PendingSurveyCountResult>

    // Enqueued by SurveyActivity, so this one is a plain Retrofit call.
    @GET("services/surveyservice/api/surveys")
    fun api(): Call<ArrayList<SurveyResult>>

    @POST("services/surveyservice/api/answers")
    fun sendSurveyAnswers(@Body request: SurveyAnswerRequest): Single<List<SurveyAnswerResponse>>
}
