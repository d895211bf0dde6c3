/*
 * Records one rating for a QR code, identified by an integer id here rather than a string, with
 * its time as text.
 */
package com.caldetra.guvenlekal.valradex.api.request

data class QrRating(val qrCodeId:Int,val rating:Int,val ratingTime:String)
