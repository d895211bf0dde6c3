/*
 * Reads the category list cached in preferences as a JSON array and turns it back into
 * CategoryResponse objects, or returns an empty list when nothing is stored.
 */
package app.support

import app.qrcode.AppPreferences
import com.google.gson.Gson
import com.caldetra.guvenlekal.valradex.api.response.CategoryResponse

class CategoryCache(
    val prefs: AppPreferences,
    val gson: Gson
) {

    fun getCategories(): List<CategoryResponse> {
        val categoryJson = prefs.preferences.getString("cache_category", null)
        return if (categoryJson != null) {
            // Parsing as an array and then calling toList gets around generic erasure, which a
            // List type token would run into.
            gson.fromJson(categoryJson, Array<CategoryResponse>::class.java).toList()
        } else {
            ArrayList()
        }
    }

}
