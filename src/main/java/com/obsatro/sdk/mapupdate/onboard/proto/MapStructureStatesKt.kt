package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * Protobuf type `obsatro.sdk.mapupdate.onboard.MapStructureStates`
 */
public object MapStructureStatesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureStates.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureStates.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureStates = _builder.build()

    /**
     * `.obsatro.sdk.mapupdate.onboard.MapRegionStates region_states = 1;`
     */
    public var regionStates: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates
      @JvmName("getRegionStates")
      get() = _builder.getRegionStates()
      @JvmName("setRegionStates")
      set(value) {
        _builder.setRegionStates(value)
      }
    /**
     * `.obsatro.sdk.mapupdate.onboard.MapRegionStates region_states = 1;`
     */
    public fun clearRegionStates() {
      _builder.clearRegionStates()
    }
    /**
     * `.obsatro.sdk.mapupdate.onboard.MapRegionStates region_states = 1;`
     * @return Whether the regionStates field is set.
     */
    public fun hasRegionStates(): kotlin.Boolean {
      return _builder.hasRegionStates()
    }

    /**
     * `.obsatro.sdk.mapupdate.onboard.SharedDataStates shared_data_states = 2;`
     */
    public var sharedDataStates: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates
      @JvmName("getSharedDataStates")
      get() = _builder.getSharedDataStates()
      @JvmName("setSharedDataStates")
      set(value) {
        _builder.setSharedDataStates(value)
      }
    /**
     * `.obsatro.sdk.mapupdate.onboard.SharedDataStates shared_data_states = 2;`
     */
    public fun clearSharedDataStates() {
      _builder.clearSharedDataStates()
    }
    /**
     * `.obsatro.sdk.mapupdate.onboard.SharedDataStates shared_data_states = 2;`
     * @return Whether the sharedDataStates field is set.
     */
    public fun hasSharedDataStates(): kotlin.Boolean {
      return _builder.hasSharedDataStates()
    }
  }
}
