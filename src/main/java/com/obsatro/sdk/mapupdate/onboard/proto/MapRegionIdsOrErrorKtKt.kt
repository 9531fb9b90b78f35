@file:JvmName("MapRegionIdsOrErrorKtKt")

package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Builds a [MapUpdate.MapRegionIdsOrError] by applying [block] to a new DSL builder.
 */
@kotlin.jvm.JvmName("_initializemapRegionIdsOrError")
inline fun mapRegionIdsOrError(block: MapRegionIdsOrErrorKt.Dsl.() -> Unit): MapUpdate.MapRegionIdsOrError =
        MapRegionIdsOrErrorKt.Dsl._create(MapUpdate.MapRegionIdsOrError.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this message with [block] applied to it.
 */
inline fun MapUpdate.MapRegionIdsOrError.copy(block: MapRegionIdsOrErrorKt.Dsl.() -> Unit): MapUpdate.MapRegionIdsOrError =
        MapRegionIdsOrErrorKt.Dsl._create(this.toBuilder()).apply { block() }._build()
