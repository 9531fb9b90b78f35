/*
 * Turns horizon data into per-subscription horizon results, keeping one SubscriptionResultProvider
 * for each registered HorizonOptions. On each provideHorizonResult call, the position is built
 * from the horizon and the navigation snapshot. The route state fields are then refreshed, and
 * each horizon path is converted into a HorizonPath whose geometry comes from GeometryPublisher
 * and whose elements come from one ElementPublisher per element type. The subscription then
 * updates its paths and returns its result. addSubscription must run for the options before
 * provideHorizonResult, and prepareData passes every horizon to all element publishers.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider

import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.DefaultAverageSpeedCalculator
import com.obsatro.sdk.navigation.horizon.Horizon
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonPath
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.HorizonProvider
import com.obsatro.sdk.navigation.horizon.HorizonResult
import com.obsatro.sdk.navigation.horizon.dataprocessors.traffic.TrafficDataRequestProcessor
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType
import com.obsatro.sdk.navigation.horizon.elements.city.CityElementType
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElementType
import com.obsatro.sdk.navigation.horizon.elements.dangerousgoodsrestriction.DangerousGoodsRestrictionElementType
import com.obsatro.sdk.navigation.horizon.elements.generalroadproperties.GeneralRoadPropertiesElementType
import com.obsatro.sdk.navigation.horizon.elements.hazard.HazardElementType
import com.obsatro.sdk.navigation.horizon.elements.lowemissionzone.LowEmissionZoneElementType
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElement
import com.obsatro.sdk.navigation.horizon.elements.pathgeometry.PathGeometryElementType
import com.obsatro.sdk.navigation.horizon.elements.poi.PoiElementType
import com.obsatro.sdk.navigation.horizon.elements.railwaycrossing.RailwayCrossingElementType
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElementType
import com.obsatro.sdk.navigation.horizon.elements.speedlimit.SpeedLimitElementType
import com.obsatro.sdk.navigation.horizon.elements.speedlimitwithconstraints.SpeedLimitWithConstraintsElementType
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElementType
import com.obsatro.sdk.navigation.horizon.elements.tollbooth.TollBoothElementType
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficEventElementType
import com.obsatro.sdk.navigation.horizon.elements.trafficlight.TrafficLightElementType
import com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignElementType
import com.obsatro.sdk.navigation.horizon.elements.vehiclerestriction.VehicleRestrictionElementType
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.CityElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.CountryInformationElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.DangerousGoodsRestrictionElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.ElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.GeneralRoadPropertiesElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.HazardElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.LowEmissionZoneElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.PoiElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.RailwayCrossingElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.SafetyLocationElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.SpeedLimitElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.SpeedLimitWithConstraintsElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.StreetElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.TollBoothElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.TrafficEventElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.TrafficLightElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.TrafficSignElementPublisher
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher.VehicleRestrictionElementPublisher
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.HorizonTrafficRouteSource
import com.obsatro.sdk.routing.ComputationSource

/**
 * Provides the latest horizon result based on the available horizons and the current position.
 */
internal class HorizonResultProvider(averageSpeedCalculator: DefaultAverageSpeedCalculator? = null) {
    /**
     * Keyed by HorizonOptions, so lookups rely on its equals and hashCode; options that compare
     * equal share one provider and one set of counters.
     */
    private val subscriptionResults = mutableMapOf<HorizonOptions, SubscriptionResultProvider>()
    /**
     * Both snapshot fields are rewritten on every provideHorizonResult call before updateSnapshot
     * runs, so they always describe the snapshot of the call in progress.
     */
    private var hasActiveRouteInSnapshot = false
    private var routeComputationalSourceInSnapshot = HorizonTrafficRouteSource.UNKNOWN
    /**
     * The lambdas read the fields when invoked rather than copying them, so the traffic publisher,
     * built once in this initializer, sees each call's route state instead of the defaults present
     * at construction.
     */
    private val hasActiveRoute: () -> Boolean = { hasActiveRouteInSnapshot }
    private var routeComputationalSource: () -> HorizonTrafficRouteSource = {
        routeComputationalSourceInSnapshot
    }
    /**
     * Each requested element type except PathGeometryElementType needs an entry here, or
     * toHorizonPaths fails its require. The safety location publisher starts with the
     * constructor's calculator, which may be null until setAverageSpeedCalculator supplies one.
     */
    private val elementPublishers: Map<HorizonElementType, ElementPublisher> =
        mapOf(
            SafetyLocationElementType to
                SafetyLocationElementPublisher(
                    averageSpeedCalculator,
                ),
            LowEmissionZoneElementType to LowEmissionZoneElementPublisher(),
            CountryInformationElementType to CountryInformationElementPublisher(),
            SpeedLimitElementType to SpeedLimitElementPublisher(),
            TrafficEventElementType to
                TrafficEventElementPublisher(
                    hasActiveRoute = hasActiveRoute,
                    routeComputationalSource = routeComputationalSource,
                ),
            HazardElementType to HazardElementPublisher(),
            RailwayCrossingElementType to RailwayCrossingElementPublisher(),
            PoiElementType to PoiElementPublisher(),
            VehicleRestrictionElementType to VehicleRestrictionElementPublisher(),
            DangerousGoodsRestrictionElementType to DangerousGoodsRestrictionElementPublisher(),
            CityElementType to CityElementPublisher(),
            GeneralRoadPropertiesElementType to GeneralRoadPropertiesElementPublisher(),
            StreetElementType to StreetElementPublisher(),
            TollBoothElementType to TollBoothElementPublisher(),
            TrafficLightElementType to TrafficLightElementPublisher(),
            TrafficSignElementType to TrafficSignElementPublisher(),
            SpeedLimitWithConstraintsElementType to SpeedLimitWithConstraintsElementPublisher(),
        )
    /**
     * Unlike the element publishers, these two get no data from prepareData: position is derived
     * per call from the horizon, and geometry from each path's attributes.
     */
    private val positionPublisher = PositionPublisher()
    private val geometryPublisher = GeometryPublisher()

