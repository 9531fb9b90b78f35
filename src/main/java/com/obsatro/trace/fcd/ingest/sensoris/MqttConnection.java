/*
 * Holds the protobuf file descriptor for two connection-related message types, and one descriptor
 * and one field accessor table for each. At class load, the static block builds the file
 * descriptor from embedded serialized data and three dependencies, takes message types 0 and 1 by
 * position, and builds their accessor tables from camel-case names. No extensions are declared.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

public final class MqttConnection {
  private MqttConnection() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The cast picks the lite overload, avoiding self-recursion. It always succeeds because
   * ExtensionRegistry is a subclass.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Assigned exactly once in the static block; index 0 of the file's message types.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTConnectionFailure_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTConnectionFailure_fieldAccessorTable;
  /**
   * Index 1 of the file's message types, assigned alongside its table.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTTimeToConnect_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTTimeToConnect_fieldAccessorTable;

  /**
   * Non-null once class initialization succeeds, because the static block assigns it first.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // A single serialized descriptor, parsed unchanged. The message order within it determines the
    // indexes 0 and 1 used below.
    java.lang.String[] descriptorData = {
      "\n5tomtom/public/sensorisextension/mqtt_" +
      "connection.proto\022-com.obsatro.trace.fcd.i" +
      "ngest.sensorisextension\032\036google/protobuf" +
      "/wrappers.proto\032\"sensoris/protobuf/types" +
      "/base.proto\032+tomtom/public/codes/mqtt_cl" +
      "ient_codes.proto\"\262\005\n\025MQTTConnectionFailu" +
      "re\022=\n\010envelope\030\001 \001(\0132+.sensoris.protobuf" +
      ".types.base.EventEnvelope\022l\n\014failure_typ" +
      "e\030\002 \001(\0162V.com.tomtom.trace.fcd.event.cod" +
      "es.mqttclient.MQTTClientCodes.MQTTConnec" +
      "tionFailureType\022j\n\013client_type\030\003 \001(\0162U.c" +
      "om.tomtom.trace.fcd.event.codes.mqttclie" +
      "nt.MQTTClientCodes.MQTTConnectionClientT" +
      "ype\0222\n\014endpoint_uri\030\004 \001(\0132\034.google.proto" +
      "buf.StringValue\0223\n\016client_timeout\030\005 \001(\0132" +
      "\033.google.protobuf.Int32Value\0228\n\023keep_ali" +
      "ve_interval\030\006 \001(\0132\033.google.protobuf.Int3" +
      "2Value\0220\n\013reason_code\030\007 \001(\0132\033.google.pro" +
      "tobuf.Int32Value\022:\n\025token_expiration_dat" +
      "e\030\010 \001(\0132\033.google.protobuf.Int64Value\022o\n\023c" +
      "lient_library_type\030\t \001(\0162R.com.tomtom.tr" +
      "ace.fcd.event.codes.mqttclient.MQTTClien" +
      "tCodes.MQTTClientLibraryType\"\344\002\n\021MQTTTim" +
      "eToConnect\022=\n\010envelope\030\001 \001(\0132+.sensoris." +
      "protobuf.types.base.EventEnvelope\0222\n\014end" +
      "point_uri\030\002 \001(\0132\034.google.protobuf.String" +
      "Value\022,\n\007timeout\030\003 \001(\0132\033.google.protobuf" +
      ".Int32Value\022=\n\030time_to_connect_interval\030" +
      "\004 \001(\0132\033.google.protobuf.Int32Value\022o\n\023cl" +
      "ient_library_type\030\005 \001(\0162R.com.tomtom.tra" +
      "ce.fcd.event.codes.mqttclient.MQTTClient" +
      "Codes.MQTTClientLibraryTypeB+\n$com.tomto" +
      "m.trace.fcd.ingest.sensorisP\001\370\001\001b\006proto3"
    };
    // The three dependency descriptors let field types from other files resolve. Their order here
    // need not match the lookups that follow.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
          org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
          com.obsatro.trace.fcd.event.codes.mqttclient.MQTTClientCodesOuterClass.getDescriptor(),
        });
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTConnectionFailure_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Nine names, matched by position to the first message's fields and oneofs, and resolved to
    // accessor methods lazily by ensureFieldAccessorsInitialized.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTConnectionFailure_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTConnectionFailure_descriptor,
        new java.lang.String[] { "Envelope", "FailureType", "ClientType", "EndpointUri", "ClientTimeout", "KeepAliveInterval", "ReasonCode", "TokenExpirationDate", "ClientLibraryType", });
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTTimeToConnect_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Five names for the second message. Envelope comes first, so its first declared field must
    // correspond to that name.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTTimeToConnect_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MQTTTimeToConnect_descriptor,
        new java.lang.String[] { "Envelope", "EndpointUri", "Timeout", "TimeToConnectInterval", "ClientLibraryType", });
    // The results are unused; the calls only guarantee that the dependency holder classes are
    // initialized.
    com.google.protobuf.WrappersProto.getDescriptor();
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    com.obsatro.trace.fcd.event.codes.mqttclient.MQTTClientCodesOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
