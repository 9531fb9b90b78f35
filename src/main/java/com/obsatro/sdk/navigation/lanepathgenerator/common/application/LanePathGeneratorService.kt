/*
 * Builds lane guidance lists for the active route from navigation snapshots, reusing the
 * previously stored list while progress and route sections still match it. The service validates
 * the snapshot. It then checks the shared LanePathGeneratorServiceState, which holds the last
 * list, the maneuvers it was built for and the untrimmed stretch, to choose between the cached
 * result and a fresh build. A fresh build asks RouteStretchGenerator for a stretch and resolves
 * its arcs to map positions through store access. It validates those references under a store
 * lock, sends a LaneLevelNavigationRequest to the builder and trims the output by geometry. Every
 * non-null builder output is saved back into the state, whether trimming succeeds or fails, so
 * later calls compare against it.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.application

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngineFailure
import com.obsatro.sdk.navigation.lanepathgenerator.common.MapAdapter
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.LaneGuidanceBuilder
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.LaneGuidanceSanitizer
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.LanePathGeneratorServiceState
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.ManeuversSelector
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.ProjectedRouteStretch
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.RouteStretchGenerator
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.intersectedRouteWindowArcs
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.intersectedSections
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.toRouteWindowArcsAndMapPositions
import com.obsatro.sdk.navigation.lanepathgenerator.common.internal.LaneLevelNavigationRequest
import com.obsatro.sdk.navigation.lanepathgenerator.common.internal.RouteWindow
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection
import com.obsatro.sdk.routing.route.segmentForDistance
import com.obsatro.sdk.routing.route.instruction.Instruction

/**
 * Lane Path Generator service. Responsible for generating recommended lane paths.
 *
 * @property laneGuidanceBuilder The builder used to generate lane guidance lists.
 * @property maneuversSelector The selector used to obtain the next maneuvers on the route.
 * @property routeStretchGenerator Utility useful for lane guidance generation.
 * @property laneGuidanceListSanitizer Sanitizes lane guidance lists.
 * @property serviceState The state holding a reference to the lane guidance list.
 * @property mapAdapter The adapter which exposes map functionality.
 */
