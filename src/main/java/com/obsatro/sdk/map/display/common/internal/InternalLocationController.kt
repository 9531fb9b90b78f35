/*
 * Feeds location updates from a pluggable provider into the device location service and manages
 * the on-map location marker. Provider callbacks hop to the main thread and call
 * locationService.updateLocation, marking each fix with whether the accuracy policy accepts it for
 * replanning. Enabling the marker reloads its model only when the model-related options change,
 * then starts a check that repeats every STALE_LOCATION_AGE until the marker is disabled or the
 * instance is closed. Marker click events come in through the registered event channel and go to
 * every click listener. Close detaches the provider and channel, and calls guarded by ensureOpen
 * then throw IllegalStateException.
 */
package com.obsatro.sdk.map.display.common.internal

import android.os.SystemClock
import com.obsatro.sdk.common.MainThreadCallbackExecutor
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.location.PredictionsUpdateListener
import com.obsatro.sdk.map.display.common.screen.toAndroidModel
import com.obsatro.sdk.map.display.location.HaloOptions
import com.obsatro.sdk.map.display.location.LocationAccuracyPolicy
import com.obsatro.sdk.map.display.location.LocationController
import com.obsatro.sdk.map.display.location.LocationMarker
import com.obsatro.sdk.map.display.location.LocationMarkerClickListener
import com.obsatro.sdk.map.display.location.LocationMarkerOptions
import com.obsatro.sdk.map.display.location.domain.LocationEvent
import com.obsatro.sdk.map.display.location.domain.LocationMarkerClicked
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.runBlocking