    /**
     * Builds one HorizonPath per entry of the receiver's paths map, copying parent links and
     * offsets from the raw path. For example, options with a speed limit type and the geometry
     * type yield paths whose geometry is filled from attributes and whose elements map holds only
     * the speed limit entry.
     */
    private fun Horizon.toHorizonPaths(
        horizonPosition: HorizonPosition,
        horizonOptions: HorizonOptions,
    ): List<HorizonPath> {
        // Geometry is not produced by an element publisher, so it is excluded from the publisher
        // check and handled through path attributes below.
        val elementTypes = horizonOptions.elementTypes.filter { it != PathGeometryElementType }
        elementTypes.forEach {
            // Fails with IllegalArgumentException before any publisher runs, so an unsupported
            // type never yields a partial result.
            require(elementPublishers.containsKey(it)) {
                "No publisher found for element type $it"
            }
        }

        val pathGeometryAttributeTypes = AttributeType(AttributeType.MainType.pathGeometry)
        val horizonPaths = mutableListOf<HorizonPath>()
        // Elements are computed once for all paths rather than per path, because each publisher
        // works on the whole path map in one call.
        val elementsPerPathId = getElementsOnAllPaths(horizonOptions, horizonPosition, paths)
        paths.forEach { (pathId, path) ->
            val geometryAttributeData: Horizon.PathAttributeData? =
                path.pathAttributes[pathGeometryAttributeTypes]
            // A path without a geometry attribute gets an empty geometry list rather than null.
            val geometryFromAttributes: List<PathGeometryElement> =
                geometryAttributeData?.let { pathAttributeData ->
                    geometryPublisher.publishGeometry(pathAttributeData)
                } ?: emptyList()
            // A path for which no publisher returned anything gets an empty elements map.
            horizonPaths.add(
                HorizonPath(
                    pathId = pathId,
                    parentPathId = path.parentPathId,
                    offsetFromParentPathStart = path.offsetOnParentPath,
                    geometry = geometryFromAttributes,
                    elements = elementsPerPathId[pathId] ?: emptyMap(),
                ),
            )
        }

        return horizonPaths
    }

    /**
     * Inverts per-type publisher output into a per-path map. Suppose the speed limit publisher
     * returns {1: [a], 2: [b]} and the hazard publisher returns {1: [c]}. The result is {1: {speed
     * limit: [a], hazard: [c]}, 2: {speed limit: [b]}}. A path that a publisher omits gets no key
     * for that type.
     */
    private fun getElementsOnAllPaths(
        horizonOptions: HorizonOptions,
        horizonPosition: HorizonPosition,
        paths: Map<Int, Horizon.Path>,
    ): Map<Int, Map<HorizonElementType, List<HorizonElement>>> {
        val allElements =
            mutableMapOf<Int, MutableMap<HorizonElementType, List<HorizonElement>>>()
        horizonOptions.elementTypes.forEach eachElementType@{ elementType ->
            if (elementType == PathGeometryElementType) {
                return@eachElementType
            }

            // The require in toHorizonPaths runs before this call, so this check does not fail
            // when reached from there.
            val elementPublisher = checkNotNull(elementPublishers[elementType])

            elementPublisher.publishElementsOnPaths(paths, horizonPosition)
                .forEach eachPath@{ (pathId, elementList) ->
                    val elementTypeToElements =
                        allElements.getOrPut(pathId) { mutableMapOf() }
                    // Assignment replaces any earlier list, so if a type is listed twice in the
                    // options, the later run's list is kept.
                    elementTypeToElements[elementType] = elementList
                }
        }
        return allElements
    }

