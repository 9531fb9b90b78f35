/*
 * Builds and copies SearchResponse messages and its nested result types through Dsl wrappers, and
 * adds nullable read accessors for their message-typed fields. Each builder function gets a
 * Builder, either new or from toBuilder, hands it to the matching Dsl through _create, runs the
 * caller's block on it and returns the result of _build, so the block must set every field it
 * needs before the function returns. The OrNull properties take the OrBuilder interfaces as
 * receivers, so they work on built messages and on builders alike. Each one checks the field's has
 * method before it reads the field.
 */
package com.obsatro.trace.fcd.ingest.sensoris

import org.sensoris.types.base.EventEnvelope
import org.sensoris.types.spatial.PositionAndAccuracy

/**
 * Kotlin DSL-style builder for [SearchResponse]
 * @see com.obsatro.trace.fcd.ingest.sensoris.SearchResponseKt
 */
inline fun searchResponse(block: SearchResponseKt.Dsl.() -> kotlin.Unit): SearchResponse =
  SearchResponseKt.Dsl._create(SearchResponse.newBuilder()).apply { block() }._build()

/**
 * Instance extension function for [SearchResponse]
 * @see com.obsatro.trace.fcd.ingest.sensoris.SearchResponseKt
 */
inline fun SearchResponse.copy(block: SearchResponseKt.Dsl.() -> kotlin.Unit): SearchResponse =
  SearchResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Instance extension function for [SearchResponse.PoiResult]
 * @see com.obsatro.trace.fcd.ingest.sensoris.SearchResponseKt
 */
inline fun SearchResponse.PoiResult.copy(block: SearchResponseKt.PoiResultKt.Dsl.() -> kotlin.Unit):
    SearchResponse.PoiResult =
  SearchResponseKt.PoiResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * An unset message field reads back as its default instance rather than null, so this returns null
 * unless hasCoordinate is true, and a missing position cannot be mistaken for one at default
 * values.
 */
inline val SearchResponse.PoiResultOrBuilder.coordinateOrNull: PositionAndAccuracy.Geographic?
  get() = if (hasCoordinate()) coordinate else null

/**
 * Returns the StringValue wrapper rather than its string, so callers read value after the null
 * check; null means the id was never set on this result.
 */
inline val SearchResponse.PoiResultOrBuilder.resultIdOrNull: com.google.protobuf.StringValue?
  get() = if (hasResultId()) resultId else null

/**
 * Among the location results, only PoiResult has a name field, so AreaResult and StreetResult
 * offer no name accessor.
 */
inline val SearchResponse.PoiResultOrBuilder.nameOrNull: com.google.protobuf.StringValue?
  get() = if (hasName()) name else null

/**
 * Example: if score was never set, this gives null; if score was set to an Int64Value of 0, it
 * gives that wrapper, because hasScore is true once the field is assigned, even to a zero value.
 */
inline val SearchResponse.PoiResultOrBuilder.scoreOrNull: com.google.protobuf.Int64Value?
  get() = if (hasScore()) score else null

inline val SearchResponse.PoiResultOrBuilder.formattedAddressOrNull:
    com.google.protobuf.StringValue?
  get() = if (hasFormattedAddress()) formattedAddress else null

/**
 * Instance extension function for [SearchResponse.AreaResult]
 * @see com.obsatro.trace.fcd.ingest.sensoris.SearchResponseKt
 */
inline fun SearchResponse.AreaResult.copy(block: SearchResponseKt.AreaResultKt.Dsl.() -> kotlin.Unit):
    SearchResponse.AreaResult =
  SearchResponseKt.AreaResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * The same has-check pattern is repeated for each type, because each nested result has its own
 * OrBuilder interface and so needs its own extension.
 */
inline val SearchResponse.AreaResultOrBuilder.coordinateOrNull: PositionAndAccuracy.Geographic?
  get() = if (hasCoordinate()) coordinate else null

inline val SearchResponse.AreaResultOrBuilder.resultIdOrNull: com.google.protobuf.StringValue?
  get() = if (hasResultId()) resultId else null

inline val SearchResponse.AreaResultOrBuilder.scoreOrNull: com.google.protobuf.Int64Value?
  get() = if (hasScore()) score else null

inline val SearchResponse.AreaResultOrBuilder.formattedAddressOrNull:
    com.google.protobuf.StringValue?
  get() = if (hasFormattedAddress()) formattedAddress else null

/**
 * Instance extension function for [SearchResponse.StreetResult]
 * @see com.obsatro.trace.fcd.ingest.sensoris.SearchResponseKt
 */
inline fun SearchResponse.StreetResult.copy(block: SearchResponseKt.StreetResultKt.Dsl.() -> kotlin.Unit):
    SearchResponse.StreetResult =
  SearchResponseKt.StreetResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline val SearchResponse.StreetResultOrBuilder.coordinateOrNull: PositionAndAccuracy.Geographic?
  get() = if (hasCoordinate()) coordinate else null

inline val SearchResponse.StreetResultOrBuilder.resultIdOrNull: com.google.protobuf.StringValue?
  get() = if (hasResultId()) resultId else null

inline val SearchResponse.StreetResultOrBuilder.scoreOrNull: com.google.protobuf.Int64Value?
  get() = if (hasScore()) score else null

