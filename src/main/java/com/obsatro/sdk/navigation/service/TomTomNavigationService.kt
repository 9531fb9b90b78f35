/*
 * Runs an Android Service that keeps navigation going in the foreground and mirrors the distance
 * to the next instruction into its notification. Callers start it with startService, bind to get a
 * LocalBinder, and then hand over a navigation instance through the setter, which moves the
 * guidance listener onto it. Each distance update is formatted and passed to the messenger.
 * onCreate creates the messenger and promotes the service to the foreground. onDestroy and close
 * detach the listener, and close also marks the instance closed, so later binds or navigation
 * changes throw IllegalStateException.
 */
package com.obsatro.sdk.navigation.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.obsatro.sdk.common.measures.ContextUnitAbbreviationProvider
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.measures.DistanceFormatter
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.GuidanceUpdatedListener
import com.obsatro.sdk.navigation.TomTomNavigation
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement
import com.obsatro.sdk.navigation.guidance.InstructionPhase
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction

internal class TomTomNavigationService : Service(), AutoCloseable {

    companion object {

        private val TAG = TomTomNavigationService::class
        private const val NOTIFICATION_REQUEST_CODE = 0x1966989

        fun startService(context: Context) {
            val intent = Intent(context, TomTomNavigationService::class.java)
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "startForegroundService()", null)
            }
            // startForegroundService requires the service to call startForeground shortly
            // afterwards; onCreate does this through messenger.sendStop.
            context.startForegroundService(intent)
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, TomTomNavigationService::class.java))
        }
    }

    private var isClosed = false

    private var navigation: TomTomNavigation? = null

    /**
     * This is set in onCreate, so calling setNotificationIntent before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var messenger: ServiceMessenger

    private val guidanceUpdatedListener =
        object : GuidanceUpdatedListener {
            override fun onInstructionsChanged(instructions: List<GuidanceInstruction>) {
                // No op
            }

            override fun onAnnouncementGenerated(
                announcement: GuidanceAnnouncement,
                shouldPlay: Boolean,
            ) {
                // No op
            }

            override fun onDistanceToNextInstructionChanged(
                distance: Distance,
                instructions: List<GuidanceInstruction>,
                currentPhase: InstructionPhase,
            ) {
                // The unit system is null when no navigation is attached.
                val distanceString =
                    distanceFormatter.format(
                        distance = distance,
                        unitSystem = navigation?.unitSystem?.unitSystem,
                    )
                // getString puts the formatted distance into the placeholder of the resource
                // string.
                messenger.sendMessage(getString(R.string.distance_to_maneuver, distanceString))
            }
        }

    /**
     * The formatter is created lazily because applicationContext is not available while the
     * service's fields are being initialised, before the base context is attached.
     */
    private val distanceFormatter: DistanceFormatter by lazy {
        createDistanceFormatter()
    }

    private fun createDistanceFormatter() =
        DistanceFormatter(
            ContextUnitAbbreviationProvider(applicationContext),
        )

    private fun checkNotClosed() = check(!isClosed) { "Instance has been closed." }

    /**
     * Gives bound clients in the same process direct access to the service; once close clears the
     * reference, reading service throws NullPointerException.
     */
    class LocalBinder internal constructor(private var navService: TomTomNavigationService?) :
        Binder(),
        AutoCloseable {

        val service: TomTomNavigationService
            get() = navService!!

        override fun close() {
            navService = null
        }
    }

    private val binder = LocalBinder(this)

    override fun close() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "close()", null)
        }
        // Repeated close calls do nothing after the first.
        if (isClosed) {
            return
        }

        navigation?.removeGuidanceUpdatedListener(guidanceUpdatedListener)
        navigation = null

        // stopSelf only requests destruction, so onDestroy runs later and removes the listener
        // again from a navigation that is already null.
        stopSelf()

        isClosed = true
    }

    // Service lifecycle
    override fun onBind(intent: Intent): IBinder {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "onBind()", null)
        }
        checkNotClosed()
        return binder
    }

    override fun onCreate() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "onCreate()", null)
        }
        messenger = ServiceMessenger(this)
        // The service is promoted to the foreground right away, which meets the
        // startForegroundService requirement.
        messenger.sendStop()
    }

    override fun onDestroy() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "onDestroy()", null)
        }
        navigation?.removeGuidanceUpdatedListener(guidanceUpdatedListener)
        navigation = null
        // Removes the foreground notification along with the foreground state.
        messenger.sendStart()
        // Clears the binder's reference so clients still holding it cannot reach the destroyed
        // service.
        binder.close()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "onStartCommand() - action: ${intent?.action}",
                null,
            )
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent): Boolean {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "onUnbind()", null)
        }
        return super.onUnbind(intent)
    }

    fun setNotificationIntent(intent: Intent) {
        messenger.sendIntent(intent)
    }

    /**
     * Passing null only detaches the current navigation. Removing the listener before adding it
     * means that setting the same instance twice leaves just one registration.
     */
    fun setTomTomNavigation(tomtomNavigation: TomTomNavigation?) {
        checkNotClosed()

        navigation?.removeGuidanceUpdatedListener(guidanceUpdatedListener)

        navigation = tomtomNavigation
        tomtomNavigation?.addGuidanceUpdatedListener(guidanceUpdatedListener)
    }
}