internal class InternalLocationController(
    private val locationService: DeviceLocationController,
    private val mapService: MapDisplayClientFacade,
    private val locationChannel: EventMessenger<LocationEvent>,
) : LocationController, EventListener<LocationEvent>, AutoCloseable {
    private val mainThreadExecutor = MainThreadCallbackExecutor()
    /**
     * CopyOnWriteArraySet lets a listener remove itself while onEvent is iterating over the set.
     */
    private val locationMarkerClickListeners = CopyOnWriteArraySet<LocationMarkerClickListener>()
    internal var currentProvider: LocationProvider? = null
    private var closed = false

    /**
     * Holds the self-rescheduling check that is currently posted, so it can be cancelled before a
     * new cycle starts or when the marker is disabled.
     */
    private var pendingRunnable: Runnable? = null

    // Accepts locations that are accurate enough and not older than STALE_LOCATION_AGE.
    internal var currentAccuracyPolicy: LocationAccuracyPolicy? = LocationAccuracyPolicy {
        // A missing accuracy counts as 0 m and passes. Example: 30 m accuracy on a fix taken 4 s
        // ago is accepted; 60 m, or a fix from 12 s ago, is rejected.
        val distance = it.accuracy?.inMeters() ?: 0.0
        val elapsedNanos = it.elapsedRealtimeNanos.toDuration(DurationUnit.NANOSECONDS)
        val nowNanos = SystemClock.elapsedRealtimeNanos().toDuration(DurationUnit.NANOSECONDS)
        val elapsed = nowNanos - elapsedNanos

        distance < ALLOWED_ERROR_IN_METERS && elapsed < STALE_LOCATION_AGE
    }

    /**
     * Used instead of locationUpdateCallback when the service supports predictions. Updates are
     * dropped while no provider is set.
     */
    val predictionsListener = PredictionsUpdateListener { location, predictions ->
        mainThreadExecutor.runOrPost {
            currentProvider?.also {
                // ensureOpen runs before the !! because close sets the policy to null.
                ensureOpen()
                MainThreadChecker.assertMainThread()
                val useLocationForReplanning = currentAccuracyPolicy!!.checkLocation(location)
                locationService.updateLocation(
                    location,
                    useLocationForReplanning,
                    predictions,
                )
            }
        }
    }

    /**
     * Used only when the service does not support predictions.
     */
    private val locationUpdateCallback = ReplanningCallback(this)

    init {
        // Registering here is what routes marker click events to onEvent; close undoes it.
        locationChannel.register(this)
    }

    override val currentLocation: GeoLocation? get() {
        ensureOpen()
        MainThreadChecker.assertMainThread()

        locationService.ensureOpen()
        return locationService.lastLocation
    }

    override fun enableLocationMarker(options: LocationMarkerOptions) {
        ensureOpen()
        MainThreadChecker.assertMainThread()

        locationService.ensureOpen()
        val location = locationService.lastLocation
        // The new marker is stored only after any model swap, so the comparisons below still see
        // the previous options.
        val newMarker = LocationMarker(options, location)

        locationService.ensureOpen()
        val mapLayers = locationService.styleService
        mapLayers.ensureOpen()
        // Layers are hidden and the old marker disabled before any model change; both are restored
        // at the end of this method.
        mapLayers.hideLayers(LocationLayersLambda)
        locationService.locationClient.disableLocationMarker(locationService.locationMarker)
        // The model is reloaded only when type, magnification or custom model differ from the
        // current marker. Any other option change just re-enables the marker.
        if (options.type != locationService.locationMarker.options.type ||
            options.markerMagnification != locationService.locationMarker.options.markerMagnification ||
            options.customModel != locationService.locationMarker.options.customModel
        ) {
            when (options.type) {
                LocationMarkerOptions.Type.chevron -> {
                    mapLayers.ensureOpen()
                    locationService.locationClient.setLocationMarkerModel(
                        DeviceLocationController.chevronModelUri,
                        options.markerMagnification,
                    )
                }

                LocationMarkerOptions.Type.pointer -> {
                    mapLayers.ensureOpen()
                    locationService.locationClient.setLocationMarkerModel(
                        DeviceLocationController.pointerModelUri,
                        options.markerMagnification,
                    )
                }

                LocationMarkerOptions.Type.custom -> {
                    // The custom type needs a model. Without one this throws before the stored
                    // marker is replaced.
                    val customModel = options.customModel
                        ?: throw IllegalArgumentException("Custom model is null")
                    mapLayers.ensureOpen()
                    locationService.locationClient.setLocationMarkerModel(
                        customModel,
                        options.markerMagnification,
                    )
                }
            }
        }
        locationService.locationMarker = newMarker
        mapLayers.ensureOpen()
        mapLayers.showLayers(LocationLayersFinder)

        locationService.locationClient.enableLocationMarker(locationService.locationMarker)
        // Only one periodic check may be pending at a time.
        pendingRunnable?.also { mainThreadExecutor.cancel(it) }
        // Runs one check right away, then keeps re-posting itself.
        scheduleLocationCheck()
    }

    override fun disableLocationMarker() {
        ensureOpen()
        MainThreadChecker.assertMainThread()

        locationService.ensureOpen()
        val mapLayers = locationService.styleService
        mapLayers.ensureOpen()
        mapLayers.hideLayers(LocationLayersLambda)
        locationService.locationClient.disableLocationMarker(locationService.locationMarker)

        pendingRunnable?.also { mainThreadExecutor.cancel(it) }
        pendingRunnable = null
    }

    /**
     * Re-sends a rejected last location with the replanning flag false, so a fix that has aged
     * past STALE_LOCATION_AGE without a fresh update is reported as unusable. Accepted locations
     * are not re-sent. A check that fires after close returns here without posting another one.
     */
    private fun scheduleLocationCheck() {
        if (closed) {
            return
        }

        locationService.ensureOpen()
        val lastLocation = locationService.lastLocation
        val predictions = locationService.predictions
        lastLocation?.also { location ->
            val useLocationForReplanning = locationAccuracyPolicy.checkLocation(location)
            if (!useLocationForReplanning) {
                locationService.updateLocation(
                    location,
                    false,
                    predictions,
                )
            }
        }

        Runnable { scheduleLocationCheck() }.also {
            mainThreadExecutor.postDelayed(it, STALE_LOCATION_AGE)
            pendingRunnable = it
        }
    }

    override fun updateLocationMarkerHaloProperties(haloOptions: HaloOptions) {
        ensureOpen()
        MainThreadChecker.assertMainThread()

        locationService.ensureOpen()
        locationService.locationClient.updateLocationMarkerHaloProperties(haloOptions)
    }

    override fun addLocationMarkerClickListener(listener: LocationMarkerClickListener) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        locationMarkerClickListeners.addOrThrow(listener)
    }

    override fun removeLocationMarkerClickListener(listener: LocationMarkerClickListener) {
        // After close, removal is silently ignored rather than throwing like the other calls.
        if (closed) {
            return
        }
        MainThreadChecker.assertMainThread()
        locationMarkerClickListeners.remove(listener)
    }

    override fun isCurrentLocationInMapBoundingBox(): Boolean {
        ensureOpen()
        MainThreadChecker.assertMainThread()

        // runBlocking blocks the main thread until the map service answers.
        return runBlocking {
            mapService.isCurrentLocationInMapBoundingBox()
        }
    }

    override fun getCurrentChevronLocation(): GeoLocation {
        ensureOpen()
        MainThreadChecker.assertMainThread()

        return runBlocking {
            mapService.getCurrentChevronLocation()
        }
    }

    override var locationProvider: LocationProvider? get() {
        ensureOpen()
        MainThreadChecker.assertMainThread()

        return currentProvider
    }
    set(provider) {
        ensureOpen()
        MainThreadChecker.assertMainThread()

        // The old provider is detached with the same listener type used to attach it, which
        // depends on supportsPredictions staying the same.
        if (locationService.supportsPredictions) {
            currentProvider?.removePredictionsUpdateListener(predictionsListener)
        } else {
            currentProvider?.removeOnLocationUpdateListener(locationUpdateCallback)
        }

        currentProvider = provider

        if (locationService.supportsPredictions) {
            provider?.addPredictionsUpdateListener(predictionsListener)
        } else {
            provider?.addOnLocationUpdateListener(locationUpdateCallback)
        }

        // Replays the provider's last known fix, with no predictions, so the service does not wait
        // for the next update.
        provider?.lastKnownLocation?.also {
            if (locationService.supportsPredictions) {
                predictionsListener.onPredictionsUpdated(it, emptyList())
            } else {
                locationUpdateCallback.onLocationUpdate(it)
            }
        }
    }

    override var locationAccuracyPolicy: LocationAccuracyPolicy get() {
        ensureOpen()
        MainThreadChecker.assertMainThread()

        // Non-null while open, because only close clears it.
        return currentAccuracyPolicy!!
    }
    set(value) {
        ensureOpen()
        MainThreadChecker.assertMainThread()

        currentAccuracyPolicy = value
    }

    override fun onEvent(event: LocationEvent) {
        ensureOpen()
        // Other LocationEvent types are ignored.
        if (event is LocationMarkerClicked) {
            val point = event.point
            val geoPoint = event.position

            locationMarkerClickListeners.forEach { listener ->
                listener.onLocationMarkerClick(point.toAndroidModel(), geoPoint)
            }
        }
    }

    override fun close() {
        if (closed) {
            return
        }

        // A posted periodic check is not cancelled here; it stops on its own through the closed
        // check in scheduleLocationCheck.
        currentAccuracyPolicy = null
        if (locationService.supportsPredictions) {
            currentProvider?.removePredictionsUpdateListener(predictionsListener)
        } else {
            currentProvider?.removeOnLocationUpdateListener(locationUpdateCallback)
        }
        currentProvider = null
        locationChannel.unregister(this)
        locationMarkerClickListeners.clear()
        closed = true
    }

    fun ensureOpen() {
        check(!closed) { "Instance has been closed." }
    }

    private companion object {
        @Suppress("MagicNumber")
        val STALE_LOCATION_AGE = 10.seconds
        /**
         * The comparison is strict, so an accuracy of exactly 50 m is rejected.
         */
        const val ALLOWED_ERROR_IN_METERS = 50.0
    }
}
