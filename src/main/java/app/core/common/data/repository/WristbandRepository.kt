package app.core.common.data.repository

import android.annotation.SuppressLint
import android.location.Location
import android.util.Log
import com.caldetra.guvenlekal.data.model.wristband.TemperatureBody
import com.caldetra.guvenlekal.data.model.wristband.WristbandAddTemperatureData
import com.caldetra.guvenlekal.data.prefs.WristbandPreferences
import com.caldetra.guvenlekal.service.wristband.WristbandBgService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * What the wristband service keeps and sends: the paired wristband and the service's last state
 * (in WristbandPreferences), and the temperatures, uploaded to the main API with the place they
 * were taken. Each upload calls back once the server has stored it.
 */
class WristbandRepository(private val preferences: WristbandPreferences, private val api: WristbandApi) {

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSSZ")

    fun getRecentWristbandMAC(): Single<String> = Single.fromCallable { preferences.getRecentWristbandMAC() ?: "" }

    fun setServiceState(state: WristbandBgService.ServiceState) = preferences.setServiceState(state)

    fun insertTemperatureAction(location: Location?, temperatureBody: TemperatureBody, callback: () -> Unit) {
        val data = temperatureData(location, temperatureBody.macAdress, temperatureBody.processDate, temperatureBody.temperature)
        upload(api.addTemperature(data), callback)
    }

    /** The history JSON of the wristband SDK: "mac" and "data", a list of records with "time" and "value". */
    fun insertHistoryTemperature(jsonObject: JSONObject, location: Location?, callback: () -> Unit) {
        val records = jsonObject.optJSONArray("data") ?: return
        val data = (0 until records.length()).map { records.getJSONObject(it) }.map {
            temperatureData(location, jsonObject.optString("mac"), dateFormat.format(Date(it.getLong("time"))), it.getDouble("value"))
        }
        upload(api.addTemperatureHistory(data), callback)
    }

    private fun temperatureData(location: Location?, mac: String?, processDate: String?, temperature: Double?) =
        WristbandAddTemperatureData(
            accuracy = location?.accuracy?.toDouble() ?: 0.0,
            creationTime = dateFormat.format(Date()),
            latitude = location?.latitude ?: 0.0,
            longitude = location?.longitude ?: 0.0,
            macAddress = mac ?: "",
            processDate = processDate ?: "",
            temperature = temperature ?: 0.0
        )

    private fun upload(call: Completable, callback: () -> Unit) {
        call.subscribeOn(Schedulers.io())
            .subscribe({ callback() }, { Log.e("WristbandRepository", "upload", it) })
    }
}
