/*
 * Map-matches navigation locations by delegating to a native matcher reached through a binder and
 * a numeric handle. adaptTo must run first: it creates the native instance from a configuration
 * built from feature toggles and remembers the store access. Each retrieve call then locks that
 * store access, builds route windows around the current progress on the active route and on the
 * maintained route proposal, sends a request through the binder and converts the response. Every
 * entry point synchronizes on one lock. After close, every method except close throws.
 */
package com.obsatro.sdk.navigation.mapmatching.common

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.ExperimentalUnifiedDataStoreApi
import com.obsatro.sdk.featuretoggle.FeatureToggle
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.geoLocation
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.mapmatching.common.binding.NativeMapMatcherBinder
import com.obsatro.sdk.navigation.mapmatching.common.binding.NativeMapMatcherBinderImpl
import com.obsatro.sdk.navigation.mapmatching.common.telemetry.MapMatcherTelemetryDecorator
import com.obsatro.sdk.navigation.mapmatching.featuretoggle.PathExpansionFeature
import com.obsatro.sdk.navigation.mapmatching.featuretoggle.PathMatcherFeature
import com.obsatro.sdk.navigation.mapmatching.protos.Mapmatching
import com.obsatro.sdk.navigation.maintainedRouteProposal
import kotlin.Pair
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The native map matcher implementation.
 *
 * @property nativeMapMatcherBinder Object used to make calls to the native map matcher.
 * @property routeWindowRelativeOffsets Offsets used to compute the HD Route Window,
 * relative to the current location projection offset over the route.
 */
