/*
 * Converts navigation-side domain objects (announcements, guidance instructions, replanning and
 * rejection reasons, data sources, junction view modes and priorities) into the telemetry model
 * types. All of these are stateless extension functions, so they need no call order and share no
 * state. The announcement mapper is the main consumer of the smaller helpers: it uses
 * toAnnouncementPriority for the priority and routes warning types through toAnnouncementType.
 * Most mappers throw on a value they do not list. toAnnouncementType and toAnnouncementPriority
 * instead fall back to an UNKNOWN telemetry value, and a null NavigationDataSource maps to null.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Speed
import com.obsatro.sdk.navigation.announcement.BetterRouteProposalAnnouncement
import com.obsatro.sdk.navigation.announcement.ChargingStopReplanningAnnouncement
import com.obsatro.sdk.navigation.announcement.TrafficJamAnnouncement
import com.obsatro.sdk.navigation.announcement.VerbalMessage
import com.obsatro.sdk.navigation.common.AnnouncementPriorityType
import com.obsatro.sdk.navigation.datastoreselection.NavigationDataSource
import com.obsatro.sdk.navigation.guidance.instruction.ArrivalGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.BorderCrossing
import com.obsatro.sdk.navigation.guidance.instruction.BorderCrossingGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.DepartureGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.EnterAutoTransportGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.EnterCarpoolLaneGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitAutoTransportGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitCarpoolLaneGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitHighwayGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitRoundaboutGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ForkGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.MandatoryTurnGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.MergeGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.Road
import com.obsatro.sdk.navigation.guidance.instruction.RoundaboutGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.SwitchHighwayGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.TollgateGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.TurnAroundWhenPossibleGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.TurnGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.WaypointGuidanceInstruction
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode as JunctionVM
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceResult
import com.obsatro.sdk.navigation.orchestrator.domain.replan.RouteRejectedReason as DomainRejectionReason
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.telemetry.DataSource
import com.obsatro.sdk.navigation.telemetry.JunctionViewMode
import com.obsatro.sdk.navigation.telemetry.RouteRejectedReason
import com.obsatro.sdk.navigation.telemetry.RouteReplanReason
import com.obsatro.sdk.navigation.telemetry.announcement.Announcement
import com.obsatro.sdk.navigation.telemetry.announcement.AnnouncementPriority
import com.obsatro.sdk.navigation.telemetry.announcement.AnnouncementSource
import com.obsatro.sdk.navigation.telemetry.announcement.AnnouncementType
import com.obsatro.sdk.navigation.telemetry.guidance.instruction.AutoTransportTypeInfo
import com.obsatro.sdk.navigation.telemetry.guidance.instruction.BorderCrossingInfo
import com.obsatro.sdk.navigation.telemetry.guidance.instruction.CarpoolLaneDirectionInfo
import com.obsatro.sdk.navigation.telemetry.guidance.instruction.CountryInfo
import com.obsatro.sdk.navigation.telemetry.guidance.instruction.GuidanceInstructionInfo
import com.obsatro.sdk.navigation.telemetry.guidance.instruction.GuidanceInstructionTypeInfo
import com.obsatro.sdk.navigation.telemetry.guidance.instruction.RoadInfo
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.route.instruction.autotransport.AutoTransportType
import com.obsatro.sdk.routing.route.instruction.carpoollane.CarpoolLaneDirection
import java.util.Locale

/**
 * Maps a resolved announcement to its telemetry record. At least one of the guidance and warning
 * announcements must be set, or every field throws IllegalStateException. When both are set, each
 * field checks the guidance announcement first, so all fields come from it and the warning is
 * ignored. roadSpeed, isUrbanArea and functionalRoadClass pass through, and null stays null.
 */
