package com.obsatro.trace.fcd.ingest.sensoris;

public final class Horizon {
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MPPReset_descriptor;

  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MPPReset_fieldAccessorTable;

  private static com.google.protobuf.Descriptors.FileDescriptor descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new java.lang.String[]{"\n-tomtom/public/sensorisextension/horizon.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a\"sensoris/protobuf/types/base.proto\u001a%sensoris/protobuf/types/spatial.proto\u001a'tomtom/public/codes/horizon_codes.proto\"\u0082\u0004\n\bMPPReset\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012_\n\u0010mpp_reset_reason\u0018\u0002 \u0001(\u000e2E.com.tomtom.trace.fcd.event.codes.horizon.HorizonCodes.MPPResetReason\u0012R\n\u0014raw_vehicle_position\u0018\u0003 \u0001(\u000b24.sensoris.protobuf.types.spatial.PositionAndAccuracy\u00120\n\u000braw_bearing\u0018\u0004 \u0001(\u000b2\u001b.google.protobuf.Int32Value\u0012V\n\u0018matched_vehicle_position\u0018\u0005 \u0001(\u000b24.sensoris.protobuf.types.spatial.PositionAndAccuracy\u00124\n\u000fmatched_bearing\u0018\u0006 \u0001(\u000b2\u001b.google.protobuf.Int32Value\u0012\u0011\n\thas_route\u0018\u0007 \u0001(\b\u0012/\n\u000bis_on_route\u0018\b \u0001(\u000b2\u001a.google.protobuf.BoolValueB+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00f8\u0001\u0001b\u0006proto3"}, new com.google.protobuf.Descriptors.FileDescriptor[]{com.google.protobuf.WrappersProto.getDescriptor(), org.sensoris.types.base.SensorisBaseTypes.getDescriptor(), org.sensoris.types.spatial.SensorisSpatialTypes.getDescriptor(), com.obsatro.trace.fcd.event.codes.horizon.HorizonCodesOuterClass.getDescriptor()});

  static {
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MPPReset_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MPPReset_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MPPReset_descriptor, new java.lang.String[]{"Envelope", "MppResetReason", "RawVehiclePosition", "RawBearing", "MatchedVehiclePosition", "MatchedBearing", "HasRoute", "IsOnRoute"});
    com.google.protobuf.WrappersProto.getDescriptor();
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    org.sensoris.types.spatial.SensorisSpatialTypes.getDescriptor();
    com.obsatro.trace.fcd.event.codes.horizon.HorizonCodesOuterClass.getDescriptor();
  }

  private Horizon() {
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
