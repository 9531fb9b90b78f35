/*
 * Builds and holds the runtime description of one message type whose fields run from envelope to
 * map_data_source, the same fields the SafetyLocationDecodedEvent accessor interface exposes. A
 * static initialiser parses embedded serialized data against five dependency file descriptors,
 * takes the message descriptor from the result, and builds the reflective field accessor table
 * from that descriptor. All three statics are set only during class initialisation and in that
 * order, since each later step reads the one before it.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

public final class Safetylocation {
  /**
   * Private, so no instances exist; every member is static.
   */
  private Safetylocation() {}
  /**
   * Hands the full registry to the Lite overload; the cast selects that overload, and without it
   * the call would resolve back to this method and recurse endlessly.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Empty body, so any registry passed in, full or Lite, is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * The file's only top-level message type, read at index 0 in the static block.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SafetyLocationDecodedEvent_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SafetyLocationDecodedEvent_fieldAccessorTable;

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
    // Serialized description of the source proto file, split into escaped string chunks that the
    // builder joins before parsing; changing any byte alters or breaks the parsed result.
    String[] descriptorData = {
      "\n4tomtom/public/sensorisextension/safety" +
      "location.proto\022-com.obsatro.trace.fcd.ing" +
      "est.sensorisextension\032\036google/protobuf/wr" +
      "appers.proto\032\"sensoris/protobuf/types/bas" +
      "e.proto\0320tomtom/public/codes/location_de" +
      "coder_codes.proto\032/tomtom/public/codes/s" +
      "afety_location_codes.proto\0325tomtom/public" +
      "/sensorisextension/segment_matched.proto\"" +
      "\375\010\n\032SafetyLocationDecodedEvent\022=\n\010envelo" +
      "pe\030\001 \001(\0132+.sensoris.protobuf.types.base." +
      "EventEnvelope\022\'\n\002id\030\002 \001(\0132\033.google.proto" +
      "buf.Int32Value\022e\n\004type\030\003 \001(\0162W.com.tomto" +
      "m.trace.fcd.event.codes.safetylocation.S" +
      "afetyLocationCodes.SafetyLocationType\022?\n" +
      "\031openlr_location_reference\030\004 \001(\0132\034.google" +
      ".protobuf.StringValue\022t\n\026openlr_decoding" +
      "_status\030\005 \001(\0162T.com.tomtom.trace.fcd.eve" +
      "nt.codes.locationdecoder.LocationDecoderC" +
      "odes.DecoderStatus\022:\n\025openlr_decoded_leng" +
      "th\030\006 \001(\0132\033.google.protobuf.Int32Value\022o\n" +
      "\023openlr_decoder_type\030\007 \001(\0162R.com.tomtom." +
      "trace.fcd.event.codes.locationdecoder.Lo" +
      "cationDecoderCodes.DecoderType\022@\n\033openlr" +
      "_decoder_data_version\030\010 \001(\0132\033.google.pro" +
      "tobuf.Int32Value\0220\n\013speed_limit\030\t \001(\0132\033." +
      "google.protobuf.Int32Value\0220\n\013decode_tim" +
      "e\030\n \001(\0132\033.google.protobuf.Int32Value\022y\n\026" +
      "segment_match_statuses\030\013 \003(\0162Y.com.tomto" +
      "m.trace.fcd.event.codes.locationdecoder." +
      "LocationDecoderCodes.SegmentMatchStatus\022" +
      ":\n\026is_incomplete_map_data\030\014 \001(\0132\032.google" +
      ".protobuf.BoolValue\022`\n\031segment_matched_s" +
      "tretches\030\r \003(\0132=.com.obsatro.trace.fcd.in" +
      "gest.sensorisextension.SegmentMatched\022m\n" +
      "\017map_data_source\030\016 \001(\0162T.com.tomtom.trac" +
      "e.fcd.event.codes.locationdecoder.Locatio" +
      "nDecoderCodes.MapDataSourceB+\n$com.tomto" +
      "m.trace.fcd.ingest.sensorisP\001\370\001\001b\006proto3"
    };
    // Links the parsed data to five dependency descriptors; each import the data names must
    // resolve to one of them, or building fails during class initialisation.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
          org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
          com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodesOuterClass.getDescriptor(),
          com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodesOuterClass.getDescriptor(),
          com.obsatro.trace.fcd.ingest.sensoris.SegmentMatchedOuterClass.getDescriptor(),
        });
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SafetyLocationDecodedEvent_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names match the descriptor's fields by position, here fields 1 to 14 in order, and are used
    // to find accessor methods such as getSpeedLimit by name, so reordering or renaming an entry
    // breaks reflective access.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SafetyLocationDecodedEvent_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_SafetyLocationDecodedEvent_descriptor,
        new String[] { "Envelope", "Id", "Type", "OpenlrLocationReference", "OpenlrDecodingStatus", "OpenlrDecodedLength", "OpenlrDecoderType", "OpenlrDecoderDataVersion", "SpeedLimit", "DecodeTime", "SegmentMatchStatuses", "IsIncompleteMapData", "SegmentMatchedStretches", "MapDataSource", });
    // Results are discarded; each call only ensures that dependency class has finished its static
    // initialisation, the same five classes passed to the builder above.
    com.google.protobuf.WrappersProto.getDescriptor();
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodesOuterClass.getDescriptor();
    com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodesOuterClass.getDescriptor();
    com.obsatro.trace.fcd.ingest.sensoris.SegmentMatchedOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
