package com.obsatro.sdk.map.display.common.internal

import android.net.Uri
import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.android.Uris
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.LocationPrediction
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.location.LocationMarker
import com.obsatro.sdk.map.display.location.LocationMarkerOptions
import com.obsatro.sdk.map.display.location.domain.LocationClient
import com.obsatro.sdk.map.display.location.domain.LocationEvent
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

/**
 * DeviceLocationController manages updates and animations of location markers on the map.
 * It handles the initialization of the current location
 * updates the location on the map and animates its movement
 * It also handles click events on the location marker.
 *
 * @param locationClient The LocationClient to interact with map location services.
 * @param styleService The StyleService to manage map styles.
 * @param locationMarker The LocationMarker to be updated.
 * @param renderedFeatureService The RenderedFeatureService for handling click events on rendered features.
 * @param locationEventPublisher The EventMessenger to publish events.
 */
internal class DeviceLocationController(
    val locationClient: LocationClient,
    val styleService: StyleLoadingController,
    var locationMarker: LocationMarker,
    renderedFeatureService: RenderedFeatureService,
    val locationEventPublisher: EventMessenger<LocationEvent>,
) : AutoCloseable {
    private var closed = false
    private var lastUpdateTimeMillis: Long = 0L
    private var courseWarningCount = 0
    var lastLocation: GeoLocation? = null
        private set
    private val timeProvider = SystemClockTimeProvider()
    private val subscriptions = CompositeAutoCloseable()

    /**
     * Indicates whether this location service supports predictions.
     */
    val supportsPredictions: Boolean = locationClient.supportsPredictions
    var predictions: List<LocationPrediction> = emptyList()
        private set

    /**
     * Initializes DeviceLocationController
     */
    init {
        subscriptions.add(
            renderedFeatureService.addLayerHandler(
                "device-location",
                LocationMarkerClickHandler(this),
            ),
        )
    }

    /**
     * Updates the location marker on the map with the given GeoLocation.
     * Also stores the given predictions and passes them to the location marker.
     * The method handles animation of the location marker depending on the provided parameters and computed durations.
     *
     * @param location The new GeoLocation where the location marker should be updated.
     * @param animate A boolean flag indicating whether the location marker update should be animated or not.
     * @param predictions A list of location predictions.
     */
    fun updateLocation(location: GeoLocation, animate: Boolean, predictions: List<LocationPrediction>) {
        ensureOpen()
        if (location.course == null) {
            // The counter is never reset, so after 100 updates without a course no more warnings
            // are logged for this instance.
            if (courseWarningCount < 100) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        logTag,
                        LogLevel.WARN,
                        "Last known location had course equal to ${lastLocation?.course?.inDegrees()},but new course is null",
                        null,
                    )
                }
                courseWarningCount++
            }
        }

        // Without a new course, the last known course is kept.
        var newLocation = location
        // Only course comes from the stored location, which may itself carry a course from an
        // earlier update. A course therefore persists across any number of updates without one.
        lastLocation.let {
            if (newLocation.course == null) {
                if (it?.course != null) newLocation = GeoLocation(
                    position = newLocation.position,
                    accuracy = newLocation.accuracy,
                    course = it.course,
                    speed = newLocation.speed,
                    altitude = newLocation.altitude,
                    time = newLocation.time,
                    elapsedRealtimeNanos = newLocation.elapsedRealtimeNanos,
                    provider = newLocation.provider,
                    providerType = newLocation.providerType,
                    extras = newLocation.extras,
                )
            }
        }

        ensureOpen()
        lastLocation = newLocation
        this.predictions = predictions

        // This uses the elapsed-realtime clock, so it can be subtracted from the location's
        // elapsedRealtimeNanos.
        val newTimeMillis = timeProvider.elapsedRealtimeNanos().nanoseconds.inWholeMilliseconds
        locationMarker.updateLocation(newLocation, animate)
        locationMarker.setLocationPredictions(predictions)

        // An explicit animationDuration in the options wins. The pointer type uses zero.
        val actualDuration: Duration = locationMarker.options.animationDuration
            ?: if (locationMarker.options.type == LocationMarkerOptions.Type.pointer) {
                pointerAnimationDuration
            } else {
                // This is the gap between the location timestamp and now. With a timestamp 500 ms
                // ahead, the gap is 500 ms and becomes 550 ms after scaling.
                var animationDuration = newLocation.elapsedRealtimeNanos.nanoseconds.inWholeMilliseconds - newTimeMillis
                // If the timestamp is not ahead of now, or is more than 10 s ahead, the time since
                // the previous update is used instead. For example, 800 ms since the last update
                // gives 880 ms. On the first update lastUpdateTimeMillis is 0, so this is the
                // whole clock value and ends up clamped to 3 s.
                if (animationDuration <= 0 ||
                    animationDuration > staleLocationThreshold.inWholeMilliseconds
                ) {
                    animationDuration = newTimeMillis - lastUpdateTimeMillis
                }
                // Scales by 1.1 before clamping, so intervals of about 2728 ms or more reach the
                // 3000 ms cap.
                animationDuration = (animationDuration * 1.1).toLong()
                animationDuration = animationDuration.coerceIn(
                    minAnimationDuration.inWholeMilliseconds,
                    maxAnimationDuration.inWholeMilliseconds,
                )
                animationDuration.milliseconds
            }
        locationClient.updateLocationMarker(locationMarker, actualDuration)
        // This is stored after the duration is computed, so the next fallback measures the gap
        // between consecutive updates.
        lastUpdateTimeMillis = newTimeMillis
    }

    /**
     * Closes the DeviceLocationController and disables the location marker.
     * It hides all the layers related to the location.
     */
    override fun close() {
        // A repeated close() returns here without effect.
        if (closed) return
        ensureOpen()

        // This throws if the style service is already closed, before any state changes, so the
        // controller stays open.
        styleService.ensureOpen()
        styleService.hideLayers(LocationLayersLambda)

        locationClient.disableLocationMarker(locationMarker)
        subscriptions.close()
        // closed is set last, so if hiding layers or disabling the marker throws, a later close()
        // retries.
        closed = true
    }

    fun ensureOpen() {
        check(!closed) { "Instance has been closed." }
    }

    /**
     * Companion object for DeviceLocationController class.
     * Contains constants used in the DeviceLocationController class.
     */
    internal companion object {
        /**
         * Minimum duration for the animation, set to zero.
         */
        private val minAnimationDuration = Duration.ZERO

        /**
         * Maximum duration for the animation, set to 3 seconds.
         */
        private val maxAnimationDuration = 3.seconds

        /**
         * Largest gap between the location timestamp and the current time that is still used
         * as the animation duration, set to 10 seconds.
         */
        private val staleLocationThreshold = 10.seconds
        private val pointerAnimationDuration = Duration.ZERO

        val logTag = DeviceLocationController::class
        val chevronModelUri: Uri = Uris.forAssetFile("chevron.glb")
        val pointerModelUri: Uri = Uris.forAssetFile("pointer_v2.glb")
    }
}
