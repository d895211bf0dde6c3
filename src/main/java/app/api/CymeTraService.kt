/*
 * Retrofit declarations under services/cymetraservice, resolved against the client's base URL.
 * Each call runs when the returned Single or Completable is subscribed. The user's own variant and
 * the child variant of create, delete and share-prefs changes use one request type each and differ
 * in path. For create they also differ in result type.
 */
package app.api

import com.caldetra.guvenlekal.data.model.cymetra.ChangeSharePrefsRequest
import com.caldetra.guvenlekal.data.model.cymetra.CheckCymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CreateCymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraQueryResult
import com.caldetra.guvenlekal.data.model.cymetra.DeleteCymeTra
import com.caldetra.guvenlekal.data.model.cymetra.ExtendExpirationDateRequest
import com.caldetra.guvenlekal.data.model.cymetra.ExtendExpirationDateResponse
import com.caldetra.guvenlekal.data.model.cymetra.GetSharePrefsResponse
import com.caldetra.guvenlekal.data.model.cymetra.HesCodesForChild
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Health codes of the user and of the children in the user's care, their checks and sharing
 * settings.
 */
interface CymeTraService {

    /**
     * The user's own codes and the children's come from separate calls, with different element
     * types.
     */
    @GET("services/cymetraservice/api/codes")
    fun getHesCodes(): Single<List<CymeTra>>

    @GET("services/cymetraservice/api/child-codes")
    fun getHesCodesForChildren(): Single<List<HesCodesForChild>>

    /**
     * This call has the same body type as createCymeTraForChild, but only this one answers with a
     * plain CymeTra.
     */
    @POST("services/cymetraservice/api/create-code")
    fun createCymeTra(@Body createCymeTra: CreateCymeTra): Single<CymeTra>

    @POST("services/cymetraservice/api/create-child-code")
    fun createCymeTraForChild(@Body createCymeTra: CreateCymeTra): Single<CymeTraForChild>

    @POST("services/cymetraservice/api/check-code")
    fun checkCymeTra(@Body checkCymeTra: CheckCymeTra): Single<CymeTraQueryResult>

    // The user's own status, answered in the form of a code check.
    @GET("services/cymetraservice/api/status")
    fun getStatus(): Single<CymeTraQueryResult>

    @POST("services/cymetraservice/api/delete-code")
    fun deleteCymeTra(@Body deleteCymeTra: DeleteCymeTra): Completable

    /**
     * This call posts the same DeleteCymeTra body as deleteCymeTra, but to the child-code path.
     */
    @POST("services/cymetraservice/api/delete-child-code")
    fun deleteCymeTraAlternate(@Body deleteCymeTra: DeleteCymeTra): Completable

    /**
     * Unlike the other changes here, this call answers with a body, ExtendExpirationDateResponse.
     */
    @POST("services/cymetraservice/api/extend-expiration-date")
    fun extendExpirationDate(@Body request: ExtendExpirationDateRequest): Single<ExtendExpirationDateResponse>

    /**
     * The read returns GetSharePrefsResponse, the same type getUserInfo returns. Changes go up as
     * ChangeSharePrefsRequest, which the child variant below also uses.
     */
    @GET("services/cymetraservice/api/share-prefs")
    fun getSharePrefs(): Single<GetSharePrefsResponse>

    @POST("services/cymetraservice/api/share-prefs")
    fun changeSharePrefs(@Body request: ChangeSharePrefsRequest): Completable

    @POST("services/cymetraservice/api/child-share-prefs")
    fun changeChildSharePrefs(@Body request: ChangeSharePrefsRequest): Completable

    // The share settings of a child in the user's care, by identity number (read by TcknResultObserver).
    @GET("services/cymetraservice/api/user-info/{tckn}")
    fun getUserInfo(@Path("tckn") tckn: String): Single<GetSharePrefsResponse>
}
