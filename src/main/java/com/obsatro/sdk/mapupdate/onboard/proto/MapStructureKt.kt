package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * The graph of map regions and which regions use each piece of shared data.
 * ```
 *
 * Protobuf type `obsatro.sdk.mapupdate.onboard.MapStructure`
 */
public object MapStructureKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructure.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructure.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructure = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class RootsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion roots = 1;`
     */
     public val roots: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, RootsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRootsList()
      )
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion roots = 1;`
     * @param value The roots to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRoots")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, RootsProxy>.add(value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion) {
      _builder.addRoots(value)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion roots = 1;`
     * @param value The roots to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRoots")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, RootsProxy>.plusAssign(value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion) {
      add(value)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion roots = 1;`
     * @param values The roots to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRoots")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, RootsProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion>) {
      _builder.addAllRoots(values)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion roots = 1;`
     * @param values The roots to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRoots")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, RootsProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion>) {
      addAll(values)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion roots = 1;`
     * @param index The index to set the value at.
     * @param value The roots to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRoots")
    public operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, RootsProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion) {
      _builder.setRoots(index, value)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion roots = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRoots")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, RootsProxy>.clear() {
      _builder.clearRoots()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SharedDataToRegionMapProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionIds> shared_data_to_region_map = 2;`
     */
     public val sharedDataToRegionMap: com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds, SharedDataToRegionMapProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getSharedDataToRegionMapMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getSharedDataToRegionMapMap()
      )
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionIds> shared_data_to_region_map = 2;`
     */
    @JvmName("putSharedDataToRegionMap")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds, SharedDataToRegionMapProxy>
      .put(key: kotlin.String, value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds) {
         _builder.putSharedDataToRegionMap(key, value)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionIds> shared_data_to_region_map = 2;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setSharedDataToRegionMap")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds, SharedDataToRegionMapProxy>
      .set(key: kotlin.String, value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds) {
         put(key, value)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionIds> shared_data_to_region_map = 2;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeSharedDataToRegionMap")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds, SharedDataToRegionMapProxy>
      .remove(key: kotlin.String) {
         _builder.removeSharedDataToRegionMap(key)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionIds> shared_data_to_region_map = 2;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllSharedDataToRegionMap")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds, SharedDataToRegionMapProxy>
      .putAll(map: kotlin.collections.Map<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds>) {
         _builder.putAllSharedDataToRegionMap(map)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionIds> shared_data_to_region_map = 2;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearSharedDataToRegionMap")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds, SharedDataToRegionMapProxy>
      .clear() {
         _builder.clearSharedDataToRegionMap()
       }
  }
}
