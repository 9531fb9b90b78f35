/*
 * Builds a DefaultTomTomMap by wrapping each controller and messenger of a MapComponents context
 * in an SDK-facing controller, registering most of the wrappers in one CompositeAutoCloseable. A
 * listener on the map event messenger forwards lifecycle events to MapStateChangedListeners and
 * tracks two readiness events, MapInitialized and SurfaceCreated. Once neither is pending, queued
 * MapReadyCallbacks from getMapAsync are delivered with the map and touch events start reaching
 * the gesture detectors. close unregisters the listener, drops undelivered callbacks and closes
 * the wrappers; close and getMapAsync must run on the main thread.
 */
package com.obsatro.sdk.map.display.common.internal

import android.os.Looper
import android.view.MotionEvent
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.DefaultTomTomMap
import com.obsatro.sdk.map.display.TomTomMapInteraction
import com.obsatro.sdk.map.display.map.DefaultMapController
import com.obsatro.sdk.map.display.map.MapState
import com.obsatro.sdk.map.display.map.MapStateChangedListener
import com.obsatro.sdk.map.display.map.domain.InitialStyleLoading
import com.obsatro.sdk.map.display.map.domain.InitialStyleLoadingRetrying
import com.obsatro.sdk.map.display.map.domain.MapEvent
import com.obsatro.sdk.map.display.map.domain.MapInitialized
import com.obsatro.sdk.map.display.map.domain.MapInitializing
import com.obsatro.sdk.map.display.map.domain.SurfaceCreated
import com.obsatro.sdk.map.display.telemetry.DefaultMapMetricsController
import com.obsatro.sdk.map.display.ui.MapReadyCallback
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

