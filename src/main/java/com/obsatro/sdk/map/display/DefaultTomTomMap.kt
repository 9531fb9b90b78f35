/*
 * Implements the map interface by Kotlin interface delegation: each controller interface is
 * forwarded to the matching controller passed to the constructor, so most calls go straight to
 * that controller. Only clearing and three properties are written out here. The property getters
 * check the controller is open and assert the main thread before reading its state. The setters
 * assign straight to the controller's property without either check.
 */
package com.obsatro.sdk.map.display

import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.map.display.camera.CameraController
import com.obsatro.sdk.map.display.camera.CameraPosition
import com.obsatro.sdk.map.display.circle.CircleController
import com.obsatro.sdk.map.display.common.internal.DefaultVehicleController
import com.obsatro.sdk.map.display.common.internal.DefaultCameraController2
import com.obsatro.sdk.map.display.common.internal.InternalCircleController
import com.obsatro.sdk.map.display.common.internal.DefaultCopyrightsController
import com.obsatro.sdk.map.display.common.internal.DefaultGesturesController
import com.obsatro.sdk.map.display.common.internal.MainThreadChecker
import com.obsatro.sdk.map.display.common.internal.InternalLocationController
import com.obsatro.sdk.map.display.common.internal.InternalMarkerController
import com.obsatro.sdk.map.display.common.internal.DefaultPolygonController
import com.obsatro.sdk.map.display.common.internal.DefaultPolygonOverlayController
import com.obsatro.sdk.map.display.common.internal.PolylineControllerImpl
import com.obsatro.sdk.map.display.common.internal.InternalRenderedFeatureController
import com.obsatro.sdk.map.display.common.internal.RouteControllerImpl
import com.obsatro.sdk.map.display.common.internal.DefaultStyleController
import com.obsatro.sdk.map.display.common.internal.InternalTrafficController
import com.obsatro.sdk.map.display.copyright.CopyrightsController
import com.obsatro.sdk.map.display.gesture.GesturesController
import com.obsatro.sdk.map.display.location.LocationAccuracyPolicy
import com.obsatro.sdk.map.display.location.LocationController
import com.obsatro.sdk.map.display.map.MapController
import com.obsatro.sdk.map.display.map.DefaultMapController
import com.obsatro.sdk.map.display.marker.MarkerController
import com.obsatro.sdk.map.display.polygon.PolygonController
import com.obsatro.sdk.map.display.polygon.PolygonOverlayController
import com.obsatro.sdk.map.display.polyline.PolylineController
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureController
import com.obsatro.sdk.map.display.route.RouteController
import com.obsatro.sdk.map.display.style.StyleController
import com.obsatro.sdk.map.display.telemetry.DefaultMapMetricsController
import com.obsatro.sdk.map.display.telemetry.MapMetricsController
import com.obsatro.sdk.map.display.traffic.TrafficController
import com.obsatro.sdk.map.display.vehicle.VehicleController

/**
 * Default TomTom Map implementation that works as a proxy to other map controllers.
 */
internal class DefaultTomTomMap(
    private val routeController: RouteControllerImpl,
    private val mapController: DefaultMapController,
    private val markerController: InternalMarkerController,
    private val circleController: InternalCircleController,
    private val polygonController: DefaultPolygonController,
    private val polygonOverlayController: DefaultPolygonOverlayController,
    private val polylineController: PolylineControllerImpl,
    private val cameraController: DefaultCameraController2,
    private val styleController: DefaultStyleController,
    private val locationController: InternalLocationController,
    private val copyrightsController: DefaultCopyrightsController,
    private val gesturesController: DefaultGesturesController,
    private val trafficController: InternalTrafficController,
    private val renderedFeatureController: InternalRenderedFeatureController,
    private val vehicleController: DefaultVehicleController,
    private val mapMetricsController: DefaultMapMetricsController,
) : TomTomMap,
    RouteController by routeController,
    MapController by mapController,
    MarkerController by markerController,
    CircleController by circleController,
    PolygonController by polygonController,
    PolygonOverlayController by polygonOverlayController,
    PolylineController by polylineController,
    CameraController by cameraController,
    StyleController by styleController,
    LocationController by locationController,
    CopyrightsController by copyrightsController,
    GesturesController by gesturesController,
    TrafficController by trafficController,
    RenderedFeatureController by renderedFeatureController,
    VehicleController by vehicleController,
    MapMetricsController by mapMetricsController {

    // Removes markers, routes, polygons, polygon overlays, circles and polylines in turn. The
    // unqualified calls dispatch through delegation to their controllers, while routes and
    // overlays are removed by calling the concrete controller directly. An exception from an
    // earlier removal stops the later ones from running.
    override fun clear() {
        removeMarkers()
        routeController.removeRoutes()
        removePolygons()
        polygonOverlayController.removePolygonOverlays()
        removeCircles()
        removePolylines()
    }

    override val cameraPosition: CameraPosition
        get() {
            // The open check comes before the main-thread assertion, so on a closed controller
            // that check's result is seen first whatever the calling thread.
            cameraController.ensureOpen()
            MainThreadChecker.assertMainThread()
            // Reads the position from the camera service on every access; nothing is cached here,
            // so two reads can differ if the camera moves between them.
            return cameraController.cameraService.currentPosition()
        }

    override var locationAccuracyPolicy: LocationAccuracyPolicy
        get() {
            locationController.ensureOpen()
            MainThreadChecker.assertMainThread()
            // The non-null assertion throws a NullPointerException if the controller has no
            // current accuracy policy, rather than returning null through this non-null property.
            return locationController.currentAccuracyPolicy!!
        }
        set(value) {
            // The setter writes the controller's locationAccuracyPolicy, while the getter reads
            // currentAccuracyPolicy, a different member. This path makes no open or thread check
            // of its own.
            locationController.locationAccuracyPolicy = value
        }

    override var locationProvider: LocationProvider?
        get() {
            locationController.ensureOpen()
            MainThreadChecker.assertMainThread()
            // The current provider is returned as is, so null comes back when the controller holds
            // none.
            return locationController.currentProvider
        }
        set(value) {
            // Null is forwarded unchanged to the controller, and as with the policy setter, no
            // open or main-thread check is made here.
            locationController.locationProvider = value
        }
}
