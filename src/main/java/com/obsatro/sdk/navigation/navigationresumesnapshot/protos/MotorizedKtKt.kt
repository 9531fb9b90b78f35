/*
 * Creates Motorized messages from a receiver block, or copies an existing one with changes, and
 * exposes electricEngine as null when it is unset. Both builder paths hand a protobuf builder to
 * MotorizedKt.Dsl, run the block, then build a new message.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

@kotlin.jvm.JvmName("_initializemotorized")
@kotlin.Suppress("NOTHING_TO_INLINE")
inline fun Motorized(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MotorizedKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.Motorized =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MotorizedKt.Dsl._create(com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.Motorized.newBuilder()).apply { block() }._build()
/**
 * The copy starts from toBuilder, so any field the block leaves alone carries over from the
 * receiver.
 */
public inline fun com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.Motorized.copy(block: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MotorizedKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.Motorized =
  com.obsatro.sdk.navigation.navigationresumesnapshot.protos.MotorizedKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null instead of the getter's default value when hasElectricEngine is false.
 */
public inline val com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.MotorizedOrBuilder.electricEngineOrNull: com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ElectricEngine?
  get() = if (this.hasElectricEngine()) this.electricEngine else null
