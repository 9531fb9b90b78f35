/*
 * Build and copy entry points for Directions.RouteLegs, which run the block on a RouteLegsKt.Dsl
 * over either a new builder or this message's toBuilder() copy.
 */
@file:JvmName("RouteLegsKtKt")

package com.obsatro.sdk.routing.offline.client.protos

@kotlin.jvm.JvmName("-initializerouteLegs")
inline fun routeLegs(block: RouteLegsKt.Dsl.() -> Unit): Directions.RouteLegs =
    RouteLegsKt.Dsl._create(Directions.RouteLegs.newBuilder()).apply { block() }._build()
/**
 * The receiver stays unchanged; only the returned message carries the edits.
 */
inline fun com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLegs.copy(block: com.obsatro.sdk.routing.offline.client.protos.RouteLegsKt.Dsl.() -> Unit): com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLegs =
    com.obsatro.sdk.routing.offline.client.protos.RouteLegsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