@Suppress("Detekt.TooManyFunctions")
internal class NativeMapMatcher(
    private val nativeMapMatcherBinder: NativeMapMatcherBinder,
    private val routeWindowRelativeOffsets: Pair<Distance, Distance> =
        DEFAULT_ROUTE_WINDOW_RELATIVE_OFFSETS,
    private val featureToggle: FeatureToggle = FeatureToggleController,
    internal val timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
) : MapMatcher {

    /**
     * Guards nativeObjectHandle, isClosed and storeAccess, so a native call never overlaps the
     * destroy and recreate done by adaptTo or close.
     */
    private val lock = Any()

    /**
     * Zero means no native instance exists; adaptTo and close only call destroy when it is
     * non-zero.
     */
    private var nativeObjectHandle: Long = 0L
    /**
     * Set only by close and never reset, so checkNotClosed throws IllegalStateException from then
     * on.
     */
    private var isClosed: Boolean = false
    /**
     * Null until adaptTo runs; while it is null the retrieve methods run their blocks with a null
     * locked access.
     */
    private var storeAccess: StoreAccess? = null

    init {
        // With a non-positive start the window begins at or behind the current position; the
        // default is -1000 m.
        require(routeWindowRelativeOffsets.first <= Distance.ZERO) {
            "The start of the route window relative offset should be less or equals to 0"
        }

        // With a non-negative end the window reaches at or beyond the current position; the
        // default is +1000 m.
        require(routeWindowRelativeOffsets.second >= Distance.ZERO) {
            "The end of the route window relative offset should be greater or equals to 0"
        }
    }

    companion object {

        private val TAG = NativeMapMatcher::class

        /**
         * With these defaults, a progress of 2500 m along the route gives a window from 1500 m to
         * 3500 m.
         */
        private val DEFAULT_ROUTE_WINDOW_RELATIVE_OFFSETS = Distance.meters(-1000) to Distance.meters(1000)
        /**
         * checkPositionAge warns only when the age is strictly above this value.
         */
        private val POSITION_AGE_WARNING_THRESHOLD = 1.toDuration(DurationUnit.SECONDS)

        /**
         * Creates TTS map matcher implementation with telemetry.
         *
         * @param routeWindowRelativeOffsets Offsets used to compute the HD Route Window,
         * relative to the current location projection offset over the route.
         * @param featureToggle A feature toggle controller.
         */
        @JvmStatic
        fun create(
            timeProvider: SystemTimeProvider,
            routeWindowRelativeOffsets: Pair<Distance, Distance> =
                DEFAULT_ROUTE_WINDOW_RELATIVE_OFFSETS,
            featureToggle: FeatureToggle = FeatureToggleController,
        ): MapMatcher =
            createWithTelemetry(
                routeWindowRelativeOffsets = routeWindowRelativeOffsets,
                featureToggle = featureToggle,
                timeProvider = timeProvider,
            )

        /**
         * Creates a map matcher implementation with telemetry.
         *
         * @param routeWindowRelativeOffsets Offsets used to compute the HD Route Window,
         * relative to the current location projection offset over the route.
         * @param featureToggle A feature toggle controller.
         * @param timeProvider Provider of current date and time.
         * @param nativeMapMatcherBinder Object used to make calls to the native map matcher.
         */
        internal fun createWithTelemetry(
            routeWindowRelativeOffsets: Pair<Distance, Distance>,
            featureToggle: FeatureToggle,
            timeProvider: SystemTimeProvider,
            nativeMapMatcherBinder: NativeMapMatcherBinder = NativeMapMatcherBinderImpl(),
        ): MapMatcher {
            // The plain instance is built first and then replaced by the decorator; the cast
            // succeeds because the value was just constructed as NativeMapMatcher.
            var nativeMapMatcher: MapMatcher = NativeMapMatcher(
                nativeMapMatcherBinder = nativeMapMatcherBinder,
                routeWindowRelativeOffsets = routeWindowRelativeOffsets,
                featureToggle = featureToggle,
                timeProvider = timeProvider,
            )
            @Suppress("Detekt.OptionalAbstractKeyword")
            nativeMapMatcher = MapMatcherTelemetryDecorator(
                nativeMapMatcher = nativeMapMatcher as NativeMapMatcher,
            )

            // Callers always get the telemetry decorator, never the bare matcher.
            return nativeMapMatcher
        }
    }

    private fun checkNotClosed() {
        // Runs at the start of every public method except close.
        check(!isClosed) { "Instance has been closed." }
    }

    /**
     * Matches the raw extended location. When the native response has no best match, it logs an
     * error and returns a fallback built from the location snapshot, so the result is never null.
     * Every returned result passes through checkPositionAge.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun retrieveMapMatchedLocation(navigationSnapshot: NavigationSnapshot): MapMatchingResult = synchronized(lock) {
        checkNotClosed()
        // The store stays locked for the whole request and conversion; use releases it when the
        // block ends, including on exception.
        val localResourceOwnerRef = storeAccess?.lock()
        localResourceOwnerRef.use {
            // Taken before the route windows are built, so the measured span includes window
            // building, the native call and nothing after the response arrives.
            val systemTimestamp = timeProvider.elapsedRealtimeNanos()
            val rawExtendedLocation = navigationSnapshot.locationSnapshot.rawExtendedLocation
            val laneGuidanceList = navigationSnapshot.tripSnapshot?.guidanceSnapshot?.laneGuidanceList
            // Only the active route window carries lane guidance.
            val routeWindow = getRouteWindowOrNull(
                routeSnapshot = navigationSnapshot.tripSnapshot?.activeRoute,
                lockedStoreAccess = localResourceOwnerRef,
                laneGuidanceList = laneGuidanceList,
            )
            // Left as null when the trip has no maintained route proposal.
            val maintainedRouteProposalWindow = getRouteWindowOrNull(
                routeSnapshot = navigationSnapshot.tripSnapshot?.maintainedRouteProposal,
                lockedStoreAccess = localResourceOwnerRef,
            )
            // listOfNotNull drops absent windows, so the request carries zero, one or two windows.
            val response = nativeMapMatcherBinder.matchLocation(
                nativeObjectHandle,
                request = rawExtendedLocation.toMatchLocationRequest(
                    routeWindows = listOfNotNull(routeWindow, maintainedRouteProposalWindow),
                ),
            )

            // Both the result and its best match must be present before conversion; otherwise the
            // run block supplies the fallback.
            response
                .takeIf(::hasMatchedResult)
                ?.toMapMatchingResult(
                    inputLocation = rawExtendedLocation.geoLocation,
                    inputFeatureToggle = featureToggle,
                    lockedStoreAccess = localResourceOwnerRef,
                    mmStartTimeMonotonic = systemTimestamp,
                    mmResponseReceivedTimeMonotonic = timeProvider.elapsedRealtimeNanos(),
                )
                ?: run {
                    Logger.e(TAG) { "Map matcher response has no matched result" }
                    navigationSnapshot.locationSnapshot.toFallbackMapMatchingResult()
                }
        }.also(::checkPositionAge)
    }

    /**
     * Extrapolates from the snapshot's previous map-matching result instead of the raw location.
     * It returns null when the response has no best match, with no fallback, no log and no
     * position-age check.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun retrieveMapMatchedExtrapolatedLocation(
        navigationSnapshot: NavigationSnapshot,
        ticksNanos: Long,
    ): MapMatchingResult? = synchronized(lock) {
        // checkNotClosed returns Unit, so run only sequences the rest of the block after the
        // check.
        return@synchronized checkNotClosed().run {
            val localResourceOwnerRef = storeAccess?.lock()
            localResourceOwnerRef.use {
                val systemTimestamp = timeProvider.elapsedRealtimeNanos()
                val locationSnapshot = navigationSnapshot.locationSnapshot
                val mapMatchingResult = locationSnapshot.mapMatchingResult
                val laneGuidanceList = navigationSnapshot.tripSnapshot?.guidanceSnapshot?.laneGuidanceList
                val routeWindow = getRouteWindowOrNull(
                    routeSnapshot = navigationSnapshot.tripSnapshot?.activeRoute,
                    lockedStoreAccess = localResourceOwnerRef,
                    laneGuidanceList = laneGuidanceList,
                )
                val mpCacheRouteWindow = getRouteWindowOrNull(
                    routeSnapshot = navigationSnapshot.tripSnapshot?.maintainedRouteProposal,
                    lockedStoreAccess = localResourceOwnerRef,
                )

                // Ticks go to the native side as whole milliseconds and are truncated: 1,500,000
                // ns becomes 1 ms. The result conversion still receives the full nanosecond value.
                val response = nativeMapMatcherBinder.extrapolateLocation(
                    address = nativeObjectHandle,
                    request = mapMatchingResult.toExtrapolateLocationRequest(
                        ticks = ticksNanos.toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds,
                        routeWindows = listOfNotNull(routeWindow, mpCacheRouteWindow),
                    ),
                )

                // The chain ends in null when hasMatchedResult fails.
                response
                    .takeIf(::hasMatchedResult)
                    ?.toMapMatchingResult(
                        inputLocation = mapMatchingResult.matchedLocation.location,
                        timeDiffNanos = ticksNanos,
                        inputFeatureToggle = featureToggle,
                        lockedStoreAccess = localResourceOwnerRef,
                        mmStartTimeMonotonic = systemTimestamp,
                        mmResponseReceivedTimeMonotonic = timeProvider.elapsedRealtimeNanos(),
                    )
            }
        }
    }

    /**
     * Replaces any existing native instance, so at most one handle is alive per matcher. The
     * configuration is read from the toggles at this moment, so toggle changes take effect only on
     * the next adaptTo.
     */
    @ExperimentalUnifiedDataStoreApi
    override fun adaptTo(storeAccess: StoreAccess) {
        synchronized(lock) {
            checkNotClosed()
            if (nativeObjectHandle != 0L) {
                nativeMapMatcherBinder.destroy(nativeObjectHandle)
                nativeObjectHandle = 0L
            }
            nativeObjectHandle = nativeMapMatcherBinder.createUniformDataAccessBasedWithConfig(
                factoryHandleId = storeAccess.factoryHandleId,
                config = mapMatchingConfiguration.toConfiguration(),
            )
            // Recorded only after the native instance is created.
            this.storeAccess = storeAccess
        }
    }

    /**
     * Recomputed on every access from the current toggle values. The input processor is always
     * PATH_MATCHER, whichever matcher type is chosen.
     */
    internal val mapMatchingConfiguration: MapMatchingConfiguration
        get() = MapMatchingConfiguration(
            matcherType = if (featureToggle.isEnabled(PathMatcherFeature)) {
                MatcherType.PATH_MATCHER
            } else {
                MatcherType.GSMM
            },
            inputProcessorType = InputProcessorType.PATH_MATCHER,
            enablePathExpansion = featureToggle.isEnabled(PathExpansionFeature),
        )

    /**
     * Idempotent: a second call finds isClosed set and does nothing. It leaves storeAccess in
     * place.
     */
    override fun close() {
        synchronized(lock) {
            if (!isClosed) {
                isClosed = true
                if (nativeObjectHandle != 0L) {
                    nativeMapMatcherBinder.destroy(nativeObjectHandle)
                    nativeObjectHandle = 0L
                }
            }
        }
    }

    // Warns when the result lags noticeably behind the location input.
    private fun checkPositionAge(mapMatchingResult: MapMatchingResult) {
        // Nothing is logged when metrics or positionAge is null. An age of 1.2 s logs a warning,
        // while exactly 1 s does not.
        mapMatchingResult.metrics?.positionAge?.takeIf { it > POSITION_AGE_WARNING_THRESHOLD }?.let { positionAge ->
            Logger.w(TAG) {
                "Significant delay between location input and map match result: $positionAge, " +
                    "MapMatching took: ${mapMatchingResult.metrics?.mapMatchingTook}"
            }
        }
    }

    /**
     * Returns null when there is no route snapshot. Offsets are progress plus the relative offsets
     * and are passed on as computed: at 300 m progress with the defaults, the start is -700 m and
     * the end is 1300 m.
     */
    private fun getRouteWindowOrNull(
        routeSnapshot: RouteSnapshot?,
        lockedStoreAccess: LockedStoreAccess?,
        laneGuidanceList: LaneGuidanceList? = null,
    ): RouteWindow? = routeSnapshot?.let {
        val currentOffset = it.routeProgress.distanceAlongRoute

        routeSnapshot.toRouteWindow(
            startOffset = currentOffset + routeWindowRelativeOffsets.first,
            endOffset = currentOffset + routeWindowRelativeOffsets.second,
            laneGuidanceList = laneGuidanceList,
            lockedStoreAccess = lockedStoreAccess,
        )
    }

    /**
     * Checks hasResult before reading result, so the best-match check only runs when a result is
     * present.
     */
    private fun hasMatchedResult(response: Mapmatching.MapMatcherResponse): Boolean =
        response.run {
            hasResult() && result.hasBestMatch()
        }
}
