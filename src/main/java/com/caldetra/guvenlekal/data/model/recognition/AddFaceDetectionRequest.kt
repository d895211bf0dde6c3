/*
 * Holds one face print as a Base64 string for an add-face request.
 */
package com.caldetra.guvenlekal.data.model.recognition

data class AddFaceDetectionRequest(val facePrintBase64: String)
