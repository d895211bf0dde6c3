/*
 * One send batch: check-ins, check-outs, and whether another round follows.
 */
package com.caldetra.guvenlekal.valradex.qr

import app.qrcode.QrCodeEntity

data class ServerSendData(
    val checkIn: List<QrCodeEntity>,
    val checkOut: List<QrCodeEntity>,
    val isRepeat: Boolean
)
