/*
 * Read-only view of a route planning result, shared by the message and its builder. The envelope,
 * request flags and response time are read through has and get pairs. Computation, reconstruction
 * and map settings come through raw and typed enum getters. The outcome is either a success or a
 * failure, and getOutcomeCase reports which one is set.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.obsatro.trace.fcd.event.codes.routing.Routing;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface RoutePlanningResultOrBuilder
        extends MessageOrBuilder
{
    boolean hasEnvelope();

    EventEnvelope getEnvelope();

    EventEnvelopeOrBuilder getEnvelopeOrBuilder();

    boolean hasRouteUpdateRequested();

    BoolValue getRouteUpdateRequested();

    BoolValueOrBuilder getRouteUpdateRequestedOrBuilder();

    boolean hasItinerary();

    RoutePlanningResult.Itinerary getItinerary();

    RoutePlanningResult.ItineraryOrBuilder getItineraryOrBuilder();

    /**
     * The Value getter keeps enum numbers the enum does not define, while getComputationMode maps
     * them to an unrecognized constant.
     */
    int getComputationModeValue();

    Routing.ComputationMode getComputationMode();

    int getReconstructionModeValue();

    Routing.RouteReconstructionMode getReconstructionMode();

    boolean hasMaxAlternatives();

    Int32Value getMaxAlternatives();

    Int32ValueOrBuilder getMaxAlternativesOrBuilder();

    boolean hasIsLdevrRequested();

    BoolValue getIsLdevrRequested();

    BoolValueOrBuilder getIsLdevrRequestedOrBuilder();

    boolean hasIsPlugAndChargePreferred();

    BoolValue getIsPlugAndChargePreferred();

    BoolValueOrBuilder getIsPlugAndChargePreferredOrBuilder();

    boolean hasMinChargeAtFirstChargingStopSet();

    BoolValue getMinChargeAtFirstChargingStopSet();

    BoolValueOrBuilder getMinChargeAtFirstChargingStopSetOrBuilder();

    int getMapTypeValue();

    Routing.MapType getMapType();

    int getMapGeographyValue();

    Routing.MapGeography getMapGeography();

    boolean hasResponseTime();

    Int64Value getResponseTime();

    Int64ValueOrBuilder getResponseTimeOrBuilder();

    /**
     * Success and Failure are alternatives of one outcome: setting one clears the other, so at
     * most one of hasSuccess and hasFailure returns true.
     */
    boolean hasSuccess();

    RoutePlanningResult.Success getSuccess();

    RoutePlanningResult.SuccessOrBuilder getSuccessOrBuilder();

    boolean hasFailure();

    RoutePlanningResult.Failure getFailure();

    RoutePlanningResult.FailureOrBuilder getFailureOrBuilder();

    /**
     * Reports which outcome alternative is set, or a not-set case when neither has been assigned;
     * switch on it instead of testing both has methods.
     */
    RoutePlanningResult.OutcomeCase getOutcomeCase();
}
