/*
 * Pairs a start and end distance along a route with a list of projected route sections.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.domain

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteSection

internal data class ProjectedRouteStretch(
    val startOffset: Distance,
    val endOffset: Distance,
    val sections: List<ProjectedRouteSection>,
)
