/*
 * Holds one global on/off switch, enabled at start, exposed to Java as a plain static field
 * through @JvmField.
 */
package app.helper

import kotlin.jvm.JvmField

object Flags {
    @JvmField
    var enabled = true
}
