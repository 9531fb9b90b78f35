/*
 * Runs one interactive map for the app. It takes over each new map instance and adds markers,
 * polylines, circles, route plans and layers to it. It also steers the camera and padding to suit
 * the current AppState. setTomTomMap must run before any other call that touches the map: it sets
 * the location provider, creates or rebinds the navigation visualization, applies the layer
 * preferences and registers this object for map events. handleAppStateChange records the new state
 * first and, once a map is attached, removes what the old state drew and draws what the new state
 * needs. Search and favorite markers are kept in markerListSearch so clicks can be traced back to
 * places; other map objects are cleared through the string tags they were created with.
 */
package com.pelvorix.navigation.app.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.scale
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.ConnectionMode
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVMarker
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PlaceType
import com.pelvorix.navigation.app.PreferenceKeys.MAP_ACTIVATE_AUTO_ZOOM
import com.pelvorix.navigation.app.PreferenceKeys.MAP_ACTIVATE_SHOW_SATELLITE
import com.pelvorix.navigation.app.PreferenceKeys.MAP_SATELLITE_STYLE_URL
import com.pelvorix.navigation.app.PreferenceKeys.MAP_SHOW_3D_BUILDINGS
import com.pelvorix.navigation.app.PreferenceKeys.MAP_SHOW_HILL_SHADING
import com.pelvorix.navigation.app.PreferenceKeys.MAP_SHOW_TRAFFIC_FLOW
import com.pelvorix.navigation.app.PreferenceKeys.MAP_SHOW_TRAFFIC_INCIDENTS
import com.pelvorix.navigation.app.PreferenceKeys.MAP_SHOW_TRUCK_RESTRICTIONS
import com.pelvorix.navigation.app.PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_SHOW_SUPPORTING_POINTS
import com.pelvorix.navigation.app.PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_SHOW_TRACE
import com.pelvorix.navigation.app.PreferenceKeys.SETTINGS_PROFILE
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.SectionSort
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.Tour
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.getAccordingToSort
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.GeoBounds
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.location.OnLocationUpdateListener
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.camera.CameraChangeListener
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.camera.CameraOptionsFactory
import com.obsatro.sdk.map.display.camera.CameraSteadyListener
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.circle.CircleOptions
import com.obsatro.sdk.map.display.circle.Radius
import com.obsatro.sdk.map.display.circle.RadiusUnit
import com.obsatro.sdk.map.display.common.WidthByZoom
import com.obsatro.sdk.map.display.common.screen.Padding
import com.obsatro.sdk.map.display.gesture.MapClickListener
import com.obsatro.sdk.map.display.gesture.MapDoubleClickListener
import com.obsatro.sdk.map.display.gesture.MapLongClickListener
import com.obsatro.sdk.map.display.gesture.MapPanningListener
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageFactory
import com.obsatro.sdk.map.display.location.LocationMarkerOptions
import com.obsatro.sdk.map.display.map.RegionCalculationFailure
import com.obsatro.sdk.map.display.map.VisibleRegion
import com.obsatro.sdk.map.display.marker.Label
import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.marker.MarkerClickListener
import com.obsatro.sdk.map.display.marker.MarkerNotFoundException
import com.obsatro.sdk.map.display.marker.MarkerOptions
import com.obsatro.sdk.map.display.polyline.CapType
import com.obsatro.sdk.map.display.polyline.Polyline
import com.obsatro.sdk.map.display.polyline.PolylineOptions
import com.obsatro.sdk.map.display.route.Route as DisplayRoute
import com.obsatro.sdk.map.display.style.StandardStyles
import com.obsatro.sdk.map.display.style.StyleDescriptor
import com.obsatro.sdk.map.display.style.StyleLoadingCallback
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.StyleMode
import com.obsatro.sdk.map.display.styleprovider.offline.StyleUriProvider
import com.obsatro.sdk.map.display.visualization.navigation.NavigationVisualization
import com.obsatro.sdk.map.display.visualization.navigation.NavigationVisualizationFactory
import com.obsatro.sdk.map.display.visualization.navigation.StyleConfiguration
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationStyle
import com.obsatro.sdk.map.display.visualization.routing.RouteClickedListener
import com.obsatro.sdk.map.display.visualization.routing.RoutePlan
import com.obsatro.sdk.map.display.visualization.routing.RouteStyle
import com.obsatro.sdk.map.display.visualization.routing.traffic.RouteTrafficIncidentStyle
import com.obsatro.sdk.map.display.visualization.routing.traffic.TrafficIncidentCategory
import com.obsatro.sdk.map.display.visualization.routing.traffic.TrafficIncidentClickedListener
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.section.Sections
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.model.result.SearchResult
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderCallback
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

/**
 * One instance receives the map's click, long-click, double-click, camera, panning and route-click
 * events. It also receives location updates, preference changes and reverse-geocoding results.
 * updateMap and initializeNavigationVisualization register it. The map reference is replaced on
 * every setTomTomMap, while the other fields outlive it.
 */
