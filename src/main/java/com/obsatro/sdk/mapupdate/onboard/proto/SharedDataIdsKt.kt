package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Any field the block does not set keeps its protobuf default.
 */
@kotlin.jvm.JvmName("_initializesharedDataIds")
inline fun sharedDataIds(block: SharedDataIdsKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataIds =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataIdsKt.Dsl
    ._create(com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataIds.newBuilder()).apply { block() }._build()

/**
 * Builds a new message from a copy; the receiver stays as it was.
 */
inline fun MapUpdate.SharedDataIds.copy(block: SharedDataIdsKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataIds =
  com.obsatro.sdk.mapupdate.onboard.proto.SharedDataIdsKt.Dsl
    ._create(this.toBuilder()).apply { block() }._build()

/**
 * Protobuf type `obsatro.sdk.mapupdate.onboard.SharedDataIds`
 */
public object SharedDataIdsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataIds.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataIds.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataIds = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SharedDataIdProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated string shared_data_id = 1;`
     * @return A list containing the sharedDataId.
     */
    public val sharedDataId: com.google.protobuf.kotlin.DslList<kotlin.String, SharedDataIdProxy>
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSharedDataIdList()
      )
    /**
     * `repeated string shared_data_id = 1;`
     * @param value The sharedDataId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSharedDataId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedDataIdProxy>.add(value: kotlin.String) {
      _builder.addSharedDataId(value)
    }
    /**
     * `repeated string shared_data_id = 1;`
     * @param value The sharedDataId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSharedDataId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedDataIdProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * `repeated string shared_data_id = 1;`
     * @param values The sharedDataId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSharedDataId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedDataIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllSharedDataId(values)
    }
    /**
     * `repeated string shared_data_id = 1;`
     * @param values The sharedDataId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSharedDataId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedDataIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * `repeated string shared_data_id = 1;`
     * @param index The index to set the value at.
     * @param value The sharedDataId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSharedDataId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedDataIdProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setSharedDataId(index, value)
    }/**
     * `repeated string shared_data_id = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSharedDataId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedDataIdProxy>.clear() {
      _builder.clearSharedDataId()
    }}
}
