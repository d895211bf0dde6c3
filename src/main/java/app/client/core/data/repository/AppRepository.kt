package app.client.core.data.repository

import android.location.Location
import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.HomeLocation
import com.caldetra.guvenlekal.data.model.user.User
import com.caldetra.guvenlekal.data.model.wristband.WristbandAddDeviceData
import com.caldetra.guvenlekal.data.prefs.WristbandPreferences
import com.caldetra.guvenlekal.service.wristband.WristbandBgService
import io.reactivex.Completable
import io.reactivex.Single

/**
 * What the wristband screens read and send: the user (as stored, and as the server has it), the
 * paired wristband and the wristband service's state (in WristbandPreferences, which the service
 * reads too) and, through the main API's wristband calls, the wristbands added to the account and
 * the issue reports.
 */
class AppRepository(
    private val hesRepository: HesRepository,
    val wristbandInteractor: WristbandInteractor,
    private val preferences: WristbandPreferences
) {

    fun getUser(): Single<User> = hesRepository.userStream

    /** The account from the server, stored in place of the local one. */
    fun getRemoteUser(): Single<User> = hesRepository.userStreamWithCredentials

    /** The MAC address of the wristband last added to the account; an error when there is none. */
    fun getRecentWristbands(): Single<String> = wristbandInteractor.getDevices().map { it.data.last().deviceId }

    /** A report is about the wristband last added to the account. */
    fun prepareReport(): Single<String> = getRecentWristbands()

    /** The wristband paired on this phone; throws when none is. */
    fun getBandMacId(): String = preferences.getRecentWristbandMAC()?.takeIf { it.isNotEmpty() }
        ?: throw NoSuchElementException("No wristband is paired")

    fun getServiceState(): WristbandBgService.ServiceState = preferences.getServiceState()

    /** Adds the paired wristband to the account, where the phone is, and keeps it as this phone's wristband. */
    fun addWristband(mac: String, location: Location?): Completable =
        wristbandInteractor.addDevice(WristbandAddDeviceData(mac, location?.latitude ?: 0.0, location?.longitude ?: 0.0))
            .flatMapCompletable { if (it.hasError) Completable.error(IllegalStateException(it.message)) else Completable.complete() }
            .doOnComplete { preferences.setRecentWristbandMAC(mac) }

    /** Sends the isolation (home) location, then reads the account back so homeInfoSubmitted is current. */
    fun saveIsolationLocation(location: Location): Single<User> =
        hesRepository.tokenStore.saveHomeLocation(HomeLocation(location.latitude, location.longitude)).andThen(getRemoteUser())
}
