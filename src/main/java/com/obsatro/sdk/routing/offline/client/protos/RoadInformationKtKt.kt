/*
 * Builds RoadInformation messages from a Kotlin block. roadInformation starts from an empty
 * builder and copy starts from this.toBuilder(). Each wraps the builder in the Dsl, runs the block
 * on it and returns the built message, so the source message of copy is left as it was.
 * roadNameOrNull reports an unset road name as null.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * Initializes a roadInformation
 * ```
 * val roadInformation = roadInformation {  }
 * ```
 */
@kotlin.jvm.JvmName("-initializeroadInformation")
@kotlin.jvm.JvmSynthetic
public inline fun roadInformation(block: com.obsatro.sdk.routing.offline.client.protos.RoadInformationKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadInformation =
  com.obsatro.sdk.routing.offline.client.protos.RoadInformationKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadInformation.newBuilder()).apply { block() }._build()
/**
 * ```
 * val roadInformation = roadInformation {  }
 * val copy = roadInformation.copy {  }
 * ```
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadInformation.copy(block: com.obsatro.sdk.routing.offline.client.protos.RoadInformationKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadInformation =
  com.obsatro.sdk.routing.offline.client.protos.RoadInformationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Declared on the OrBuilder interface, so it reads built messages and open builders alike.
 */
public val com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.RoadInformationOrBuilder.roadNameOrNull: com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.TextWithPhonetic?
  get() {
  // An unset message field's getter returns a default instance, not null, so hasRoadName decides;
  // roadInformation {} yields null here.
  return if (hasRoadName()) getRoadName() else null
}
