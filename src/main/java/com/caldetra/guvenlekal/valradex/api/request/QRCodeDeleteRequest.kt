/*
 * Carries the QR codes to delete as a list, each UUID wrapped in its own UUIDRequest.
 */
package com.caldetra.guvenlekal.valradex.api.request

class QRCodeDeleteRequest(val qrCodeUuids:List<UUIDRequest>)
