/*
 * Builds and holds the protobuf file descriptor for the ApplicationState message and its nested
 * GeoFence message, each with its own descriptor and reflective field accessor table. The static
 * block parses the serialized descriptor once at class load against the wrapper, Sensoris base and
 * application-state code descriptors. It then resolves the top-level message before the nested
 * one, because the nested lookup goes through the parent.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

public final class AppState {
  /**
   * Holds only static members; the private constructor prevents instances.
   */
  private AppState() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationState_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationState_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationState_GeoFence_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationState_GeoFence_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // These are raw serialized descriptor bytes; they must stay byte-exact for the parse below.
    java.lang.String[] descriptorData = {
      "\n/tomtom/public/sensorisextension/app_st" +
      "ate.proto\022-com.obsatro.trace.fcd.ingest.s" +
      "ensorisextension\032\036google/protobuf/wrappe" +
      "rs.proto\032\"sensoris/protobuf/types/base.p" +
      "roto\032)tomtom/public/codes/app_state_codes" +
      ".proto\"\374\002\n\020ApplicationState\022=\n\010envelope\030" +
      "\001 \001(\0132+.sensoris.protobuf.types.base.Eve" +
      "ntEnvelope\022W\n\013power_state\030\002 \001(\0162B.com.to" +
      "mtom.trace.fcd.event.codes.app.Applicati" +
      "onStates.PowerState\022[\n\tgeo_fence\030\003 \001(\0132H" +
      ".com.obsatro.trace.fcd.ingest.sensorisext" +
      "ension.ApplicationState.GeoFence\022-\n\007trip_" +
      "id\030\004 \001(\0132\034.google.protobuf.StringValue\032D" +
      "\n\010GeoFence\0228\n\022charging_park_uuid\030\001 \001(\0132\034" +
      ".google.protobuf.StringValueB+\n$com.tomt" +
      "om.trace.fcd.ingest.sensorisP\001\370\001\001b\006proto" +
      "3"
    };
    // WrappersProto backs the StringValue trip id, SensorisBaseTypes the envelope, and
    // ApplicationStateCodesOuterClass the PowerState enum.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
          org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
          com.obsatro.trace.fcd.event.codes.app.ApplicationStateCodesOuterClass.getDescriptor(),
        });
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationState_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The four names follow declaration order; each is expanded into accessor method names looked
    // up on ApplicationState and its builder.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationState_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationState_descriptor,
        new java.lang.String[] { "Envelope", "PowerState", "GeoFence", "TripId", });
    // GeoFence is found as nested type 0 of ApplicationState, not among the file's top-level
    // types. This statement must follow the parent's assignment, or the lookup would run on a null
    // field.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationState_GeoFence_descriptor =
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationState_descriptor.getNestedTypes().get(0);
    // The single name ChargingParkUuid covers GeoFence's one field, a StringValue wrapper.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationState_GeoFence_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationState_GeoFence_descriptor,
        new java.lang.String[] { "ChargingParkUuid", });
    // These results are discarded; they only guarantee that the dependency classes are
    // initialized.
    com.google.protobuf.WrappersProto.getDescriptor();
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    com.obsatro.trace.fcd.event.codes.app.ApplicationStateCodesOuterClass.getDescriptor();
  }
}
