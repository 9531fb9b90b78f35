/*
 * Builds and holds the protobuf file descriptor for ApplicationAnalytics and its two levels of
 * nested messages, AnalyticEntry and KeyValue. Each message gets a descriptor and a reflective
 * field accessor table. The static block parses the serialized descriptor once at class load
 * against only the analytics codes descriptor. It then walks down the nesting: the top-level
 * message is taken from the file, AnalyticEntry from it, and KeyValue from AnalyticEntry. Each
 * step needs the field assigned in the step before.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

public final class ApplicationAnalyticsOuterClass {
  private ApplicationAnalyticsOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * No extensions are declared here, so this overload only forwards to the empty lite version.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_KeyValue_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_KeyValue_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Raw serialized descriptor bytes; any change must keep them a valid encoding or the build
    // below throws.
    String[] descriptorData = {
      "\n;tomtom/public/sensorisextension/applic" +
      "ation_analytics.proto\022-com.obsatro.trace.f" +
      "cd.ingest.sensorisextension\0325tomtom/publ" +
      "ic/codes/application_analytics_codes.prot" +
      "o\"\245\006\n\024ApplicationAnalytics\022\021\n\tutcMillis\030" +
      "\001 \001(\004\022`\n\005entry\030\002 \001(\0132Q.com.tomtom.trace." +
      "fcd.ingest.sensorisextension.Application" +
      "Analytics.AnalyticEntry\032\227\005\n\rAnalyticEntr" +
      "y\022\031\n\017category_string\030\002 \001(\tH\000\022R\n\010category" +
      "\030\003 \001(\0162>.com.obsatro.trace.fcd.event.code" +
      "s.analytics.Analytics.CategoryH\000\022\025\n\013name" +
      "_string\030\004 \001(\tH\001\022J\n\004name\030\005 \001(\0162:.com.tomt" +
      "om.trace.fcd.event.codes.analytics.Analy" +
      "tics.NameH\001\022j\n\006values\030\006 \003(\0132Z.com.tomtom" +
      ".trace.fcd.ingest.sensorisextension.Appl" +
      "icationAnalytics.AnalyticEntry.KeyValue\032" +
      "\257\002\n\010KeyValue\022\024\n\nkey_string\030\001 \001(\tH\000\022H\n\003ke" +
      "y\030\002 \001(\01629.com.tomtom.trace.fcd.event.cod" +
      "es.analytics.Analytics.KeyH\000\022\026\n\014value_dou" +
      "ble\030\003 \001(\001H\001\022\023\n\tvalue_int\030\004 \001(\003H\001\022\024\n\nvalue" +
      "_bool\030\005 \001(\010H\001\022\026\n\014value_string\030\006 \001(\tH\001\022L\n" +
      "\005value\030\007 \001(\0162;.com.obsatro.trace.fcd.event" +
      ".codes.analytics.Analytics.ValueH\001B\013\n\tKey" +
      "ChoiceB\r\n\013ValueChoiceB\014\n\nSACategoryB\010\n\006S" +
      "ANameB+\n$com.obsatro.trace.fcd.ingest.s" +
      "ensorisP\001\370\001\001b\006proto3"
    };
    // Only one dependency is listed because the messages use scalar fields and analytics code
    // enums, with no wrapper or envelope types.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.obsatro.trace.fcd.event.codes.analytics.ApplicationAnalyticsCodes.getDescriptor(),
        });
    // This is the first top-level message type; the two nested descriptors below are reached
    // through it.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // UtcMillis is the uint64 field exposed as a Java long; Entry is the nested AnalyticEntry
    // message.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_descriptor,
        new String[] { "UtcMillis", "Entry", });
    // AnalyticEntry is nested type 0 of ApplicationAnalytics, so this statement depends on the
    // assignment above.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_descriptor =
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_descriptor.getNestedTypes().get(0);
    // FieldAccessorTable pairs names with the message's fields in order. Any names past the field
    // count are matched to its oneofs, which yield getXxxCase accessors. Values is a repeated
    // KeyValue list.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_descriptor,
        new String[] { "CategoryString", "Category", "NameString", "Name", "Values", "SACategory", "SAName", });
    // KeyValue is nested one level further, as type 0 of AnalyticEntry, so it must be resolved
    // after AnalyticEntry.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_KeyValue_descriptor =
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_descriptor.getNestedTypes().get(0);
    // The same rule applies here: leading names map to fields, and any names beyond the field
    // count map to oneofs in declaration order. Reordering these names would bind accessors to the
    // wrong members.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_KeyValue_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_ApplicationAnalytics_AnalyticEntry_KeyValue_descriptor,
        new String[] { "KeyString", "Key", "ValueDouble", "ValueInt", "ValueBool", "ValueString", "Value", "KeyChoice", "ValueChoice", });
    // The result is discarded; the call only makes sure the codes class is initialized.
    com.obsatro.trace.fcd.event.codes.analytics.ApplicationAnalyticsCodes.getDescriptor();
  }
}
