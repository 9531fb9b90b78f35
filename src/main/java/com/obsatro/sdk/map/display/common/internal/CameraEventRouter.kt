/*
 * Relays camera events from the camera client to an event messenger, holding back steady events
 * while updates are flagged as deferred. The router registers itself as a listener on
 * construction. Each request or update cancels any pending delayed publish. A steady event that
 * arrives while the deferred flag is set goes out only after 50 ms with no further callback.
 * Initial-steady and change events are published at once, and all other event kinds are dropped.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.map.display.camera.domain.CameraChange
import com.obsatro.sdk.map.display.camera.domain.CameraClient
import com.obsatro.sdk.map.display.camera.domain.CameraEvent
import com.obsatro.sdk.map.display.camera.domain.CameraListener
import com.obsatro.sdk.map.display.camera.domain.CameraSteady
import com.obsatro.sdk.map.display.camera.domain.InitialCameraSteady
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Coordinates with the camera client to relay camera updates and delays steady status updates to the point where it is certain there were no other updates expected in
 * the short future.
 */
internal class CameraEventRouter(
    private val cameraClient: CameraClient,
    private val cameraEventPublisher: EventMessenger<CameraEvent>,
    private val gestureHandlers: GestureEventDispatcher,
) : AutoCloseable, CameraListener {

    private var closed = false

    /**
     * Repeated calls return at once; after closing, both listener callbacks throw
     * IllegalStateException.
     */
    override fun close() {
        if (closed) {
            return
        }
        cameraClient.unregisterOnCameraListener(this)
        scope.cancel()
        closed = true
    }

    /**
     * At most one delayed steady publish is pending at a time, because every callback cancels it
     * before doing anything else.
     */
    private var pendingJob: Job? = null
    private var deferUpdates = false
    private val scope = CoroutineScope(DispatchersConfig.main + CoroutineName("CameraEventRouter"))

    /**
     * Kotlin runs initialisers in declaration order, so the scope already exists when the listener
     * is registered.
     */
    init {
        cameraClient.registerOnCameraListener(this)
    }

    companion object {
        private val steadyDebounceDuration = 50.toDuration(DurationUnit.MILLISECONDS)

        private val logClass = CameraEventRouter::class
    }

    override fun onCameraUpdateRequested(deferUpdates: Boolean) {
        check(!closed) { "Instance has been closed." }
        pendingJob?.cancel()
        pendingJob = null
        this.deferUpdates = deferUpdates
    }

    override fun onCameraUpdated(event: CameraEvent) {
        check(!closed) { "Instance has been closed." }
        pendingJob?.cancel()
        pendingJob = null

        when (event) {
            CameraSteady -> {
                // Example: a steady event at 0 ms schedules a publish at 50 ms. A change event at
                // 20 ms cancels it and is published at once, so no steady event follows unless
                // another one arrives.
                if (deferUpdates) {
                    pendingJob = scope.launch {
                        delay(steadyDebounceDuration)
                        cameraEventPublisher.publish(CameraSteady)
                    }
                } else {
                    cameraEventPublisher.publish(event)
                }
            }
            InitialCameraSteady, CameraChange -> {
                cameraEventPublisher.publish(event)
            }
            else -> {}
        }
    }
}
