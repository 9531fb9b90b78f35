package com.obsatro.trace.fcd.ingest.sensoris;

/**
 * Read-only view of SearchAPICalled for both message and builder. The request messages are
 * alternatives within the request oneof, so getRequestCase() says which one is set. Getters of
 * unset alternatives return default instances, not null. is_successful and response_time are
 * wrappers, so has* separates "not reported" from false or 0.
 */
public interface SearchAPICalledOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.ingest.sensorisextension.SearchAPICalled)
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
   * <code>.com.obsatro.trace.fcd.event.codes.search.Search.Source source = 2;</code>
   * @return The enum numeric value on the wire for source.
   */
  int getSourceValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.search.Search.Source source = 2;</code>
   * @return The source.
   */
  com.obsatro.trace.fcd.event.codes.search.Search.Source getSource();

  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.SearchAPICalled.ReverseGeocoderRequest reversegeocoder_request = 3;</code>
   * @return Whether the reversegeocoderRequest field is set.
   */
  boolean hasReversegeocoderRequest();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.SearchAPICalled.ReverseGeocoderRequest reversegeocoder_request = 3;</code>
   * @return The reversegeocoderRequest.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequest getReversegeocoderRequest();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.SearchAPICalled.ReverseGeocoderRequest reversegeocoder_request = 3;</code>
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.ReverseGeocoderRequestOrBuilder getReversegeocoderRequestOrBuilder();

  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.SearchAPICalled.EVEnumerationAPIRequest ev_enumeration_api_request = 4;</code>
   * @return Whether the evEnumerationApiRequest field is set.
   */
  boolean hasEvEnumerationApiRequest();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.SearchAPICalled.EVEnumerationAPIRequest ev_enumeration_api_request = 4;</code>
   * @return The evEnumerationApiRequest.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVEnumerationAPIRequest getEvEnumerationApiRequest();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.SearchAPICalled.EVEnumerationAPIRequest ev_enumeration_api_request = 4;</code>
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVEnumerationAPIRequestOrBuilder getEvEnumerationApiRequestOrBuilder();

  /**
   * <code>.google.protobuf.BoolValue is_successful = 5;</code>
   * @return Whether the isSuccessful field is set.
   */
  boolean hasIsSuccessful();
  /**
   * <code>.google.protobuf.BoolValue is_successful = 5;</code>
   * @return The isSuccessful.
   */
  com.google.protobuf.BoolValue getIsSuccessful();
  /**
   * <code>.google.protobuf.BoolValue is_successful = 5;</code>
   */
  com.google.protobuf.BoolValueOrBuilder getIsSuccessfulOrBuilder();

  /**
   * <code>.google.protobuf.Int64Value response_time = 6;</code>
   * @return Whether the responseTime field is set.
   */
  boolean hasResponseTime();
  /**
   * <code>.google.protobuf.Int64Value response_time = 6;</code>
   * @return The responseTime.
   */
  com.google.protobuf.Int64Value getResponseTime();
  /**
   * <code>.google.protobuf.Int64Value response_time = 6;</code>
   */
  com.google.protobuf.Int64ValueOrBuilder getResponseTimeOrBuilder();

  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.SearchAPICalled.EVSearchAPIRequest ev_search_api_request = 7;</code>
   * @return Whether the evSearchApiRequest field is set.
   */
  boolean hasEvSearchApiRequest();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.SearchAPICalled.EVSearchAPIRequest ev_search_api_request = 7;</code>
   * @return The evSearchApiRequest.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequest getEvSearchApiRequest();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.SearchAPICalled.EVSearchAPIRequest ev_search_api_request = 7;</code>
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.EVSearchAPIRequestOrBuilder getEvSearchApiRequestOrBuilder();

  /**
   * Returns REQUEST_NOT_SET when no request alternative is present. Check it before reading a
   * specific request getter.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchAPICalled.RequestCase getRequestCase();
}
