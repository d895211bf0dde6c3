package app.api

import com.caldetra.guvenlekal.data.model.BreachDetail
import com.caldetra.guvenlekal.data.model.KeyValue
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface BreachService {

    @GET("services/breachservice/api/report-types")
    fun fetchReportTypes(): Single<List<KeyValue>>

    @GET("services/breachservice/api/workplace-types")
    fun fetchWorkplaceTypes(): Single<List<KeyValue>>

    @GET("services/breachservice/api/provinces/{provinceKey}/districts")
    fun loadDistricts(@Path("provinceKey") provinceKey: String): Single<List<KeyValue>>

    @GET("services/breachservice/api/districts/{districtKey}/towns")
    fun loadTowns(@Path("districtKey") districtKey: String): Single<List<KeyValue>>

    @GET("services/breachservice/api/breaches")
    fun getBreaches(): Single<List<BreachDetail>>

    @Multipart
    @POST("services/breachservice/api/breaches")
    fun submitBreachReport(
        @Part file: MultipartBody.Part?,
        @Part("address") address: RequestBody?,
        @Part("latitude") latitude: RequestBody?,
        @Part("longitude") longitude: RequestBody?,
        @Part("detail") detail: RequestBody?,
        @Part("district") district: RequestBody?,
        @Part("province") province: RequestBody?,
        @Part("town") town: RequestBody?,
        @Part("village") village: RequestBody?,
        @Part("reportType") reportType: RequestBody?,
        @Part("placeName") placeName: RequestBody?,
        @Part("workplaceType") workplaceType: RequestBody?
    ): Completable
}