@SuppressLint("UnsafeOptInUsageError")
class MapManager(
    val context: Context,
    val mainViewModel: MainViewModel
) : OnSharedPreferenceChangeListener, OnLocationUpdateListener, MarkerClickListener,
    MapLongClickListener, CameraChangeListener, MapPanningListener, ReverseGeocoderCallback,
    CameraSteadyListener, MapClickListener, RouteClickedListener, MapDoubleClickListener {

    /**
     * Each constant carries a string resource id, read through stringId, for the label of that
     * zoom option.
     */
    enum class ZoomModeRouteOverView(val stringId: Int) {
        ROUTE(R.string.routeoverview_zoom_mode_destination),
        DESTINATION(R.string.routeoverview_zoom_mode_route)
    }

    /**
     * Options handled by setZoomModeFreeDriving; each constant carries the string resource of its
     * label.
     */
    enum class ZoomModeFreeDriving(val stringId: Int) {
        CURRENTPOS_CENTER(R.string.mapandsearch_zoom_mode_center),
        CURRENTPOS_ZOOMED(R.string.mapandsearch_zoom_mode_zoom),
        DESTINATION(R.string.mapandsearch_zoom_mode_destination),
        FREEDRIVING(R.string.mapandsearch_zoom_mode_follow),
    }

    /**
     * Camera modes while navigating. zoomAndToggleNavigation cycles FOLLOW, BIRDVIEW, ROUTE and
     * back to FOLLOW; updateMapPadding reads the stored value to size the bottom padding.
     */
    enum class ZoomModeNavigation {
        FOLLOW, BIRDVIEW, ROUTE
    }

    /**
     * Selects the pin drawable in getMarkerImage. addPoiMarkerFromPlace adds a category icon and
     * balloon text only for POI; every other type gets a plain pin.
     */
    enum class MarkerType {
        POI, FAVORITE, START, DESTINATION, SAFETY_WARNER, SAFETY_WARNER_SPEED, TRAFFIC_INCIDENT
    }

    /**
     * Styling shared by every instance and handed to the navigation visualization through
     * styleConfiguration. It is built once, so a change here affects every visualization created
     * later.
     */
    companion object {
        /**
         * Alpha 255, fully opaque, for the selected route line; the non-highlight colors use alpha
         * 96.
         */
        val routeColorHighlight: Int = Color.argb(255, 0, 213, 255)
        val routeColorNoHighlight: Int = Color.argb(96, 153, 238, 255)
        val routeColorNoHighlight2: Int = Color.argb(96, 153, 238, 255)

        /**
         * Outline width in the same unit as the first value of WidthByZoom; traceOutlineWidthsFat
         * adds 2 to it.
         */
        val routeOutlineWidth = 2.5

        /**
         * Maps alternative indexes 0 and 1 to their colors; passed to RouteStyle as its third
         * argument.
         */
        val alternativeLineColorOverrule: Map<Int, Int> = mapOf(
            0 to routeColorNoHighlight,
            1 to routeColorNoHighlight2,
        )

        /**
         * Each entry pairs a line width with a zoom value, so the line widens from 7.0 at zoom 6
         * to 39.0 at zoom 19. Reused for route lines, guided traces, section highlights and
         * traffic incidents.
         */
        val traceLineWidths = listOf(
            WidthByZoom(7.0, 6.0),
            WidthByZoom(9.0, 13.0),
            WidthByZoom(11.0, 15.0),
            WidthByZoom(13.0, 16.5),
            WidthByZoom(39.0, 19.0)
        )

        /**
         * A single entry: outline width 2.5 at zoom 11.
         */
        val traceOutlineWidths: List<WidthByZoom> = listOf(
            WidthByZoom(routeOutlineWidth, 11.0)
        )

        /**
         * Outline width 4.5, used by updateSelectionHighlight so highlighted sections carry a
         * wider outline than the normal 2.5.
         */
        val traceOutlineWidthsFat: List<WidthByZoom> = listOf(
            WidthByZoom(routeOutlineWidth + 2, 11.0)
        )

        val trafficOutlineWidths: List<WidthByZoom> = listOf(
            WidthByZoom(0.0, 11.0)
        )

        /**
         * Holds the location marker last requested through enableLocationMarker, so a repeated
         * request for the same type skips the map call. As a companion var it is shared by all
         * instances.
         */
        var locationMarkerOptions: LocationMarkerOptions = LocationMarkerOptions(
            type = LocationMarkerOptions.Type.pointer
        )

        /**
         * Highlight and non-highlight colors, the alternative overrides, then the trace widths and
         * the outline widths, each passed twice.
         */
        val routeStyle = RouteStyle(
            routeColorHighlight,
            routeColorNoHighlight,
            alternativeLineColorOverrule,
            traceLineWidths,
            traceLineWidths,
            traceOutlineWidths,
            traceOutlineWidths
        )

        /**
         * Two ranges per incident category. The lower bound of the first range differs per
         * category, from 7 for closed roads to 12 for unknown incidents; every first range ends at
         * 22.
         */
        val trafficMarkerVisibilityByCategory = mapOf(
            TrafficIncidentCategory.jam to RouteTrafficIncidentStyle.MarkerVisibility(9.0..22.0, 0.0..90.0),
            TrafficIncidentCategory.roadWorks to RouteTrafficIncidentStyle.MarkerVisibility(11.0..22.0, 0.0..90.0),
            TrafficIncidentCategory.roadClosed to RouteTrafficIncidentStyle.MarkerVisibility(7.0..22.0, 0.0..90.0),
            TrafficIncidentCategory.unknown to RouteTrafficIncidentStyle.MarkerVisibility(12.0..22.0, 0.0..90.0)
        )

        /**
         * Built on the SDK defaults except for the line widths, the bundled condensed bold font
         * asset, the two numbers after it and the per-category visibility map above.
         */
        val routeTrafficIncidentStyle: RouteTrafficIncidentStyle = RouteTrafficIncidentStyle(
            traceLineWidths,
            RouteTrafficIncidentStyle.DEFAULT_LINE_OUTLINE_WIDTHS,
            RouteTrafficIncidentStyle.DEFAULT_LINE_START_CAP_TYPE,
            RouteTrafficIncidentStyle.DEFAULT_LINE_END_CAP_TYPE,
            "asset:NotoSans-CondensedBold.ttf",
            21.0,
            1.0,
            RouteTrafficIncidentStyle.DEFAULT_MARKER_LABEL_OFFSET,
            RouteTrafficIncidentStyle.DEFAULT_MARKER_LABEL_ANCHORING,
            trafficMarkerVisibilityByCategory,
            RouteTrafficIncidentStyle.DEFAULT_PROPERTIES_BY_MAGNITUDE_OF_DELAY
        )

        val safetyStyle = SafetyLocationStyle()

        /**
         * Passed to NavigationVisualizationFactory.create each time the visualization is created
         * or recreated.
         */
        val styleConfiguration = StyleConfiguration(
            routeStyle,
            routeTrafficIncidentStyle,
            safetyStyle
        )
    }

    /**
     * Records the style showSatelliteStyle last chose, so a request for that same state does
     * nothing.
     */
    var showSatellite: Boolean = false
    /**
     * Replaced on each setTomTomMap. It is lateinit, so a method that touches it before the first
     * call throws; several entry points therefore check isTomTomMapInitialized first.
     */
    lateinit var tomtomMap: TomTomMap
    /**
     * Last persisted navigation camera mode; updateZoomModeNavigation writes it only when
     * doPersist is true.
     */
    var currentZoomModeNavigation: ZoomModeNavigation = ZoomModeNavigation.FOLLOW
    /**
     * Updated by handleAppStateChange even when no map is attached, so setTomTomMap can restore
     * the view for this state later.
     */
    var currentAppState: AppState = AppState.START
    /**
     * Set by reinitializeNavigationVisualization while the app is not yet initialized. The next
     * setTomTomMap passes it as force, and initializeNavigationVisualization clears it.
     */
    private var doReinitializeNavigationVisualization = false
    lateinit var navigationVisualization: NavigationVisualization
    /**
     * Markers created by addSearchMarkers. onMarkerClicked and showPlaceOnMap look markers up
     * here, and removeSearchMarkers empties it together with the map markers.
     */
    private var markerListSearch: MutableList<PTVMarker> = mutableListOf()
    /**
     * Picks north-up tracking over direction tracking in BIRDVIEW mode.
     */
    var currentNorthModeNavigation: Boolean = false
    val isNavigationVisualizationInitialized: Boolean get() = this::navigationVisualization.isInitialized
    /**
     * False before the first map arrives, and again after uiDestroyed until the next setTomTomMap,
     * even though the lateinit field still holds the old map.
     */
    val isTomTomMapInitialized: Boolean get() = this::tomtomMap.isInitialized && !mapClosed
    private var mapClosed = false

    /**
     * Token for every delayed zoom posted to mainLooperHandler; cancelDelayedCameraActions removes
     * them with this same instance.
     */
    private val TOKEN_POST_DELAYED_ZOOM_TO = "TOKEN_ZOOM_TO"
    private val mainLooperHandler = Handler(Looper.getMainLooper())

    /**
     * Attaches a new map and brings it to the look of the current state. It must run before other
     * calls that use the map, and again for every replacement map.
     */
    fun setTomTomMap(tomTomMap: TomTomMap) {
        this.tomtomMap = tomTomMap
        mapClosed = false

        // Location updates drive the autozoom in onLocationUpdate; uiDestroyed removes this
        // listener again.
        mainViewModel.locationManager.mapLocationProvider.addOnLocationUpdateListener(this)

        // While navigating, the map follows the map-matched provider; otherwise it follows the raw
        // map provider.
        if (mainViewModel.navigationRunning) {
            setLocationProvider(mainViewModel.locationManager.mapMatchedLocationProvider)
        } else {
            setLocationProvider(mainViewModel.locationManager.mapLocationProvider)
        }

        // Reset without calling the map, so enableLocationMarker would see pointer as already set.
        // The pointer path therefore passes forceUpdate.
        locationMarkerOptions = LocationMarkerOptions(type = LocationMarkerOptions.Type.pointer)

        tomTomMap.markersFadingRange = 300..3000
        tomTomMap.markersShrinkingRange = 300..3000

        // Must come after the map is stored, because the visualization is created on or rebound to
        // this map. It must also come before updateMapLayers, which writes the visualization's
        // traffic flag.
        initializeNavigationVisualization(doReinitializeNavigationVisualization)

        updateTruckRestrictions()
        updateMapLayers()
        updateMap()

        // Forced, so the padding is applied even while the app is not yet flagged initialized.
        updateMapPadding(true)

        // Restores a selection that survived the previous map, centering, zooming and animating to
        // it.
        mainViewModel.currentSelectedSearchResult.value?.let { selectedOnline ->
            val searchResult = selectedOnline.searchResult
            selectedOnline.place?.let { place ->
                showPlaceOnMap(place, searchResult, true, true, true)
            }
        }

        // Reapplies the view for the state that handleAppStateChange recorded while no map was
        // attached.
        when (currentAppState) {
            AppState.START -> {
                setAndroidLocationProviderAndPointerLocationMarker()
                mainViewModel.addTrafficIncidentListener()
            }

            AppState.NAVIGATION_SEARCH -> {
                // Resets tilt and rotation to 0 with animation before fitting the routes.
                setCameraPosTiltZoomRot(null, 0.0, null, 0.0, doAnimate = true)
                zoomToRoutes()
            }

            AppState.ROUTE_OVERVIEW -> {
                zoomToRoutes()
            }

            AppState.TOUR_SEARCH -> {
                zoomToRoutes()
            }

            AppState.ADD_STOP_SEARCH -> {
                mainViewModel.currentSelectedSearchResult.value?.let { currentSelectedSearchRes ->
                    currentSelectedSearchRes.place?.let {
                        // doZoom is used for both centering and zooming, so the place is either
                        // centered and zoomed or the camera is not moved at all.
                        val doCenter = currentSelectedSearchRes.doZoom
                        val doZoom = currentSelectedSearchRes.doZoom
                        changeCameraTrackingMode(CameraTrackingMode.none)
                        showPlaceOnMap(
                            it,
                            currentSelectedSearchRes.searchResult,
                            doCenter,
                            doZoom,
                            true
                        )
                    }
                }
            }

            AppState.NAVIGATION -> {
                mainViewModel.navigationManager.initSafetyWarner()
            }

            else -> {}
        }
    }

    /**
     * Switches the map contents from currentState to newState; when no map is attached, only the
     * new state is stored.
     */
    fun handleAppStateChange(currentState: AppState?, newState: AppState) {
        // Stored before the map check so that a later setTomTomMap sees the new state.
        currentAppState = newState

        if (!isTomTomMapInitialized) return

        // First undoes what the previous state drew; every branch removes the traffic balloon and
        // the guided trace and points.
        when (currentState) {
            AppState.NAVIGATION -> {
                // Navigation runs at 20 fps, set when entering it. Leaving restores 60 fps and
                // turns the map back to north without animation.
                setFrameRate(60)
                removeGuidedUiElements()
                removeTrafficBallonMarker()
                moveCamera(
                    CameraOptionsFactory.rotateTo(0.0),
                    false
                )
            }

            AppState.ROUTE_OVERVIEW -> {
                // Leaving route overview also removes the tour section highlight.
                removeRouteHighlights()
                removeGuidedUiElements()
                removeTrafficBallonMarker()
            }

            else -> {
                removeTrafficBallonMarker()
                removeGuidedUiElements()
            }
        }

        when (newState) {
            AppState.START -> {
                // START clears search, waypoint, safety and route-plan drawings, then adds the
                // favorites again if they are shown.
                removeSearchMarkers()
                removeRouteAndWaypointMarkers()
                removeSafetyWarnerMarkers()
                removeRoutePlan()
                if (mainViewModel.searchFavoritesShown) {
                    addSearchMarkers(
                        mainViewModel.addressManager.favorites,
                        MarkerType.FAVORITE,
                        null
                    )
                }
                updateMapPadding(false)
                // Zoom 14 without animation, after the padding has been recomputed for START.
                setCameraZoom(14.0, false)
                PTVApplication.appInstance().riService?.renderOverlays()
                setAndroidLocationProviderAndPointerLocationMarker()
            }

            AppState.NAVIGATION_SEARCH -> {
                mainViewModel.updateFab(R.id.fabCurrentPos, null, 0.0f)

                // Routes are drawn again only when the map shows none. The stop markers and links
                // use the first tour-search route.
                if (tomtomMap.routes.isEmpty()) {
                    if ((mainViewModel.tourSearchRoutes != null) && (mainViewModel.tourSearchRoutes!!.isNotEmpty())) {
                        drawRouteTraces(mainViewModel.tourSearchRoutes!!)
                        showStopOverStopMarkersAndLinks(
                            mainViewModel.tourManager.currentTour,
                            mainViewModel.tourSearchRoutes!![0]
                        )
                    }
                }

                // Tracking is stopped before the camera animates to tilt 0 and rotation 0 and fits
                // the routes.
                changeCameraTrackingMode(CameraTrackingMode.none)
                setCameraPosTiltZoomRot(null, 0.0, null, 0.0, true)
                updateMapPadding(false)
                zoomToRoutes()
                PTVApplication.appInstance().riService?.renderOverlays()
            }

            AppState.TOUR_SEARCH -> {
                if (tomtomMap.routes.isEmpty()) {
                    if ((mainViewModel.tourSearchRoutes != null) && (mainViewModel.tourSearchRoutes!!.size > 0)) {
                        val routes = mainViewModel.tourSearchRoutes
                        if (routes != null) {
                            val routePlan = RoutePlan(routes)
                            drawRouteTraces(routes)
                            val tour = mainViewModel.tourManager.currentTour
                            showStopOverStopMarkersAndLinks(
                                tour,
                                mainViewModel.tourSearchRoutes!![0]
                            )
                        }
                    }
                }

                // The selected index falls back to 0 when the view model has none, and route 0 is
                // also chosen when the index is not below the number of planned routes. Example:
                // index 2 with two planned routes selects route 0.
                val currentRouteIndex = mainViewModel.currentSelectedRouteIndex.value ?: 0
                val routeResponse =
                    mainViewModel.routingManager.initialRouteResponse?.routes?.get(
                        currentRouteIndex
                    )
                val routeCount = navigationVisualization.plannedRoutes.size
                navigationVisualization.selectRoute(
                    navigationVisualization.plannedRoutes
                        .get(if (currentRouteIndex >= routeCount) 0 else currentRouteIndex).id
                )
                // Restricted-section highlights come from the initial route response at the
                // selected index, not from the planned route selected above.
                routeResponse?.let { route ->
                    updateSelectionHighlight(route.sections, SectionSort.RestrictedSection)
                }
                updateMapPadding(false)
                zoomToRoutes()
                PTVApplication.appInstance().riService?.renderOverlays()
                setAndroidLocationProviderAndPointerLocationMarker()
            }

            AppState.ROUTE_OVERVIEW -> {
                removeSearchMarkers()
                // Route overview shows the guided trace and points again and applies the satellite
                // choice stored in the view model.
                showGuidedUiElements()
                showSatelliteStyle(mainViewModel.satelliteShow)
                updateMapPadding(false)
                zoomToRoutes()
                showStopOverStopMarkersAndLinks(
                    mainViewModel.tourManager.currentTour,
                    mainViewModel.routingManager.getCurrentRouteResponse(markedRoute = 0)
                )
                PTVApplication.appInstance().riService?.renderOverlays()
                setAndroidLocationProviderAndPointerLocationMarker()
            }

            AppState.ADD_STOP_SEARCH -> {
                // Only while a tour is being edited: its stops are drawn, and zoomToPois fits
                // every marker tagged MarkerPOI, which includes search and favorite markers.
                mainViewModel.tourEditTour?.let { tour ->
                    showStopOverStopMarkersAndLinks(
                        tour,
                        mainViewModel.routingManager.getCurrentRouteResponse(
                            markedRoute = 0
                        )
                    )
                    zoomToPois()
                }
                updateMapPadding(false)
                PTVApplication.appInstance().riService?.renderOverlays()
                setAndroidLocationProviderAndPointerLocationMarker()
            }

            AppState.NAVIGATION -> {
                showGuidedUiElements()
                removeSearchMarkers()
                PTVApplication.appInstance().riService?.renderOverlays()
                // Chevron marker and non-satellite style for driving. The visualization's own
                // safety-location drawing is hidden for every type, while setSafetyWarnerMarkers
                // draws markers from the safety warner manager.
                enableLocationMarker(LocationMarkerOptions(type = LocationMarkerOptions.Type.chevron))
                showSatelliteStyle(false)
                navigationVisualization.safetyLocationVisualization.hideSafetyLocations(
                    SafetyLocationType.allSafetyLocationTypes.toSet()
                )
                // Lower frame rate while navigating; onMapPanningStarted raises it to 60 until
                // panning ends.
                setFrameRate(20)

                // Jumps without animation to the last known position at zoom 14, untilted, before
                // a tracking mode is chosen.
                val position = mainViewModel.locationManager.mapLocationProvider.lastKnownLocation
                position?.position?.let { pos ->
                    tomtomMap.moveCamera(
                        CameraOptions(
                            pos,
                            zoom = 14.0,
                            tilt = 0.0
                        )
                    )
                }

                // If navigation has not started yet, the selected route and its stop markers are
                // drawn here.
                if (!mainViewModel.navigationRunning) {
                    prepareMapForNavigation()
                }

                // After a tour update during tour search, the panning timer restarts instead of
                // the camera returning to FOLLOW. The flag is used once and then cleared.
                if (mainViewModel.tourSearchTourWasUpdated) {
                    mainViewModel.restartPanningTimer(overrideStateCheck = true)
                    mainViewModel.tourSearchTourWasUpdated = false
                } else {
                    updateZoomModeNavigation(zm = ZoomModeNavigation.FOLLOW, doAnimate = true)
                }
            }

            AppState.FAVORITES_ON_MAP -> {
                // During navigation, tracking is switched off before the camera moves to the
                // favorite.
                if (mainViewModel.favoritesCurrentPlace != null) {
                    if (mainViewModel.navigationRunning) {
                        changeCameraTrackingMode(CameraTrackingMode.none)
                    }
                    mainViewModel.favoritesCurrentPlace?.let {
                        showPlaceOnMap(
                            it,
                            null,
                            doCenter = true,
                            doZoom = true,
                            doAnimate = true
                        )
                    }
                }
                updateMapPadding(false)
                PTVApplication.appInstance().riService?.renderOverlays()
            }

            else -> {}
        }
    }

    /**
     * Registers this instance for all map events; setTomTomMap calls it once for each map it
     * attaches.
     */
    private fun updateMap() {
        tomtomMap.addMarkerClickListener(this)
        tomtomMap.addMapLongClickListener(this)
        tomtomMap.addCameraChangeListener(this)
        tomtomMap.addMapPanningListener(this)
        tomtomMap.addCameraSteadyListener(this)
        tomtomMap.addMapClickListener(this)
        tomtomMap.addMapDoubleClickListener(this)
    }

    /**
     * True when the map has routes or the initial route response holds at least one route; false
     * only when both are empty.
     */
    private fun hasRoute(): Boolean {
        return if (tomtomMap.routes.isEmpty() && !((mainViewModel.routingManager.initialRouteResponse?.routes != null) && (mainViewModel.routingManager.initialRouteResponse?.routes!!.size > 0))) {
            false
        } else {
            true
        }
    }

    /**
     * Pairs places and search results by index when both lists have the same length. Otherwise
     * markers are added without search results, so they show the place's own balloon text and no
     * category icon.
     */
    fun addSearchMarkers(searchResult: PTVSearchResponse) {
        var markerObj: PTVMarker
        if (searchResult.resultsPlace.size == searchResult.resultsSearchResult.size) {
            for ((i, place) in searchResult.resultsPlace.withIndex()) {
                markerObj =
                    addPoiMarkerFromPlace(
                        place,
                        MarkerType.POI,
                        searchResult.resultsSearchResult[i],
                        doHilight = false,
                        useOriginalPos = false
                    )
                markerListSearch.add(markerObj)
            }
        } else {
            for (place in searchResult.resultsPlace) {
                markerObj = addPoiMarkerFromPlace(place, MarkerType.POI, null, false, false)
                markerListSearch.add(markerObj)
            }
        }
    }

    /**
     * Adds one marker per place; the place equal to hilightSearchResult gets the big selected pin.
     * Markers are appended to markerListSearch without removing earlier ones.
     */
    fun addSearchMarkers(places: List<PTVPlace>, type: MarkerType, hilightSearchResult: PTVPlace?) {
        var markerObj: PTVMarker
        for (place in places) {
            markerObj = addPoiMarkerFromPlace(place, type, null, place == hilightSearchResult, false)
            markerListSearch.add(markerObj)
        }
    }

    /**
     * Needs an attached map. CURRENTPOS_CENTER and CURRENTPOS_ZOOMED use the saved start
     * coordinate, DESTINATION uses the current search place if there is one, and FREEDRIVING only
     * changes tracking.
     */
    fun setZoomModeFreeDriving(zoomModeFreeDriving: ZoomModeFreeDriving) {
        if (!isTomTomMapInitialized) {
            return
        }
        when (zoomModeFreeDriving) {
            ZoomModeFreeDriving.CURRENTPOS_CENTER -> {
                // Animates to the position untilted, switches back to the pointer marker without
                // tracking, then animates again to zoom 14 and tilt 0 at the same point. The
                // second animation is requested right after the first.
                setCameraToPosUntilt(mainViewModel.locationManager.saveStartCoordinate, true)
                disableFreeDriving()
                setCameraPosTiltZoom(mainViewModel.locationManager.saveStartCoordinate, doAnimate = true)
            }

            ZoomModeFreeDriving.CURRENTPOS_ZOOMED -> {
                // North-up tracking keeps following the position after the zoom.
                changeCameraTrackingMode(CameraTrackingMode.followNorthUp)
                setCameraPosTiltZoom(mainViewModel.locationManager.saveStartCoordinate, doAnimate = true)
            }

            ZoomModeFreeDriving.DESTINATION -> {
                changeCameraTrackingMode(CameraTrackingMode.none)
                // The camera does not move when there is no current search place.
                mainViewModel.searchCurrentPlace?.let {
                    setCameraPosTiltZoom(it.position, doAnimate = true)
                }
            }

            ZoomModeFreeDriving.FREEDRIVING -> {
                enableFreeDriving()
            }
        }
    }

    /**
     * Chevron marker with route-direction tracking. The padding is recomputed without force, so
     * that step is skipped while the app is flagged uninitialized.
     */
    fun enableFreeDriving() {
        enableLocationMarker(LocationMarkerOptions(type = LocationMarkerOptions.Type.chevron))
        changeCameraTrackingMode(CameraTrackingMode.followRouteDirection)
        updateMapPadding()
    }

    private fun disableFreeDriving() {
        enableLocationMarker(LocationMarkerOptions(type = LocationMarkerOptions.Type.pointer))
        changeCameraTrackingMode(CameraTrackingMode.none)
    }

    /**
     * Only one such marker exists: the previous one is removed by its tag before the highlighted
     * pin is added.
     */
    fun setNavigationSearchMarker(position: GeoPoint) {
        val markerImage = getMarkerImage(highlighted = true, bigVersion = false, MarkerType.POI)
        val marker = MarkerOptions(
            coordinate = position,
            pinImage = markerImage,
            tag = "MarkerNaviSearch"
        )
        tomtomMap.removeMarkers("MarkerNaviSearch")
        tomtomMap.addMarker(marker)
    }

    /**
     * Draws the safety markers from scratch. It requests 100 elements from the safety warner
     * manager, removes the old markers, then gives each location a plain pin or a speed pin.
     */
    fun setSafetyWarnerMarkers() {
        val safetyLocations =
            mainViewModel.safetyWarnerManager.getNumElementsOnPath(numElementsReq = 100)
        removeSafetyWarnerMarkers()
        val markerImg = getMarkerImage(false, bigVersion = false, MarkerType.SAFETY_WARNER)
        val markerImgSpeed =
            getMarkerImage(false, bigVersion = false, MarkerType.SAFETY_WARNER_SPEED)
        val localizationManager = mainViewModel.localizationManager
        for (location in safetyLocations) {
            var speedCamera = isSpeedCamera(location.safetyLocation.type)
            var speedLabel: Label? = null
            location.safetyLocation.speedLimit?.let {
                // The number shown is the localized speed from whole km/h, or, in metric units,
                // the km/h value truncated to Int. Example: a 50 km/h limit in metric gives label
                // 50 at offset (25, 43); 120 gives offset (24, 43), one unit further left for
                // three digits.
                var units: Int = localizationManager.getLocalizedSpeed(it.inWholeKilometersPerHour().toDouble()).toInt()
                if (!localizationManager.isImperial) {
                    units = it.inKilometersPerHour().toInt()
                }
                // A value of 0 drops the speed pin and label, so the plain marker is used.
                if (units != 0) {
                    speedLabel = Label(text = "$units", textSize = 13.0, offset = when {
                        units < 100 -> {PointF(25.0f,43.0f)}
                        else -> {PointF(24.0f, 43.0f)}
                    })
                } else {
                    speedCamera = false
                }
            }

            // The speed label is attached only together with the speed pin.
            val marker = MarkerOptions(
                coordinate = location.safetyLocation.startLocation,
                pinImage = if (speedCamera) markerImgSpeed else markerImg,
                tag = "MarkerSafetyWarner",
                label = if (speedCamera) speedLabel else null
            )
            tomtomMap.addMarker(marker)
        }
    }

    /**
     * These four types get the speed pin when a non-zero limit is present.
     */
    private fun isSpeedCamera(type: SafetyLocationType): Boolean {
        return type == SafetyLocationType.FixedSpeedCamera
            || type == SafetyLocationType.MobileSpeedCamera
            || type == SafetyLocationType.AverageSpeedZone
            || type == SafetyLocationType.SpeedEnforcementZone
    }

    /**
     * The balloon text comes from the search result with zero distances, or from the place's name
     * and address. The marker is not added to markerListSearch, so onMarkerClicked does not map
     * clicks on it back to the place.
     */
    fun addSelectedSearchMarker(place: PTVPlace, searchResult: SearchResult?): PTVMarker {
        val balloonText = searchResult?.let {
            mainViewModel.poiManager.getPoiMarkerBalloonString(
                it,
                Distance.ZERO,
                Distance.ZERO
            )
        } ?: run {
            place.getBalloonTextFromPlace()
        }

        tomtomMap.removeMarkers("MarkerSearch")
        // place.position is passed as the routable point and routingCoordinate as the real one.
        // When they are more than 15 m apart, a second pin at position and a link between the two
        // points are added as well.
        return addDestinationMarker(
            place.position,
            place.routingCoordinate,
            "MarkerSearch",
            balloonText,
            true
        ).let { marker ->
            PTVMarker(marker, place, searchResult, type = MarkerType.POI)
        }
    }

    /**
     * Only one traffic balloon exists at a time; it uses a transparent pin and is selected right
     * away.
     */
    fun addTrafficBalloonMarker(text: String, position: GeoPoint) {
        tomtomMap.removeMarkers("MarkerTrafficIncident")

        val markerImage = getMarkerImage(true, true, MarkerType.TRAFFIC_INCIDENT)
        val marker = MarkerOptions(
            coordinate = position,
            pinImage = markerImage,
            tag = "MarkerTrafficIncident",
            balloonText = text
        )
        tomtomMap.addMarker(marker).select()
    }

    fun removeTrafficBallonMarker() {
        tomtomMap.removeMarkers("MarkerTrafficIncident")
    }

    fun setLanguage(locale: Locale) {
        tomtomMap.setLanguage(locale)
    }

    /**
     * Deselects in the view model first, then restores the pin of the marker still recorded as
     * selected, if there is one.
     */
    fun deselectCurrentSearchMarker() {
        mainViewModel.deselectSearchResult()
        if (mainViewModel.currentSelectedSearchResult.value?.marker != null) {
            selectPoiMarker(false, mainViewModel.currentSelectedSearchResult.value?.marker!!)
        }
    }

    /**
     * Acts only while favorites are shown: search markers are cleared and every favorite is added
     * unhighlighted.
     */
    fun addFavoritesToMap() {
        if (mainViewModel.searchFavoritesShown) {
            removeSearchMarkers()
            addSearchMarkers(
                mainViewModel.addressManager.favorites,
                MarkerType.FAVORITE,
                null
            )
        }
    }

    /**
     * Does nothing without an attached map. Otherwise it clears the single selected marker, the
     * navigation search marker and all link polylines and circles.
     */
    fun removeSelectedSearchMarkers() {
        if (!isTomTomMapInitialized) {
            return
        }
        tomtomMap.removeMarkers("MarkerSearch")
        tomtomMap.removeMarkers("MarkerNaviSearch")
        tomtomMap.removePolylines("PolylineReverseGeocodeLink")
        tomtomMap.removePolylines("PolylineWaypointLink")
        tomtomMap.removeCircles("CircleWaypoint")
    }

    /**
     * Also removes every MarkerPOI, which includes favorites, and forgets the tracked markers. The
     * list is cleared even when no map is attached.
     */
    fun removeSearchMarkers() {
        removeSelectedSearchMarkers()
        if (isTomTomMapInitialized) tomtomMap.removeMarkers("MarkerPOI")
        markerListSearch.clear()
    }

    private fun removeWaypointMarkers() {
        tomtomMap.removeMarkers("MarkerWaypoint")
        tomtomMap.removePolylines("PolylineWaypointLink")
        tomtomMap.removeCircles("CircleWaypoint")
    }

    /**
     * If clearing the route plan throws IllegalStateException, the highlight removal after it is
     * skipped too, and only a log line remains.
     */
    fun removeRoutePlan() {
        try {
            navigationVisualization.clearRoutePlan()
            removeRouteSectionHilights()
            removeRouteHighlights()
        }
        catch (e : IllegalStateException) {
            Timber.e("removeRoutePlan failed: ${e.message}")
            return
        }
    }

    /**
     * Removes waypoint markers with their links and circles, plus the safety warner markers.
     */
    fun removeRouteAndWaypointMarkers() {
        removeWaypointMarkers()
        tomtomMap.removeMarkers("MarkerSafetyWarner")
    }

    /**
     * One polyline tag per SectionSort entry, matching the tags that updateSelectionHighlight
     * uses.
     */
    fun removeRouteSectionHilights() {
        SectionSort.entries.forEach {
            removeSectionHighlight(it)
        }
    }

    fun removeSectionHighlight(tag: SectionSort) {
        tomtomMap.removePolylines(tag.toString())
    }

    fun removeRouteHighlights() {
        tomtomMap.removePolylines("PolylineTourSection")
    }

    /**
     * Exceptions from the map are ignored.
     */
    fun removeSafetyWarnerMarkers() {
        try {
            tomtomMap.removeMarkers("MarkerSafetyWarner")
        }
        catch (e : IllegalStateException) {
        }
    }

    /**
     * Puts the normal pin back on every tracked marker; markers no longer on the map are skipped.
     */
    fun resetPoiMarkerImages() {
        if (!isTomTomMapInitialized) {
            return
        }
        if (markerListSearch.isNotEmpty()) {
            val pinImage =
                getMarkerImage(highlighted = false, bigVersion = false, MarkerType.POI)
            for (searchMarker in markerListSearch) {
                try {
                    searchMarker.marker.setPinImage(pinImage)
                } catch (e: MarkerNotFoundException) {
                }
            }
        }
    }

    /**
     * Selecting highlights the pin and records the marker in the view model. Deselecting a marker
     * without a search result removes the standalone MarkerSearch marker and its links; a marker
     * with a search result only gets its normal pin back. In both deselect cases the view model's
     * marker is cleared.
     */
    fun selectPoiMarker(doSelect: Boolean, marker: PTVMarker) {
        try {
            if (doSelect) {
                val pinImage = getMarkerImage(true, bigVersion = false, MarkerType.POI)
                marker.marker.select()
                marker.marker.setPinImage(pinImage)
                mainViewModel.updateMarkerForSelectedSearchResult(marker)
            } else {
                if (marker.searchResult == null) {
                    removeLinks()
                    tomtomMap.removeMarkers("MarkerSearch")
                } else {
                    val pinImage = getMarkerImage(false, bigVersion = false, MarkerType.POI)
                    marker.marker.deselect()
                    marker.marker.setPinImage(pinImage)
                }
                mainViewModel.updateMarkerForSelectedSearchResult(null)
            }
        } catch (e: MarkerNotFoundException) {
            Timber.e("${e.message}\n${e.printStackTrace()}")
        }
    }

    /**
     * Maps type, highlight and style mode to a drawable; highlighted POI and favorite pins ignore
     * both the dark mode and the size. A missing drawable yields a 1x1 transparent bitmap, so an
     * Image is always returned.
     */
    fun getMarkerImage(
        highlighted: Boolean,
        bigVersion: Boolean,
        markerType: MarkerType
    ): Image {
        // Dark mode selects the dark variants of unhighlighted POI and favorite pins.
        val mode = mainViewModel.styleMode
        val pinResID = when (markerType) {
            MarkerType.POI, MarkerType.FAVORITE -> if (highlighted) {
                R.drawable.ic_marker_selected
            } else {
                if (mode == StyleMode.DARK) {
                    if (bigVersion) R.drawable.ic_marker_big_dark else R.drawable.ic_marker_dark
                } else {
                    if (bigVersion) R.drawable.ic_marker_big else R.drawable.ic_marker
                }
            }

            MarkerType.START -> R.drawable.ic_start_pin
            MarkerType.DESTINATION -> R.drawable.ic_destination_pin
            MarkerType.SAFETY_WARNER -> R.drawable.ic_dangerzone
            MarkerType.SAFETY_WARNER_SPEED -> R.drawable.ic_speed_dangerzone
            MarkerType.TRAFFIC_INCIDENT -> R.drawable.transparent
        }

        var bitmap: Bitmap? = null
        AppCompatResources.getDrawable(context, pinResID)?.let {
            bitmap = it.toBitmap()
        }

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        return ImageFactory.fromBitmap(bitmap!!)
    }

    /**
     * Applies only to guided tours; the trace and the supporting points each follow their own
     * preference.
     */
    fun showGuidedUiElements() {
        if (mainViewModel.tourManager.currentTour.isGuidedTour) {
            val showTrace = mainViewModel.sharedPreferences.getBooleanPTV(
                SETTINGS_GUIDED_NAVIGATION_SHOW_TRACE
            )

            val showSupportingPoints = mainViewModel.sharedPreferences.getBooleanPTV(
                SETTINGS_GUIDED_NAVIGATION_SHOW_SUPPORTING_POINTS
            )

            showGuidedTrace(showTrace)
            showSupportingPoints(showSupportingPoints)
        }
    }

    /**
     * Each route section with at least two coordinates becomes a red translucent polyline tagged
     * GuidedNavigationTrace. Showing adds polylines without removing earlier ones.
     */
    fun showGuidedTrace(show: Boolean) {
        if (show) {
            val sections = mainViewModel.tourManager.currentTour.route
            if (sections.isNotEmpty()) {
                sections.forEach {
                    if (it.size > 1) {
                        val polyline = PolylineOptions(
                            coordinates = it,
                            lineColor = Color.argb(150, 242, 0, 0),
                            lineWidths = traceLineWidths,
                            lineOutlineColor = Color.argb(20, 242, 0, 0),
                            lineOutlineWidths = traceOutlineWidths,
                            lineStartCapType = CapType.round,
                            lineEndCapType = CapType.round,
                            tag = "GuidedNavigationTrace"
                        )
                        tomtomMap.addPolyline(polyline)
                    }
                }
            }
        } else {
            tomtomMap.removePolylines("GuidedNavigationTrace")
        }
    }

    /**
     * Uses only the first list in supportingPointsWithHeading, and draws its points as small
     * circles only in developer mode. Otherwise showing draws nothing.
     */
    fun showSupportingPoints(show: Boolean) {
        if (show) {
            // Index 0 is read, so the list must not be empty when show is true.
            val points = mainViewModel.tourManager.currentTour.supportingPointsWithHeading[0].map { it.point }.toList()
            val fillColor = Color.argb(0.3f, 0.0f, 0.3f, 0.5f)
            val strokeColor = Color.argb(1.0f, 0.0f, 0.0f, 0.0f)


            if (Utils.isDeveloperMode(mainViewModel.sharedPreferences)) {
                points.forEach {
                    tomtomMap.addCircle(
                        CircleOptions(
                            coordinate = it,
                            radius = Radius(5.0, RadiusUnit.densityPixel),
                            strokeColor = strokeColor,
                            fillColor = fillColor,
                            strokeWidth = 15.0,
                            tag = "GuidedNavigationPoints"
                        )
                    )
                }
            }
        } else {
            tomtomMap.removeCircles("GuidedNavigationPoints")
        }
    }

    fun removeGuidedUiElements() {
        removeGuidedTrace()
        removeGuidedPoints()
    }

    fun removeGuidedTrace() {
        tomtomMap.removePolylines("GuidedNavigationTrace")
    }

    fun removeGuidedPoints() {
        tomtomMap.removeCircles("GuidedNavigationPoints")
    }

    /**
     * Highlighted markers get the big selected pin, others the small normal pin. POI markers add a
     * category icon and balloon text; other types get a plain pin with an empty balloon. All are
     * tagged MarkerPOI, so removeSearchMarkers and zoomToPois cover them.
     */
    fun addPoiMarkerFromPlace(
        place: PTVPlace,
        type: MarkerType,
        searchResult: SearchResult?,
        doHilight: Boolean,
        useOriginalPos: Boolean
    ): PTVMarker {
        lateinit var pinImage: Image

        pinImage = if (doHilight) {
            getMarkerImage(true, bigVersion = true, MarkerType.POI)
        } else {
            getMarkerImage(false, bigVersion = false, MarkerType.POI)
        }

        if (type == MarkerType.POI) {
            // The category icon exists only with a search result. It is tinted black on the dark
            // style and white otherwise, then scaled to a 14 dp square.
            val icon = searchResult?.let {
                mainViewModel.poiManager.getPoiIcon(it).let { id ->
                    AppCompatResources.getDrawable(context, id)
                }
            }
            val finalIcon = if (icon == null) null else DrawableCompat.wrap(icon)

            val finalIconColored =
                finalIcon?.apply {
                    if (mainViewModel.styleMode == StyleMode.DARK) {
                        DrawableCompat.setTint(this, Color.BLACK)
                    } else {
                        DrawableCompat.setTint(this, Color.WHITE)
                    }
                }

            val finalIconScaled =
                finalIconColored?.toBitmap()
                    ?.scale(Utils.getDp2px(14), Utils.getDp2px(14), true)

            val icImage = finalIconScaled?.let {
                ImageFactory.fromBitmap(it)
            }
            val markerPos = place.position
            // original_position is used only when useOriginalPos is set and the place has one; in
            // every other case the marker sits on position.
            val entryPos = place.original_position ?: markerPos
            val pos = if (useOriginalPos) {
                entryPos
            } else {
                markerPos
            }
            val marker = MarkerOptions(
                coordinate = pos,
                pinImage = pinImage,
                pinIconImage = icImage,
                pinIconAnchor = PointF(0.475F, 0.410F),
                balloonText = searchResult?.let {
                    mainViewModel.poiManager.getPoiMarkerBalloonString(
                        it,
                        Distance.ZERO,
                        Distance.ZERO
                    )
                } ?: run {
                    place.getBalloonTextFromPlace()
                },
                tag = "MarkerPOI"
            ).let {
                tomtomMap.addMarker(it)
            }
            return PTVMarker(marker, place, searchResult, type)
        } else {
            val pos = place.position
            val marker = MarkerOptions(
                coordinate = pos,
                pinImage = pinImage,
                tag = "MarkerPOI",
                balloonText = ""
            ).let {
                tomtomMap.addMarker(it)
            }
            return PTVMarker(marker, place, null, type)
        }
    }

    /***********************************************************************************************
     * TomTomMap - Camera
     **********************************************************************************************/

    fun setCameraPosTiltZoomRot(
        location: GeoPoint?,
        tilt: Double?,
        zoom: Double?,
        rotation: Double?,
        doAnimate: Boolean = false
    ) {
        // Null arguments go into CameraOptions as they are. An IllegalStateException from the map
        // is logged instead of being passed on.
        try {
            if (doAnimate) {
                tomtomMap.animateCamera(
                    CameraOptions(
                        location, zoom, tilt, rotation = rotation
                    )
                )
            } else {
                tomtomMap.moveCamera(
                    CameraOptions(
                        location, zoom, tilt, rotation = rotation
                    )
                )
            }
        } catch (ex: IllegalStateException) {
            Timber.e("${ex.message}\n${ex.printStackTrace()}")
        }
    }

    /**
     * The defaults put the camera flat at zoom 14; errors are logged as in
     * setCameraPosTiltZoomRot.
     */
    fun setCameraPosTiltZoom(
        location: GeoPoint,
        tilt: Double = 0.0,
        zoom: Double = 14.0,
        doAnimate: Boolean = false
    ) {
        try {
            if (doAnimate) {
                tomtomMap.animateCamera(
                    CameraOptions(
                        location, zoom, tilt
                    )
                )
            } else {
                tomtomMap.moveCamera(
                    CameraOptions(
                        location, zoom, tilt
                    )
                )
            }
        } catch (ex: IllegalStateException) {
            Timber.e("${ex.message}\n${ex.printStackTrace()}")
        }
    }

    /**
     * A duration of 0 jumps; any other value animates over that many milliseconds. Example: the
     * 4500 from onLocationUpdate gives a 4.5 s transition.
     */
    fun setCameraZoomTilt(
        zoom: Double,
        tilt: Double,
        animationDuration: Int
    ) {
        try {
            if (animationDuration == 0) {
                tomtomMap.moveCamera(CameraOptions(zoom = zoom, tilt = tilt))
            } else {
                tomtomMap.animateCamera(
                    CameraOptions(zoom = zoom, tilt = tilt),
                    animationDuration.toDuration(DurationUnit.MILLISECONDS)
                )
            }
        } catch (ex: IllegalStateException) {
            Timber.e("${ex.message}\n${ex.printStackTrace()}")
        }
    }

    /**
     * Copies position, zoom, tilt, rotation and field of view from the current camera into a new
     * CameraOptions.
     */
    fun getCameraOptions(): CameraOptions {
        with(tomtomMap.cameraPosition) {
            return CameraOptions(
                position = position,
                zoom = zoom,
                tilt = tilt,
                rotation = rotation,
                fieldOfView = fieldOfView
            )
        }
    }

    /**
     * Unlike the setCamera helpers above, this and the helpers below let exceptions from the map
     * propagate.
     */
    fun moveCamera(cameraOptions: CameraOptions, doAnimate: Boolean) {
        if (doAnimate) {
            tomtomMap.animateCamera(cameraOptions)
        } else {
            tomtomMap.moveCamera(cameraOptions)
        }
    }

    /**
     * Only the position is set in CameraOptions.
     */
    fun setCameraToPos(position: GeoPoint?, doAnimate: Boolean = false) {
        if (doAnimate) {
            tomtomMap.animateCamera(CameraOptions(position))
        } else {
            tomtomMap.moveCamera(CameraOptions(position))
        }
    }

    fun setCameraToPosUntilt(position: GeoPoint?, doAnimate: Boolean = false) {
        if (doAnimate) {
            tomtomMap.animateCamera(CameraOptions(position, tilt = 0.0))
        } else {
            tomtomMap.moveCamera(CameraOptions(position, tilt = 0.0))
        }
    }

    fun setCameraZoom(zoom: Double, doAnimate: Boolean) {
        if (doAnimate) {
            tomtomMap.animateCamera(CameraOptions(zoom = zoom))
        } else {
            tomtomMap.moveCamera(CameraOptions(zoom = zoom))
        }
    }

    /***********************************************************************************************
     * TomTomMap - LocationMarker
     **********************************************************************************************/

    fun enableLocationMarker(
        newLocationMarkerOptions: LocationMarkerOptions,
        forceUpdate: Boolean = false
    ) {
        // The map is called only when the marker type changes or forceUpdate is set; the stored
        // options are updated in either case.
        if (locationMarkerOptions != newLocationMarkerOptions || forceUpdate) {
            tomtomMap.enableLocationMarker(newLocationMarkerOptions)
        }
        locationMarkerOptions = newLocationMarkerOptions
    }

    /**
     * Forces the pointer marker because the stored options may already say pointer while the
     * attached map shows a different marker or none.
     */
    fun setAndroidLocationProviderAndPointerLocationMarker() {
        enableLocationMarker(LocationMarkerOptions(type = LocationMarkerOptions.Type.pointer), true)
    }

    fun getCameraPosition(): GeoPoint {
        return tomtomMap.cameraPosition.position
    }

    /***********************************************************************************************
     * TomTomMap - Routes
     **********************************************************************************************/
    private fun prepareMapForNavigation() {
        // Draws only the selected route as the route plan and places the tour's stop markers
        // against it; without a selected route nothing happens.
        val selectedRoute = mainViewModel.routingManager.getCurrentRouteResponse()
        if (selectedRoute != null) {
            drawRouteTraces(listOf(selectedRoute))
            showStopOverStopMarkersAndLinks(
                mainViewModel.tourManager.currentTour,
                selectedRoute
            )
        }
    }

    private fun removeAllSectionHighlights() {
        SectionSort.entries.forEach {
            removeSectionHighlight(it)
        }
    }

    /**
     * Clears every section-highlight tag first, then draws the sections of the given sort that
     * have at least two geometry points. They use the sort's inner and outer colors with the wide
     * outline, and are tagged with the sort's name so removeSectionHighlight finds them.
     */
    fun updateSelectionHighlight(
        sections: Sections,
        sort: SectionSort = SectionSort.RestrictedSection
    ) {
        removeAllSectionHighlights()

        sections.getAccordingToSort(sort).apply {
            this.forEach { section ->
                if (section.sectionLocation.geometry.size >= 2) {
                val polyline = PolylineOptions(
                        coordinates = section.sectionLocation.geometry,
                        lineColor = context.getColor(sort.routeInnerColor),
                        lineWidths = traceLineWidths,
                        lineOutlineColor = context.getColor(sort.routeOuterColor),
                        lineOutlineWidths = traceOutlineWidthsFat,
                        lineStartCapType = CapType.round,
                        lineEndCapType = CapType.round,
                        tag = sort.toString()
                    )


                tomtomMap.addPolyline(polyline)
                }
            }
        }
    }

    /**
     * Skips while the app is flagged uninitialized. Reads routes[0] for the restricted-section
     * highlights, so the list must hold at least one route; the whole list then becomes the
     * displayed route plan.
     */
    fun drawRouteTraces(routes: List<Route>) {
        if (PTVApplication.appInitialized.value == false) {
            Timber.w("Map not ready, skipping drawRouteTraces")
            return
        }

        updateSelectionHighlight(routes[0].sections, SectionSort.RestrictedSection)

        try {
            navigationVisualization.displayRoutePlan(RoutePlan(routes))
        }
        catch (e : IllegalStateException) {
            Timber.e("displayRoutePlan failed: ${e.message}")
            return
        }
    }

    /**
     * Draws the waypoint markers again for the tour. When the route legs match the stop-over stops
     * one to one, it also links each stop to the end of its leg.
     */
    fun showStopOverStopMarkersAndLinks(tour: Tour, route: Route? = null) {
        removeWaypointMarkers()
        val stopList = tour.wayPoints

        // Because && binds tighter than ||, any list of two or more stops takes this branch. Only
        // a single stop reaches showABMarkers, which uses the route's first and last route points
        // and the stop's original position.
        if ((stopList.size > 1) || tour.useFirstWaypointAsOrigin && stopList.size > 2) {
            showTourMarkers(stopList)
        } else if ((stopList.size == 1) || tour.useFirstWaypointAsOrigin && stopList.size == 2) {
            // Show a start and a destination marker
            showABMarkers(
                route?.routePoints?.get(0)?.coordinate,
                route?.routePoints?.last()?.coordinate,
                stopList.last().place.original_position
            )
        }

        // The stop-over stops come from the view model's current tour, not from the tour argument.
        val wayPoints = mainViewModel.tourManager.currentTour.getStopOverStops(false, true)

        // With no route and no stops, both sides are null and the loop below does nothing. With a
        // count mismatch nothing is linked. Example: 3 legs and 3 stops draw 3 links; 3 legs and 2
        // stops draw none.
        if (route?.legs?.size != wayPoints?.size)
        {
            // Skipping, because number of route legs not corresponding to stop over steps
            return
        }

        wayPoints?.forEachIndexed { index, stop ->
                route?.legs?.get(index)?.points?.let {
                    // Each link runs from the stop's routing coordinate to the last point of the
                    // leg with the same index.
                    drawLink(
                        stop.place.routingCoordinate,
                        it.last()
                    )
                }
            }
    }

    /**
     * Puts a start pin at the route start, and a destination pin at the real destination if known,
     * otherwise at the routable one. The extra routable pin and link appear only when the two
     * points lie more than 15 m apart.
     */
    private fun showABMarkers(
        start: GeoPoint?,
        routableDestination: GeoPoint?,
        realDestination: GeoPoint?
    ) {
        // 1. add start pin
        start?.let {
            val markerImage = getMarkerImage(true, true, MarkerType.START)
            val marker = MarkerOptions(
                coordinate = it,
                pinImage = markerImage,
                tag = "MarkerWaypoint"
            )
            tomtomMap.addMarker(marker)
        }

        // 2. add destination pin
        if (routableDestination != null || realDestination != null) {
            // The check above guarantees that at least one of the two points is present, which
            // covers the non-null assertion.
            val pos = realDestination ?: routableDestination!!
            addDestinationMarker(
                routableDestination,
                pos,
                "MarkerWaypoint",
                null,
                false
            )
        }
    }

    /**
     * Removes existing links and the selected search markers first, so only one destination with
     * its link exists. When the routable point is more than 15 m from the real one, a highlighted
     * pin and a link are added at the routable point. Example: 40 m apart gives two pins and a
     * link; 10 m gives only the destination pin.
     */
    private fun addDestinationMarker(
        routableDestination: GeoPoint?,
        realDestination: GeoPoint,
        markerTag: String,
        balloonText: String?,
        doSelectRealDestination: Boolean
    ): Marker {
        removeLinks()
        removeSelectedSearchMarkers()
        if ((routableDestination != null) && (routableDestination != realDestination) && (routableDestination.distanceTo(
                realDestination
            ).inMeters() > 15)
        ) {
            val markerImage = if (realDestination != null) {
                getMarkerImage(true, true, MarkerType.POI)
            } else {
                getMarkerImage(true, true, MarkerType.DESTINATION)
            }

            val marker = MarkerOptions(
                coordinate = routableDestination,
                pinImage = markerImage,
                tag = markerTag
            )
            tomtomMap.addMarker(marker)
            drawLink(routableDestination, realDestination)
        }
        val markerImage = getMarkerImage(true, true, MarkerType.DESTINATION)
        // Balloon text is set only when given; the returned marker is selected when
        // doSelectRealDestination is set.
        val realDestinationMarker = if (balloonText != null) {
            MarkerOptions(realDestination, markerImage, tag = markerTag, balloonText = balloonText)
        } else {
            MarkerOptions(coordinate = realDestination, pinImage = markerImage, tag = markerTag)
        }
        return tomtomMap.addMarker(realDestinationMarker)
            .also { if (doSelectRealDestination) it.select() }
    }

    /**
     * Adds pins from the last stop to the first. Index 0 gets the start pin, the last index the
     * destination pin, and each stop in between the stop-over pin with a status icon. Example:
     * with four stops, stops 1 and 2 show a check, a skip cross, or their index as a label when
     * not visited.
     */
    private fun showTourMarkers(stopList: List<Stop>) {
        val startPinImage = getMarkerImage(true, true, MarkerType.START)
        val destinationPinImage = getMarkerImage(true, true, MarkerType.DESTINATION)
        val stopOverImage = getMarkerImage(true, true, MarkerType.POI)

        stopList.withIndex().reversed().forEach {
            val stop = it.value
            val isFirst = it.index == 0
            val isLast = it.index == stopList.lastIndex

            var pinImage: Image? = null
            var pinImageLabel: Label? = null
            // -1 means no icon image. Stops not yet visited use the selected marker drawable as
            // their icon together with the index label.
            val iconResId: Int = when {
                isFirst -> {
                    // start pin, no badge, no check
                    pinImage = startPinImage
                    -1
                }

                isLast -> {
                    // destination pin, no badge, no check
                    pinImage = destinationPinImage
                    -1
                }

                else -> {
                    // stop over pin
                    pinImage = stopOverImage
                    // badge/check in middle of pin
                    when (stop.status) {
                        StopStatus.Visited -> // check when visited
                            R.drawable.ic_check_white

                        StopStatus.Skipped -> // cross in case of skipped
                            R.drawable.ic_skip_white

                        StopStatus.NotVisited -> {
                            // not handled yet: use the index in the tour instead of check/cross
                            pinImageLabel = Label(
                                text = it.index.toString(),
                                textColor = Color.WHITE,
                                textSize = 16.0,
                                offset = PointF(-0.3f, 20.0f),
                                outlineWidth = 0.2,
                                outlineColor = Color.WHITE
                            )
                            R.drawable.ic_marker_selected
                        }

                        else -> -1
                    }
                }
            }

            val icImage = if (iconResId != -1) {
                // Icon images are loaded by resource id here, while the pins come from
                // getMarkerImage.
                ImageFactory.fromResource(iconResId)
            } else {
                null
            }

            // Pins sit on each stop's routing coordinate; every branch of the when above sets
            // pinImage.
            val marker = MarkerOptions(
                coordinate = stop.place.routingCoordinate,
                pinImage = pinImage!!,
                pinIconImage = icImage,
                tag = "MarkerWaypoint",
                label = pinImageLabel,
                balloonText = ""
            )
            tomtomMap.addMarker(marker)
        }
    }

    fun removeLinks() {
        tomtomMap.removePolylines("PolylineReverseGeocodeLink")
        tomtomMap.removePolylines("PolylineWaypointLink")
        tomtomMap.removeCircles("CircleWaypoint")
    }

    /**
     * Draws a thin line from the stop to the route point and a small circle at the route point.
     * Both are tagged so that removeLinks and removeWaypointMarkers clear them.
     */
    fun drawLink(positionStop: GeoPoint, positionRoute: GeoPoint) {
        PolylineOptions(
            coordinates = listOf<GeoPoint>(positionStop, positionRoute),
            lineColor = PTVApplication.context().getColor(R.color.brand_primary_light),
            lineWidths = listOf(WidthByZoom(1.0)),
            lineOutlineColor = PTVApplication.context().getColor(R.color.brand_primary_light),
            tag = "PolylineWaypointLink"
        ).let {
            tomtomMap.addPolyline(it)
        }
        CircleOptions(
            positionRoute,
            Radius(5.0, RadiusUnit.densityPixel),
            PTVApplication.context().getColor(R.color.white),
            PTVApplication.context().getColor(R.color.gray_600),
            2.0,
            false,
            "CircleWaypoint"
        ).let {
            tomtomMap.addCircle(it)
        }
    }

    /**
     * Replaces any previous section highlight and draws the points in the warning color, with the
     * default line widths taken from an empty PolylineOptions. It then animates the camera to fit
     * the points.
     */
    fun highlightTourSection(points: List<GeoPoint>) {
        removeRouteHighlights()
        val color = PTVApplication.context().getColor(R.color.alert_warning_basic)
        PolylineOptions(
            coordinates = points,
            lineColor = color,
            lineWidths = PolylineOptions(emptyList()).lineWidths,
            lineOutlineColor = color,
            tag = "PolylineTourSection"
        ).let {
            tomtomMap.addPolyline(it)
        }
        zoomToPoints(points)
    }

    fun changeCameraTrackingMode(cameraTrackingMode: CameraTrackingMode) {
        tomtomMap.setCameraTrackingMode(cameraTrackingMode)
    }

    /**
     * Returns none when the map throws IllegalStateException, which also keeps onLocationUpdate
     * from autozooming.
     */
    fun getCameraTrackingMode(): CameraTrackingMode {
        try {
            return tomtomMap.cameraTrackingMode
        }
        catch (e : IllegalStateException) {
            return CameraTrackingMode.none
        }
    }

    fun prepareMapForTracking(cameraTrackingMode: CameraTrackingMode) {
        tomtomMap.setCameraTrackingMode(cameraTrackingMode)
    }

    fun setLocationProvider(provider: LocationProvider) {
        tomtomMap.locationProvider = provider
    }

    /**
     * Follows only the first route on the map, if there is one.
     */
    fun followCurrentRoute() {
        if (tomtomMap.routes.isNotEmpty()) {
            tomtomMap.routes[0].follow()
        }
    }

    /***********************************************************************************************
     * TomTomMap - Zooming
     **********************************************************************************************/
    fun zoomToGeoPoint(coordinate: GeoPoint?, zoom: Double, doAnimate: Boolean = true) {
        // Nothing happens for a null coordinate; otherwise tilt is reset to 0.
        coordinate?.let {
            setCameraPosTiltZoom(coordinate, 0.0, zoom, doAnimate)
        }
    }

    /**
     * postAtTime takes a timestamp on the uptime clock. The zoom runs on the main thread unless
     * cancelDelayedCameraActions removes it first.
     */
    fun zoomToGeoPointAtTime(coordinate: GeoPoint?, zoom: Double, doAnimate: Boolean = true, postAtTime: Long) {
        mainLooperHandler.postAtTime({
            zoomToGeoPoint(coordinate, zoom, doAnimate)
        }, TOKEN_POST_DELAYED_ZOOM_TO, postAtTime)
    }

    /**
     * Fits the point together with the saved start coordinate, widened on each side by
     * marginPercentage of the span.
     */
    fun zoomToGeoPointAndCurrentPos(point : GeoPoint, marginPercentage : Double) {
        zoomToPoints(listOf(point), marginPercentage, true)
    }

    fun zoomToGeoPointAndCurrentPosAtTime(point: GeoPoint, marginPercentage: Double, postAtTime: Long) {
        mainLooperHandler.postAtTime({
            zoomToGeoPointAndCurrentPos(point, marginPercentage)
        }, TOKEN_POST_DELAYED_ZOOM_TO, postAtTime)
    }

    /**
     * Both orientations give 42 dp of padding around the routes.
     */
    fun zoomToRoutes() {
        val space = if (PTVApplication.appInstance().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            42
        } else {
            42
        }

        zoomToRoutesInDp(space)
    }

    /**
     * Does nothing when the map has no routes; the dp value is converted to pixels first.
     */
    private fun zoomToRoutesInDp(padding: Int) {
        if (tomtomMap.routes.isNotEmpty()) {
            tomtomMap.zoomToRoutes(Utils.getDp2px(padding))
        }
    }

    /**
     * Fits every MarkerPOI marker with 42 dp of padding.
     */
    fun zoomToPois() {
        tomtomMap.zoomToMarkers("MarkerPOI", Utils.getDp2px(42))
    }

    /**
     * Removes every pending delayed zoom posted with the token, whichever zoom method posted it.
     */
    fun cancelDelayedCameraActions() {
        mainLooperHandler.removeCallbacksAndMessages(TOKEN_POST_DELAYED_ZOOM_TO)
    }

    /**
     * Scans the points, and optionally the saved start coordinate, for the minimum and maximum
     * latitude and longitude. It then widens each side by marginPercentage of the span, but by at
     * least 0.005 degrees. Example: points (48.0, 11.0) and (48.2, 11.4) with margin 0.1 give
     * 47.98..48.22 and 10.96..11.44; with margin 0 they give 47.995..48.205 and 10.995..11.405.
     */
    fun boundingBox(
        points: List<GeoPoint>,
        marginPercentage: Double,
        includeCurrentPosition: Boolean
    ): GeoBounds {
        // Start values lie far outside any coordinate range, so the first point scanned replaces
        // them.
        var minLatitude = Int.MAX_VALUE.toDouble()
        var minLongitude = Int.MAX_VALUE.toDouble()
        var maxLatitude = Int.MIN_VALUE.toDouble()
        var maxLongitude = Int.MIN_VALUE.toDouble()

        points.forEach { point ->
            minLatitude = min(minLatitude, point.latitude)
            minLongitude = min(minLongitude, point.longitude)
            maxLatitude = max(maxLatitude, point.latitude)
            maxLongitude = max(maxLongitude, point.longitude)
        }

        if (includeCurrentPosition) {
            with (mainViewModel.locationManager.saveStartCoordinate) {
                minLatitude = min(minLatitude, latitude)
                minLongitude = min(minLongitude, longitude)
                maxLatitude = max(maxLatitude, latitude)
                maxLongitude = max(maxLongitude, longitude)
            }
        }

        val mzLatitude = abs(maxLatitude - minLatitude) * marginPercentage
        val mzLongitude = abs(minLongitude - maxLongitude) * marginPercentage

        // The 0.005 floor keeps a single point from producing a box of zero size. Example: one
        // point at (48.0, 11.0) gives a box from (47.995, 10.995) to (48.005, 11.005).
        val minLatitude2 = minLatitude - max(0.005, mzLatitude)
        val minLongitude2 = minLongitude - max(0.005, mzLongitude)
        val maxLatitude2 = maxLatitude + max(0.005, mzLatitude)
        val maxLongitude2 = maxLongitude + max(0.005, mzLongitude)

        val geopoints = mutableListOf<GeoPoint>(
            GeoPoint(minLatitude2, minLongitude2),
            GeoPoint(maxLatitude2, maxLongitude2)
        )

        return GeoBounds(geopoints)
    }

    /**
     * Fits the computed bounds with an animation; an IllegalStateException from the map is logged.
     */
    fun zoomToPoints(points: List<GeoPoint>, marginPercentage: Double = 0.0, includeCurrentPosition: Boolean = false) {
        val bb = boundingBox(points, marginPercentage, includeCurrentPosition)
        val cameraOptions = CameraOptionsFactory.lookAt(bb, null, 120)

        try {
            tomtomMap.animateCamera(cameraOptions)
        }
        catch (ex: IllegalStateException) {
            Timber.e("${ex.message}\n${ex.printStackTrace()}")
        }
    }

    /**
     * Delayed variant that uses the shared zoom token, so cancelDelayedCameraActions also drops
     * it.
     */
    fun zoomToPointsAtTime(points: List<GeoPoint>, marginPercentage: Double = 0.0, includeCurrentPosition: Boolean = false, postAtTime: Long) {
        mainLooperHandler.postAtTime({
            zoomToPoints(points, marginPercentage, includeCurrentPosition)
        }, TOKEN_POST_DELAYED_ZOOM_TO, postAtTime)
    }

    /***********************************************************************************************
     * TomTomMap - Map Layers
     **********************************************************************************************/
    fun updateMapLayers() {
        // Applies the four layer preferences again; setTomTomMap and onSharedPreferenceChanged
        // update truck restrictions separately.
        updateTrafficIncidents()
        updateTrafficFlow()
        updateHillShading()
        update3dBuildings()
    }

    /**
     * Only a layer named exactly "3D - Building" is toggled; if no layer has that name, nothing
     * changes.
     */
    private fun update3dBuildings() {
        for (layer in tomtomMap.layers) {
            if (layer.name == "3D - Building") {
                if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getBooleanPTV(MAP_SHOW_3D_BUILDINGS)
                ) {
                    layer.show()
                } else {
                    layer.hide()
                }
            }
        }
    }

    /**
     * Restrictions are drawn for a vehicle built from the first element of the current profile;
     * onSharedPreferenceChanged also calls this when the profile changes.
     */
    private fun updateTruckRestrictions() {
        if (PreferenceManager.getDefaultSharedPreferences(context)
                .getBooleanPTV(MAP_SHOW_TRUCK_RESTRICTIONS)
        ) {
            tomtomMap.showVehicleRestrictions(mainViewModel.profileManager.currentProfile.first.buildVehicle())
        } else {
            tomtomMap.hideVehicleRestrictions()
        }
    }

    private fun updateHillShading() {
        if (PreferenceManager.getDefaultSharedPreferences(context)
                .getBooleanPTV(MAP_SHOW_HILL_SHADING)
        ) {
            tomtomMap.showHillShading()
        } else {
            tomtomMap.hideHillShading()
        }
    }

    private fun updateTrafficFlow() {
        if (PreferenceManager.getDefaultSharedPreferences(context)
                .getBooleanPTV(MAP_SHOW_TRAFFIC_FLOW)
        ) {
            tomtomMap.showTrafficFlow()
        } else {
            tomtomMap.hideTrafficFlow()
        }
    }

    /**
     * Keeps the map layer and the visualization's traffic flag in step, so the navigation
     * visualization must already exist. When the preference is on, the layer is hidden and then
     * shown.
     */
    private fun updateTrafficIncidents() {
        if (PreferenceManager.getDefaultSharedPreferences(context)
                .getBooleanPTV(MAP_SHOW_TRAFFIC_INCIDENTS)
        ) {
            tomtomMap.hideTrafficIncidents()
            tomtomMap.showTrafficIncidents()
            navigationVisualization.traffic.trafficIncidentsEnabled = true
        } else {
            tomtomMap.hideTrafficIncidents()
            navigationVisualization.traffic.trafficIncidentsEnabled = false
        }
    }

    /**
     * Satellite uses the URL stored in preferences for both the light and dark style, with the
     * standard satellite layer mappings. Online and hybrid load the bundled light and dark style
     * files from data/mapstyles under the app's external files directory. Offline uses the same
     * files with the onboard layer mapping for both modes.
     */
    fun getStyleDescriptor(type: StyleDescriptorType): StyleDescriptor {
        val mapStylesPath =
            PTVApplication.appInstance().getExternalFilesDir(null)?.resolve("data/mapstyles")

        return when (type) {
            StyleDescriptorType.SATELLITE -> Uri.parse(PreferenceManager.getDefaultSharedPreferences(context).getStringPTV(MAP_SATELLITE_STYLE_URL)).let {
                StyleDescriptor(it, it, StandardStyles.SATELLITE.layerMappingUri, StandardStyles.SATELLITE.darkLayerMappingUri)
            }

            StyleDescriptorType.HYBRID, StyleDescriptorType.ONLINE -> {
                StyleDescriptor(
                    styleUri = Uri.parse("file://$mapStylesPath/light/style-vehicle_restrictions_3d.json"),
                    darkStyleUri = Uri.parse("file://$mapStylesPath/dark/style-vehicle_restrictions_3d.json")
                )
            }

            StyleDescriptorType.OFFLINE -> {
                StyleDescriptor(
                    styleUri = Uri.parse("file://$mapStylesPath/light/style-vehicle_restrictions_3d.json"),
                    darkStyleUri = Uri.parse("file://$mapStylesPath/dark/style-vehicle_restrictions_3d.json"),
                    layerMappingUri = StyleUriProvider.ONBOARD_LAYER_MAPPING,
                    darkLayerMappingUri = StyleUriProvider.ONBOARD_LAYER_MAPPING,
                )
            }
        }
    }

    /**
     * Acts only when the satellite preference is on and the requested state differs from the
     * stored one. In offline connection mode the offline style is loaded even when satellite was
     * requested, while showSatellite still records the request.
     */
    fun showSatelliteStyle(show: Boolean) {
        if (PreferenceManager.getDefaultSharedPreferences(context)
                .getBooleanPTV(MAP_ACTIVATE_SHOW_SATELLITE) && showSatellite != show
        ) {
            showSatellite = show

            val cmStore = mainViewModel.ndsStoreManager.connectionMode
            var tileStyle = when (show) {
                false -> getStyleDescriptor(StyleDescriptorType.ONLINE)
                true -> getStyleDescriptor(StyleDescriptorType.SATELLITE)
            }

            if (cmStore == ConnectionMode.Offline) {
                tileStyle = getStyleDescriptor(StyleDescriptorType.OFFLINE)
            }

            // Both outcomes hide the wait animation; on failure the visualization's extended
            // segments are registered as well.
            val onStyleLoadedCallback = object: StyleLoadingCallback {
                override fun onSuccess() {
                    PTVApplication.appInstance().hideWaitAnimation()
                }

                override fun onFailure(failure: LoadingStyleFailure) {
                    PTVApplication.appInstance().hideWaitAnimation()
                    navigationVisualization.registerExtendedSegments()
                }
            }
            // The style loads only when there is a current activity, which first shows the wait
            // animation and blocks rotation.
            PTVApplication.appInstance().currentActivity?.apply {
                showWaitAnimation(true)
                blockRotation()
                tomtomMap.loadStyle(tileStyle, onStyleLoadedCallback)
            }
        }
    }

    fun getVisibleBoundingBox() : Result<VisibleRegion, RegionCalculationFailure> {
        return tomtomMap.getVisibleRegion()
    }

    /***********************************************************************************************
     * Map Padding
     **********************************************************************************************/
    fun updateMapPadding(force: Boolean = false) {
        // Skips while the app is flagged uninitialized unless forced; a null flag value does not
        // cause a skip.
        if (PTVApplication.appInitialized.value == false && force == false) {
            return
        }

        // Default:
        val defTop = 16
        // Default values in dp, converted to pixels at the end; they stay in place wherever a
        // state branch does not override them.
        val defBottom = 179
        val defLeft = 0
        val defRight = 382

        var top = defTop
        var right = defRight
        var bottom = defBottom
        var left = defLeft

        val orientation = context.resources.configuration.orientation

        // Example: START in portrait gives top 72, left 16, right 16 and the default bottom of
        // 179. NAVIGATION in portrait with ROUTE mode gives top 92, left 0, right equal to the
        // side sheet width and bottom 232.
        when (currentAppState) {
            AppState.START, AppState.FAVORITES_ON_MAP, AppState.ADD_STOP_SEARCH, AppState.TOUR_DETAILS -> {
                top = 72
                when (orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> { left = 16; right = 16 }
                    Configuration.ORIENTATION_LANDSCAPE -> { left = 16; bottom = 16 }
                    else -> { bottom = 16; left = 16; right = 16 }
                }
            }

            AppState.NAVIGATION_SEARCH, AppState.TOUR_SEARCH -> {
                top = 138
                when (orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> { left = 16; right = 16 }
                    else -> { left = 16; bottom = 16 }
                }
            }

            AppState.NAVIGATION -> {
                // In landscape, the right padding leaves room for the side sheet plus 320 dp;
                // portrait replaces it with the side sheet width alone.
                right = mainViewModel.rightSideSheetWidthInDp + 304 + 16

                bottom = when {
                    // In landscape, ROUTE mode has no bottom padding and the other modes 55 dp;
                    // portrait uses 232 and 298 instead.
                    currentZoomModeNavigation == ZoomModeNavigation.ROUTE -> 0
                    else -> 55
                }

                when (orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        top = 32
                        left = 70
                    }
                    else -> {
                        top = 92
                        right = mainViewModel.rightSideSheetWidthInDp
                        bottom = when {
                            currentZoomModeNavigation == ZoomModeNavigation.ROUTE -> 232
                            else -> 298
                        }
                    }
                }
            }

            AppState.ROUTE_OVERVIEW -> {
                when (orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> { bottom = 281; left = 16; right = 16 }
                    Configuration.ORIENTATION_LANDSCAPE -> { left = 16; bottom = 16 }
                    else -> { bottom = 16; left = 16; right = 16 }
                }
            }

            else -> { left = 16; bottom = 16; right = 16 }
        }

        val leftDp = Utils.getDp2px(left)
        val rightDp = Utils.getDp2px(right)
        val topDp = Utils.getDp2px(top)
        val bottomDp = Utils.getDp2px(bottom)

        // Padding is passed in the order left, top, right, bottom.
        tomtomMap.setPadding(
            Padding(
                leftDp,
                topDp,
                rightDp,
                bottomDp
            )
        )
    }

    fun setFrameRate(frameRate: Int) {
        tomtomMap.setFrameRate(frameRate)
    }

    /***********************************************************************************************
     * Listeners
     **********************************************************************************************/
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Ignored while the app is flagged uninitialized; setTomTomMap applies the layer states
        // again when it attaches the next map.
        if (PTVApplication.appInitialized.value == false) {
            return
        }

        if (prefs != null) {
            if (key == MAP_SHOW_TRAFFIC_INCIDENTS.keyName) {
                updateTrafficIncidents()
            } else if (key == MAP_SHOW_TRAFFIC_FLOW.keyName) {
                updateTrafficFlow()
            } else if (key == MAP_SHOW_TRUCK_RESTRICTIONS.keyName) {
                updateTruckRestrictions()
            } else if (key == SETTINGS_PROFILE.keyName) {
                updateTruckRestrictions()
            } else if (key == MAP_SHOW_HILL_SHADING.keyName) {
                updateHillShading()
            } else if (key == MAP_SHOW_3D_BUILDINGS.keyName) {
                update3dBuildings()
            } else if (key == SETTINGS_GUIDED_NAVIGATION_SHOW_TRACE.keyName) {
                // The guided trace and points follow their preferences live only during
                // navigation, reading the new value with false as the default.
                if (mainViewModel.currentAppState.value == AppState.NAVIGATION) {
                    showGuidedTrace(prefs.getBoolean(key, false))
                }
            } else if (key == SETTINGS_GUIDED_NAVIGATION_SHOW_SUPPORTING_POINTS.keyName) {
                if (mainViewModel.currentAppState.value == AppState.NAVIGATION) {
                    showSupportingPoints(prefs.getBoolean(key, false))
                }
            }
        }
    }

    /**
     * Returns the name, plus the address on a new line when the address is non-empty and differs
     * from the name; the newline is left out when the name is empty. Example: name Cafe and
     * address Main St 1 give two lines; an empty name gives just Main St 1.
     */
    private fun PTVPlace.getBalloonTextFromPlace(): String {
        return run {
            var ret = name
            if (address != name && !address.isNullOrEmpty()) {
                if (!name.isNullOrEmpty()) {
                    ret += "\n"
                }
                ret += address
            }
            ret
        }
    }

    /**
     * Only tracked search and favorite markers map back to a place; clicks on other markers are
     * ignored here.
     */
    override fun onMarkerClicked(marker: Marker) {
        markerListSearch.find { it.marker.id.equals(marker.id) }?.let {
            mainViewModel.selectSearchResult(it.place, it.searchResult, null, false)
        }
    }

    /**
     * In the listed states, a long press starts reverse geocoding of the pressed point. If the
     * current tour is guided, it shows a toast and ends the panning timer instead. The press is
     * reported as handled in every state.
     */
    override fun onMapLongClicked(coordinate: GeoPoint): Boolean {
        when (currentAppState) {
            AppState.START,
            AppState.ADD_STOP_SEARCH,
            AppState.NAVIGATION,
            AppState.TOUR_SEARCH,
            AppState.FAVORITES_ON_MAP,
            AppState.NAVIGATION_SEARCH -> {
                if (!mainViewModel.tourManager.currentTour.isGuidedTour) {
                    // Stored so onSuccess can attach the pressed coordinate to the place, and can
                    // drop the result if the position has been cleared in the meantime.
                    mainViewModel.searchLastReverseGeocodingPosition = coordinate
                    mainViewModel.restartPanningTimer()
                    mainViewModel.searchManager.reverseGeocode(coordinate, callback = this)
                } else {
                    ToastUtils.show(R.string.guided_nav_editing_not_allowed, Toast.LENGTH_LONG)
                    mainViewModel.timerPanning.cancel()
                    mainViewModel.timerPanning.onEnd()
                }
            }

            else -> {}
        }
        return true
    }

    override fun onCameraChange() {
        cameraChanged()
    }

    /**
     * During navigation it also toggles the safety markers once the camera settles. They are shown
     * above zoom 10 and removed at or below it, only when the side changes. Example: settling at
     * zoom 9.5 after 12 removes them and stores false.
     */
    override fun onCameraSteady() {
        cameraChanged()

        when (currentAppState) {
            AppState.NAVIGATION -> {
                val showNow = (tomtomMap.cameraPosition.zoom > 10)
                if (showNow != showSafety) {
                    if (showNow) {
                        setSafetyWarnerMarkers()
                    } else {
                        removeSafetyWarnerMarkers()
                    }
                    showSafety = showNow
                }
            }

            else -> {}
        }
    }

    /**
     * Starts as true, so the first settle at zoom 10 or below removes the markers, and a first
     * settle above 10 does nothing.
     */
    private var showSafety = true

    /**
     * Passes the camera rotation to the compass button. Outside navigation the button is shown
     * only while the rotation is not exactly 0. Example: rotation 15 shows it, and 0 hides it with
     * animation.
     */
    fun cameraChanged() {
        with(tomtomMap.cameraPosition) {
            val rotation = rotation.toFloat()
            when (currentAppState) {
                AppState.NAVIGATION -> {
                    mainViewModel.updateFab(R.id.fabCompass, null, rotation)
                }

                else -> {
                    mainViewModel.updateFab(R.id.fabCompass, null, rotation)
                    var showHide = when ( rotation == 0.0f ) {
                        false -> {
                            true // should indicate that the map is not northbound
                        }
                        else -> {
                            false
                        }
                    }
                    mainViewModel.showHideableCompassFabButton(show = showHide, animate = true)
                }
            }
        }
    }

    /**
     * Navigation drops back to 20 fps once panning ends.
     */
    override fun onMapPanningEnded() {
        mainViewModel.updateMapPanningEvent(MainViewModel.MapPanningEvent.ENDED)
        when (currentAppState) {
            AppState.NAVIGATION -> {
                setFrameRate(20)
            }
            else -> {}
        }
    }

    override fun onMapPanningOngoing() {
        mainViewModel.updateMapPanningEvent(MainViewModel.MapPanningEvent.ONGOING)
    }

    /**
     * In START with a following zoom mode, tracking is switched off before STARTED is reported.
     * Both START paths return early, so the event is sent only once.
     */
    override fun onMapPanningStarted() {
        when (currentAppState) {
            AppState.NAVIGATION -> {
                setFrameRate(60)
            }
            AppState.START -> {
                when (mainViewModel.currentZoomModeFreeDriving) {
                    ZoomModeFreeDriving.CURRENTPOS_ZOOMED, ZoomModeFreeDriving.FREEDRIVING -> {
                        changeCameraTrackingMode(CameraTrackingMode.none)
                        mainViewModel.updateMapPanningEvent(MainViewModel.MapPanningEvent.STARTED)
                    }
                    else -> {
                        mainViewModel.updateMapPanningEvent(MainViewModel.MapPanningEvent.STARTED)
                    }
                }
                return
            }
            else -> {}
        }
        mainViewModel.updateMapPanningEvent(MainViewModel.MapPanningEvent.STARTED)
    }

    /**
     * Only in route overview: the clicked route's position among the planned routes, matched by
     * id, becomes the selected index, or 0 if none matches.
     */
    override fun onRouteClicked(routingRoute: Route, mapDisplayRoute: DisplayRoute
    ) {
        when (currentAppState) {
            AppState.ROUTE_OVERVIEW -> {
                var selectedIndex: Int = 0
                navigationVisualization.plannedRoutes.forEachIndexed { index, planRoute ->
                    if (routingRoute.id.equals(planRoute.id)) {
                        selectedIndex = index
                    }
                }
                mainViewModel.updateCurrentSelectedRouteIndex(selectedIndex)
            }
            else -> {}
        }
    }

    /**
     * Reports a single click and returns false; the double-click handler below returns true.
     */
    override fun onMapClicked(coordinate: GeoPoint): Boolean {
        mainViewModel.updateMapClickEvent(MainViewModel.MapClickEvent.ONE_CLICK)
        return false
    }

    override fun onMapDoubleClicked(coordinate: GeoPoint): Boolean {
        mainViewModel.updateMapClickEvent(MainViewModel.MapClickEvent.DOUBLE_CLICK)
        return true
    }

    /**
     * Ignored when the pressed position was cleared or no place came back. Only the first place is
     * used, with the newlines in its address replaced by ", ", and the pressed coordinate is
     * passed after the found one. Example: a two-line address Main St 1 and 12345 Town becomes
     * "Main St 1, 12345 Town".
     */
    override fun onSuccess(result: ReverseGeocoderResponse) {
        if (mainViewModel.searchLastReverseGeocodingPosition == null) {
            return
        }
        if (result.places.isEmpty()) {
            return
        }

        val place = PTVPlace(
            result.places[0].place.address?.localName ?: "",
            result.places[0].place.address?.freeformAddress?.replace("\n", ", ") ?: "",
            "",
            result.places[0].place.address?.country ?: "",
            "",
            result.places[0].place.coordinate,
            mainViewModel.searchLastReverseGeocodingPosition,
            PlaceType.ADDRESS,
            0
        )

        mainViewModel.selectSearchResult(place, null, null, false)
        // Tracking is switched off after the selection and before the success event is sent.
        changeCameraTrackingMode(CameraTrackingMode.none)
        mainViewModel.sendReverseGeocodingResult(MainViewModel.ReverseGeoCodingResult.SUCCESS)
    }

    override fun onFailure(failure: SearchFailure) {
        mainViewModel.sendReverseGeocodingResult(MainViewModel.ReverseGeoCodingResult.FAILURE)
        Timber.e(failure.message)
    }

    fun showPlaceOnMap(place: PTVPlace, searchResult: SearchResult?, doCenter: Boolean, doZoom: Boolean, doAnimate: Boolean) {
        var markerFound: PTVMarker? = null
        // Markers are matched by search result id. With a null searchResult, this matches the
        // marker without a searchResult whose place equals the given place.
        markerListSearch.find { marker: PTVMarker -> marker.searchResult?.searchResultId == searchResult?.searchResultId && (searchResult != null || marker.place == place) }
            ?.let {
                markerFound = it
            }

        // A tracked marker is highlighted and the standalone selected marker removed. Otherwise,
        // if the place is among the complete search results, all result markers are added with
        // this one highlighted; if not, a standalone selected marker is created.
        markerFound?.let {
            tomtomMap.removeMarkers("MarkerSearch")
            selectPoiMarker(true, it)
            mainViewModel.updateMarkerForSelectedSearchResult(it)
        } ?: run {
            val places = mainViewModel.searchCompleteSearchResults.value?.resultsPlace
            if (places?.contains(place) == true) {
                addSearchMarkers(places, MarkerType.POI, place)
            } else {
                val newMarker = addSelectedSearchMarker(place, searchResult)
                mainViewModel.updateMarkerForSelectedSearchResult(newMarker)
            }
        }

        // doCenter alone moves only the position; with doZoom the camera also goes to zoom 14 and
        // tilt 0. Both use the routing coordinate, not the marker position.
        if (doCenter) {
            when (doZoom) {
                true -> {
                    setCameraPosTiltZoom(place.routingCoordinate, doAnimate = doAnimate)
                }

                false -> {
                    setCameraToPos(place.routingCoordinate, doAnimate)
                }
            }
        }
    }

    /***********************************************************************************************
     * TomTomMap - Navigation
     **********************************************************************************************/
    fun zoomBackToCurrentPosNavigation() {
        // Reapplies the stored mode with animation, which also starts following the route again.
        updateZoomModeNavigation(
            currentZoomModeNavigation,
            doAnimate = true,
            doPersist = true
        )
    }

    /**
     * Cycles FOLLOW to BIRDVIEW to ROUTE and back, stores the new mode, then shows its name in a
     * toast. The FOLLOW message depends on the auto zoom preference.
     */
    fun zoomAndToggleNavigation() {
        var msgId: Int
        var nextMode: ZoomModeNavigation
        val activateAutoZoom: Boolean = PreferenceManager.getDefaultSharedPreferences(
            PTVApplication.context()
        ).getBooleanPTV(MAP_ACTIVATE_AUTO_ZOOM)

        when (currentZoomModeNavigation) {
            ZoomModeNavigation.FOLLOW -> {
                nextMode = ZoomModeNavigation.BIRDVIEW
                msgId = R.string.navigation_zoom_mode_birdview
            }
            ZoomModeNavigation.BIRDVIEW -> {
                nextMode = ZoomModeNavigation.ROUTE
                msgId = R.string.navigation_zoom_mode_route
            }
            ZoomModeNavigation.ROUTE -> {
                nextMode = ZoomModeNavigation.FOLLOW
                msgId = when (activateAutoZoom) {
                    true -> R.string.navigation_zoom_mode_follow
                    else -> R.string.navigation_zoom_mode_follow_disabled
                }
            }
        }

        updateZoomModeNavigation(nextMode, true)
        ToastUtils.show(msgId)
    }

    /**
     * Applies the stored mode without persisting it, so followCurrentRoute is not called.
     */
    fun initZoomModeNavigation() {
        updateZoomModeNavigation(
            currentZoomModeNavigation,
            true,
            false
        )
    }

    /**
     * Persisting stores the mode and follows the first route. The side sheet width is reset to 0
     * before the padding is recomputed; with doPersist false, the padding still uses the
     * previously stored mode.
     */
    fun updateZoomModeNavigation(zm: ZoomModeNavigation = currentZoomModeNavigation, doAnimate: Boolean, doPersist: Boolean = true) {
        if (doPersist) {
            currentZoomModeNavigation = zm
            followCurrentRoute()
        }
        mainViewModel.rightSideSheetWidthInDp = 0
        updateMapPadding()

        when (zm) {
            ZoomModeNavigation.FOLLOW -> {
                changeCameraTrackingMode(CameraTrackingMode.followDirection)
                // FOLLOW takes its zoom and matching tilt from the navigation manager's autozoom,
                // animated over 1000 ms or applied at once.
                var autozoom: Double = mainViewModel.navigationManager.getAutoZoomScale()
                setCameraZoomTilt(autozoom,mainViewModel.navigationManager.getAutoZoomTilt(autozoom), when (doAnimate) {
                    true -> 1000
                    else -> 0
                })
                mainViewModel.updateFab(R.id.fabCurrentPos, R.drawable.ic_currentpos_zoom)
            }
            ZoomModeNavigation.BIRDVIEW -> {
                if (currentNorthModeNavigation) {
                    changeCameraTrackingMode(CameraTrackingMode.followNorthUp)
                } else {
                    changeCameraTrackingMode(CameraTrackingMode.followDirection)
                }

                // BIRDVIEW centers on the last known map location without animation, then sets
                // zoom 13, animated if requested.
                setCameraToPos(mainViewModel.locationManager.mapLocationProvider.lastKnownLocation?.position)

                setCameraZoom(13.0, doAnimate)
                try {
                    mainViewModel.updateFab(R.id.fabCurrentPos, R.drawable.ic_route_center)
                } catch (e: Exception) {
                    Timber.e("${e.message}\n${e.printStackTrace()}")
                }
            }
            ZoomModeNavigation.ROUTE -> {
                // ROUTE leaves the framing to the map's route overview tracking.
                changeCameraTrackingMode(CameraTrackingMode.routeOverview)
                try {
                    mainViewModel.updateFab(R.id.fabCurrentPos, R.drawable.ic_start_navigation)
                } catch (e: Exception) {
                    Timber.e("${e.message}\n${e.printStackTrace()}")
                }
            }
        }
    }

    /***********************************************************************************************
     * OnStateChanged()
     **********************************************************************************************/
    fun uiDestroyed() {
        // The map fragment has closed its map with the view; until setTomTomMap hands the next one,
        // no map is attached.
        mapClosed = true
        // Exceptions from removing the listener are swallowed.
        try {
            mainViewModel.locationManager.mapLocationProvider.removeOnLocationUpdateListener(this)
        }
        catch (e : Exception) {
            //intentionally left empty
        }
    }

    /**
     * Each location update applies the autozoom with a 4.5 s transition, but only when all of
     * these hold: FOLLOW mode with direction tracking, navigation running, destination not yet
     * reached, a valid location, and a navigation manager position other than exactly 0.0, 0.0.
     */
    override fun onLocationUpdate(location: GeoLocation) {
        val lastGeoLocation  = mainViewModel.navigationManager.lastGeoLocation
        val positionExists = !(lastGeoLocation .position.latitude == 0.0 && lastGeoLocation .position.longitude == 0.0)
        if ((currentZoomModeNavigation == ZoomModeNavigation.FOLLOW) && (getCameraTrackingMode() == CameraTrackingMode.followDirection) && mainViewModel.navigationRunning && !mainViewModel.navigationDestinationReached && Utils.isValid(location) && positionExists) {
            var autozoom: Double = mainViewModel.navigationManager.getAutoZoomScale()
            setCameraZoomTilt(autozoom, mainViewModel.navigationManager.getAutoZoomTilt(autozoom), 4500)
        }
    }

    /**
     * Acts only when the visualization exists. It removes the route and traffic listeners, stops
     * preference updates and closes the visualization, ignoring an IllegalStateException from
     * close.
     */
    @Throws(Exception::class)
    fun close() {
        if (this::navigationVisualization.isInitialized) {
            navigationVisualization.removeRouteClickedListener(this)
            PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
                .unregisterOnSharedPreferenceChangeListener(this)
            navigationVisualization.traffic.removeTrafficIncidentClickedListener(trafficListener)
            try {
                navigationVisualization.close()
            }
            catch(e : IllegalStateException) {

            }
        }
    }

    /**
     * With no visualization yet, it creates one if the app is initialized. With an existing one,
     * it recreates it if the app is initialized; otherwise it sets the flag so the next
     * setTomTomMap forces the recreation.
     */
    fun reinitializeNavigationVisualization() {
        if (!this::navigationVisualization.isInitialized) {
            val appInitialized = PTVApplication.appInitialized.value
            if (appInitialized as Boolean) {
                initializeNavigationVisualization(false)
            }
        }
        else {
            val appInitialized = PTVApplication.appInitialized.value
            if (appInitialized as Boolean) {
                initializeNavigationVisualization(true)
            }
            else if (!(PTVApplication.appInitialized.value as Boolean)) {
                doReinitializeNavigationVisualization = true
            }
        }
    }

    /**
     * Three paths: create a new visualization on first use; with force, detach the listeners,
     * clear the route plan, close the old one and create a fresh one; otherwise rebind the
     * existing one to the current map. Both creation paths assert that the navigation manager's
     * navigation reference is non-null. Afterwards, preference updates are registered and the
     * pending flag is cleared.
     */
    fun initializeNavigationVisualization(force: Boolean) {
        if (!this::navigationVisualization.isInitialized && !force) {
            navigationVisualization = NavigationVisualizationFactory.create(
                tomtomMap = tomtomMap,
                tomtomNavigation = mainViewModel.navigationManager.tomTomNavigation!!,
                styleConfiguration = styleConfiguration
            )

            navigationVisualization.addRouteClickedListener(this)
            navigationVisualization.traffic.addTrafficIncidentClickedListener(trafficListener)
        } else if (this::navigationVisualization.isInitialized) {
            if (force) {
                navigationVisualization.removeRouteClickedListener(this)
                navigationVisualization.traffic.removeTrafficIncidentClickedListener(
                    trafficListener
                )

                removeRoutePlan()

                try {
                    navigationVisualization.close()
                } catch (e: IllegalStateException) {
                }
                navigationVisualization = NavigationVisualizationFactory.create(
                    tomtomMap = tomtomMap,
                    tomtomNavigation = mainViewModel.navigationManager.tomTomNavigation!!,
                    styleConfiguration = styleConfiguration
                )
                navigationVisualization.addRouteClickedListener(this)
                navigationVisualization.traffic.addTrafficIncidentClickedListener(trafficListener)
            } else {
                navigationVisualization.replaceMap(tomtomMap)
            }
        }
        // Registering the same listener instance again does not add a second entry.
        PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
            .registerOnSharedPreferenceChangeListener(this)
        doReinitializeNavigationVisualization = false
    }


    /**
     * A single instance, so the same object is both added and removed. It reacts only in route
     * overview, showing the section's delay as a balloon at the incident marker; the text uses the
     * delay's toString.
     */
    val trafficListener = object : TrafficIncidentClickedListener {
        override fun onTrafficIncidentClicked(trafficSection: TrafficSection, marker: Marker, polyline: Polyline) {
            if(mainViewModel.currentAppState.value == AppState.ROUTE_OVERVIEW) {
                var message = "Delay: ${trafficSection.delay.toString()}"
                addTrafficBalloonMarker(message, marker.coordinate)
            }
        }
    }
}
