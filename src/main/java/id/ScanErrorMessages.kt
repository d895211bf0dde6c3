/*
 * Maps scan error codes to user-facing text in a SparseArray filled once on first use.
 */
package id

import android.util.SparseArray

object ScanErrorMessages {

    // User-facing messages keyed by scan error code
    @JvmField
    val errorMessages = SparseArray<String>()

    /**
     * Keys are 0 to 9 plus Int.MAX_VALUE for the unknown case. SparseArray keeps keys sorted, so
     * insertion order does not matter. For any other code, get returns null unless the caller
     * passes a default.
     */
    init {
        errorMessages.put(5,
            "Scan with the same filters is already started")
        errorMessages.put(6,
            "Failed to register application for bluetooth scan")
        errorMessages.put(8,
            "Scan with specified parameters is not supported")
        errorMessages.put(7,
            "Scan failed due to internal error")
        errorMessages.put(9,
            "Scan cannot start due to limited hardware resources")
        errorMessages.put(3,
            "On Android 6.0 location permission is required. Please enable it in phone settings")
        errorMessages.put(2, "Bluetooth is not available")
        errorMessages.put(1, "Enable bluetooth and try again")
        errorMessages.put(4, "Location services need to be enabled on Android 6.0")
        errorMessages.put(0, "Unable to start scanning")
        errorMessages.put(Int.MAX_VALUE, "Unknown error")
    }

}
