/*
 * Creates and copies Search.BoundingBox messages with a Dsl block, and exposes the south-west
 * corner as null when it is absent.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

/**
 * Each call gets its own newBuilder, so separate boundingBox blocks never share state.
 */
@kotlin.jvm.JvmName("-initializeboundingBox")
public inline fun boundingBox(block: com.obsatro.sdk.search.offline.infrastructure.proto.BoundingBoxKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.BoundingBox =
  com.obsatro.sdk.search.offline.infrastructure.proto.BoundingBoxKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.BoundingBox.newBuilder()).apply { block() }._build()
public inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.BoundingBox.copy(block: com.obsatro.sdk.search.offline.infrastructure.proto.BoundingBoxKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.BoundingBox =
  com.obsatro.sdk.search.offline.infrastructure.proto.BoundingBoxKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Without the hasSouthWestCoordinate check, an unset corner would read as a default Coordinate
 * that cannot be told apart from a corner set to default values.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.BoundingBoxOrBuilder.southWestCoordinateOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate?
  get() = if (hasSouthWestCoordinate()) southWestCoordinate else null
