/*
 * Exposes the public route controller on top of internal route, lane, location, style, traffic and
 * camera services. It turns option objects into domain routes and lanes, registers them with the
 * matching clients and returns handles that hold only an id and a service. Route, camera and style
 * event channels are subscribed at construction. Camera zoom, style changes and lane additions or
 * removals all feed three flags into one state function, which switches the map between normal
 * route display and lane level display. Most public calls first check that the instance is open
 * and running on the main thread; close unsubscribes the event listeners.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.event.EventListener
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.LaneLevelVisibilityFeature
import com.obsatro.sdk.location.GeoLineSegment
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.camera.domain.CameraEvent
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.image.ImageDescriptor
import com.obsatro.sdk.map.display.location.HaloOptions
import com.obsatro.sdk.map.display.route.GeoJsonRouteOptions
import com.obsatro.sdk.map.display.route.Lane
import com.obsatro.sdk.map.display.route.LaneLevelVisibilityListener
import com.obsatro.sdk.map.display.route.LaneOptions
import com.obsatro.sdk.map.display.route.Route
import com.obsatro.sdk.map.display.route.RouteClickListener
import com.obsatro.sdk.map.display.route.RouteController
import com.obsatro.sdk.map.display.route.RouteOptions
import com.obsatro.sdk.map.display.route.RouteSection
import com.obsatro.sdk.map.display.route.RouteSectionType
import com.obsatro.sdk.map.display.route.domain.LaneId
import com.obsatro.sdk.map.display.route.domain.RouteClicked
import com.obsatro.sdk.map.display.route.domain.RouteEvent
import com.obsatro.sdk.map.display.route.domain.RouteId
import com.obsatro.sdk.map.display.style.domain.StyleChanged
import com.obsatro.sdk.map.display.style.domain.StyleEvent
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Owns three event subscriptions and the cached lane level flags; it must be closed to unregister
 * from the event channels.
 */
