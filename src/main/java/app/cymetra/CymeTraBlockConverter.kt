/*
 * Room type converter that parses a JSON string into a list of CymeTraBlockInfo with a Gson
 * instance that serializes nulls.
 */
package app.cymetra

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraBlockInfo

class CymeTraBlockConverter {
    var gson: Gson = GsonBuilder().serializeNulls().create()

    @TypeConverter
    fun fromJson(json: String?) : List<CymeTraBlockInfo> {
        return if(json != null) {
            gson.fromJson(json, object : TypeToken<List<CymeTraBlockInfo>>() {}.type)
        }else{
            // A null column yields an empty list, never null.
            emptyList()
        }
    }
}
