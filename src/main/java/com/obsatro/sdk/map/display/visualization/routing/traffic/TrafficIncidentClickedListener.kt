package com.obsatro.sdk.map.display.visualization.routing.traffic

import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.polyline.Polyline
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection

/**
 * Listener triggered after clicking the Traffic incident marker elements.
 */
public interface TrafficIncidentClickedListener {
    /**
     * Called when the traffic incident is clicked.
     *
     * @param trafficSection the traffic section of the clicked traffic incident.
     * @param marker the marker that has been clicked.
     * @param polyline the polyline of the traffic section of the clicked traffic incident.
     */
    public fun onTrafficIncidentClicked(
        trafficSection: TrafficSection,
        marker: Marker,
        polyline: Polyline
    )
}