internal fun ResolvedAnnouncement.toTelemetryAnnouncement(
    roadSpeed: Speed?,
    isUrbanArea: Boolean?,
    functionalRoadClass: Int?,
): Announcement {
    // Kotlin evaluates the named arguments in the order written, so when neither announcement is
    // set, the id branch is the one that raises the error. The later fields are never reached.
    return Announcement(
        id = when {
            // A guidance announcement wins even when a warning is also present. The branch
            // conditions are repeated per field, so adding a field means repeating the same
            // guidance-then-warning check.
            originalGuidanceAnnouncement != null -> originalGuidanceAnnouncement.id
            originalWarningAnnouncement != null -> originalWarningAnnouncement.id
            else -> error("ResolvedAnnouncement should have at least one of the two announcements.")
        },
        source = when {
            // Every guidance announcement is reported with the single GUIDANCE source, whatever
            // its subtype. Only warnings are split by kind.
            originalGuidanceAnnouncement != null -> AnnouncementSource.GUIDANCE
            // Warnings that are not one of the three listed kinds are reported as
            // UNKNOWN_ANNOUNCEMENT_SOURCE_TYPE rather than throwing. A new warning kind therefore
            // shows up in telemetry as unknown until a branch is added here.
            originalWarningAnnouncement != null -> when (originalWarningAnnouncement) {
                is BetterRouteProposalAnnouncement -> AnnouncementSource.BETTER_ROUTE_PROPOSAL
                is TrafficJamAnnouncement -> AnnouncementSource.TRAFFIC_JAM
                is ChargingStopReplanningAnnouncement -> AnnouncementSource.CHARGING_STOP_REPLANNING
                else -> AnnouncementSource.UNKNOWN_ANNOUNCEMENT_SOURCE_TYPE
            }

            else -> error("ResolvedAnnouncement should have at least one of the two announcements.")
        },
        announcementType = when {
            // The guidance announcement's own type mapping is used here, so guidance and warning
            // announcements can both land in the same AnnouncementType set.
            originalGuidanceAnnouncement != null -> originalGuidanceAnnouncement.toAnnouncementType()
            originalWarningAnnouncement != null -> originalWarningAnnouncement.toAnnouncementType()
            else -> error("ResolvedAnnouncement should have at least one of the two announcements.")
        },
        locale = when {
            // The guidance message is read without a cast, so its language is used directly.
            originalGuidanceAnnouncement != null -> originalGuidanceAnnouncement.message.language
            // A warning's message carries a language only when it is a VerbalMessage. Otherwise
            // the locale falls back to the JVM default locale at the moment of mapping, which can
            // differ from the announcement's actual language.
            originalWarningAnnouncement != null -> (originalWarningAnnouncement.message as? VerbalMessage)?.language
                ?: Locale.getDefault()

            else -> error("ResolvedAnnouncement should have at least one of the two announcements.")
        },
        priorityNumber = when {
            // Only the numeric priority of the mapped AnnouncementPriority is stored. An
            // AnnouncementPriorityType outside the five listed values therefore records the number
            // of UNKNOWN_ANNOUNCEMENT_PRIORITY.
            originalGuidanceAnnouncement != null -> originalGuidanceAnnouncement.priorityType.toAnnouncementPriority()
            originalWarningAnnouncement != null -> originalWarningAnnouncement.priorityType.toAnnouncementPriority()
            else -> error("ResolvedAnnouncement should have at least one of the two announcements.")
        }.priorityNumber,
        startOffset = when {
            // Trigger offsets are stored as whole centimeters. For example, a start offset of 2 km
            // is recorded as 200000.
            originalGuidanceAnnouncement != null -> originalGuidanceAnnouncement.triggerInfo.startOffset
            originalWarningAnnouncement != null -> originalWarningAnnouncement.triggerInfo.startOffset
            else -> error("ResolvedAnnouncement should have at least one of the two announcements.")
        }.inWholeCentimeters(),
        endOffset = when {
            // The end offset uses the same unit as the start offset, so the two stay comparable in
            // the telemetry record.
            originalGuidanceAnnouncement != null -> originalGuidanceAnnouncement.triggerInfo.endOffset
            originalWarningAnnouncement != null -> originalWarningAnnouncement.triggerInfo.endOffset
            else -> error("ResolvedAnnouncement should have at least one of the two announcements.")
        }.inWholeCentimeters(),
        roadSpeed = roadSpeed?.inWholeMetersPerSecond(),
        isUrbanArea = isUrbanArea,
        functionalRoadClass = functionalRoadClass,
        ssmlMessage = when {
            // For a guidance announcement, the SSML text is taken from its message unchanged.
            originalGuidanceAnnouncement != null -> originalGuidanceAnnouncement.message.ssmlMessage
            // A warning without a VerbalMessage yields an empty SSML string, not null, so the
            // field is always non-null.
            originalWarningAnnouncement != null -> (originalWarningAnnouncement.message as? VerbalMessage)?.ssmlMessage ?: ""
            else -> error("ResolvedAnnouncement should have at least one of the two announcements.")
        },
    )
}

/**
 * Compares by equality against the four known directions. Any other value raises
 * IllegalStateException through error(), unlike the auto-transport mapping, which throws
 * IllegalArgumentException. Both carpool-lane instruction branches call this.
 */
