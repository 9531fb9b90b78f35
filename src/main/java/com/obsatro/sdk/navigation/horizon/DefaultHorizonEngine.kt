/*
 * Turns navigation snapshots into horizon results, meaning the elements ahead of the vehicle, for
 * every registered set of HorizonOptions. The constructor groups the injected data adapters by
 * DataType and creates one DataPoller for each supported type (safety location, hazard, traffic).
 * Traffic can also merge in the route-traffic adapter when its feature toggle is on. On each call,
 * generateHorizon follows a fixed order: it refreshes subscriptions, then feeds route, position,
 * vehicle profile and language into the shared HorizonProvider, triggers the pollers, and finally
 * polls and collects results. The subscriptions map from options to native handles is shared
 * state; registration, unregistration and result generation each change or read it while holding
 * the engine's monitor. Map positions are converted to unified positions under a store lock before
 * they reach the provider.
 */
package com.obsatro.sdk.navigation.horizon

import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.MapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.horizon.dataadapter.DataType
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching
import com.obsatro.sdk.navigation.horizon.dataadapters.traffic.RouteTrafficDataAdapter
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.DataPoller
import com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.HazardsRequestProcessor
import com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation.SafetyLocationRequestProcessor
import com.obsatro.sdk.navigation.horizon.dataprocessors.traffic.TrafficDataRequestProcessor
import com.obsatro.sdk.navigation.horizon.dataproviders.traffic.RouteTrafficProvider
import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType
import com.obsatro.sdk.navigation.horizon.elements.city.CityElementType
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElementType
import com.obsatro.sdk.navigation.horizon.elements.dangerousgoodsrestriction.DangerousGoodsRestrictionElementType
import com.obsatro.sdk.navigation.horizon.elements.generalroadproperties.GeneralRoadPropertiesElementType
import com.obsatro.sdk.navigation.horizon.elements.hazard.HazardElementType
import com.obsatro.sdk.navigation.horizon.elements.poi.PoiElementType
import com.obsatro.sdk.navigation.horizon.elements.railwaycrossing.RailwayCrossingElementType
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElementType
import com.obsatro.sdk.navigation.horizon.elements.speedlimit.SpeedLimitElementType
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElementType
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficEventElementType
import com.obsatro.sdk.navigation.horizon.elements.trafficlight.TrafficLightElementType
import com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignElementType
import com.obsatro.sdk.navigation.horizon.elements.vehiclerestriction.VehicleRestrictionElementType
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonEllipseBasedOnDemandFetchingFeature
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonLiveDataCachingFeature
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonMppDrivenPrefetchingFeature
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonUsesRouteTrafficFeature
import com.obsatro.sdk.navigation.horizon.horizonresultprovider.HorizonResultProvider
import com.obsatro.sdk.navigation.horizon.subscriptionhandler.RegularSubscriptionHandler
import com.obsatro.sdk.navigation.horizon.subscriptionhandler.ShadowSubscriptionHandler
import com.obsatro.sdk.navigation.horizon.subscriptionhandler.ShadowSubscriptionHandler.Companion.COVER_HORIZON_OPTIONS
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.HorizonTrafficUpdateTimestampMilliseconds
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.navigation.routeprojection.ProjectedRouteArc
import com.obsatro.sdk.navigation.routeprojection.copy
import com.obsatro.sdk.vehicle.Vehicle

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlin.math.max

/**
 * Owns the HorizonProvider built from vehicleHorizon, and every poller, processor and subscription
 * handler below shares that same instance.
 */
