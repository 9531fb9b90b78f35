package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * A node of the map region graph.
 * ```
 *
 * Protobuf type `obsatro.sdk.mapupdate.onboard.MapRegion`
 */
public object MapRegionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion = _builder.build()

    /**
     * `string id = 1;`
     */
    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * `string id = 1;`
     */
    public fun clearId() {
      _builder.clearId()
    }

    /**
     * `string name = 2;`
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * `string name = 2;`
     */
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ChildrenProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion children = 3;`
     */
     public val children: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, ChildrenProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getChildrenList()
      )
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion children = 3;`
     * @param value The children to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addChildren")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, ChildrenProxy>.add(value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion) {
      _builder.addChildren(value)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion children = 3;`
     * @param value The children to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignChildren")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, ChildrenProxy>.plusAssign(value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion) {
      add(value)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion children = 3;`
     * @param values The children to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllChildren")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, ChildrenProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion>) {
      _builder.addAllChildren(values)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion children = 3;`
     * @param values The children to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllChildren")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, ChildrenProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion>) {
      addAll(values)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion children = 3;`
     * @param index The index to set the value at.
     * @param value The children to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setChildren")
    public operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, ChildrenProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion) {
      _builder.setChildren(index, value)
    }
    /**
     * `repeated .obsatro.sdk.mapupdate.onboard.MapRegion children = 3;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearChildren")
    public fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegion, ChildrenProxy>.clear() {
      _builder.clearChildren()
    }
  }
}
