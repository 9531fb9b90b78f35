package com.obsatro.trace.fcd.ingest.sensoris;

import com.obsatro.trace.fcd.event.codes.horizonavailability.HorizonAvailabilityCodesOuterClass;

public final class HorizonAvailabilityOuterClass {
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonAvailability_descriptor;

  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonAvailability_fieldAccessorTable;

  private static com.google.protobuf.Descriptors.FileDescriptor descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new java.lang.String[]{"\n:tomtom/public/sensorisextension/horizon_availability.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a\"sensoris/protobuf/types/base.proto\u001a%sensoris/protobuf/types/spatial.proto\u001a4tomtom/public/codes/horizon_availability_codes.proto\"\u00b5\u0004\n\u0013HorizonAvailability\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012?\n\u001aduration_in_previous_state\u0018\u0002 \u0001(\u000b2\u001b.google.protobuf.Int32Value\u0012\u0084\u0001\n\u001acurrent_availability_state\u0018\u0003 \u0001(\u000e2`.com.obsatro.trace.fcd.event.codes.horizonavailability.HorizonAvailabilityCodes.AvailabilityState\u0012\u0085\u0001\n\u001bprevious_availability_state\u0018\u0004 \u0001(\u000e2`.com.obsatro.trace.fcd.event.codes.horizonavailability.HorizonAvailabilityCodes.AvailabilityState\u0012<\n\u0017count_in_previous_state\u0018\u0005 \u0001(\u000b2\u001b.google.protobuf.Int32Value\u0012Q\n\bposition\u0018\u0006 \u0001(\u000b2?.sensoris.protobuf.types.spatial.PositionAndAccuracy.GeographicB+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00f8\u0001\u0001b\u0006proto3"}, new com.google.protobuf.Descriptors.FileDescriptor[]{com.google.protobuf.WrappersProto.getDescriptor(), org.sensoris.types.base.SensorisBaseTypes.getDescriptor(), org.sensoris.types.spatial.SensorisSpatialTypes.getDescriptor(), HorizonAvailabilityCodesOuterClass.getDescriptor()});

  static {
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonAvailability_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonAvailability_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonAvailability_descriptor, new java.lang.String[]{"Envelope", "DurationInPreviousState", "CurrentAvailabilityState", "PreviousAvailabilityState", "CountInPreviousState", "Position"});
    com.google.protobuf.WrappersProto.getDescriptor();
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    org.sensoris.types.spatial.SensorisSpatialTypes.getDescriptor();
    HorizonAvailabilityCodesOuterClass.getDescriptor();
  }

  private HorizonAvailabilityOuterClass() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions((com.google.protobuf.ExtensionRegistryLite)registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
