/*
 * Drives the home screen's map tab and the separate pick-a-place screen under Robolectric, with a
 * logged-in user and a simulated device position in place before a screen opens. deviceAt must run
 * before openMap, because openMap only returns once the map fragment holds a location fix;
 * homePrompt then polls for the home-location dialog that the map raises. Saved homes are checked
 * in MapRoutes.homes, keyed by user id, along with the stored user's homeInfoSubmitted flag.
 */
package com.caldetra.guvenlekal.ui.fragment.map

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog
import app.hilt.map.PickLocationMapFragment
import app.support.StandInTest
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.MapRoutes
import tr.gov.saglik.hayatevesigar.R

/** The map screen, its home-location prompt and the pick-a-place screen against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MapScreensTest : StandInTest() {

    /** Location is on and permitted, and the device is at lat, lng (Robolectric's location shadow). */
    private fun deviceAt(lat: Double, lng: Double) {
        // Both fine and coarse permissions are granted, so whichever one the map checks for, it is
        // allowed a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    /** Home, then the map tab, up to the first location fix on the map. */
    private fun openMap(): MapNavigationFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Setting selectedItemId goes through the navigation view's selection listener, just as a
        // tap on the map tab would.
        home.findViewById<BottomNavigationView>(R.id.homeNavigation)!!.selectedItemId = R.id.bottom_nav_map
        var map: MapNavigationFragment? = null
        // The map fragment is attached and gets its fix asynchronously, so the test polls; the
        // assignment inside the condition keeps the fragment found, for the return below.
        waitFor("the map got no location") {
            map = fragments(home).filterIsInstance<MapNavigationFragment>().firstOrNull()
            map?.currentLocation != null
        }
        return map!!
    }

    private fun homePrompt(): AlertDialog {
        // Robolectric records every dialog shown, but only the latest one counts as the prompt,
        // and only while it is still showing.
        waitFor("no home-location question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun mapShowsRiskAndThePlacesOfTheVisibleArea() {
        logIn("+905321200001")
        deviceAt(39.9210, 32.8540)
        val map = openMap()
        val binding = map.binding!!
        // The nearby-people text is filled in after the risk request answers, so the test waits
        // for it before touching the place filters.
        waitFor("no risk information") { binding.infoCountText.text.contains("people nearby") }
        binding.poiButton.performClick()
        assertTrue("the place filters did not open", binding.pharmacy.isShown)
        binding.pharmacy.performClick()
        waitFor("no pharmacies shown") { map.markers.isNotEmpty() }
        // Only the pharmacy inside the visible area; the ones in Istanbul are outside it.
        assertEquals(listOf("Kizilay Pharmacy"), map.markers.values.map { it.title })
    }

    @Test
    fun yesToTheHomeQuestionSavesWhereTheUserIs() {
        val user = logIn("+905321200002")
        deviceAt(39.9300, 32.8600)
        openMap()
        homePrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The saved pair must equal the coordinates deviceAt gave, 39.9300 and 32.8600, so yes
        // stores the device's current position.
        waitFor("the home location was not saved") { MapRoutes.homes[user.userId] == (39.9300 to 32.8600) }
        waitFor("the user is not marked as having given a home") { storedUser().homeInfoSubmitted }
    }

    @Test
    fun noToTheHomeQuestionLetsTheUserSearchAndPickAPlace() {
        val user = logIn("+905321200003")
        deviceAt(39.9300, 32.8600)
        val map = openMap()
        homePrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val started = shadowOf(map.requireActivity())
        var intent: Intent? = null
        waitFor("the pick screen was not opened") {
            // nextStartedActivity removes each intent it returns, so unrelated starts are used up
            // until one targets SimpleMapActivity.
            intent = started.nextStartedActivity?.takeIf { it.component?.className == SimpleMapActivity::class.java.name }
            intent != null
        }
        // The pick screen is built from the very intent the map fired, so any extras it carries
        // reach SimpleMapActivity.
        val pick = Robolectric.buildActivity(SimpleMapActivity::class.java, intent).setup().get()
        var fragment: PickLocationMapFragment? = null
        waitFor("the pick screen got no map") {
            fragment = fragments(pick).filterIsInstance<PickLocationMapFragment>().firstOrNull()
            // The search and the marker check below both need customMarkerHolder, so the test
            // waits until it is set.
            fragment?.customMarkerHolder != null
        }
        val search = fragment!!.binding!!.tileMapSearchBar
        search.setText("   ")
        // A blank query gets a full real second plus a looper run, so any delayed suggestion
        // request would have finished before the null check.
        Thread.sleep(1000)
        ShadowLooper.idleMainLooper()
        assertNull(fragment!!.viewModel.suggestionResults.value)
        search.setText("moda")
        waitFor("no suggestions") { search.adapter?.count == 1 }
        // Picks the first and only suggestion the way the dropdown would, with no parent view or
        // row passed.
        search.onItemClickListener.onItemClick(null, null, 0, 0L)
        // The marker reaching latitude 40.9830 shows that the suggestion's place was applied
        // before the location is confirmed.
        waitFor("the map did not move to the place") { fragment!!.customMarkerHolder!!.position!!.latitude == 40.9830 }
        fragment!!.binding!!.selectLocationBtn.performClick()
        waitFor("the home location was not saved") { MapRoutes.homes[user.userId] == (40.9830 to 29.0260) }
        waitFor("the pick screen did not close") { pick.isFinishing }
    }
}
