/*
 * Declares the Retrofit interface for QR code, check-in activity and address-lookup calls. Each
 * call is authenticated by token and userId headers and carries fixed app version and platform
 * headers. Paths are relative, so they resolve against the base URL of whatever Retrofit instance
 * creates this interface. Every method returns an RxJava type, so a request starts only when it is
 * subscribed. The choice of Observable, Single or Completable sets how ApiService combines and
 * schedules each call.
 */
package com.caldetra.guvenlekal.valradex.api

import com.caldetra.guvenlekal.valradex.api.model.QRData
import com.caldetra.guvenlekal.valradex.api.request.QRCodeCreateRequest
import com.caldetra.guvenlekal.valradex.api.request.QRCodeDeleteRequest
import com.caldetra.guvenlekal.valradex.api.request.QRCodeUploadRequest
import com.caldetra.guvenlekal.valradex.api.request.QrRatingEnvelope
import com.caldetra.guvenlekal.valradex.api.response.CategoryResponse
import com.caldetra.guvenlekal.valradex.api.response.CityResponse
import com.caldetra.guvenlekal.valradex.api.response.ListResponse
import com.caldetra.guvenlekal.valradex.api.response.QRCodeCreateResponse
import com.caldetra.guvenlekal.valradex.api.response.QRInstantStats
import com.caldetra.guvenlekal.valradex.api.response.QRStatsResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface Endpoint {

    /**
     * Posts the whole batch of check-ins. Response<Void> keeps the status code and discards any
     * body.
     */
    @POST("qrcodeactivity/")
    @Headers("X-App-Version: 2.5.4", "X-App-Platform: android")
    fun uploadQRCode(@Header("token") token: String,
                     @Header("userId") userId: String,
                     @Body request: QRCodeUploadRequest): Observable<Response<Void>>

    @HTTP(
        method = "DELETE", path = "qrcode/",
        hasBody = true
    )
    @Headers("X-App-Version: 2.5.4", "X-App-Platform: android")
    fun deleteQrCodeById(
            @Header("token") token: String,
            @Header("userId") userId: String,
            @Body body: QRCodeDeleteRequest
    ):Observable<ResponseBody>

    /**
     * The {userId} placeholder is filled from userIdPath, which is separate from the userId
     * header.
     */
    @GET("qrcode/user/{userId}")
    @Headers("X-App-Version: 2.5.4", "X-App-Platform: android")
    fun getAllQRCodes(@Header("token") token: String,
                      @Header("userId") userId: String,
                      @Path("userId") userIdPath: String): Single<ListResponse<QRData>>

    /**
     * Shares the qrcode/ path with the DELETE above; only the HTTP method separates creating a
     * code from deleting one.
     */
    @POST("qrcode/")
    @Headers("X-App-Version: 2.5.4", "X-App-Platform: android")
    fun createQRCode(@Header("token") token: String,
                    @Header("userId") userId: String,
                    @Body body: QRCodeCreateRequest): Single<QRCodeCreateResponse>

    /**
     * Completable reports only success or failure, and any response body is ignored.
     */
    @POST("qrcodeactivity/rating")
    @Headers("X-App-Version: 2.5.4", "X-App-Platform: android")
    fun postRating(@Header("token") token: String, @Header("userId") userId: String,
                   @Body body: QrRatingEnvelope): Completable

    /**
     * Both this method and the status call below put the same qrId into the path but read
     * different resources and response types.
     */
    @GET("qrcodeactivity/{qrId}/statistic")
    @Headers("X-App-Version: 2.5.4", "X-App-Platform: android")
    fun getQRStats(@Header("token") token: String, @Header("userId") userId: String,
                   @Path("qrId") uuid: String): Single<QRStatsResponse>

    @GET("qrcodeactivity/{qrId}/status")
    @Headers("X-App-Version: 2.5.4", "X-App-Platform: android")
    fun getQRInstantStats(@Header("token") token: String, @Header("userId") userId: String,
                          @Path("qrId") uuid: String): Single<QRInstantStats>

    /**
     * Declared as an Observable rather than a Single because ApiService.getCategory chains it with
     * flatMap into an Observable.
     */
    @GET("qrcode/category")
    @Headers("X-App-Version: 2.5.4", "X-App-Platform: android")
    fun getAllCategories(
            @Header("token") token: String,
            @Header("userId") userId: String
    ): Observable<ListResponse<CategoryResponse>>

    @GET("qrcode/address/city")
    @Headers("X-App-Version: 2.5.4", "X-App-Platform: android")
    fun getAllCity(
        @Header("token") token: String,
        @Header("userId") userId: String
    ): Single<ListResponse<CityResponse>>

    /**
     * The Long id is written into the path as text, so cityId 34 gives
     * qrcode/address/city/34/county.
     */
    @GET("qrcode/address/city/{id}/county")
    @Headers("X-App-Version: 2.5.4", "X-App-Platform: android")
    fun getCountyByCityId(
        @Header("token") token: String,
        @Header("userId") userId: String,
        @Path("id") cityId: Long
    ): Single<ListResponse<CityResponse>>

    /**
     * Both ids go into the path, so cityId 34 and countyId 5 give
     * qrcode/address/city/34/county/5/neighborhood.
     */
    @GET("qrcode/address/city/{id}/county/{countyId}/neighborhood")
    @Headers("X-App-Version: 2.5.4", "X-App-Platform: android")
    fun getNeighborhoodByCountyId(
        @Header("token") token: String,
        @Header("userId") userId: String,
        @Path("id") cityId: Long,
        @Path("countyId") countyId: Long
    ): Single<ListResponse<CityResponse>>
}
