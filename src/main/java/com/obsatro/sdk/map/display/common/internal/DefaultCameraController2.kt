/*
 * Wraps a camera service as the public camera controller. Getters, moves and tracking-mode changes
 * first check for the closed state and the main thread, then go to cameraService and its clients.
 * The instance registers itself on cameraChannel at construction and turns each incoming
 * CameraEvent into calls on four listener sets. It holds at most one animation callback at a time:
 * that callback is cancelled when a new animation starts, when the returned Cancellable fires or
 * on close, and completed on the next CameraSteady event. After close, queries, adds and
 * animations throw, while removals are ignored.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.camera.AnimateCameraCallback
import com.obsatro.sdk.map.display.camera.CameraChangeListener
import com.obsatro.sdk.map.display.camera.CameraController
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.camera.CameraPosition
import com.obsatro.sdk.map.display.camera.CameraPropertiesChangeListener
import com.obsatro.sdk.map.display.camera.CameraPropertiesSteadyListener
import com.obsatro.sdk.map.display.camera.CameraSteadyListener
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.camera.domain.CameraChange
import com.obsatro.sdk.map.display.camera.domain.CameraEvent
import com.obsatro.sdk.map.display.camera.domain.CameraSteady
import com.obsatro.sdk.map.display.camera.domain.InitialCameraSteady
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.time.Duration

/**
 * Also listens on its own camera channel, so registering in init and unregistering in close mark
 * the span in which listener callbacks can fire.
 */
