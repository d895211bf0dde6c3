package com.caldetra.guvenlekal.service

import app.hes.HesRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.caldetra.guvenlekal.data.model.PushToken
import com.caldetra.guvenlekal.data.model.PushTokenType
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class MessagingService: FirebaseMessagingService(){

    /**
     * Hilt fills this field when the service is created, before any callback runs.
     */
    @Inject
    lateinit var repository: HesRepository

    // Incoming messages are not handled.
    override fun onMessageReceived(message: RemoteMessage) {
    }

    /**
     * Sends the refreshed FCM registration token to the backend.
     */
    override fun onNewToken(token: String) {
        // Runs on the io scheduler and nothing observes it, so the result and any error are
        // dropped. The new token is sent in the oldToken field.
        repository.registerPushToken(
            PushToken(
                type = PushTokenType.FCM,
                oldToken = token
            )
        ).subscribeOn(Schedulers.io()).subscribe()

    }

}
