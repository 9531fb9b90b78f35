package com.obsatro.trace.fcd.ingest.sensoris;

public interface SafetyLocationDecodedEventOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.ingest.sensorisextension.SafetyLocationDecodedEvent)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   * @return Whether the envelope field is set.
   */
  boolean hasEnvelope();
  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   * @return The envelope.
   */
  org.sensoris.types.base.EventEnvelope getEnvelope();
  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   */
  org.sensoris.types.base.EventEnvelopeOrBuilder getEnvelopeOrBuilder();

  /**
   * <code>.google.protobuf.Int32Value id = 2;</code>
   * @return Whether the id field is set.
   */
  boolean hasId();
  /**
   * <code>.google.protobuf.Int32Value id = 2;</code>
   * @return The id.
   */
  com.google.protobuf.Int32Value getId();
  /**
   * <code>.google.protobuf.Int32Value id = 2;</code>
   */
  com.google.protobuf.Int32ValueOrBuilder getIdOrBuilder();

  /**
   * <code>.com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodes.SafetyLocationType type = 3;</code>
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodes.SafetyLocationType type = 3;</code>
   * @return The type.
   */
  com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodes.SafetyLocationType getType();

  /**
   * <code>.google.protobuf.StringValue openlr_location_reference = 4;</code>
   * @return Whether the openlrLocationReference field is set.
   */
  boolean hasOpenlrLocationReference();
  /**
   * <code>.google.protobuf.StringValue openlr_location_reference = 4;</code>
   * @return The openlrLocationReference.
   */
  com.google.protobuf.StringValue getOpenlrLocationReference();
  /**
   * <code>.google.protobuf.StringValue openlr_location_reference = 4;</code>
   */
  com.google.protobuf.StringValueOrBuilder getOpenlrLocationReferenceOrBuilder();

  /**
   * <code>.com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.DecoderStatus openlr_decoding_status = 5;</code>
   * @return The enum numeric value on the wire for openlrDecodingStatus.
   */
  int getOpenlrDecodingStatusValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.DecoderStatus openlr_decoding_status = 5;</code>
   * @return The openlrDecodingStatus.
   */
  com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.DecoderStatus getOpenlrDecodingStatus();

  /**
   * <code>.google.protobuf.Int32Value openlr_decoded_length = 6;</code>
   * @return Whether the openlrDecodedLength field is set.
   */
  boolean hasOpenlrDecodedLength();
  /**
   * <code>.google.protobuf.Int32Value openlr_decoded_length = 6;</code>
   * @return The openlrDecodedLength.
   */
  com.google.protobuf.Int32Value getOpenlrDecodedLength();
  /**
   * <code>.google.protobuf.Int32Value openlr_decoded_length = 6;</code>
   */
  com.google.protobuf.Int32ValueOrBuilder getOpenlrDecodedLengthOrBuilder();

  /**
   * <code>.com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.DecoderType openlr_decoder_type = 7;</code>
   * @return The enum numeric value on the wire for openlrDecoderType.
   */
  int getOpenlrDecoderTypeValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.DecoderType openlr_decoder_type = 7;</code>
   * @return The openlrDecoderType.
   */
  com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.DecoderType getOpenlrDecoderType();

  /**
   * <code>.google.protobuf.Int32Value openlr_decoder_data_version = 8;</code>
   * @return Whether the openlrDecoderDataVersion field is set.
   */
  boolean hasOpenlrDecoderDataVersion();
  /**
   * <code>.google.protobuf.Int32Value openlr_decoder_data_version = 8;</code>
   * @return The openlrDecoderDataVersion.
   */
  com.google.protobuf.Int32Value getOpenlrDecoderDataVersion();
  /**
   * <code>.google.protobuf.Int32Value openlr_decoder_data_version = 8;</code>
   */
  com.google.protobuf.Int32ValueOrBuilder getOpenlrDecoderDataVersionOrBuilder();

  /**
   * <code>.google.protobuf.Int32Value speed_limit = 9;</code>
   * @return Whether the speedLimit field is set.
   */
  boolean hasSpeedLimit();
  /**
   * <code>.google.protobuf.Int32Value speed_limit = 9;</code>
   * @return The speedLimit.
   */
  com.google.protobuf.Int32Value getSpeedLimit();
  /**
   * <code>.google.protobuf.Int32Value speed_limit = 9;</code>
   */
  com.google.protobuf.Int32ValueOrBuilder getSpeedLimitOrBuilder();

  /**
   * <code>.google.protobuf.Int32Value decode_time = 10;</code>
   * @return Whether the decodeTime field is set.
   */
  boolean hasDecodeTime();
  /**
   * <code>.google.protobuf.Int32Value decode_time = 10;</code>
   * @return The decodeTime.
   */
  com.google.protobuf.Int32Value getDecodeTime();
  /**
   * <code>.google.protobuf.Int32Value decode_time = 10;</code>
   */
  com.google.protobuf.Int32ValueOrBuilder getDecodeTimeOrBuilder();

  /**
   * <code>repeated .com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus segment_match_statuses = 11;</code>
   * @return A list containing the enum numeric values on the wire for segmentMatchStatuses.
   */
  java.util.List<java.lang.Integer> getSegmentMatchStatusesValueList();
  /**
   * <code>repeated .com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus segment_match_statuses = 11;</code>
   * @return The count of segmentMatchStatuses.
   */
  int getSegmentMatchStatusesCount();
  /**
   * <code>repeated .com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus segment_match_statuses = 11;</code>
   * @param index The index of the value to return.
   * @return The enum numeric value on the wire of segmentMatchStatuses at the given index.
   */
  int getSegmentMatchStatusesValue(int index);
  /**
   * <code>repeated .com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus segment_match_statuses = 11;</code>
   * @return A list containing the segmentMatchStatuses.
   */
  java.util.List<com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus> getSegmentMatchStatusesList();
  /**
   * <code>repeated .com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus segment_match_statuses = 11;</code>
   * @param index The index of the value to return.
   * @return The segmentMatchStatuses at the given index.
   */
  com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.SegmentMatchStatus getSegmentMatchStatuses(int index);

  /**
   * <pre>
   *whether the map data is incomplete
   * </pre>
   *
   * <code>.google.protobuf.BoolValue is_incomplete_map_data = 12;</code>
   * @return Whether the isIncompleteMapData field is set.
   */
  boolean hasIsIncompleteMapData();
  /**
   * <pre>
   *whether the map data is incomplete
   * </pre>
   *
   * <code>.google.protobuf.BoolValue is_incomplete_map_data = 12;</code>
   * @return The isIncompleteMapData.
   */
  com.google.protobuf.BoolValue getIsIncompleteMapData();
  /**
   * <pre>
   *whether the map data is incomplete
   * </pre>
   *
   * <code>.google.protobuf.BoolValue is_incomplete_map_data = 12;</code>
   */
  com.google.protobuf.BoolValueOrBuilder getIsIncompleteMapDataOrBuilder();

  /**
   * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.SegmentMatched segment_matched_stretches = 13;</code>
   */
  java.util.List<com.obsatro.trace.fcd.ingest.sensoris.SegmentMatched> 
      getSegmentMatchedStretchesList();
  /**
   * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.SegmentMatched segment_matched_stretches = 13;</code>
   */
  com.obsatro.trace.fcd.ingest.sensoris.SegmentMatched getSegmentMatchedStretches(int index);
  /**
   * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.SegmentMatched segment_matched_stretches = 13;</code>
   */
  int getSegmentMatchedStretchesCount();
  /**
   * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.SegmentMatched segment_matched_stretches = 13;</code>
   */
  java.util.List<? extends com.obsatro.trace.fcd.ingest.sensoris.SegmentMatchedOrBuilder> 
      getSegmentMatchedStretchesOrBuilderList();
  /**
   * <code>repeated .com.obsatro.trace.fcd.ingest.sensorisextension.SegmentMatched segment_matched_stretches = 13;</code>
   */
  com.obsatro.trace.fcd.ingest.sensoris.SegmentMatchedOrBuilder getSegmentMatchedStretchesOrBuilder(
      int index);

  /**
   * <code>.com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.MapDataSource map_data_source = 14;</code>
   * @return The enum numeric value on the wire for mapDataSource.
   */
  int getMapDataSourceValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.MapDataSource map_data_source = 14;</code>
   * @return The mapDataSource.
   */
  com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.MapDataSource getMapDataSource();
}
