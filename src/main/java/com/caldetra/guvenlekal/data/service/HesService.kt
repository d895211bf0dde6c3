/*
 * Retrofit interface for the recognition, speech and face endpoints. Each call returns an RxJava
 * Single that sends its request only when subscribed, so callers pick the thread with subscribeOn.
 */
package com.caldetra.guvenlekal.data.service

import com.caldetra.guvenlekal.data.model.recognition.AddFaceDetectionRequest
import com.caldetra.guvenlekal.data.model.recognition.FaceVerificationResponse
import com.caldetra.guvenlekal.data.model.recognition.VerifyFaceDetectionRequest
import com.caldetra.guvenlekal.data.model.recognition.WaitingNotificationsWithStatusResponse
import com.caldetra.guvenlekal.data.model.voice.EnrollRequest
import com.caldetra.guvenlekal.data.model.voice.EnrollResponse
import com.caldetra.guvenlekal.data.model.voice.SpeechAuthentication
import com.caldetra.guvenlekal.data.model.voice.SpeechAuthenticationResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Voice and face prints: the enrollment status and the verifications waiting, enrollment of a
 * recording or photo, and the verification of one against what was enrolled.
 */
interface HesService {

    @GET("api/recognition/waiting-notifications")
    fun getWaitingNotificationsWithStatus(): Single<WaitingNotificationsWithStatusResponse>

    /**
     * HesRecorder sends one recording per call, passing back the transactionId from the previous
     * answer so the recordings join one enrollment.
     */
    @POST("api/speech/enroll")
    fun enrollSpeech(@Body request: EnrollRequest): Single<EnrollResponse>

    /**
     * HesRecorder sends all gathered recordings at once with the last location and refId. The
     * returned status decides whether the check passes, some texts are read again, or the session
     * ends.
     */
    @POST("api/speech/authenticate")
    fun authenticateSpeech(@Body request: SpeechAuthentication): Single<SpeechAuthenticationResponse>

    @POST("api/face/enroll")
    fun addFaceDetection(@Body request: AddFaceDetectionRequest): Single<FaceVerificationResponse>

    @POST("api/face/verify")
    fun verifyFaceDetection(@Body request: VerifyFaceDetectionRequest): Single<FaceVerificationResponse>
}
