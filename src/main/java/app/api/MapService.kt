/*
 * Retrofit declarations under services/locationservice, resolved against the client's base URL.
 * Pulses and the home location are posted without a reply body. Map data comes back for posted
 * parameters.
 */
package app.api

import com.caldetra.guvenlekal.data.model.HomeLocation
import com.caldetra.guvenlekal.data.model.map.MapDataParameters
import com.caldetra.guvenlekal.data.model.map.MapDataV2
import com.caldetra.guvenlekal.data.model.map.PulseData
import com.caldetra.guvenlekal.data.model.map.SuggestionResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Location calls. The pulse path is fixed: NetworkErrorInterceptor and TokenAuthenticator show no
 * dialog for it.
 */
interface MapService {

    @POST("services/locationservice/api/add-pulse")
    fun sendPulse(@Body pulseData: PulseData): Completable

    @POST("services/locationservice/api/map-data")
    fun getMapData(@Body parameters: MapDataParameters): Single<MapDataV2>

    @POST("services/locationservice/api/home-location")
    fun saveHomeLocation(@Body homeLocation: HomeLocation): Completable

    /**
     * Unlike the rest, this call returns an Observable. The query goes into the URL and is encoded
     * by Retrofit, so "main st" becomes query=main%20st.
     */
    @GET("services/locationservice/api/search-suggestions")
    fun searchSuggestions(@Query("query") query: String): Observable<List<SuggestionResult>>
}
