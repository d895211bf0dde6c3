package com.caldetra.guvenlekal.ui.activity

/**
 * What HesRecorder tells its screen. All but showLoading and hideLoading are called on the main thread.
 */
interface HesRecorderListener {
    fun onAuthError(errorMessage: String)

    fun onSessionEnded(message: String, finishActivity: Boolean)

    fun onUnexpectedError()

    fun onDataTextChanged()

    fun onResult(code: Int)

    fun onRecordingStarted()

    fun onRecordingStopped()

    fun onUnknownVoice()

    fun hideLoading()

    fun showLoading()
}
