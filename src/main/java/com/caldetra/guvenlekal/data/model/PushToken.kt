/*
 * Describes a device's push token registration, where only the infrastructure type and token must
 * be given and the other fields default to build, locale or fixed values taken at construction.
 */
package com.caldetra.guvenlekal.data.model

import android.os.Build
import java.util.Locale

data class PushToken(
    val appVersion: String = "2.5.4",
    val cmInfrastructureType: PushTokenType,
    val cmToken: String,
    val deviceManufacturer: String = Build.MANUFACTURER,
    val deviceModel: String = Build.MODEL,
    val langKey: String = Locale.getDefault().language,
    val osType: String = "ANDROID",
    val osVersion: String = Build.VERSION.SDK_INT.toString()
)
