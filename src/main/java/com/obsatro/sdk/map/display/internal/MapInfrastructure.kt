/*
 * Builds every service the map needs in one constructor pass and shares them through
 * MapInfrastructureContext. The event messengers come first, then the file cache, file loading,
 * native environment and data-source routing, then the native MapHolder, and last the clients that
 * wrap its map. Kotlin runs property initializers and the init block in the order they appear, so
 * the messengers exist before init passes them to the request bridge and the clients. Anything
 * that needs releasing is collected in closeables as it is built, and close() closes all of them
 * through that one composite.
 */
package com.obsatro.sdk.map.display.internal

import android.content.Context
import android.util.DisplayMetrics
import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.event.AdaptationThreadEventMessenger
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.common.event.SyncEventMessenger
import com.obsatro.sdk.common.fileloader.FileLoader
import com.obsatro.sdk.common.fileloader.handlers.UriHandlerFactory
import com.obsatro.sdk.common.httphandler.CacheConfig
import com.obsatro.sdk.common.httphandler.HttpHandlerConfig
import com.obsatro.sdk.common.httphandler.HttpHandlerFactory
import com.obsatro.sdk.common.httphandler.cache.FileSystemCache
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.map.display.MapInfrastructureContext
import com.obsatro.sdk.map.display.MapOptions
import com.obsatro.sdk.map.display.camera.domain.CameraClient
import com.obsatro.sdk.map.display.camera.domain.CameraOperatorClient
import com.obsatro.sdk.map.display.circle.domain.CircleClient
import com.obsatro.sdk.map.display.dataprovider.DataProviderFactory
import com.obsatro.sdk.map.display.featuretoggle.RendererApiTracingFeature
import com.obsatro.sdk.map.display.featuretoggle.SmoothStyleTransitionFeature
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonClient
import com.obsatro.sdk.map.display.gesture.domain.InteractionClient
import com.obsatro.sdk.map.display.location.domain.LocationClient
import com.obsatro.sdk.map.display.map.OnlineCachePolicy
import com.obsatro.sdk.map.display.map.domain.MapControlClient
import com.obsatro.sdk.map.display.map.domain.MapConversionsClient
import com.obsatro.sdk.map.display.map.domain.MapLifecycleClient
import com.obsatro.sdk.map.display.marker.domain.MarkerClient
import com.obsatro.sdk.map.display.polygon.domain.PolygonClient
import com.obsatro.sdk.map.display.polygon.domain.PolygonOverlayClient
import com.obsatro.sdk.map.display.polyline.domain.PolylineClient
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeatureClient
import com.obsatro.sdk.map.display.route.domain.LaneClient
import com.obsatro.sdk.map.display.route.domain.RouteClient
import com.obsatro.sdk.map.display.style.domain.MapInitializationClient
import com.obsatro.sdk.map.display.style.domain.StyleClient
import com.obsatro.sdk.map.display.style.domain.StyleContentPreloader
import com.obsatro.sdk.map.display.style.domain.StyleLoader
import com.obsatro.sdk.map.display.style.domain.StyleRepository
import com.obsatro.sdk.map.display.style.infrastructure.DefaultStyleFormatter
import com.obsatro.sdk.map.display.style.infrastructure.DefaultStyleParser
import com.obsatro.sdk.map.display.style.infrastructure.DefaultStyleUriTransformer
import com.obsatro.sdk.map.display.telemetry.MapDisplayMetricsCollector
import com.obsatro.sdk.map.display.telemetry.domain.MapMetricsClient
import com.obsatro.sdk.map.display.vehicle.domain.VehicleRepository
import com.obsatro.sdk.map.display.camera.domain.CameraEvent
import com.obsatro.sdk.map.display.circle.domain.CircleClicked
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import com.obsatro.sdk.map.display.gesture.domain.MapGestureEvent
import com.obsatro.sdk.map.display.gesture.domain.UnconsumedMapGestureEvent
import com.obsatro.sdk.map.display.location.domain.LocationEvent
import com.obsatro.sdk.map.display.map.domain.MapEvent
import com.obsatro.sdk.map.display.map.domain.MapFrameEvent
import com.obsatro.sdk.map.display.marker.domain.MarkerEvent
import com.obsatro.sdk.map.display.polygon.domain.PolygonClicked
import com.obsatro.sdk.map.display.polyline.domain.PolylineClicked
import com.obsatro.sdk.map.display.route.domain.RouteEvent
import com.obsatro.sdk.map.display.style.domain.StyleEvent
import com.obsatro.sdk.map.display.telemetry.MapMetricEvent
import com.obsatro.sdk.map.display.telemetry.domain.MapDisplayTelemetryMetrics
import com.obsatro.sdk.map.display.traffic.domain.TrafficIncidentGestureEvent
import com.obsatro.sdk.maps.display.engine.MapHolder
import com.obsatro.sdk.maps.display.engine.TomTomNavKitMapJNI

