@file:JvmName("MapRegionKtKt")

package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Builds a [MapUpdate.MapRegion] by applying [block] to a new DSL builder.
 */
@kotlin.jvm.JvmName("_initializemapRegion")
inline fun mapRegion(block: MapRegionKt.Dsl.() -> Unit): MapUpdate.MapRegion =
        MapRegionKt.Dsl._create(MapUpdate.MapRegion.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this message with [block] applied to it.
 */
inline fun MapUpdate.MapRegion.copy(block: MapRegionKt.Dsl.() -> Unit): MapUpdate.MapRegion =
        MapRegionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
