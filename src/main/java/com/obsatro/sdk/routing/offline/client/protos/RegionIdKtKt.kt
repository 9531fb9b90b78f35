/*
 * Builds a RegionId from a DSL block, or copies one with only the fields the block assigns
 * changed.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("-initializeregionId")
inline fun regionId(block: RegionIdKt.Dsl.() -> Unit): Directions.RegionId =
  RegionIdKt.Dsl._create(Directions.RegionId.newBuilder()).apply { block() }._build()

inline fun Directions.RegionId.copy(block: RegionIdKt.Dsl.() -> Unit): Directions.RegionId =
  RegionIdKt.Dsl._create(this.toBuilder()).apply { block() }._build()
