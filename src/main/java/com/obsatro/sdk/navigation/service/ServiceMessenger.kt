/*
 * Hides how the navigation service reports its foreground state and status text; the companion
 * invoke makes ServiceMessenger(service) build a NotificationMessenger.
 */
package com.obsatro.sdk.navigation.service

import android.app.Service
import android.content.Intent

internal interface ServiceMessenger {

    fun sendStop()

    fun sendStart()

    fun sendMessage(contentText: String)

    fun sendIntent(intent: Intent)

    companion object {
        operator fun invoke(service: Service): ServiceMessenger = NotificationMessenger(service)
    }
}
