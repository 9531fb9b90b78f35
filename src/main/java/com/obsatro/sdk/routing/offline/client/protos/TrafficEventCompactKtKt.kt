/*
 * Builds TrafficEventCompact messages, either new or derived from an existing one, by running a
 * DSL block against a builder and returning the built result.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * The JvmName starts with a dash, which is not a valid Java identifier, so this function is meant
 * for Kotlin callers.
 */
@kotlin.jvm.JvmName("-initializetrafficEventCompact")
public inline fun trafficEventCompact(block: com.obsatro.sdk.routing.offline.client.protos.TrafficEventCompactKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.TrafficEventCompact =
  com.obsatro.sdk.routing.offline.client.protos.TrafficEventCompactKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.TrafficEventCompact.newBuilder()).apply { block() }._build()
/**
 * The result is a separate message. Fields the block does not touch keep the receiver's values.
 */
public inline fun com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.TrafficEventCompact.copy(block: com.obsatro.sdk.routing.offline.client.protos.TrafficEventCompactKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.TrafficEventCompact =
  com.obsatro.sdk.routing.offline.client.protos.TrafficEventCompactKt.Dsl._create(this.toBuilder()).apply { block() }._build()
