package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Protobuf type `obsatro.sdk.mapupdate.onboard.MapRegionIds`
 */
public object MapRegionIdsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionIds = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class MapRegionIdProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated string map_region_id = 1;`
     * @return A list containing the mapRegionId.
     */
    public val mapRegionId: com.google.protobuf.kotlin.DslList<kotlin.String, MapRegionIdProxy>
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMapRegionIdList()
      )
    /**
     * `repeated string map_region_id = 1;`
     * @param value The mapRegionId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMapRegionId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, MapRegionIdProxy>.add(value: kotlin.String) {
      _builder.addMapRegionId(value)
    }
    /**
     * `repeated string map_region_id = 1;`
     * @param value The mapRegionId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMapRegionId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, MapRegionIdProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * `repeated string map_region_id = 1;`
     * @param values The mapRegionId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMapRegionId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, MapRegionIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllMapRegionId(values)
    }
    /**
     * `repeated string map_region_id = 1;`
     * @param values The mapRegionId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMapRegionId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, MapRegionIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * `repeated string map_region_id = 1;`
     * @param index The index to set the value at.
     * @param value The mapRegionId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMapRegionId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, MapRegionIdProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setMapRegionId(index, value)
    }/**
     * `repeated string map_region_id = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMapRegionId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, MapRegionIdProxy>.clear() {
      _builder.clearMapRegionId()
    }}
}
