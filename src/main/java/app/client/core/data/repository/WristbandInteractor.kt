/*
 * Retrofit declarations of the wristband endpoints, with paths relative to the main API's base
 * URL. Each call returns a Single of the generic response, whose first type argument is the
 * payload. AppRepository takes the last entry of getDevices' data as the wristband last added, and
 * turns an addDevice response with hasError into an error.
 */
package app.client.core.data.repository

import com.caldetra.guvenlekal.data.model.wristband.WristbandAddDeviceData
import com.caldetra.guvenlekal.data.model.wristband.WristbandAddIssueData
import com.caldetra.guvenlekal.data.model.wristband.WristbandGenericServiceResponse
import com.caldetra.guvenlekal.data.model.wristband.WristbandIssueType
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The main API's wristband calls that the wristband screens make: the wristbands added to the
 * account, the issue types and the issue reports.
 */
interface WristbandInteractor {

    @GET("services/wristbandservice/api/issue-types")
    fun getWristbandIssueTypes(): Single<WristbandGenericServiceResponse<List<WristbandIssueType>, Any?>>

    @POST("services/wristbandservice/api/add-issue")
    fun addIssue(@Body data: WristbandAddIssueData): Single<WristbandGenericServiceResponse<Boolean, Any?>>

    /**
     * The body carries the MAC address and the phone's latitude and longitude, each 0.0 when the
     * location is unknown.
     */
    @POST("services/wristbandservice/api/add-device")
    fun addDevice(@Body data: WristbandAddDeviceData): Single<WristbandGenericServiceResponse<Boolean, Any?>>

    @GET("services/wristbandservice/api/devices")
    fun getDevices(): Single<WristbandGenericServiceResponse<List<WristbandAddDeviceData>, Any?>>
}