internal class DefaultHorizonEngine(
    vehicleHorizon: VehicleHorizon,
    private val locationDecoder: LocationDecoderWithPrefetching? = null,
    private val horizonDataAdapters: List<HorizonDataAdapter> = emptyList(),
    private val poiCustomDataProvider: PoiCustomDataProvider? = null,
    private var averageSpeedCalculator: DefaultAverageSpeedCalculator? = null,
    storeAccessProvider: StoreAccessProvider,
) : HorizonEngine, HorizonEngineWithNativeEnabler {

    companion object {
        /**
         * Total polling budget for one generation, shared across all subscriptions. The next
         * constant is the floor that each poll still gets once the budget is used up.
         */
        private const val GENERATE_HORIZON_TIMEOUT_MS = 300
        private const val GENERATE_HORIZON_MINIMUM_TIMEOUT_MS = 30
        /**
         * Longest element string written to the verbose log before it is cut and "..." is
         * appended.
         */
        private const val MAXIMUM_LOG_LENGTH = 1200
        private const val TAG = "@Horizon"
        /**
         * Maps each element type to the number of its first elements on the main path that are
         * logged. For example, PoiElementType maps to 3, so at most the first three POIs are
         * logged.
         */
        private val ELEMENT_TYPES_TO_LOG = mapOf(
            SpeedLimitElementType to 2,
            SafetyLocationElementType to 2,
            HazardElementType to 2,
            CountryInformationElementType to 1,
            CityElementType to 1,
            StreetElementType to 2,
            TrafficSignElementType to 1,
            VehicleRestrictionElementType to 1,
            DangerousGoodsRestrictionElementType to 1,
            GeneralRoadPropertiesElementType to 1,
            TrafficEventElementType to 2,
            RailwayCrossingElementType to 1,
            PoiElementType to 3,
            TrafficLightElementType to 1,
        )
    }

    /**
     * Last profile forwarded to the provider. It is compared through hasChanged so that an
     * unchanged profile is not pushed again.
     */
    private var cachedVehicleProfile: Vehicle? = null
    /**
     * Last language forwarded to the provider. A snapshot whose language equals this value causes
     * no update.
     */
    private var cachedLanguage: Locale? = null
    private val horizonProvider = HorizonProvider(vehicleHorizon)
    private val horizonTelemetryTransmitter = HorizonTelemetryTransmitter(vehicleHorizon)
    /**
     * Maps options to the handle returned by a subscription handler. When a shadow subscription is
     * active, it also holds COVER_HORIZON_OPTIONS. Compound read-then-write steps are done inside
     * synchronized blocks on the engine.
     */
    private val subscriptions: ConcurrentHashMap<HorizonOptions, Int> = ConcurrentHashMap()
    /**
     * Filled only in init. Afterwards it is only read by lookup or iteration, so data types that
     * have no poller are skipped by the null-safe calls.
     */
    private val dataPollers = mutableMapOf<DataType, DataPoller>()
    /**
     * Starts with whatever calculator was injected, which may be null. registerHorizonOptions
     * supplies a default one later if none exists.
     */
    private val horizonResultProvider = HorizonResultProvider(averageSpeedCalculator = averageSpeedCalculator)
    private val shadowSubscriptionHandler = ShadowSubscriptionHandler(horizonProvider)
    private val regularSubscriptionHandler = RegularSubscriptionHandler(horizonProvider)
    /**
     * Gets route plan and projection updates in processRouteData. The adapter on the next line
     * exposes it as a traffic data source.
     */
    private val routeTrafficProvider = RouteTrafficProvider()
    private val routeTrafficDataAdapter = RouteTrafficDataAdapter(routeTrafficProvider)
    private val lockedStoreAccessWrapper: LockedStoreAccessWrapper

    init {
        Logger.v(TAG) {
            "DefaultHorizonEngine created with vehicleHorizon $vehicleHorizon with" +
                "locationDecoder $locationDecoder with adapters $horizonDataAdapters"
        }
        // Resets the shared traffic update timestamps to zero each time an engine is created.
        HorizonTrafficUpdateTimestampMilliseconds.lastRouteTrafficUpdate = 0L
        HorizonTrafficUpdateTimestampMilliseconds.lastTpegTrafficUpdate = 0L
        lockedStoreAccessWrapper = LockedStoreAccessWrapper(storeAccessProvider)

        // Collects every traffic source so that one TrafficDataRequestProcessor serves them all.
        // The route-traffic adapter, if toggled on, comes first, followed by the injected Traffic
        // adapter.
        val trafficAdapters = mutableListOf<HorizonDataAdapter>()
        if (FeatureToggleController.isEnabled(HorizonUsesRouteTrafficFeature)) {
            trafficAdapters.add(routeTrafficDataAdapter)
        }
        // checkHasSingleDataAdapterPerType throws IllegalArgumentException when a type has more
        // than one adapter, so two Hazard adapters make construction fail. After the check,
        // first() is the only adapter in each group.
        horizonDataAdapters.groupBy { dataAdapter -> dataAdapter.type }.also { toggledAdapters ->
            checkHasSingleDataAdapterPerType(toggledAdapters)
        }.forEach { (dataType, dataAdapters) ->
            when (dataType) {
                DataType.SafetyLocation -> {
                    dataPollers[dataType] = DataPoller(
                        requestProcessor =
                        SafetyLocationRequestProcessor(
                            horizonDataAdapters = listOf(dataAdapters.first()),
                            locationDecoder = locationDecoder,
                            horizonProvider = horizonProvider,
                        ),
                    )
                }

                DataType.Hazard -> {
                    dataPollers[dataType] = DataPoller(
                        requestProcessor =
                        HazardsRequestProcessor(
                            horizonDataAdapters = listOf(dataAdapters.first()),
                            locationDecoder = locationDecoder,
                            horizonProvider = horizonProvider,
                        ),
                    )
                }

                // The injected traffic adapter is only collected here. Its processor is built
                // after the loop so that it can be combined with the route-traffic adapter.
                DataType.Traffic -> {
                    trafficAdapters.add(dataAdapters.first())
                }

                else -> Logger.e(TAG) { "$dataType is unsupported type of data adapter" }
            }
        }
        // The same processor instance is given to the result provider and to the traffic poller,
        // so results read what the poller fetched.
        if (trafficAdapters.isNotEmpty()) {
            val dataRequestProcessor = TrafficDataRequestProcessor(
                horizonDataAdapters = trafficAdapters,
                horizonProvider = horizonProvider,
            )
            horizonResultProvider.setTrafficProcessor(trafficProcessor = dataRequestProcessor)
            dataPollers[DataType.Traffic] = DataPoller(dataRequestProcessor)
        }

        // Started here and stopped, then closed, in close().
        poiCustomDataProvider?.start()
    }

    /**
     * Fails on the first type that has more than one adapter. The warning is logged inside the
     * lazy message, which is evaluated only when the requirement fails.
     */
    private fun checkHasSingleDataAdapterPerType(horizonDataAdapters: Map<DataType, List<HorizonDataAdapter>>) {
        horizonDataAdapters.forEach { entry ->
            require(entry.value.size <= 1) {
                Logger.w(TAG) { "hasMoreThanOneAdapter: $entry" }
                "There are multiple data adapters for ${entry.key} data type. " +
                    "Each data type should have only one data adapter."
            }
        }
    }

    /**
     * Collects, for each configured element type, up to its count of elements from the result's
     * main path. If there is no main path, the log line shows an empty element list.
     */
    private fun createLogString(horizonResult: HorizonResult, subscriptionId: Int) {
        val elements = StringBuilder()
        horizonResult.snapshot.mainPath()?.let { path ->
            ELEMENT_TYPES_TO_LOG.forEach { (elementType, countToLog) ->
                path.getElements(elementType).take(countToLog).forEach { element ->
                    elements.append("$element; ")
                }
            }
        }
        Logger.v(TAG) {
            // Output longer than MAXIMUM_LOG_LENGTH keeps its first 1200 characters, followed by
            // "...".
            val str = elements.run { if (length > MAXIMUM_LOG_LENGTH) take(MAXIMUM_LOG_LENGTH).toString() + "..." else toString()
            }
            "Elements on mainPath for subscriptionId: $subscriptionId, $str"
        }
    }

    /**
     * Only element types that toDataType maps to a poller type survive. For example, options
     * asking for speed limits and hazards give only [Hazard].
     */
    private fun extractDataTypes(horizonOptions: HorizonOptions): List<DataType> {
        return horizonOptions.elementTypes.mapNotNull { elementType -> toDataType(elementType) }.toList()
    }

    /**
     * Returns null when the options have no handle, for example when subscribe returned null, or
     * when the result provider produces no result. generateHorizonResults drops such entries.
     */
    private fun generateHorizonResult(horizonOptions: HorizonOptions, navigationSnapshot: NavigationSnapshot): HorizonResult? {
        val handle = subscriptions[horizonOptions] ?: return null
        val horizon = horizonProvider.provideHorizon(handle)

        val horizonResult = horizonResultProvider.provideHorizonResult(horizonOptions, horizon, navigationSnapshot) ?: return null
        createLogString(horizonResult, handle)

        return horizonResult
    }

    private fun generateHorizonResults(options: List<HorizonOptions>, navigationSnapshot: NavigationSnapshot): List<HorizonResult> {
        val startTime = System.currentTimeMillis()
        // Holding the engine's monitor keeps register and unregister from changing subscriptions
        // between the polls and the result building.
        return synchronized(this@DefaultHorizonEngine) {
            // Each poll uses up part of the remaining timeout, which never drops below the minimum.
            var currentTimeoutMs = GENERATE_HORIZON_TIMEOUT_MS
            options.forEach {
                // This per-poll start time shadows the outer one, which measures the whole
                // generation.
                val startTime = System.currentTimeMillis()
                pollHorizonData(it, currentTimeoutMs)
                // Worked example: the budget starts at 300. A first poll taking 120 ms leaves 180.
                // A second taking 200 ms gives max(30, -20) = 30, so the third poll gets 30 ms.
                currentTimeoutMs = max(GENERATE_HORIZON_MINIMUM_TIMEOUT_MS, (currentTimeoutMs - (System.currentTimeMillis() - startTime)).toInt())
            }

            // Runs once, after every poll and before any per-subscription result is built.
            horizonResultProvider.prepareData(horizonProvider)
            options.mapNotNull { generateHorizonResult(it, navigationSnapshot) }
        }.also {
            // The measured time includes any wait to acquire the engine's monitor.
            val duration = System.currentTimeMillis() - startTime
            Logger.d(TAG) { "Horizon generation took $duration ms for ${options.size} subscriptions" }
        }
    }

    /**
     * Shadow cover subscriptions are kept up to date in register and unregister only while at
     * least one of these three toggles is on.
     */
    private fun isFeatureTogglesEnabled(): Boolean {
        return FeatureToggleController.isEnabled(HorizonLiveDataCachingFeature) ||
            FeatureToggleController.isEnabled(HorizonMppDrivenPrefetchingFeature) ||
            FeatureToggleController.isEnabled(HorizonEllipseBasedOnDemandFetchingFeature)
    }

    /**
     * Uses the first result whose main path uses the cover search policy and sends its geometry
     * coordinates to the decoder. With no such result, an empty polyline is sent.
     */
    private fun notifyMostProbablePathUpdate(result: List<HorizonResult>) {
        if (FeatureToggleController.isEnabled(HorizonEllipseBasedOnDemandFetchingFeature)) {
            locationDecoder?.updateMostProbablePath(
                polyline = result.firstOrNull { it.options.mainPathSearchOptions.searchDistancePolicy is CoverPathSearchPolicy }
                    ?.snapshot?.mainPath()
                    ?.geometry
                    ?.map { it.coordinate }
                    ?: emptyList(),
            )
        }
    }

    /**
     * Returns null without polling when the options are not subscribed.
     */
    private fun pollHorizonData(horizonOptions: HorizonOptions, timeoutMs: Int = GENERATE_HORIZON_TIMEOUT_MS) =
        subscriptions[horizonOptions]?.let {
            horizonProvider.pollData(it, timeoutMs)
        }

    /**
     * Chooses how the provider learns about the route. A plan without a usable projection (absent,
     * or failed to convert) gives updateRoute. A plan with a non-empty projection gives
     * updateProjectedRoute. No plan resets the route. A plan whose projection has no sections
     * matches no branch and leaves the provider's route as it was.
     */
    private fun processRouteData(navigationSnapshot: NavigationSnapshot, useRouteTrafficData: Boolean) {
        val projectedRoute = createProjectedRouteWithUnifiedMapPosition(navigationSnapshot)
        val routePlan = navigationSnapshot.tripSnapshot?.activeRoute?.routePlan?.route
        val routeProgress = navigationSnapshot.tripSnapshot?.activeRoute?.routeProgress
        when {
            routePlan != null && projectedRoute == null ->
                horizonProvider.updateRoute(route = routePlan)

            routePlan != null && projectedRoute != null && projectedRoute.sections.isNotEmpty() ->
                horizonProvider.updateProjectedRoute(
                    route = routePlan,
                    routeProgress = routeProgress!!,
                    projectedRoute = projectedRoute,
                )

            routePlan == null -> horizonProvider.resetRoute()
        }
        // The route-traffic provider is updated even when the plan is null, so it receives the
        // same null state as the horizon provider.
        if (useRouteTrafficData) {
            Logger.d(TAG) { routeProgress.toString() }
            routeTrafficProvider.update(routePlan, projectedRoute)
        }
    }

    /**
     * Only these three element types have data pollers; every other type maps to null.
     */
    private fun toDataType(elementType: HorizonElementType) = when (elementType) {
        SafetyLocationElementType -> DataType.SafetyLocation
        HazardElementType -> DataType.Hazard
        TrafficEventElementType -> DataType.Traffic
        else -> {
            null
        }
    }

    private fun updateLanguage(navigationSnapshot: NavigationSnapshot) {
        val language = navigationSnapshot.configurationSnapshot.language
        if (cachedLanguage != language) {
            cachedLanguage = language
            horizonProvider.updateLanguage(language)
        }
    }

    /**
     * The new shadow handle is computed before the old cover entry is removed. The entry is then
     * replaced, or left absent when the handler returns null.
     */
    private fun updateShadowSubscriptions(updatedOptions: List<HorizonOptions>) {
        val currentSubscription = subscriptions[COVER_HORIZON_OPTIONS]
        val newSubscription = shadowSubscriptionHandler.update(updatedOptions)
        if (currentSubscription != null) {
            subscriptions.remove(COVER_HORIZON_OPTIONS)
            horizonResultProvider.removeSubscription(COVER_HORIZON_OPTIONS)
        }
        if (newSubscription != null) {
            subscriptions[COVER_HORIZON_OPTIONS] = newSubscription
            horizonResultProvider.addSubscription(COVER_HORIZON_OPTIONS)
        }
    }

    /**
     * Entries the handler maps to null leave any existing handle in place rather than removing it.
     */
    private fun updateSubscriptions(options: List<HorizonOptions>, navigationSnapshot: NavigationSnapshot) {
        synchronized(this) {
            val regularSubscriptions = regularSubscriptionHandler.update(options, navigationSnapshot)
            for ((key, value) in regularSubscriptions) {
                if (value != null) {
                    subscriptions[key] = value
                }
            }
        }
    }

    /**
     * Only the map-matching result is forwarded, after its positions are converted to unified
     * positions.
     */
    private fun updateVehiclePosition(navigationSnapshot: NavigationSnapshot) {
        horizonProvider.update(
            mapMatchingResult =
            createMapMatchingResultWithUnifiedMapPosition(navigationSnapshot.locationSnapshot.mapMatchingResult),
        )
    }

    private fun updateVehicleProfile(navigationSnapshot: NavigationSnapshot) {
        // The first snapshot is always forwarded, because there is no cached profile yet.
        if (cachedVehicleProfile != null && !navigationSnapshot.vehicleProfile.hasChanged(cachedVehicleProfile!!)) {
            return
        }
        cachedVehicleProfile = navigationSnapshot.vehicleProfile
        horizonProvider.updateVehicleProfile(navigationSnapshot.vehicleProfile)
    }

    /**
     * Closes consumers first, then the provider last, because the pollers and processors were
     * built with horizonProvider.
     */
    override fun close() {
        Logger.v(TAG) { "DefaultHorizonEngine close" }
        poiCustomDataProvider?.stop()
        poiCustomDataProvider?.close()
        dataPollers.forEach { (_, dataPoller) -> dataPoller.close() }
        horizonDataAdapters.forEach { it.close() }
        horizonProvider.close()
    }

    /**
     * Returns null, and logs an error, when the locked access cannot convert the position.
     */
    internal fun convertMapPositionToUnifiedMapPosition(mapPosition: MapPosition, lockedAccess: LockedStoreAccess): UnifiedMapPosition? =
        lockedAccess.toUnifiedMapPosition(mapPosition)
            .also { if (it == null) Logger.e(TAG) { "MapPosition is null after conversion" } }

    /**
     * Decides from the main matched location alone. If it is already unified, the whole result is
     * returned unchanged. Otherwise the main and all alternative locations are converted under one
     * lock acquisition.
     */
    internal fun createMapMatchingResultWithUnifiedMapPosition(mmResult: MapMatchingResult): MapMatchingResult {
        return if (mmResult.matchedLocation.mapPosition is UnifiedMapPosition) {
            mmResult
        } else {
            lockedStoreAccessWrapper.lock { lockedAccess ->
                val matchedLocation = mmResult.matchedLocation.copy(
                    mapPosition = mmResult.matchedLocation.mapPosition?.let { convertMapPositionToUnifiedMapPosition(it, lockedAccess) },
                )

                val alternativeMatchedLocations = mmResult.alternativeMatchedLocations.map {
                    it.copy(mapPosition = it.mapPosition?.let { mapPosition -> convertMapPositionToUnifiedMapPosition(mapPosition, lockedAccess) })
                }

                mmResult.copy(matchedLocation = matchedLocation, alternativeMatchedLocations = alternativeMatchedLocations)
            }
        }
    }

    /**
     * An arc whose position cannot be converted makes checkNotNull throw IllegalStateException.
     * createProjectedRouteWithUnifiedMapPosition catches that exception.
     */
    internal fun createProjectedRouteArcWithUnifiedMapPosition(
        projectedRouteArc: ProjectedRouteArc,
        lockedAccess: LockedStoreAccess,
    ): ProjectedRouteArc {
        if (projectedRouteArc.mapPosition is UnifiedMapPosition) {
            return projectedRouteArc
        }

        return projectedRouteArc.copy(
            mapPosition =
            checkNotNull(convertMapPositionToUnifiedMapPosition(projectedRouteArc.mapPosition, lockedAccess)) {
                "MapPosition $this is null after conversion"
            },
        )
    }

    /**
     * Returns null when there is no projection, or when any single arc fails to convert. In either
     * case the whole projection is dropped and processRouteData falls back to updateRoute.
     */
    internal fun createProjectedRouteWithUnifiedMapPosition(navigationSnapshot: NavigationSnapshot): ProjectedRoute? {
        val projectedRoute = navigationSnapshot.tripSnapshot?.activeRoute?.projection ?: return null
        return try {
            lockedStoreAccessWrapper.lock { lockedAccess ->
                projectedRoute.copy(
                    sections = projectedRoute.sections.map { section ->
                        section.copy(
                            projectedRouteArcs = section.projectedRouteArcs.map { arc ->
                                createProjectedRouteArcWithUnifiedMapPosition(arc, lockedAccess)
                            },
                        )
                    },
                )
            }
        } catch (e: IllegalStateException) {
            Logger.e(TAG) { "Failed to convert projectedRoute to UMR: ${e.message}" }
            null
        }
    }

    /**
     * Subscriptions are refreshed first so that handles exist before polling. All provider inputs
     * (route, position, profile, language) are set before the pollers run and before results are
     * generated.
     */
    override fun generateHorizon(options: List<HorizonOptions>, navigationSnapshot: NavigationSnapshot): List<HorizonResult> {
        updateSubscriptions(options, navigationSnapshot)

        // Route traffic data is used only when its toggle is on and at least one set of options
        // asks for traffic events.
        val useRouteTrafficData = FeatureToggleController.isEnabled(HorizonUsesRouteTrafficFeature) &&
            options.any { it.elementTypes.contains(TrafficEventElementType) }
        processRouteData(navigationSnapshot, useRouteTrafficData)

        updateVehiclePosition(navigationSnapshot)
        updateVehicleProfile(navigationSnapshot)
        updateLanguage(navigationSnapshot)

        // Triggered once per set of options and per data type. Two sets of options that both
        // request hazards call processRequests on the hazard poller twice.
        options.forEach { extractDataTypes(it).forEach { dataType -> dataPollers[dataType]?.processRequests() } }

        horizonTelemetryTransmitter.reportTelemetryData()

        // After results are built, the most probable path is sent to the decoder, route traffic
        // listeners are notified, and availability is reported. The results are returned
        // unchanged.
        return generateHorizonResults(options = options, navigationSnapshot = navigationSnapshot).apply {
            notifyMostProbablePathUpdate(this)
            if (useRouteTrafficData) {
                routeTrafficProvider.notifyDataChanged()
            }
            horizonTelemetryTransmitter.reportAvailability(
                isResultEmpty = this.isEmpty(),
                positionProvided = navigationSnapshot.locationSnapshot.rawLocation.position,
            )
        }
    }

    /**
     * Exposes the native address of the shared provider.
     */
    override fun getNativeHandle(): Long =
        horizonProvider.address

    override fun registerHorizonOptions(options: HorizonOptions) {
        synchronized(this@DefaultHorizonEngine) {
            // Registering options that are already present is a no-op.
            if (subscriptions.containsKey(options)) return

            // Throws IllegalArgumentException when any options other than COVER_HORIZON_OPTIONS
            // use the cover search policy.
            require(options.mainPathSearchOptions.searchDistancePolicy != CoverPathSearchPolicy || options == COVER_HORIZON_OPTIONS) {
                "Cover path search policy can be used only with a PathGeometryElementType, and no search path options."
            }

            if (isFeatureTogglesEnabled()) {
                // The shadow handler sees the current keys plus the new options, so its cover
                // subscription reflects the registration before that registration is stored.
                val updatedOptions =
                    subscriptions.keys().toList() + listOf(options)
                updateShadowSubscriptions(
                    updatedOptions,
                )
            }

            // The cover options are only ever managed as a shadow subscription, never subscribed
            // through the regular handler.
            if (options != COVER_HORIZON_OPTIONS) {
                // If subscribe returns null, nothing is stored, no poller is notified and no
                // result subscription is added.
                regularSubscriptionHandler.subscribe(options)?.run {
                    subscriptions[options] = this
                    extractDataTypes(options).forEach { dataType ->
                        dataPollers[dataType]?.onHorizonOptionsRegistered()
                    }
                    horizonResultProvider.addSubscription(options)
                }
            }

            // On the first registration with no calculator, a default one is created and handed to
            // the result provider. Later registrations keep the existing one.
            averageSpeedCalculator = averageSpeedCalculator ?: DefaultAverageSpeedCalculator().apply {
                horizonResultProvider.setAverageSpeedCalculator(this)
            }
        }
    }

    override fun toString(): String = "DefaultHorizonEngine@${hashCode()}"

    /**
     * Throws IllegalArgumentException for options that are not currently registered. Unregistering
     * COVER_HORIZON_OPTIONS only recomputes the shadow subscription, and only when the toggles are
     * enabled.
     */
    override fun unregisterHorizonOptions(options: HorizonOptions) {
        synchronized(this@DefaultHorizonEngine) {
            require(subscriptions.containsKey(options)) {
                "Cannot unregister horizon options $options because they were not previously registered."
            }

            if (isFeatureTogglesEnabled()) {
                val updatedOptions =
                    subscriptions.keys().toList() - listOf(options)
                updateShadowSubscriptions(
                    updatedOptions,
                )
            }

            if (options != COVER_HORIZON_OPTIONS) {
                regularSubscriptionHandler.unsubscribe(options)
                subscriptions.remove(options)
                extractDataTypes(options).forEach { dataType ->
                    dataPollers[dataType]?.onHorizonOptionsUnregistered()
                }
                horizonResultProvider.removeSubscription(options)
            }
        }
    }

    /**
     * use closes the locked access after the block, including when the block throws. A failed arc
     * conversion therefore still releases the lock.
     */
    class LockedStoreAccessWrapper(private val storeAccessProvider: StoreAccessProvider) {
        fun <T> lock(block: (LockedStoreAccess) -> T): T {
            return storeAccessProvider.storeAccess.lock().use(block)
        }
    }
}
