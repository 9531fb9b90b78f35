package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.quantity.Distance
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.unified.UnifiedPathSegment
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.Horizon
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.Position
import com.obsatro.sdk.navigation.horizon.attributes.ArcAttribute
import com.obsatro.sdk.navigation.horizon.attributes.GeneralRoadElementsAttribute
import com.obsatro.sdk.navigation.horizon.attributes.TrafficAttribute
import com.obsatro.sdk.navigation.horizon.dataprocessors.traffic.TrafficDataRequestProcessor
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficEventElement
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficSourceType
import com.obsatro.sdk.navigation.horizon.featuretoggle.HorizonUsesRouteTrafficFeature
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.HorizonTrafficRouteSource
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.TrafficLocation
import com.obsatro.sdk.traffic.RoadType
import com.obsatro.sdk.traffic.TrafficEvent
import kotlin.collections.ArrayDeque
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A Publisher for traffic event elements.
 *
 * @property hasActiveRoute a callback to check whether horizon related to an active route or not.
 * @property routeComputationalSource a callback to obtain the computational source of the traffic event
 * elements applied to the route of the vehicle.
 */
internal class TrafficEventElementPublisher(
    private val hasActiveRoute: () -> Boolean,
    private val routeComputationalSource: () -> HorizonTrafficRouteSource,
) : ElementPublisher() {

    /**
     * [TrafficDataRequestProcessor] instance used to filter out the traffic event elements.
     */
    private var trafficProcessor: TrafficDataRequestProcessor? = null

    private val trafficAttributeType = AttributeType(AttributeType.MainType.trafficData)

    private val generalRoadPropertiesAttributeType =
        AttributeType(AttributeType.MainType.generalRoadElements)

    private val arcAttributeType = AttributeType(AttributeType.MainType.pathArcs)

    private val trafficEventTelemetryClient = TrafficEventTelemetryClient()

    /**
     * IDs of traffic events, per path ID, that should be ignored when generating [TrafficEventElement]s.
     */
    private val invalidTrafficIds: MutableMap<Int, Set<String>> = mutableMapOf()

    /**
     * Until a processor is set, updateData passes a null cache, so every available traffic event
     * on each path is recorded as invalid and no TPEG element is published for those paths.
     */
    fun setTrafficProcessor(trafficProcessor: TrafficDataRequestProcessor) {
        this.trafficProcessor = trafficProcessor
    }

    /**
     * Builds elements for both sources on every call, then returns only one of the two lists. Both
     * lists still go to telemetry.
     */
    override fun publishElements(
        pathAttributes: Map<AttributeType, Horizon.PathAttributeData>,
        horizonPosition: HorizonPosition,
    ): List<HorizonElement> {
        // With no traffic attributes for this path, nothing is published and no telemetry is
        // posted.
        val source = pathAttributes[trafficAttributeType]?.attributes ?: return emptyList()
        // Road properties may be missing. Elements then take one-way, driving side and road type
        // from the traffic attribute itself.
        val general = pathAttributes[generalRoadPropertiesAttributeType]?.attributes

        val isMainPath = source.onVehiclePath(horizonPosition.pathId)
        // Decides the telemetry location, and also gates the choice between route and TPEG
        // elements below.
        val trafficLocation = getTrafficLocation(isMainPath)
        val featureTogglesController = FeatureToggleController

        // Route elements are returned only on the vehicle's main path of an active route with the
        // feature toggle on. In every other case the TPEG elements are returned.
        val routeTrafficEnabled =
            trafficLocation == TrafficLocation.MAIN_PATH_ON_ROUTE &&
                featureTogglesController.isEnabled(HorizonUsesRouteTrafficFeature)

        // Unavailable attributes are dropped before either source is processed, and they never
        // reach merging or telemetry.
        val availableTrafficEvents = source.filter { it.available }

        // The cast assumes every traffic attribute carries a TrafficAttribute. Any other data type
        // fails here with a ClassCastException.
        val routeTrafficEvents = availableTrafficEvents
            .filter { (it.data as TrafficAttribute).source == TrafficSourceType.ROUTE }

        // Route events bypass invalidTrafficIds entirely. Only TPEG events are filtered by the
        // checks made in updateData.
        val routeElements = publishRouteTrafficEventElements(routeTrafficEvents, general)

        val tpegTrafficEvents = availableTrafficEvents
            .filter { (it.data as TrafficAttribute).source == TrafficSourceType.TPEG }

        val tpegElements = publishTpegTrafficEventElements(tpegTrafficEvents, general)

        val horizonElements = routeElements + tpegElements

        postTelemetryForTrafficElements(
            horizonElements = horizonElements,
            horizonPosition = horizonPosition,
            trafficLocation = trafficLocation,
            isMainPath = isMainPath,
        )

        // Telemetry has already covered both lists. The toggle only decides which list callers
        // receive.
        return if (routeTrafficEnabled) {
            routeElements
        } else {
            tpegElements
        }
    }

    /**
     * Recomputes the per-path set of TPEG event IDs to suppress. publishTpegTrafficEventElements
     * reads these sets, so this must run on the current horizons before publishing, or stale IDs
     * apply.
     */
    override fun updateData(horizons: List<Horizon>) {
        // Clearing first ensures that paths missing from the new horizons keep no IDs from an
        // earlier update.
        invalidTrafficIds.clear()

        // May be null when no horizon has an on-road position. The invalid-ID check then treats
        // every available event as invalid.
        val horizonPosition = extractHorizonPosition(horizons)
        val trafficAttributesOnAllPaths = extractAllAttributesOnPaths(trafficAttributeType, horizons)
        val arcAttributesOnAllPaths = extractAllAttributesOnPaths(arcAttributeType, horizons)
        val pathsRelations = extractPathsRelation(horizons)

        // Only paths that carry traffic attributes get an entry. Other paths fall back to an empty
        // set at lookup.
        for ((pathId, trafficAttributes) in trafficAttributesOnAllPaths) {
            invalidTrafficIds[pathId] = getInvalidTrafficEventIds(
                trafficAttributes = trafficAttributes,
                arcAttributesOnAllPaths = arcAttributesOnAllPaths,
                pathsRelations = pathsRelations,
                trafficCache = trafficProcessor?.trafficDataCache,
                horizonPosition = horizonPosition,
            )
        }
    }

    private fun publishRouteTrafficEventElements(
        trafficAttributes: List<AttributeData>,
        generalRoadAttributes: ArrayDeque<AttributeData>?,
    ): List<HorizonElement> = generateElements(trafficAttributes, generalRoadAttributes)

    /**
     * The invalid set is looked up once, using the path ID of the first attribute, and then
     * applied to the whole list. An empty list yields no elements.
     */
    private fun publishTpegTrafficEventElements(
        trafficAttributes: List<AttributeData>,
        generalRoadAttributes: ArrayDeque<AttributeData>?,
    ): List<HorizonElement> = trafficAttributes.firstOrNull()?.let { firstAttribute ->
        val invalidIdsOnPath = invalidTrafficIds[firstAttribute.pathId] ?: emptySet()
        // Only attributes holding a TrafficAttribute are compared, matched by formattedEventId
        // against the suppressed IDs of that path.
        val validTrafficAttributes = trafficAttributes.filterNot {
            val data = it.data
            data is TrafficAttribute && invalidIdsOnPath.contains(data.formattedEventId)
        }
        generateElements(validTrafficAttributes, generalRoadAttributes)
    } ?: emptyList()

    /**
     * Merges runs of adjacent attributes that describe the same event into one element. For
     * example, same-event attributes spanning 0–100 m and 100–250 m become a single element from 0
     * to 250 m. The list must be ordered by offset for chains to merge fully.
     */
    private fun generateElements(
        trafficAttributes: List<AttributeData>,
        generalRoadAttributes: ArrayDeque<AttributeData>?,
    ): List<HorizonElement> {
        val trafficElements = ArrayList<HorizonElement>()
        // One flag per attribute marks those already absorbed into an earlier element, so they are
        // not emitted again.
        val mergedElements = ArrayList<Boolean>(trafficAttributes.size)
        repeat(trafficAttributes.size) { mergedElements.add(false) }

        for (index in 0 until trafficAttributes.size) {
            if (mergedElements[index]) {
                continue
            }

            val attribute = trafficAttributes[index]
            // Road properties are matched at the start offset of the attribute that opens a run.
            // Merged followers never contribute road data.
            val matchedRoadProperties = generalRoadAttributes?.let {
                getMatchedRoadProperties(it, attribute.startOffset)
            }

            // Without road properties, the element uses the event's own one-way, driving side and
            // road type.
            var element = matchedRoadProperties?.let { attribute.toTrafficEvent(it) }
                ?: attribute.toTrafficEvent()

            // Scans every later attribute, not just the next one. The extended end offset lets a
            // chain continue: 0–100, then 100–250, then 250–300 all merge. For the last index the
            // range is empty.
            for (i in (index + 1)..trafficAttributes.indices.last) {
                // Built without road properties, since canMerge never compares the road-derived
                // fields.
                val nextElement = trafficAttributes[i].toTrafficEvent()

                if (canMerge(element, nextElement)) {
                    // The merged element keeps the first attribute's ID, start offset and road
                    // data. Only the end offset grows.
                    element = element.extend(newEndOffset = nextElement.endOffset)
                    mergedElements[i] = true
                }
            }

            trafficElements.add(element)
        }

        return trafficElements
    }

    /**
     * Finds the road properties covering [offset], falling back to the first available road properties.
     */
    private fun getMatchedRoadProperties(
        roadPropertiesAttributes: ArrayDeque<AttributeData>,
        offset: Distance,
    ): GeneralRoadElementsAttribute? =
        roadPropertiesAttributes.firstOrNull { offset >= it.startOffset && offset < it.endOffset }
            ?.data as? GeneralRoadElementsAttribute
            ?: roadPropertiesAttributes.firstOrNull()?.data as? GeneralRoadElementsAttribute

    /**
     * Merging requires exact touching offsets (the end equals the next start) plus the same path,
     * source, event ID, category, delay and effect code. A gap or overlap of any size prevents
     * merging.
     */
    private fun canMerge(element: TrafficEventElement, nextElement: TrafficEventElement): Boolean = element.endOffset == nextElement.startOffset &&
        element.pathId == nextElement.pathId &&
        element.sourceType == nextElement.sourceType &&
        element.trafficEvent.id == nextElement.trafficEvent.id &&
        element.trafficEvent.category == nextElement.trafficEvent.category &&
        element.trafficEvent.delay == nextElement.trafficEvent.delay &&
        element.trafficEvent.effectCode == nextElement.trafficEvent.effectCode

    /**
     * Rebuilds the element with a new end offset. The sourceType branch exists because the
     * property is nullable, and the null case uses the constructor without a source.
     */
    private fun TrafficEventElement.extend(newEndOffset: Distance): TrafficEventElement {
        return if (this.sourceType != null) {
            TrafficEventElement(
                id = this.id,
                pathId = this.pathId,
                startOffset = this.startOffset,
                endOffset = newEndOffset,
                trafficEvent = this.trafficEvent,
                sourceType = this.sourceType!!,
            )
        } else {
            TrafficEventElement(
                id = this.id,
                pathId = this.pathId,
                startOffset = this.startOffset,
                endOffset = newEndOffset,
                trafficEvent = this.trafficEvent,
            )
        }
    }

    /**
     * Combines the event fields from the traffic attribute with the one-way, driving side and road
     * type from the matched road properties. eventDelay is read as milliseconds, so 90000 becomes
     * a 90-second Duration. A null delay stays null.
     */
    private fun AttributeData.toTrafficEvent(
        generalRoadAttribute: GeneralRoadElementsAttribute,
    ): TrafficEventElement {
        val trafficAttribute = this.data as TrafficAttribute
        return TrafficEventElement(
            id = this.id,
            pathId = this.pathId,
            startOffset = this.startOffset,
            endOffset = this.endOffset,
            trafficEvent = TrafficEvent(
                id = trafficAttribute.formattedEventId,
                category = trafficAttribute.category,
                delay = trafficAttribute.eventDelay?.toDuration(DurationUnit.MILLISECONDS),
                effectCode = trafficAttribute.effectCode,
                isOneWay = generalRoadAttribute.isOneWay,
                drivingSide = convertDrivingSide(generalRoadAttribute),
                roadType = convertToTrafficRoadType(generalRoadAttribute.formOfWay),
            ),
            sourceType = trafficAttribute.source,
        )
    }

    /**
     * Same as the overload above, but it copies one-way, driving side and road type straight from
     * the TrafficAttribute.
     */
    private fun AttributeData.toTrafficEvent(): TrafficEventElement {
        val trafficAttribute = this.data as TrafficAttribute
        return TrafficEventElement(
            id = this.id,
            pathId = this.pathId,
            startOffset = this.startOffset,
            endOffset = this.endOffset,
            trafficEvent = TrafficEvent(
                id = trafficAttribute.formattedEventId,
                category = trafficAttribute.category,
                delay = trafficAttribute.eventDelay?.toDuration(DurationUnit.MILLISECONDS),
                effectCode = trafficAttribute.effectCode,
                isOneWay = trafficAttribute.isOneWay,
                drivingSide = trafficAttribute.drivingSide,
                roadType = trafficAttribute.roadType,
            ),
            sourceType = trafficAttribute.source,
        )
    }

    /**
     * Right-hand driving maps to RIGHT. Anything else, including a false value, maps to LEFT.
     */
    private fun convertDrivingSide(
        generalRoadElement: GeneralRoadElementsAttribute,
    ) = if (generalRoadElement.isRightHandDriving) {
        DrivingSide.RIGHT
    } else {
        DrivingSide.LEFT
    }

    /**
     * Maps form of way to a traffic road type. Ordinary roads and all ferry forms map to
     * NoSpecial, and so do null or unlisted values through the else branch.
     */
    private fun convertToTrafficRoadType(formOfWay: GeneralRoadElementsAttribute.FormOfWay?) = when (formOfWay) {
        GeneralRoadElementsAttribute.FormOfWay.Freeway,
        GeneralRoadElementsAttribute.FormOfWay.MultiCarriageRoad,
        GeneralRoadElementsAttribute.FormOfWay.SingleCarriageRoad,
        GeneralRoadElementsAttribute.FormOfWay.FerryShipOrHovercraft,
        GeneralRoadElementsAttribute.FormOfWay.FerryTrain,
        GeneralRoadElementsAttribute.FormOfWay.FerrySkyCableRail,
        -> RoadType.NoSpecial

        GeneralRoadElementsAttribute.FormOfWay.RampOnFreewayOrControlledAccessRoad,
        GeneralRoadElementsAttribute.FormOfWay.OtherRamp,
        -> RoadType.Ramp

        GeneralRoadElementsAttribute.FormOfWay.Roundabout -> RoadType.Roundabout

        GeneralRoadElementsAttribute.FormOfWay.ParallelRoad -> RoadType.Parallel

        GeneralRoadElementsAttribute.FormOfWay.ServiceRoad -> RoadType.ServiceRoad

        GeneralRoadElementsAttribute.FormOfWay.TrafficSquare -> RoadType.Square

        GeneralRoadElementsAttribute.FormOfWay.EntryOrExitParking,
        GeneralRoadElementsAttribute.FormOfWay.ParkingLot,
        GeneralRoadElementsAttribute.FormOfWay.EntranceExitToService,
        -> RoadType.ServiceAccess

        GeneralRoadElementsAttribute.FormOfWay.PedestrianZone -> RoadType.PedestrianZone

        GeneralRoadElementsAttribute.FormOfWay.PedestrianPath -> RoadType.Pedestrian

        GeneralRoadElementsAttribute.FormOfWay.SlipRoadOnFreewayOrControlledAccessRoad,
        GeneralRoadElementsAttribute.FormOfWay.OtherSlipRoad,
        -> RoadType.SlipRoad

        GeneralRoadElementsAttribute.FormOfWay.SpecialTrafficFigure -> RoadType.SpecialTrafficFigure

        else -> RoadType.NoSpecial
    }

    /**
     * Main path with an active route gives MAIN_PATH_ON_ROUTE. Main path without a route gives
     * MAIN_PATH_FREE_DRIVING. Any path off the vehicle's main path gives UNKNOWN.
     */
    private fun getTrafficLocation(isMainPath: Boolean): TrafficLocation = if (hasActiveRoute() && isMainPath) {
        TrafficLocation.MAIN_PATH_ON_ROUTE
    } else if (hasActiveRoute() && !isMainPath) {
        // There is a route, but the event is NOT on this part of it.
        TrafficLocation.UNKNOWN
    } else if (!hasActiveRoute() && isMainPath) {
        TrafficLocation.MAIN_PATH_FREE_DRIVING
    } else {
        // There is NO route, and the event is NOT on this path, so it is not possible to know where the event is.
        TrafficLocation.UNKNOWN
    }

    /**
     * Logs the distance to every traffic element, but posts telemetry only for elements inside the
     * observation window around the vehicle.
     */
    private fun postTelemetryForTrafficElements(
        horizonElements: List<HorizonElement>,
        horizonPosition: HorizonPosition,
        trafficLocation: TrafficLocation,
        isMainPath: Boolean,
    ) {
        val trafficEvents = horizonElements.filterIsInstance<TrafficEventElement>()

        trafficEvents.forEach { trafficEvent ->
            logDistanceToTrafficEvent(trafficEvent, horizonPosition, isMainPath)
        }

        // Distances are plain offset differences, and path IDs are not compared. With the vehicle
        // at 1000 m, an event at 1030–1200 m is kept (start 30 ≤ 50, end 200 ≥ 0). An event at
        // 1080 m is too far ahead, and one ending at 990 m is already behind.
        val trafficEventsUnderObservation = trafficEvents.filter { trafficEvent ->
            val distToTrafficEventStart = trafficEvent.startOffset - horizonPosition.offset
            val distToTrafficEventEnd = trafficEvent.endOffset - horizonPosition.offset
            distToTrafficEventStart <= DISTANCE_TO_OBSERVE &&
                distToTrafficEventEnd >= Distance.ZERO
        }

        // Each observed element is posted once per publishElements call, so the same event is
        // posted again on every call while it stays inside the window.
        trafficEventsUnderObservation.forEach { trafficEvent ->
            postTrafficEvent(trafficEvent, trafficLocation)
        }
    }

    private fun logDistanceToTrafficEvent(
        trafficEventElement: TrafficEventElement,
        horizonPosition: HorizonPosition,
        isMainPath: Boolean,
    ) {
        // A negative value means that end of the event lies behind the vehicle's offset.
        val distToTrafficEventStart = trafficEventElement.startOffset - horizonPosition.offset
        val distToTrafficEventEnd = trafficEventElement.endOffset - horizonPosition.offset
        // The lambda is evaluated only when debug logging is enabled.
        logDebug {
            "dist to start: $distToTrafficEventStart, dist to end: $distToTrafficEventEnd, " +
                "$trafficEventElement, mainPath? $isMainPath, source: ${trafficEventElement.sourceType}"
        }
    }

    private fun postTrafficEvent(trafficEventElement: TrafficEventElement, trafficLocation: TrafficLocation) {
        // The route source is read when each event is posted, not once per publish call.
        val source = routeComputationalSource()
        trafficEventTelemetryClient.postHorizonTrafficEvent(
            trafficEventElement,
            trafficLocation,
            source,
        )
    }

    /**
     * Takes the first on-road position found across the horizons, in list order. Its timestamp
     * becomes the base time for all event timing checks.
     */
    private fun extractHorizonPosition(horizons: List<Horizon>): TrafficHorizonPosition? =
        horizons.mapNotNull { it.findOnRoadPosition() }
            .takeIf { it.isNotEmpty() }
            ?.let { positions ->
                TrafficHorizonPosition(
                    pathId = positions.first().pathId,
                    offset = positions.first().offset,
                    time = positions.first().lastMeasuredPositionUtcTimestampMs,
                )
            }

    /**
     * Positions that are not on road are ignored. A horizon with none of them contributes nothing.
     */
    private fun Horizon.findOnRoadPosition(): Position? = positions.firstOrNull { it.isOnRoad }

    /**
     * Collects, per path ID, the attributes of [attributeType] that reach the furthest among all horizons.
     */
    private fun extractAllAttributesOnPaths(
        attributeType: AttributeType,
        horizons: List<Horizon>,
    ): Map<Int, ArrayDeque<AttributeData>> {
        // Tracks, per path, the furthest end offset found so far, so a longer list from a later
        // horizon replaces a shorter one.
        val endOffsetsOnPaths = mutableMapOf<Int, Distance>()
        val attributesOnPaths = mutableMapOf<Int, ArrayDeque<AttributeData>>()
        for (paths in horizons.map { it.paths }) {
            for ((pathId, path) in paths) {
                // Starting from the minimum integer meters lets the first non-empty list on a path
                // always win.
                val lastEndOffset = endOffsetsOnPaths[pathId] ?: Distance.meters(Int.MIN_VALUE)
                val attributes = path.pathAttributes[attributeType]?.attributes ?: ArrayDeque()
                // Empty lists are never stored. The comparison is strict, so on equal end offsets
                // the earlier horizon's list stays. For example, path 3 ending at 500 m in the
                // first horizon and at 800 m in the second keeps the second.
                if (attributes.isNotEmpty() && attributes.last().endOffset > lastEndOffset) {
                    endOffsetsOnPaths[pathId] = attributes.last().endOffset
                    attributesOnPaths[pathId] = attributes
                }
            }
        }
        return attributesOnPaths
    }

    /**
     * Maps each child path to its parent and branch offset, which estimateTravelTime uses to climb
     * toward the root. Paths with parent ID ≤ 0 get no entry, and later horizons overwrite earlier
     * ones for the same path.
     */
    private fun extractPathsRelation(horizons: List<Horizon>): Map<Int, TrafficPathRelation> {
        val pathsRelations = mutableMapOf<Int, TrafficPathRelation>()
        for (paths in horizons.map { it.paths }) {
            for ((pathId, path) in paths) {
                if (path.parentPathId > 0) {
                    pathsRelations[pathId] = TrafficPathRelation(path.parentPathId, path.offsetOnParentPath)
                }
            }
        }
        return pathsRelations
    }

    /**
     * Returns the TPEG event IDs on one path to suppress. The reasons are a missing cache entry, a
     * turn-specific reference match, or timing that shows the vehicle and the event will not meet.
     */
    private fun getInvalidTrafficEventIds(
        trafficAttributes: ArrayDeque<AttributeData>,
        arcAttributesOnAllPaths: Map<Int, ArrayDeque<AttributeData>>,
        pathsRelations: Map<Int, TrafficPathRelation>,
        trafficCache: Map<String, TrafficDataRequestProcessor.CachedTrafficData>?,
        horizonPosition: TrafficHorizonPosition?,
    ): Set<String> {
        // Without cache data or a vehicle position, nothing can be verified, so every available
        // event on the path is suppressed.
        if (trafficCache == null || horizonPosition == null) {
            logDebug { "Traffic cache or horizon position is unavailable." }
            return trafficAttributes
                .filter { it.available }
                .map { (it.data as TrafficAttribute).formattedEventId }
                .toSet()
        }

        val invalidTrafficEventIds = mutableSetOf<String>()
        trafficAttributes
            .filter(AttributeData::available)
            .forEach traffic@{ pathData ->
                val arcAttributes = arcAttributesOnAllPaths[pathData.pathId] ?: ArrayDeque()
                // True only when the event ends strictly before the last arc ends. For example,
                // arcs ending at 2000 m and an event ending at 1500 m gives true, while an event
                // ending exactly at 2000 m gives false.
                val isFullyCoveredByHorizonPath = arcAttributes.isNotEmpty() && pathData.endOffset < arcAttributes.last().endOffset
                val trafficEvent = pathData.data as TrafficAttribute
                val trafficId = trafficEvent.formattedEventId
                // An event absent from the cache is suppressed at once, and its remaining checks
                // are skipped.
                val cachedTrafficData = trafficCache[trafficId] ?: run {
                    logDebug { "Could not find TPEG traffic $trafficId in cache when filtering it out." }
                    invalidTrafficEventIds.add(trafficId)
                    return@traffic
                }

                // The turn-reference check may suppress a different event, the linked main jam,
                // instead of the one being examined.
                getIrrelevantTrafficIdByTurnReference(
                    cachedData = cachedTrafficData,
                    trafficId = trafficId,
                    arcAttributes = arcAttributes,
                    endsOnHorizonPath = isFullyCoveredByHorizonPath,
                )?.let { irrelevantTrafficId -> invalidTrafficEventIds.add(irrelevantTrafficId) }

                // Runs independently of the turn check, so one event can add up to two IDs.
                getIrrelevantTrafficIdByTime(
                    attribute = pathData,
                    horizonPosition = horizonPosition,
                    arcs = arcAttributesOnAllPaths,
                    pathsRelations = pathsRelations,
                    cachedTrafficData = cachedTrafficData,
                    endsOnHorizonPath = isFullyCoveredByHorizonPath,
                )?.let { irrelevantTrafficId -> invalidTrafficEventIds.add(irrelevantTrafficId) }
            }

        return invalidTrafficEventIds
    }

    /**
     * Compares the vehicle's timestamp plus the estimated travel time, in milliseconds, against
     * the event's validity window. For example, time 1,000,000 plus 120,000 to the start exceeds a
     * stopTime of 1,100,000, so the event is suppressed.
     */
    private fun getIrrelevantTrafficIdByTime(
        attribute: AttributeData,
        horizonPosition: TrafficHorizonPosition,
        arcs: Map<Int, ArrayDeque<AttributeData>>,
        pathsRelations: Map<Int, TrafficPathRelation>,
        cachedTrafficData: TrafficDataRequestProcessor.CachedTrafficData,
        endsOnHorizonPath: Boolean,
    ): String? {
        val timeToTrafficStart = estimateTravelTime(
            horizonPosition = horizonPosition,
            allArcs = arcs,
            pathsRelations = pathsRelations,
            eventPathId = attribute.pathId,
            eventOffset = attribute.startOffset,
        )
        val timeToTrafficEnd = estimateTravelTime(
            horizonPosition = horizonPosition,
            allArcs = arcs,
            pathsRelations = pathsRelations,
            eventPathId = attribute.pathId,
            eventOffset = attribute.endOffset,
        )
        val trafficId = (attribute.data as TrafficAttribute).formattedEventId

        // An unreachable start gives null travel time and skips this check, so it is not a reason
        // for removal by itself.
        if (timeToTrafficStart != null &&
            (horizonPosition.time + timeToTrafficStart > cachedTrafficData.stopTime)
        ) {
            logDebug {
                "Removing TPEG traffic $trafficId because the event will already be over by the time the vehicle reaches " +
                    "its start offset. The event stops at ${cachedTrafficData.stopTime}. " +
                    "The horizon position has time ${horizonPosition.time} and time to traffic start is $timeToTrafficStart."
            }

            return trafficId
        }

        // Events that extend past the horizon's arcs are kept once they pass the stop-time check,
        // even if their end is unreachable.
        if (!endsOnHorizonPath) {
            return null
        }

        // Within the horizon, an end offset that estimateTravelTime cannot reach marks the event
        // for removal.
        if (timeToTrafficEnd == null) {
            logDebug { "Removing TPEG traffic $trafficId because it is not reachable from the vehicle." }

            return trafficId
        }

        // Events without a start time are never removed by this check. With startTime 2,000,000,
        // time 1,000,000 and 300,000 to the end, the vehicle passes before the event starts, so it
        // is removed.
        if (cachedTrafficData.startTime != null &&
            (horizonPosition.time + timeToTrafficEnd < cachedTrafficData.startTime!!)
        ) {
            logDebug {
                "Removing TPEG traffic $trafficId because the vehicle will have already passed its end offset " +
                    "by the time the event starts ${cachedTrafficData.startTime}. The horizon position has " +
                    "time ${horizonPosition.time} and time to traffic end is $timeToTrafficEnd."
            }

            return trafficId
        }

        return null
    }

    /**
     * Acts only when the event has turn-specific references and ends within the horizon. It then
     * returns this event's ID if its references are not found on the horizon arcs, and otherwise
     * returns the linked main jam ID.
     */
    private fun getIrrelevantTrafficIdByTurnReference(
        cachedData: TrafficDataRequestProcessor.CachedTrafficData,
        trafficId: String,
        arcAttributes: ArrayDeque<AttributeData>,
        endsOnHorizonPath: Boolean,
    ): String? {
        var irrelevantTrafficId: String? = null

        if (cachedData.turnSpecificReferences.isNotEmpty() &&
            endsOnHorizonPath
        ) {
            irrelevantTrafficId = trafficId

            if (!onHorizon(cachedData.turnSpecificReferences, arcAttributes)) {
                logDebug {
                    "Removing TPEG traffic $irrelevantTrafficId because its turn-specific references re not " +
                        "fully covered" +
                        "by the horizon path."
                }
            } else {
                logDebug {
                    "Removing TPEG traffic ${cachedData.turnSpecificMainJamId} because its linked turn-specific " +
                        "traffic event is on the horizon path."
                }
                irrelevantTrafficId = cachedData.turnSpecificMainJamId
            }

            // arcAttributes.last() is reached only when endsOnHorizonPath is true, which already
            // requires a non-empty arc list.
            logDebug {
                "The traffic event $irrelevantTrafficId is located at horizon path ${arcAttributes.last().pathId} " +
                    "ended at ${arcAttributes.last().endOffset}."
            }
        }

        return irrelevantTrafficId
    }

    /**
     * Checks whether the arcs of [turnSpecificReferences] appear as a consecutive run of arcs in [arcAttributes].
     */
    private fun onHorizon(
        turnSpecificReferences: List<UnifiedPathSegment>,
        arcAttributes: ArrayDeque<AttributeData>,
    ): Boolean {
        // With no references there is nothing to match, so the result is false.
        if (turnSpecificReferences.isEmpty()) {
            return false
        }
        // Assumes every arc attribute holds an ArcAttribute and that arc keys are comparable to
        // the references' feature IDs as longs.
        val arcKeys = arcAttributes.map { (it.data as ArcAttribute).arcKey }
        val referenceFeatureIds = turnSpecificReferences
            .flatMap { it.arcs }
            .map { it.featureReference.featureId.toLong() }
        // Requires an exact consecutive match in the same order. For example, arc keys
        // [10,11,12,13] contain [11,12] but not [12,11] or [11,13]. References longer than the arc
        // list never match.
        return arcKeys.windowed(referenceFeatureIds.size).contains(referenceFeatureIds)
    }

    /**
     * Estimates the travel time in milliseconds from [horizonPosition] to [eventOffset] on [eventPathId],
     * walking up the parent paths. Returns `null` when the event is not reachable.
     */
    private fun estimateTravelTime(
        horizonPosition: TrafficHorizonPosition,
        allArcs: Map<Int, ArrayDeque<AttributeData>>,
        pathsRelations: Map<Int, TrafficPathRelation>,
        eventPathId: Int,
        eventOffset: Distance,
    ): Long? {
        // Walks from the event's path up through its parents, adding up the time spent on each
        // path until no parent relation remains. For example, with the vehicle at 100 m on path 1
        // and an event at 300 m on path 2 branching from path 1 at 500 m, the estimate covers path
        // 2 up to 300 m plus path 1 from 100 m to 500 m.
        var travelTime = Duration.ZERO
        var pathId = eventPathId
        var offset = eventOffset
        while (pathId > 0) {
            // Any path in the chain without arc data, or whose arcs stop short of the needed
            // offset, makes the event unreachable.
            val arcs = allArcs[pathId] ?: return null
            if (arcs.isEmpty() || arcs.last().endOffset < offset) {
                return null
            }
            // On the vehicle's own path, counting starts at the vehicle, and a target behind the
            // vehicle is unreachable. On other paths, counting starts at the first arc.
            var currentOffset = if (pathId == horizonPosition.pathId) {
                if (offset < horizonPosition.offset) {
                    return null
                }
                horizonPosition.offset
            } else {
                arcs.first().startOffset
            }
            // Arcs lying wholly behind the counting start add zero, because calculateTravelTime
            // returns zero when start ≥ end. The arc containing the target is counted only up to
            // the target.
            for (arc in arcs) {
                if (arc.startOffset > offset) {
                    break
                }
                travelTime += calculateTravelTime(
                    arc,
                    currentOffset,
                    if (arc.endOffset < offset) arc.endOffset else offset,
                )
                currentOffset = arc.endOffset
            }
            // The walk ends at a path with no parent relation. The accumulated time is then
            // returned even if the vehicle's path was never visited.
            val relation = pathsRelations[pathId] ?: break
            offset = relation.offsetOnParent
            pathId = relation.parentPathId
        }
        return travelTime.toLong(DurationUnit.MILLISECONDS)
    }

    /**
     * Scales the arc's travel time by the covered fraction of its length. For example, covering
     * 100 m of a 200 m arc that takes 20 s gives 10 s.
     */
    private fun calculateTravelTime(arc: AttributeData, startOffset: Distance, endOffset: Distance): Duration {
        if (startOffset >= endOffset) {
            return Duration.ZERO
        }
        val ratio = (endOffset - startOffset) / (arc.data as ArcAttribute).length
        return (arc.data as ArcAttribute).travelTime * ratio
    }

    /**
     * Inline, with a lambda, so the message string is built only when debug logging is enabled.
     */
    private inline fun logDebug(message: () -> String) {
        val level = LogLevel.DEBUG
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(TAG, level, message(), null)
        }
    }

    /**
     * time holds the position's last measured UTC timestamp in milliseconds, taken from
     * extractHorizonPosition.
     */
    data class TrafficHorizonPosition(
        val pathId: Int,
        val offset: Distance,
        val time: Long,
    )

    /**
     * offsetOnParent is where the child path branches off its parent, and it becomes the target
     * offset for the next step of estimateTravelTime.
     */
    data class TrafficPathRelation(
        val parentPathId: Int,
        val offsetOnParent: Distance,
    )

    companion object {
        private const val TAG = "@Horizon-traffic"
        /**
         * Half-width of the telemetry observation window, so only events starting at most 50 m
         * ahead and not yet passed are posted.
         */
        private val DISTANCE_TO_OBSERVE = Distance.meters(50.0)
    }
}
