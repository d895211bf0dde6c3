/*
 * Drives a voice recording screen that captures speech with the EasyRecorder library and hands
 * control of each recording to a HesRecorder built from the launching intent's extras.
 * createIntent packs the record type, the two counts and an optional refId. onCreate wires the
 * record button, checks microphone permission and calls startRecording either directly or from the
 * permission result. The button handlers do nothing until startRecording has run, because they
 * test that recorder is initialized and read hesRecorder.isRecording. RecorderCallback turns
 * HesRecorder events into changes to the text, VU meter, loading group, dialogs and activity
 * result, and onStop ends the session and drops pending handler posts.
 */
package com.caldetra.guvenlekal.ui.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.caldetra.guvenlekal.data.service.HesService
import com.caldetra.guvenlekal.ui.view.RecordListener
import com.caldetra.guvenlekal.location.LocationUtils
import app.helper.addTo
import com.caldetra.guvenlekal.viewmodel.RecordViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_record_voice.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tr.gov.saglik.hayatevesigar.R
import sestek.voice.easyrecorder.EasyRecorder
import sestek.voice.easyrecorder.LibraryManager
import sestek.voice.easyrecorder.RecordParameters
import sestek.voice.easyrecorder.RecorderSettings
import sestek.voice.easyrecorder.VADParameters

class RecordActivity : BaseActivity() {

    private val hesService: HesService by (this as android.content.ComponentCallbacks).inject() // Koin's, not Hilt's inject()

    private val viewModel: RecordViewModel by viewModel()

    /**
     * Assigned only in startRecording. Its isRecording flag is what the record button reads and
     * flips to decide whether to start or end the recorder.
     */
    lateinit var hesRecorder: HesRecorder

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The non-null assertion and cast mean the activity must be launched with a RecordType extra,
     * as createIntent does; otherwise the first access throws.
     */
    private val recordType: RecordType by lazy {
        intent.extras!!.get("RecordType") as RecordType
    }

    /**
     * Falls back to "" when createIntent left the extra out because refId was null or empty.
     */
    private val refId: String by lazy {
        intent.extras!!.getString("refId", "")
    }

    // Only the constructor call is needed; the instance is not kept.
    init {
        LibraryManager()
    }

    /**
     * createIntent always puts both counts, so the defaults of 3 and 20 apply only to intents
     * built some other way.
     */
    private val authenticationCount: Int by lazy {
        intent.extras!!.getInt("authenticationCount", 3)
    }

    private val enrollmentCount: Int by lazy {
        intent.extras!!.getInt("enrollmentCount", 20)
    }

    /**
     * Shared by every EasyRecorder that startRecording creates, so each recording uses 16-bit
     * samples at 16000 Hz.
     */
    private val recorderSettings = RecorderSettings().apply {
        BitsPerSample = 16
        SampleRate = 16000
    }

    private lateinit var recorder: EasyRecorder

    /**
     * Wrapped into a new RecordParameters on every startRecording call, so any change here affects
     * all later recordings.
     */
    private val vadParameters = VADParameters().apply {
        SilenceTimeoutMsec = 15000
        MaxSpeechTimeoutMsec = 15000
        Sensitivity = 5
        SilenceTriggerMsec = 5000
        PostSpeechBufferMsec = 200
        PreSpeechBufferMsec = 200
    }

    private lateinit var recordParameters: RecordParameters

    /**
     * One callback instance is reused by every HesRecorder this activity creates.
     */
    private val recorderCallback = RecorderCallback()

    companion object {
        fun createIntent(
            context: Context,
            type: RecordType,
            refId: String?,
            enrollmentCount: Int,
            authenticationCount: Int
        ): Intent {
            return Intent(context, RecordActivity::class.java).apply {
                putExtra("RecordType", type)
                putExtra("enrollmentCount", enrollmentCount)
                putExtra("authenticationCount", authenticationCount)
                if (refId != null && refId.isNotEmpty()) {
                    putExtra("refId", refId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_voice)

        // Set here and again in onStart, so the view model points at this activity after each
        // restart.
        viewModel.activity = this

        infoButton.setOnClickListener {
            showInfoDialog(getString(R.string.voice_info_title), getString(R.string.voice_info_text))
        }

        recordButton.setRecordListener(object : RecordListener {
            override fun start() {
                if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    // hesRecorder is assigned before recorder in startRecording, so once recorder
                    // is initialized hesRecorder is too. The flag is set before start so a second
                    // press cannot start the recorder twice.
                    if (this@RecordActivity::recorder.isInitialized && !hesRecorder.isRecording) {
                        hesRecorder.isRecording = true

                        recorder.start(recordParameters)
                    }
                } else {
                    // Request code 111 leads to the branch in onRequestPermissionsResult that
                    // calls startRecording once permission is granted.
                    ActivityCompat.requestPermissions(this@RecordActivity, arrayOf(Manifest.permission.RECORD_AUDIO), 111)
                }
            }

            override fun stop() {
                if (this@RecordActivity::recorder.isInitialized && hesRecorder.isRecording) {
                    hesRecorder.isRecording = false

                    recorder.end()
                }
            }
        })

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecording()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 111)
        }

        // Location is requested whatever the microphone permission state, and nothing waits for
        // the result.
        requestLocation(null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            111 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startRecording()
                } else {
                    showMessage(getString(R.string.voice_permission))
                }
            }
            // A grant under code 99 repeats the location request.
            99 -> {
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    requestLocation(null)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.activity = this
    }

