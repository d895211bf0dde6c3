/*
 * Two GET calls under services/statisticsservice. Both answer with DynamicStatistics, read from
 * different paths.
 */
package app.api

import com.caldetra.guvenlekal.data.model.DynamicStatistics
import io.reactivex.Single
import retrofit2.http.GET

interface StatisticsService {

    @GET("services/statisticsservice/api/dynamic-statistics")
    fun loadUser(): Single<DynamicStatistics>

    @GET("services/statisticsservice/api/statistics-summary")
    fun observeUser(): Single<DynamicStatistics>
}
