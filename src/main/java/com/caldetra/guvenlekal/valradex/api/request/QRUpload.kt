/*
 * Describes one QR check-in: the check-in time and QR id are required, while the check-out time
 * and location are optional.
 */
package com.caldetra.guvenlekal.valradex.api.request

class QRUpload(val checkinTime:String,val checkoutTime:String?,val qrCodeId:String,val location: QrLocation?)
