/*
 * Checks that intersectedSections returns, in route order, the sections overlapping a window of
 * offsets when the window starts past the first section.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.domain

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.routeprojection.Boundary
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteModificationHistory
import com.obsatro.sdk.routing.route.RouteTimestamp
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

/** Lane paths are built from the route sections that overlap the window ahead of the vehicle. */
class ProjectedRouteExtensionsTest {

    /**
     * Builds a section with no arcs and normal boundaries, varying only its start and end offsets
     * in meters.
     */
    private fun section(start: Int, end: Int) = ProjectedRouteSection(
        projectedRouteArcs = emptyList(),
        startBoundary = Boundary.Normal,
        endBoundary = Boundary.Normal,
        startOffset = Distance.meters(start),
        endOffset = Distance.meters(end),
    )

    @Test
    fun findsSectionsAfterTheFirstOnceDrivingIsUnderway() {
        val first = section(0, 100)
        val second = section(100, 300)
        val third = section(300, 500)
        val route = ProjectedRoute(
            id = RouteId(),
            sections = listOf(first, second, third),
            routeModificationHistory = RouteModificationHistory(RouteTimestamp(0L, Calendar.getInstance())),
        )

        // Window 150 m to 400 m: the first section ends at 100 m before it, the second (100 to 300
        // m) contains 150 m and the third (300 to 500 m) contains 400 m, so the result is second
        // then third.
        val sections = route.intersectedSections(Distance.meters(150), Distance.meters(400))

        assertEquals(listOf(second, third), sections)
    }
}
