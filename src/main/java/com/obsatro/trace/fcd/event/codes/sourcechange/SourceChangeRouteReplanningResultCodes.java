/*
 * Builds a protobuf file descriptor from an embedded serialized definition during class
 * initialization, and getDescriptor exposes it. The static block first parses the descriptor data
 * with no dependency files. It then takes the first message type from that descriptor and wraps it
 * in a field accessor table with no field names. Both derived fields need the descriptor to be
 * built first. The extension-registration methods leave any registry unchanged.
 */
package com.obsatro.trace.fcd.event.codes.sourcechange;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Outer class holding the file descriptor for source_change_route_replanning_result_codes.proto.
 */
public  final class SourceChangeRouteReplanningResultCodes  {
  private SourceChangeRouteReplanningResultCodes() {}
  /**
   * Has an empty body, so registering with this class adds nothing to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast selects the lite overload instead of recursing into this one.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_event_codes_sourcechange_SourceChangeRouteReplanningResult_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_event_codes_sourcechange_SourceChangeRouteReplanningResult_fieldAccessorTable;

  /**
   * Static initialization assigns the descriptor before any caller can reach this method.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\nEtomtom/public/codes/source_change_route_replanning_result_codes.proto\022-com.t" +
      "omtom.trace.fcd.event.codes.sourcechange\"\344\002\n!SourceChangeRouteReplann" +
      "ingResult\"\230\001\n\nResultType\0221\n-UNKNOWN_SOURC" +
      "E_CHANGE_ROUTE_REPLANNING_RESULT\020\000\022,\n(SOU" +
      "RCE_CHANGE_ROUTE_REPLANNING_SUCCEEDED\020\001\022)" +
      "\n%SOURCE_CHANGE_ROUTE_REPLANNING_FAILED\020" +
      "\002\"\243\001\n\022SourceChangeReason\022!\n\035UNKNOWN_SOURCE" +
      "_CHANGED_REASON\020\000\022\020\n\014ETA_DEVIATED\020\001\022\020\n\014OU" +
      "T_OF_RANGE\020\002\022\030\n\024DATA_SOURCE_SWITCHED\020\003\022\021\n" +
      "\rFORCE_REFRESH\020\004\022\031\n\025CONTINUOUS_REPLANNING" +
      "\020\005B4\n-com.obsatro.trace.fcd.event.codes.so" +
      "urcechangeP\001\370\001\001b\006proto3"
    };
    // The empty dependency array means the parsed definition resolves against no other file
    // descriptors.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Index 0 is the first message type, and it is read only after the descriptor above exists.
    internal_static_com_obsatro_trace_fcd_event_codes_sourcechange_SourceChangeRouteReplanningResult_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_obsatro_trace_fcd_event_codes_sourcechange_SourceChangeRouteReplanningResult_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_event_codes_sourcechange_SourceChangeRouteReplanningResult_descriptor,
        new String[] { });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
