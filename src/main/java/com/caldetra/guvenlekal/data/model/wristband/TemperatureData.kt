/*
 * Pairs a timestamp with a temperature value; neither can be null.
 */
package com.caldetra.guvenlekal.data.model.wristband

import java.util.Date

data class TemperatureData(val date: Date, val temperature: Double)