internal fun CarpoolLaneDirection.toCarpoolLaneDirectionInfo() = when (this) {
    CarpoolLaneDirection.EnterOnLeft -> CarpoolLaneDirectionInfo.enterOnLeft
    CarpoolLaneDirection.EnterOnRight -> CarpoolLaneDirectionInfo.enterOnRight
    CarpoolLaneDirection.ExitOnLeft -> CarpoolLaneDirectionInfo.exitOnLeft
    CarpoolLaneDirection.ExitOnRight -> CarpoolLaneDirectionInfo.exitOnRight
    else -> error("Unknown CarpoolLaneDirection $this")
}

/**
 * Every branch fills the same common fields: the telemetry type tag, maneuver point, driving side,
 * optional previous and next significant roads, and the route path reduced to its coordinates.
 * Each branch then adds only the fields its subtype carries. A null significant road stays null
 * through the safe call. An instruction of any unlisted subtype throws IllegalArgumentException,
 * so new instruction types must be added here before they can be reported.
 */
internal fun GuidanceInstruction.toGuidanceInstructionInfo() = when (this) {
    is ArrivalGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.arrivalInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
    )

    is BorderCrossingGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.borderCrossingInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        borderCrossing = borderCrossing.toBorderCrossingInfo(),
    )

    is DepartureGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.departureInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
    )

    is EnterAutoTransportGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.enterAutoTransportInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        autoTransportType = when (autoTransportType) {
            // Auto-transport type is mapped inline. Only ship-or-hovercraft and car-train are
            // known; any other value throws IllegalArgumentException and aborts the whole
            // instruction mapping. The border crossing here is optional and maps to null when
            // absent.
            AutoTransportType.ShipOrHovercraft -> AutoTransportTypeInfo.shipOrHovercraft
            // Car-train maps to the telemetry carTrain value.
            AutoTransportType.CarTrain -> AutoTransportTypeInfo.carTrain
            else -> throw IllegalArgumentException("Unknown AutoTransportType: $autoTransportType")
        },
        borderCrossing = borderCrossing?.toBorderCrossingInfo(),
    )

    is EnterCarpoolLaneGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.enterCarpoolLaneInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        carpoolLaneDirection = carpoolLaneDirection.toCarpoolLaneDirectionInfo(),
    )

    is ExitAutoTransportGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.exitAutoTransportInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        autoTransportType = when (autoTransportType) {
            // Same auto-transport mapping as the enter branch. A new AutoTransportType must be
            // added in both places, or exits and entries will diverge.
            AutoTransportType.ShipOrHovercraft -> AutoTransportTypeInfo.shipOrHovercraft
            // Kept identical to the enter branch's car-train mapping.
            AutoTransportType.CarTrain -> AutoTransportTypeInfo.carTrain
            else -> throw IllegalArgumentException("Unknown AutoTransportType: $autoTransportType")
        },
        borderCrossing = borderCrossing?.toBorderCrossingInfo(),
    )

    is ExitCarpoolLaneGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.exitCarpoolLaneInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        carpoolLaneDirection = carpoolLaneDirection.toCarpoolLaneDirectionInfo(),
    )

    is ExitHighwayGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.exitHighwayInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        exitDirection = exitDirection,
    )

    is ExitRoundaboutGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.exitRoundaboutInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        turnAngle = turnAngle,
        roundaboutDirection = roundaboutDirection,
        exitNumber = exitNumber,
    )

    is ForkGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.forkInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        forkDirection = forkDirection,
    )

    is MandatoryTurnGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.mandatoryTurnInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        turnAngle = turnAngle,
        turnDirection = turnDirection,
    )

    is MergeGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.mergeInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        mergeSide = mergeSide,
    )

    is RoundaboutGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.roundaboutInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        turnAngle = turnAngle,
        roundaboutDirection = roundaboutDirection,
        exitNumber = exitNumber,
    )

    is SwitchHighwayGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.switchHighwayInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        exitDirection = exitDirection,
    )

    is TollgateGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.tollgateInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        tollgateName = tollgateName,
        paymentTypes = paymentTypes,
    )

    is TurnAroundWhenPossibleGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.turnAroundWhenPossibleInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
    )

    is TurnGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.turnInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
        turnAngle = turnAngle,
        turnDirection = turnDirection,
    )

    is WaypointGuidanceInstruction -> GuidanceInstructionInfo(
        type = GuidanceInstructionTypeInfo.waypointInstruction,
        point = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad?.toRoadInfo(),
        nextSignificantRoad = nextSignificantRoad?.toRoadInfo(),
        routePath = routePath.map { it.coordinate },
    )

    else -> throw IllegalArgumentException("Unknown guidance instruction type: $this")
}

