/*
 * Turns a KeyValue into its value string, with a single shared instance available through a static
 * field.
 */
package app.binding

import com.caldetra.guvenlekal.data.model.KeyValue

class KeyValueToValueMapperTwo : (KeyValue) -> String {

    override operator fun invoke(keyValue: KeyValue) : String {
        return keyValue.value
    }

    companion object {
        @JvmField
        val INSTANCE = KeyValueToValueMapperTwo()
    }
}
