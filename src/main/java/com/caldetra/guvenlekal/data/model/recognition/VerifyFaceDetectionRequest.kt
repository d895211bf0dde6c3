/*
 * Verification payload that combines a Base64 face print, a refId and the current location.
 */
package com.caldetra.guvenlekal.data.model.recognition

data class VerifyFaceDetectionRequest(
    val facePrintBase64: String,
    val refId: String,
    val currentLocation: VerifyFaceDetectionLocation
)
