/*
 * Turns a batch of navigation, horizon and traffic telemetry events into one serialized FCD
 * sequence message. The archive lists the event classes it accepts in supportedEventTypes. encode
 * first rejects any event outside that set. It then converts each event in turn into an FCD
 * container through toFcdContainer, passing along the last known position. Finally it builds all
 * containers into a single sequence, whose bytes become the one TransportMessage returned.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.telemetry.HazardDecodedEvent
import com.obsatro.sdk.navigation.horizon.telemetry.HorizonAvailabilityEvent
import com.obsatro.sdk.navigation.horizon.telemetry.MppResetEvent
import com.obsatro.sdk.navigation.horizon.telemetry.MqttConnectionFailureEvent
import com.obsatro.sdk.navigation.horizon.telemetry.MqttTimeToConnectEvent
import com.obsatro.sdk.navigation.horizon.telemetry.SafetyLocationDecodedEvent
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.HorizonTrafficEvent
import com.obsatro.sdk.navigation.telemetry.internal.toFcdContainer
import com.obsatro.sdk.telemetry.Archive
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.telemetry.TransportMessage
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence
import kotlin.reflect.KClass

/** Archive implementation which converts navigation events to FCD messages. */
class NavigationFcdArchive : Archive {
    /**
     * The check in encode compares exact runtime classes, so a subclass of a listed type is
     * rejected unless it is listed itself; for that reason the nested succeeded and failed source
     * change classes each appear separately.
     */
    override val supportedEventTypes =
        setOf<KClass<out Event>>(
            DeviationEvent::class,
            RouteReplanEvent::class,
            ReplanRequestedEvent::class,
            RouteManuallyActivatedEvent::class,
            BetterRouteProposalEvent::class,
            MppResetEvent::class,
            SafetyLocationDecodedEvent::class,
            HazardDecodedEvent::class,
            SuggestedChargeReachedEvent::class,
            DepartedWithChargingNotCompletedEvent::class,
            ChargingStateChangedEvent::class,
            WaypointArrivalStateChangedEvent::class,
            StoppedAtChargingStationEvent::class,
            PredictedConsumptionUpdatedEvent::class,
            PredictedConsumptionOnRouteCancellationEvent::class,
            NavigationStartedEvent::class,
            NavigationStoppedEvent::class,
            DestinationReachedEvent::class,
            NearDestinationEvent::class,
            NavigationResumeInitiatedEvent::class,
            NavigationResumeSucceededEvent::class,
            NavigationResumeFailedEvent::class,
            DataSourceSwitchedEvent::class,
            DataStoreSelectionConfiguredEvent::class,
            RouteRejectedEvent::class,
            LlnSessionEndEvent::class,
            AnnouncementCollisionEvent::class,
            BetterRouteProposalRemovedEvent::class,
            InitialInstructionGeneratedEvent::class,
            BackToRouteRequestedEvent::class,
            BackToRouteSucceededEvent::class,
            BackToRouteFailedEvent::class,
            HorizonAvailabilityEvent::class,
            MqttConnectionFailureEvent::class,
            MqttTimeToConnectEvent::class,
            RouteMergingFailedEvent::class,
            RouteMergingSucceededEvent::class,
            LanePathGenerationStatisticEvent::class,
            SourceChangeRouteReplanResultEvent.SourceChangeRouteReplanSucceededEvent::class,
            SourceChangeRouteReplanResultEvent.SourceChangeRouteReplanFailedEvent::class,
            BetterRouteTransitionEvent::class,
            DriverProfileEvent::class,
            AnnouncementEvent::class,
            RouteReplanResultEvent::class,
            JunctionViewTriggeredEvent::class,
            NavigationSettingsEvent::class,
            HorizonTrafficEvent::class,
        )

    /**
     * Always returns exactly one message; an empty events list yields a message holding an empty
     * sequence, and a null lastKnownPosition is handed unchanged to every conversion.
     */
    override fun encode(
        events: List<Event>,
        lastKnownPosition: GeoPoint?,
    ): List<TransportMessage> {
        // Validation covers the whole list before building starts, so a single unsupported event
        // throws IllegalArgumentException and nothing at all is encoded.
        events.forEach { require(it::class in supportedEventTypes) }
        return FCDSequence.Sequence.newBuilder()
            .apply {
                // Containers are added in list order, so the encoded sequence keeps the order in
                // which the caller passed the events.
                events.forEach {
                    addContainer(it.toFcdContainer(lastKnownPosition))
                }
            }.build().toByteArray()
            .let { listOf(TransportMessage(it)) }
    }
}