inline val SearchResponse.StreetResultOrBuilder.formattedAddressOrNull:
    com.google.protobuf.StringValue?
  get() = if (hasFormattedAddress()) formattedAddress else null

/**
 * Instance extension function for [SearchResponse.CoordinateResult]
 * @see com.obsatro.trace.fcd.ingest.sensoris.SearchResponseKt
 */
inline fun SearchResponse.CoordinateResult.copy(block: SearchResponseKt.CoordinateResultKt.Dsl.() -> kotlin.Unit):
    SearchResponse.CoordinateResult =
  SearchResponseKt.CoordinateResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * CoordinateResult carries only a coordinate and a score, so it has no id or address accessors.
 */
inline val SearchResponse.CoordinateResultOrBuilder.coordinateOrNull: PositionAndAccuracy.Geographic?
  get() = if (hasCoordinate()) coordinate else null

inline val SearchResponse.CoordinateResultOrBuilder.scoreOrNull: com.google.protobuf.Int64Value?
  get() = if (hasScore()) score else null

/**
 * Instance extension function for [SearchResponse.PoiBrandSuggestionResult]
 * @see com.obsatro.trace.fcd.ingest.sensoris.SearchResponseKt
 */
inline fun SearchResponse.PoiBrandSuggestionResult.copy(block:
    SearchResponseKt.PoiBrandSuggestionResultKt.Dsl.() -> kotlin.Unit):
    SearchResponse.PoiBrandSuggestionResult =
  SearchResponseKt.PoiBrandSuggestionResultKt.Dsl._create(this.toBuilder()).apply { block()
      }._build()

inline val SearchResponse.PoiBrandSuggestionResultOrBuilder.brandNameOrNull:
    com.google.protobuf.StringValue?
  get() = if (hasBrandName()) brandName else null

inline val SearchResponse.PoiBrandSuggestionResultOrBuilder.scoreOrNull:
    com.google.protobuf.Int64Value?
  get() = if (hasScore()) score else null

/**
 * Instance extension function for [SearchResponse.PoiCategorySuggestionResult]
 * @see com.obsatro.trace.fcd.ingest.sensoris.SearchResponseKt
 */
inline fun SearchResponse.PoiCategorySuggestionResult.copy(block:
    SearchResponseKt.PoiCategorySuggestionResultKt.Dsl.() -> kotlin.Unit):
    SearchResponse.PoiCategorySuggestionResult =
  SearchResponseKt.PoiCategorySuggestionResultKt.Dsl._create(this.toBuilder()).apply { block()
      }._build()

/**
 * The Int32Value wrappers here and on the next property keep an unset id, which gives null, apart
 * from an id set to 0, which gives a wrapper whose value is 0.
 */
inline val SearchResponse.PoiCategorySuggestionResultOrBuilder.ttCategoryIdOrNull:
    com.google.protobuf.Int32Value?
  get() = if (hasTtCategoryId()) ttCategoryId else null

inline val SearchResponse.PoiCategorySuggestionResultOrBuilder.ndsCategoryIdOrNull:
    com.google.protobuf.Int32Value?
  get() = if (hasNdsCategoryId()) ndsCategoryId else null

inline val SearchResponse.PoiCategorySuggestionResultOrBuilder.matchedNameOrNull:
    com.google.protobuf.StringValue?
  get() = if (hasMatchedName()) matchedName else null

inline val SearchResponse.PoiCategorySuggestionResultOrBuilder.scoreOrNull:
    com.google.protobuf.Int64Value?
  get() = if (hasScore()) score else null

/**
 * The accessors from here on read the top-level response rather than one of its nested results.
 */
inline val SearchResponseOrBuilder.envelopeOrNull: EventEnvelope?
  get() = if (hasEnvelope()) envelope else null

inline val SearchResponseOrBuilder.sessionIdOrNull: com.google.protobuf.StringValue?
  get() = if (hasSessionId()) sessionId else null

/**
 * rank reads as null when it is unset, not as a wrapper holding 0.
 */
inline val SearchResponseOrBuilder.rankOrNull: com.google.protobuf.Int32Value?
  get() = if (hasRank()) rank else null

/**
 * This has the same name as the nested coordinateOrNull properties but returns something
 * different: the whole CoordinateResult, not a Geographic position. The receiver type decides
 * which extension applies.
 */
inline val SearchResponseOrBuilder.coordinateOrNull: SearchResponse.CoordinateResult?
  get() = if (hasCoordinate()) coordinate else null

inline val SearchResponseOrBuilder.poiOrNull: SearchResponse.PoiResult?
  get() = if (hasPoi()) poi else null

inline val SearchResponseOrBuilder.areaOrNull: SearchResponse.AreaResult?
  get() = if (hasArea()) area else null

inline val SearchResponseOrBuilder.streetOrNull: SearchResponse.StreetResult?
  get() = if (hasStreet()) street else null

/**
 * The two suggestion accessors keep the Result suffix of their field names, which the four
 * location result accessors lack.
 */
inline val SearchResponseOrBuilder.poiCategorySuggestionResultOrNull:
    SearchResponse.PoiCategorySuggestionResult?
  get() = if (hasPoiCategorySuggestionResult()) poiCategorySuggestionResult else null

inline val SearchResponseOrBuilder.poiBrandSuggestionResultOrNull:
    SearchResponse.PoiBrandSuggestionResult?
  get() = if (hasPoiBrandSuggestionResult()) poiBrandSuggestionResult else null
