package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Starts from an empty builder, so any field the block leaves unset keeps its protobuf default.
 */
@kotlin.jvm.JvmName("_initializemapUpdatePolyline")
inline fun mapUpdatePolyline(block: MapUpdatePolylineKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline =
  com.obsatro.sdk.mapupdate.onboard.proto.MapUpdatePolylineKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.newBuilder()).apply { block() }._build()

/**
 * Edits a toBuilder copy; the receiver is unchanged and untouched fields keep its values.
 */
inline fun MapUpdate.MapUpdatePolyline.copy(block: MapUpdatePolylineKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline =
  com.obsatro.sdk.mapupdate.onboard.proto.MapUpdatePolylineKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()

/**
 * Same copy rule, applied to a single Point.
 */
inline fun MapUpdate.MapUpdatePolyline.Point.copy(block: MapUpdatePolylineKt.PointKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdatePolyline.Point =
  com.obsatro.sdk.mapupdate.onboard.proto.MapUpdatePolylineKt.PointKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()
