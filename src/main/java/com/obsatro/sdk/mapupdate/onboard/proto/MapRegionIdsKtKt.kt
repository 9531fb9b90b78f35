@file:JvmName("MapRegionIdsKtKt")

package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Builds a [MapUpdate.MapRegionIds] by applying [block] to a new DSL builder.
 */
@kotlin.jvm.JvmName("_initializemapRegionIds")
inline fun mapRegionIds(block: MapRegionIdsKt.Dsl.() -> Unit): MapUpdate.MapRegionIds =
        MapRegionIdsKt.Dsl._create(MapUpdate.MapRegionIds.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this message with [block] applied to it.
 */
inline fun MapUpdate.MapRegionIds.copy(block: MapRegionIdsKt.Dsl.() -> Unit): MapUpdate.MapRegionIds =
        MapRegionIdsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
