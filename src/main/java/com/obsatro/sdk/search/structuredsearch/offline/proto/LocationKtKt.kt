/*
 * Builds StructuredSearch.Location messages through a LocationKt.Dsl block, either from scratch or
 * as an edited copy of the receiver.
 */
package com.obsatro.sdk.search.structuredsearch.offline.proto

@JvmName("_initializelocation")
public inline fun location(block: LocationKt.Dsl.() -> Unit): StructuredSearch.Location =
  LocationKt.Dsl._create(StructuredSearch.Location.newBuilder()).apply { block() }._build()
public inline fun StructuredSearch.Location.copy(block: LocationKt.Dsl.() -> Unit): StructuredSearch.Location =
  LocationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Gives null for an unset coordinate instead of the default Coordinate instance.
 */
public inline val StructuredSearch.LocationOrBuilder.coordinateOrNull: StructuredSearch.Coordinate?
  get() = if (hasCoordinate()) getCoordinate() else null
