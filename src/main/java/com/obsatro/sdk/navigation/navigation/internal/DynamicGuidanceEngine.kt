/*
 * Turns each navigation snapshot into a Guidance result (the instructions ahead, a generated
 * spoken announcement and whether it should play) and, through a separate method, into lane
 * guidance start and end updates. generateGuidance keeps its cross-call state on the
 * GuidanceAnnouncer: the remembered instruction, the lane section, and the guidanceTriggering
 * object with its pending instruction, announcement list, timer and travelled distance. That state
 * is reset when the snapshot's session id changes, so snapshots are expected in order within a
 * session. Each call orders and filters the route's instructions by route offset and builds
 * TriggeringParameters. It then picks the announcement phase that fires, decides whether the next
 * two maneuvers are spoken together, and generates the verbal message. generateLaneGuidance uses
 * only its own RouteLaneState, keyed by route id. After close, both generate methods and the
 * property accessors throw.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.getOrThrow
import com.obsatro.sdk.featuretoggle.AudibleLaneGuidanceFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.guidance.AnnouncementMode
import com.obsatro.sdk.navigation.guidance.AnnouncementType
import com.obsatro.sdk.navigation.guidance.Guidance
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement
import com.obsatro.sdk.navigation.guidance.GuidanceEngine
import com.obsatro.sdk.navigation.guidance.GuidanceFailure
import com.obsatro.sdk.navigation.guidance.InstructionPhase
import com.obsatro.sdk.navigation.guidance.LaneGuidance
import com.obsatro.sdk.navigation.guidance.LaneGuidanceUpdate
import com.obsatro.sdk.navigation.guidance.LaneGuidanceUpdateType
import com.obsatro.sdk.navigation.navigation.internal.TriggerMappings.toInstructionPhase
import com.obsatro.sdk.navigation.navigation.internal.TriggerMappings.toLaneDirection
import com.obsatro.sdk.navigation.navigation.internal.TriggerMappings.toMessageType
import com.obsatro.sdk.navigation.verbalmessagegeneration.AnnouncementData
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem.Companion.toGuidanceUnitSystem
import com.obsatro.sdk.navigation.verbalmessagegeneration.MessageType
import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbosityLevel
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.bordercrossing.BorderCrossingInstruction
import com.obsatro.sdk.routing.route.instruction.departure.DepartureInstruction
import com.obsatro.sdk.routing.route.instruction.roundabout.ExitRoundaboutInstruction
import com.obsatro.sdk.routing.route.instruction.roundabout.RoundaboutInstruction
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction
import com.obsatro.sdk.routing.route.instruction.routeEndOffset
import com.obsatro.sdk.routing.route.segmentForDistance
import java.util.Locale
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Implements GuidanceEngine on top of the passed GuidanceAnnouncer, which it owns: close() also
 * closes the announcer, so the announcer should not be shared with another engine.
 */
internal class DynamicGuidanceEngine(dynamicGuidanceGenerationService: GuidanceAnnouncer) : GuidanceEngine {

    /**
     * Holds every piece of announcement state that survives between generateGuidance calls; this
     * class reads and writes its fields directly rather than going through methods.
     */
    private val generationService = dynamicGuidanceGenerationService
    /**
     * Lane guidance state, kept apart from the announcer so that lane updates and voice guidance
     * do not reset each other.
     */
    private val laneGuidanceState = RouteLaneState()
    /**
     * Becomes true once in close() and is never reset; from then on checkNotClosed makes the
     * public operations fail.
     */
    private var closed = false

    /**
     * check throws IllegalStateException with this message when the engine has been closed.
     */
    private fun checkNotClosed() {
        check(!closed) { "Instance has been closed." }
    }

    override fun close() {
        // Makes close idempotent, so a second call does not close the announcer again.
        if (closed) return

        generationService.close()
        // Drops the lane state, so a stale route id or active lane guidance cannot leak into
        // anything that still holds this object.
        laneGuidanceState.apply {
            laneGuidance = null
            routeId = null
        }
        closed = true
    }

