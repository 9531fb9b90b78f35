/*
 * Builds and holds the runtime description of one message type, whose field names match the
 * SearchAPICalled accessor interface, together with its three nested request types. A static
 * initialiser parses embedded serialized data against four dependency file descriptors, takes the
 * top-level descriptor from the result, reads each nested descriptor from that one, and builds a
 * reflective field accessor table for every descriptor. The eight derived statics are set only
 * during class initialisation, and the nested steps read the top-level descriptor, so it must be
 * assigned first.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

public final class SearchAnalytics {
  /**
   * Private, so no instances exist; every member is static.
   */
  private SearchAnalytics() {}
  /**
   * Passes the full registry to the Lite overload; the cast picks that overload, where an uncast
   * call would resolve to this method and recurse endlessly.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Empty body, so any registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Descriptor of the file's only top-level message type; the three nested descriptors below are
   * all read from it.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_ReverseGeocoderRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_ReverseGeocoderRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_EVEnumerationAPIRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_EVEnumerationAPIRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_EVSearchAPIRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_EVSearchAPIRequest_fieldAccessorTable;

  /**
   * Returns the descriptor set by the static block; any outside call first triggers class
   * initialisation, which runs that block.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the source proto file in escaped string chunks, joined by the
    // builder before parsing; changing any byte alters or breaks the parsed result.
    String[] descriptorData = {
      "\n6tomtom/public/sensorisextension/search" +
      "_analytics.proto\022-com.obsatro.trace.fcd.i" +
      "ngest.sensorisextension\032\036google/protobuf" +
      "/wrappers.proto\032\"sensoris/protobuf/types" +
      "/base.proto\032%sensoris/protobuf/types/spat" +
      "ial.proto\032&tomtom/public/codes/search_co" +
      "des.proto\"\231\010\n\017SearchAPICalled\022=\n\010envelop" +
      "e\030\001 \001(\0132+.sensoris.protobuf.types.base.E" +
      "ventEnvelope\022F\n\006source\030\002 \001(\01626.com.tomto" +
      "m.trace.fcd.event.codes.search.Search.Sou" +
      "rce\022r\n\025ev_search_api_request\030\007 \001(\0132Q.com" +
      ".tomtom.trace.fcd.ingest.sensorisextensio" +
      "n.SearchAPICalled.EVSearchAPIRequestH\000\022x" +
      "\n\027reversegeocoder_request\030\003 \001(\0132U.com.to" +
      "mtom.trace.fcd.ingest.sensorisextension.S" +
      "earchAPICalled.ReverseGeocoderRequestH\000\022" +
      "|\n\032ev_enumeration_api_request\030\004 \001(\0132V.com" +
      ".tomtom.trace.fcd.ingest.sensorisextensio" +
      "n.SearchAPICalled.EVEnumerationAPIRequest" +
      "H\000\0221\n\ris_successful\030\005 \001(\0132\032.google.proto" +
      "buf.BoolValue\0222\n\rresponse_time\030\006 \001(\0132\033.g" +
      "oogle.protobuf.Int64Value\032k\n\026ReverseGeoc" +
      "oderRequest\022Q\n\blocation\030\001 \001(\0132?.sensoris" +
      ".protobuf.types.spatial.PositionAndAccura" +
      "cy.Geographic\032\205\001\n\027EVEnumerationAPIRequest" +
      "\022j\n\031evsearch_enumeration_type\030\001 \001(\0162G.co" +
      "m.tomtom.trace.fcd.event.codes.search.Se" +
      "arch.EVSearchEnumerationType\032\253\001\n\022EVSearc" +
      "hAPIRequest\022B\n\036plug_and_charge_filter_en" +
      "abled\030\001 \001(\0132\032.google.protobuf.BoolValue\022" +
      "Q\n\blocation\030\002 \001(\0132?.sensoris.protobuf.ty" +
      "pes.spatial.PositionAndAccuracy.Geographi" +
      "cB\t\n\007requestB+\n$com.obsatro.trace.fcd.inge" +
      "st.sensorisP\001\370\001\001b\006proto3"
    };
    // Links the parsed data to four dependency descriptors; every import the data names must
    // resolve to one of them, or building fails.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
          org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
          org.sensoris.types.spatial.SensorisSpatialTypes.getDescriptor(),
          com.obsatro.trace.fcd.event.codes.search.SearchCodes.getDescriptor(),
        });
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Seven field names followed by the oneof name Request; entries match the descriptor's fields
    // by position in declaration order, not by field number, so EvSearchApiRequest, field 7, sits
    // third, and the names are used to find accessors such as getEvSearchApiRequest and
    // getRequestCase by name.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_descriptor,
        new String[] { "Envelope", "Source", "EvSearchApiRequest", "ReversegeocoderRequest", "EvEnumerationApiRequest", "IsSuccessful", "ResponseTime", "Request", });
    // Nested types are read by declaration position, so index 0 here and indexes 1 and 2 below
    // must stay paired with the matching static fields.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_ReverseGeocoderRequest_descriptor =
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_descriptor.getNestedTypes().get(0);
    // A single field, so the table holds one name, used to find getLocation and hasLocation by
    // name.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_ReverseGeocoderRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_ReverseGeocoderRequest_descriptor,
        new String[] { "Location", });
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_EVEnumerationAPIRequest_descriptor =
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_descriptor.getNestedTypes().get(1);
    // Single entry; its capitalisation, Evsearch rather than EvSearch, must match the message
    // class's method names exactly, since the lookup is by name.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_EVEnumerationAPIRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_EVEnumerationAPIRequest_descriptor,
        new String[] { "EvsearchEnumerationType", });
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_EVSearchAPIRequest_descriptor =
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_descriptor.getNestedTypes().get(2);
    // Two entries in field order; Location also appears in the ReverseGeocoderRequest table, which
    // causes no clash because each table resolves names only against its own descriptor and
    // message class.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_EVSearchAPIRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SearchAPICalled_EVSearchAPIRequest_descriptor,
        new String[] { "PlugAndChargeFilterEnabled", "Location", });
    // Results are discarded; each call only makes sure that dependency class has finished its
    // static initialisation, covering the same four classes passed to the builder.
    com.google.protobuf.WrappersProto.getDescriptor();
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    org.sensoris.types.spatial.SensorisSpatialTypes.getDescriptor();
    com.obsatro.trace.fcd.event.codes.search.SearchCodes.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
