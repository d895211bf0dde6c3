package app.hes

import app.auth.CredentialsStore
import app.data.AlertStore
import app.data.AuthStore
import app.data.ConsentStore
import app.data.ContactStore
import app.data.CymeTraSource
import app.data.HistoryStore
import app.data.LocationStore
import app.data.ProfileStore
import app.data.RiskStore
import app.data.SettingsStore
import app.data.TokenStore
import app.data.UserCache
import app.data.UserStore
import app.dispatch.ResultHandler
import app.dispatch2.CallbackDispatcher
import bh.n_2
import com.caldetra.guvenlekal.data.model.PushToken
import com.caldetra.guvenlekal.data.model.user.User
import com.caldetra.guvenlekal.data.repository.local.HESDatabase
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper

class HesRepository
    (val authStore: AuthStore, val userCache: UserCache, val locationStore: LocationStore, val contactStore: ContactStore, val cymeTraSource: CymeTraSource, val userStore: UserStore, val settingsStore: SettingsStore, val tokenStore: TokenStore, val historyStore: HistoryStore, val riskStore: RiskStore, val alertStore: AlertStore, val profileStore: ProfileStore, val consentStore: ConsentStore, val database: HESDatabase, val preferences: SharedPreferencesHelper, val credentialsStore: CredentialsStore)
{

    // Each read calls fetchHesCodes again and returns a new stream.
    val hesCodes: ng.q_2<ArrayList<String>>
        get()
        {
            return cymeTraSource.fetchHesCodes();
        }

    val userStream: ng.q_2<User>
        get()
        {
            return database.getCymeTraDao().getUser();
        }

    val userStreamWithCredentials: ng.q_2<User>
        get()
        {
            // Credentials and the stored user are merged by CombineUserInfo, and
            // CallbackDispatcher is then applied to that merged stream.
            return ng.q_2.u(authStore.fetchCredentials(), userStream, CombineUserInfo(this, 1)).i(CallbackDispatcher(this));
        }

    // The user row is written first, so if the insert throws, USER_LAST_QA_TIME keeps its previous
    // value.
    fun saveQuestionAnswer(user: User)
    {
        database.getCymeTraDao().insertUser(user);
        // Stored as epoch milliseconds.
        val qaTime = System.currentTimeMillis();
        val editor = preferences.preferences.edit();
        editor.putLong("USER_LAST_QA_TIME", qaTime);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    // The token is sent with the user read from the local stream. Only failures are handled, by
    // ResultHandler; the success and completion callbacks do nothing.
    fun registerPushToken(token: PushToken): ng.a_2
    {
        val single = userStream;
        val sender = PushTokenSender(this, token);
        val completable: ng.a_2 = n_2(single, sender);
        // Errors of the token upload are passed to ResultHandler
        val errorHandler = ResultHandler(this, token);
        val emptyConsumer: rg.f_2<Any> = tg.a_2.d;
        val emptyAction: rg.a_2 = tg.a_2.c;
        return completable.e(emptyConsumer, errorHandler, emptyAction, emptyAction, emptyAction, emptyAction);
    }

    fun updateUser(updatedUser: User)
    {
        database.getCymeTraDao().updateUser(updatedUser);
    }

}
