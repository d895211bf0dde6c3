/*
 * Retrofit declarations for the family list under services/familyservice, resolved against the
 * client's base URL. Only getFamilyUsers returns data. Adding, accepting, updating sharing and
 * deleting each complete without a body, so each call reports only success or failure.
 */
package app.api

import com.caldetra.guvenlekal.data.model.family.AcceptFamilyUser
import com.caldetra.guvenlekal.data.model.family.AddFamilyUser
import com.caldetra.guvenlekal.data.model.family.DeleteFamilyUser
import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.data.model.family.UpdateShare
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FamilyService {

    @GET("services/familyservice/api/family-users")
    fun getFamilyUsers(): Single<List<FamilyUser>>

    /**
     * Each change posts its own request type, serialized as the JSON body.
     */
    @POST("services/familyservice/api/add-family-user")
    fun addFamilyUser(@Body addFamilyUser: AddFamilyUser): Completable

    @POST("services/familyservice/api/accept-family-user")
    fun acceptFamilyUser(@Body acceptFamilyUser: AcceptFamilyUser): Completable

    @POST("services/familyservice/api/update-share")
    fun updateShare(@Body updateShare: UpdateShare): Completable

    @POST("services/familyservice/api/delete-family-user")
    fun deleteFamilyUser(@Body deleteFamilyUser: DeleteFamilyUser): Completable
}
