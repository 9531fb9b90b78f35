/*
 * Builds, copies and reads region update messages that hold two optional UpdateRegion fields, a
 * navigation region and an update region. Construction runs a block against a Dsl wrapping the
 * builder, then builds once. The OrNull extensions give readers null instead of a default instance
 * when a region is absent.
 */
package com.obsatro.sdk.mapupdate.onboard.proto

@kotlin.jvm.JvmName("_initializeregionUpdateData")
inline fun regionUpdateData(block: RegionUpdateDataKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData =
  com.obsatro.sdk.mapupdate.onboard.proto.RegionUpdateDataKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData.newBuilder()).apply { block() }._build()

/**
 * Starts from both regions of the receiver, so a block that only sets updateRegion keeps the
 * receiver's navigationRegion.
 */
inline fun MapUpdate.RegionUpdateData.copy(block: RegionUpdateDataKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData =
  com.obsatro.sdk.mapupdate.onboard.proto.RegionUpdateDataKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()

/**
 * getNavigationRegion returns an empty default region when the field is unset, so this checks
 * hasNavigationRegion first and yields null instead, letting callers use ?. and ?: to tell absence
 * apart.
 */
public val MapUpdate.RegionUpdateDataOrBuilder.navigationRegionOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion?
  get() = if (hasNavigationRegion()) {
    getNavigationRegion()
  } else {
    null
  }

/**
 * Same rule for the update region: null when unset, the stored region otherwise.
 */
public val MapUpdate.RegionUpdateDataOrBuilder.updateRegionOrNull: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion?
  get() = if (hasUpdateRegion()) {
    getUpdateRegion()
  } else {
    null
  }

/**
 * Protobuf type `obsatro.sdk.mapupdate.onboard.RegionUpdateData`
 */
public object RegionUpdateDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.RegionUpdateData = _builder.build()

    /**
     * `.obsatro.sdk.mapupdate.onboard.UpdateRegion navigation_region = 1;`
     */
    public var navigationRegion: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion
      /**
       * Never null: when unset it reads an empty UpdateRegion, so use hasNavigationRegion to tell
       * an unset field from an empty one.
       */
      @JvmName("getNavigationRegion")
      get() = _builder.getNavigationRegion()
      @JvmName("setNavigationRegion")
      set(value) {
        // Setting marks the field present, even when value is an empty region, and replaces any
        // stored region as a whole rather than merging fields.
        _builder.setNavigationRegion(value)
      }
    /**
     * `.obsatro.sdk.mapupdate.onboard.UpdateRegion navigation_region = 1;`
     */
    public fun clearNavigationRegion() {
      // After this, hasNavigationRegion is false and the getter returns the empty default again.
      _builder.clearNavigationRegion()
    }
    /**
     * `.obsatro.sdk.mapupdate.onboard.UpdateRegion navigation_region = 1;`
     * @return Whether the navigationRegion field is set.
     */
    public fun hasNavigationRegion(): kotlin.Boolean {
      return _builder.hasNavigationRegion()
    }

    /**
     * `.obsatro.sdk.mapupdate.onboard.UpdateRegion update_region = 2;`
     */
    public var updateRegion: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.UpdateRegion
      /**
       * Same presence rules as navigationRegion: reads an empty region when unset, with
       * hasUpdateRegion telling the two apart.
       */
      @JvmName("getUpdateRegion")
      get() = _builder.getUpdateRegion()
      @JvmName("setUpdateRegion")
      set(value) {
        _builder.setUpdateRegion(value)
      }
    /**
     * `.obsatro.sdk.mapupdate.onboard.UpdateRegion update_region = 2;`
     */
    public fun clearUpdateRegion() {
      _builder.clearUpdateRegion()
    }
    /**
     * `.obsatro.sdk.mapupdate.onboard.UpdateRegion update_region = 2;`
     * @return Whether the updateRegion field is set.
     */
    public fun hasUpdateRegion(): kotlin.Boolean {
      return _builder.hasUpdateRegion()
    }
  }
}
