/*
 * Builds or copies Search.StreetResult through StreetResultKt.Dsl, and reads its street as a
 * nullable value.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

fun _initializestreetResult(block: StreetResultKt.Dsl.() -> Unit): Search.StreetResult =
    StreetResultKt.Dsl._create(Search.StreetResult.newBuilder()).apply { block() }._build()

public inline fun Search.StreetResult.copy(block: StreetResultKt.Dsl.() -> Unit): Search.StreetResult =
    StreetResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * An unset street gives null, not the default LocationStreet.
 */
public val Search.StreetResultOrBuilder.streetOrNull: Search.LocationStreet?
    get() = if (hasStreet()) street else null
