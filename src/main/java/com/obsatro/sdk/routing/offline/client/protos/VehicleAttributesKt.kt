/*
 * Provides a Kotlin builder DSL for Directions.VehicleAttributes. vehicleAttributes wraps a new
 * builder and copy wraps toBuilder() of an existing message; each runs the caller's block on the
 * Dsl and returns the built message. Dsl carries a single field, vehicleHasEtcTransponder, which
 * it reads and writes directly through the wrapped builder.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("_initializevehicleAttributes")
public inline fun vehicleAttributes(block: VehicleAttributesKt.Dsl.() -> Unit):
    Directions.VehicleAttributes = VehicleAttributesKt.Dsl._create(
  Directions.VehicleAttributes.newBuilder()
).apply { block() }._build()
public object VehicleAttributesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Directions.VehicleAttributes.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Directions.VehicleAttributes.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Directions.VehicleAttributes = _builder.build()

    public var vehicleHasEtcTransponder: Boolean
      @JvmName("getVehicleHasEtcTransponder")
      get() = _builder.getVehicleHasEtcTransponder()
      @JvmName("setVehicleHasEtcTransponder")
      set(value) {
        _builder.setVehicleHasEtcTransponder(value)
      }
    /**
     * After clearing, the getter reads false, the Boolean default.
     */
    public fun clearVehicleHasEtcTransponder() {
      _builder.clearVehicleHasEtcTransponder()
    }
  }
}
/**
 * Leaves the receiver unchanged: the block edits a builder copied by toBuilder() and a new message
 * is returned.
 */
public inline fun Directions.VehicleAttributes.copy(block: VehicleAttributesKt.Dsl.() -> Unit):
    Directions.VehicleAttributes =
  VehicleAttributesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
