/*
 * Read-only view of a route event, implemented by both the immutable message and its builder, so
 * callers can inspect either one without building it. Each message-typed field, including the
 * wrapper types used for scalars, has a has method, a getter and an OrBuilder view. Each enum
 * field has a raw number getter and a typed getter. Each repeated field has list, indexed and
 * count accessors. The destination geo position and the destination waypoints form a single
 * choice, and getDestinationCase reports which one is set.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation;
import com.obsatro.trace.fcd.event.codes.routing.Routing;

import org.sensoris.types.spatial.PolylineAndAccuracy;
import org.sensoris.types.spatial.PolylineAndAccuracyOrBuilder;
import org.sensoris.types.spatial.PositionAndAccuracy;

public interface RouteOrBuilder extends com.google.protobuf.MessageOrBuilder
{
    /**
     * When this returns false, getEnvelope still returns the default instance rather than null, so
     * check presence before treating the envelope's contents as sent.
     */
    boolean hasEnvelope();

    org.sensoris.types.base.EventEnvelope getEnvelope();

    org.sensoris.types.base.EventEnvelopeOrBuilder getEnvelopeOrBuilder();

    /**
     * Scalars wrapped in StringValue, BoolValue or Int64Value carry their own presence, so a
     * default value can be told apart from one that was never set.
     */
    boolean hasTripId();

    com.google.protobuf.StringValue getTripId();

    com.google.protobuf.StringValueOrBuilder getTripIdOrBuilder();

    boolean hasRouteId();

    com.google.protobuf.StringValue getRouteId();

    com.google.protobuf.StringValueOrBuilder getRouteIdOrBuilder();

    boolean hasRoutingOptions();

    com.google.protobuf.StringValue getRoutingOptions();

    com.google.protobuf.StringValueOrBuilder getRoutingOptionsOrBuilder();

    /**
     * DestGeo and DestWaypoints share one destination choice: setting one clears the other, so at
     * most one of their has methods returns true.
     */
    boolean hasDestGeo();

    PositionAndAccuracy.Geographic getDestGeo();

    PositionAndAccuracy.GeographicOrBuilder getDestGeoOrBuilder();

    boolean hasDestWaypoints();

    Route.Waypoints getDestWaypoints();

    Route.WaypointsOrBuilder getDestWaypointsOrBuilder();

    /**
     * Tells which destination alternative is set, or a not-set case when neither is; switch on it
     * instead of testing both has methods.
     */
    Route.DestinationCase getDestinationCase();

    boolean hasLowArrivalStateOfCharge();

    com.google.protobuf.BoolValue getLowArrivalStateOfCharge();

    com.google.protobuf.BoolValueOrBuilder getLowArrivalStateOfChargeOrBuilder();

    boolean hasPrevWaypoints();

    Route.Waypoints getPrevWaypoints();

    Route.WaypointsOrBuilder getPrevWaypointsOrBuilder();

    boolean hasRoutePlanningPrefs();

    Route.RoutePlanningPrefs getRoutePlanningPrefs();

    Route.RoutePlanningPrefsOrBuilder getRoutePlanningPrefsOrBuilder();

    /**
     * Repeated plain strings, unlike the wrapped chargingParkUuids list further down; indexed
     * accessors take 0 to getAvoidChargingParkUuidsCount() - 1.
     */
    java.util.List<String> getAvoidChargingParkUuidsList();

    int getAvoidChargingParkUuidsCount();

    String getAvoidChargingParkUuids(int index);

    /**
     * Returns the same element as getAvoidChargingParkUuids(index), but as its UTF-8 encoded
     * bytes.
     */
    com.google.protobuf.ByteString getAvoidChargingParkUuidsBytes(int index);

    /**
     * Raw enum number as stored; it keeps numbers the enum does not define, which
     * getRouteAppliedReason maps to an unrecognized constant instead.
     */
    int getRouteAppliedReasonValue();

    Routing.RouteAppliedReason getRouteAppliedReason();

    int getRouteRejectedReasonValue();

    Routing.RouteRejectedReason getRouteRejectedReason();

    /**
     * The Value list holds the raw numbers, including any without a matching constant, while
     * getRouteManuallyActivatedReasonsList converts each element to the typed enum.
     */
    java.util.List<Integer> getRouteManuallyActivatedReasonsValueList();

    int getRouteManuallyActivatedReasonsValue(int index);

    java.util.List<Routing.RouteManuallyActivatedReason> getRouteManuallyActivatedReasonsList();

    Routing.RouteManuallyActivatedReason getRouteManuallyActivatedReasons(int index);

    int getRouteManuallyActivatedReasonsCount();

    boolean hasDistanceTravelled();

    com.google.protobuf.Int64Value getDistanceTravelled();

    com.google.protobuf.Int64ValueOrBuilder getDistanceTravelledOrBuilder();

    boolean hasTravelTime();

    com.google.protobuf.Int64Value getTravelTime();

    com.google.protobuf.Int64ValueOrBuilder getTravelTimeOrBuilder();

    boolean hasEvEnergyRequired();

    com.google.protobuf.Int64Value getEvEnergyRequired();

    com.google.protobuf.Int64ValueOrBuilder getEvEnergyRequiredOrBuilder();

    boolean hasDistanceToForkPoint();

    com.google.protobuf.Int64Value getDistanceToForkPoint();

    com.google.protobuf.Int64ValueOrBuilder getDistanceToForkPointOrBuilder();

    /**
     * Repeated nested messages; the OrBuilder accessors return views without forcing a built
     * element, which matters when reading through a builder.
     */
    java.util.List<Route.Guidance> getInstructionList();

    Route.Guidance getInstruction(int index);

    int getInstructionCount();

    java.util.List<? extends Route.GuidanceOrBuilder> getInstructionOrBuilderList();

    Route.GuidanceOrBuilder getInstructionOrBuilder(int index);

    /**
     * Like the other enum pairs, prefer the Value getter when an unknown number must be kept or
     * passed through unchanged.
     */
    int getActiveRouteDataSourceValue();

    HybridNavigation.DataSource getActiveRouteDataSource();

    int getComputedAsValue();

    Routing.ComputedAs getComputedAs();

    boolean hasIsLaneLevelNavActive();

    com.google.protobuf.BoolValue getIsLaneLevelNavActive();

    com.google.protobuf.BoolValueOrBuilder getIsLaneLevelNavActiveOrBuilder();

    boolean hasRouteDifferences();

    Route.RouteDifferences getRouteDifferences();

    Route.RouteDifferencesOrBuilder getRouteDifferencesOrBuilder();

    int getReplanReasonValue();

    Routing.ReplanReason getReplanReason();

    int getReplanResultValue();

    Routing.PlanningResultCode getReplanResult();

    int getReplanRequestedReasonValue();

    Routing.ReplanRequestedReason getReplanRequestedReason();

    /**
     * Each UUID here is a StringValue message rather than a plain string, so each element's text
     * is read through getValue() on the wrapper.
     */
    java.util.List<com.google.protobuf.StringValue> getChargingParkUuidsList();

    com.google.protobuf.StringValue getChargingParkUuids(int index);

    int getChargingParkUuidsCount();

    java.util.List<? extends com.google.protobuf.StringValueOrBuilder> getChargingParkUuidsOrBuilderList();

    com.google.protobuf.StringValueOrBuilder getChargingParkUuidsOrBuilder(int index);

    int getArrivalDetectionMethodValue();

    Routing.WaypointProximityType getArrivalDetectionMethod();

    boolean hasArrivalDetectionWaypointThreshold();

    com.google.protobuf.Int64Value getArrivalDetectionWaypointThreshold();

    com.google.protobuf.Int64ValueOrBuilder getArrivalDetectionWaypointThresholdOrBuilder();

    int getReplannedRouteDataSourceValue();

    HybridNavigation.DataSource getReplannedRouteDataSource();

    boolean hasIsAudibleLaneGuidanceActive();

    com.google.protobuf.BoolValue getIsAudibleLaneGuidanceActive();

    com.google.protobuf.BoolValueOrBuilder getIsAudibleLaneGuidanceActiveOrBuilder();

    int getBackToRouteFailedReasonValue();

    Routing.BackToRouteFailedReason getBackToRouteFailedReason();

    int getBackToRouteDataSourceValue();

    HybridNavigation.DataSource getBackToRouteDataSource();

    int getBetterRouteProposalRemovedReasonValue();

    Routing.BetterRouteProposalRemovedReason getBetterRouteProposalRemovedReason();

    boolean hasBetterRouteTransition();

    Route.BetterRouteTransition getBetterRouteTransition();

    Route.BetterRouteTransitionOrBuilder getBetterRouteTransitionOrBuilder();

    boolean hasWasRealisticJunctionViewInvolved();

    com.google.protobuf.BoolValue getWasRealisticJunctionViewInvolved();

    com.google.protobuf.BoolValueOrBuilder getWasRealisticJunctionViewInvolvedOrBuilder();

    boolean hasPredictedEvEnergyRequiredAlongLeg();

    com.google.protobuf.Int64Value getPredictedEvEnergyRequiredAlongLeg();

    com.google.protobuf.Int64ValueOrBuilder getPredictedEvEnergyRequiredAlongLegOrBuilder();

    boolean hasMeasuredEvEnergyRequiredAlongLeg();

    com.google.protobuf.Int64Value getMeasuredEvEnergyRequiredAlongLeg();

    com.google.protobuf.Int64ValueOrBuilder getMeasuredEvEnergyRequiredAlongLegOrBuilder();

    boolean hasTypeAndConfidence();

    Route.TypeAndConfidence getTypeAndConfidence();

    Route.TypeAndConfidenceOrBuilder getTypeAndConfidenceOrBuilder();

    /**
     * Presence of this spatial polyline field is told only by this method, because its getter
     * falls back to a default instance when the field is unset.
     */
    boolean hasOriginalRouteFragment();

    PolylineAndAccuracy getOriginalRouteFragment();

    PolylineAndAccuracyOrBuilder getOriginalRouteFragmentOrBuilder();

    boolean hasManualReplanData();

    Route.ManualReplanData getManualReplanData();

    Route.ManualReplanDataOrBuilder getManualReplanDataOrBuilder();
}
