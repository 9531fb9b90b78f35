package com.obsatro.sdk.navigation.lanepathgenerator.common.domain

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.routeEndOffset

/**
 * RouteStretchGenerator creates the route stretch that can be requested from the lane path generator
 * based on the following criteria:
 *  - used projected route
 *  - actual route object
 *  - instructions to which the lanes are needed for.
 */
internal class RouteStretchGenerator {

    /**
     * The function that generates the route section.
     *
     * We calculate the stretch range in the following way:
     *  start offset of the actual route is start offset of the first instruction minus margin START_OFFSET_MARGIN,
     *      but not less than zero
     *  end offset of the actual route is end offset of the last instruction plus END_OFFSET_MARGIN
     *  if the end offset is beyond the projected route and the projected route has reached the route end
     *      end offset is the end of the route,
     *          otherwise, return null
     *  select the projected route sections that intersect the start and end offsets
     *
     * @param projectedRoute The generated projected route.
     * @param activeRoute The fully calculated route.
     * @param instructions Instructions for which the lanes are needed for.
     * @return The generated route section, or null if the end offset is out of range.
     */
    fun routeStretch(
        projectedRoute: ProjectedRoute,
        activeRoute: Route,
        instructions: List<Instruction>,
    ): ProjectedRouteStretch? {
        Logger.d(TAG) {
            "Generating route stretch for instructions: $instructions"
        }

        // Throws NoSuchElementException on an empty list. Example: a first instruction at 1000 m
        // gives -500 m, clamped to 0; one at 4000 m gives 2500 m.
        val startOffset = (instructions.first().routeOffset - START_OFFSET_MARGIN).coerceAtLeast(Distance.meters(0.0))
        // Null means the stretch cannot be covered yet, and no stretch is returned.
        val endOffset = endOffset(projectedRoute, activeRoute, instructions)

        return if (endOffset != null) {
            val routeStretches = getRouteProjectedSectionsInRange(startOffset, endOffset, projectedRoute.sections)
            ProjectedRouteStretch(startOffset, endOffset, routeStretches)
        } else {
            null
        }
    }

    /**
     * This function calculates end offset of the route section.
     * If the end offset is out of range of the projected route and the projected route has reached
     * the end of the active route, then the end offset is set to the length of the active route.
     * If the projected route has not reached the end of the active route, null is returned.
     *
     * @param projectedRoute The generated projected route.
     * @param activeRoute The fully calculated route.
     * @param instructions Instructions for which the lanes are needed for
     * @return The end offset of the route section, or null if it is out of range.
     */
    @Suppress("ReturnCount")
    private fun endOffset(
        projectedRoute: ProjectedRoute,
        activeRoute: Route,
        instructions: List<Instruction>,
    ): Distance? {
        // Example: a last instruction ending at 2000 m gives 2300 m. Both last() calls throw if
        // the instruction list or the projected sections are empty.
        var endOffset = instructions.last().routeEndOffset() + END_OFFSET_MARGIN

        // The check is strict, so an end offset equal to the projected end is kept as it is.
        if (endOffset > projectedRoute.sections.last().endOffset) {
            if (hasReachedRouteEnd(projectedRoute, activeRoute)) {
                // The projected route covers the whole active route, so the section ends at the route end.
                endOffset = activeRoute.summary.length
            } else {
                Logger.d(TAG) {
                    "End offset is out of range. endOffset: $endOffset, projected route end offset:" +
                        " ${projectedRoute.sections.last().endOffset}"
                }
                return null
            }
        }
        return endOffset
    }

    private fun getRouteProjectedSectionsInRange(
        startOffset: Distance,
        endOffset: Distance,
        sections: List<ProjectedRouteSection>,
    ): List<ProjectedRouteSection> {
        val retSections = mutableListOf<ProjectedRouteSection>()
        for (section in sections) {
            // This relies on sections sorted by ascending start offset. Once a section starts past
            // the end offset, no later one can overlap the range.
            if (section.startOffset > endOffset) {
                break
            }
            // Overlap is inclusive at both ends, so a section that only touches the start or end
            // offset is still kept.
            if (section.intersects(startOffset, endOffset)) {
                retSections += section
            }
        }
        return retSections
    }

    private fun hasReachedRouteEnd(projectedRoute: ProjectedRoute, route: Route): Boolean {
        // The check uses >=, so projected coverage ending exactly at the route length counts as
        // reaching the end.
        return projectedRoute.sections.last().endOffset >= route.summary.length
    }

    private fun ProjectedRouteSection.intersects(startOffset: Distance, endOffset: Distance): Boolean {
        return this.startOffset <= endOffset && this.endOffset >= startOffset
    }

    companion object {
        private val TAG = RouteStretchGenerator::class
        /**
         * The window reaches 1500 m back from the first instruction and 300 m past the end of the
         * last one.
         */
        internal val START_OFFSET_MARGIN = Distance.meters(1500.0)
        internal val END_OFFSET_MARGIN = Distance.meters(300.0)
    }
}
