/*
 * Holds the protobuf file descriptor for six metrics message types, plus one message descriptor
 * and one field accessor table per type, which the message classes use for reflection. The static
 * initializer parses the embedded serialized descriptor, resolves it against four dependency file
 * descriptors, then looks up each message type by position and builds its accessor table from a
 * list of camel-case names. All of this happens once, at class load, so getDescriptor and the
 * static fields are ready the first time the class is touched. No extensions are declared, so
 * registration does nothing.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

public final class MetricsData {
  /**
   * Only static members are used, so instances are never created.
   */
  private MetricsData() {}

  /**
   * Empty because the file declares no extensions, but it still gives callers one registration
   * entry point for every such holder class.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry extends ExtensionRegistryLite, so the cast always succeeds. The cast selects
   * the other overload rather than recursing into this one.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Each message has a descriptor and accessor-table pair. Both are final, so the static block
   * must assign every one exactly once before class initialization finishes.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataTransferMetrics_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataTransferMetrics_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CacheRequestMetrics_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CacheRequestMetrics_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataUpdatedMetrics_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataUpdatedMetrics_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataCorruptionMetrics_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataCorruptionMetrics_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CacheFlushMetrics_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CacheFlushMetrics_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MetricsBundle_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MetricsBundle_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block. If building it throws, class
   * initialization fails and this method is never reachable.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but it is written only once, in the static block, before any per-message lookup
   * reads it through getDescriptor.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // A single-element array holding the serialized descriptor of the whole file, parsed as-is.
    // The message order inside it fixes the indexes used below, and its field order fixes how the
    // name lists are matched.
    java.lang.String[] descriptorData = {
      "\n2tomtom/public/sensorisextension/metric" +
      "s_data.proto\022-com.obsatro.trace.fcd.inges" +
      "t.sensorisextension\032\036google/protobuf/wra" +
      "ppers.proto\032,tomtom/public/codes/metrics" +
      "_data_codes.proto\032,tomtom/public/codes/c" +
      "onnectivity_codes.proto\032\"sensoris/protob" +
      "uf/types/base.proto\"\350\004\n\023DataTransferMetr" +
      "ics\022*\n\002id\030\001 \001(\0132\034.google.protobuf.UInt6" +
      "4ValueH\000\022-\n\005count\030\002 \001(\0132\034.google.protobu" +
      "f.UInt64ValueH\000\022T\n\tdata_type\030\003 \001(\0162A.com" +
      ".tomtom.trace.fcd.event.codes.navsdk.Onl" +
      "ineDataEvent.DataType\0223\n\rsize_in_bytes\030\004" +
      " \001(\0132\034.google.protobuf.UInt64Value\022`\n\rre" +
      "sponse_code\030\005 \001(\0162I.com.tomtom.trace.fcd" +
      ".event.codes.navsdk.OnlineDataEvent.Http" +
      "ResponseCode\022U\n\007trigger\030\006 \001(\0162D.com.tomt" +
      "om.trace.fcd.event.codes.navsdk.OnlineDa" +
      "taEvent.TriggerType\022c\n\nconnection\030\007 \001(\0162" +
      "O.com.tomtom.trace.fcd.event.codes.conne" +
      "ctivity.ConnectivityCodes.ConnectionType" +
      "\022=\n\030duration_in_milliseconds\030\010 \001(\0132\033.goog" +
      "le.protobuf.Int32ValueB\016\n\014data_context\"\273" +
      "\002\n\023CacheRequestMetrics\022*\n\002id\030\001 \001(\0132\034.goo" +
      "gle.protobuf.UInt64ValueH\000\022-\n\005count\030\002 \001(" +
      "\0132\034.google.protobuf.UInt64ValueH\000\022T\n\tdat" +
      "a_type\030\003 \001(\0162A.com.tomtom.trace.fcd.event" +
      ".codes.navsdk.OnlineDataEvent.DataType\022c" +
      "\n\016request_status\030\004 \001(\0162K.com.tomtom.trac" +
      "e.fcd.event.codes.navsdk.OnlineDataEvent" +
      ".CacheRequestStatusB\016\n\014data_context\"\203\002\n\022" +
      "DataUpdatedMetrics\022T\n\tdata_type\030\001 \001(\0162A." +
      "com.obsatro.trace.fcd.event.codes.navsdk." +
      "OnlineDataEvent.DataType\022*\n\005count\030\002 \001(\0132" +
      "\033.google.protobuf.Int32Value\0227\n\022blocked_" +
      "by_readers\030\003 \001(\0132\033.google.protobuf.Int64" +
      "Value\0222\n\rtime_to_apply\030\004 \001(\0132\033.google.pr" +
      "otobuf.Int64Value\"\310\002\n\025DataCorruptionMetr" +
      "ics\022(\n\002id\030\001 \001(\0132\034.google.protobuf.UInt64" +
      "Value\022T\n\tdata_type\030\002 \001(\0162A.com.tomtom.tr" +
      "ace.fcd.event.codes.navsdk.OnlineDataEve" +
      "nt.DataType\022Z\n\ndata_error\030\003 \001(\0162F.com.to" +
      "mtom.trace.fcd.event.codes.navsdk.Online" +
      "DataEvent.DataErrorType\022S\n\006origin\030\004 \001(\0162" +
      "C.com.tomtom.trace.fcd.event.codes.navsdk" +
      ".OnlineDataEvent.DataOrigin\"\260\002\n\021CacheFlu" +
      "shMetrics\022*\n\005count\030\001 \001(\0132\033.google.protob" +
      "uf.Int32Value\022[\n\ncache_type\030\002 \001(\0162G.com." +
      "tomtom.trace.fcd.event.codes.navsdk.Onli" +
      "neDataEvent.CacheFlushType\0227\n\022flushed_si" +
      "ze_bytes\030\003 \001(\0132\033.google.protobuf.Int64Va" +
      "lue\022Y\n\006reason\030\004 \001(\0162I.com.tomtom.trace.f" +
      "cd.event.codes.navsdk.OnlineDataEvent.Ca" +
      "cheFlushReason\"\317\004\n\rMetricsBundle\022=\n\beven" +
      "lope\030\001 \001(\0132+.sensoris.protobuf.types.bas" +
      "e.EventEnvelope\022U\n\tdownloads\030\002 \003(\0132B.com" +
      ".tomtom.trace.fcd.ingest.sensorisextensi" +
      "on.DataTransferMetrics\022S\n\007uploads\030\003 \003(\0132" +
      "B.com.tomtom.trace.fcd.ingest.sensorisex" +
      "tension.DataTransferMetrics\022T\n\brequests\030" +
      "\004 \003(\0132B.com.tomtom.trace.fcd.ingest.sens" +
      "orisextension.CacheRequestMetrics\022R\n\007upd" +
      "ates\030\005 \003(\0132A.com.tomtom.trace.fcd.ingest" +
      ".sensorisextension.DataUpdatedMetrics\022V\n" +
      "\010corrupts\030\006 \003(\0132D.com.tomtom.trace.fcd.i" +
      "ngest.sensorisextension.DataCorruptionMe" +
      "trics\022Q\n\007flushes\030\007 \003(\0132@.com.obsatro.trac" +
      "e.fcd.ingest.sensorisextension.CacheFlush" +
      "MetricsB+\n$com.obsatro.trace.fcd.ingest.s" +
      "ensorisP\001\370\001\001b\006proto3"
    };
    // The dependency descriptors are passed so that field types declared in other files can be
    // resolved while the descriptor is built. Their getDescriptor calls also initialize those
    // classes first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.protobuf.WrappersProto.getDescriptor(),
          com.obsatro.trace.fcd.event.codes.navsdk.MetricsDataCodes.getDescriptor(),
          com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodesOuterClass.getDescriptor(),
          org.sensoris.types.base.SensorisBaseTypes.getDescriptor(),
        });
    // getMessageTypes lists messages in declaration order, so index 0 here must be the first
    // message in the serialized data. Swapping two indexes would pair a table with the wrong
    // message.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataTransferMetrics_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are matched by position against the message's fields and then its oneofs. They are
    // resolved to accessor methods only when ensureFieldAccessorsInitialized runs, so a misspelt
    // name fails there, not here. This list has nine entries.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataTransferMetrics_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataTransferMetrics_descriptor,
        new java.lang.String[] { "Id", "Count", "DataType", "SizeInBytes", "ResponseCode", "Trigger", "Connection", "DurationInMilliseconds", "DataContext", });
    // Second message type, index 1. Its list has five entries, so its fields and oneofs must total
    // five.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CacheRequestMetrics_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CacheRequestMetrics_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CacheRequestMetrics_descriptor,
        new java.lang.String[] { "Id", "Count", "DataType", "RequestStatus", "DataContext", });
    // Index 2. The four names start with DataType, so the first field in declaration order must
    // match that name.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataUpdatedMetrics_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataUpdatedMetrics_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataUpdatedMetrics_descriptor,
        new java.lang.String[] { "DataType", "Count", "BlockedByReaders", "TimeToApply", });
    // Index 3, with four names.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataCorruptionMetrics_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataCorruptionMetrics_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataCorruptionMetrics_descriptor,
        new java.lang.String[] { "Id", "DataType", "DataError", "Origin", });
    // Index 4, with four names.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CacheFlushMetrics_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CacheFlushMetrics_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CacheFlushMetrics_descriptor,
        new java.lang.String[] { "Count", "CacheType", "FlushedSizeBytes", "Reason", });
    // Index 5, the last message type. Its seven names cover the envelope and six further entries,
    // so adding a field to this message means adding a name here in the same position.
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MetricsBundle_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MetricsBundle_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_MetricsBundle_descriptor,
        new java.lang.String[] { "Envelope", "Downloads", "Uploads", "Requests", "Updates", "Corrupts", "Flushes", });
    // The return values are discarded. These calls only ensure that each dependency's holder class
    // has completed its static initialization.
    com.google.protobuf.WrappersProto.getDescriptor();
    com.obsatro.trace.fcd.event.codes.navsdk.MetricsDataCodes.getDescriptor();
    com.obsatro.trace.fcd.event.codes.connectivity.ConnectivityCodesOuterClass.getDescriptor();
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
