/*
 * Decides, on each navigation snapshot, whether to warn the driver about the better route proposed
 * in the trip snapshot. detect first turns the snapshot into an instruction event: the distance,
 * travel time and matching instruction for the proposal's first fork point, or a marker event when
 * a previously seen proposal has gone. It feeds that event to announcementMapper, then maps the
 * resulting transition to a warning message, verbal text, trigger info and a
 * BetterRouteProposalAnnouncement. lastSessionId and lastBetterRouteId carry state from one call
 * to the next, and the mapper's state is reset whenever the session id changes.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.road.RoadProperties
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.SessionId
import com.obsatro.sdk.navigation.activeRoute
import com.obsatro.sdk.navigation.horizon.HorizonResult
import com.obsatro.sdk.navigation.announcement.Alert
import com.obsatro.sdk.navigation.announcement.BetterRouteProposalAnnouncement
import com.obsatro.sdk.navigation.announcement.Message
import com.obsatro.sdk.navigation.announcement.VerbalMessage
import com.obsatro.sdk.navigation.common.AnnouncementDistanceCalculator
import com.obsatro.sdk.navigation.common.ConfigurationProvider
import com.obsatro.sdk.navigation.common.TriggerInfo
import com.obsatro.sdk.navigation.navigation.internal.TriggerMappings.toMessageType
import com.obsatro.sdk.navigation.progress.DistanceAlongRouteCalculator
import com.obsatro.sdk.navigation.routecomparison.compareToForkingRoute
import com.obsatro.sdk.navigation.verbalmessagegeneration.AnnouncementData
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem.Companion.toGuidanceUnitSystem
import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbalMessageGenerator
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.DynamicRouteGuidanceData
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.Mode
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.Reason
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.WarningData
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.WarningMessageType
import com.obsatro.sdk.navigation.warning.Warning
import com.obsatro.sdk.navigation.warning.WarningDetector
import com.obsatro.sdk.navigation.warning.WarningPhase
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.instruction.Instruction

import java.io.IOException
import java.util.Locale

import kotlin.math.abs
import kotlin.time.Duration

/**
 * Stateful detector: keep one instance per navigation flow, because the outcome of each detect
 * call depends on the ids and the mapper state left by the previous call.
 */
