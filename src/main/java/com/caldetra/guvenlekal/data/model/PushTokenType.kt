/*
 * Names the push infrastructure a token belongs to, carried by PushToken as cmInfrastructureType.
 */
package com.caldetra.guvenlekal.data.model

enum class PushTokenType {
    FCM,
    HMS
}
