// Stand-in for the remote configuration service (Huawei AppGallery Connect Remote Configuration,
// which no registry serves), in the shape the app calls it. The app reaches it under several
// names; this is the one class they point at. It serves the defaults file the code names
// (R.xml.huawei_remote_config_defaults); a fetch activates fetchedValues in place of the last fetched
// set; they stay empty unless a run or a test puts values there.
package config

import android.content.res.XmlResourceParser
import com.caldetra.guvenlekal.Application
import org.xmlpull.v1.XmlPullParser
import tr.gov.saglik.hayatevesigar.R

object RemoteConfig {
    /** What the stand-in service answers to a fetch. */
    @JvmField
    val fetchedValues: MutableMap<String, String> = LinkedHashMap()

    private val defaults: MutableMap<String, String> = LinkedHashMap()
    private val applied: MutableMap<String, String> = LinkedHashMap()

    @JvmStatic
    val values: RemoteConfig
        get() = this

    @JvmStatic
    fun getConfig(): RemoteConfig = this

    @JvmStatic
    fun getInstance(): RemoteConfig = this

    @JvmStatic
    fun init() {
        applyDefault(R.xml.huawei_remote_config_defaults)
    }

    fun applyDefault(xmlResId: Int) {
        val parser: XmlResourceParser = Application.getAppContext().resources.getXml(xmlResId)
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "key" -> key = parser.nextText()
                "value" -> key?.let { defaults[it] = parser.nextText() }
            }
        }
        parser.close()
    }

    /** Fetches and applies the service's values, then calls onComplete. */
    fun fetch(onComplete: () -> Unit) {
        applied.clear()
        applied.putAll(fetchedValues)
        onComplete()
    }

    /** Applies a fetched set of values: the stand-in service's fetchedValues. */
    fun apply(values: com.huawei.agconnect.remoteconfig.ConfigValues) {
        applied.putAll(fetchedValues)
    }

    private fun value(key: String): String? = applied[key] ?: defaults[key]

    fun getString(key: String): String = value(key) ?: ""

    fun getBoolean(key: String): Boolean = value(key)?.toBoolean() ?: false

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L
}