/**
 * Builds one CountryInfo per side of the border from the country's code and plain-text name. The
 * border crossing instruction requires this value, while the auto-transport branches only call it
 * when a crossing is present.
 */
internal fun BorderCrossing.toBorderCrossingInfo() = BorderCrossingInfo(
    fromCountry = CountryInfo(
        code = fromCountry.code,
        name = fromCountry.plainText,
    ),
    toCountry = CountryInfo(
        code = toCountry.code,
        name = toCountry.plainText,
    ),
)

/**
 * Copies the road's name, numbers, shields and types field by field into the telemetry RoadInfo.
 * It is used for both the previous and the next significant road of every instruction.
 */
internal fun Road.toRoadInfo() = RoadInfo(
    name = name,
    numbers = numbers,
    shields = shields,
    types = types,
)

/**
 * Matching uses type checks, so any instance of a listed reason subclass maps regardless of its
 * contents. Several names change on the way; for example, Blockage becomes AvoidBlockage and
 * Deviation becomes Deviated. An unlisted reason raises IllegalStateException.
 */
internal fun RouteReplanningReason.toRouteReplanReason(): RouteReplanReason = when (this) {
    is RouteReplanningReason.Refresh -> RouteReplanReason.Refresh
    is RouteReplanningReason.Blockage -> RouteReplanReason.AvoidBlockage
    is RouteReplanningReason.BetterFound -> RouteReplanReason.BetterRouteFound
    is RouteReplanningReason.Deviation -> RouteReplanReason.Deviated
    is RouteReplanningReason.Increment -> RouteReplanReason.Incremental
    is RouteReplanningReason.LanguageChange -> RouteReplanReason.LanguageChanged
    is RouteReplanningReason.OutOfRange -> RouteReplanReason.OutOfRange
    is RouteReplanningReason.Invalidated -> RouteReplanReason.RouteInvalidated
    else -> error("Unsupported RouteReplanningReason: $this")
}

/**
 * Only the rejection reason is inspected, not the rest of the Rejected result. For an unlisted
 * reason, the exception message prints the whole Rejected object rather than just the reason.
 */
internal fun ReplannedRouteAcceptanceResult.Rejected.toRouteRejectedReason() = when (this.reason) {
    // A different-data-source rejection keeps the same name in telemetry.
    DomainRejectionReason.DIFFERENT_DATA_SOURCE -> RouteRejectedReason.DIFFERENT_DATA_SOURCE
    // Back-on-route keeps the same name in telemetry.
    DomainRejectionReason.BACK_ON_ROUTE -> RouteRejectedReason.BACK_ON_ROUTE
    // Deviated keeps the same name in telemetry.
    DomainRejectionReason.DEVIATED -> RouteRejectedReason.DEVIATED
    // Not-significantly-better keeps the same name in telemetry.
    DomainRejectionReason.NOT_SIGNIFICANTLY_BETTER -> RouteRejectedReason.NOT_SIGNIFICANTLY_BETTER
    else -> throw IllegalArgumentException("Unknown RouteRejectedReason: $this")
}

/**
 * The receiver is nullable, so callers without a data source can call this directly and get null
 * back. Offline becomes ONBOARD_MAP and Tilestore becomes CACHE. No NavigationDataSource maps to
 * ONLINE_SERVICE here.
 */
internal fun NavigationDataSource?.toDataSource() = when (this) {
    // The null case must stay first, so a missing source yields null instead of reaching the
    // throwing branch.
    null -> null
    // Offline data is reported as the onboard map.
    NavigationDataSource.Offline -> DataSource.ONBOARD_MAP
    // Tilestore data is reported as the cache.
    NavigationDataSource.Tilestore -> DataSource.CACHE
    else -> throw IllegalArgumentException("Unknown NavigationDataSource: $this")
}

/**
 * Each branch compares the receiver with equals against a newly built no-argument instance. A
 * source therefore matches only when it is equal to that fresh instance; anything else throws
 * IllegalArgumentException. Offline and Cache map to the same DataSource values that toDataSource
 * uses for navigation data.
 */
internal fun ComputationSource.toDataSource() = when (this) {
    // Online is the only source mapped to ONLINE_SERVICE.
    ComputationSource.Online() -> DataSource.ONLINE_SERVICE
    // Offline computation is reported as the onboard map, matching NavigationDataSource.Offline.
    ComputationSource.Offline() -> DataSource.ONBOARD_MAP
    // Cached computation is reported as CACHE, matching NavigationDataSource.Tilestore.
    ComputationSource.Cache() -> DataSource.CACHE
    else -> throw IllegalArgumentException("Unknown ComputationSource: $this")
}

