package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;

import org.sensoris.types.base.SensorisBaseTypes;

public final class TrafficStartupTimesRecordedOuterClass {
   private static Descriptors.FileDescriptor descriptor;
   static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficStartupTimesRecorded_descriptor;
   static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficStartupTimesRecorded_fieldAccessorTable;

   private TrafficStartupTimesRecordedOuterClass() {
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
      String[] descriptorData = new String[]{"\nDtomtom/public/sensorisextension/traffic_startup_times_recorded.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a\"sensoris/protobuf/types/base.proto\"\u00b6\u0002\n\u001bTrafficStartupTimesRecorded\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012D\n\u001ftime_until_first_position_input\u0018\u0002 \u0001(\u000b2\u001b.google.protobuf.Int64Value\u0012F\n!time_until_traffic_data_available\u0018\u0003 \u0001(\u000b2\u001b.google.protobuf.Int64Value\u0012J\n%time_until_map_matched_data_available\u0018\u0004 \u0001(\u000b2\u001b.google.protobuf.Int64ValueB+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00f8\u0001\u0001b\u0006proto3"};
      Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{WrappersProto.getDescriptor(), SensorisBaseTypes.getDescriptor()});
      descriptor = internalBuildGeneratedFileFrom;
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficStartupTimesRecorded_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficStartupTimesRecorded_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficStartupTimesRecorded_descriptor, new String[]{"Envelope", "TimeUntilFirstPositionInput", "TimeUntilTrafficDataAvailable", "TimeUntilMapMatchedDataAvailable"});
      WrappersProto.getDescriptor();
      SensorisBaseTypes.getDescriptor();
   }
}
