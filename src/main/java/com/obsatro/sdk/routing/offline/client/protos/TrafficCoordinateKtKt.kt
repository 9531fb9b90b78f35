package com.obsatro.sdk.routing.offline.client.protos

/**
 * Utility message to represent a geographical location.
 */
@kotlin.jvm.JvmName("-initializetrafficCoordinate")
public inline fun trafficCoordinate(block: com.obsatro.sdk.routing.offline.client.protos.TrafficCoordinateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficCoordinate =
  com.obsatro.sdk.routing.offline.client.protos.TrafficCoordinateKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficCoordinate.newBuilder()).apply { block() }._build()
/**
 * Utility message to represent a geographical location.
 */
public inline fun com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficCoordinate.copy(block: com.obsatro.sdk.routing.offline.client.protos.TrafficCoordinateKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficCoordinate =
  com.obsatro.sdk.routing.offline.client.protos.TrafficCoordinateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
