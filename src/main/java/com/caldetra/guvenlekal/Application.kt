/*
 * Starts the app process: on creation it stores itself in a static field, deletes a cached map
 * file once, turns on crash reporting, starts maps, Firebase, remote config, a global RxJava error
 * handler, Koin and the BLE platform, and sends any stored push token again. It registers itself
 * for activity lifecycle callbacks so it can track the resumed BaseActivity. Companion helpers
 * give static access to the instance and context, start the Bluetooth GATT service, and create one
 * shared SecurePreferences on demand. Those helpers need onCreate to have run, because they read
 * the lateinit instance field.
 */
package com.caldetra.guvenlekal

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.content.edit

import com.securepreferences.SecurePreferences

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.huawei.hms.maps.MapsInitializer
import com.brinerex.ap.refresh_ble_sdk.RefreshBLEPlatform
import com.caldetra.guvenlekal.bluetoooth.server.HESBluetoothGattService
import com.caldetra.guvenlekal.data.model.PushToken
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper
import com.caldetra.guvenlekal.ui.activity.BaseActivity

import dagger.hilt.android.HiltAndroidApp

import app.di.RxErrorHandler

import app.hes.HesRepository

import java.io.File

import javax.inject.Inject

import config.RemoteConfig

import io.reactivex.schedulers.Schedulers

import io.reactivex.plugins.RxJavaPlugins

import com.caldetra.guvenlekal.di.recordModule
import com.caldetra.guvenlekal.di.wristbandModule
import com.caldetra.guvenlekal.di.wristbandScreensModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

@HiltAndroidApp
class Application : Hilt_Application(), android.app.Application.ActivityLifecycleCallbacks {
    companion object {
        var sharedTag: String? = null

        /**
         * Set at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application : Application

        @JvmStatic
        fun getInstance2(): Application {
            return application
        }

        @JvmStatic
        fun getAppContext(): Context {
            return getInstance2().applicationContext
        }

        /**
         * Sends the GATT service an intent whose EXTRAS_COMMAND_TYPE extra is 178; a null context
         * does nothing. From API 26 the service is started as a foreground service, which must
         * then call startForeground soon after.
         */
        @JvmStatic
        fun startBleCommand(context: Context?) {
            if (context == null) return
            val `in` = Intent(context, HESBluetoothGattService::class.java)
            `in`.putExtra("EXTRAS_COMMAND_TYPE", 178)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, `in`)
            } else {
                context.startService(`in`)
            }
        }

        /**
         * Starts the same service with no command extra, and only when fine location permission is
         * granted; otherwise it returns without notice.
         */
        @JvmStatic
        fun startBluetoothServiceIfPermitted(context: Context?) {
            if (context == null) return
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return

            val `in` = Intent(context, HESBluetoothGattService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ContextCompat.startForegroundService(context, `in`)
            else context.startService(`in`)
        }

        /**
         * Returns the shared helper, creating it on first use.
         */
        @JvmStatic
        fun obtainHelper(tag: String?): SecurePreferences {
            // The tag is used only on the first call; later calls return the cached instance
            // whatever tag they pass.
            if (getInstance2().helper == null) {
                getInstance2().helper = SecurePreferences(getAppContext(), tag, "nocturne_no_19_in_e_minor.xml")
                return getInstance2().helper!!
            }
            return getInstance2().helper!!
        }
    }

    /**
     * Holds the last resumed activity when it is a BaseActivity; any other activity resuming sets
     * it to null.
     */
    @JvmField
    var currentActivity: BaseActivity? = null

    @Inject
    lateinit var repository: HesRepository

    var helper: SecurePreferences? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity as? BaseActivity
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the field only for the tracked activity, so destroying some other activity leaves
        // it unchanged.
        if (currentActivity === activity) currentActivity = null
    }

    lateinit var platform : RefreshBLEPlatform

    override fun onCreate() {
        // The Hilt base class injects repository here, and the push-token code below depends on
        // that.
        super.onCreate()
        // Assigned first so that the companion helpers work for any code reached during the rest
        // of onCreate.
        application = this

        // Deletes the cached "ZoomTables.data" once, on the first launch.
        try {
            val sp: SharedPreferences = this.getSharedPreferences("google_maps_bug_20200423", 0)
            if (!sp.contains("fixed")) {
                val ZoomTables = File(filesDir, "ZoomTables.data")
                ZoomTables.delete()
                // The marker is written even if delete returned false because the file was absent,
                // so the deletion is tried at most once per install.
                sp.edit().putBoolean("fixed", true).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        MapsInitializer.initialize(this)
        FirebaseApp.initializeApp(this)

        RemoteConfig.init()
        // Errors that RxJava cannot hand to a subscriber go to this handler, including errors from
        // the callback-less subscribe at the end of onCreate.
        RxJavaPlugins.setErrorHandler(RxErrorHandler.INSTANCE)

        // Without this registration the lifecycle overrides are never called and currentActivity
        // stays null.
        registerActivityLifecycleCallbacks(this)

        // The wristband and recording screens, their service and receiver get their parts from Koin.
        // stopKoin() is a no-op on a device; on the JVM host one process creates the Application per test.
        stopKoin()
        startKoin {
            androidContext(this@Application)
            modules(wristbandModule, wristbandScreensModule, recordModule)
        }

        platform = RefreshBLEPlatform.getInstance(applicationContext, null)
        platform.setShowRFToast(false)

        // A stored push token is removed and registered again.
        val preferencesHelper: SharedPreferencesHelper = repository.preferences
        val tokenJson = preferencesHelper.preferences.getString("PUSH_TOKEN", null)
        // A missing key gives a null token and the block below is skipped; malformed JSON makes
        // Gson throw out of onCreate.
        val token: PushToken? = if (tokenJson == null) null else preferencesHelper.gson.fromJson(tokenJson, PushToken::class.java)
        token?.let {
            // The key is removed before the request is sent, so a later launch has nothing to send
            // again, whether or not this request succeeds.
            repository.preferences.preferences.edit { remove("PUSH_TOKEN") }
            repository.registerPushToken(it)
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }
}
