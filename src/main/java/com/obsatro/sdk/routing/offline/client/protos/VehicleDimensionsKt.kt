/*
 * Provides a Kotlin builder DSL for VehicleOuterClass.VehicleDimensions. vehicleDimensions builds
 * from a new builder and copy from toBuilder() of an existing message, each running the caller's
 * block on a Dsl before build(). This Dsl exposes no field accessors, so the result carries only
 * defaults or the copied message's fields.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("_initializevehicleDimensions")
public inline fun vehicleDimensions(block: VehicleDimensionsKt.Dsl.() -> Unit): VehicleOuterClass.VehicleDimensions =
  VehicleDimensionsKt.Dsl._create(VehicleOuterClass.VehicleDimensions.newBuilder()).apply { block() }._build()
public object VehicleDimensionsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: VehicleOuterClass.VehicleDimensions.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: VehicleOuterClass.VehicleDimensions.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): VehicleOuterClass.VehicleDimensions = _builder.build()
  }
}
public inline fun VehicleOuterClass.VehicleDimensions.copy(block: VehicleDimensionsKt.Dsl.() -> Unit):
    VehicleOuterClass.VehicleDimensions =
  VehicleDimensionsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
