package com.obsatro.sdk.routing.offline.client.protos

/**
 * Initializes a roundabout
 * ```
 * val roundabout = roundabout {  }
 * ```
 */
@kotlin.jvm.JvmName("-initializeroundabout")
@kotlin.jvm.JvmSynthetic
public inline fun roundabout(block: com.obsatro.sdk.routing.offline.client.protos.RoundaboutKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.Roundabout =
  com.obsatro.sdk.routing.offline.client.protos.RoundaboutKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.Roundabout.newBuilder()).apply { block() }._build()
/**
 * ```
 * val roundabout = roundabout {  }
 * val copy = roundabout.copy {  }
 * ```
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.Roundabout.copy(block: com.obsatro.sdk.routing.offline.client.protos.RoundaboutKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.Roundabout =
  com.obsatro.sdk.routing.offline.client.protos.RoundaboutKt.Dsl._create(this.toBuilder()).apply { block() }._build()
