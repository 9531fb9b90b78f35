/*
 * Builds and copies Search.LocationArea messages through a Dsl block, and adds null-returning
 * accessors for its address, location and bounding box, each of which checks its has method before
 * reading.
 */
package com.obsatro.sdk.search.offline.infrastructure.proto

@kotlin.jvm.JvmName("_initializelocationArea")
public inline fun locationArea(block: LocationAreaKt.Dsl.() -> Unit): Search.LocationArea =
    LocationAreaKt.Dsl._create(Search.LocationArea.newBuilder()).apply { block() }._build()

public inline fun Search.LocationArea.copy(block: LocationAreaKt.Dsl.() -> Unit): Search.LocationArea =
    LocationAreaKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when address is unset, instead of the default Address that getAddress would return.
 */
public val Search.LocationAreaOrBuilder.addressOrNull: Search.Address?
    get() = if (hasAddress()) getAddress() else null

public val Search.LocationAreaOrBuilder.locationOrNull: Search.Location?
    get() = if (hasLocation()) getLocation() else null

public val Search.LocationAreaOrBuilder.boundingBoxOrNull: Search.BoundingBox?
    get() = if (hasBoundingBox()) getBoundingBox() else null
