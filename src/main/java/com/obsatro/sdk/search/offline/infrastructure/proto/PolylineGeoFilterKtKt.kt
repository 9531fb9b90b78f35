/*
 * Builds a Search.PolylineGeoFilter by applying a caller block to a fresh builder wrapped in its
 * Dsl.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

fun _initializepolylineGeoFilter(block: PolylineGeoFilterKt.Dsl.() -> Unit): Search.PolylineGeoFilter =
    PolylineGeoFilterKt.Dsl._create(Search.PolylineGeoFilter.newBuilder()).apply { block() }._build()
