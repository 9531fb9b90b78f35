/*
 * Builds and copies LaneLevelRoute messages through a Kotlin DSL: each function wraps a protobuf
 * builder in LaneLevelRouteKt.Dsl, runs the caller's block against it, then builds an immutable
 * message.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.protos

@kotlin.jvm.JvmName("_initializelaneLevelRoute")
public inline fun laneLevelRoute(block: LaneLevelRouteKt.Dsl.() -> Unit):
        LaneGuidanceListOuterClass.LaneLevelRoute =
    LaneLevelRouteKt.Dsl._create(LaneGuidanceListOuterClass.LaneLevelRoute.newBuilder()).apply {
        block()
    }._build()

public inline fun LaneGuidanceListOuterClass.LaneLevelRoute.copy(block: LaneLevelRouteKt.Dsl.() -> Unit):
        LaneGuidanceListOuterClass.LaneLevelRoute =
    LaneLevelRouteKt.Dsl._create(this.toBuilder()).apply { block() }._build()
