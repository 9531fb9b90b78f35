/*
 * Creates and copies Search.Request messages through the RequestKt Dsl, and adds nullable readers
 * for its coordinate and filter fields. Each creation path wraps a builder in a Dsl, runs the
 * caller block against it, and then builds it. Each reader checks its own presence flag before
 * reading the field.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

fun _initializerequest(block: RequestKt.Dsl.() -> Unit): Search.Request =
    RequestKt.Dsl._create(Search.Request.newBuilder()).apply { block() }._build()

/**
 * toBuilder starts from this request's fields, so the block changes a new message and leaves the
 * receiver unchanged.
 */
public inline fun Search.Request.copy(block: RequestKt.Dsl.() -> Unit): Search.Request =
    RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Without the hasGeoBiasCoordinate check, an unset coordinate would come back as the default
 * instance and look like a real value.
 */
public val Search.RequestOrBuilder.geoBiasCoordinateOrNull: Search.Coordinate?
    get() = if (hasGeoBiasCoordinate()) geoBiasCoordinate else null

public val Search.RequestOrBuilder.geoFilterRectangleOrNull: Search.BoundingBoxGeoFilter?
    get() = if (hasGeoFilterRectangle()) geoFilterRectangle else null

public val Search.RequestOrBuilder.geoFilterCircleOrNull: Search.CircleGeoFilter?
    get() = if (hasGeoFilterCircle()) geoFilterCircle else null

public val Search.RequestOrBuilder.geoFilterPolylineOrNull: Search.PolylineGeoFilter?
    get() = if (hasGeoFilterPolyline()) geoFilterPolyline else null

public val Search.RequestOrBuilder.evPowerRangeFilterOrNull: Search.EvPowerRangeFilter?
    get() = if (hasEvPowerRangeFilter()) evPowerRangeFilter else null
