/*
 * Checks that venue categories fetched through the app's zone API client are stored in its cache
 * service and served from there once the zone server is gone. Unlike the other suites, this one
 * starts both servers itself, once for the whole class, and points ServerSettings at them; the
 * test logs a user in through the app's auth store before calling the API.
 */
package com.caldetra.guvenlekal.valradex.api

import app.di.AppComponentImpl
import app.di.ServerSettings
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.OTPNumber
import com.caldetra.guvenlekal.data.model.user.Credentials
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.MainApiStandIn
import standin.ZoneApiStandIn

/** Venue categories: a signed-in user's app fetches them from the zone server once, then serves them from its cache. */
@RunWith(RobolectricTestRunner::class)
class VenueCategoriesTest {

    /**
     * The servers are shared by the class: started before the first test and stopped after the
     * last.
     */
    companion object {
        private lateinit var main: MainApiStandIn
        private lateinit var zone: ZoneApiStandIn

        @JvmStatic
        @BeforeClass
        fun startServers() {
            main = MainApiStandIn().start()
            zone = ZoneApiStandIn().start()
            ServerSettings.mainBaseUrl = main.url()
            ServerSettings.zoneBaseUrl = zone.url()
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            main.stop()
            zone.stop()
            // Restoring fixed addresses keeps later suites from reaching the stopped servers.
            ServerSettings.mainBaseUrl = "https://service.example/"
            ServerSettings.zoneBaseUrl = "https://zone.example/"
        }
    }

    @Test
    fun categoriesAreFetchedFromTheZoneServerAndCached() {
        val app = RuntimeEnvironment.getApplication() as Application
        val auth = app.repository.authStore
        auth.sendOtp(OTPNumber("+905551234567")).blockingAwait()
        // The one-time code is the one the main server recorded for this number when sendOtp ran.
        auth.login(Credentials("+905551234567", main.sentCodes.getValue("+905551234567"), true))
            .doOnSuccess { app.repository.saveUser(it) }.subscribeOn(Schedulers.io()).blockingGet()
        val apiService = (app.generatedComponent() as AppComponentImpl).apiServiceProvider.get()

        // blockingFirst waits for the first emission only.
        val fetched = apiService.getCategoryCache().blockingFirst()
        // Both root categories (with no parent) and subcategories must be present.
        assertTrue(fetched.any { it.parentCategoryId == null } && fetched.any { it.parentCategoryId != null })
        assertEquals(fetched, apiService.cacheService.getCategories())
        // With the zone server stopped, the same list can only come from the cache.
        zone.stop()
        assertEquals(fetched, apiService.getCategoryCache().blockingFirst())
    }
}
