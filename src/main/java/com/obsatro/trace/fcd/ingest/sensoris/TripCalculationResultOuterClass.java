package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;
import com.obsatro.trace.fcd.event.codes.routing.RoutingCodes;

import org.sensoris.types.base.SensorisBaseTypes;
import org.sensoris.types.spatial.SensorisSpatialTypes;

public final class TripCalculationResultOuterClass {
   private static Descriptors.FileDescriptor descriptor;
   static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TripCalculationResult_descriptor;
   static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TripCalculationResult_fieldAccessorTable;

   private TripCalculationResultOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   // Builds the file descriptor from its serialized form and sets up the message accessors.
   static {
      String[] descriptorData = new String[]{"\n=tomtom/public/sensorisextension/trip_calculation_result.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\"sensoris/protobuf/types/base.proto\u001a%sensoris/protobuf/types/spatial.proto\u001a\u001egoogle/protobuf/wrappers.proto\u001a'tomtom/public/codes/routing_codes.proto\"\u008e\u0007\n\u0015TripCalculationResult\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012b\n\u0019trip_departure_coordinate\u0018\u0002 \u0001(\u000b2?.sensoris.protobuf.types.spatial.PositionAndAccuracy.Geographic\u0012:\n\u0015trip_calculation_time\u0018\u0003 \u0001(\u000b2\u001b.google.protobuf.Int64Value\u0012b\n\u0014trip_planning_result\u0018\u0004 \u0001(\u000e2D.com.tomtom.trace.fcd.event.codes.routing.Routing.PlanningResultCode\u0012f\n\u001ftrip_planning_reason_deprecated\u0018\u0005 \u0001(\u000e2=.com.obsatro.trace.fcd.event.codes.routing.Routing.RoutingType\u0012]\n\u0012trip_planning_mode\u0018\u0006 \u0001(\u000e2A.com.tomtom.trace.fcd.event.codes.routing.Routing.ComputationMode\u00126\n\u0012is_ldevr_requested\u0018\u0007 \u0001(\u000b2\u001a.google.protobuf.BoolValue\u00125\n\u0010max_alternatives\u0018\b \u0001(\u000b2\u001b.google.protobuf.Int32Value\u0012b\n\u0014trip_planning_reason\u0018\t \u0001(\u000e2D.com.tomtom.trace.fcd.event.codes.routing.Routing.TripPlanningReason\u0012i\n\u0018trip_planning_error_code\u0018\n \u0001(\u000e2G.com.tomtom.trace.fcd.event.codes.routing.Routing.TripPlanningErrorCode\u0012-\n\u0007trip_id\u0018\u000b \u0001(\u000b2\u001c.google.protobuf.StringValueB+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00f8\u0001\u0001b\u0006proto3"};
      Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{SensorisBaseTypes.getDescriptor(), SensorisSpatialTypes.getDescriptor(), WrappersProto.getDescriptor(), RoutingCodes.getDescriptor()});
      descriptor = internalBuildGeneratedFileFrom;
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TripCalculationResult_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TripCalculationResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TripCalculationResult_descriptor, new String[]{"Envelope", "TripDepartureCoordinate", "TripCalculationTime", "TripPlanningResult", "TripPlanningReasonDeprecated", "TripPlanningMode", "IsLdevrRequested", "MaxAlternatives", "TripPlanningReason", "TripPlanningErrorCode", "TripId"});
      SensorisBaseTypes.getDescriptor();
      SensorisSpatialTypes.getDescriptor();
      WrappersProto.getDescriptor();
      RoutingCodes.getDescriptor();
   }
}
