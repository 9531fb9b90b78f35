package com.obsatro.sdk.map.display.visualization.routing.traffic

import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.polyline.Polyline
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection

/**
 * A traffic incident drawn on a route: the line along the affected stretch, the marker at its
 * start, and the traffic section of the route they were drawn from.
 *
 * @property line The polyline drawn along the incident.
 * @property marker The marker drawn at the start of the incident.
 * @property section The traffic section of the route the incident describes.
 */
public data class TrafficIncident(
    public val line: Polyline,
    public val marker: Marker,
    public val section: TrafficSection,
)
