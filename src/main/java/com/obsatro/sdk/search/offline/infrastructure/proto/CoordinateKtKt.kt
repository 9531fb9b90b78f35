/*
 * Builds Search.Coordinate messages from a Dsl block, either from scratch or by copying an
 * existing coordinate and changing only the fields the block sets.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

/**
 * Each call starts from an empty builder, so fields the block leaves unset keep their defaults.
 */
@kotlin.jvm.JvmName("-initializecoordinate")
public inline fun coordinate(block: com.obsatro.sdk.search.offline.infrastructure.proto.CoordinateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate =
  com.obsatro.sdk.search.offline.infrastructure.proto.CoordinateKt.Dsl._create(com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate.newBuilder()).apply { block() }._build()
public inline fun com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate.copy(block: com.obsatro.sdk.search.offline.infrastructure.proto.CoordinateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.search.offline.infrastructure.proto.Search.Coordinate =
  com.obsatro.sdk.search.offline.infrastructure.proto.CoordinateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
