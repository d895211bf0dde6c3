/*
 * Connection flag and status message; defaults assume connected with an empty message.
 */
package com.caldetra.guvenlekal.data.model.wristband

data class DeviceStatus(val isConnected: Boolean? = true,
                        val statusMessage: String? = "")
