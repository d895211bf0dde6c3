package app.core.common.data.repository

import com.caldetra.guvenlekal.data.model.wristband.WristbandAddTemperatureData
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The main API's wristband calls that the wristband service makes: a live reading, and the
 * readings the wristband kept while it was away from the phone.
 */
interface WristbandApi {

    @POST("services/wristbandservice/api/add-temperature")
    fun addTemperature(@Body data: WristbandAddTemperatureData): Completable

    @POST("services/wristbandservice/api/add-temperature-history")
    fun addTemperatureHistory(@Body data: List<WristbandAddTemperatureData>): Completable
}
