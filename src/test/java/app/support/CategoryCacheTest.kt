/*
 * Checks that CategoryCache, built on the app's preferences and Gson, returns an empty list until
 * a JSON array is stored under "cache_category", and then returns the parsed categories.
 */
package app.support

import org.robolectric.RuntimeEnvironment
import app.qrcode.AppPreferences
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryCacheTest {

    @Test
    fun readsTheCachedCategoriesAndNothingBeforeTheyAreCached() {
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        val cache = CategoryCache(prefs, Gson())
        // Nothing is stored yet, so the expected result is an empty list rather than null.
        assertEquals(emptyList<Any>(), cache.getCategories())

        // commit writes synchronously, so the next getCategories call already sees this
        // one-element array.
        prefs.preferences.edit().putString(
            "cache_category",
            """[{"id":3,"name":"Market","order":1,"parentCategoryId":null,"checkinTimeout":120}]"""
        ).commit()
        val categories = cache.getCategories()
        assertEquals(1, categories.size)
        assertEquals("Market", categories[0].name)
        assertEquals(120L, categories[0].checkinTimeout)
    }
}
