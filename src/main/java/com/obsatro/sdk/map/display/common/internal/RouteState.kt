package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.marker.domain.MarkerId
import com.obsatro.sdk.map.display.route.GeoJsonInstruction
import com.obsatro.sdk.map.display.route.domain.Route

/**
 * What [GeoJsonRouteClient] has put on the map for [route].
 *
 * @property instructions The instructions of the route, or `null` while they are not shown.
 * @property sourceId The source holding the route line, or `null` when no line was added.
 * @property departureMarkerId The departure marker, or `null` when none is shown.
 * @property destinationMarkerId The destination marker, or `null` when none is shown.
 */
internal class RouteState(val route: Route) {
    var instructions: List<GeoJsonInstruction>? = null
    var sourceId: GeoJsonSourceId? = null
    var departureMarkerId: MarkerId? = null
    var destinationMarkerId: MarkerId? = null
}
