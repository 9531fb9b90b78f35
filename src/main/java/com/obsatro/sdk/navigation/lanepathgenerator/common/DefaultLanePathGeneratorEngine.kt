/*
 * Produces lane guidance for a navigation snapshot by delegating to LanePathGeneratorService. The
 * service is assembled from the builder, a new maneuvers selector, a route stretch generator, a
 * sanitizer, a shared state object and the map adapter. The engine keeps its own reference to that
 * state and to the builder, so close can reset the state and release the builder's native
 * resources. generate checks the closed flag and then returns the service's result unchanged.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngine
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngineFailure
import com.obsatro.sdk.navigation.lanepathgenerator.common.application.LanePathGeneratorService
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.LaneGuidanceBuilder
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.LaneGuidanceSanitizer
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.LanePathGeneratorServiceState
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.ManeuversSelector
import com.obsatro.sdk.navigation.lanepathgenerator.common.domain.RouteStretchGenerator

internal class DefaultLanePathGeneratorEngine(
    private val laneGuidanceBuilder: LaneGuidanceBuilder,
    mapAdapter: MapAdapter,
) : LanePathGeneratorEngine {

    /**
     * Builds a native builder from the same adapter, which throws IllegalArgumentException when
     * the adapter's native handle is 0.
     */
    constructor(mapAdapter: MapAdapter) : this(NativeLaneGuidanceBuilder(mapAdapter), mapAdapter)

    /**
     * Shared with the service. Kept here so close can reset it.
     */
    private val lanePathGeneratorServiceState = LanePathGeneratorServiceState()

    private val service = LanePathGeneratorService(
        laneGuidanceBuilder = laneGuidanceBuilder,
        maneuversSelector = ManeuversSelector(),
        routeStretchGenerator = RouteStretchGenerator(),
        laneGuidanceListSanitizer = LaneGuidanceSanitizer(),
        serviceState = lanePathGeneratorServiceState,
        mapAdapter = mapAdapter,
    )

    private var isClosed = false

    private fun checkNotClosed() = check(!isClosed) { "Instance has been closed." }

    override fun close() {
        if (isClosed) {
            return
        }
        // The state is reset before the builder is closed. A second close returns early above, so
        // neither step repeats.
        lanePathGeneratorServiceState.reset()
        laneGuidanceBuilder.close()
        isClosed = true
    }

    override fun generate(navigationSnapshot: NavigationSnapshot): Result<LaneGuidanceList, LanePathGeneratorEngineFailure> {
        checkNotClosed()
        // Success and failure values both come from the service.
        return service.generate(navigationSnapshot)
    }
}