internal class BetterRouteWarningDetector(
    verbalMessageGenerator: VerbalMessageGenerator,
    distanceAlongRouteCalculator: DistanceAlongRouteCalculator,
) : WarningDetector {
    /**
     * Better route id from the previous call, or null. Once the proposal disappears, it tells
     * whether the active route became that route or a different one. It starts as null, so the
     * first call never takes either of those branches.
     */
    private var lastBetterRouteId: RouteId? = null
    /**
     * Starts as null, so the first call with a non-null session id resets the mapper state.
     */
    private var lastSessionId: SessionId? = null
    private val durationCalculator = AnnouncementDurationEstimator()
    private val configurationProvider = ConfigurationProvider()
    private val announcementDistanceCalculator = AnnouncementDistanceCalculator()
    /**
     * Its progressCalculator projects the fork point onto the active route.
     */
    private val forkPointCalculator = RouteProgressContext(distanceAlongRouteCalculator)
    private val warningTextGenerator: VerbalMessageGenerator.WarningTextGenerator =
        verbalMessageGenerator.warningTextGenerator
    /**
     * Holds state across calls; handleTrigger advances it and returns the transition that decides
     * the warning.
     */
    private val announcementMapper = NavigationStateMachine()

    @Throws(IOException::class)
    override fun detect(
        navigationSnapshot: NavigationSnapshot,
        horizonResults: List<HorizonResult>,
    ): Warning? {
        Logger.d(TAG) {
            "Active route: ${navigationSnapshot.tripSnapshot?.activeRoute?.routePlan?.route?.id}, " +
                "Last better route: $lastBetterRouteId, " +
                "Current better route: ${navigationSnapshot.betterRoute()?.id}, " +
                "On route=${navigationSnapshot.locationSnapshot.mapMatchingResult.followedRouteIds}"
        }

        // A new session must not inherit the announcement state of the previous one, so the mapper
        // gets a fresh TriggerStateTransition before the event is handled.
        if (navigationSnapshot.sessionId != lastSessionId) {
            announcementMapper.state = TriggerStateTransition()
        }

        // Conditions are tested in order and the first match wins. Deviation is checked before the
        // proposal checks, and both proposal-gone cases come before the generic no-proposal case,
        // which would otherwise swallow them.
        val instructionEvent = when {
            navigationSnapshot.tripSnapshot == null -> {
                Logger.i(TAG) { "No trip snapshot available" }
                null
            }

            navigationSnapshot.tripSnapshot?.hasDeviated == true -> {
                Logger.i(TAG) { "Route is deviated" }
                null
            }

            // The proposal has gone and the active route id equals the last proposed id. The
            // mapper gets EmptyInstructionEvent.INSTANCE instead of fork data.
            navigationSnapshot.tripSnapshot?.betterProposal == null &&
                lastBetterRouteId != null && navigationSnapshot.activeRoute()?.id != null &&
                navigationSnapshot.activeRoute()?.id == lastBetterRouteId -> {
                EmptyInstructionEvent.INSTANCE
            }

            // The proposal has gone and the active route is some other route, so the mapper gets
            // DefaultState.instance.
            navigationSnapshot.tripSnapshot?.betterProposal == null &&
                lastBetterRouteId != null && navigationSnapshot.activeRoute()?.id != null &&
                navigationSnapshot.activeRoute()?.id != lastBetterRouteId -> {
                DefaultState.instance
            }

            // Reached when there was no earlier proposal, or the active route has no id. detect
            // returns null without touching the mapper.
            navigationSnapshot.tripSnapshot?.betterProposal == null -> {
                Logger.i(TAG) { "No better route available" }
                null
            }

            // Filters empty fork point lists so that first() below cannot throw.
            navigationSnapshot.tripSnapshot?.betterProposal?.routePlan?.route?.forkPoints?.isEmpty() == true -> {
                Logger.i(TAG) { "No fork points available" }
                null
            }

            // Proposals planned for these reasons never produce a better-route warning.
            navigationSnapshot.tripSnapshot
                ?.betterProposal?.routePlan?.route?.planningReason in
                setOf(PlanningReason.Blockage, PlanningReason.OutOfRange) -> {
                Logger.i(TAG) { "Not supported route planning reason: Blockage or OutOfRange" }
                null
            }

            else -> {
                // The tripSnapshot is non-null here because of the first branch, but an absent
                // active route still throws IllegalStateException out of detect.
                val activeRoute = checkNotNull(navigationSnapshot.tripSnapshot?.activeRoute)
                val betterProposal = checkNotNull(navigationSnapshot.tripSnapshot?.betterProposal)
                // Only the first fork point is used, even when the proposal has several.
                val forkPoint = betterProposal.routePlan.route.forkPoints.first()
                val activeRouteProgress = activeRoute.routeProgress
                val activeRoutePoints = activeRoute.routePlan.route.routePoints
                val forkPointLocation = forkPoint.location

                Logger.d(RouteProgressContext::class) {
                    "Active route: distanceAlongRoute=${activeRouteProgress.distanceAlongRoute}"
                }
                Logger.d(RouteProgressContext::class) { "Fork point location: $forkPointLocation" }

                // Returns the active-route segment that contains the fork point, and the fork
                // point's distance along the active route.
                val (segment, forkPointDistanceAlongRoute) = forkPointCalculator.progressCalculator
                    .calculateDistanceAlongRoute(
                        GeoLocation(forkPointLocation),
                        activeRoutePoints,
                        activeRouteProgress,
                    )
                // Time already travelled on the active route.
                val elapsedTime = activeRoutePoints.last().travelTime - activeRouteProgress.remainingTime
                // Example: fork point at 1500 m along the route while the vehicle is at 1200 m
                // gives 300 m.
                val distanceToForkPoint = forkPointDistanceAlongRoute - activeRouteProgress.distanceAlongRoute
                // Part of the segment covered up to the fork point, used to interpolate its travel time.
                val segmentFraction = if (segment.length.isZero()) {
                    // A zero-length segment would divide by zero, so the segment start time is
                    // used as is.
                    0.0
                } else {
                    (forkPointDistanceAlongRoute - segment.routeOffset) / segment.length
                }
                // Route point travel times are cumulative from the route start. Example: segment
                // times 100 s and 140 s, fraction 0.25, elapsed 60 s gives 100 + 40 × 0.25 − 60 =
                // 50 s to the fork point.
                val timeToForkPoint = segment.start.travelTime +
                    (segment.end.travelTime - segment.start.travelTime) * segmentFraction - elapsedTime

                // forkPoint.index refers to the better route's points, not the active route's.
                val forkRoutePoint = betterProposal.routePlan.route.routePoints[forkPoint.index]
                // Falls back to the first instruction, leg by leg, lying strictly within
                // instructionMatchDistance of the fork point's offset. With the fork at 2000 m,
                // 2008 m matches but 2010 m does not. The result is null if nothing matches.
                val instruction = forkPoint.instructions.firstOrNull()
                    ?: betterProposal.routePlan.route.legs.firstNotNullOfOrNull { leg ->
                        leg.instructions.firstOrNull {
                            abs((it.routeOffset - forkRoutePoint.routeOffset).inMeters()) <
                                instructionMatchDistance.inMeters()
                        }
                    }

                InstructionChanged(distanceToForkPoint, instruction, timeToForkPoint)
            }
        }

        // Updated before the null return below, so skipped cases such as deviation or an
        // unsupported planning reason still record the current ids.
        lastSessionId = navigationSnapshot.sessionId
        lastBetterRouteId = navigationSnapshot.betterRoute()?.id

        if (instructionEvent == null) {
            return null
        }

        // Any exception from handleTrigger is swallowed and replaced by a fresh
        // TriggerStateTransition, which then goes through the same type check below.
        val triggerStateTransition = runCatching { announcementMapper.handleTrigger(instructionEvent) }
            .getOrDefault(TriggerStateTransition())

        // Only these five transition types lead to a Warning; every other transition yields null.
        return if (triggerStateTransition is ForkPointStateFactory ||
            triggerStateTransition is WarningStrategySelector ||
            triggerStateTransition is StateResolver ||
            triggerStateTransition is LateAlertWarning ||
            triggerStateTransition is StateTransitionHandler
        ) {
            // betterProposal can be null here when the event came from the proposal-gone branches.
            val activeRoute = checkNotNull(navigationSnapshot.tripSnapshot?.activeRoute)
            val betterProposal = navigationSnapshot.tripSnapshot?.betterProposal
            // Prefers the time difference from comparing the active route with the forking route,
            // and falls back to the proposal's whole travel time when the comparison fails. It is
            // null without a proposal, which makes the Early, Repeat and LateTrigger messages
            // throw.
            val fasterDuration = betterProposal?.let { proposal ->
                activeRoute.routePlan.route.compareToForkingRoute(proposal.routePlan.route)
                    .takeIf { it.isSuccess() }
                    ?.value()?.timeDifference?.travelTime
                    ?: proposal.routePlan.route.summary.travelTime
            }
            val activeRouteRemainingDuration = activeRoute.routeProgress.remainingTime

            Logger.v(TAG) { "fasterDuration=$fasterDuration activeRouteRemainingDuration = $activeRouteRemainingDuration" }
            val unitSystem =
                navigationSnapshot.configurationSnapshot.unitSystem.toGuidanceUnitSystem()
            // The proposal's guidance language takes precedence over the configured language.
            val language = betterProposal
                ?.routePlan?.routePlanningOptions?.guidanceOptions?.language
                ?: navigationSnapshot.configurationSnapshot.language
            val distanceToForkPoint = instructionEvent.distance
            val nextInstruction = instructionEvent.instruction
            val distanceAlongRoute = activeRoute.routeProgress.distanceAlongRoute
            val roadProperties = navigationSnapshot.locationSnapshot.locationContext.road
            // Without a proposal, the announcement carries the active route id instead.
            val betterRouteId = (betterProposal?.routePlan?.route ?: activeRoute.routePlan.route).id

            // The generator must be set up before toWarningMessage and toVerbalMessage run,
            // because they produce text in this unit system and language.
            warningTextGenerator.setUnitSystem(navigationSnapshot.configurationSnapshot.unitSystem)
            warningTextGenerator.setLanguage(language)

            val warningMessage = triggerStateTransition.toWarningMessage(
                fasterDuration = fasterDuration,
                distanceToForkPoint = distanceToForkPoint,
                nextInstruction = nextInstruction,
                remainingDuration = activeRouteRemainingDuration,
            )

            // Paused produces no announcement, but a Warning is still returned, with a null
            // announcement.
            val announcement = when (warningMessage) {
                is Early, is Repeat, is LateTrigger, is ConfirmChange -> {
                    Logger.d(TAG) { "warningMessage:$warningMessage" }
                    val verbalMessage = warningMessage.toVerbalMessage()
                    // A null verbal message gives empty text, and the announcement message becomes
                    // an Alert.
                    val text = verbalMessage?.text.orEmpty()
                    // Markup tags are stripped only for the duration estimate, for example
                    // "<b>Turn</b> left" becomes "Turn left". The VerbalMessage keeps the original
                    // text.
                    val triggerInfo = createTriggerInfo(
                        distanceAlongRoute = distanceAlongRoute,
                        text = Regex("<[^>]+>").replace(text, ""),
                        properties = roadProperties,
                        locale = language,
                    )
                    createBetterRouteProposalAnnouncement(
                        triggerStateTransition = triggerStateTransition,
                        betterRouteId = betterRouteId,
                        triggerInfo = triggerInfo,
                        message = if (verbalMessage != null) {
                            VerbalMessage(text, language)
                        } else {
                            Alert()
                        },
                    )
                }

                is Idle -> createBetterRouteProposalAnnouncement(
                    triggerStateTransition = triggerStateTransition,
                    betterRouteId = betterRouteId,
                    triggerInfo = createTriggerInfo(
                        distanceAlongRoute = distanceAlongRoute,
                        text = "",
                        properties = roadProperties,
                        locale = language,
                    ),
                    message = Alert(),
                )

                is Paused -> null
            }

            Logger.d(TAG) { "warningAnnouncement:$announcement in $language" }

            // The else branch cannot be reached after the type check above, which admits only
            // these five types.
            val warningPhase = when (triggerStateTransition) {
                is ForkPointStateFactory -> WarningPhase.Early
                is StateResolver, is WarningStrategySelector, is StateTransitionHandler -> WarningPhase.Main
                is LateAlertWarning -> WarningPhase.Confirmation
                else -> throw IllegalStateException("No announcement expected")
            }

            // The warning distance is the event's distance to the fork point, not the trigger
            // distance.
            Warning(instructionEvent.distance, warningPhase, announcement)
        } else {
            null
        }
    }

    /**
     * Shorthand for the proposed route, used for logging and for lastBetterRouteId.
     */
    private fun NavigationSnapshot.betterRoute(): Route? =
        tripSnapshot?.betterProposal?.routePlan?.route

    @Suppress("ThrowsCount")
    @Throws(IOException::class)
    private fun createTriggerInfo(
        distanceAlongRoute: Distance,
        text: String,
        properties: RoadProperties?,
        locale: Locale,
    ): TriggerInfo {
        // Estimates how long the text takes to speak with the locale's configuration, then turns
        // that time into a distance from the road properties. Example: at 5000 m along the route,
        // a computed distance of 250 m gives a trigger window from 5000 m to 5250 m.
        val duration = durationCalculator
            .estimateDuration(
                text,
                configurationProvider.configurationFor(locale),
            )
        val distance = announcementDistanceCalculator
            .calculateDistance(properties, duration)

        Logger.d(TAG) {
            "Warning text:$text duration:$duration distance:$distance"
        }
        return TriggerInfo(
            distanceAlongRoute,
            distanceAlongRoute + (distance),
            duration,
        )
    }

    /**
     * Maps each announcement transition to a message. The Early, Repeat and LateTrigger messages
     * require a non-null fasterDuration and throw IllegalStateException without it.
     */
    private fun NavigationTransition.toWarningMessage(
        fasterDuration: Duration?,
        distanceToForkPoint: Distance,
        nextInstruction: Instruction?,
        remainingDuration: Duration,
    ): NavigationEvent2 = when (this) {
        is ForkPointStateFactory -> Early(
            fasterDuration = checkNotNull(fasterDuration) { "Faster duration must be not null." },
        )

        is StateResolver -> Repeat(
            fasterDuration = checkNotNull(fasterDuration) { "Faster duration must be not null." },
            distanceToForkPoint = distanceToForkPoint,
            forkPointInstruction = nextInstruction,
        )

        is WarningStrategySelector -> LateTrigger(
            fasterDuration = checkNotNull(fasterDuration) { "Faster duration must be not null." },
            distanceToForkPoint = distanceToForkPoint,
            forkPointInstruction = nextInstruction,
        )

        is LateAlertWarning -> Idle

        is StateTransitionHandler -> ConfirmChange(
            remainingDuration = remainingDuration,
        )

        else -> Paused
    }

    /**
     * Builds the dynamic route guidance text for each message, and returns null for Idle, Paused
     * and a Repeat without an instruction.
     */
    private fun NavigationEvent2.toVerbalMessage(): com.obsatro.sdk.navigation.verbalmessagegeneration.VerbalMessage? {
        return when (this@toVerbalMessage) {
            is Early -> {
                val duration = fasterDuration
                // The sign of fasterDuration is split into two non-negative fields: 45 s gives
                // delay 45 and saving 0, while −90 s gives delay 0 and saving 90. inWholeSeconds
                // truncates any fractional seconds.
                val seconds = if (duration >= Duration.ZERO) {
                    duration.inWholeSeconds
                } else {
                    0L
                }

                val inversedSeconds = if (duration < Duration.ZERO) {
                    -duration.inWholeSeconds
                } else {
                    0L
                }

                warningTextGenerator.generateVerbalMessage(
                    WarningData.DynamicRouteGuidanceWarningData(
                        DynamicRouteGuidanceData(
                            reason = altRouteReason,
                            mode = Mode.SemiDynamic,
                            delaySeconds = seconds,
                            savingSeconds = inversedSeconds,
                            messageType = WarningMessageType.Early,
                        ),
                    ),
                )
            }

            is Repeat -> {
                val instruction = forkPointInstruction
                // A null result here makes the caller use an Alert, which turns a StateResolver
                // transition into RepeatAlert.
                if (instruction != null) {
                    val duration = fasterDuration
                    val seconds = if (duration >= Duration.ZERO) {
                        duration.inWholeSeconds
                    } else {
                        0L
                    }

                    val inversedSeconds = if (duration < Duration.ZERO) {
                        -duration.inWholeSeconds
                    } else {
                        0L
                    }

                    // The announcement data adds the distance to the fork point and its
                    // instruction to the approaching message.
                    warningTextGenerator.generateVerbalMessage(
                        WarningData.DynamicRouteGuidanceWarningData(
                            DynamicRouteGuidanceData(
                                reason = altRouteReason,
                                mode = Mode.SemiDynamic,
                                delaySeconds = seconds,
                                savingSeconds = inversedSeconds,
                                messageType = WarningMessageType.Approaching,
                            ),
                        ),
                        AnnouncementData(
                            GuidancePhase.MAIN.toMessageType(),
                            distanceToForkPoint,
                            AnnouncementData.AnnouncementInstruction(instruction),
                        ),
                    )
                } else {
                    Logger.d(TAG) {
                        "No instruction available for ${this@toVerbalMessage}, skip message generation"
                    }
                    null
                }
            }

            is LateTrigger -> {
                val duration = fasterDuration
                val seconds = if (duration >= Duration.ZERO) {
                    duration.inWholeSeconds
                } else {
                    0L
                }

                val inversedSeconds = if (duration < Duration.ZERO) {
                    -duration.inWholeSeconds
                } else {
                    0L
                }

                val instruction = forkPointInstruction
                // Without a fork instruction, LateTrigger falls back to the Early message type and
                // has no announcement data.
                if (instruction == null) {
                    warningTextGenerator.generateVerbalMessage(
                        WarningData.DynamicRouteGuidanceWarningData(
                            DynamicRouteGuidanceData(
                                reason = altRouteReason,
                                mode = Mode.SemiDynamic,
                                delaySeconds = seconds,
                                savingSeconds = inversedSeconds,
                                messageType = WarningMessageType.Early,
                            ),
                        ),
                    )
                } else {
                    warningTextGenerator.generateVerbalMessage(
                        WarningData.DynamicRouteGuidanceWarningData(
                            DynamicRouteGuidanceData(
                                reason = altRouteReason,
                                mode = Mode.SemiDynamic,
                                delaySeconds = seconds,
                                savingSeconds = inversedSeconds,
                                messageType = WarningMessageType.ApproachingExtended,
                            ),
                        ),
                        AnnouncementData(
                            GuidancePhase.MAIN.toMessageType(),
                            distanceToForkPoint,
                            AnnouncementData.AnnouncementInstruction(instruction),
                        ),
                    )
                }
            }

            is ConfirmChange -> {
                // The active route's remaining time becomes the expiration, stamped with the
                // current wall-clock time.
                val seconds = remainingDuration.inWholeSeconds

                warningTextGenerator.generateVerbalMessage(
                    WarningData.DynamicRouteGuidanceWarningData(
                        DynamicRouteGuidanceData(
                            reason = altRouteReason,
                            mode = Mode.Automatic,
                            expirationTimeSeconds = seconds,
                            creationTimeMillis = System.currentTimeMillis(),
                            messageType = WarningMessageType.Accepting,
                        ),
                    ),
                )
            }

            is Idle, is Paused -> null
        }
    }

    @Suppress("ThrowsCount")
    private fun createBetterRouteProposalAnnouncement(
        triggerStateTransition: NavigationTransition,
        betterRouteId: RouteId,
        triggerInfo: TriggerInfo,
        message: Message,
    ): BetterRouteProposalAnnouncement {
        // Early, Late and ConfirmChange need message to be a VerbalMessage, and LateAlert needs an
        // Alert. Only StateResolver accepts either, choosing Repeat or RepeatAlert. Each
        // announcement gets a new UniqueId.
        return when (triggerStateTransition) {
            is ForkPointStateFactory -> BetterRouteProposalAnnouncement.Early(
                UniqueId(),
                message as VerbalMessage,
                triggerInfo,
                betterRouteId,
            )

            is StateResolver -> if (message is VerbalMessage) {
                BetterRouteProposalAnnouncement.Repeat(
                    UniqueId(),
                    message,
                    triggerInfo,
                    betterRouteId,
                )
            } else {
                BetterRouteProposalAnnouncement.RepeatAlert(
                    UniqueId(),
                    message as Alert,
                    triggerInfo,
                    betterRouteId,
                )
            }

            is WarningStrategySelector -> BetterRouteProposalAnnouncement.Late(
                UniqueId(),
                message as VerbalMessage,
                triggerInfo,
                betterRouteId,
            )

            is LateAlertWarning -> BetterRouteProposalAnnouncement.LateAlert(
                UniqueId(),
                message as Alert,
                triggerInfo,
                betterRouteId,
            )

            is StateTransitionHandler -> BetterRouteProposalAnnouncement.ConfirmChange(
                UniqueId(),
                message as VerbalMessage,
                triggerInfo,
                betterRouteId,
            )

            else -> {
                throw IllegalStateException("No announcement expected")
            }
        }
    }

    /**
     * instructionMatchDistance is the tolerance used when matching an instruction to the fork
     * point's offset.
     */
    private companion object {
        val TAG = BetterRouteWarningDetector::class
        val altRouteReason = Reason.AltRoute

        val instructionMatchDistance = Distance.meters(10)
    }
}
