/*
 * Holds the runtime descriptor for one message type whose accessor names cover an envelope, a
 * junction view mode, a route merging fallback status, two preferred counts and a back-to-route
 * status. A static block parses the embedded descriptor data and links it to five dependency
 * descriptors. The static fields that follow take the first message type from that result and
 * build its reflective accessor table. Java runs static initializers in textual order, so
 * getDescriptor returns a non-null value only once the first block has finished.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public  final class NavSdkProfile {
  private NavSdkProfile() {

  }

  /**
   * The body is empty, so calling this adds nothing to the given registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry is a subtype of the lite registry, so this overload casts and delegates,
   * leaving one body for both entry points.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor split into string pieces; it must stay byte-for-byte intact, since any
    // change alters what the parse in the next step produces or makes it fail.
    String[] descriptorData = {
            "\n5tomtom/public/sensorisextension/nav_sdk_profile.proto\022-c"
                    + "om.tomtom.trace.fcd.ingest.sensorisextension\032\036goog"
                    + "le/protobuf/wrappers.proto\032\"sensoris/protobuf/ty"
                    + "pes/base.proto\032*tomtom/public/codes/navigatio"
                    + "n_codes.proto\032-tomtom/public/codes/route_mer"
                    + "ging_codes.proto\032\'tomtom/public/codes/routin"
                    + "g_codes.proto\"\225\004\n\016NavSDKSettings\022=\n\010envelo"
                    + "pe\030\001 \001(\0132+.sensoris.protobuf.types.base.E"
                    + "ventEnvelope\022k\n\022junction_view_mode\030\002 \001(\016"
                    + "2O.com.tomtom.trace.fcd.event.codes.navig"
                    + "ation.NavigationSession.JunctionViewMode\022"
                    + "}\n\035route_merging_fallback_status\030\003 \001(\0162V"
                    + ".com.obsatro.trace.fcd.event.codes.routeme"
                    + "rging.RouteMerging.RouteMergingFallbackSt"
                    + "atus\022:\n\024preferred_emsp_count\030\004 \001(\0132\034.goo"
                    + "gle.protobuf.UInt32Value\0229\n\023preferred_cp"
                    + "o_count\030\005 \001(\0132\034.google.protobuf.UInt32Val"
                    + "ue\022a\n\024back_to_route_status\030\006 \001(\0162C.com.to"
                    + "mtom.trace.fcd.event.codes.routing.Routin"
                    + "g.BackToRouteStatusB+\n$com.obsatro.trace.f"
                    + "cd.ingest.sensorisP\001\370\001\001b\006proto3"
    };
    // Builds the file descriptor from the data above and resolves its references against the
    // listed dependencies. Each dependency's getDescriptor runs first, which initializes that
    // class, and the array has to cover every file the data refers to.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
          org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
          com.obsatro.trace.fcd.event.codes.navigation.NavigationCodes.getDescriptor(),
          com.obsatro.trace.fcd.event.codes.routemerging.RouteMergingCodes.getDescriptor(),
          com.obsatro.trace.fcd.event.codes.routing.RoutingCodes.getDescriptor(),
        });
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Takes the message at index 0 of the file. This field must stay below the static block because
   * it calls getDescriptor, which returns null until that block has run.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NavSDKSettings_descriptor =
      getDescriptor().getMessageTypes().get(0);
  /**
   * Names are matched by position to the message's fields and used to look up the message's
   * accessor methods by name, so the list must keep the same order and count as those fields; for
   * example, the fourth name, PreferredEmspCount, pairs with the fourth field.
   */
  static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NavSDKSettings_fieldAccessorTable
   = new
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NavSDKSettings_descriptor,
    new String[] { "Envelope", "JunctionViewMode", "RouteMergingFallbackStatus",
      "PreferredEmspCount", "PreferredCpoCount", "BackToRouteStatus" });

  static {
    // Repeats the five dependency lookups after the accessor table exists; nothing reads the
    // returned values.
    com.google.protobuf.WrappersProto.getDescriptor();
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    com.obsatro.trace.fcd.event.codes.navigation.NavigationCodes.getDescriptor();
    com.obsatro.trace.fcd.event.codes.routemerging.RouteMergingCodes.getDescriptor();
    com.obsatro.trace.fcd.event.codes.routing.RoutingCodes.getDescriptor();
  }

}
