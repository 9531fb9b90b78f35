package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;
import com.obsatro.trace.fcd.event.codes.traffic.TrafficCodes;

import org.sensoris.types.base.SensorisBaseTypes;

public final class TrafficUpdateProcessedSummaryOuterClass {
   private static Descriptors.FileDescriptor descriptor;
   static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficUpdateProcessedSummary_descriptor;
   static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficUpdateProcessedSummary_fieldAccessorTable;

   private TrafficUpdateProcessedSummaryOuterClass() {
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
      String[] descriptorData = new String[]{"\nFtomtom/public/sensorisextension/traffic_update_processed_summary.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a\"sensoris/protobuf/types/base.proto\u001a'tomtom/public/codes/traffic_codes.proto\"\u00fd\u0005\n\u001dTrafficUpdateProcessedSummary\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012.\n\bmap_type\u0018\u0002 \u0001(\u000b2\u001c.google.protobuf.StringValue\u0012.\n\bmap_name\u0018\u0003 \u0001(\u000b2\u001c.google.protobuf.StringValue\u0012U\n\rupdate_reason\u0018\u0004 \u0001(\u000e2>.com.obsatro.trace.fcd.event.codes.traffic.Traffic.UpdateReason\u00125\n\u0010available_events\u0018\u0005 \u0001(\u000b2\u001b.google.protobuf.Int64Value\u00123\n\u000eoutdatedEvents\u0018\u0006 \u0001(\u000b2\u001b.google.protobuf.Int64Value\u00124\n\u000fprocessedEvents\u0018\u0007 \u0001(\u000b2\u001b.google.protobuf.Int64Value\u00121\n\fadded_events\u0018\b \u0001(\u000b2\u001b.google.protobuf.Int64Value\u00123\n\u000eupdated_events\u0018\t \u0001(\u000b2\u001b.google.protobuf.Int64Value\u00123\n\u000eremoved_events\u0018\n \u0001(\u000b2\u001b.google.protobuf.Int64Value\u00122\n\rfailed_events\u0018\u000b \u0001(\u000b2\u001b.google.protobuf.Int64Value\u0012?\n\u001aincomplete_map_data_events\u0018\f \u0001(\u000b2\u001b.google.protobuf.Int64Value\u00122\n\rdecoding_time\u0018\r \u0001(\u000b2\u001b.google.protobuf.Int64ValueB+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00f8\u0001\u0001b\u0006proto3"};
      Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{WrappersProto.getDescriptor(), SensorisBaseTypes.getDescriptor(), TrafficCodes.getDescriptor()});
      descriptor = internalBuildGeneratedFileFrom;
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficUpdateProcessedSummary_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficUpdateProcessedSummary_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficUpdateProcessedSummary_descriptor, new String[]{"Envelope", "MapType", "MapName", "UpdateReason", "AvailableEvents", "OutdatedEvents", "ProcessedEvents", "AddedEvents", "UpdatedEvents", "RemovedEvents", "FailedEvents", "IncompleteMapDataEvents", "DecodingTime"});
      WrappersProto.getDescriptor();
      SensorisBaseTypes.getDescriptor();
      TrafficCodes.getDescriptor();
   }
}