/**
 * The domain JunctionViewMode is imported under an alias because the telemetry type has the same
 * simple name. Only Enabled and Disabled are mapped; anything else throws
 * IllegalArgumentException.
 */
internal fun JunctionVM.toJunctionViewMode() = when (this) {
    // Enabled maps to telemetry ENABLED.
    JunctionVM.Enabled -> JunctionViewMode.ENABLED
    // Disabled maps to telemetry DISABLED.
    JunctionVM.Disabled -> JunctionViewMode.DISABLED
    else -> throw IllegalArgumentException("Unknown JunctionViewMode: $this")
}

/**
 * The receiver is written fully qualified because the telemetry Announcement is imported under the
 * same simple name. Unlike most mappers here, unknown kinds never throw. Both an unlisted
 * announcement kind and an unlisted better-route-proposal phase become UNKNOWN_ANNOUNCEMENT_TYPE.
 * Better-route proposals are split by phase, while traffic-jam and charging-stop announcements
 * each have a single type.
 */
internal fun com.obsatro.sdk.navigation.announcement.Announcement.toAnnouncementType(): AnnouncementType = when (this) {
    is BetterRouteProposalAnnouncement -> when (this) {
        is BetterRouteProposalAnnouncement.Early -> AnnouncementType.BETTER_ROUTE_PROPOSAL_EARLY_ANNOUNCEMENT
        is BetterRouteProposalAnnouncement.Repeat -> AnnouncementType.BETTER_ROUTE_PROPOSAL_REPEAT_ANNOUNCEMENT
        is BetterRouteProposalAnnouncement.RepeatAlert -> AnnouncementType.BETTER_ROUTE_PROPOSAL_REPEAT_ANNOUNCEMENT_ALERT
        is BetterRouteProposalAnnouncement.Late -> AnnouncementType.BETTER_ROUTE_PROPOSAL_LATE_ANNOUNCEMENT
        is BetterRouteProposalAnnouncement.LateAlert -> AnnouncementType.BETTER_ROUTE_PROPOSAL_LATE_ANNOUNCEMENT_ALERT
        is BetterRouteProposalAnnouncement.ConfirmChange -> AnnouncementType.BETTER_ROUTE_PROPOSAL_CONFIRM_CHANGE_ANNOUNCEMENT
        else -> AnnouncementType.UNKNOWN_ANNOUNCEMENT_TYPE
    }

    is TrafficJamAnnouncement -> AnnouncementType.TRAFFIC_JAM_ANNOUNCEMENT
    is ChargingStopReplanningAnnouncement -> AnnouncementType.CHARGING_STOP_REPLANNING_ANNOUNCEMENT
    else -> AnnouncementType.UNKNOWN_ANNOUNCEMENT_TYPE
}

/**
 * Five priority types map to telemetry priorities of the same name. Every other value becomes
 * UNKNOWN_ANNOUNCEMENT_PRIORITY instead of throwing, so the announcement mapper always gets a
 * priority number.
 */
internal fun AnnouncementPriorityType.toAnnouncementPriority(): AnnouncementPriority = when (this) {
    // Early guidance keeps its name.
    AnnouncementPriorityType.GUIDANCE_EARLY -> AnnouncementPriority.GUIDANCE_EARLY
    // Approaching guidance keeps its name.
    AnnouncementPriorityType.GUIDANCE_APPROACHING -> AnnouncementPriority.GUIDANCE_APPROACHING
    // An early better-route proposal keeps its name.
    AnnouncementPriorityType.BETTER_ROUTE_PROPOSAL_EARLY -> AnnouncementPriority.BETTER_ROUTE_PROPOSAL_EARLY
    // An approaching better-route proposal keeps its name.
    AnnouncementPriorityType.BETTER_ROUTE_PROPOSAL_APPROACHING -> AnnouncementPriority.BETTER_ROUTE_PROPOSAL_APPROACHING
    // A traffic-jam warning keeps its name. No charging-stop priority is listed, so such a value
    // would fall through to unknown.
    AnnouncementPriorityType.TRAFFIC_JAM_WARNING -> AnnouncementPriority.TRAFFIC_JAM_WARNING
    else -> AnnouncementPriority.UNKNOWN_ANNOUNCEMENT_PRIORITY
}
