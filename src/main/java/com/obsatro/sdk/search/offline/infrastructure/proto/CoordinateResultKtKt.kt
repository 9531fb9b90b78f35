/*
 * Creates and copies Search.CoordinateResult messages with its Dsl block, and reads the nested
 * LocationCoordinate as a nullable value.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("-initializecoordinateResult")
public inline fun coordinateResult(block: com.obsatro.sdk.search.offline.infrastructure.proto.CoordinateResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.CoordinateResult =
  com.obsatro.sdk.search.offline.infrastructure.proto.CoordinateResultKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.CoordinateResult.newBuilder()).apply { block() }._build()
/**
 * The original result stays as it was, and only the returned message reflects the block's edits.
 */
public inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.CoordinateResult.copy(block: com.obsatro.sdk.search.offline.infrastructure.proto.CoordinateResultKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.CoordinateResult =
  com.obsatro.sdk.search.offline.infrastructure.proto.CoordinateResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Checks hasCoordinate so that an unset field reads as null rather than as a default
 * LocationCoordinate; this holds for builders as well as built messages.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.CoordinateResultOrBuilder.coordinateOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.LocationCoordinate?
  get() = if (hasCoordinate()) coordinate else null
