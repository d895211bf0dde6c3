package app.api

import com.caldetra.guvenlekal.data.model.BleSummary
import com.caldetra.guvenlekal.data.model.BluetoothContact
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * BLE contact calls. The upload path is fixed: NetworkErrorInterceptor and TokenAuthenticator show
 * no dialog for it.
 */
interface BluetoothService {

    @POST("services/blecontactservice/api/submit-beam-contact")
    fun uploadContact(@Body contact: BluetoothContact): Completable

    @GET("services/blecontactservice/api/summary")
    fun getBleSummary(): Single<BleSummary>
}
