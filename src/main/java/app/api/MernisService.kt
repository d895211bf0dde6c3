/*
 * Retrofit declarations under services/mernisservice, resolved against the client's base URL. They
 * fetch the accepted passport country list and post identity checks.
 */
package app.api

import com.caldetra.guvenlekal.data.model.user.MRZCheckData
import com.caldetra.guvenlekal.data.model.user.MernisCheckData
import com.caldetra.guvenlekal.data.model.user.PassportCheck
import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Identity checks. Each answers with the account, whose mernisChecked tells the outcome.
 */
interface MernisService {

    // ISO3 codes of the countries whose passports are accepted.
    @GET("services/mernisservice/api/passport-country-codes")
    fun fetchHesCodes(): Single<ArrayList<String>>

    @POST("services/mernisservice/api/check-mernis")
    fun checkMernis(@Body data: MernisCheckData): Single<User>

    /**
     * checkMernis and verifyMernis post the same MernisCheckData and differ only in path.
     * checkPassport and verifyPassport do the same with PassportCheck.
     */
    @POST("services/mernisservice/api/verify-mernis")
    fun verifyMernis(@Body data: MernisCheckData): Single<User>

    @POST("services/mernisservice/api/check-passport")
    fun checkPassport(@Body check: PassportCheck): Single<User>

    @POST("services/mernisservice/api/verify-passport")
    fun verifyPassport(@Body check: PassportCheck): Single<User>

    @POST("services/mernisservice/api/check-mrz")
    fun checkMrz(@Body data: MRZCheckData): Single<User>
}