    /**
     * Either returns a Guidance or throws IllegalStateException carrying the failure message: the
     * Either built below is mapped with mapLeft and unwrapped by getOrThrow. A missing route or no
     * instruction ahead therefore throws rather than returning an empty guidance.
     */
    override fun generateGuidance(navigationSnapshot: NavigationSnapshot): Guidance {
        checkNotClosed()

        // Reset the announcement state when a new navigation session starts
        if (navigationSnapshot.sessionId != generationService.sessionId) {
            // Clears every piece of per-session announcement state. Setting elapsedTime to zero
            // marks that no location fix has been timed yet, so the first call of the new session
            // applies no fix-delay compensation.
            generationService.sessionId = navigationSnapshot.sessionId
            generationService.instruction = null
            generationService.laneSection = null
            generationService.guidanceTriggering.apply {
                pendingState = null
                finished = false
                announcements = emptyList()
                announcementTimer.elapsedTime = Duration.ZERO
                distanceTravelled = Distance.ZERO
            }
        }

        // When there is no trip or active route, routePlan is null, the instruction list ends up
        // empty, and the call throws.
        val routePlan = navigationSnapshot.tripSnapshot?.activeRoute?.routePlan
        // A missing route progress is treated as standing at the route start, offset zero.
        val currentDistanceAlongRoute =
            navigationSnapshot.tripSnapshot?.activeRoute?.routeProgress?.distanceAlongRoute
                ?: Distance.ZERO
        // Only used to decide how long the departure instruction stays in the list near the start
        // of the route.
        val announcementThreshold = DistanceValue.defaultDistance
        // Legs are flattened in leg order; the sorted copy below is what decides which
        // instructions are ahead.
        val allInstructions = routePlan?.route?.legs?.flatMap { it.instructions }.orEmpty()
        // A missing trip counts as not arrived.
        val hasReachedDestination = navigationSnapshot.tripSnapshot?.hasReachedDestination ?: false

        // Get available instructions from route
        val availableInstructions = allInstructions
            .sortedWith(RouteOffsetComparator2())
            .filterIndexed { index, instruction ->
                when {
                    // Near the start of the route the departure instruction is kept
                    // until the end of the following instruction is passed
                    instruction is DepartureInstruction && currentDistanceAlongRoute < announcementThreshold ->
                        allInstructions.getOrNull(index + 1)?.let { nextInstruction ->
                            currentDistanceAlongRoute <= (
                                nextInstruction.routePath.lastOrNull()?.routeOffset
                                    ?: nextInstruction.routeOffset
                                )
                        } ?: true

                    // Exclude instructions that are already behind the current position
                    else -> {
                        // The end of the instruction's path is used as its position only when the
                        // path is non-empty, the instruction is not a roundabout followed directly
                        // by its exit, and the path ends before the next instruction starts.
                        // Otherwise the start offset is used. Example at position 550: an
                        // instruction at 500 whose path ends at 560, with the next instruction at
                        // 600, is kept because 560 >= 550. If the next instruction started at 540,
                        // the path would overlap it, so 500 is compared and the instruction is
                        // dropped.
                        if (instruction.routePath.isNotEmpty() &&
                            (
                                instruction is RoundaboutInstruction &&
                                    allInstructions.getOrNull(index + 1) is ExitRoundaboutInstruction
                                ).not() &&
                            (
                                allInstructions.getOrNull(index + 1) == null ||
                                    (instruction.routePath.isEmpty() == true ||
                                        (instruction.routePath.last().routeOffset)
                                            < allInstructions[index + 1].routeOffset)
                                )
                        ) {
                            // An instruction stays available until its whole path has been driven
                            // past.
                            instruction.routePath.last().routeOffset >= currentDistanceAlongRoute
                        } else {
                            // Here the instruction is dropped as soon as its start offset lies
                            // behind the current position.
                            instruction.routeOffset >= currentDistanceAlongRoute
                        }
                    }
                }
            }

        // Taken from the full, unsorted list, regardless of whether it is still ahead; it is only
        // used once the destination has been reached.
        val arrivalInstruction = allInstructions.lastOrNull { it is ArrivalInstruction }

        // Apply instruction filters here and get instructions for guidance generation
        val instructions = when {
            // No instructions available
            availableInstructions.isEmpty() -> emptyList()
            // When destination is reached and ArrivalInstruction exists, only the arrival instruction is used
            hasReachedDestination && (arrivalInstruction != null) ->
                listOf(arrivalInstruction)
            else -> {
                // After sorting and filtering, the first entry is the nearest instruction still
                // ahead and anchors the selection window.
                val firstInstruction = availableInstructions.first()
                // The selector's value is compared against route offset differences, so it acts as
                // a window in metres ahead of the first instruction.
                val selectionDistanceInMeters = generationService.instructionsSelector.value

                // Select instructions within selectionDistanceInMeters of the first instruction
                val filteredInstructions = availableInstructions
                    .takeWhile { instruction ->
                        instruction.routeOffset - firstInstruction.routeOffset <=
                            selectionDistanceInMeters
                    }

                // Move a WaypointInstruction in front of the preceding instruction with the same routeOffset.
                (1..2).firstOrNull { index ->
                    (
                        index < filteredInstructions.size &&
                            filteredInstructions[index] is WaypointInstruction &&
                            filteredInstructions[index].routeOffset ==
                            filteredInstructions[index - 1].routeOffset
                        )
                }?.let {
                    // Only positions 1 and 2 are checked, and the first match wins. For example
                    // [turn@800, waypoint@800, x] becomes [waypoint@800, turn@800, x], so the
                    // waypoint becomes nextInstruction and the first announced item.
                    filteredInstructions.toMutableList().apply { add(it - 1, removeAt(it)) }
                } ?: filteredInstructions
            }
        }

        // No instruction ahead yields a Left failure, which the final getOrThrow turns into an
        // IllegalStateException.
        return when {
            instructions.isEmpty() -> Either.left(
                GuidanceFailure.InstructionGenerationFailure("No instructions found"),
            )
            else -> {
                // May be the arrival instruction after reaching the destination, or a waypoint
                // moved to the front above.
                val nextInstruction = instructions.first()

                // Extract route points from RoutePlan for calculations
                val routePoints = routePlan?.route?.routePoints.orEmpty()

                // Guidance unit system comes from the configuration, language from RoutePlan or the configuration
                val unitSystem =
                    navigationSnapshot.configurationSnapshot.unitSystem.toGuidanceUnitSystem()
                // The route plan's guidance language takes precedence; the configured language is
                // used only when the plan has none.
                val language = routePlan?.routePlanningOptions?.guidanceOptions?.language
                    ?: navigationSnapshot.configurationSnapshot.language

                // Calculate timeToInstruction from the current speed,
                // or from the route points' travel times when not moving
                val locationContext = navigationSnapshot.locationSnapshot.locationContext
                // Speed reported with the current location fix; zero or negative switches the time
                // estimate to route point travel times.
                val currentSpeed = locationContext.speed
                // While moving, time is distance over speed: 200 m ahead at 10 m/s gives 20 s.
                // While standing, it is the difference between the interpolated travel times at
                // the instruction and at the current position.
                val timeToInstruction = when {
                    // Use current speed if available
                    currentSpeed > Speed.ZERO -> {
                        val remainingDistance = nextInstruction.routeOffset -
                            currentDistanceAlongRoute
                        if (currentSpeed == Speed.ZERO) {
                            Duration.INFINITE
                        } else {
                            (remainingDistance.inMeters() / currentSpeed.inMetersPerSecond())
                                .toDuration(DurationUnit.SECONDS)
                        }
                    }
                    // Otherwise, interpolate travel time between route points
                    else -> {
                        // Interpolated travel times at the instruction offset and at the current
                        // offset are subtracted to get the time left along the route.
                        val currentTravelTime =
                            RoutePointInterpolator.interpolateTravelTime(
                                nextInstruction.routeOffset,
                                routePoints,
                            ) -
                                RoutePointInterpolator.interpolateTravelTime(
                                    currentDistanceAlongRoute,
                                    routePoints,
                                )
                        // The absolute value keeps the time positive even when the instruction
                        // offset lies behind the current position.
                        currentTravelTime.absoluteValue
                    }
                }

                // Road types come from the road before the maneuver; an empty set is passed when
                // that road is unknown.
                val roadTypes = nextInstruction.previousSignificantRoad?.types ?: setOf()
                // Without an address the code is empty, which falls through to REST_OF_THE_WORLD
                // below.
                val countryIso3Code = navigationSnapshot.locationSnapshot.locationContext.address
                    ?.countryCodeIso3.orEmpty()

                // Create triggering parameters
                val params: Either<GuidanceFailure, TriggeringParameters> = runCatching {
                    // runCatching turns any exception from the TriggeringParameters constructor
                    // into a Left failure with a fixed message; the exception itself is discarded.
                    TriggeringParameters(
                        instructions = instructions,
                        routePoints = routePoints,
                        currentOffset = currentDistanceAlongRoute,
                        timeToInstruction = timeToInstruction,
                        roadType = toRoadCategory(roadTypes),
                        currentSpeed = currentSpeed,
                        region = if (countryIso3Code == "USA") {
                            // USA and CAN both map to NORTH_AMERICA; every other ISO3 code,
                            // including an empty one, maps to the rest of the world.
                            MapRegion.NORTH_AMERICA
                        } else if (countryIso3Code == "CAN") {
                            MapRegion.NORTH_AMERICA
                        } else {
                            MapRegion.REST_OF_THE_WORLD
                        },
                        unitSystem = unitSystem,
                    )
                }.getOrNull()?.let {
                    Either.right(it)
                } ?: run {
                    Either.left(
                        GuidanceFailure.InstructionGenerationFailure(
                            "Failed to create TriggeringParameters",
                        ),
                    )
                }

                // The block below runs only for a Right; a Left passes through unchanged to the
                // final getOrThrow.
                params.map { params ->
                    val triggeringService = generationService.guidanceTriggering
                    // params.instructionInfos is taken to line up with instructions, so its first
                    // entry describes nextInstruction.
                    val nextInstructionInfo = params.instructionInfos.first()
                    // Clamped at zero, so a passed maneuver never yields a negative distance for
                    // triggering.
                    val nextInstructionDistance = maxOf(
                        nextInstructionInfo.routeOffset - params.currentOffset,
                        Distance.ZERO,
                    )

                    // The instruction info announced on the previous call; it is null at the start
                    // of a session.
                    val currentInstruction = triggeringService.pendingState
                    // The pending instruction counts as changed in three cases. If both route
                    // paths are non-empty, their start and end coordinates are compared; otherwise
                    // type, side street offset, maneuver point and next significant road are
                    // compared. The third case is the distance to the maneuver growing by more
                    // than AnnouncementPlanner.minDistance over the previous call. For example,
                    // 100 m last time and 100 m plus minDistance plus 1 m now is treated as a new
                    // instruction.
                    val instructionsChanged = currentInstruction == null || run {
                        val firstPing = currentInstruction.routePath.firstOrNull()
                        val secondPing = nextInstructionInfo.routePath.firstOrNull()
                        if ((firstPing != null) && (secondPing != null)) {
                            val hasStartPointChanged = secondPing.coordinate != firstPing.coordinate
                            // last() cannot fail here, because a non-null firstPing means the path
                            // is non-empty.
                            val lastPing = currentInstruction.routePath.last()
                            val hasEndPointChanged = nextInstructionInfo.routePath.last().coordinate != lastPing.coordinate
                            hasStartPointChanged || hasEndPointChanged
                        } else {
                            nextInstructionInfo.type != currentInstruction.type ||
                                nextInstructionInfo.sideStreetOffset != currentInstruction.sideStreetOffset ||
                                nextInstructionInfo.maneuverPoint != currentInstruction.maneuverPoint ||
                                nextInstructionInfo.nextSignificantRoad != currentInstruction.nextSignificantRoad
                        }
                    } ||
                        (
                            triggeringService.distanceTravelled > Distance.ZERO &&
                                nextInstructionDistance >
                                triggeringService.distanceTravelled + AnnouncementPlanner.minDistance
                            )

                    // Stored only after the comparison above, which needs the previous call's
                    // value.
                    triggeringService.distanceTravelled = nextInstructionDistance

                    // Check for outstanding trigger request and replace pending data in guidance triggering for new trigger calculations
                    val triggeredRequest = triggeringService.triggered.getAndSet(false)
                    // getAndSet consumes the flag that the announcementMode setter raises, so a
                    // mode change forces exactly one rebuild of the announcements.
                    if (instructionsChanged) {
                        if (Logger.isLoggable(LogLevel.DEBUG)) {
                            Logger.__writeln_internal_do_not_use__(
                                AnnouncementPlanner::class,
                                LogLevel.DEBUG,
                                "Instructions changed, next instruction: $nextInstructionInfo",
                                null,
                            )
                        }
                        // Only a changed instruction replaces the pending state; a mode retrigger
                        // keeps the current one.
                        triggeringService.pendingState = nextInstructionInfo
                    }

                    // Reset announcements and produce new ones when instructions have changed, or mode changed
                    if (instructionsChanged || triggeredRequest) {
                        // On a retrigger, the first announcement that has already fired is handed
                        // to buildAnnouncements as its trigger argument; a new instruction passes
                        // null.
                        val previousMode =
                            if (triggeredRequest) {
                                // Retriggering for current instruction
                                triggeringService.announcements.firstOrNull { it.lastTriggerTime != null }
                            } else { // New instruction
                                null
                            }
                        // The whole announcement list is replaced, so the trigger times of the old
                        // entries are lost.
                        triggeringService.announcements = triggeringService.buildAnnouncements(
                            type = nextInstructionInfo.type,
                            roadType = params.roadType,
                            mapRegion = params.region,
                            unitSystem = params.unitSystem,
                            trigger = previousMode,
                        )
                    }

                    // If unit system has been changed, apply existing announcements to new unit system
                    // Trigger thresholds will be recalculated with new units
                    if (triggeringService.announcements.any { it.unitSystem != params.unitSystem }) {
                        // Existing announcements are updated in place rather than rebuilt, so
                        // their trigger times survive a unit change.
                        triggeringService.announcements.forEach { it.unitSystem = params.unitSystem }
                    }

                    // Calculate parameters for time and distance with location compensation
                    val announcementTimer = triggeringService.announcementTimer
                    // elapsedRealtime is read in milliseconds, which is what the fix-delay
                    // difference below is computed in.
                    val now = announcementTimer.timeProvider.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
                    // A zero elapsedTime means this is the first timed fix of the session, so no
                    // compensation is applied and only the timestamp is stored.
                    val (lastFixDelay, lastFixDistance) = if (announcementTimer.elapsedTime == Duration.ZERO) {
                        announcementTimer.elapsedTime = now
                        Duration.ZERO to Distance.ZERO
                    } else {
                        // The distance covered since the last fix is speed times delay: 15 m/s
                        // over 1000 ms gives 15 / 1000 * 1000 = 15 m.
                        val delay = now - announcementTimer.elapsedTime
                        announcementTimer.elapsedTime = now
                        // Calculate travelled distance since the last position fix
                        delay to Distance.meters(
                            params.currentSpeed.inMetersPerSecond() / 1000 * delay.inWholeMilliseconds,
                        )
                    }

                    // Not clamped, so a long delay can make this negative, which still lets a near
                    // announcement trigger.
                    val remainingDistance = nextInstructionDistance - lastFixDistance // Compensate distance with predicted distance travelled between location fixes
                    // Likewise may become negative after a long gap between fixes.
                    val remainingTime = params.timeToInstruction - lastFixDelay // Compensate time with previous time from last location fix

                    // Select the last announcement that should trigger, or the first one
                    val triggered = triggeringService.announcements.lastOrNull {
                        // lastOrNull picks the matching announcement nearest the end of the list.
                        // When the instruction has just changed, earliestCheck is true; if nothing
                        // matches, the first announcement is used as the fallback.
                        it.shouldTrigger(
                            distance = remainingDistance,
                            time = remainingTime,
                            earliestCheck = instructionsChanged,
                            currentSpeed = params.currentSpeed,
                            checkMinDistance = true,
                        )
                    } ?: triggeringService.announcements.first()
                    // This phase drives the message type, the announcement type and the reported
                    // instruction phase further down.
                    val type = triggered.triggerType
                    val index = triggeringService.announcements.indexOf(triggered)

                    // Earlier entries are dropped so they can never fire later for this
                    // instruction. For example, a match at index 2 in a list of four leaves only
                    // the last two announcements.
                    if (index > 0) { // Earlier announcements are removed
                        triggeringService.announcements = triggeringService.announcements.slice(index until triggeringService.announcements.size)
                    }

                    val instructionTwo = params.instructionInfos.getOrNull(1)
                    val instructionThree = params.instructionInfos.getOrNull(2)
                    // When the second instruction is a roundabout exit, the exit stands in for the
                    // first maneuver and the third instruction becomes the candidate to combine
                    // with, so entering and leaving the roundabout count as one maneuver.
                    val instructionOne = if (instructionTwo?.type == ManeuverType.EXIT_ROUNDABOUT) instructionTwo else nextInstructionInfo
                    val instructionTwoLocal = if (instructionTwo?.type == ManeuverType.EXIT_ROUNDABOUT) instructionThree else instructionTwo

                    // Determine if combined announcement
                    val isCombined = if (instructionTwoLocal != null) {
                        // Combine with next instruction
                        val canCombine = ((instructionOne.type != ManeuverType.WAYPOINT) &&
                            (triggeringService.triggeringConfig.config.combinableInstructions[instructionTwoLocal.type] == true)) ||
                            (
                                instructionOne.type == ManeuverType.WAYPOINT &&
                                    (instructionOne.routeOffset == instructionTwoLocal.routeOffset)
                                )
                        // The pair combines when the first is not a waypoint and the config marks
                        // the second's type as combinable, or when the first is a waypoint at the
                        // same offset as the second.
                        if (!canCombine) {
                            false
                        } else {
                            // Offsets of the next instruction
                            // and of the last routePoint of the current instruction
                            val nextRoutePoint = instructionTwoLocal.routeOffset
                            // The second maneuver is measured from where the first one's path
                            // ends, or from its start offset when it has no path.
                            val currentRoutePoint = instructionOne.routePath.lastOrNull()?.routeOffset ?: instructionOne.routeOffset

                            // Travel times at both offsets
                            val distanceToNextRoutePoint = RoutePointInterpolator.interpolateTravelTime(
                                nextRoutePoint,
                                params.routePoints,
                            )
                            // Despite the names, both values are interpolated travel times; their
                            // difference is the time needed between the end of the first maneuver
                            // and the second.
                            val distanceToCurrentRoutePoint = RoutePointInterpolator.interpolateTravelTime(
                                currentRoutePoint,
                                params.routePoints,
                            )

                            // Approximate speed from the route segment of the current instruction
                            val speed = runCatching {
                                // Fewer than two route points, or a segment with no positive
                                // travel time, makes runCatching fall back to a speed of 0.
                                require(params.routePoints.size > 1)
                                val segment = params.routePoints.segmentForDistance(instructionOne.routeOffset)
                                val travelTimeDelta = segment.end.travelTime - segment.start.travelTime
                                require(travelTimeDelta > Duration.ZERO)
                                // Segment length over its travel time: 300 m over 20 s gives 15
                                // m/s.
                                Speed.metersPerSecond(segment.length.inMeters() / travelTimeDelta.toDouble(DurationUnit.SECONDS))
                            }.getOrElse {
                                Speed.metersPerSecond(0)
                            }

                            // A throwaway announcement list for the second maneuver, only used to
                            // simulate its phase; it is not stored.
                            val triggerer = triggeringService.buildAnnouncements(
                                type = instructionTwoLocal.type,
                                roadType = params.roadType,
                                mapRegion = params.region,
                                unitSystem = params.unitSystem,
                                trigger = null,
                            )

                            // Select active announcement
                            val nextTriggered = triggerer.lastOrNull {
                                // Evaluated as if standing at the end of the first maneuver, with
                                // earliestCheck set and the estimated segment speed.
                                it.shouldTrigger(
                                    distance =
                                    instructionTwoLocal.routeOffset - currentRoutePoint,
                                    time =
                                    distanceToNextRoutePoint - distanceToCurrentRoutePoint,
                                    earliestCheck = true,
                                    currentSpeed = speed,
                                    checkMinDistance = true,
                                )
                            } ?: triggerer.first()

                            // The two maneuvers are combined only when the second would already be
                            // in its CONFIRMATION phase at that point.
                            nextTriggered.triggerType == GuidancePhase.CONFIRMATION
                        }
                    } else {
                        false
                    }

                    // Instruction combined changed
                    val wasCombined = triggeringService.finished
                    // guidanceTriggering.finished serves as the remembered combined flag from the
                    // previous call.
                    val combinedChanged = isCombined != wasCombined
                    if (combinedChanged) {
                        // Toggling wasCombined always yields isCombined here, so the stored flag
                        // follows the current result.
                        triggeringService.finished = !wasCombined
                    }

                    // If an already fired announcement's combined status flips, the result is true
                    // without any further check, so the message is replayed with or without the
                    // second maneuver. In every other case the normal checks below decide.
                    val triggerAnnouncement = if (triggered.lastTriggerTime == null || !combinedChanged) {
                        val sideStreetOffset = nextInstructionInfo.sideStreetOffset
                        // True only for a roundabout exit instruction.
                        val isRoundabout = nextInstructionInfo.type == ManeuverType.EXIT_ROUNDABOUT
                        // A confirmation for a roundabout exit waits until the side street offset is passed
                        val postponeEarly = (type == GuidancePhase.CONFIRMATION) && isRoundabout &&
                            (sideStreetOffset != null) && (sideStreetOffset < nextInstructionDistance)
                        if (postponeEarly && Logger.isLoggable(LogLevel.DEBUG)) {
                            Logger.__writeln_internal_do_not_use__(
                                AnnouncementPlanner::class,
                                LogLevel.DEBUG,
                                "Postpone announcement: ${nextInstructionInfo.type}",
                                null,
                            )
                        }
                        when {
                            // A postponed confirmation returns false without touching
                            // lastTriggerTime, so it is checked again on the next call.
                            postponeEarly -> false
                            else -> {
                                // A new instruction may fire from its earliest threshold, except
                                // for a confirmation.
                                val triggerImmediately =
                                    instructionsChanged && (type != GuidancePhase.CONFIRMATION)
                                // Trigger times are wall-clock milliseconds from
                                // currentTimeMillis, unlike the elapsedRealtime used for fix
                                // compensation.
                                val triggerTime = triggered.timeProvider.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
                                // An announcement whose config is not an announcement trigger
                                // never plays.
                                if (triggered.config.isAnnouncementTrigger) {
                                    // An announcement that already fired with a zero retriggering
                                    // period is never repeated. Otherwise it waits out the period:
                                    // with 30 s, last fired at 100 s and now at 120 s, the result
                                    // is false.
                                    val lastTriggerTime = triggered.lastTriggerTime
                                    // An already triggered announcement is repeated only after the repeat interval
                                    if (lastTriggerTime != null &&
                                        (
                                            triggered.config.retriggeringPeriod == Duration.ZERO ||
                                                triggerTime - lastTriggerTime < triggered.config.retriggeringPeriod
                                            )
                                    ) {
                                        false
                                    } else {
                                        // For confirmations the minimum distance check is switched
                                        // off.
                                        val res = triggered.shouldTrigger(
                                            distance = remainingDistance,
                                            time = remainingTime,
                                            earliestCheck = triggerImmediately,
                                            currentSpeed = params.currentSpeed,
                                            checkMinDistance = type != GuidancePhase.CONFIRMATION,
                                        )
                                        if (res) {
                                            // Recording the time is what blocks repeats until the
                                            // retriggering period has passed.
                                            triggered.lastTriggerTime = triggerTime
                                        }
                                        // The result is true whenever the announcement has a
                                        // trigger time, including one from an earlier call, not
                                        // only when res is true on this call.
                                        triggered.lastTriggerTime != null
                                    }
                                } else {
                                    false
                                }
                            }
                        }
                    } else {
                        true
                    }

                    // Logging only; it has no effect on the result.
                    if (triggerAnnouncement && Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            AnnouncementPlanner::class,
                            LogLevel.INFO,
                            "Trigger announcement: ${nextInstructionInfo.type}, ${triggered.triggerType}, " +
                                "First trigger: $instructionsChanged, " +
                                "Combine: $isCombined, " +
                                "Distance: ${formatDistance(nextInstructionDistance)}, " +
                                "Time: ${formatDuration(params.timeToInstruction)}, " +
                                "Next distance: ${formatDistance(remainingDistance)}, " +
                                "Next time: ${formatDuration(remainingTime)}, " +
                                "Distance incl. message: ${formatDistance(triggered.remainingDistance)}, " +
                                "Time incl. message: ${formatDuration(triggered.remainingTime)}, " +
                                "Trigger earliest distance: ${triggered.config.earliestTriggerDistance?.run {
                                    formatDistance(distanceForUnits(
                                        this,
                                        triggered.unitSystem,
                                    ))
                                }}, " +
                                "Trigger recommended distance: " +
                                "${formatDistance(distanceForUnits(triggered.config.recommendedTriggerDistance, triggered.unitSystem))}, " +
                                "Trigger earliest time: ${triggered.config.earliestTriggeringTime?.let { formatDuration(it) }}, " +
                                "Trigger recommended time: " +
                                "${triggered.config.recommendedTriggeringTime?.let { formatDuration(it) }}, " +
                                "Trigger unit system: ${triggered.unitSystem}.",
                            null,
                        )
                    }

                    // Distance from the current position to the next instruction
                    val distanceToGuidance = maxOf(
                        nextInstruction.routeOffset - currentDistanceAlongRoute,
                        Distance.ZERO,
                    )

                    // Add audioAnnouncement for combined
                    val nextInstructionOther = instructions.getOrNull(1)
                    // The second instruction is attached to the message only when the pair is
                    // combined and the phase is MAIN or CONFIRMATION.
                    val nextCombined = nextInstructionOther.takeIf {
                        isCombined && (type == GuidancePhase.MAIN || type == GuidancePhase.CONFIRMATION)
                    }
                    // When that second instruction is a roundabout exit, the instruction after it
                    // is announced instead, mirroring the substitution done for combining.
                    val announcementOther = when (nextCombined) {
                        is ExitRoundaboutInstruction -> instructions.getOrNull(2)
                        else -> nextCombined
                    }

                    // Update instruction text generator context
                    val instructionTextGenerator =
                        generationService.verbalMessageGenerator.instructionTextGenerator

                    // Compact mode maps to compact wording; every other mode, including
                    // Comprehensive, gets comprehensive wording.
                    instructionTextGenerator.setVerbosityLevel(when (triggeringService.announcementMode) {
                        AnnouncementMode.Comprehensive -> VerbosityLevel.Comprehensive
                        AnnouncementMode.Compact -> VerbosityLevel.Compact
                        else -> VerbosityLevel.Comprehensive
                    })
                    // The generator is reconfigured on every call, so changes to verbosity, units
                    // or language apply to the next generated message.
                    instructionTextGenerator.setUnitSystem(navigationSnapshot.configurationSnapshot.unitSystem)
                    instructionTextGenerator.setLanguage(language)

                    val laneSections = routePlan?.route?.sections?.laneSections
                    // The phase is mapped to a message type; Confirmation is then adjusted below.
                    val verbalMessageType = type.toMessageType()

                    // If was confirmation and it stays same, set type to extendedConfirmation
                    val sameInstruction = generationService.instruction?.id == nextInstruction.id
                    // The stored lane section belongs to the remembered instruction, so it is
                    // cleared once a different instruction id is at the front.
                    if (!sameInstruction) { // Clear lanes on instruction change
                        generationService.laneSection = null
                    }

                    // A Confirmation stays a Confirmation only when nextInstruction matches the
                    // remembered one; otherwise it becomes ExtendedConfirmation. Any other type
                    // stores nextInstruction. For example, MAIN for turn A followed by a
                    // confirmation for A gives Confirmation, but a confirmation for a turn B that
                    // never had a non-confirmation message gives ExtendedConfirmation.
                    val messageType = when (verbalMessageType) {
                        MessageType.Confirmation -> when (sameInstruction) {
                            true -> verbalMessageType
                            else -> MessageType.ExtendedConfirmation
                        }
                        else -> { // Remember the instruction when not confirmation
                            generationService.instruction = nextInstruction
                            verbalMessageType
                        }
                    }

                    // Get the lane section for the maneuver
                    if (FeatureToggleController.isEnabled(AudibleLaneGuidanceFeature)) {
                        // The lane section is looked up only at the MAIN phase and only once per
                        // instruction; later confirmations for the same instruction reuse it until
                        // the id changes.
                        if ((type == GuidancePhase.MAIN) && (generationService.laneSection == null)) {
                            generationService.laneSection = laneSections?.let { findLaneSectionAt(it, nextInstruction) }
                        }
                    }

                    // Map lane sections to Lane objects for the AnnouncementInstruction
                    val lanes = generationService.laneSection?.lanes?.map { lane ->
                        AnnouncementData.Lane(
                            lane.directions.map { direction ->
                                direction.toLaneDirection()
                            },
                            lane.follow?.toLaneDirection(),
                        )
                    } ?: emptyList()

                    // The distance passed to the message is the triggered announcement's own
                    // remainingDistance, not the raw distance to the maneuver.
                    val announcement = instructionTextGenerator.generateVerbalMessage(
                        AnnouncementData(
                            messageType,
                            triggered.remainingDistance,
                            AnnouncementData.AnnouncementInstruction(
                                nextInstruction,
                                lanes,
                            ),
                            announcementOther?.let {
                                AnnouncementData.AnnouncementInstruction(it)
                            },
                        ),
                    )

                    // The locale reported by the generated message, not the requested language,
                    // becomes the announcement's language.
                    val phase = announcement.locale

                    // Each GuidancePhase value maps to one announcement type.
                    val guidanceAnnouncement = when (type) {
                        GuidancePhase.FOLLOW -> AnnouncementType.GuidanceFollow
                        GuidancePhase.FAR_AWAY -> AnnouncementType.GuidanceFarAway
                        GuidancePhase.EARLY -> AnnouncementType.GuidanceEarly
                        GuidancePhase.MAIN -> AnnouncementType.GuidanceMain
                        GuidancePhase.CONFIRMATION -> AnnouncementType.GuidanceConfirmation
                    }
                    // Built on every call, even when it will not be played.
                    val audioAnnouncement = GuidanceAnnouncement(
                        language = phase,
                        announcementType = guidanceAnnouncement,
                        ssmlMessage = announcement.text,
                    ).also {
                        if (Logger.isLoggable(LogLevel.DEBUG)) {
                            Logger.__writeln_internal_do_not_use__(
                                GuidanceAnnouncer::class,
                                LogLevel.DEBUG,
                                "GuidanceAnnouncement: ${it.announcementType}, Language: ${it.language}, Message: ${it.ssmlMessage}",
                                null,
                            )
                        }
                    }

                    // Instructions that fail to convert are logged and dropped, so the list can be
                    // shorter than instructions. Only nextInstruction is marked as combined.
                    val guidanceInstructions = instructions.mapNotNull {
                        val result = runCatching { it.toGuidanceInstruction(it == nextInstruction && isCombined) }
                        val error = result.exceptionOrNull()
                        when {
                            error != null -> {
                                if (Logger.isLoggable(LogLevel.ERROR)) {
                                    Logger.__writeln_internal_do_not_use__(
                                        GuidanceAnnouncer::class,
                                        LogLevel.ERROR,
                                        "Failed to create GuidanceInstruction for $it: ${error.message}",
                                        null,
                                    )
                                }
                                null
                            }
                            else -> result.getOrNull()
                        }
                    }.let {
                        // The pair's first element is the announcement created by the announcer,
                        // and its second is the converted instruction list.
                        generationService.createAnnouncement(
                            audioAnnouncement,
                            currentDistanceAlongRoute,
                            navigationSnapshot.locationSnapshot.locationContext.road,
                            locale = language,
                        ) to it
                    }

                    // shouldPlay needs both announcements enabled and a trigger on this call; the
                    // announcement is returned either way.
                    Guidance(
                        instructions = guidanceInstructions.second,
                        announcement = guidanceInstructions.first,
                        distanceToManeuver = distanceToGuidance,
                        currentPhase = type.toInstructionPhase(),
                        shouldPlay = generationService.enabled.get() &&
                            triggerAnnouncement,
                    )
                }
            }
        }.mapLeft { IllegalStateException(it.message) }.getOrThrow()
    }

    /**
     * Returns an update only when lane guidance starts or ends; both failure and no change are
     * reported as null.
     */
    override fun generateLaneGuidance(navigationSnapshot: NavigationSnapshot): LaneGuidanceUpdate? {
        checkNotClosed()

        // Set only when a route change ends guidance that was still active.
        var endedLaneGuidance: LaneGuidance? = null

        // A route change ends the current lane guidance
        val activeRoute = navigationSnapshot.tripSnapshot?.activeRoute
        val currentRouteId = activeRoute?.routePlan?.route?.id
        // Starting a new route ends the old route's lane guidance; this also runs when the route
        // becomes null.
        if (currentRouteId != laneGuidanceState.routeId) {
            endedLaneGuidance = laneGuidanceState.laneGuidance
            laneGuidanceState.laneGuidance = null
            laneGuidanceState.routeId = currentRouteId
        }
        val currentLaneGuidance = laneGuidanceState.laneGuidance

        val either: Either<GuidanceFailure, LaneGuidanceUpdate?> = when (currentLaneGuidance) {
            null -> {
                // The lane guidance search needs both an active route and its route plan.
                val routePlan = activeRoute?.routePlan
                if (activeRoute != null && routePlan != null) {
                    val route = routePlan.route

                    // Check if lane guidance should be displayed for the current journey position
                    val distanceAlongRoute = activeRoute.routeProgress.distanceAlongRoute
                    // Lane guidance starts only in the Main or Confirmation instruction phase; any
                    // other or missing phase yields null.
                    val startLaneGuidance =
                        navigationSnapshot.tripSnapshot?.guidanceSnapshot?.instructionPhase.let {
                            if (it == InstructionPhase.Main || it == InstructionPhase.Confirmation) {
                                // Picks the first leg whose last instruction ends at or after the
                                // current position.
                                route.legs.firstOrNull { leg ->
                                    distanceAlongRoute <= leg.instructions.last().run {
                                        routeEndOffset()
                                    }
                                }?.let { leg ->
                                    val instructions = leg.instructions
                                    // binarySearch returns -(insertion point) - 1 when there is no
                                    // exact match, and abs(it) - 1 converts that back to the
                                    // insertion point: -3 becomes 2.
                                    val currentInstruction =
                                        instructions[
                                            instructions.binarySearch(comparison = RouteEndOffsetComparator(distanceAlongRoute))
                                                .let { if (it >= 0) it else abs(it) - 1 },
                                        ]

                                    // Departure, arrival and border crossing instructions never
                                    // get lane guidance.
                                    when (currentInstruction) {
                                        is DepartureInstruction,
                                        is ArrivalInstruction,
                                        is BorderCrossingInstruction,
                                        -> null
                                        else -> currentInstruction
                                    }
                                }?.run {
                                    // Looks up the lane section belonging to the chosen
                                    // instruction.
                                    val lanes = route.sections.laneSections
                                    findLaneSectionAt(lanes, this)
                                }?.let {
                                    // The length runs from the current position to the end of the
                                    // section: a section at 1000 m with length 200 m, seen at 1050
                                    // m, gives 150 m.
                                    LaneGuidance(
                                        it.lanes,
                                        it.laneSeparators,
                                        distanceAlongRoute,
                                        it.run { routeOffset + length } - distanceAlongRoute,
                                    )
                                }
                            } else {
                                null
                            }
                        }

                    when {
                        // A start is reported only when it differs from the stored guidance, which
                        // it then replaces.
                        startLaneGuidance != null && startLaneGuidance != laneGuidanceState.laneGuidance -> {
                            laneGuidanceState.laneGuidance = startLaneGuidance
                            Either.right(
                                LaneGuidanceUpdate(
                                    startLaneGuidance,
                                    LaneGuidanceUpdateType.Started,
                                ),
                            )
                        }

                        // Otherwise the guidance ended by a route change is reported; with
                        // neither, the null becomes a Left and finally null.
                        endedLaneGuidance != null ->
                            Either.right(
                                LaneGuidanceUpdate(
                                    endedLaneGuidance,
                                    LaneGuidanceUpdateType.Ended,
                                ),
                            )

                        else -> null
                    } ?: Either.left(
                        GuidanceFailure.LaneGuidanceGenerationFailure("Current route is not available"),
                    )
                } else {
                    // Both missing-route cases end as null from this method.
                    Either.left(
                        GuidanceFailure.LaneGuidanceGenerationFailure("Current route is not available"),
                    )
                }
            }

            else -> {
                // The current lane guidance ends once the position leaves its range
                val currentLaneOffset =
                    currentLaneGuidance.routeOffset + currentLaneGuidance.length
                // A missing active route counts as position zero, which usually lies before the
                // range and ends the guidance.
                val currentDistance =
                    activeRoute?.routeProgress?.distanceAlongRoute ?: Distance.ZERO

                when {
                    // Inside the half-open range [routeOffset, routeOffset + length) there is no
                    // update. With offset 1050 m and length 150 m, 1199 m keeps the guidance and
                    // 1200 m ends it; moving back before 1050 m ends it too.
                    currentLaneOffset > currentDistance && currentDistance >= currentLaneGuidance.routeOffset ->
                        Either.right(null)

                    else -> {
                        val update = LaneGuidanceUpdate(currentLaneGuidance, LaneGuidanceUpdateType.Ended)
                        // Clearing the state lets the next call search for a new lane section.
                        laneGuidanceState.laneGuidance = null
                        Either.right(update)
                    }
                }
            }
        }

        // Left failures and Right(null) both come out as null, so callers cannot tell a failure
        // from no change.
        return when (either) {
            is Either.Left -> null
            is Either.Right -> either.rightValue
        }
    }

    override fun toString() = "DynamicGuidanceEngine@${hashCode()}"

    /**
     * Setting a different mode raises the triggered flag, so the next generateGuidance rebuilds
     * the announcements; setting the same mode does nothing.
     */
    override var announcementMode: AnnouncementMode
        get() {
            checkNotClosed()

            return generationService.guidanceTriggering.announcementMode
        }
        set(mode) {
            checkNotClosed()

            val triggeringService = generationService.guidanceTriggering
            if (triggeringService.announcementMode != mode) {
                triggeringService.triggered.set(true)
                triggeringService.announcementMode = mode
            }
        }

    /**
     * Only affects shouldPlay; guidance and announcements are still generated while disabled.
     */
    override var announcementsEnabled: Boolean
        get() {
            checkNotClosed()

            return generationService.enabled.get()
        }
        set(enabled) {
            checkNotClosed()

            generationService.enabled.set(enabled)
        }

    /**
     * Delegates to the announcer's instruction text generator, so it reports what that generator
     * supports.
     */
    override val availableLanguages: List<Locale>
        get() {
            checkNotClosed()

            return generationService.verbalMessageGenerator.instructionTextGenerator.availableLanguages
        }
}
