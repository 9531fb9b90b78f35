package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * The outcome of the last check for map updates.
 * ```
 *
 * Protobuf type `obsatro.sdk.mapupdate.onboard.MapUpdateAvailabilityCheckInfo`
 */
public object MapUpdateAvailabilityCheckInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdateAvailabilityCheckInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdateAvailabilityCheckInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapUpdateAvailabilityCheckInfo = _builder.build()

    /**
     * <code>optional bool is_update_check_successful = 1;</code>
     */
    public var isUpdateCheckSuccessful: kotlin.Boolean
      @JvmName("getIsUpdateCheckSuccessful")
      get() = _builder.getIsUpdateCheckSuccessful()
      @JvmName("setIsUpdateCheckSuccessful")
      set(value) {
        _builder.setIsUpdateCheckSuccessful(value)
      }
    /**
     * `optional bool is_update_check_successful = 1;`
     */
    public fun clearIsUpdateCheckSuccessful() {
      _builder.clearIsUpdateCheckSuccessful()
    }
    /**
     * `optional bool is_update_check_successful = 1;`
     * @return Whether the isUpdateCheckSuccessful field is set.
     */
    public fun hasIsUpdateCheckSuccessful(): kotlin.Boolean {
      return _builder.hasIsUpdateCheckSuccessful()
    }

    /**
     * <code>optional int64 last_success_timestamp = 2;</code>
     */
    public var lastSuccessTimestamp: kotlin.Long
      @JvmName("getLastSuccessTimestamp")
      get() = _builder.getLastSuccessTimestamp()
      @JvmName("setLastSuccessTimestamp")
      set(value) {
        _builder.setLastSuccessTimestamp(value)
      }
    /**
     * `optional int64 last_success_timestamp = 2;`
     */
    public fun clearLastSuccessTimestamp() {
      _builder.clearLastSuccessTimestamp()
    }
    /**
     * `optional int64 last_success_timestamp = 2;`
     * @return Whether the lastSuccessTimestamp field is set.
     */
    public fun hasLastSuccessTimestamp(): kotlin.Boolean {
      return _builder.hasLastSuccessTimestamp()
    }
  }
}
