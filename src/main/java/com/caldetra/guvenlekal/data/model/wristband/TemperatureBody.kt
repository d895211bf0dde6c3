/*
 * Temperature reading with device address, capture time and location fields; every property is
 * mutable, nullable and defaulted.
 */
package com.caldetra.guvenlekal.data.model.wristband

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Date

/**
 * processDate defaults to the creation time, formatted as month/day/year, 24-hour time with
 * milliseconds, and a numeric zone offset; the suppression covers the formatter built without an
 * explicit locale.
 */
@SuppressLint("SimpleDateFormat")
data class TemperatureBody(var temperature: Double? = 0.0,
                           var macAdress: String? = "",
                           var processDate: String? = SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSSZ").format(Date(System.currentTimeMillis())),
                           var accuracy: String? = "",
                           var latitude: String? = "",
                           var longitude: String? = "")
