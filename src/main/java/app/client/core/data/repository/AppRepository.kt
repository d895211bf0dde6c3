package app.client.core.data.repository

import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.Single

/**
 * What the wristband screens read and send: the user (as stored, and as the server has it) and,
 * through the main API's wristband calls, the wristbands added to the account and the issue reports.
 */
class AppRepository(private val hesRepository: HesRepository, val wristbandInteractor: WristbandInteractor) {

    fun getUser(): Single<User> = hesRepository.userStream

    fun getRemoteUser(): Single<User> = hesRepository.userStreamWithCredentials

    /** The MAC address of the wristband last added to the account; an error when there is none. */
    fun getRecentWristbands(): Single<String> = wristbandInteractor.getDevices().map { it.data.last().deviceId }

    /** A report is about the wristband last added to the account. */
    fun prepareReport(): Single<String> = getRecentWristbands()
}
