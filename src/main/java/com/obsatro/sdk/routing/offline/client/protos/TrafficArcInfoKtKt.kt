package com.obsatro.sdk.routing.offline.client.protos

/**
 * Map arc information for a traffic feature.
 */
@kotlin.jvm.JvmName("-initializetrafficArcInfo")
public inline fun trafficArcInfo(block: com.obsatro.sdk.routing.offline.client.protos.TrafficArcInfoKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficArcInfo =
  com.obsatro.sdk.routing.offline.client.protos.TrafficArcInfoKt.Dsl._create(com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficArcInfo.newBuilder()).apply { block() }._build()
/**
 * Map arc information for a traffic feature.
 */
public inline fun com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficArcInfo.copy(block: com.obsatro.sdk.routing.offline.client.protos.TrafficArcInfoKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.routing.offline.client.protos.Traffic.TrafficArcInfo =
  com.obsatro.sdk.routing.offline.client.protos.TrafficArcInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
