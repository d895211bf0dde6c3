package com.caldetra.guvenlekal.ui.activity

/**
 * What a RecordActivity session does with the recordings: enroll the voice print, or verify the
 * speaker against it for a waiting notification (refId).
 */
enum class RecordType {
    ENROLL,
    AUTHENTICATE
}
