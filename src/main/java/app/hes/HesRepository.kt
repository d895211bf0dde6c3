/*
 * Brings the network services, the local HESDatabase and SharedPreferencesHelper together behind
 * one object. Reads come back as Single or Completable streams that are built anew each time a
 * property is accessed. Writes go straight to the user DAO or to the preferences. The
 * merged-credentials stream and push-token registration both start by reading the locally stored
 * user, so if that read fails, they fail too.
 */
package app.hes

import app.api.AuthenticationService
import app.api.BluetoothService
import app.api.BreachService
import app.api.CymeTraService
import app.api.FamilyService
import app.api.MapService
import app.api.MaskService
import app.api.MernisService
import app.api.OthersService
import app.api.QAService
import app.api.StatisticsService
import app.api.SurveyService
import app.api.VaccineService
import app.auth.CredentialsStore
import com.caldetra.guvenlekal.data.model.PushToken
import com.caldetra.guvenlekal.data.model.user.User
import com.caldetra.guvenlekal.data.repository.local.HESDatabase
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class HesRepository
    (val authStore: AuthenticationService, val userCache: BluetoothService, val locationStore: FamilyService, val contactStore: MaskService, val cymeTraSource: MernisService, val userStore: CymeTraService, val settingsStore: StatisticsService, val tokenStore: MapService, val historyStore: OthersService, val riskStore: QAService, val alertStore: BreachService, val profileStore: SurveyService, val consentStore: VaccineService, val database: HESDatabase, val preferences: SharedPreferencesHelper, val credentialsStore: CredentialsStore)
{

    // This is a getter, not a stored value, so each read calls fetchHesCodes again and returns a
    // new Single.
    val hesCodes: Single<ArrayList<String>>
        get()
        {
            return cymeTraSource.fetchHesCodes();
        }

    val userStream: Single<User>
        get()
        {
            return database.getUserDao().getUser();
        }

    // Single.zip subscribes to both sources and fails if either one fails. saveUser runs only on
    // success, so a failed fetch leaves the stored user as it was.
    val userStreamWithCredentials: Single<User>
        get()
        {
            // The account from the server carries no tokens: the stored user's tokens are kept on
            // the merged user, which is then saved.
            return Single.zip(authStore.fetchCredentials(), userStream, BiFunction<User, User, User> { remoteUser, localUser ->
                remoteUser.token = localUser.token
                remoteUser.refreshToken = localUser.refreshToken
                remoteUser
            }).doOnSuccess { saveUser(it) };
        }

    fun saveUser(user: User)
    {
        database.getUserDao().insertUser(user);
    }

    fun saveQuestionAnswer(user: User)
    {
        database.getUserDao().insertUser(user);
        // The saved time is in epoch milliseconds. apply() changes the in-memory preferences at
        // once and writes them to disk in the background.
        val qaTime = System.currentTimeMillis();
        val editor = preferences.preferences.edit();
        editor.putLong("USER_LAST_QA_TIME", qaTime);
        editor.apply();
    }

    // The token is sent once a stored user is read from the local stream. Only failures are
    // handled: the token is then kept as JSON under PUSH_TOKEN, and the next start sends it again.
    fun registerPushToken(token: PushToken): Completable
    {
        val single = userStream;
        // The user value is never used. It only gates the call, so if the read fails,
        // historyStore.registerPushToken is not called, and the doOnError below, which covers the
        // whole chain, still stores the token.
        val completable: Completable = single.flatMapCompletable { historyStore.registerPushToken(token) };
        return completable.doOnError {
            val editor = preferences.preferences.edit();
            editor.putString("PUSH_TOKEN", preferences.gson.toJson(token));
            editor.apply();
        };
    }

    // ActionRunnable calls this with a copy of the current user whose tenth property is set to
    // true. Unlike saveUser, it goes through the DAO's update method, not insert.
    fun updateUser(updatedUser: User)
    {
        database.getUserDao().updateUser(updatedUser);
    }

}