    override fun onStop() {
        super.onStop()

        // Cancels the delayed colour reset posted by onUnknownVoice, so it cannot touch the views
        // after the activity stops.
        mainHandler.removeCallbacksAndMessages(null)

        // hesRecorder stays unassigned if microphone permission was never granted; this check
        // avoids an UninitializedPropertyAccessException.
        if (this::hesRecorder.isInitialized)
            hesRecorder.session.end()
    }

    private fun startRecording() {
        // A new HesRecorder is built on each call, replacing any earlier one.
        hesRecorder = HesRecorder(this, authenticationCount, enrollmentCount, hesService, recordType, refId, recorderCallback)

        // Any exception while building the recorder or preparing the phrase finishes the activity.
        try {
            recorder = EasyRecorder(recorderSettings)
            recordParameters = RecordParameters(vadParameters)
            // Both actions receive this activity, so recorder events can reach the screen.
            recordParameters.setRecordEndedAction(OnRecordEndedAction(this))
            recordParameters.setSpeechStartedAction(OnSpeechStartedAction(this))
            hesRecorder.prepare()

            dataText.text = hesRecorder.phrase.text
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }

        // Enrollment opens with the same info dialog that the info button shows.
        if (recordType == RecordType.ENROLL) {
            showInfoDialog(getString(R.string.voice_info_title), getString(R.string.voice_info_text))
        }
    }

    /**
     * On success the location is stored in LocationUtils.lastLocation. On error it is reset to
     * null so an older value does not remain, and onComplete runs in both cases. The subscription
     * is added to compositeDisposable.
     */
    private fun requestLocation(onComplete: (() -> Unit)?) {
        if (LocationUtils.isLocationAllowed(this)) {
            LocationUtils.requestLocation(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LocationUtils.lastLocation = it
                    onComplete?.invoke()
                }, {
                    LocationUtils.lastLocation = null
                    onComplete?.invoke()
                })
                .addTo(compositeDisposable)
        } else {
            showMessage(getString(R.string.photo_allow_location_error))
        }
    }

    private inner class RecorderCallback() : HesRecorderListener {

        override fun onAuthError(errorMessage: String) {
            // An empty error message falls back to the generic authentication error text.
            showInfoDialog(
                getString(R.string.speech_auth_error_title),
                if (errorMessage.isNullOrEmpty()) getString(R.string.speech_auth_error) else errorMessage
            )
        }

        /**
         * An empty message finishes the activity at once, whatever finishActivity says. Otherwise
         * a dialog is shown on the UI thread, and only when finishActivity is true does dismissing
         * it finish the activity.
         */
        override fun onSessionEnded(message: String, finishActivity: Boolean) {
            Log.e("HESRECORDER", "session ended")
            if (message.isNullOrEmpty()) {
                finish()
            } else {
                if (!isFinishing) {
                    runOnUiThread {
                        showActionDialog("", message, DialogInterface.OnClickListener { dialog, _ ->
                            if (!isFinishing) {
                                dialog?.dismiss()

                                if (finishActivity) finish()
                            }
                        })
                    }
                }
            }
        }

        override fun onUnexpectedError() {
            Toast.makeText(applicationContext, R.string.unexpectederroroccured, Toast.LENGTH_SHORT)
                .show()
        }

        override fun onDataTextChanged() {
            Log.e("HESRECORDER", "refrash data text" + hesRecorder.phrase.text)
            dataText.text = hesRecorder.phrase.text
        }

        /**
         * The given code becomes the activity result code, and the record type is returned so the
         * caller can tell which flow ended.
         */
        override fun onResult(code: Int) {
            val intent = Intent()
            intent.putExtra("RecordType", recordType)
            setResult(code, intent)
            finish()
        }

        /**
         * Sets up the meter dimensions on first use, then sets state 1 and fills each block with
         * level = mContentHeight - mStopSize. For example, a content height of 100 and a stop size
         * of 20 give each block the value 80.
         */
        override fun onRecordingStarted() {

            vumeter
                .apply {
                    if (mDimensions == null) {
                        initDimensions()
                    }
                    mState = 1

                    val level = (mContentHeight - mStopSize).toInt()
                    if (mDimensions.size > 0) {
                        for (i in 0 until mBlockNumber) {
                            if (mDimensions[i] != null) {
                                mDimensions[i].setValue(level)
                            }
                        }
                    }
                }
        }

        /**
         * Puts the meter into state 2 and returns the phrase text to its normal colour.
         */
        override fun onRecordingStopped() {
            vumeter.apply {
                if (mState == 0) {
                    mState = 2
                } else {
                    mState = 2
                }
            }

            dataText.setTextColor(ContextCompat.getColor(applicationContext, R.color.text_medium))
        }

        /**
         * Turns the phrase red and restores the normal colour 2000 ms later unless the activity is
         * finishing. onStop cancels this post.
         */
        override fun onUnknownVoice() {
            dataText.setTextColor(ContextCompat.getColor(applicationContext, R.color.red))
            Toast.makeText(applicationContext, R.string.unknown_voice, Toast.LENGTH_SHORT).show()

            mainHandler.postDelayed({
                if (!isFinishing) {
                    dataText.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.text_medium
                        )
                    )
                }
            }, 2000)
        }

        /**
         * Both loading toggles go through runOnUiThread so that HesRecorder can call them from any
         * thread.
         */
        override fun hideLoading() {
            runOnUiThread {
                loadingGroup.visibility = View.GONE
            }
        }

        override fun showLoading() {
            runOnUiThread {
                loadingGroup.visibility = View.VISIBLE
            }
        }
    }
}
