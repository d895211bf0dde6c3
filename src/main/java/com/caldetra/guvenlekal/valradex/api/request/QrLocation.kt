/*
 * Pairs latitude and longitude as doubles, serving as the optional location of a QRUpload.
 */
package com.caldetra.guvenlekal.valradex.api.request

data class QrLocation(val latitude:Double,val longitude:Double)
