package app.blemodel

/**
 * One fragment of a message written to the GATT server as JSON. Fragments of one message share
 * messageId; sequence counts them and order puts them in place.
 */
data class BleMessage(
    val messageId: String?,
    val sender: String?,
    val sequence: Int,
    val order: Int?,
    val content: String?
)
