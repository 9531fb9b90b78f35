package com.obsatro.sdk.location.mapmatched

import android.os.Bundle
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.location.OnLocationUpdateListener
import com.obsatro.sdk.location.PredictionsUpdateListener
import com.obsatro.sdk.location.mapmatched.internal.PredictionActiveCallback
import com.obsatro.sdk.location.mapmatched.internal.PredictionProcessor
import com.obsatro.sdk.location.road.SpeedLimit
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.LocationContextUpdatedListener
import com.obsatro.sdk.navigation.LocationMapMatchedListener
import com.obsatro.sdk.navigation.TomTomNavigation
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.ReplaceWith
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Provides map matched location updates based on the map matching results of [TomTomNavigation].
 * Map matched location provider enriches map matched location updates with predictions.
 * To receive location predictions you have to add a listener through [addPredictionsUpdateListener] method.
 * You can also get the current location using the [getLastKnownLocation] method.
 * The last known speed limit is added to the extras of the provided locations.
 * It can be enabled and disabled by the methods [enable] and [disable].
 * When it is disabled, then no further notifications will be received.
 *
 * Example:
 *
 * ```
 * val locationProvider = MapMatchedLocationProvider(navigation)
 * val locationListener = object : OnLocationUpdateListener { ... }
 * val predictionsListener = object : PredictionsUpdateListener { ... }
 *
 * locationProvider.addOnLocationUpdateListener(locationListener)
 * locationProvider.addPredictionsUpdateListener(predictionsListener)
 *
 * ```
 *
 * @param navigation The [TomTomNavigation] instance used to fetch location context information.
 * @param usePredictions Indicates whether location predictions should be used if available.
 * If set to `true`, the `OnLocationUpdateListener` will provide predictive location information in addition to the actual location updates.
 * @param dispatcher The Coroutine dispatcher used to execute location prediction.
 * @param systemTimeProvider Provides the current system time in milliseconds.
 */
