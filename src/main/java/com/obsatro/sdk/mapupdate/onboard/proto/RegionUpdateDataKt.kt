package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Unset fields, including the region messages, stay absent in the built message.
 */
@kotlin.jvm.JvmName("_initializeregionUpdateData")
inline fun regionUpdateData(block: RegionUpdateDataKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData =
  com.obsatro.sdk.mapupdate.onboard.proto.RegionUpdateDataKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData.newBuilder()).apply { block() }._build()

/**
 * Returns a new message; untouched fields keep the receiver's values.
 */
inline fun MapUpdate.RegionUpdateData.copy(block: RegionUpdateDataKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData =
  com.obsatro.sdk.mapupdate.onboard.proto.RegionUpdateDataKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()

/**
 * Null when the field is unset, where getNavigationRegion would return a default instance, so this
 * tells absent apart from empty.
 */
public val MapUpdate.RegionUpdateDataOrBuilder.navigationRegionOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion?
  get() = if (hasNavigationRegion()) {
    getNavigationRegion()
  } else {
    null
  }

/**
 * Same null-when-unset rule for updateRegion.
 */
public val MapUpdate.RegionUpdateDataOrBuilder.updateRegionOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion?
  get() = if (hasUpdateRegion()) {
    getUpdateRegion()
  } else {
    null
  }
