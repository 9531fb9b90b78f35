package com.obsatro.sdk.map.display

import com.obsatro.sdk.map.display.camera.CameraController
import com.obsatro.sdk.map.display.circle.CircleController
import com.obsatro.sdk.map.display.copyright.CopyrightsController
import com.obsatro.sdk.map.display.gesture.GesturesController
import com.obsatro.sdk.map.display.location.LocationController
import com.obsatro.sdk.map.display.map.MapController
import com.obsatro.sdk.map.display.marker.MarkerController
import com.obsatro.sdk.map.display.polygon.PolygonController
import com.obsatro.sdk.map.display.polygon.PolygonOverlayController
import com.obsatro.sdk.map.display.polyline.PolylineController
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureController
import com.obsatro.sdk.map.display.route.RouteController
import com.obsatro.sdk.map.display.style.StyleController
import com.obsatro.sdk.map.display.telemetry.MapMetricsController
import com.obsatro.sdk.map.display.traffic.TrafficController
import com.obsatro.sdk.map.display.vehicle.VehicleController

/**
 * The map: its camera, style and gestures, and everything drawn on it. Obtained from a map
 * fragment or map view once it is ready. All calls must be made on the main thread.
 */
public interface TomTomMap :
    RouteController,
    MapController,
    MarkerController,
    CircleController,
    PolygonController,
    PolygonOverlayController,
    PolylineController,
    CameraController,
    StyleController,
    LocationController,
    CopyrightsController,
    GesturesController,
    TrafficController,
    RenderedFeatureController,
    VehicleController,
    MapMetricsController {
    /**
     * Removes the markers, routes, polygons, polygon overlays, circles and polylines from the map.
     */
    public fun clear()
}
