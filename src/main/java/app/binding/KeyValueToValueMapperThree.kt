/*
 * Returns the value string of a KeyValue; one shared instance is exposed as a static field for
 * Java callers.
 */
package app.binding

import com.caldetra.guvenlekal.data.model.KeyValue

class KeyValueToValueMapperThree : (KeyValue) -> String {

    override operator fun invoke(keyValue: KeyValue) : String {
        return keyValue.value
    }

    companion object {
        @JvmField
        val INSTANCE = KeyValueToValueMapperThree()
    }
}
