/*
 * Builds and holds the protobuf file descriptor for the Announcement message, with its message
 * descriptor and a reflective field accessor table. The static block parses the serialized
 * descriptor once at class load against three dependencies. Those dependencies are the protobuf
 * wrapper types, the Sensoris base types, and the announcement code enums. Unlike the simpler
 * holders, it then re-reads the descriptor with an extension registry so that custom field options
 * are typed. Message classes read the package-private fields, and other code reaches the file
 * descriptor through getDescriptor.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

public final class AnnouncementOuterClass {
  private AnnouncementOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Announcement_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Announcement_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n2tomtom/public/sensorisextension/announ" +
      "cement.proto\022-com.obsatro.trace.fcd.ingest" +
      ".sensorisextension\032\036google/protobuf/wrap" +
      "pers.proto\032\"sensoris/protobuf/types/base" +
      ".proto\032,tomtom/public/codes/announcement" +
      "_codes.proto\"\314\005\n\014Announcement\022c\n\006source" +
      "\030\001 \001(\0162S.com.tomtom.trace.fcd.event.cod" +
      "es.announcement.AnnouncementCodes.Announ" +
      "cementSource\022_\n\004type\030\003 \001(\0162Q.com.tomtom" +
      ".trace.fcd.event.codes.announcement.Anno" +
      "uncementCodes.AnnouncementType\022\016\n\006locale" +
      "\030\004 \001(\t\0224\n\017priority_number\030\005 \001(\0132\033.google" +
      ".protobuf.Int32Value\0227\n\014start_offset\030\006 \001(" +
      "\0132\033.google.protobuf.Int64ValueB\004\210\265\030\002\0225\n\n" +
      "end_offset\030\007 \001(\0132\033.google.protobuf.Int64" +
      "ValueB\004\210\265\030\002\022/\n\nroad_speed\030\010 \001(\0132\033.google" +
      ".protobuf.Int64Value\0221\n\ris_urban_area\030\t " +
      "\001(\0132\032.google.protobuf.BoolValue\022:\n\025funct" +
      "ional_road_class\030\n \001(\0132\033.google.protobuf" +
      ".Int32Value\0222\n\014ssml_message\030\013 \001(\0132\034.googl" +
      "e.protobuf.StringValue\022\'\n\002id\030\014 \001(\0132\033.goo" +
      "gle.protobuf.Int64Value\022=\n\010envelope\030\r \001(" +
      "\0132+.sensoris.protobuf.types.base.EventEn" +
      "velopeJ\004\010\002\020\003B+\n$com.obsatro.trace.fcd.inge" +
      "st.sensorisP\001\370\001\001b\006proto3"
    };
    // Dependencies map to the field types the message uses: WrappersProto supplies the Int32Value,
    // Int64Value, BoolValue and StringValue fields, SensorisBaseTypes supplies the envelope, and
    // AnnouncementCodesOuterClass supplies the source and type enums.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
          org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
          com.obsatro.trace.fcd.event.codes.announcement.AnnouncementCodesOuterClass.getDescriptor(),
        });
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Announcement_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The twelve names follow declaration order in the descriptor, not field numbers: source is 1,
    // type is 3 and envelope, numbered 13, comes last. Adding a field means inserting its name at
    // the matching position.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Announcement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_Announcement_descriptor,
        new String[] { "Source", "Type", "Locale", "PriorityNumber", "StartOffset", "EndOffset", "RoadSpeed", "IsUrbanArea", "FunctionalRoadClass", "SsmlMessage", "Id", "Envelope", });
    // Field options that use the SensorisBaseTypes.exponent extension are parsed before this
    // registry exists and so stay unknown. internalUpdateFileDescriptor re-parses the options with
    // the registry so they read back as typed values. It must run after the accessor tables are
    // built and before the descriptor is used elsewhere.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(org.sensoris.types.base.SensorisBaseTypes.exponent);
    com.google.protobuf.Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // These results are discarded; the calls only make sure each dependency class has finished
    // initializing.
    com.google.protobuf.WrappersProto.getDescriptor();
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    com.obsatro.trace.fcd.event.codes.announcement.AnnouncementCodesOuterClass.getDescriptor();
  }
}
