package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * States keyed by map region id.
 * ```
 *
 * Protobuf type `obsatro.sdk.mapupdate.onboard.MapRegionStates`
 */
public object MapRegionStatesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class StatesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionState> states = 1;`
     */
     public val states: com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState, StatesProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getStatesMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getStatesMap()
      )
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionState> states = 1;`
     */
    @JvmName("putStates")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState, StatesProxy>
      .put(key: kotlin.String, value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState) {
         _builder.putStates(key, value)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionState> states = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setStates")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState, StatesProxy>
      .set(key: kotlin.String, value: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState) {
         put(key, value)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionState> states = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeStates")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState, StatesProxy>
      .remove(key: kotlin.String) {
         _builder.removeStates(key)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionState> states = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllStates")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState, StatesProxy>
      .putAll(map: kotlin.collections.Map<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState>) {
         _builder.putAllStates(map)
       }
    /**
     * `map<string, .obsatro.sdk.mapupdate.onboard.MapRegionState> states = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearStates")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionState, StatesProxy>
      .clear() {
         _builder.clearStates()
       }
  }
}
