/*
 * Declares the Retrofit endpoints of the vaccine service; each call returns an RxJava Single that
 * emits one parsed body or an error. The card calls share one path: a plain GET lists the cards,
 * POST adds one, and a key in the path picks a single card to read or delete.
 */
package app.api

import com.caldetra.guvenlekal.data.model.passport.AddVaccineCardRequest
import com.caldetra.guvenlekal.data.model.passport.BaseVaccineCardResponse
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail
import com.caldetra.guvenlekal.data.model.passport.VaccineCardResponse
import com.caldetra.guvenlekal.data.model.passport.VaccineInfoExistsResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VaccineService {

    @GET("services/vaccineservice/api/vaccine-info-exists")
    fun fetch(): Single<VaccineInfoExistsResponse>

    @GET("services/vaccineservice/api/vaccine-info")
    fun observeAll(): Single<VaccineCardResponse>

    @GET("services/vaccineservice/api/cards")
    fun loadCards(): Single<ArrayList<VaccineCardDetail>>

    @POST("services/vaccineservice/api/cards")
    fun addCard(@Body request: AddVaccineCardRequest): Single<BaseVaccineCardResponse<Boolean>>

    /**
     * The key fills the last path segment, so deleteCard("abc") sends DELETE
     * services/vaccineservice/api/cards/abc.
     */
    @DELETE("services/vaccineservice/api/cards/{uniqueKod}")
    fun deleteCard(@Path("uniqueKod") uniqueKod: String): Single<BaseVaccineCardResponse<Boolean>>

    @GET("services/vaccineservice/api/cards/{uniqueKod}")
    fun getCard(@Path("uniqueKod") uniqueKod: String): Single<VaccineCardDetail>

    /**
     * The body comes back unparsed, so the caller reads the file bytes itself; pdfPath goes out as
     * the query parameter "path".
     */
    @GET("services/vaccineservice/api/download")
    fun downloadFile(@Query("path") pdfPath: String): Single<ResponseBody>
}
