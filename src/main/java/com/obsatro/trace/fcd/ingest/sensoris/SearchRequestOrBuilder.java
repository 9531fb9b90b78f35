package com.obsatro.trace.fcd.ingest.sensoris;

/**
 * Read-only view of SearchRequest for both message and builder. Every field is optional; has*
 * separates absent from default values.
 */
public interface SearchRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.ingest.sensorisextension.SearchRequest)
    com.google.protobuf.MessageOrBuilder {

  /**
   * @return Whether the envelope field is set.
   */
  boolean hasEnvelope();
  /**
   * @return The envelope.
   */
  org.sensoris.types.base.EventEnvelope getEnvelope();
  org.sensoris.types.base.EventEnvelopeOrBuilder getEnvelopeOrBuilder();

  /**
   * @return Whether the numberOfResults field is set.
   */
  boolean hasNumberOfResults();
  /**
   * @return The numberOfResults.
   */
  com.google.protobuf.Int32Value getNumberOfResults();
  com.google.protobuf.Int32ValueOrBuilder getNumberOfResultsOrBuilder();

  /**
   * @return Whether the searchStartTimestamp field is set.
   */
  boolean hasSearchStartTimestamp();
  /**
   * @return The searchStartTimestamp.
   */
  org.sensoris.types.base.Timestamp getSearchStartTimestamp();
  /**
   * Start and finish timestamps are independent optional fields. Check both has* methods before
   * comparing them.
   */
  org.sensoris.types.base.TimestampOrBuilder getSearchStartTimestampOrBuilder();

  /**
   * @return Whether the searchFinishTimestamp field is set.
   */
  boolean hasSearchFinishTimestamp();
  /**
   * @return The searchFinishTimestamp.
   */
  org.sensoris.types.base.Timestamp getSearchFinishTimestamp();
  org.sensoris.types.base.TimestampOrBuilder getSearchFinishTimestampOrBuilder();

  /**
   * @return Whether the sessionId field is set.
   */
  boolean hasSessionId();
  /**
   * @return The sessionId.
   */
  com.google.protobuf.StringValue getSessionId();
  /**
   * The StringValue wrapper keeps an absent session id distinct from an empty string.
   */
  com.google.protobuf.StringValueOrBuilder getSessionIdOrBuilder();

  /**
   * @return The enum numeric value on the wire for errorCode.
   */
  int getErrorCodeValue();
  /**
   * @return The errorCode.
   */
  com.obsatro.trace.fcd.event.codes.search.Search.ErrorCode getErrorCode();

  /**
   * @return Whether the request field is set.
   */
  boolean hasRequest();
  /**
   * @return The request.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchRequest.Request getRequest();
  /**
   * Returns the default Request instance when unset, never null. Use hasRequest() to tell the two
   * apart.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchRequest.RequestOrBuilder getRequestOrBuilder();
}
