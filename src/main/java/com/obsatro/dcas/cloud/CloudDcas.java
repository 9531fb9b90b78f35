/*
 * Builds the protobuf file descriptor for the cloud message schema once, when the class is first
 * initialized, and serves it through getDescriptor. The static block parses serialized descriptor
 * data against the descriptors of the Struct, Timestamp, IDTypes and Avro schemas it depends on.
 * It then looks up every message type, top-level or nested, by its position. Each type is paired
 * with a FieldAccessorTable that lists its property names for reflective access. These
 * package-private static fields are the shared state that the message classes in this package
 * read, so the descriptor must exist before any lookup runs.
 */
package com.obsatro.dcas.cloud;

import com.obsatro.dcas.types.avro.Avro;
import com.obsatro.types.id.IDTypes;

/**
 * Static holder only; the private constructor stops instances from being made, so every member is
 * reached through the class.
 */
public final class CloudDcas {
  private CloudDcas() {}
  /**
   * The body is empty, so calling it registers nothing in the given registry; the full-registry
   * overload below ends up here as well.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Takes the full registry and forwards it to the lite overload.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is what selects the lite overload; without it, overload resolution picks this more
    // specific method again and the call recurses until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor of the Messages type, assigned in the static block from position 0 of the file's
   * top-level types; like every descriptor and table field here it is final and must be assigned
   * exactly once in that block.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_Messages_descriptor;
  /**
   * Accessor table for Messages, built from the descriptor above and the property names Items,
   * Ids, Anonymous and Extensions.
   */
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_Messages_fieldAccessorTable;
  /**
   * Descriptor of the first type nested inside Messages, read from its nested types at position 0.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_Messages_Extension_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_Messages_Extension_fieldAccessorTable;
  /**
   * Descriptor of the key/value entry type nested inside Messages.Extension, which backs that
   * type's Items map.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_Messages_Extension_ItemsEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_Messages_Extension_ItemsEntry_fieldAccessorTable;
  /**
   * Descriptor of the second type nested inside Messages, at position 1, which holds the
   * string-to-Extension entries of the Extensions map.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_Messages_ExtensionsEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_Messages_ExtensionsEntry_fieldAccessorTable;
  /**
   * Descriptor of Message, the second top-level type.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_Message_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_Message_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_TimeWindow_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_TimeWindow_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_MsgAnalytics_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_MsgAnalytics_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_MsgLog_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_MsgLog_fieldAccessorTable;
  /**
   * Descriptor nested inside MsgLog; the Connectivity descriptor below is nested one level deeper,
   * so it can only be read after this one is set.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_MsgLog_NetworkTraffic_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_MsgLog_NetworkTraffic_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_MsgLog_NetworkTraffic_Connectivity_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_MsgLog_NetworkTraffic_Connectivity_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_MsgFCD_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_MsgFCD_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_tomtom_protobuf_dcas_cloud_MsgFCD_Sensoris_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_tomtom_protobuf_dcas_cloud_MsgFCD_Sensoris_fieldAccessorTable;

  /**
   * Returns the descriptor assigned in the static block; the block itself calls this method right
   * after that assignment, so the assignment has to come first or those lookups would see null.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once in the static block and then only read, through getDescriptor.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor of the schema, split into string literals in which each character
    // carries one byte; its message order and field order must match the positions and name lists
    // used below, or the lookups return the wrong types.
    String[] descriptorData = {
      "\n&tomtom/protobuf/dcas/cloud/cloud.proto\022\032" +
      "tomtom.protobuf.dcas.cloud\032\034google/proto" +
      "buf/struct.proto\032\037google/protobuf/timest" +
      "amp.proto\032\036tomtom/protobuf/types/id.prot" +
      "o\032%tomtom/protobuf/dcas/types/avro.proto" +
      "\"\254\003\n\010Messages\0222\n\005items\030\001 \003(\0132#.tomtom.p" +
      "rotobuf.dcas.cloud.Message\022&\n\003ids\030\002 \003(\013" +
      "2\031.tomtom.protobuf.types.ID\022\021\n\tanonymous" +
      "\030\003 \001(\010\022H\n\nextensions\030\004 \003(\01324.tomtom.prot" +
      "obuf.dcas.cloud.Messages.ExtensionsEntry" +
      "\032\203\001\n\tExtension\022H\n\005items\030\001 \003(\01329.tomtom.p" +
      "rotobuf.dcas.cloud.Messages.Extension.It" +
      "emsEntry\032,\n\nItemsEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005" +
      "value\030\002 \001(\t:\0028\001\032a\n\017ExtensionsEntry\022\013\n\003ke" +
      "y\030\001 \001(\t\022=\n\005value\030\002 \001(\0132..tomtom.protobuf" +
      ".dcas.cloud.Messages.Extension:\0028\001\"\364\001\n\007M" +
      "essage\022+\n\007created\030\001 \001(\0132\032.google.protobu" +
      "f.Timestamp\022\014\n\004fsid\030\002 \001(\t\022=\n\tanalytics\030\n" +
      " \001(\0132(.tomtom.protobuf.dcas.cloud.MsgAna" +
      "lyticsH\000\0221\n\003log\030\013 \001(\0132\".tomtom.protobuf." +
      "dcas.cloud.MsgLogH\000\0221\n\003fcd\030\014 \001(\0132\".tomt" +
      "om.protobuf.dcas.cloud.MsgFCDH\000B\t\n\007paylo" +
      "ad\"`\n\nTimeWindow\022)\n\005start\030\001 \001(\0132\032.google" +
      ".protobuf.Timestamp\022\'\n\003end\030\002 \001(\0132\032.googl" +
      "e.protobuf.Timestamp\"{\n\014MsgAnalytics\022*\n\007" +
      "generic\030\n" +
      " \001(\0132\027.google.protobuf.StructH\000\0224\n\004a" +
      "vro\030\013 \001(\0132$.tomtom.protobuf.dcas.types." +
      "AvroTypeH\000B\t\n\007content\"\360\004\n\006MsgLog\022\016\n\006mod" +
      "ule\030\001 \001(\t\0227\n\005level\030\002 \001(\0162(.tomtom.protob" +
      "uf.dcas.cloud.MsgLog.Level\022\017\n\005plain\030\n \001(" +
      "\tH\000\022L\n\017network_traffic\030\013 \001(\01321.tomtom.pr" +
      "otobuf.dcas.cloud.MsgLog.NetworkTrafficH" +
      "\000\032\312\002\n\016NetworkTraffic\022T\n\014connectivity\030\001 \001" +
      "(\0132>.tomtom.protobuf.dcas.cloud.MsgLog.N" +
      "etworkTraffic.Connectivity\0224\n\004time\030\002 \001(\013" +
      "2&.tomtom.protobuf.dcas.cloud.TimeWindow" +
      "\022\020\n\010uploaded\030\003 \001(\r\022\022\n\ndownloaded\030\004 \001(\r\022" +
      ")\n\010metadata\030\005 \001(\0132\027.google.protobuf.Stru" +
      "ct\032[\n\014Connectivity\022:\n\004type\030\001 \001(\0162,.tomto" +
      "m.protobuf.dcas.cloud.ConnectivityType\022\017" +
      "\n\007carrier\030\002 \001(\t\"h\n\005Level\022\r\n\tEMERGENCY\020\000\022" +
      "\t\n\005ALERT\020\001\022\014\n\010CRITICAL\020\002\022\t\n\005ERROR\020\003\022\013\n\007W" +
      "ARNING\020\004\022\n\n\006NOTICE\020\005\022\010\n\004INFO\020\006\022\t\n\005DEBUG\020\007" +
      "B\007\n\005entry\"~\n\006MsgFCD\022?\n\010sensoris\030\n \001(\0132+." +
      "tomtom.protobuf.dcas.cloud.MsgFCD.Sensor" +
      "isH\000\032(\n\010Sensoris\022\021\n\007generic\030\n \001(\014H\000B\t\n\007p" +
      "ayloadB\t\n\007payload*D\n\020ConnectivityType\022\r\n\t" +
      "UNDEFINED\020\000\022\014\n\010CELLULAR\020\001\022\010\n\004WIFI\020\002\022\t\n\005WI" +
      "RED\020\003B$\n\025com.tomtom.dcas.cloudB\tCloudDcas" +
      "P\001b\006proto3"
    };
    // Parses the data and resolves the type references it contains against the four dependency
    // descriptors passed in; any failure here throws during class initialization, so no class that
    // needs this descriptor can load.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.StructProto.getDescriptor(),
          com.google.protobuf.TimestampProto.getDescriptor(),
          IDTypes.getDescriptor(),
          Avro.getDescriptor(),
        });
    // Top-level types are addressed by their position in the schema, so reordering messages there
    // shifts every index used below.
    internal_static_tomtom_protobuf_dcas_cloud_Messages_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // GeneratedMessageV3 combines each name with fixed prefixes and suffixes to find accessor
    // methods; for the repeated property "Items" it looks for methods such as getItemsList,
    // getItemsCount and getItems(int), which MessagesOrBuilder declares.
    internal_static_tomtom_protobuf_dcas_cloud_Messages_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_Messages_descriptor,
        new String[] { "Items", "Ids", "Anonymous", "Extensions", });
    // Nested types are also found by position, counted inside their parent type; position 0 of
    // Messages is Extension.
    internal_static_tomtom_protobuf_dcas_cloud_Messages_Extension_descriptor =
      internal_static_tomtom_protobuf_dcas_cloud_Messages_descriptor.getNestedTypes().get(0);
    internal_static_tomtom_protobuf_dcas_cloud_Messages_Extension_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_Messages_Extension_descriptor,
        new String[] { "Items", });
    internal_static_tomtom_protobuf_dcas_cloud_Messages_Extension_ItemsEntry_descriptor =
      internal_static_tomtom_protobuf_dcas_cloud_Messages_Extension_descriptor.getNestedTypes().get(0);
    // Key and Value are the two properties of a map entry; the entry type backs Extension's
    // string-to-string Items map.
    internal_static_tomtom_protobuf_dcas_cloud_Messages_Extension_ItemsEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_Messages_Extension_ItemsEntry_descriptor,
        new String[] { "Key", "Value", });
    // Position 1 inside Messages is the entry type for the Extensions map, whose values are
    // Extension messages.
    internal_static_tomtom_protobuf_dcas_cloud_Messages_ExtensionsEntry_descriptor =
      internal_static_tomtom_protobuf_dcas_cloud_Messages_descriptor.getNestedTypes().get(1);
    internal_static_tomtom_protobuf_dcas_cloud_Messages_ExtensionsEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_Messages_ExtensionsEntry_descriptor,
        new String[] { "Key", "Value", });
    internal_static_tomtom_protobuf_dcas_cloud_Message_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // The first five names are properties of Message; the last, "Payload", names a choice rather
    // than a field, and it matches the getPayloadCase method in MessageOrBuilder.
    internal_static_tomtom_protobuf_dcas_cloud_Message_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_Message_descriptor,
        new String[] { "Created", "Fsid", "Analytics", "Log", "Fcd", "Payload", });
    internal_static_tomtom_protobuf_dcas_cloud_TimeWindow_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // TimeWindow has only the two properties Start and End and no choice name.
    internal_static_tomtom_protobuf_dcas_cloud_TimeWindow_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_TimeWindow_descriptor,
        new String[] { "Start", "End", });
    internal_static_tomtom_protobuf_dcas_cloud_MsgAnalytics_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // "Content" is the choice name matched by getContentCase in MsgAnalyticsOrBuilder, which picks
    // either Generic or Avro.
    internal_static_tomtom_protobuf_dcas_cloud_MsgAnalytics_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_MsgAnalytics_descriptor,
        new String[] { "Generic", "Avro", "Content", });
    internal_static_tomtom_protobuf_dcas_cloud_MsgLog_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // "Entry" names MsgLog's choice between Plain and NetworkTraffic, matching getEntryCase in
    // MsgLogOrBuilder.
    internal_static_tomtom_protobuf_dcas_cloud_MsgLog_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_MsgLog_descriptor,
        new String[] { "Module", "Level", "Plain", "NetworkTraffic", "Entry", });
    internal_static_tomtom_protobuf_dcas_cloud_MsgLog_NetworkTraffic_descriptor =
      internal_static_tomtom_protobuf_dcas_cloud_MsgLog_descriptor.getNestedTypes().get(0);
    // Five properties, with no choice name on NetworkTraffic.
    internal_static_tomtom_protobuf_dcas_cloud_MsgLog_NetworkTraffic_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_MsgLog_NetworkTraffic_descriptor,
        new String[] { "Connectivity", "Time", "Uploaded", "Downloaded", "Metadata", });
    // Read from NetworkTraffic's nested types, so the NetworkTraffic descriptor must already be
    // assigned.
    internal_static_tomtom_protobuf_dcas_cloud_MsgLog_NetworkTraffic_Connectivity_descriptor =
      internal_static_tomtom_protobuf_dcas_cloud_MsgLog_NetworkTraffic_descriptor.getNestedTypes().get(0);
    internal_static_tomtom_protobuf_dcas_cloud_MsgLog_NetworkTraffic_Connectivity_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_MsgLog_NetworkTraffic_Connectivity_descriptor,
        new String[] { "Type", "Carrier", });
    internal_static_tomtom_protobuf_dcas_cloud_MsgFCD_descriptor =
      getDescriptor().getMessageTypes().get(5);
    // "Payload" here is MsgFCD's own choice, matched by MsgFCD.PayloadCase.
    internal_static_tomtom_protobuf_dcas_cloud_MsgFCD_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_MsgFCD_descriptor,
        new String[] { "Sensoris", "Payload", });
    internal_static_tomtom_protobuf_dcas_cloud_MsgFCD_Sensoris_descriptor =
      internal_static_tomtom_protobuf_dcas_cloud_MsgFCD_descriptor.getNestedTypes().get(0);
    // Sensoris has its own choice, also named "Payload"; names are looked up per type, so it does
    // not clash with the one in MsgFCD or Message.
    internal_static_tomtom_protobuf_dcas_cloud_MsgFCD_Sensoris_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_tomtom_protobuf_dcas_cloud_MsgFCD_Sensoris_descriptor,
        new String[] { "Generic", "Payload", });
    com.google.protobuf.StructProto.getDescriptor();
    com.google.protobuf.TimestampProto.getDescriptor();
    IDTypes.getDescriptor();
    Avro.getDescriptor();
  }


}
