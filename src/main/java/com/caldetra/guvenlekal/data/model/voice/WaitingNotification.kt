/*
 * Holds a waiting notification's id, reference id and status, each nullable.
 */
package com.caldetra.guvenlekal.data.model.voice

data class WaitingNotification(val id: String?,
                               val refId: String?,
                               val status: String?)
