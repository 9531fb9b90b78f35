package com.obsatro.sdk.search.offline.infrastructure.proto

fun _initializepolylineGeoFilter(block: PolylineGeoFilterKt.Dsl.() -> Unit): Search.PolylineGeoFilter =
    PolylineGeoFilterKt.Dsl._create(Search.PolylineGeoFilter.newBuilder()).apply { block() }._build()

/**
 * Builds from this message's builder, so fields the block leaves alone keep their current values.
 */
public inline fun Search.PolylineGeoFilter.copy(block: PolylineGeoFilterKt.Dsl.() -> Unit): Search.PolylineGeoFilter =
    PolylineGeoFilterKt.Dsl._create(this.toBuilder()).apply { block() }._build()
