/*
 * Wraps a list of QrRating entries under a single data field.
 */
package com.caldetra.guvenlekal.valradex.api.request

data class QrRatingEnvelope(val data:List<QrRating>)