@Deprecated(
    message = "This will be removed from future releases after 2025-10-10.",
    replaceWith = ReplaceWith(
        expression = "Please use `MapMatchedLocationProviderFactory.create` method to create instance of `LocationProvider` instead",
    ),
)
public class MapMatchedLocationProvider(
    private val navigation: TomTomNavigation,
    private val usePredictions: Boolean = true,
    dispatcher: CoroutineDispatcher,
    systemTimeProvider: SystemTimeProvider,
) : LocationProvider {

    /**
     * Creates a provider using the main dispatcher and [SystemClockTimeProvider].
     */
    public constructor(
        navigation: TomTomNavigation,
        usePredictions: Boolean = true,
    ) : this(navigation, usePredictions, Dispatchers.Main, SystemClockTimeProvider())

    /**
     * This scope belongs to the provider and is cancelled in close. The prediction job runs in it.
     */
    private val coroutineScope = CoroutineScope(dispatcher)
    /**
     * Typed as the interface but always built as TimestampBasedPredictionProcessor, which the
     * casts elsewhere rely on.
     */
    private val predictionProcessor: PredictionProcessor =
        TimestampBasedPredictionProcessor(coroutineScope, systemTimeProvider)
    private val onLocationProviderListeners = CopyOnWriteArraySet<OnLocationUpdateListener>()
    private val predictionsUpdateListeners = CopyOnWriteArraySet<PredictionsUpdateListener>()
    private var closed: Boolean = false
    private var enabled: Boolean = false
    private var currentLocation: GeoLocation? = null
    private var lastKnownSpeedLimit: SpeedLimit? = null

    private val locationMapMatchedListener = LocationMapMatchedListener { mapMatchingResult ->
        val geoLocation = mapMatchingResult.matchedLocation.location

        // With predictions, location listeners are not called here. The prediction job feeds them
        // through PredictionActiveCallback. Prediction listeners get the raw match either way.
        if (usePredictions && mapMatchingResult.locationPredictions.isNotEmpty()) {
            val processor = predictionProcessor as TimestampBasedPredictionProcessor
            val predictions = mapMatchingResult.locationPredictions
            // The prediction job runs in its own coroutine, so the shared update is written under
            // the processor's lock.
            processor.lock.withLock {
                processor.locationUpdate = TimestampBasedPredictionProcessor.LocationUpdate(predictions = predictions)
            }
            notifyPredictionsChangeListener(geoLocation, mapMatchingResult.locationPredictions)
        } else {
            notifyOnLocationChangedListeners(geoLocation)
            // Without predictions, prediction listeners still get the location, paired with an
            // empty list.
            notifyPredictionsChangeListener(geoLocation, emptyList())
        }
    }

    private val locationContextUpdatedListener =
        LocationContextUpdatedListener { locationContext ->
            if (locationContext.speedLimit != null) {
                lastKnownSpeedLimit = locationContext.speedLimit
            }
        }

    private companion object {

        private val TAG = MapMatchedLocationProvider::class

        private fun GeoLocation.toGeoLocationWithSpeedLimit(lastKnownSpeedLimit: SpeedLimit?) =
            GeoLocation(
                position = position,
                accuracy = accuracy,
                course = course,
                speed = speed,
                altitude = altitude,
                time = time,
                elapsedRealtimeNanos = elapsedRealtimeNanos,
                provider = provider,
                providerType = providerType,
                extras = Bundle().apply {
                    // This is written before the original extras are copied, so an existing
                    // "speedLimit" entry in the source overrides it.
                    toSpeedLimitValue(lastKnownSpeedLimit)
                        ?.let { putFloat("speedLimit", it) }
                    extras?.let { putAll(it) }
                }
            )

        /**
         * Limited maps to km/h, so 50 km/h gives 50.0f, and it throws if speed is null. Unlimited
         * maps to positive infinity. Anything else, including a null limit, gives null and no
         * extra is stored.
         */
        fun toSpeedLimitValue(speedLimit: SpeedLimit?): Float? =
            when (speedLimit?.type) {
                SpeedLimit.Type.Limited -> requireNotNull(speedLimit.speed).inKilometersPerHour().toFloat()
                SpeedLimit.Type.Unlimited -> Float.POSITIVE_INFINITY
                else -> null
            }
    }

    private fun checkNotClosed() {
        check(!closed) { "Instance has been closed." }
    }

    private fun notifyOnLocationChangedListeners(
        geoLocation: GeoLocation,
    ) {
        // Stored before notifying, so getLastKnownLocation matches what listeners receive.
        currentLocation = geoLocation.toGeoLocationWithSpeedLimit(lastKnownSpeedLimit)
        onLocationProviderListeners.forEach {
            it.onLocationUpdate(currentLocation!!)
        }
    }

    private fun notifyPredictionsChangeListener(
        geoLocation: GeoLocation,
        predictedLocations: List<GeoLocation>,
    ) {
        // The prediction path also refreshes the last known location, so it tracks every match
        // result.
        val updatedLocation = geoLocation.toGeoLocationWithSpeedLimit(lastKnownSpeedLimit)
        currentLocation = updatedLocation
        predictionsUpdateListeners
            .forEach { listener ->
                listener.onPredictionsUpdated(
                    updatedLocation = updatedLocation,
                    predictedLocations = predictedLocations,
                )
            }
    }

    /**
     * @suppress
     */
    override fun addOnLocationUpdateListener(listener: OnLocationUpdateListener) {
        checkNotClosed()
        onLocationProviderListeners.addOrThrow(listener)
    }

    /**
     * @suppress
     */
    override fun addPredictionsUpdateListener(listener: PredictionsUpdateListener) {
        checkNotClosed()
        predictionsUpdateListeners.addOrThrow(listener)
    }

    /**
     * Release resources associated with this object.
     */
    override fun close() {
        // Repeated close calls are no-ops.
        if (closed) {
            return
        }
        // Cancelling the scope stops the prediction job before the listeners are removed from
        // navigation.
        coroutineScope.cancel()
        // This must run while closed is still false, because disable calls checkNotClosed. That is
        // why closed is set last.
        disable()
        onLocationProviderListeners.clear()
        closed = true
    }

    /**
     * Disables the provider so that its listeners will not be notified about changes.
     */
    override fun disable() {
        checkNotClosed()
        if (enabled) {
            if (usePredictions) {
                val processor = predictionProcessor as TimestampBasedPredictionProcessor
                // Clearing the job lets a later enable pass its job == null check.
                processor.job?.cancel()
                processor.job = null
            }
            navigation.removeLocationMapMatchedListener(locationMapMatchedListener)
            navigation.removeLocationContextUpdatedListener(locationContextUpdatedListener)
            enabled = false
        }
    }

    /**
     * Enables the provider and starts notifying listeners about location changes.
     */
    override fun enable() {
        checkNotClosed()
        // A second enable is a no-op, so navigation listeners are never registered twice.
        if (!enabled) {
            if (usePredictions) {
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "registered for predictions", null)
                }
                val onPredictionActiveCallback = PredictionActiveCallback { geoLocation ->
                    notifyOnLocationChangedListeners(geoLocation)
                }
                val processor = predictionProcessor as TimestampBasedPredictionProcessor
                // Throws IllegalArgumentException if a job survives from an earlier enable.
                require(processor.job == null) { "PredictionProcessor already started" }
                processor.job = processor.scope.launch {
                    processor.processPredictions(onPredictionActiveCallback)
                }
            } else {
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(TAG, LogLevel.VERBOSE, "registered for matched locations", null)
                }
            }
            navigation.addLocationMapMatchedListener(locationMapMatchedListener)
            navigation.addLocationContextUpdatedListener(locationContextUpdatedListener)
            enabled = true
        }
    }

    /**
     * @suppress
     */
    override val lastKnownLocation: GeoLocation? get() {
        checkNotClosed()
        // Null until the first map matching result arrives.
        return currentLocation
    }

    /**
     * @suppress
     */
    override fun removeOnLocationUpdateListener(listener: OnLocationUpdateListener) {
        checkNotClosed()
        onLocationProviderListeners.remove(listener)
    }

    /**
     * @suppress
     */
    override fun removePredictionsUpdateListener(listener: PredictionsUpdateListener) {
        checkNotClosed()
        predictionsUpdateListeners.remove(listener)
    }
}
