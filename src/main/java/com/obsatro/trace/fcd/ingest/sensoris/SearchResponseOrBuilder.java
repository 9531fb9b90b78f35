package com.obsatro.trace.fcd.ingest.sensoris;

/**
 * Read-only view of SearchResponse for both message and builder. The typed result getters are
 * alternatives reported by getResultCase(). An unset alternative returns its default instance, so
 * read the case first. Rank and session id are wrappers; has* separates absent values from 0 or an
 * empty string.
 */
public interface SearchResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.obsatro.trace.fcd.ingest.sensorisextension.SearchResponse)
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
   * @return Whether the rank field is set.
   */
  boolean hasRank();
  /**
   * @return The rank.
   */
  com.google.protobuf.Int32Value getRank();
  /**
   * Returns the default Int32Value, holding 0, when unset. Use hasRank() to detect absence.
   */
  com.google.protobuf.Int32ValueOrBuilder getRankOrBuilder();

  /**
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * @return The type.
   */
  com.obsatro.trace.fcd.event.codes.search.Search.SearchEventType getType();

  /**
   * @return Whether the poi field is set.
   */
  boolean hasPoi();
  /**
   * @return The poi.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.PoiResult getPoi();
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.PoiResultOrBuilder getPoiOrBuilder();

  /**
   * @return Whether the area field is set.
   */
  boolean hasArea();
  /**
   * @return The area.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.AreaResult getArea();
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.AreaResultOrBuilder getAreaOrBuilder();

  /**
   * @return Whether the street field is set.
   */
  boolean hasStreet();
  /**
   * @return The street.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.StreetResult getStreet();
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.StreetResultOrBuilder getStreetOrBuilder();

  /**
   * @return Whether the poiCategorySuggestionResult field is set.
   */
  boolean hasPoiCategorySuggestionResult();
  /**
   * @return The poiCategorySuggestionResult.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.PoiCategorySuggestionResult getPoiCategorySuggestionResult();
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.PoiCategorySuggestionResultOrBuilder getPoiCategorySuggestionResultOrBuilder();

  /**
   * @return Whether the poiBrandSuggestionResult field is set.
   */
  boolean hasPoiBrandSuggestionResult();
  /**
   * @return The poiBrandSuggestionResult.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.PoiBrandSuggestionResult getPoiBrandSuggestionResult();
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.PoiBrandSuggestionResultOrBuilder getPoiBrandSuggestionResultOrBuilder();

  /**
   * @return Whether the coordinate field is set.
   */
  boolean hasCoordinate();
  /**
   * @return The coordinate.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.CoordinateResult getCoordinate();
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.CoordinateResultOrBuilder getCoordinateOrBuilder();

  /**
   * @return Whether the sessionId field is set.
   */
  boolean hasSessionId();
  /**
   * @return The sessionId.
   */
  com.google.protobuf.StringValue getSessionId();
  com.google.protobuf.StringValueOrBuilder getSessionIdOrBuilder();

  /**
   * Returns RESULT_NOT_SET when no result alternative is populated.
   */
  com.obsatro.trace.fcd.ingest.sensoris.SearchResponse.ResultCase getResultCase();
}
