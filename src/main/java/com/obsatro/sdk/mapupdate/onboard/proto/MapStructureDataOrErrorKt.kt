package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * The map structure with its states, or the error that prevented reading them.
 * ```
 *
 * Protobuf type `obsatro.sdk.mapupdate.onboard.MapStructureDataOrError`
 */
public object MapStructureDataOrErrorKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureDataOrError.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureDataOrError.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructureDataOrError = _builder.build()

    /**
     * `.obsatro.sdk.mapupdate.onboard.MapStructure map_structure = 1;`
     */
    public var mapStructure: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapStructure
      @JvmName("getMapStructure")
      get() = _builder.getMapStructure()
      @JvmName("setMapStructure")
      set(value) {
        _builder.setMapStructure(value)
      }
    /**
     * `.obsatro.sdk.mapupdate.onboard.MapStructure map_structure = 1;`
     */
    public fun clearMapStructure() {
      _builder.clearMapStructure()
    }
    /**
     * `.obsatro.sdk.mapupdate.onboard.MapStructure map_structure = 1;`
     * @return Whether the mapStructure field is set.
     */
    public fun hasMapStructure(): kotlin.Boolean {
      return _builder.hasMapStructure()
    }

    /**
     * `.obsatro.sdk.mapupdate.onboard.MapRegionStates region_states = 2;`
     */
    public var regionStates: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapRegionStates
      @JvmName("getRegionStates")
      get() = _builder.getRegionStates()
      @JvmName("setRegionStates")
      set(value) {
        _builder.setRegionStates(value)
      }
    /**
     * `.obsatro.sdk.mapupdate.onboard.MapRegionStates region_states = 2;`
     */
    public fun clearRegionStates() {
      _builder.clearRegionStates()
    }
    /**
     * `.obsatro.sdk.mapupdate.onboard.MapRegionStates region_states = 2;`
     * @return Whether the regionStates field is set.
     */
    public fun hasRegionStates(): kotlin.Boolean {
      return _builder.hasRegionStates()
    }

    /**
     * `.obsatro.sdk.mapupdate.onboard.SharedDataStates shared_data_states = 3;`
     */
    public var sharedDataStates: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.SharedDataStates
      @JvmName("getSharedDataStates")
      get() = _builder.getSharedDataStates()
      @JvmName("setSharedDataStates")
      set(value) {
        _builder.setSharedDataStates(value)
      }
    /**
     * `.obsatro.sdk.mapupdate.onboard.SharedDataStates shared_data_states = 3;`
     */
    public fun clearSharedDataStates() {
      _builder.clearSharedDataStates()
    }
    /**
     * `.obsatro.sdk.mapupdate.onboard.SharedDataStates shared_data_states = 3;`
     * @return Whether the sharedDataStates field is set.
     */
    public fun hasSharedDataStates(): kotlin.Boolean {
      return _builder.hasSharedDataStates()
    }

    /**
     * <code>optional int32 error_code = 4;</code>
     */
    public var errorCode: kotlin.Int
      @JvmName("getErrorCode")
      get() = _builder.getErrorCode()
      @JvmName("setErrorCode")
      set(value) {
        _builder.setErrorCode(value)
      }
    /**
     * `optional int32 error_code = 4;`
     */
    public fun clearErrorCode() {
      _builder.clearErrorCode()
    }
    /**
     * `optional int32 error_code = 4;`
     * @return Whether the errorCode field is set.
     */
    public fun hasErrorCode(): kotlin.Boolean {
      return _builder.hasErrorCode()
    }
  }
}
