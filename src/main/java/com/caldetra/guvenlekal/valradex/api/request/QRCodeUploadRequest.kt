/*
 * Wraps a list of QRUpload entries under a single data field.
 */
package com.caldetra.guvenlekal.valradex.api.request

data class QRCodeUploadRequest(val data:List<QRUpload>)