/**
 * Holder of the instances of all services and clients needed by the Map methods at runtime.
 *
 * The purpose is to keep the dependencies in one place, so that they are initialized in a coordinated order,
 * and are released together on [close].
 */
internal class MapInfrastructure(
    applicationContext: Context,
    displayMetrics: DisplayMetrics,
    mapOptions: MapOptions,
) : MapInfrastructureContext {

    /**
     * The holder of all [AutoCloseable] instances of [MapInfrastructure].
     */
    private val closeables: CompositeAutoCloseable = CompositeAutoCloseable()

    /**
     * The messenger used to send map interaction events.
     */
    private val mapInteractionMessenger: EventMessenger<MapInteraction> = SyncEventMessenger()

    /**
     * The messenger used to send incident gesture events.
     */
    override val trafficIncidentGestureEventMessenger: EventMessenger<TrafficIncidentGestureEvent> =
        SyncEventMessenger()

    /**
     * The messenger used to send location change events.
     */
    override val locationMessenger: EventMessenger<LocationEvent> = SyncEventMessenger()

    /**
     * The messenger used to send gesture results.
     */
    override val gestureEventMessenger: EventMessenger<GestureEvent> =
        SyncEventMessenger()

    /**
     * The messenger used to send map gesture results.
     */
    override val mapGestureEventMessenger: EventMessenger<MapGestureEvent> = SyncEventMessenger()

    /**
     * The messenger used to send unconsumed map gesture results.
     */
    override val unconsumedMapGestureEvent: EventMessenger<UnconsumedMapGestureEvent> = SyncEventMessenger()

    /**
     * The messenger used to send routing events.
     */
    override val routeEventMessenger: EventMessenger<RouteEvent> = SyncEventMessenger()

    /**
     * The messenger used to send camera events.
     */
    override val cameraEventMessenger: EventMessenger<CameraEvent> =
        AdaptationThreadEventMessenger.newMainThreadEventMessenger<CameraEvent>().also {
            // Unlike the SyncEventMessenger fields, this main-thread messenger is added to
            // closeables, so close() also closes it.
            closeables.add(it)
        }

    /**
     * The messenger used to send marker events.
     */
    override val markerEventMessenger: EventMessenger<MarkerEvent> = SyncEventMessenger()

    /**
     * The messenger used to send circle events.
     */
    override val circleEventMessenger: EventMessenger<CircleClicked> = SyncEventMessenger()

    /**
     * The messenger used to send polygon events.
     */
    override val polygonEventMessenger: EventMessenger<PolygonClicked> = SyncEventMessenger()

    /**
     * The messenger used to send polyline events.
     */
    override val polylineEventMessenger: EventMessenger<PolylineClicked> = SyncEventMessenger()

    /**
     * The messenger used to send map events.
     */
    override val mapEventMessenger: EventMessenger<MapEvent> =
        AdaptationThreadEventMessenger.newMainThreadEventMessenger<MapEvent>().also {
            // Like cameraEventMessenger, this is registered in closeables. It is passed to the
            // request bridge and to the lifecycle client, so those share one instance.
            closeables.add(it)
        }

    /**
     * The messenger used to send style-related events.
     */
    override val styleEventMessenger: EventMessenger<StyleEvent> = SyncEventMessenger()

    /**
     * The messenger used to send per-frame events.
     */
    override val mapFrameEventMessenger: EventMessenger<MapFrameEvent> = SyncEventMessenger()

    /**
     * The messenger used to send telemetry metrics events.
     */
    override val telemetryMetricsMessenger: EventMessenger<MapDisplayTelemetryMetrics> =
        SyncEventMessenger()

    /**
     * The messenger used to send metrics events.
     */
    override val mapMetricsListenerMessenger: EventMessenger<MapMetricEvent> =
        SyncEventMessenger()

    /**
     * DataProviderControllerFactory is the lazy initializer, so it runs at most once, on the first
     * .value. Every later .value in init returns that same registry. The router, the listener
     * registration and the map control client therefore all share one registry.
     */
    private val registryLazy = lazy(DataProviderControllerFactory)

    /**
     * These private vals have no initializer, so init must assign each one exactly once before the
     * constructor returns, or the code does not compile.
     */
    private val fileSystemCache: FileSystemCache
    private val fileLoader: FileLoader
    private val mapEnvironment: MapEnvironment
    private val dataSource: RefreshableProvider
    private val mapHolder: MapHolder

    /**
     * Each client exposed through MapInfrastructureContext is assigned in init, almost all of them
     * after mapHolder, because they wrap mapHolder.map or mapHolder itself.
     */
    override val mapControlClient: MapControlClient
    override val mapConvertersClient: MapConversionsClient
    override val mapLifecycleClient: MapLifecycleClient
    override val cameraClient: CameraClient
    override val cameraOperatorClient: CameraOperatorClient
    override val geoJsonClient: GeoJsonClient
    override val interactionClient: InteractionClient
    override val vehicleRepository: VehicleRepository
    override val styleRepository: StyleRepository
    override val styleLoader: StyleLoader
    override val styleContentPreloader: StyleContentPreloader
    override val styleClient: StyleClient
    override val polylineClient: PolylineClient
    override val circleClient: CircleClient
    override val markerClient: MarkerClient
    override val mapInitializationClient: MapInitializationClient
    override val routeClient: RouteClient
    override val laneClient: LaneClient
    override val locationClient: LocationClient
    override val mapMetricClient: MapMetricsClient
    override val polygonClient: PolygonClient
    override val polygonOverlayClient: PolygonOverlayClient
    override val renderedFeatureClient: RenderedFeatureClient
    override val metricsCollector: MapDisplayMetricsCollector

    /**
     * This runs after every messenger initializer above, so each messenger field is already
     * non-null here.
     */
    init {
        // The bridge receives the map and style messengers. It is registered in closeables and
        // then attached below as the request observer of the HTTP handler.
        val requestObserverBridge = RequestObserverBridge(mapEventMessenger, styleEventMessenger)
            .also { closeables.add(it) }
        // This is a list of one, so that the forEach at the HTTP handler attaches every observer
        // the same way.
        val requestObservers = listOf(requestObserverBridge)

        // The feature toggles are initialized before the isEnabled calls that later configure the
        // style formatter and the style client.
        FeatureToggleController.initialize(applicationContext)
        fileSystemCache = FileSystemCache(
            cacheConfig = when (val policy = mapOptions.onlineCachePolicy) {
                // Default keeps CacheConfig's own size limit under cacheDir. Custom turns the
                // policy's number into bytes, so a sizeLimit of 50000000 becomes
                // Memory.bytes(50000000). Any other policy type reaches else and the constructor
                // throws UnknownError.
                OnlineCachePolicy.Default -> CacheConfig(
                    cacheRoot = applicationContext.cacheDir,
                )

                is OnlineCachePolicy.Custom -> CacheConfig(
                    cacheRoot = applicationContext.cacheDir,
                    sizeLimit = Memory.bytes(policy.sizeLimit),
                )

                else -> throw UnknownError("Unknown online cache policy: ${mapOptions.onlineCachePolicy}")
            },
        )

        // The loader gets three handlers: HTTP backed by the shared fileSystemCache, app assets,
        // and the file system. The asset data provider and the style loader and preloader all read
        // through this same loader.
        fileLoader = FileLoader(
            listOf(
                UriHandlerFactory.createHttpHandler(
                    fileSystemCache = fileSystemCache,
                    context = applicationContext,
                ),
                UriHandlerFactory.createAssetHandler(applicationContext),
                UriHandlerFactory.createFileSystemHandler(),
            ),
        )
        // The native side receives the AssetManager before MapEnvironment and MapHolder are
        // created from this context.
        TomTomNavKitMapJNI.nativeSetAssetManager(applicationContext.assets)
        mapEnvironment = MapEnvironment(applicationContext, displayMetrics)
            .also { closeables.add(it) }

        val assetDataProvider = DataProviderFactory.createAssetDataProvider(fileLoader)

        // This is a second HTTP stack, separate from the fileLoader's handler, with caching
        // enabled on the same fileSystemCache. Its requests are what the bridge observes.
        val httpHandler = HttpHandlerFactory.create(
            httpHandlerConfig = HttpHandlerConfig(cacheEnabled = true),
            fileSystemCache = fileSystemCache,
            context = applicationContext,
        ).apply {
            requestObservers.forEach { observer -> addRequestObserver(observer) }
        }
        val onlineDataProvider = DataProviderFactory.createOnlineDataProvider(httpHandler)

        // The router picks between the asset provider and the online provider, which is the
        // default, and consults the shared registry. RefreshableProvider wraps it, and the result
        // is both the registry listener and the source handed to MapHolder.
        dataSource = RefreshableProvider(
            dataProvider = DataProviderRouter(
                assetProvider = assetDataProvider,
                defaultProvider = onlineDataProvider,
                dataProviderController = registryLazy.value,
            ),
        )

        // Register the data source as a listener; rejected once the registry has been closed.
        val registry = registryLazy.value
        // Locking the registry makes the closed check and the listener add one step for any code
        // that locks the same object. A close cannot slip in between the two.
        synchronized(registry) {
            // If the registry is already closed, check throws IllegalStateException and
            // construction stops here, before mapHolder or any client is assigned.
            check(!registry.isClosed) { "Instance has been closed." }
            registry.listeners.addOrThrow(dataSource)
        }

        // The data source is registered before the holder is created. Every client below depends
        // on mapHolder or its map.
        mapHolder = MapHolder.createInstance(mapEnvironment, dataSource)

        // This receives this while init is still running, so the fields assigned later in init are
        // not yet set at this point.
        closeables.add(InfrastructureReleaser(this))

        // One observer is shared by cameraClient and styleClient, so both see the same scene
        // state.
        val mapSceneObserver = MapSceneObserver(mapHolder.map)

        // This client takes the same registry instance as the router. It must be assigned before
        // metricsCollector, which reads it.
        mapControlClient = DefaultMapControlClient(
            mapHolder,
            registryLazy.value,
        ).also {
            closeables.add(it)
        }

        mapConvertersClient = MapConversionsAdapter(mapHolder.map)

        // This client takes the frame, map and metrics-listener messengers. The last of these is
        // shared with metricsCollector.
        mapLifecycleClient = MapLifecycleClientImpl(
            mapHolder,
            mapFrameEventMessenger,
            mapEventMessenger,
            mapMetricsListenerMessenger,
        ).also {
            closeables.add(it)
        }

        cameraClient = CameraClientImpl(mapHolder.map, mapSceneObserver).also {
            closeables.add(it)
        }

        // The private mapInteractionMessenger is shared here and with routeClient. It is not
        // exposed through the context.
        cameraOperatorClient = CameraOperatorClientImpl(
            mapHolder.map,
            mapInteractionMessenger,
            MapInteractionAdapter(mapHolder.map),
        ).also {
            closeables.add(it)
        }

        // This mixes named and positional arguments. mapControlClient is passed positionally, so
        // that val must already be assigned. Telemetry goes to the same messenger the style loader
        // publishes to.
        metricsCollector = MapDisplayMetricsCollector(
            telemetryMetricsChannel = telemetryMetricsMessenger,
            mapControlClient,
            false,
            mapMetricsListenerMessenger = mapMetricsListenerMessenger,
        ).also {
            closeables.add(it)
        }

        geoJsonClient = GeoJsonClientImpl(mapHolder.map)

        interactionClient = InteractionClientImpl(mapHolder.interaction)

        vehicleRepository = VehicleRepositoryImpl()

        val styleParser = DefaultStyleParser()
        // This local shadows the property of the same name. The next line assigns the property
        // through this, and the local feeds the style loader.
        val styleRepository = StyleRepositoryImpl()

        this.styleRepository = styleRepository

        // StyleFormatter wraps DefaultStyleFormatter, which uses the map key and the same parser
        // as the loader. smoothStyleTransition is read from the toggle once, at construction.
        val styleFormatter = StyleFormatter(
            vehicleRepository,
            DefaultStyleFormatter(apiKey = mapOptions.mapKey, parser = styleParser),
            smoothStyleTransition = FeatureToggleController.isEnabled(SmoothStyleTransitionFeature),
        )
        // The loader reads through fileLoader, parses with styleParser, stores into the shared
        // repository, rewrites URIs with the map key and formats with styleFormatter.
        styleLoader = DefaultStyleLoader(
            fileLoader,
            styleParser,
            styleRepository,
            DefaultStyleUriTransformer(mapOptions.mapKey),
            styleFormatter,
            telemetryMetricsPublisher = telemetryMetricsMessenger,
        )
        // The preloader uses the display metrics and the shared fileLoader, and reports on the
        // style messenger that the style client also uses.
        styleContentPreloader = DefaultStyleContentPreloader(
            applicationContext,
            displayMetrics,
            fileLoader,
            styleEventMessenger,
        )

        // isApiTracingEnabled is fixed at construction, so toggling RendererApiTracingFeature
        // later does not affect this client.
        styleClient = DefaultStyleClient(
            mapHolder.map,
            styleLoader,
            mapSceneObserver,
            styleEventMessenger,
            isApiTracingEnabled = FeatureToggleController.isEnabled(RendererApiTracingFeature),
        )
        polylineClient = DefaultPolylineClient(WaypointIndex(mapHolder.map))
        circleClient = DefaultCircleClient(mapHolder.map)
        markerClient = LayerMarkerClient(LayerProvider2(mapHolder.map))
        mapInitializationClient = DefaultMapInitializationClient()

        routeClient = DefaultRouteClient(mapHolder.map, mapInteractionMessenger)
        laneClient = ChargingInfoMapper()
        locationClient = DefaultLocationClient(mapHolder, locationMessenger)
        mapMetricClient = NoOpMapMetricsClient()
        // One adapter backs both polygonClient and polygonOverlayClient.
        val polygonMapAdapter = PolygonMapAdapter(mapHolder.map)
        polygonClient = DefaultPolygonClient(polygonMapAdapter)
        polygonOverlayClient = DefaultPolygonOverlayClient(polygonMapAdapter)
        renderedFeatureClient = GestureHandler(mapHolder.map)
    }

    /**
     * Only what was added to closeables is closed: the two main-thread messengers, the bridge,
     * mapEnvironment, the InfrastructureReleaser, and the map control, lifecycle, camera and
     * camera operator clients plus metricsCollector.
     */
    override fun close() {
        closeables.close()
    }
}
