/*
 * Read-only view shared by a trip-calculation result message and its builder. It covers the
 * envelope, departure coordinate, calculation time, planning outcome, reason, mode and error code,
 * the alternatives limit, a requested flag and the trip id. Message fields have has-checks, while
 * enum fields come both as a raw int and as a typed enum.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.obsatro.trace.fcd.event.codes.routing.Routing;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;
import org.sensoris.types.spatial.PositionAndAccuracy;

public interface TripCalculationResultOrBuilder extends MessageOrBuilder {
   boolean hasEnvelope();

   EventEnvelope getEnvelope();

   EventEnvelopeOrBuilder getEnvelopeOrBuilder();

   boolean hasTripDepartureCoordinate();

   PositionAndAccuracy.Geographic getTripDepartureCoordinate();

   PositionAndAccuracy.GeographicOrBuilder getTripDepartureCoordinateOrBuilder();

   boolean hasTripCalculationTime();

   Int64Value getTripCalculationTime();

   Int64ValueOrBuilder getTripCalculationTimeOrBuilder();

   int getTripPlanningResultValue();

   Routing.PlanningResultCode getTripPlanningResult();

   /**
    * Kept beside getTripPlanningReason but typed with a different enum, so readers must choose
    * which of the two reason fields to consult.
    */
   int getTripPlanningReasonDeprecatedValue();

   Routing.RoutingType getTripPlanningReasonDeprecated();

   int getTripPlanningModeValue();

   Routing.ComputationMode getTripPlanningMode();

   /**
    * The BoolValue wrapper lets an unset flag differ from an explicit false; without checking
    * hasIsLdevrRequested, both read as false.
    */
   boolean hasIsLdevrRequested();

   BoolValue getIsLdevrRequested();

   BoolValueOrBuilder getIsLdevrRequestedOrBuilder();

   boolean hasMaxAlternatives();

   Int32Value getMaxAlternatives();

   Int32ValueOrBuilder getMaxAlternativesOrBuilder();

   int getTripPlanningReasonValue();

   Routing.TripPlanningReason getTripPlanningReason();

   int getTripPlanningErrorCodeValue();

   Routing.TripPlanningErrorCode getTripPlanningErrorCode();

   boolean hasTripId();

   StringValue getTripId();

   StringValueOrBuilder getTripIdOrBuilder();
}
