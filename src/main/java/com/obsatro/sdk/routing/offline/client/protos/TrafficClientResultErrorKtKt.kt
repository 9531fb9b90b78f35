/*
 * Creates TrafficClientResultError messages in DSL style: a Dsl wraps a builder, the block sets
 * fields on it, and _build produces the message.
 */
package com.obsatro.sdk.routing.offline.client.protos

/**
 * Starts from newBuilder(), so any field the block leaves unset keeps its default.
 */
@kotlin.jvm.JvmName("-initializetrafficClientResultError")
public inline fun trafficClientResultError(block: com.obsatro.sdk.routing.offline.client.protos.TrafficClientResultErrorKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficClientResultError =
  com.obsatro.sdk.routing.offline.client.protos.TrafficClientResultErrorKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficClientResultError.newBuilder()).apply { block() }._build()
/**
 * Begins from the receiver's toBuilder() and returns a new message with the block's changes.
 */
public inline fun com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficClientResultError.copy(block: com.obsatro.sdk.routing.offline.client.protos.TrafficClientResultErrorKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficClientResultError =
  com.obsatro.sdk.routing.offline.client.protos.TrafficClientResultErrorKt.Dsl._create(this.toBuilder()).apply { block() }._build()
