/*
 * Loads the account's print status from HesService, keeps it in status, and renders one line each
 * for the voice and face prints. Both buttons act on that stored status; with none loaded, they
 * only reload. An unfinished print is enrolled. A finished one is verified only when a
 * notification plan is WAITING, and that plan's refId goes with the recording or photo. Each
 * completed action reloads the status, and every request is held in calls, which is cleared with
 * the view.
 */
package com.caldetra.guvenlekal.ui.fragment.recognition

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.helper.addTo
import com.caldetra.guvenlekal.data.model.recognition.AddFaceDetectionRequest
import com.caldetra.guvenlekal.data.model.recognition.FaceVerificationResponse
import com.caldetra.guvenlekal.data.model.recognition.NotificationStatus
import com.caldetra.guvenlekal.data.model.recognition.VerifyFaceDetectionLocation
import com.caldetra.guvenlekal.data.model.recognition.VerifyFaceDetectionRequest
import com.caldetra.guvenlekal.data.model.recognition.WaitingNotificationsWithStatusResponse
import com.caldetra.guvenlekal.data.service.HesService
import com.caldetra.guvenlekal.ui.activity.RecordActivity
import com.caldetra.guvenlekal.ui.activity.RecordType
import com.caldetra.guvenlekal.ui.activity.VoiceFaceRecognitionActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import tr.gov.saglik.hayatevesigar.R
import java.io.ByteArrayOutputStream

/**
 * The voice and face prints of the account: how far each is enrolled and whether a verification
 * is waiting. The voice button records (RecordActivity) to enroll or to verify; the face button
 * takes a photo with the camera and enrolls or verifies it here.
 */
class VoiceFaceRecognitionFragment : Fragment() {

    private val hesService: HesService by inject()

    /**
     * Cleared in onDestroyView so pending replies are dropped. clear, unlike dispose, leaves it
     * usable when the view is created again.
     */
    private val calls = CompositeDisposable()

    /**
     * Null until the first load succeeds. A failed load keeps the previous value.
     */
    private var status: WaitingNotificationsWithStatusResponse? = null

    /** The verification waiting, if any: the refId a recording or photo answers. */
    private val waitingRefId: String?
        get() = status?.notificationPlans?.firstOrNull { it.status == "WAITING" }?.refId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_voice_face_recognition, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.voiceButton).setOnClickListener { recordVoice() }
        view.findViewById<View>(R.id.faceButton).setOnClickListener {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), FACE_PHOTO)
        }
        // The first load starts with the view. A button pressed before it answers triggers another
        // load.
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        calls.clear()
    }

    private fun load() {
        // Errors go to IGNORE, so the status lines keep their last text.
        hesService.getWaitingNotificationsWithStatus().onMain().subscribe({
            status = it
            // status is stored even when there is no view to draw into.
            val view = view ?: return@subscribe
            view.findViewById<TextView>(R.id.voiceStatusText).text = describe(R.string.voice_print, it.voicePrintEnrollmentStatus)
            view.findViewById<TextView>(R.id.faceStatusText).text = describe(R.string.face_print, it.facePrintEnrollmentStatus)
        }, IGNORE).addTo(calls)
    }

    /**
     * Example: voice not enrolled with progress 2 of 5 gives the voice title, a colon, and
     * print_progress filled with 2 and 5. A finished print reads as enrolled, with the waiting
     * note added when a plan is WAITING.
     */
    private fun describe(kind: Int, print: NotificationStatus?): String = getString(kind) + ": " + when {
        print == null -> "-"
        !print.enrollmentDone -> getString(R.string.print_progress, print.currentProgress, print.enrollmentRequiredItemCount)
        // waitingRefId is shared by both prints, so a waiting verification shows on both lines.
        waitingRefId != null -> getString(R.string.print_enrolled) + " " + getString(R.string.verification_waiting)
        else -> getString(R.string.print_enrolled)
    }

    private fun recordVoice() {
        // With no status yet, the tap only reloads, and the user has to tap again.
        val voice = status?.voicePrintEnrollmentStatus ?: return load()
        val refId = waitingRefId
        // Enrollment comes first. A finished voice print with no waiting plan shows a message and
        // records nothing.
        val type = if (!voice.enrollmentDone) RecordType.ENROLL else if (refId != null) RecordType.AUTHENTICATE
            else return showResult(getString(R.string.no_verification_waiting))
        // The count passed is what remains. For example, 5 required and 2 done asks for 3
        // recordings. refId is null when enrolling.
        startActivityForResult(RecordActivity.createIntent(requireContext(), type, refId,
            voice.enrollmentRequiredItemCount - voice.currentProgress, voice.authenticationRequiredItemCount), VOICE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the recorder reloads the status, whatever its result code.
        if (requestCode == VOICE) load()
        // A photo that cannot be read is dropped without a message.
        if (requestCode == FACE_PHOTO && resultCode == Activity.RESULT_OK) sendFace(photo(data) ?: return)
    }

    /** The photo the camera gave: the file it names, or else its small picture. */
    private fun photo(data: Intent?): String? {
        // A uri from the camera is read first. Otherwise the thumbnail bitmap in the "data" extra
        // is compressed to JPEG at quality 90.
        val bytes = data?.data?.let { uri -> requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } }
            ?: (data?.extras?.get("data") as? Bitmap)?.let { ByteArrayOutputStream().apply { it.compress(Bitmap.CompressFormat.JPEG, 90, this) }.toByteArray() }
        // Empty bytes count as no photo. NO_WRAP keeps the Base64 text on one line.
        return bytes?.takeIf { it.isNotEmpty() }?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
    }

    private fun sendFace(photo: String) {
        // As in recordVoice, a missing status only reloads, and this photo is lost.
        val face = status?.facePrintEnrollmentStatus ?: return load()
        val refId = waitingRefId
        when {
            !face.enrollmentDone -> send(hesService.addFaceDetection(AddFaceDetectionRequest(photo)))
            refId == null -> showResult(getString(R.string.no_verification_waiting))
            else -> (activity as VoiceFaceRecognitionActivity).requestLocation { location ->
                if (location == null) showResult(getString(R.string.photo_allow_location_error))
                else send(hesService.verifyFaceDetection(VerifyFaceDetectionRequest(photo, refId,
                    VerifyFaceDetectionLocation(location.latitude, location.longitude))))
            }
        }
    }

    private fun send(call: Single<FaceVerificationResponse>) {
        call.onMain().subscribe({
            // Shows the server's message, else its status, else empty text, then refreshes the
            // status lines.
            showResult(it.message ?: it.status ?: "")
            load()
        }, IGNORE).addTo(calls)
    }

    private fun showResult(message: String) {
        (activity as? VoiceFaceRecognitionActivity)?.showTitledDialog(getString(R.string.voice_face_title), message)
    }

    /**
     * Work runs on the io scheduler and replies come back on the main thread, where the views are
     * touched.
     */
    private fun <T> Single<T>.onMain(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    companion object {
        // Request codes for the recorder and the camera, matched in onActivityResult.
        private const val VOICE = 1
        private const val FACE_PHOTO = 2

        /** A refused call's message is shown by the app's network error interceptor. */
        private val IGNORE = io.reactivex.functions.Consumer<Throwable> { }
    }
}