internal class MapInteractionImpl(
    mapContext: ResourceHandle2,
    private val gesturesManager: GestureDetectors,
) : TomTomMapInteraction {
    companion object {
        private val logClass = MapInteractionImpl::class
    }

    /**
     * Set only at the end of close; makes close idempotent and makes getMapAsync and
     * interceptMotionEvent fail afterwards.
     */
    private var closed = false
    /**
     * FIFO queue: callbacks are delivered in registration order and removed as they are delivered,
     * so each fires at most once.
     */
    private val readyCallbacks = LinkedList<MapReadyCallback>()
    private val eventMessenger: EventMessenger<MapEvent>
    private val closeables = CompositeAutoCloseable()
    /**
     * The map counts as ready only when this set is empty; both events start as pending and are
     * removed as they are observed.
     */
    private val pendingInitEvents: MutableSet<MapEvent> =
        CopyOnWriteArraySet<MapEvent>().apply {
            add(MapInitialized)
            add(SurfaceCreated)
        }

    private val mapEventListener = EventListener<MapEvent> {
        onMapEvent(it)
    }

    private val stateListeners = CopyOnWriteArrayList<MapStateChangedListener>()

    private val map: DefaultTomTomMap

    init {
        with(mapContext) {
            // Throws ClassCastException if the handle is not a MapComponents; the unqualified
            // names below resolve to its properties.
            this as MapComponents
            eventMessenger = mapEventMessenger

            // Inside this with block each new local val shadows the MapComponents property of the
            // same name only after its declaration, so the location, style and camera controllers
            // passed here are still the raw MapComponents ones.
            val routeController = RouteControllerImpl(
                routeController,
                laneController,
                locationController,
                styleController,
                gestureController,
                cameraController,
                routeEventMessenger,
                cameraEventMessenger,
                styleEventMessenger,
            ).also { closeables.add(it) }
            val markerController = InternalMarkerController(
                markerController,
                markerEventMessenger,
            ).also { closeables.add(it) }
            val mapController = DefaultMapController(mapControlController).also { closeables.add(it) }
            val circleController =
                InternalCircleController(circleController).also {
                    closeables.add(it)
                }
            val polygonController =
                DefaultPolygonController(polygonController, polygonEventMessenger).also {
                    closeables.add(it)
                }
            val polygonOverlayController =
                DefaultPolygonOverlayController(polygonOverlayController).also {
                    closeables.add(it)
                }
            val polylineController =
                PolylineControllerImpl(polylineController, polylineEventMessenger).also {
                    closeables.add(it)
                }
            val cameraController =
                DefaultCameraController2(cameraController, cameraEventMessenger).also {
                    closeables.add(it)
                }
            val styleController = DefaultStyleController(styleController).also { closeables.add(it) }
            // The locationController argument is the MapComponents property, since the local being
            // declared is not yet in scope.
            val locationController =
                InternalLocationController(
                    locationController,
                    mapControlController,
                    locationMessenger,
                ).also { closeables.add(it) }
            val gesturesController =
                DefaultGesturesController(
                    gesturesManager,
                    gestureEventMessenger,
                    unconsumedMapGestureMessenger,
                ).also {
                    closeables.add(it)
                }
            val copyrightsController =
                DefaultCopyrightsController(copyrightsController).also { closeables.add(it) }
            // gestureController here is the MapComponents property; the wrapper declared above is
            // named gesturesController.
            val trafficController =
                InternalTrafficController(gestureController, trafficIncidentGestureMessenger)
            val renderedFeatureController =
                InternalRenderedFeatureController(renderedFeatureController).also {
                    closeables.add(it)
                }
            // this.styleController is spelled out because the plain name now refers to the
            // DefaultStyleController local declared above.
            val vehicleController =
                DefaultVehicleController(this.styleController, vehicleController).also {
                    closeables.add(it)
                }
            val metricsController =
                DefaultMapMetricsController(metricsController).also { closeables.add(it) }

            map = DefaultTomTomMap(
                routeController = routeController,
                mapController = mapController,
                markerController = markerController,
                circleController = circleController,
                polygonController = polygonController,
                polygonOverlayController = polygonOverlayController,
                polylineController = polylineController,
                cameraController = cameraController,
                styleController = styleController,
                locationController = locationController,
                copyrightsController = copyrightsController,
                gesturesController = gesturesController,
                trafficController = trafficController,
                renderedFeatureController = renderedFeatureController,
                vehicleController = vehicleController,
                mapMetricsController = metricsController,
            )

            // Registered only after map is assigned, so onMapEvent can never deliver callbacks
            // with an unset map.
            eventMessenger.register(mapEventListener)
            // If the controller already reports INITIALIZED, the map does not wait for a
            // MapInitialized event and only SurfaceCreated stays pending.
            if (mapControlController.viewState.initializationState == InitializationState.INITIALIZED) {
                pendingInitEvents.remove(MapInitialized)
            }
        }
    }

    /**
     * Forwards lifecycle events to state listeners, removes readiness events from the pending set,
     * then tries to deliver queued ready callbacks.
     */
    private fun onMapEvent(mapEvent: MapEvent) {
        Logger.d(logClass) { "received event $mapEvent" }
        when (mapEvent) {
            // Listeners are told Initialized before the event is cleared from the pending set, so
            // they see it before any ready callback runs.
            MapInitialized -> {
                stateListeners.forEach {
                    it.onMapStateChanged(MapState.Initialized)
                }
                pendingInitEvents.remove(mapEvent)
            }
            SurfaceCreated -> pendingInitEvents.remove(mapEvent)
            MapInitializing ->
                stateListeners.forEach {
                    it.onMapStateChanged(MapState.Initializing)
                }
            InitialStyleLoading ->
                stateListeners.forEach {
                    it.onMapStateChanged(MapState.InitialStyleLoading)
                }
            is InitialStyleLoadingRetrying -> {
                val retryingState = MapState.InitialStyleLoadingRetrying(mapEvent.message, mapEvent.attempt)
                stateListeners.forEach {
                    it.onMapStateChanged(retryingState)
                }
            }
        }
        // Runs after every event, so callbacks queued before readiness fire on whichever event
        // empties the set; for example SurfaceCreated then MapInitialized delivers them on
        // MapInitialized.
        notifyMapReadyCallbacks()
    }

    /**
     * CopyOnWriteArrayList lets listeners be added or removed while a notification loop is
     * iterating; that loop keeps working on its earlier snapshot.
     */
    override fun addMapStateChangedListener(listener: MapStateChangedListener) {
        stateListeners.add(listener)
    }

    /**
     * Callbacks still queued are discarded and never fire; a second call returns without doing
     * anything.
     */
    override fun close() {
        check(Looper.getMainLooper() == Looper.myLooper()) { "Must be called from the main thread only." }
        if (closed) return
        readyCallbacks.clear()
        eventMessenger.unregister(mapEventListener)
        closeables.close()
        closed = true
    }

    /**
     * If the map is already ready the callback runs synchronously before this returns; cancelling
     * removes it only while it is still queued.
     */
    override fun getMapAsync(callback: MapReadyCallback): Cancellable {
        check(Looper.getMainLooper() == Looper.myLooper()) { "Must be called from the main thread only." }
        if (closed) {
            throw IllegalStateException("Can not get map after it has been closed.")
        }

        readyCallbacks.add(callback)
        notifyMapReadyCallbacks()

        return Cancellable { removeReadyCallback(callback) }
    }

    /**
     * Until both readiness events are seen this returns false so the caller handles the touch
     * itself; afterwards every detector receives the event in this fixed order and true is
     * returned whatever the detectors report.
     */
    override fun interceptMotionEvent(event: MotionEvent): Boolean {
        check(!closed) { "Instance has been closed." }

        return if (pendingInitEvents.isEmpty()) {
            gesturesManager.shoveDetector.onTouchEvent(event)
            gesturesManager.rotateDetector.onTouchEvent(event)
            gesturesManager.quickScaleDetector.onTouchEvent(event)
            gesturesManager.twoFingerClickDetector.onTouchEvent(event)
            gesturesManager.doubleClickDetector.onTouchEvent(event)
            gesturesManager.gestureDetector.onTouchEvent(event)
            gesturesManager.moveDetector.onTouchEvent(event)
            gesturesManager.scaleDetector.onTouchEvent(event)
            true
        } else {
            false
        }
    }

    override fun removeMapStateChangedListener(listener: MapStateChangedListener) {
        stateListeners.remove(listener)
    }

    private fun removeReadyCallback(callback: MapReadyCallback) {
        readyCallbacks.remove(callback)
    }

    private fun notifyMapReadyCallbacks() {
        if (pendingInitEvents.isEmpty()) {
            // Drains the whole queue; a callback added from inside onMapReady is also delivered
            // before this call returns.
            while (!readyCallbacks.isEmpty()) {
                val callback = readyCallbacks.poll()
                Logger.v(logClass) { "onMapReady() - callback[$callback]" }
                callback?.onMapReady(map)
            }
        }
    }
}
