/*
 * Holds the runtime descriptor for a navigation session message whose accessor names cover an
 * envelope, a navigation type, an event type, a resume failure reason and a data mode. The first
 * static block parses the embedded data against two dependency descriptors. The static fields
 * below then read message type 0 from the result and build its accessor table, relying on Java's
 * textual order of static initialization.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public  final class Navigation {
  private Navigation() {

  }

  /**
   * Empty body: no extensions are added to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Delegates through the lite overload, since ExtensionRegistry is a subtype of it.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Set once by the static block below and never reassigned; it is read only through
   * getDescriptor.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
          descriptor;
  static {
    String[] descriptorData = {
            "\n0tomtom/public/sensorisextension/navigation.proto\022-c"
                    + "om.tomtom.trace.fcd.ingest.sensorisextension\032\""
                    + "sensoris/protobuf/types/base.proto\032*tomtom/pu"
                    + "blic/codes/navigation_codes.proto\"\247\004\n\021Navi"
                    + "gationSession\022=\n\010envelope\030\001 \001(\0132+.sensori"
                    + "s.protobuf.types.base.EventEnvelope\022f\n\017na"
                    + "vigation_type\030\002 \001(\0162M.com.tomtom.trace.fc"
                    + "d.event.codes.navigation.NavigationSessio"
                    + "n.NavigationType\022q\n\025navigation_event_type"
                    + "\030\003 \001(\0162R.com.tomtom.trace.fcd.event.codes"
                    + ".navigation.NavigationSession.NavigationE"
                    + "ventType\022\206\001\n navigation_resume_failure_rea"
                    + "son\030\004 \001(\0162\\.com.obsatro.trace.fcd.event.co"
                    + "des.navigation.NavigationSession.Navigati"
                    + "onResumeFailureReason\022o\n\024navigation_data_"
                    + "mode\030\005 \001(\0162Q.com.tomtom.trace.fcd.event.c"
                    + "odes.navigation.NavigationSession.Navigat"
                    + "ionDataModeB+\n$com.obsatro.trace.fcd.inges"
                    + "t.sensorisP\001\370\001\001b\006proto3"
    };
    // Links the parsed data to the base types and navigation codes descriptors. Each listed call
    // initializes that dependency before linking, and the array must cover every file the data
    // refers to.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new com.google.protobuf.Descriptors.FileDescriptor[] {
                      org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
                      com.obsatro.trace.fcd.event.codes.navigation.NavigationCodes.getDescriptor(),
                    });
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  /**
   * Index 0 is the only message type read from this file. The field sits after the static block so
   * that getDescriptor is already non-null.
   */
  static final com.google.protobuf.Descriptors.Descriptor
          internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NavigationSession_descriptor =
          getDescriptor().getMessageTypes().get(0);
  /**
   * Five names, paired by position with the session message's fields, e.g.
   * NavigationResumeFailureReason with the fourth; reordering them would bind accessors to the
   * wrong fields.
   */
  static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NavigationSession_fieldAccessorTable
          = new
          com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
          internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_NavigationSession_descriptor,
          new String[] { "Envelope", "NavigationType", "NavigationEventType",
                  "NavigationResumeFailureReason", "NavigationDataMode" });

  static {
    // Runs the same two dependency lookups again after the table is built, and their results are
    // discarded.
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    com.obsatro.trace.fcd.event.codes.navigation.NavigationCodes.getDescriptor();
  }
}