    /**
     * The update counter increases on every call, even when the path update is skipped below.
     */
    private fun SubscriptionResultProvider.updateSnapshot(
        horizonOptions: HorizonOptions,
        horizon: Horizon,
        position: HorizonPosition,
    ) {
        increaseUpdateCounter()

        // Uses the first on-road position only. Its path id must be positive, otherwise the
        // snapped id is null. For example, positions [off-road on path 3, on-road on path 0] give
        // null.
        val snappedPathId: Int? =
            horizon.positions.firstOrNull { it.isOnRoad }?.pathId?.takeIf { it > 0 }

        val updatedPaths: List<HorizonPath> = horizon.toHorizonPaths(position, horizonOptions)
        // When the new paths are judged temporarily unavailable, the previous paths and reset
        // counter stay as they are.
        if (areHorizonPathsTemporarilyUnavailable(updatedPaths)) {
            return
        }

        // The reset counter is updated from the horizon and snapped id before the paths are
        // replaced.
        updateResetCounter(horizon, snappedPathId)
        updatePaths(snappedPathId, updatedPaths)
    }

    /**
     * Repeated registration of equal options is ignored, keeping the existing provider and its
     * state.
     */
    public fun addSubscription(horizonOptions: HorizonOptions) {
        if (subscriptionResults.containsKey(horizonOptions)) {
            return
        }
        val horizonResultProvider = SubscriptionResultProvider()
        subscriptionResults[horizonOptions] = horizonResultProvider
    }

    /**
     * Every publisher receives the same full list of horizons, not just the one later passed to
     * provideHorizonResult.
     */
    public fun prepareData(horizonProvider: HorizonProvider) {
        val allHorizons = horizonProvider.provideAllHorizons()
        elementPublishers.entries.forEach { (_, elementPublisher) ->
            elementPublisher.updateData(allHorizons)
        }
    }

    /**
     * Provides the latest horizon result based on the current horizon, position and options.
     *
     * @param horizonOptions the options of the horizon
     * @param horizon the current horizon
     * @param navigationSnapshot the navigation snapshot
     * @return the generated the latest horizon result based on the current horizon, position and
     * options
     */
    public fun provideHorizonResult(
        horizonOptions: HorizonOptions,
        horizon: Horizon,
        navigationSnapshot: NavigationSnapshot,
    ): HorizonResult? {
        // Throws IllegalArgumentException for unregistered options, so the checkNotNull below
        // cannot fail.
        require(subscriptionResults.containsKey(horizonOptions)) {
            "No horizon result can be generated for horizon options $horizonOptions " +
                "since it is not registered."
        }
        val subscriptionResultProvider = checkNotNull(subscriptionResults[horizonOptions])
        // The raw location serves as the fallback, and the map-matched speed is passed along with
        // it.
        val position =
            positionPublisher.publishHorizonPosition(
                horizon = horizon,
                fallbackGeoLocation = navigationSnapshot.locationSnapshot.rawLocation,
                matchedLocationSpeed = navigationSnapshot.locationSnapshot.mapMatchingResult.matchedLocation
                    .location.speed,
            )
        // The position is stored before the snapshot update, so it is current even when the path
        // update returns early.
        subscriptionResultProvider.updatePosition(newPosition = position)
        // This is true only when an active route exists and hasReachedDestination is exactly
        // false. A null trip snapshot gives false.
        hasActiveRouteInSnapshot =
            navigationSnapshot.tripSnapshot?.activeRoute != null &&
            navigationSnapshot.tripSnapshot?.hasReachedDestination == false
        // A null at any step of the chain, or any other source subtype, maps to UNKNOWN.
        routeComputationalSourceInSnapshot =
            when (navigationSnapshot.tripSnapshot?.activeRoute?.routePlan?.route?.computationSource) {
                is ComputationSource.Cache ->
                    HorizonTrafficRouteSource.CACHE

                is ComputationSource.Offline ->
                    HorizonTrafficRouteSource.ONBOARD_MAP

                is ComputationSource.Online ->
                    HorizonTrafficRouteSource.ONLINE_SERVICE

                else ->
                    HorizonTrafficRouteSource.UNKNOWN
            }
        // This must follow the two field updates above, because the traffic publisher reads them
        // through the lambdas while toHorizonPaths runs.
        subscriptionResultProvider.updateSnapshot(
            horizonOptions = horizonOptions,
            horizon = horizon,
            position = position,
        )

        // The result is read per options from the subscription's own state.
        return subscriptionResultProvider.getHorizonResult(horizonOptions = horizonOptions)
    }

    /**
     * Removing unknown options does nothing. Adding them again later creates a fresh
     * SubscriptionResultProvider.
     */
    public fun removeSubscription(horizonOptions: HorizonOptions) {
        subscriptionResults.remove(horizonOptions)
    }

    /**
     * Replaces the calculator given to the constructor. The nullable cast makes the call a no-op
     * if the map has no entry for this type.
     */
    public fun setAverageSpeedCalculator(calculator: DefaultAverageSpeedCalculator) {
        (elementPublishers[SafetyLocationElementType] as SafetyLocationElementPublisher?)?.setDefaultAverageSpeedCalculator(calculator)
    }

    /**
     * The cast is non-null, relying on the traffic entry always being present in
     * elementPublishers.
     */
    public fun setTrafficProcessor(trafficProcessor: TrafficDataRequestProcessor) {
        (elementPublishers[TrafficEventElementType] as TrafficEventElementPublisher)
            .setTrafficProcessor(trafficProcessor)
    }

    private companion object {
        private const val TAG = "@Horizon"
    }
}
