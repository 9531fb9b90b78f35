/*
 * Creates and copies EngineOuterClass.AltitudeChangeEfficiency messages through the
 * AltitudeChangeEfficiencyKt DSL. Each function wraps a builder, applies the caller's block and
 * builds. copy starts from toBuilder, so fields the block leaves alone keep the receiver's values.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializealtitudeChangeEfficiency")
internal inline fun altitudeChangeEfficiency(block: AltitudeChangeEfficiencyKt.Dsl.() -> kotlin.Unit): EngineOuterClass.AltitudeChangeEfficiency =
  AltitudeChangeEfficiencyKt.Dsl._create(EngineOuterClass.AltitudeChangeEfficiency.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
internal inline fun EngineOuterClass.AltitudeChangeEfficiency.copy(block: AltitudeChangeEfficiencyKt.Dsl.() -> kotlin.Unit): EngineOuterClass.AltitudeChangeEfficiency =
  AltitudeChangeEfficiencyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
