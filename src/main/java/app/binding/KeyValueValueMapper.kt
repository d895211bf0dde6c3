/*
 * Maps a KeyValue to its value field, which may be null.
 */
package app.binding

import com.caldetra.guvenlekal.data.model.KeyValue

object KeyValueValueMapper : (KeyValue) -> String? {
    override fun invoke(keyValue: KeyValue): String? = keyValue.value
}
