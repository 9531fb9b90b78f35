/*
 * Builds every map display component from one MapInfrastructureContext and wires them into a
 * single graph that lives and dies together. Messengers and clients come from the infrastructure
 * and are passed into controllers, so several controllers share the same image manager, rendered
 * feature service, camera service and GeoJSON service. Kotlin runs the property initializers and
 * init blocks in the order they are written, so each component must be declared after everything
 * it takes. Most components are added to one composite closeable, and close() shuts them all down
 * together with the infrastructure.
 */
package com.obsatro.sdk.map.display.common.internal

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewConfiguration
import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.net.header.RequestHeaderProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.TomTomOrbisMapFeature
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.MapInfrastructureContext
import com.obsatro.sdk.map.display.MapOptions
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.geojson.application.GeoJsonService
import com.obsatro.sdk.map.display.location.LocationMarker
import com.obsatro.sdk.map.display.location.LocationMarkerOptions

/**
 * The constructor parameters other than infrastructure are used only during construction and are
 * not kept as fields.
 */
internal class MapComponents(
    private val infrastructure: MapInfrastructureContext,
    applicationContext: Context,
    displayMetrics: DisplayMetrics,
    viewConfiguration: ViewConfiguration,
    mapOptions: MapOptions,
) : ResourceHandle2 {

    /**
     * Collects the infrastructure and most controllers so one close() releases them; a component
     * not added here is not closed by close().
     */
    private val closeables = CompositeAutoCloseable()

    /**
     * These messengers are the infrastructure's own instances re-exposed, so publishing through
     * them reaches the same subscribers as publishing through the infrastructure.
     */
    val trafficIncidentGestureMessenger = infrastructure.trafficIncidentGestureEventMessenger

    val locationMessenger = infrastructure.locationMessenger
    val gestureEventMessenger = infrastructure.gestureEventMessenger
    val mapGestureEventMessenger = infrastructure.mapGestureEventMessenger
    val unconsumedMapGestureMessenger = infrastructure.unconsumedMapGestureEvent
    val routeEventMessenger = infrastructure.routeEventMessenger
    val cameraEventMessenger = infrastructure.cameraEventMessenger
    val markerEventMessenger = infrastructure.markerEventMessenger
    val circleEventMessenger = infrastructure.circleEventMessenger
    val polygonEventMessenger = infrastructure.polygonEventMessenger
    val polylineEventMessenger = infrastructure.polylineEventMessenger
    val mapEventMessenger = infrastructure.mapEventMessenger
    val styleEventMessenger = infrastructure.styleEventMessenger
    val metricsMessenger = infrastructure.mapFrameEventMessenger
    val mapLoadedListenerMessenger = infrastructure.mapMetricsListenerMessenger

    /**
     * The image pipeline is built once and the same imageManager goes to the route, polygon,
     * polyline and marker controllers.
     */
    private val appFilesProvider = AppFilesProvider(applicationContext)
    private val imageDecoder = ImageLoader(applicationContext, displayMetrics)
    private val imageSizeResolver = ImageSizeResolver()
    private val imageManager =
        ImageManager(imageSizeResolver, imageDecoder, ImageRepository(appFilesProvider))

    //region Controllers

    init {
        // This block runs before any controller initializer below, so the infrastructure is
        // registered in the composite before every component built on it.
        closeables.add(infrastructure)
    }

    val styleController: StyleLoadingController =
        StyleLoadingController(
            infrastructure.styleClient,
            infrastructure.styleLoader,
            infrastructure.styleContentPreloader,
            infrastructure.styleRepository,
            styleEventMessenger,
            infrastructure.telemetryMetricsMessenger
        ).also { closeables.add(it) }

    val mapControlController: MapDisplayClientFacade =
        MapDisplayClientFacade(
            infrastructure.mapControlClient,
            infrastructure.mapConvertersClient,
            infrastructure.mapInitializationClient,
            infrastructure.telemetryMetricsMessenger,
        ).also { closeables.add(it) }

    val renderedFeatureController: RenderedFeatureService =
        RenderedFeatureService(
            infrastructure.renderedFeatureClient,
            mapGestureEventMessenger,
            unconsumedMapGestureMessenger,
            DispatchersConfig.main,
        ).also { closeables.add(it) }

    val cameraController: CameraService =
        CameraService(
            infrastructure.cameraClient,
            infrastructure.cameraOperatorClient,
        ).also { closeables.add(it) }

    /**
     * Built only after cameraController and mapControlController exist; the fling velocity
     * threshold comes from the platform view configuration in pixels, with the display density
     * passed alongside.
     */
    private val gestureEventDispatcher: GestureEventDispatcher =
        GestureEventDispatcher(
            cameraController,
            mapControlController,
            viewConfiguration.scaledMinimumFlingVelocity,
            displayMetrics.density,
        ).also { closeables.add(it) }
    //endregion

    init {
        // The router and the registration are held only by the composite, so they stay alive until
        // close(); this block must stay below gestureEventDispatcher, or it would read that
        // property before it is assigned.
        closeables.add(
            CameraEventRouter(
                cameraClient = infrastructure.cameraClient,
                cameraEventPublisher = cameraEventMessenger,
                gestureHandlers = gestureEventDispatcher,
            )
        )
        closeables.add(
            GestureEventRegistration(
                gestureEventMessenger = gestureEventMessenger,
                gestureEventDispatcher = gestureEventDispatcher,
            )
        )
    }


    /**
     * One GeoJSON service backs every GeoJson*Client wrapper created below, so all of them share a
     * single underlying client.
     */
    private val geoJsonService: GeoJsonService =
        GeoJsonService(
            infrastructure.geoJsonClient,
        ).also { closeables.add(it) }

    val laneController: LaneClientSession =
        LaneClientSession(infrastructure.laneClient).also { closeables.add(it) }

    /**
     * Routes get their own GeoJSON route client, composed from marker and polyline clients that
     * sit on the shared GeoJSON service.
     */
    val routeController: RouteSectionManager =
        RouteSectionManager(
            RouteFeatureMapper(infrastructure.routeClient),
            infrastructure.routeClient,
            GeoJsonRouteClient(
                geoJsonService,
                GeoJsonMarkerClient(geoJsonService),
                GeoJsonPolylineClient(geoJsonService)
            ),
            imageManager,
            cameraController,
            renderedFeatureController,
            routeEventMessenger
        ).also { closeables.add(it) }

    val circleController: CircleManager =
        CircleManager(
            CircleEnricher(infrastructure.circleClient),
            infrastructure.circleClient,
            renderedFeatureController,
            circleEventMessenger
        ).also { closeables.add(it) }

    val polygonController: PolygonController2 =
        PolygonController2(
            PolygonFeatureEnricher(infrastructure.polygonClient),
            infrastructure.polygonClient,
            imageManager,
            GeoJsonPolygonClient(geoJsonService),
            renderedFeatureController,
            polygonEventMessenger
        ).also { closeables.add(it) }

    val polygonOverlayController: PolygonOverlayManager =
        PolygonOverlayManager(
            infrastructure.polygonOverlayClient,
            GeoJsonPolygonOverlayClient(geoJsonService),
        ).also { closeables.add(it) }

    val polylineController: PolylineManager =
        PolylineManager(
            PolylineFeatureMapper(infrastructure.polylineClient),
            infrastructure.polylineClient,
            GeoJsonPolylineClient(geoJsonService),
            imageManager,
            renderedFeatureController,
            polylineEventMessenger
        ).also { closeables.add(it) }

    val markerController: MarkerManager =
        MarkerManager(
            MarkerIdFeatureTransformer(infrastructure.markerClient),
            infrastructure.markerClient,
            GeoJsonMarkerClient(geoJsonService),
            imageManager,
            cameraController,
            renderedFeatureController,
            markerEventMessenger
        ).also { closeables.add(it) }

    /**
     * Starts with a pointer-type location marker and a null second argument, and reads styles
     * through the shared styleController.
     */
    val locationController: DeviceLocationController =
        DeviceLocationController(
            infrastructure.locationClient,
            styleController,
            LocationMarker(
                LocationMarkerOptions(LocationMarkerOptions.Type.pointer),
                null
            ),
            renderedFeatureController,
            locationMessenger
        ).also { closeables.add(it) }

    val copyrightsController: CopyrightsHolder = run {
        val apiKey = mapOptions.mapKey
        // The feature toggle is read once; it picks both the path set and the API version.
        val isOrbisEnabled = FeatureToggleController.isEnabled(TomTomOrbisMapFeature)
        CopyrightsHolder(
            MapCopyrightHolder(
                MapCopyrightClient(
                    RequestHeaders(
                        pathSegments = when (isOrbisEnabled) {
                            true -> MapPathConstants.mapPathAliases
                            false -> MapPathConstants.mapPathPrefixes
                        },
                        apiVersion = when (isOrbisEnabled) {
                            true -> "1"
                            false -> "2"
                        },
                        apiKey = apiKey,
                        requestHeaderProvider = RequestHeaderProvider(applicationContext)
                    ),
                    when (isOrbisEnabled) {
                        true -> UrlQueryBuilderV2()
                        false -> CopyrightUrlBuilder()
                    },
                )
            ),
            LicenseTemplateLoader(applicationContext, "third_party_license_template.txt"),
            CopyrightReplacer("#tomtom-general-copyrights-content#")
        )
    }

    //region Map Gesture Service
    private val gestureService: GestureService =
        GestureService(
            infrastructure.interactionClient,
            gestureEventMessenger,
            mapControlController,
            mapGestureEventMessenger
        ).also { closeables.add(it) }
    //endregion

    val gestureController: TrafficLayersManager =
        TrafficLayersManager(
            styleController,
            renderedFeatureController,
            trafficIncidentGestureMessenger,
            styleEventMessenger,
            CopyrightsDefaults(),
            CopyrightsConfig.DEFAULT,
        ).also { closeables.add(it) }

    /**
     * Takes the map options together with the control, style and camera components, so it must
     * stay below all three.
     */
    val mapController: MapInitializer =
        MapInitializer(
            mapOptions,
            mapControlController,
            styleController,
            cameraController,
            mapEventMessenger,
            cameraEventMessenger,
            infrastructure.telemetryMetricsMessenger,
        ).also { closeables.add(it) }

    /**
     * Not added to closeables, so it is not closed along with the rest.
     */
    val vehicleController: VehicleRestrictionLayerFilter = VehicleRestrictionLayerFilter(
        styleController,
        infrastructure.vehicleRepository
    )

    /**
     * Wraps the infrastructure's metrics collector and is closed with everything else.
     */
    val metricsController: MapLoadedTimeScope =
        MapLoadedTimeScope(
            infrastructure.metricsCollector
        ).also { closeables.add(it) }

    /**
     * Closes everything registered in the composite, including the infrastructure itself.
     */
    override fun close() {
        closeables.close()
    }

    /**
     * A companion init runs once when the class is first loaded, before any instance initializer,
     * so the logger is set up before a component can log.
     */
    companion object {
        init {
            Logger.initialize()
        }
    }
}
