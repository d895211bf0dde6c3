/*
 * Wraps the Retrofit Endpoint so callers never pass credentials: each call reads the token and
 * userId from UserContext and adds them to the request. Category lists go through a ten-minute
 * cache kept in CategoryCache's shared preferences; getCategory writes it and getCategoryCache
 * reads it. Address lookups, QR listing and deletion are moved to the io scheduler and delivered
 * on the Android main thread. Rating, stats, creation and upload return the endpoint stream as is,
 * so the caller chooses the threads. Check-ins are turned into upload objects with formatted
 * timestamps and rounded coordinates before they are sent.
 */
package com.caldetra.guvenlekal.valradex.api

import app.qrcode.QrCodeEntity
import app.support.CategoryCache
import app.support.DebugLog
import app.util.round
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.valradex.api.model.QRData
import com.caldetra.guvenlekal.valradex.api.request.QRCodeCreateRequest
import com.caldetra.guvenlekal.valradex.api.request.QRCodeDeleteRequest
import com.caldetra.guvenlekal.valradex.api.request.QRCodeUploadRequest
import com.caldetra.guvenlekal.valradex.api.request.QRUpload
import com.caldetra.guvenlekal.valradex.api.request.QrLocation
import com.caldetra.guvenlekal.valradex.api.request.QrRatingEnvelope
import com.caldetra.guvenlekal.valradex.api.request.UUIDRequest
import com.caldetra.guvenlekal.valradex.api.response.CategoryResponse
import com.caldetra.guvenlekal.valradex.api.response.CityResponse
import com.caldetra.guvenlekal.valradex.api.response.ListResponse
import com.caldetra.guvenlekal.valradex.api.response.QRCodeCreateResponse
import com.caldetra.guvenlekal.valradex.api.response.QRInstantStats
import com.caldetra.guvenlekal.valradex.api.response.QRStatsResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * userContext.user is read again on every call rather than captured once at construction.
 */
