/*
 * Provides block-based construction and copying of Search.CircleGeoFilter messages, plus
 * centerOrNull, which reads the center only when one was set.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("-initializecircleGeoFilter")
public inline fun circleGeoFilter(block: com.obsatro.sdk.search.offline.infrastructure.proto.CircleGeoFilterKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.CircleGeoFilter =
  com.obsatro.sdk.search.offline.infrastructure.proto.CircleGeoFilterKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.CircleGeoFilter.newBuilder()).apply { block() }._build()
/**
 * Seeds the builder from this message, so an empty block returns a message equal to the receiver.
 */
public inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.CircleGeoFilter.copy(block: com.obsatro.sdk.search.offline.infrastructure.proto.CircleGeoFilterKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.CircleGeoFilter =
  com.obsatro.sdk.search.offline.infrastructure.proto.CircleGeoFilterKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null for a filter whose center was never assigned, where center alone would give a
 * default Coordinate.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.CircleGeoFilterOrBuilder.centerOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate?
  get() = if (hasCenter()) center else null
