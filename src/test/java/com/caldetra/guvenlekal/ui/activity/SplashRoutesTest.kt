/*
 * Builds SplashActivity under Robolectric and checks which screen it starts, given values put into
 * RemoteConfig.fetchedValues before the splash is built. routeFromSplash runs the main looper and
 * polls for the first started activity, and each test compares that activity's class name. The
 * @After hook empties the shared map, so a flag set in one test does not reach the next.
 */
package com.caldetra.guvenlekal.ui.activity

import android.content.Intent
import config.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The start chain: the app's own Application, then SplashActivity and the screen it routes to. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutesTest {

    @After
    fun clearFetchedValues() = RemoteConfig.fetchedValues.clear()

    private fun routeFromSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Polls up to 100 rounds. Each round advances the main looper by 100 ms and then sleeps 20
        // ms of real time, so background work can post back. That gives about 10 s of looper time
        // and 2 s of real sleep before the AssertionError.
        repeat(100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            // The non-local return hands back the first Intent as soon as one appears.
            // nextStartedActivity also takes it off the shadow's queue.
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the splash started no screen")
    }

    @Test
    fun freshInstallGoesToTheLoginScreen() {
        assertEquals(OnboardingActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun maintenanceFlagShowsTheMaintenanceScreen() {
        RemoteConfig.fetchedValues["android_maintenance"] = "true"
        assertEquals(MaintenanceActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun newerRequiredVersionShowsTheForceUpdateScreen() {
        // The test relies on 122 being newer than the installed app, which alone should pick the
        // force-update screen.
        RemoteConfig.fetchedValues["app_version_android"] = "122"
        assertEquals(ForceUpdateActivity::class.java.name, routeFromSplash().component!!.className)
    }
}
