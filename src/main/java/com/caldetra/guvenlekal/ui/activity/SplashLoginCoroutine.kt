/*
 * After a 1.5 second pause, reads a stored user record through a helper keyed by the device's
 * Android ID and picks one of two sign-in paths on the view model's repository. With a usable
 * saved phone and token it logs in through authStore; otherwise it runs the repository's user
 * stream. Both chains subscribe on the IO scheduler, are tracked against the view model, and
 * report into one LiveData that the activity observes last.
 */
package com.caldetra.guvenlekal.ui.activity

import app.dispatch3.CallbackAdapter
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import app.callbacks.AuthenticationCallback
import app.callbacks.MaskResultCallback
import app.callbacks.NoOpErrorCallback
import app.callbacks.NoOpUserCallback
import app.callbacks.PhoneNumberCallback
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.user.Credentials
import com.caldetra.guvenlekal.data.model.user.User
import app.dispatch2.CallbackDispatcher
import extensions.track
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import functions.ConditionalFunction
import org.json.JSONObject

suspend fun splashLogin(activity: SplashActivity) {
    delay(1500L)
    val vm = activity.viewModel
    val result = MutableLiveData<User?>()
    val androidId = Settings.Secure.getString(Application.getAppContext().contentResolver, Settings.Secure.ANDROID_ID)
    val userString = Application.obtainHelper(androidId).getString("USER", null)
    vm.repository.apply {
        var credentials: Credentials? = null

        if ((userString != null) && (userString.isNotEmpty())) {
            try {
                // optString yields an empty string for a missing key, so a record without phone or
                // token still builds credentials that the check below rejects; malformed JSON
                // throws and leaves credentials null.
                credentials = Credentials(JSONObject(userString).optString("phone"), JSONObject(userString).optString("token"))
            } catch (e: java.lang.Exception) {
                // Unreadable stored user: fall back to loading the user
            }
        }

        if (credentials != null && credentials.phone != "" && !credentials.password.isBlank()) {
            authStore.login(credentials)
                .doOnSuccess(CallbackAdapter(this))
                .subscribeOn(Schedulers.io())
                .doOnSuccess(AuthenticationCallback(vm, 0))
                .doOnEvent(PhoneNumberCallback(result, 0))
                .subscribe()
                .track(vm)
        } else {
            userStream
                .flatMap(ConditionalFunction(vm))
                .subscribeOn(Schedulers.io())
                .doOnEvent(
                    MaskResultCallback(
                        result, 0
                    )
                )
                .subscribe(NoOpUserCallback.INSTANCE, NoOpErrorCallback.INSTANCE)
                .track(vm)
        }
    }
    // A value set before this observer is attached still arrives, because LiveData hands its
    // latest value to a newly active observer.
    result.observe(activity, CallbackDispatcher(activity))
}
