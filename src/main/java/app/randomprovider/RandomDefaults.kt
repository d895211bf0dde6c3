/*
 * Holds a BaseLogger that starts as an ErrorLogger and may be reassigned within the module.
 */
package app.randomprovider

import app.log.ErrorLogger
import app.log.BaseLogger

internal object RandomDefaults {
    internal var delegate : BaseLogger = ErrorLogger()
}