internal class LanePathGeneratorService(
    private val laneGuidanceBuilder: LaneGuidanceBuilder,
    private val maneuversSelector: ManeuversSelector,
    private val routeStretchGenerator: RouteStretchGenerator,
    private val laneGuidanceListSanitizer: LaneGuidanceSanitizer,
    private val serviceState: LanePathGeneratorServiceState,
    private val mapAdapter: MapAdapter,
) {

    /**
     * Returns the cached list when progress is inside it, the sections still match and no newer
     * supported maneuver is due. Otherwise it needs following maneuvers. With none ahead it fails
     * with InvalidInput. Outside the cached range it still reuses the cache when sections match
     * and the state reports these maneuvers as already handled. In every other case it builds a
     * new list.
     */
    fun generate(navigationSnapshot: NavigationSnapshot):
        Result<LaneGuidanceList, LanePathGeneratorEngineFailure> {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Generating lane guidance list", null)
        }

        // Passing this check means projection sections exist, so tripSnapshot, activeRoute and
        // projection are all non-null and the requireNotNull calls below cannot throw.
        if (!hasDeparted(navigationSnapshot) || hasNoValidRouteOrHasDeviated(navigationSnapshot)) {
            return Result.failure(LanePathGeneratorEngineFailure.InvalidInput)
        }

        val activeRoutePlan = requireNotNull(navigationSnapshot.tripSnapshot?.activeRoute)
        val activeRoute = requireNotNull(activeRoutePlan.projection)

        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Previously generated lane guidance list: ${serviceState.laneGuidanceList}",
                null,
            )
        }

        val distanceAlongRoute = activeRoutePlan.routeProgress.distanceAlongRoute
        val distanceIsWithinGuidance = serviceState.distanceIsWithinGuidance(distanceAlongRoute)
        // Re-intersects the current route with the offsets saved from the last untrimmed stretch,
        // so a changed route at the same offsets is detected. With no saved stretch the list is
        // empty and is still passed to the state for comparison.
        val sections = serviceState.projectedRouteStretchBeforeTrim?.let { stretchBeforeTrim ->
            activeRoute.intersectedSections(
                stretchBeforeTrim.startOffset,
                stretchBeforeTrim.endOffset,
            )
        } ?: emptyList()
        val generatedSectionsMatch = routeSectionsMatch(sections)

        // All three conditions must hold for reuse. For example, progress inside the range with
        // matching sections still rebuilds when the last instruction is behind and a supported
        // instruction lies ahead.
        if (distanceIsWithinGuidance && generatedSectionsMatch &&
            !shouldRequestNewLaneGuidanceList(distanceAlongRoute, getInstructionsOnRoute(navigationSnapshot))
        ) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Current progress is inside the previously generated lane guidance list. " +
                        "distanceAlongRoute=$distanceAlongRoute",
                    null,
                )
            }
            return getCachedGenerationResult()
        }

        val following = getFollowingInstructionsOnRoute(navigationSnapshot)

        if (following.isEmpty()) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "No following maneuvers on the route. Instructions: ${getInstructionsOnRoute(navigationSnapshot)}",
                    null,
                )
            }
            return Result.failure(LanePathGeneratorEngineFailure.InvalidInput)
        }

        // Only reached when the cache was not reused above. Reuse here depends on the state
        // recognising the same following maneuvers. A section mismatch always falls through to a
        // rebuild.
        if (!distanceIsWithinGuidance && generatedSectionsMatch) {
            if (serviceState.recommendationAlreadyGenerated(following)) {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "Current progress is outside the previously generated lane guidance list",
                        null,
                    )
                }
                return getCachedGenerationResult()
            }
        }

        return generateLaneGuidanceList(
            activeRoute,
            activeRoutePlan,
            following,
            mapAdapter.storeAccess,
        )
    }

    /**
     * Fails with InvalidInput when no stretch can be formed. Falls back to the cached result when
     * map references are invalid. In both of these cases the service state is left untouched.
     */
    private fun generateLaneGuidanceList(
        projectedRoute: ProjectedRoute,
        routeContainer: RouteSnapshot,
        followingManeuvers: List<Instruction>,
        storeAccess: StoreAccess
    ): Result<LaneGuidanceList, LanePathGeneratorEngineFailure> {
        val stretch = routeStretchGenerator.routeStretch(
            projectedRoute,
            routeContainer.routePlan.route,
            followingManeuvers,
        )
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Generated route stretch: $stretch", null)
        }

        return if (stretch != null) {
            // Flattens the arcs of all stretch sections in order. The pair holds route window arcs
            // first and their map positions second.
            val routeDistances = stretch.sections
                .flatMap { it.projectedRouteArcs }
                .toRouteWindowArcsAndMapPositions(storeAccess)
            val references = routeDistances.second.toUnifiedMapReferences()
            // The store lock is held only while validating references. `use` releases it even if
            // validation throws.
            val routeSegmentIsValid =
                storeAccess.lock().use { lockedStoreList ->
                    lockedStoreList.isValidMapReferences(references)
                }
            if (routeSegmentIsValid) {
                // Clips the arcs to the stretch offsets so the request window covers exactly
                // startOffset to endOffset.
                val arc = routeDistances.first
                    .intersectedRouteWindowArcs(stretch.startOffset, stretch.endOffset)
                val request = LaneLevelNavigationRequest(
                    routeId = routeContainer.routePlan.route.id,
                    routeWindow = RouteWindow(
                        startOffset = stretch.startOffset,
                        endOffset = stretch.endOffset,
                        routeArcs = arc,
                    ),
                )
                // These points bound the geometry trim and are reported in an EmptyScenario
                // failure. They become DEFAULT_POINT when the route has no points or no segment
                // covers the offset.
                val startPoint = getGeoPointByOffset(routeContainer, stretch.startOffset)
                val endPoint = getGeoPointByOffset(routeContainer, stretch.endOffset)

                generateLaneGuidanceList(
                    request,
                    startPoint,
                    endPoint,
                    projectedRoute,
                    followingManeuvers,
                )
            } else {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "Invalid map references in the projected route: $references",
                        null,
                    )
                }
                getCachedGenerationResult()
            }
        } else {
            Result.failure(LanePathGeneratorEngineFailure.InvalidInput)
        }
    }

    /**
     * Concatenates instructions of all legs in leg order. Any null link in the chain yields an
     * empty list.
     */
    private fun getInstructionsOnRoute(navigationSnapshot: NavigationSnapshot): List<Instruction> =
        navigationSnapshot.tripSnapshot?.activeRoute?.routePlan?.route?.legs?.flatMap {
            it.instructions
        }.orEmpty()

    /**
     * The non-null assertion relies on generate having validated the snapshot first. This method
     * is only called after those checks.
     */
    private fun getFollowingInstructionsOnRoute(navigationSnapshot: NavigationSnapshot): List<Instruction> =
        maneuversSelector.nextInstructions(
            navigationSnapshot.tripSnapshot!!.activeRoute.routeProgress.distanceAlongRoute,
            getInstructionsOnRoute(navigationSnapshot),
        )

    /**
     * True only when the state's last instruction lies behind the current distance and the
     * selector finds a supported instruction ahead of it.
     */
    private fun shouldRequestNewLaneGuidanceList(
        distanceAlongRoute: Distance,
        instructions: List<Instruction>,
    ): Boolean =
        serviceState.isLastInstructionBehind(distanceAlongRoute) &&
            maneuversSelector.hasSupportedInstructionAhead(distanceAlongRoute, instructions)

    /**
     * Missing progress counts as zero, and exactly zero is not departed. A distance of 0 m gives
     * false, while 0.1 m gives true.
     */
    private fun hasDeparted(navigationSnapshot: NavigationSnapshot): Boolean =
        (
            (navigationSnapshot.tripSnapshot?.activeRoute?.routeProgress?.distanceAlongRoute ?: Distance.ZERO) >
                Distance.ZERO
            ).also {
            if (!it) {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Has not yet departed", null)
                }
            }
        }

    /**
     * True when projection sections are null or empty, or when the trip has deviated. A missing
     * deviation flag counts as not deviated. If both reasons apply, only the first is logged.
     */
    private fun hasNoValidRouteOrHasDeviated(navigationSnapshot: NavigationSnapshot): Boolean {
        val tripSnapshot = navigationSnapshot.tripSnapshot
        return (tripSnapshot?.activeRoute?.projection?.sections.isNullOrEmpty() ||
                tripSnapshot?.hasDeviated ?: false).also {
            when {
                tripSnapshot?.activeRoute?.projection?.sections.isNullOrEmpty() ->
                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.DEBUG,
                            "No active or projected route in the snapshot",
                            null,
                        )
                    }

                tripSnapshot?.hasDeviated == true ->
                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.DEBUG,
                            "Route in the snapshot has deviated",
                            null,
                        )
                    }
            }
        }
    }

    /**
     * Returns whatever list the state holds. When nothing was saved, or a failed trim stored null,
     * the result is InvalidInput.
     */
    private fun getCachedGenerationResult(): Result<LaneGuidanceList, LanePathGeneratorEngineFailure.InvalidInput> {
        serviceState.laneGuidanceList?.let {
            return Result.success(it)
        } ?: return Result.failure(LanePathGeneratorEngineFailure.InvalidInput)
    }

    /**
     * A null builder output fails with EmptyScenario and saves nothing. A non-null output is
     * recorded in the state before the trim result is returned unchanged.
     */
    private fun generateLaneGuidanceList(
        scenario: LaneLevelNavigationRequest,
        startPoint: GeoPoint,
        endPoint: GeoPoint,
        projectedRoute: ProjectedRoute,
        followingManeuvers: List<Instruction>,
    ): Result<LaneGuidanceList, LanePathGeneratorEngineFailure> {
        val preTrimLaneGuidanceList = laneGuidanceBuilder.generateLaneGuidanceList(scenario)

        return if (preTrimLaneGuidanceList != null) {
            // The stored stretch uses the builder's untrimmed offsets rather than the requested
            // stretch, so later section matching compares against the full generated range.
            val projectedRouteStretchBeforeTrim = ProjectedRouteStretch(
                startOffset = preTrimLaneGuidanceList.startOffset,
                endOffset = preTrimLaneGuidanceList.endOffset,
                sections = projectedRoute.intersectedSections(
                    startOffset = preTrimLaneGuidanceList.startOffset,
                    endOffset = preTrimLaneGuidanceList.endOffset,
                ),
            )
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Offset of lane guidance list before trim, " +
                        "start:${preTrimLaneGuidanceList.startOffset}, end:${preTrimLaneGuidanceList.endOffset}",
                    null,
                )
            }

            laneGuidanceListSanitizer.trimByGeometry(
                preTrimLaneGuidanceList,
                followingManeuvers,
                startPoint,
                endPoint,
            ).also { result ->
                if (result.isSuccess()) {
                    val laneGuidanceList = result.value()
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.INFO,
                            "Generated lane guidance list id=${laneGuidanceList.id} " +
                                "in range ${laneGuidanceList.startOffset} to ${laneGuidanceList.endOffset} m, " +
                                "has ${laneGuidanceList.routes.size} routes",
                            null,
                        )
                    }
                }
                // A trim failure stores null as the list while still recording the maneuvers and
                // untrimmed stretch. Later cache lookups then return InvalidInput instead of an
                // outdated list.
                serviceState.saveRecommendation(
                    when (result) {
                        is Result.Success -> result.value()
                        is Result.Failure -> null
                    },
                    followingManeuvers,
                    projectedRouteStretchBeforeTrim,
                )
            }
        } else {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Generated empty lane guidance list.", null)
            }
            Result.failure(LanePathGeneratorEngineFailure.EmptyScenario(startPoint, endPoint))
        }
    }

    /**
     * Finds the segment covering the offset and interpolates within it by the distance past the
     * segment start. For example, a segment starting at 1200 m with an offset of 1250 m gives
     * intermediatePoint(50 m).
     */
    private fun getGeoPointByOffset(
        routeSnapshot: RouteSnapshot,
        offset: Distance,
    ): GeoPoint = routeSnapshot.routePlan.route.routePoints
        .takeIf { it.isNotEmpty() }
        ?.segmentForDistance(offset)
        ?.let { segment -> segment.intermediatePoint(offset - segment.routeOffset) }
        ?: DEFAULT_POINT

    /**
     * Delegates to the state, which compares these sections with those saved from the last build.
     */
    private fun routeSectionsMatch(sections: List<ProjectedRouteSection>): Boolean {
        return serviceState.generatedSectionsMatch(sections)
    }

    companion object {

        /**
         * The class reference serves as the log tag for every message written here.
         */
        private val TAG = LanePathGeneratorService::class

        /**
         * Fallback coordinates used when no route point can be found for an offset.
         */
        private val DEFAULT_POINT = GeoPoint(0.0, 0.0)
    }

    /**
     * Takes versionId from the first position only and keeps references in arc order. It requires
     * at least one position, since first() throws on an empty list.
     */
    private fun List<UnifiedMapPosition>.toUnifiedMapReferences() =
        UnifiedMapReferences(
            versionId = first().versionId,
            references = map { it.reference },
        )
}
