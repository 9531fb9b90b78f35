/*
 * Creates and copies EngineOuterClass.AltitudeChangeEnergy messages through its DSL. It also
 * offers nullable reads of the two energy-consumption sub-messages.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializealtitudeChangeEnergy")
internal inline fun altitudeChangeEnergy(block: AltitudeChangeEnergyKt.Dsl.() -> kotlin.Unit): EngineOuterClass.AltitudeChangeEnergy =
  AltitudeChangeEnergyKt.Dsl._create(EngineOuterClass.AltitudeChangeEnergy.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
internal inline fun EngineOuterClass.AltitudeChangeEnergy.copy(block: AltitudeChangeEnergyKt.Dsl.() -> kotlin.Unit): EngineOuterClass.AltitudeChangeEnergy =
  AltitudeChangeEnergyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Yields null when the altitude-gain consumption is unset, rather than the default instance that
 * the plain getter returns.
 */
public val EngineOuterClass.AltitudeChangeEnergyOrBuilder.consumptionForAltitudeGainOrNull: EngineOuterClass.EnergyConsumption?
  get() = if (hasConsumptionForAltitudeGain()) getConsumptionForAltitudeGain() else null

/**
 * Works the same way for recuperation on altitude loss: null means the field is unset.
 */
public val EngineOuterClass.AltitudeChangeEnergyOrBuilder.recuperationForAltitudeLossOrNull: EngineOuterClass.EnergyConsumption?
  get() = if (hasRecuperationForAltitudeLoss()) getRecuperationForAltitudeLoss() else null
