/*
 * Declares the bundle of event messengers, feature clients, repositories and style helpers that
 * belongs to one map and that MapContextHolder stores next to its context handle. Every property
 * is a read-only val, so callers can reach each piece but not swap it through this interface;
 * replacing any of them means replacing the whole context through
 * MapContextHolder.updateMapContext. The AutoCloseable supertype adds close() as its only
 * function.
 */
package com.obsatro.sdk.map.display

import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.map.display.camera.domain.CameraClient
import com.obsatro.sdk.map.display.camera.domain.CameraEvent
import com.obsatro.sdk.map.display.camera.domain.CameraOperatorClient
import com.obsatro.sdk.map.display.circle.domain.CircleClicked
import com.obsatro.sdk.map.display.circle.domain.CircleClient
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonClient
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.display.gesture.domain.InteractionClient
import com.obsatro.sdk.map.display.gesture.domain.MapGestureEvent
import com.obsatro.sdk.map.display.gesture.domain.UnconsumedMapGestureEvent
import com.obsatro.sdk.map.display.location.domain.LocationClient
import com.obsatro.sdk.map.display.location.domain.LocationEvent
import com.obsatro.sdk.map.display.map.domain.MapControlClient
import com.obsatro.sdk.map.display.map.domain.MapConversionsClient
import com.obsatro.sdk.map.display.map.domain.MapEvent
import com.obsatro.sdk.map.display.map.domain.MapFrameEvent
import com.obsatro.sdk.map.display.map.domain.MapLifecycleClient
import com.obsatro.sdk.map.display.marker.domain.MarkerClient
import com.obsatro.sdk.map.display.marker.domain.MarkerEvent
import com.obsatro.sdk.map.display.polygon.domain.PolygonClicked
import com.obsatro.sdk.map.display.polygon.domain.PolygonClient
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlayClient
import com.obsatro.sdk.map.display.polyline.domain.PolylineClicked
import com.obsatro.sdk.map.display.polyline.domain.PolylineClient
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeatureClient
import com.obsatro.sdk.map.display.route.domain.LaneClient
import com.obsatro.sdk.map.display.route.domain.RouteClient
import com.obsatro.sdk.map.display.route.domain.RouteEvent
import com.obsatro.sdk.map.display.style.domain.MapInitializationClient
import com.obsatro.sdk.map.display.style.domain.StyleClient
import com.obsatro.sdk.map.display.style.domain.StyleContentPreloader
import com.obsatro.sdk.map.display.style.domain.StyleEvent
import com.obsatro.sdk.map.display.style.domain.StyleLoader
import com.obsatro.sdk.map.display.style.domain.StyleRepository
import com.obsatro.sdk.map.display.telemetry.MapDisplayMetricsCollector
import com.obsatro.sdk.map.display.telemetry.MapMetricEvent
import com.obsatro.sdk.map.display.telemetry.domain.MapDisplayTelemetryMetrics
import com.obsatro.sdk.map.display.telemetry.domain.MapMetricsClient
import com.obsatro.sdk.map.display.traffic.domain.TrafficIncidentGestureEvent
import com.obsatro.sdk.map.display.vehicle.domain.VehicleRepository

internal interface MapInfrastructureContext : AutoCloseable {
    /**
     * Each messenger from here to telemetryMetricsMessenger is an EventMessenger parameterized by
     * its own event type, so the property's type fixes which event class it carries.
     */
    val mapGestureEventMessenger: EventMessenger<MapGestureEvent>
    /**
     * Despite lacking the Messenger suffix, this is an EventMessenger too, carrying
     * UnconsumedMapGestureEvent rather than the MapGestureEvent of the property above.
     */
    val unconsumedMapGestureEvent: EventMessenger<UnconsumedMapGestureEvent>
    val circleEventMessenger: EventMessenger<CircleClicked>
    val markerEventMessenger: EventMessenger<MarkerEvent>
    val polygonEventMessenger: EventMessenger<PolygonClicked>
    val polylineEventMessenger: EventMessenger<PolylineClicked>
    val locationMessenger: EventMessenger<LocationEvent>
    val styleEventMessenger: EventMessenger<StyleEvent>
    val trafficIncidentGestureEventMessenger: EventMessenger<TrafficIncidentGestureEvent>
    val mapEventMessenger: EventMessenger<MapEvent>
    /**
     * Metrics appear in several distinct types: this messenger carries MapMetricEvent,
     * telemetryMetricsMessenger carries MapDisplayTelemetryMetrics, and metricsCollector and
     * mapMetricClient below are separate objects of their own types.
     */
    val mapMetricsListenerMessenger: EventMessenger<MapMetricEvent>
    val mapFrameEventMessenger: EventMessenger<MapFrameEvent>
    val cameraEventMessenger: EventMessenger<CameraEvent>
    val gestureEventMessenger: EventMessenger<GestureEvent>
    val routeEventMessenger: EventMessenger<RouteEvent>
    val telemetryMetricsMessenger: EventMessenger<MapDisplayTelemetryMetrics>
    val metricsCollector: MapDisplayMetricsCollector
    /**
     * The remaining properties are service objects rather than messengers: clients for map
     * features, repositories for vehicles and styles, and the style loading and preloading
     * helpers.
     */
    val interactionClient: InteractionClient
    val mapLifecycleClient: MapLifecycleClient
    /**
     * The name reads converters while the type is MapConversionsClient; code must use the name as
     * it stands.
     */
    val mapConvertersClient: MapConversionsClient
    val cameraClient: CameraClient
    /**
     * Camera access is split over two properties of different types, cameraClient above and this
     * CameraOperatorClient.
     */
    val cameraOperatorClient: CameraOperatorClient
    val circleClient: CircleClient
    val geoJsonClient: GeoJsonClient
    val locationClient: LocationClient
    val mapControlClient: MapControlClient
    val markerClient: MarkerClient
    val polygonClient: PolygonClient
    val polylineClient: PolylineClient
    /**
     * Polygon overlays have their own client, separate from polygonClient above and typed as
     * PolygonOverlayClient.
     */
    val polygonOverlayClient: PolygonOverlayClient
    val routeClient: RouteClient
    /**
     * Typed as LaneClient, from the same route domain package as RouteClient above, yet kept as
     * its own property.
     */
    val laneClient: LaneClient
    val styleClient: StyleClient
    val renderedFeatureClient: RenderedFeatureClient
    val vehicleRepository: VehicleRepository
    val styleRepository: StyleRepository
    val styleLoader: StyleLoader
    val styleContentPreloader: StyleContentPreloader
    val mapMetricClient: MapMetricsClient
    val mapInitializationClient: MapInitializationClient
}
