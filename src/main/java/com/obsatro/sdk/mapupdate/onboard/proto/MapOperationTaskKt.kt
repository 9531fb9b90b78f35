package com.obsatro.sdk.mapupdate.onboard.proto

/**
 * ```
 * A task that carries out map operations.
 * ```
 *
 * Protobuf type `obsatro.sdk.mapupdate.onboard.MapOperationTask`
 */
public object MapOperationTaskKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapOperationTask.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapOperationTask.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.MapOperationTask = _builder.build()

    /**
     * <code>int64 id = 1;</code>
     */
    public var id: kotlin.Long
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * `int64 id = 1;`
     */
    public fun clearId() {
      _builder.clearId()
    }

    /**
     * `.obsatro.sdk.mapupdate.onboard.TelemetryEvent.TriggerOperationType type = 2;`
     */
    public var type: com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate.TelemetryEvent.TriggerOperationType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    public var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    /**
     * `.obsatro.sdk.mapupdate.onboard.TelemetryEvent.TriggerOperationType type = 2;`
     */
    public fun clearType() {
      _builder.clearType()
    }
  }
}