class ApiService(
        private val endpoint: Endpoint,
        val cacheService: CategoryCache,
        private val userContext: UserContext) {

    // Fetches from the service when the cache is missing or older than 10 minutes, falls back to the cache on error.
    fun getCategoryCache(): Observable<List<CategoryResponse>> {
        // -1 means no timestamp is stored, so categories have never been cached through
        // getCategory.
        val cacheTime = cacheService.prefs.preferences.getLong("cache_time", -1L)
        // 600000 ms is ten minutes. A timestamp nine minutes old gives 540000, which is not
        // expired, so the cached list is used. The check runs when this method is called, not when
        // the stream is subscribed. The fallback list given to onErrorResumeNext is also read from
        // the cache at that same moment.
        return Observable.just(cacheTime == -1L || Date().time - cacheTime > 600000L)
                .flatMap { isExpired ->
                    if (isExpired) {
                        DebugLog.log("get category from service")
                        getCategory()
                    } else {
                        DebugLog.log("get category from cache")
                        // Served from the cache without a network call.
                        Observable.just(cacheService.getCategories())
                    }
                }
                .onErrorResumeNext(Observable.just(cacheService.getCategories()))
    }

    /**
     * Always goes to the network. For each response it overwrites the cached JSON and timestamp,
     * then emits the response's data list.
     */
    fun getCategory(): Observable<List<CategoryResponse>> {
        return endpoint.getAllCategories(
                token = userContext.user.token,
                userId = userContext.user.userId
        )
                .flatMap {
                    // Caches the categories together with the time they were fetched.
                    val categoriesJson = cacheService.gson.toJson(it.data)
                    // The JSON is stored before the timestamp, so the timestamp that marks the
                    // cache as fresh follows the data it covers. Both writes are separate edits
                    // committed with apply().
                    cacheService.prefs.preferences.edit().putString("cache_category", categoriesJson).apply()
                    cacheService.prefs.preferences.edit().putLong("cache_time", Date().time).apply()
                    Observable.just(
                        it.data
                    )
                }
    }

    /**
     * Runs on the io scheduler and delivers on the main thread, like the county and neighborhood
     * lookups below.
     */
    fun getCities(): Single<ListResponse<CityResponse>> =
            endpoint.getAllCity(
                    token = userContext.user.token,
                    userId = userContext.user.userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun getCountyByCityId(cityId: Long): Single<ListResponse<CityResponse>> =
            endpoint.getCountyByCityId(
                    token = userContext.user.token,
                    userId = userContext.user.userId,
                    cityId = cityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * cityId is still needed because the endpoint path nests each county under its city.
     */
    fun getNeighborhoodByCountyId(cityId: Long, countyId: Long): Single<ListResponse<CityResponse>> =
            endpoint.getNeighborhoodByCountyId(
                    token = userContext.user.token,
                    userId = userContext.user.userId,
                    cityId = cityId,
                    countyId = countyId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The same user id is sent twice, once as a header and once as a path segment.
     */
    fun getMyQRCodes(): Single<ListResponse<QRData>> =
            endpoint.getAllQRCodes(
                    token = userContext.user.token,
                    userId = userContext.user.userId,
                    userIdPath = userContext.user.userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Not scheduled here. It completes with no value on success.
     */
    fun postQrRating(envelope: QrRatingEnvelope): Completable =
            endpoint.postRating(
                    token = userContext.user.token,
                    userId = userContext.user.userId,
                    body = envelope
            )

    /**
     * Builds one QRUpload per entity, in order, and posts them all in a single request. An empty
     * list still sends a request with an empty data list.
     */
    fun sendAllQRCodes(qrList: List<QrCodeEntity>): Observable<Response<Void>> {
        val qrUploadList = qrList.map {
            // Times are formatted as ISO 8601 with milliseconds and a zone offset. The XXX pattern
            // writes +03:00 for a three-hour offset and Z for UTC.
            QRUpload(
                    checkinTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault()).format(it.checkInTime),
                    checkoutTime = it.checkoutTime?.let {
                        // A missing checkout time stays null and is not formatted.
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault()).format(it) },
                    qrCodeId = it.qrId,
                    location = if (it.latitude != null) {
                        // Only latitude is tested. Longitude is then unwrapped with !!, which
                        // throws if it is null.
                        QrLocation(
                            latitude = it.latitude!!.round(3),
                            longitude = it.longitude!!.round(3)
                        )
                    } else {
                        null
                    }
            )
        }

        val qrCodesRequest = QRCodeUploadRequest(data = qrUploadList)

        // Not scheduled here. The Response wrapper lets the caller read the HTTP status, because
        // the body type is Void.
        return endpoint.uploadQRCode(
                token = userContext.user.token,
                userId = userContext.user.userId,
                request = qrCodesRequest)
    }

    /**
     * The UUID list is wrapped in a QRCodeDeleteRequest and sent as the body of a DELETE call.
     */
    fun deleteQRCodeById(uuids: List<UUIDRequest>): Observable<ResponseBody> = endpoint.deleteQrCodeById(
        token = userContext.user.token,
        userId = userContext.user.userId,
        body = QRCodeDeleteRequest(uuids)
    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * qrId fills the path of the statistic resource. getQRInstantStats uses the status resource
     * under the same id.
     */
    fun getQRStats(qrId: String): Single<QRStatsResponse> =
            endpoint.getQRStats(token = userContext.user.token,
                    userId = userContext.user.userId, uuid = qrId)

    fun getQRInstantStats(qrId: String): Single<QRInstantStats> =
            endpoint.getQRInstantStats(token = userContext.user.token,
                    userId = userContext.user.userId, uuid = qrId)

    /**
     * Not scheduled here, like the stats calls above.
     */
    fun createQRCode(request: QRCodeCreateRequest): Single<QRCodeCreateResponse> = endpoint.createQRCode(
            token = userContext.user.token,
            userId = userContext.user.userId,
            body = request
    )

}
