/*
 * String codes for the stages of an NFC chip read, from "0" to "8". Each in-progress stage is
 * followed by its completed stage, and "8" marks the end of the read.
 */
package com.caldetra.guvenlekal.data.model.nfc

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class NfcStatus {
    companion object {
        const val ConnectingToChip = "0"
        const val ConnectedToChip = "1"
        const val GettingCredentials = "2"
        const val GettedCredentials = "3"
        const val GettingOwnerCredentials = "4"
        const val GettedOwnerCredentials = "5"
        const val GettingOwnerBiometricPhoto = "6"
        const val GettedOwnerBiometricPhoto = "7"
        const val NfcReadDone = "8"
    }
}
