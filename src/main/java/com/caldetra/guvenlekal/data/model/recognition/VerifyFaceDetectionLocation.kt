/*
 * Latitude and longitude, as Doubles, sent inside a face verification request.
 */
package com.caldetra.guvenlekal.data.model.recognition

data class VerifyFaceDetectionLocation(val latitude: Double, val longitude: Double)
