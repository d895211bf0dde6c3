/*
 * Source-only int typedef for the flow that starts an NFC read, with FromMernisCheck as 0 and
 * FromAddPassport as 1.
 */
package com.caldetra.guvenlekal.data.model.passport

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(NFCReadSourceType.FromMernisCheck, NFCReadSourceType.FromAddPassport)
annotation class NFCReadSourceType {
    companion object {
        const val FromMernisCheck = 0
        const val FromAddPassport = 1
    }
}
