package com.obsatro.sdk.routing.offline.client.protos

/**
 * Initializes a roadShieldReference
 * ```
 * val roadShieldReference = roadShieldReference {  }
 * ```
 */
@kotlin.jvm.JvmName("-initializeroadShieldReference")
@kotlin.jvm.JvmSynthetic
public inline fun roadShieldReference(block: com.obsatro.sdk.routing.offline.client.protos.RoadShieldReferenceKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.RoadShieldReference =
  com.obsatro.sdk.routing.offline.client.protos.RoadShieldReferenceKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.RoadShieldReference.newBuilder()).apply { block() }._build()
/**
 * ```
 * val roadShieldReference = roadShieldReference {  }
 * val copy = roadShieldReference.copy {  }
 * ```
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.RoadShieldReference.copy(block: com.obsatro.sdk.routing.offline.client.protos.RoadShieldReferenceKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.RoadShieldReference =
  com.obsatro.sdk.routing.offline.client.protos.RoadShieldReferenceKt.Dsl._create(this.toBuilder()).apply { block() }._build()