internal class DefaultCameraController2(
    val cameraService: CameraService,
    private val cameraChannel: EventMessenger<CameraEvent>,
) : CameraController,
    AutoCloseable,
    EventListener<CameraEvent> {

    /**
     * Copy-on-write sets let onEvent iterate a snapshot, so a listener that adds or removes
     * listeners from inside its callback does not disturb the dispatch in progress; being sets,
     * each holds a given listener once.
     */
    private val cameraChangeListeners =
        CopyOnWriteArraySet<CameraChangeListener>()
    private val cameraSteadyListeners =
        CopyOnWriteArraySet<CameraSteadyListener>()
    private val cameraPropertiesChangeListeners =
        CopyOnWriteArraySet<CameraPropertiesChangeListener>()
    private val cameraPropertiesSteadyListeners =
        CopyOnWriteArraySet<CameraPropertiesSteadyListener>()

    /**
     * Set only by close and never reset; checked by ensureOpen and by the early returns in the
     * remove methods.
     */
    private var closed = false

    init {
        // Registration happens during construction, so events can reach onEvent before any
        // listener has been added; such events go to empty sets.
        cameraChannel.register(this)
    }

    fun ensureOpen() {
        if (closed) {
            throw IllegalStateException("Instance has been closed.")
        }
    }

    /**
     * Callback of the latest animation started through startAnimation; null when none is in flight
     * or when the animation was started without a callback.
     */
    private var pendingAnimateCallback: AnimateCameraCallback? = null
    private fun startAnimation(
        cameraOptions: CameraOptions,
        actionCallback: AnimateCameraCallback?,
        duration: Duration?,
    ): Cancellable {
        // The previous callback is told it was cancelled before being replaced, because there is
        // only one slot and the old callback would otherwise never hear back.
        pendingAnimateCallback?.onCancelled()
        pendingAnimateCallback = actionCallback
        cameraService.animateCamera(cameraOptions, duration)
        // Inside the lambda, this refers to the enclosing controller, which is what
        // cancelPendingAnimation takes.
        return Cancellable { cancelPendingAnimation(this) }
    }

    private fun cancelPendingAnimation(
        cameraController: DefaultCameraController2,
    ) {
        cameraController.cameraService.apply {
            ensureOpen()
            // Queued camera updates are stopped first. The callback is then told it was cancelled,
            // and the slot is cleared so a later CameraSteady does not also call onComplete on it.
            cameraClient.cancelPendingCameraUpdates()
        }
        cameraController.pendingAnimateCallback?.onCancelled()
        cameraController.pendingAnimateCallback = null
    }

    override val maxZoom: Double
        get() {
            ensureOpen()
            MainThreadChecker.assertMainThread()
            cameraService.apply {
                ensureOpen()
                return cameraService.cameraClient.maxZoom
            }
        }

    override val minZoom: Double
        get() {
            ensureOpen()
            MainThreadChecker.assertMainThread()
            cameraService.apply {
                ensureOpen()
                return cameraService.cameraClient.minZoom
            }
        }

    override val cameraTrackingMode: CameraTrackingMode
        get() {
            ensureOpen()
            MainThreadChecker.assertMainThread()
            cameraService.apply {
                ensureOpen()
                return cameraTrackingMode
            }
        }

    /**
     * Read from the service on every access; nothing is cached here.
     */
    override val cameraPosition: CameraPosition
        get() {
            ensureOpen()
            MainThreadChecker.assertMainThread()
            return cameraService.currentPosition()
        }

    /**
     * Adding after close fails in ensureOpen, unlike the remove methods further down, which just
     * return.
     */
    override fun addCameraChangeListener(listener: CameraChangeListener) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        cameraChangeListeners.addOrThrow(listener)
    }

    override fun addCameraPropertiesChangeListener(listener: CameraPropertiesChangeListener) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        cameraPropertiesChangeListeners.addOrThrow(listener)
    }

    override fun addCameraPropertiesSteadyListener(listener: CameraPropertiesSteadyListener) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        cameraPropertiesSteadyListeners.addOrThrow(listener)
    }

    override fun addCameraSteadyListener(listener: CameraSteadyListener) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        cameraSteadyListeners.addOrThrow(listener)
    }

    override fun animateCamera(
        options: CameraOptions,
        duration: Duration?,
    ): Cancellable {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        return startAnimation(options, null, duration)
    }

    override fun animateCamera(
        options: CameraOptions,
        actionCallback: AnimateCameraCallback,
        duration: Duration?,
    ): Cancellable {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        return startAnimation(options, actionCallback, duration)
    }

    /**
     * Forwards to the callback-less animateCamera with a null duration, so a move also goes
     * through startAnimation and cancels any pending callback.
     */
    override fun moveCamera(options: CameraOptions) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        animateCamera(options, null)
    }

    /**
     * After close, removal returns before the main-thread check, so cleanup code may call it in
     * any order relative to close.
     */
    override fun removeCameraChangeListener(listener: CameraChangeListener) {
        if (closed) {
            return
        }
        MainThreadChecker.assertMainThread()
        cameraChangeListeners.remove(listener)
    }

    override fun removeCameraPropertiesChangeListener(listener: CameraPropertiesChangeListener) {
        if (closed) {
            return
        }
        MainThreadChecker.assertMainThread()
        cameraPropertiesChangeListeners.remove(listener)
    }

    override fun removeCameraPropertiesSteadyListener(listener: CameraPropertiesSteadyListener) {
        if (closed) {
            return
        }
        MainThreadChecker.assertMainThread()
        cameraPropertiesSteadyListeners.remove(listener)
    }

    override fun removeCameraSteadyListener(listener: CameraSteadyListener) {
        if (closed) {
            return
        }
        MainThreadChecker.assertMainThread()
        cameraSteadyListeners.remove(listener)
    }

    override fun setCameraTrackingMode(mode: CameraTrackingMode) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        cameraService.apply {
            ensureOpen()
            ensureOpen()
            // Setting the current mode again does nothing: no tracking-controller call and no
            // offset reapplication.
            if (mode != this.cameraTrackingMode) {
                when (mode) {
                    // Only the plain overview mode also restores the default camera offset; each
                    // follow mode instead hands its own config to the tracking controller.
                    CameraTrackingMode.none -> {
                        trackingController.setMapOverviewMode()
                        cameraClient.restoreDefaultCameraOffset()
                    }

                    is CameraTrackingMode.FollowNorthUp -> {
                        trackingController.setNorthUpFollowPositionMode(mode.config)
                    }

                    is CameraTrackingMode.FollowDirection -> {
                        trackingController.setDirectionUpFollowPositionMode(mode.config)
                    }

                    is CameraTrackingMode.FollowRouteDirection -> {
                        trackingController.setFollowRouteMode(mode.config)
                    }

                    is CameraTrackingMode.FollowRouteNorthUp -> {
                        trackingController.setNorthUpFollowRouteMode(mode.config)
                    }

                    CameraTrackingMode.routeOverview -> {
                        trackingController.setRouteOverviewMode()
                    }

                    else -> {
                        // An unmatched mode is only logged; the assignment and applyCameraOffset
                        // below still run for it.
                        if (Logger.isLoggable(LogLevel.ERROR)) {
                            Logger.__writeln_internal_do_not_use__(
                                CameraService.logClass,
                                LogLevel.ERROR,
                                "Unsupported CameraTrackingMode $mode",
                                null,
                            )
                        }
                    }
                }
                // Stored after the tracking controller has switched, so applyCameraOffset sees the
                // new mode.
                this.cameraTrackingMode = mode
                applyCameraOffset()
            }
        }
    }

    override fun close() {
        MainThreadChecker.assertMainThread()
        // The main-thread check comes before this early return, so a repeated close goes through
        // the check again and then returns here.
        if (closed) return
        cameraSteadyListeners.clear()
        cameraChangeListeners.clear()
        cameraChannel.unregister(this)

        // The callback gets onCancelled rather than onComplete, because once closed is set onEvent
        // throws before it can handle a CameraSteady.
        pendingAnimateCallback?.onCancelled()
        pendingAnimateCallback = null
        closed = true
    }

    override fun onEvent(event: CameraEvent) {
        // An event that arrives after close throws IllegalStateException.
        ensureOpen()

        // InitialCameraSteady is matched but does nothing: it neither completes the pending
        // callback nor notifies any listener.
        when (event) {
            is CameraChange -> {
                // Plain change listeners run first. The position is then read once and shared by
                // every properties-change listener; that read happens even when the properties set
                // is empty.
                cameraChangeListeners.forEach { listener ->
                    listener.onCameraChange()
                }
                val cameraPosition = cameraService.currentPosition()
                cameraPropertiesChangeListeners.forEach { listener ->
                    listener.onCameraPropertiesChange(cameraPosition)
                }
            }

            is CameraSteady -> {
                // The pending callback is completed before any listener runs and then cleared, so
                // a later steady event does not complete it again.
                pendingAnimateCallback?.onComplete()
                pendingAnimateCallback = null
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(logClass, LogLevel.VERBOSE, "notifyCameraSteady", null)
                }
                cameraSteadyListeners.forEach { listener ->
                    listener.onCameraSteady()
                }
                // lazy defers the position read until the first properties-steady listener
                // receives it. An empty set therefore never queries the service, and several
                // listeners share one read.
                val steadyPosition by lazy { cameraService.currentPosition() }
                cameraPropertiesSteadyListeners.forEach { listener ->
                    listener.onCameraPropertiesSteady(steadyPosition)
                }
            }

            is InitialCameraSteady -> Unit
        }
    }

    companion object {
        private val logClass = DefaultCameraController2::class
    }
}
