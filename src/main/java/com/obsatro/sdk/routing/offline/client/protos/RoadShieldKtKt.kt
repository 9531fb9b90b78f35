/*
 * Builds RoadShield messages from a Kotlin block. roadShield starts from an empty builder and copy
 * starts from this.toBuilder(). Each wraps the builder in the Dsl, runs the block and returns the
 * built message, so copy leaves its receiver as it was. roadNumberWithPhoneticOrNull exposes the
 * optional phonetic road number as a nullable value.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * Initializes a roadShield
 * ```
 * val roadShield = roadShield {  }
 * ```
 */
@kotlin.jvm.JvmName("-initializeroadShield")
@kotlin.jvm.JvmSynthetic
public inline fun roadShield(block: com.obsatro.sdk.routing.offline.client.protos.RoadShieldKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield =
  com.obsatro.sdk.routing.offline.client.protos.RoadShieldKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield.newBuilder()).apply { block() }._build()
/**
 * ```
 * val roadShield = roadShield {  }
 * val copy = roadShield.copy {  }
 * ```
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield.copy(block: com.obsatro.sdk.routing.offline.client.protos.RoadShieldKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShield =
  com.obsatro.sdk.routing.offline.client.protos.RoadShieldKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on the OrBuilder interface, so it serves both messages and builders.
 */
public val com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadShieldOrBuilder.roadNumberWithPhoneticOrNull: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic?
  get() {
  // getRoadNumberWithPhonetic alone would return a default TextWithPhonetic for an unset field, so
  // presence is checked first; roadShield {} gives null.
  return if (hasRoadNumberWithPhonetic()) getRoadNumberWithPhonetic() else null
}
