package com.obsatro.sdk.navigation.junctionview.protos

/**
 * Builds a `RouteArc` message with the given DSL block.
 */
inline fun _initializerouteArc(block: com.obsatro.sdk.navigation.junctionview.protos.RouteArcKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteArc =
    com.obsatro.sdk.navigation.junctionview.protos.RouteArcKt.Dsl._create(com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteArc.newBuilder()).apply { block() }._build()
/**
 * Returns a modified copy. The DSL block edits a builder made with toBuilder(), and _build()
 * produces a new message. Protobuf messages are immutable, so the receiver itself never changes.
 */
public inline fun com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteArc.copy(block: com.obsatro.sdk.navigation.junctionview.protos.RouteArcKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteArc =
    com.obsatro.sdk.navigation.junctionview.protos.RouteArcKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * The region id if it is set, otherwise null.
 */
public val com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteArcOrBuilder.regionIdOrNull: com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RegionId?
  get() = if (hasRegionId()) getRegionId() else null
