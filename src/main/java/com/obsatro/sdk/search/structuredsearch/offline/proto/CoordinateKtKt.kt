/*
 * Builds StructuredSearch.Coordinate messages with a CoordinateKt.Dsl block, either from an empty
 * builder or, in copy, from the receiver's values, leaving the receiver unchanged.
 */
package com.obsatro.sdk.search.structuredsearch.offline.proto

@JvmName("_initializecoordinate")
public inline fun coordinate(block: CoordinateKt.Dsl.() -> Unit): StructuredSearch.Coordinate =
  CoordinateKt.Dsl._create(StructuredSearch.Coordinate.newBuilder()).apply { block() }._build()
public inline fun StructuredSearch.Coordinate.copy(block: CoordinateKt.Dsl.() -> Unit): StructuredSearch.Coordinate =
  CoordinateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
