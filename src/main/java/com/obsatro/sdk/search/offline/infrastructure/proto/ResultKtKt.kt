/*
 * Builds and copies Search.Result messages through ResultKt.Dsl and adds nullable readers for six
 * kinds of result: area, street, POI, category suggestion, brand suggestion and coordinate. The
 * readers let callers test which kinds a result carries without comparing against default
 * instances.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

fun _initializeresult(block: ResultKt.Dsl.() -> Unit): Search.Result =
    ResultKt.Dsl._create(Search.Result.newBuilder()).apply { block() }._build()

/**
 * The block edits a builder made from this message, so the original Result stays as it was.
 */
public inline fun Search.Result.copy(block: ResultKt.Dsl.() -> Unit): Search.Result =
    ResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Each of these readers checks its own has flag. An unset field gives null, while a field that was
 * set to an empty message is still returned.
 */
public val Search.ResultOrBuilder.areaResultOrNull: Search.AreaResult?
    get() = if (hasAreaResult()) areaResult else null

public val Search.ResultOrBuilder.streetResultOrNull: Search.StreetResult?
    get() = if (hasStreetResult()) streetResult else null

public val Search.ResultOrBuilder.poiResultOrNull: Search.PoiResult?
    get() = if (hasPoiResult()) poiResult else null

public val Search.ResultOrBuilder.poiCategorySuggestionResultOrNull: Search.PoiCategorySuggestionResult?
    get() = if (hasPoiCategorySuggestionResult()) poiCategorySuggestionResult else null

public val Search.ResultOrBuilder.poiBrandSuggestionResultOrNull: Search.PoiBrandSuggestionResult?
    get() = if (hasPoiBrandSuggestionResult()) poiBrandSuggestionResult else null

public val Search.ResultOrBuilder.coordinateResultOrNull: Search.CoordinateResult?
    get() = if (hasCoordinateResult()) coordinateResult else null
