/*
 * Constructs and copies Search.BoundingBoxGeoFilter messages through its Dsl block, and adds a
 * null-aware view of the south-west corner.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("-initializeboundingBoxGeoFilter")
public inline fun boundingBoxGeoFilter(block: com.obsatro.sdk.search.offline.infrastructure.proto.BoundingBoxGeoFilterKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.BoundingBoxGeoFilter =
  com.obsatro.sdk.search.offline.infrastructure.proto.BoundingBoxGeoFilterKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.BoundingBoxGeoFilter.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder, so fields the block leaves alone keep the receiver's values, and the
 * receiver itself is not modified.
 */
public inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.BoundingBoxGeoFilter.copy(block: com.obsatro.sdk.search.offline.infrastructure.proto.BoundingBoxGeoFilterKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.BoundingBoxGeoFilter =
  com.obsatro.sdk.search.offline.infrastructure.proto.BoundingBoxGeoFilterKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on the OrBuilder type, so it works for built filters and for builders in the middle of
 * an edit; it returns null unless the south-west coordinate has been set.
 */
public val com.obsatro.sdk.search.offline.infrastructure.proto.Search.BoundingBoxGeoFilterOrBuilder.southWestCoordinateOrNull: com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate?
  get() = if (hasSouthWestCoordinate()) southWestCoordinate else null
