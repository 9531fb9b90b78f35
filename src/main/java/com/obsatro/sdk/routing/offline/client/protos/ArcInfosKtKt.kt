/*
 * Creates Traffic.ArcInfos messages through the ArcInfosKt DSL. arcInfos starts from an empty
 * builder, while copy starts from the receiver's builder and leaves the receiver unchanged.
 */
package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializearcInfos")
internal inline fun arcInfos(block: ArcInfosKt.Dsl.() -> kotlin.Unit): Traffic.ArcInfos =
  ArcInfosKt.Dsl._create(Traffic.ArcInfos.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
internal inline fun Traffic.ArcInfos.copy(block: ArcInfosKt.Dsl.() -> kotlin.Unit): Traffic.ArcInfos =
  ArcInfosKt.Dsl._create(this.toBuilder()).apply { block() }._build()
