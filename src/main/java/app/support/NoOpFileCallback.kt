/*
 * A (File) -> Unit that ignores the file, for callers needing no result.
 */
package app.support

import java.io.File

object NoOpFileCallback : (File) -> Unit {
    override fun invoke(file: File) {
        // No operation
    }

}
