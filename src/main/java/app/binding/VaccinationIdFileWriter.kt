/*
 * Writes the bytes to activity.selectedUri; if no stream is returned, nothing is written.
 */
package app.binding

import com.caldetra.guvenlekal.ui.activity.VaccinationIdActivity

class VaccinationIdFileWriter(private val activity: VaccinationIdActivity) : (ByteArray?) -> Unit {
    override operator fun invoke(bytes: ByteArray?) {
        activity.contentResolver.openOutputStream(activity.selectedUri)?.apply {
            try {
                // Null bytes throw here, and finally still closes the stream.
                write(bytes!!)
            } finally {
                close()
            }
        }
    }
}
