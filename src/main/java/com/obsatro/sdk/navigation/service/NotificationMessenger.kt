/*
 * Shows one ongoing notification for an Android Service and moves that service into and out of the
 * foreground. The constructor registers a minimum-importance channel and prepares a single
 * builder. Every later call reuses that builder and the same notification ID, so text and
 * tap-intent changes update the one notification instead of adding new ones. sendStop promotes the
 * service using that notification, and sendStart removes it again.
 */
package com.obsatro.sdk.navigation.service

import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

internal class NotificationMessenger(private val service: Service) : ServiceMessenger {

    companion object {

        private val logTag = NotificationMessenger::class

        private const val NOTIFICATION_CHANNEL_ID = "TomtomNavigationServiceChannelId"

        private const val NOTIFICATION_CHANNEL_NAME = "TomtomNavigationServiceChannelName"
        private const val NOTIFICATION_ID = 0x17b411
        private const val NOTIFICATION_REQUEST_CODE = 0x1966989
    }

    /**
     * Construction fails with IllegalArgumentException if the service yields no
     * NotificationManager.
     */
    private val notificationManager =
        ContextCompat.getSystemService(service, NotificationManager::class.java)
            ?: throw IllegalArgumentException("Required value was null.")

    private val notificationBuilder: NotificationCompat.Builder

    init {
        // Creating a channel whose ID already exists does not add a second channel, so building
        // another messenger reuses the same one.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_MIN,
            ),
        )

        notificationBuilder =
            NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(service.getString(R.string.notification_title))
                .setContentText(service.getString(R.string.notification_content))
                .setSmallIcon(R.drawable.ic_logo)
    }

    override fun sendStop() {
        // From API 31, startForeground throws ForegroundServiceStartNotAllowedException when the
        // app is in the background, so only that branch catches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                service.startForeground(
                    NOTIFICATION_ID,
                    notificationBuilder.build(),
                )
            } catch (e: ForegroundServiceStartNotAllowedException) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        logTag,
                        LogLevel.WARN,
                        "Failed to start foreground service ${service.javaClass.simpleName} from background",
                        e,
                    )
                }
                // The service stops itself because the foreground start it was expected to make
                // has failed.
                service.stopSelf()
            }
        } else {
            service.startForeground(NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    override fun sendStart() {
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    override fun sendIntent(intent: Intent) {
        // A fixed request code means intents that match by filterEquals resolve to the same
        // PendingIntent.
        val nintent =
            PendingIntent.getActivity(
                service,
                NOTIFICATION_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )
        notificationBuilder.setContentIntent(nintent)
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    override fun sendMessage(contentText: String) {
        // The builder keeps this text, so a later sendIntent posts the notification with it as
        // well.
        notificationBuilder.setContentText(contentText)
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }
}
