/*
 * Function object returning a KeyValue's value, null when unset.
 */
package app.binding

import com.caldetra.guvenlekal.data.model.KeyValue

object KeyValueValueSelector : (KeyValue) -> String? {
    override fun invoke(keyValue: KeyValue): String? = keyValue.value
}
