/*
 * Wraps a native map matcher and forwards every call to it. It also watches the matched location
 * id returned by retrieveMapMatchedLocation. Creating an instance registers an FCD archive with
 * Telemetry, so that posted jump events can be encoded. On each call, under a lock, it compares
 * the new result with the result kept from the previous call. When the id differs, it posts a jump
 * event built from the previous result and then stores the new one. Extrapolated lookups, adaptTo
 * and close go straight to the native matcher and never read or change the stored result.
 */
package com.obsatro.sdk.navigation.mapmatching.common.telemetry

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.mapmatching.common.MapMatcher
import com.obsatro.sdk.navigation.mapmatching.common.NativeMapMatcher
import com.obsatro.sdk.telemetry.Telemetry

internal class MapMatcherTelemetryDecorator(
    private val nativeMapMatcher: NativeMapMatcher,
) : MapMatcher {

    companion object {
        private val TAG = MapMatcherTelemetryDecorator::class
    }

    init {
        Telemetry.registerArchive(MapMatchingFcdArchive())
    }

    /**
     * Guards previousMapMatchingResult, so that comparing and replacing it happen as one step when
     * calls come from several threads.
     */
    private val lock = Any()

    private var previousMapMatchingResult: MapMatchingResult? = null

    @Throws(InvalidProtocolBufferException::class)
    override fun retrieveMapMatchedLocation(
        navigationSnapshot: NavigationSnapshot,
    ): MapMatchingResult = synchronized(lock) {
        val mapMatchingResult = nativeMapMatcher.retrieveMapMatchedLocation(navigationSnapshot)

        // On the first call there is no previous result, so isPathIdChanged returns false and no
        // event is posted. The let below only unwraps a value already known to be non-null.
        if (previousMapMatchingResult.isPathIdChanged(mapMatchingResult)) {
            previousMapMatchingResult?.let {
                // The event describes the result being left behind, not the new one.
                fireMapMatcherJumpEvent(navigationSnapshot, it)
            }
        }

        previousMapMatchingResult = mapMatchingResult

        mapMatchingResult
    }

    private fun fireMapMatcherJumpEvent(
        navigationSnapshot: NavigationSnapshot,
        mapMatchingResult: MapMatchingResult
    ) {
        val roadProperties = navigationSnapshot.getRoadProperties()
        val mapMatchingConfiguration = nativeMapMatcher.mapMatchingConfiguration
        // The distances and the crossing time are fixed at zero, and only one previous result is
        // listed. The timestamp comes from the native matcher's time provider.
        val event = MapMatchingJumpEvent(
            timestamp = nativeMapMatcher.timeProvider.currentTimeMillis(),
            distanceToInputMeters = Distance.ZERO,
            previousMapMatchingResults = listOf(mapMatchingResult.toMapMatchingResultInfo()),
            distanceToPreviousCrossingMeters = Distance.ZERO,
            timeDifferenceToPreviousCrossingSeconds = 0,
            matcherType = mapMatchingConfiguration.matcherType.toMatcherType(),
            inputProcessor = mapMatchingConfiguration.inputProcessorType.toInputProcessor(),
            roadProperties = roadProperties,
            navigationState = navigationSnapshot.toNavigationState()
        )
        Logger.d(TAG) { "MapMatching jump event is detected" }
        Telemetry.post(event)
    }

    /**
     * For example, previous id A and new id A gives false, previous id A and new id B gives true,
     * and a null previous result gives false.
     */
    private fun MapMatchingResult?.isPathIdChanged(newMapMatchingResult: MapMatchingResult): Boolean =
        this != null && this.matchedLocation.id != newMapMatchingResult.matchedLocation.id

    /**
     * Extrapolated results are neither compared nor stored, so they never trigger a jump event.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun retrieveMapMatchedExtrapolatedLocation(
        navigationSnapshot: NavigationSnapshot,
        ticksNanos: Long,
    ): MapMatchingResult? =
        nativeMapMatcher.retrieveMapMatchedExtrapolatedLocation(navigationSnapshot, ticksNanos)

    override fun adaptTo(storeAccess: StoreAccess) {
        nativeMapMatcher.adaptTo(storeAccess)
    }

    override fun close() {
        nativeMapMatcher.close()
    }
}
