/*
 * Builds and holds the protobuf file descriptor for the AnnouncementCollision message, plus the
 * message descriptor and field accessor table that its message classes use for reflection. The
 * static block parses the serialized descriptor once when the class loads and links it to the
 * Sensoris base-types and Announcement file descriptors. It then takes the first message type and
 * builds an accessor table over three property names.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

public final class AnnouncementCollisionOuterClass {
  private AnnouncementCollisionOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry extends ExtensionRegistryLite, so the cast always succeeds and both
   * overloads reach the same empty method.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_AnnouncementCollision_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_AnnouncementCollision_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // These are serialized descriptor bytes split across literals; the escapes are raw bytes, so a
    // hand edit makes the parse below fail.
    String[] descriptorData = {
      "\n<tomtom/public/sensorisextension/announ" +
      "cement_collision.proto\022-com.obsatro.trace" +
      ".fcd.ingest.sensorisextension\032\"sensoris/" +
      "protobuf/types/base.proto\0322tomtom/public" +
      "/sensorisextension/announcement.proto\"\214\002" +
      "\n\025AnnouncementCollision\022=\n\010envelope\030\001 \001(" +
      "\0132+.sensoris.protobuf.types.base.EventEn" +
      "velope\022Y\n\024ignoredAnnouncements\030\002 \003(\0132;.c" +
      "om.tomtom.trace.fcd.ingest.sensorisexten" +
      "sion.Announcement\022Y\n\024resolvedAnnouncemen" +
      "t\030\003 \001(\0132;.com.obsatro.trace.fcd.ingest.sen" +
      "sorisextension.AnnouncementB+\n$com.tomto" +
      "m.trace.fcd.ingest.sensorisP\001\370\001\001b\006proto3"
    };
    // Calling each dependency's getDescriptor initializes that class first, so references to
    // EventEnvelope and Announcement resolve while this file is built.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
          com.obsatro.trace.fcd.ingest.sensoris.AnnouncementOuterClass.getDescriptor(),
        });
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_AnnouncementCollision_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name becomes reflective accessor lookups such as getEnvelope and hasEnvelope on the
    // message and builder classes, so renaming those methods breaks reflection.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_AnnouncementCollision_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_AnnouncementCollision_descriptor,
        new String[] { "Envelope", "IgnoredAnnouncements", "ResolvedAnnouncement", });
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    com.obsatro.trace.fcd.ingest.sensoris.AnnouncementOuterClass.getDescriptor();
  }
}