@Suppress("TooManyFunctions")
internal class RouteControllerImpl @Suppress("LongParameterList") constructor(
    private val routeService: RouteSectionManager,
    private val laneService: LaneClientSession,
    private val locationService: DeviceLocationController,
    private val styleService: StyleLoadingController,
    private val trafficService: TrafficLayersManager,
    private val cameraService: CameraService,
    private val routeEventChannel: EventMessenger<RouteEvent>,
    private val cameraEventChannel: EventMessenger<CameraEvent>,
    private val styleEventChannel: EventMessenger<StyleEvent>,
) : RouteController,
    AutoCloseable {
    /**
     * Set only by close; afterwards ensureOpen throws, while the listener removal methods return
     * silently.
     */
    private var closed: Boolean = false
    /**
     * Copy-on-write sets iterate over a snapshot, so a listener that adds or removes listeners
     * while being notified does not disturb the loop in progress.
     */
    private val routeClickListeners = CopyOnWriteArraySet<RouteClickListener>()
    private val laneLevelVisibilityListeners = CopyOnWriteArraySet<LaneLevelVisibilityListener>()
    /**
     * These three flags hold the last values passed to applyLaneLevelState; it compares them with
     * the new values to detect a change of lane level mode.
     */
    private var zoomSufficient: Boolean = false
    private var hasLanes: Boolean = false
    private var hasLaneLevelLayers: Boolean = false

    companion object {
        /**
         * Halo applied to the location marker when lane level mode is entered; nothing in this
         * class sets it back when the mode is left.
         */
        private val LANE_LEVEL_HALO_OPTIONS = HaloOptions(color = -1589673826, haloRadius = 8.0, strokeWidth = 0.0)
    }

    // Lane level mode is active only while the zoom is high enough, lanes exist and the style has lane level layers.
    private fun applyLaneLevelState(
        zoomSufficient: Boolean,
        hasLanes: Boolean,
        hasLaneLevelLayers: Boolean,
    ) {
        // Only a flip of the combined condition causes work. For example, with lanes and layers
        // present, zoom going from 15 to 17 turns false into true and shows lanes, while 17 to 18
        // leaves it true and does nothing.
        val previousConjunction = this.zoomSufficient && this.hasLanes && this.hasLaneLevelLayers
        val newConjunction = zoomSufficient && hasLanes && hasLaneLevelLayers
        // Flags are stored before any client call or listener runs, so a nested call made from a
        // listener compares against the new state.
        this.zoomSufficient = zoomSufficient
        this.hasLanes = hasLanes
        this.hasLaneLevelLayers = hasLaneLevelLayers
        if (previousConjunction != newConjunction) {
            if (newConjunction) {
                // Entering lane level mode shows lanes, hides routes, switches the location marker
                // and its halo, forces the layer visibility transformer on and hides traffic
                // layers.
                laneService.ensureOpen()
                laneService.laneClient.show()
                routeService.checkNotClosed()
                routeService.routeClient.hideRoutes()
                locationService.ensureOpen()
                locationService.locationClient.setLaneLevelVisible(true)
                locationService.ensureOpen()
                locationService.locationClient.updateLocationMarkerHaloProperties(LANE_LEVEL_HALO_OPTIONS)
                styleService.applyLayerVisibilityTransformer(true)
                // The check means traffic layers are observed again only when the hidden flag
                // actually changes.
                if (!trafficService.trafficLayersHidden) {
                    trafficService.trafficLayersHidden = true
                    trafficService.observeTrafficLayers()
                }
                laneLevelVisibilityListeners.forEach { it.onLaneLevelVisible() }
            } else {
                // Leaving lane level mode reverses it: routes shown, lanes hidden and the location
                // marker taken out of lane level display.
                routeService.checkNotClosed()
                routeService.routeClient.showRoutes()
                laneService.ensureOpen()
                laneService.laneClient.hide()
                locationService.ensureOpen()
                locationService.locationClient.setLaneLevelVisible(false)
                // The transformer falls back to the feature toggle state rather than to false,
                // matching the value set in init.
                styleService.applyLayerVisibilityTransformer(FeatureToggleController.state(LaneLevelVisibilityFeature).enabled)
                if (trafficService.trafficLayersHidden) {
                    trafficService.trafficLayersHidden = false
                    trafficService.observeTrafficLayers()
                }
                laneLevelVisibilityListeners.forEach { it.onLaneLevelHidden() }
            }
        }
    }

    @Suppress("detekt.TooGenericExceptionCaught")
    private val cameraListener = EventListener<CameraEvent> {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        try {
            // The comparison is inclusive: a zoom of 16.1 counts as sufficient, 16.09 does not.
            val aboveMinZoomLevel = 16.1 <=
                cameraService.currentPosition().zoom
            applyLaneLevelState(
                aboveMinZoomLevel,
                hasLanes,
                hasLaneLevelLayers,
            )
        } catch (_: UninitializedPropertyAccessException) {
            // The camera is not initialized yet.
        }
    }

    /**
     * Only StyleChanged events matter; the new style is searched for lane level layers and the
     * result replaces the cached flag.
     */
    private val styleListener = EventListener<StyleEvent> { event ->
        if (event is StyleChanged) {
            // A missing current style and a style with no lane level layers both give false.
            val hasLaneLevelLayers = styleService.styleRepository.current?.findLaneLevelLayers()?.isNotEmpty() == true
            applyLaneLevelState(
                zoomSufficient,
                hasLanes,
                hasLaneLevelLayers,
            )
        }
    }

    /**
     * Route clicks are forwarded to every registered click listener, each receiving a new Route
     * handle built from the clicked route's id; other route events are ignored.
     */
    private val routeListener = EventListener<RouteEvent> {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        when (it) {
            is RouteClicked -> {
                ensureOpen()
                routeClickListeners.forEach { listener ->
                    listener.onRouteClick(Route(id = it.route.id, routeService = routeService))
                }
            }
        }
    }

    /**
     * Listeners are registered first, then the initial transformer state and lane level layer flag
     * are set.
     */
    init {
        routeEventChannel.register(routeListener)
        cameraEventChannel.register(cameraListener)
        styleEventChannel.register(styleListener)
        styleService.applyLayerVisibilityTransformer(
            FeatureToggleController.state(LaneLevelVisibilityFeature).enabled,
        )
        val hasLaneLevelLayers = styleService.styleRepository.current?.findLaneLevelLayers()?.isNotEmpty() == true
        // Written directly instead of through applyLaneLevelState, so no mode transition runs at
        // construction; zoom and lanes are still false here anyway.
        this.hasLaneLevelLayers = hasLaneLevelLayers
    }

    @Suppress("detekt.InjectDispatcher")
    @Throws(IllegalArgumentException::class)
    override fun addRoutes(options: List<GeoJsonRouteOptions>): List<Route> {
        TODO("Not yet implemented - to be done in NAV-165329")
    }

    @Throws(IllegalArgumentException::class)
    override fun addRoute(options: RouteOptions): Route {
        // Each call creates a new RouteId, and the pin images below are loaded under the pin
        // source id derived from it.
        ensureOpen()
        MainThreadChecker.assertMainThread()
        routeService.checkNotClosed()
        val id = RouteId()
        // Departure and destination pins use the given image or the default icon; the reachable
        // distance pin is loaded only if given and stays null otherwise.
        val pieEndPinImage = options.departureMarkerPinImage?.let {
            routeService.imageService.loadImage(RouteSectionManager.pinSourceIdFor(id), it)
        } ?: run {
            routeService.imageService.loadImage(RouteSectionManager.pinSourceIdFor(id), RouteOptions.DEFAULT_DEPARTURE_ICON)
        }
        val finishPinImage = options.destinationMarkerPinImage?.let {
            routeService.imageService.loadImage(RouteSectionManager.pinSourceIdFor(id), it)
        } ?: run {
            routeService.imageService.loadImage(RouteSectionManager.pinSourceIdFor(id), RouteOptions.DEFAULT_DESTINATION_ICON)
        }
        val reachableDistancePinImage = options.reachableDistanceMarkerPinImage?.let {
            routeService.imageService.loadImage(RouteSectionManager.pinSourceIdFor(id), it)
        }

        // A non-empty supplied offset list is used as is; an empty one is replaced by offsets
        // computed from the geometry.
        val routeOffsets = options.routeOffset.takeUnless { it.isEmpty() } ?: calculateRouteOffsets(options.geometry)

        // The Either chain runs mapRoute only after sections map successfully, and onRight
        // registers the route only on success; a Left ends up as an IllegalArgumentException
        // carrying its message.
        val result = mapRouteSections(options.sections).flatMap { sections ->
            mapRoute(
                options = options,
                id = id,
                offsets = routeOffsets,
                pieEndPinImage = pieEndPinImage,
                finishPinImage = finishPinImage,
                sections = sections,
                reachableDistancePinImage = reachableDistancePinImage,
            )
        }.onRight {
            // The route goes to the drawing client first, then into the shared routes list read by
            // routes, zoomToRoutes and removeRoutes.
            routeService.routeClient.add(it)
            routeService.routes.add(it)
        }

        val mappedResult = result.mapRight {
            Route(
                id = it.id,
                routeService = routeService,
            )
        }

        return when (mappedResult) {
            is Either.Left -> {
                throw IllegalArgumentException(mappedResult.leftValue)
            }

            is Either.Right -> {
                mappedResult.rightValue
            }
        }
    }

    // Cumulative distance from the start of the geometry to each of its points.
    private fun calculateRouteOffsets(geometry: List<GeoPoint>): List<Distance> {
        // Gives one offset per point. For points A, B, C with AB = 100 m and BC = 50 m, the
        // running sums over A and B are 100 and 150, and inserting zero in front gives [0, 100,
        // 150]; a single point gives [0].
        if (geometry.isEmpty()) return emptyList()
        var distance = Distance.ZERO
        return geometry.dropLast(1).mapIndexed { index, point ->
            distance += GeoLineSegment(point, geometry[index + 1]).distance
            distance
        }.toMutableList().apply { add(0, Distance.ZERO) }
    }

    /**
     * Only Tunnel and NonDrivable are mapped. Any other type throws from inside the map, so a
     * value returned from here is always Right.
     */
    @Throws(IllegalArgumentException::class)
    private fun mapRouteSections(
        sections: List<RouteSection>,
    ): Either<String, List<com.obsatro.sdk.map.display.route.domain.RouteSection>> =
        sections.map { section ->
            val type = when (section.type) {
                RouteSectionType.Tunnel -> com.obsatro.sdk.map.display.route.domain.RouteSectionType.TUNNEL
                RouteSectionType.NonDrivable -> com.obsatro.sdk.map.display.route.domain.RouteSectionType.NON_DRIVABLE
                else -> throw IllegalArgumentException("Missing route section mapping for ${section.type}")
            }
            // The section keeps its index range's first and last indices, its mapped type and its
            // texture URI.
            com.obsatro.sdk.map.display.route.domain.RouteSection(
                section.indexRange.first,
                section.indexRange.last,
                type,
                section.textureUri,
            )
        }.right()

    /**
     * Copies the options positionally into a domain route together with the prepared id, offsets,
     * sections and images; the unreachable flag is true exactly when an unreachable color is set.
     */
    @Suppress("LongParameterList")
    private fun mapRoute(
        options: RouteOptions,
        id: RouteId,
        offsets: List<Distance>,
        pieEndPinImage: ImageDescriptor?,
        finishPinImage: ImageDescriptor?,
        sections: List<com.obsatro.sdk.map.display.route.domain.RouteSection>,
        reachableDistancePinImage: ImageDescriptor?,
    ): Either<String, com.obsatro.sdk.map.display.route.domain.Route> =
        Either.right(
            com.obsatro.sdk.map.display.route.domain.Route(
                id,
                options.geometry,
                options.color,
                options.outlineWidth,
                options.widths,
                options.visible,
                options.progress,
                options.instructions,
                options.areInstructionsVisible,
                options.tag,
                options.departureMarkerVisible,
                options.destinationMarkerVisible,
                options.isFollowable,
                offsets,
                sections,
                pieEndPinImage,
                finishPinImage,
                options.departure,
                options.destination,
                options.reachableDistance,
                options.unreachableColor != null,
                options.unreachableColor,
                options.reachableDistanceMarkerVisible,
                reachableDistancePinImage,
                options.instructionArrowColor,
            ),
        )

    /**
     * Builds a domain route from GeoJSON options with a fresh id. Color, outline width and widths
     * are fixed values rather than options, and there are no pin images, departure or destination.
     * The source id is passed both as the tag and wrapped as a GeoJsonSourceId.
     */
    private fun mapGeoJsonRoute(
        options: GeoJsonRouteOptions,
        sections: List<com.obsatro.sdk.map.display.route.domain.RouteSection>,
    ): Either<String, com.obsatro.sdk.map.display.route.domain.Route> {
        val id = RouteId()
        return Either.right(
            com.obsatro.sdk.map.display.route.domain.Route(
                id,
                options.geometry,
                -16711681,
                2.0,
                RouteOptions.DEFAULT_WIDTHS,
                options.visible,
                options.progress,
                options.instructions,
                options.areInstructionsVisible,
                options.sourceId,
                options.departureMarkerVisible,
                options.destinationMarkerVisible,
                options.isFollowable,
                options.routeOffsets,
                sections,
                null,
                null,
                null,
                null,
                options.reachableDistance,
                false,
                -7829368,
                false,
                null,
                -1,
                GeoJsonSourceId(options.sourceId),
                options.properties,
            ),
        )
    }

    override fun removeRoutes(routeIds: List<RouteId>) {
        TODO("Not yet implemented - to be done in NAV-165329")
    }

    @Throws(IllegalArgumentException::class)
    override fun addRoute(options: GeoJsonRouteOptions): Route {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        routeService.checkNotClosed()
        // Same flow as the other addRoute, except the route goes to the GeoJSON client. It still
        // joins the shared routes list, so listing, zooming and removal include it.
        val result = mapRouteSections(options.sections)
            .flatMap { sections ->
                mapGeoJsonRoute(options, sections)
            }.onRight {
                routeService.geoJsonRouteClient.add(it)
                routeService.routes.add(it)
            }

        val mappedResult = result.mapRight {
            Route(
                id = it.id,
                routeService = routeService,
            )
        }

        return when (mappedResult) {
            is Either.Left -> {
                throw IllegalArgumentException(mappedResult.leftValue)
            }

            is Either.Right -> {
                mappedResult.rightValue
            }
        }
    }

    override fun removeRoutes() {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        routeService.checkNotClosed()
        // Pin images are unloaded for every listed route, GeoJSON ones included, before both
        // clients and the list are cleared.
        routeService.routes.forEach {
            routeService.imageService.unloadImage(RouteSectionManager.pinSourceIdFor(it.id))
        }
        routeService.routeClient.removeAll()
        routeService.geoJsonRouteClient.removeAll()
        routeService.routes.clear()
    }

    /**
     * Only the regular route client is toggled, and the lane level flags are untouched, so a later
     * lane level transition may show or hide routes again.
     */
    override fun setRoutesVisibility(visible: Boolean) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        routeService.checkNotClosed()
        if (visible) {
            routeService.routeClient.showRoutes()
        } else {
            routeService.routeClient.hideRoutes()
        }
    }

    override fun zoomToRoutes() {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        routeService.checkNotClosed()
        // The route list is copied so the camera move works on a snapshot; null padding leaves the
        // padding choice to the route service.
        routeService.moveCameraToRoutes(ArrayList(routeService.routes), null)
    }

    override fun zoomToRoutes(paddingInPixels: Int) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        routeService.checkNotClosed()
        routeService.moveCameraToRoutes(ArrayList(routeService.routes), paddingInPixels)
    }

    /**
     * Returns a snapshot, with new handles built on each read.
     */
    override val routes: List<Route> get() {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        routeService.checkNotClosed()
        return routeService.routes.toList().map { Route(id = it.id, routeService = routeService) }
    }

    override fun addRouteClickListener(listener: RouteClickListener) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        routeClickListeners.addOrThrow(listener)
    }

    override fun removeRouteClickListener(listener: RouteClickListener) {
        // After close this is a silent no-op rather than an error, so cleanup code can call it
        // before or after close.
        if (closed) return
        MainThreadChecker.assertMainThread()
        routeClickListeners.remove(listener)
    }

    override fun addLaneLevelVisibilityListener(listener: LaneLevelVisibilityListener) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        laneLevelVisibilityListeners.addOrThrow(listener)
    }

    /**
     * Mirrors removeRouteClickListener for lane level visibility listeners.
     */
    override fun removeLaneLevelVisibilityListener(listener: LaneLevelVisibilityListener) {
        if (closed) return
        MainThreadChecker.assertMainThread()
        laneLevelVisibilityListeners.remove(listener)
    }

    @Throws(IllegalArgumentException::class)
    override fun addLane(options: LaneOptions): Lane {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        laneService.ensureOpen()
        // Each lane gets a new LaneId and is added to the client before the item list.
        val id = LaneId()
        val lane = com.obsatro.sdk.map.display.route.domain.Lane(
            id,
            options.geometry,
            options.progress,
        )
        laneService.laneClient.add(lane)
        laneService.items.add(lane)
        // Marks lanes as present, which enters lane level mode right away if zoom and style layers
        // already qualify.
        applyLaneLevelState(zoomSufficient, true, hasLaneLevelLayers)

        return Lane(
            laneId = lane.id,
            service = laneService,
        )
    }

    /**
     * Returns a snapshot of the lane items, wrapped in new handles on each read.
     */
    override val lanes: List<Lane> get() {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        laneService.ensureOpen()
        return laneService.items.toList().map { Lane(laneId = it.id, service = laneService) }
    }

    override fun removeLanes() {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        laneService.ensureOpen()
        laneService.laneClient.clear()
        laneService.items.clear()
        // Marks lanes as absent, which leaves lane level mode if it was active.
        applyLaneLevelState(zoomSufficient, false, hasLaneLevelLayers)
    }

    /**
     * Shows or hides lanes directly; the choice is not stored in the flags, so the next lane level
     * transition can override it.
     */
    override fun setLanesVisibility(visible: Boolean) {
        ensureOpen()
        MainThreadChecker.assertMainThread()
        laneService.ensureOpen()
        if (visible) {
            laneService.laneClient.show()
        } else {
            laneService.laneClient.hide()
        }
    }

    /**
     * The thread check runs before the closed check, so even a repeated close must come from the
     * main thread. Only route click listeners are cleared here.
     */
    override fun close() {
        MainThreadChecker.assertMainThread()
        if (closed) return
        routeClickListeners.clear()
        cameraEventChannel.unregister(cameraListener)
        routeEventChannel.unregister(routeListener)
        styleEventChannel.unregister(styleListener)
        // Set last, after the three event listeners have been unregistered.
        closed = true
    }

    /**
     * check throws IllegalStateException with this message once the instance is closed.
     */
    private fun ensureOpen() {
        check(!closed) { "Instance has been closed." }
    }
}
