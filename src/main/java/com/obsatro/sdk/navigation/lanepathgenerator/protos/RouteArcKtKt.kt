/*
 * Builds RouteArc messages through RouteArcKt.Dsl: routeArc starts empty, while copy starts from
 * an existing arc's builder and returns a new, modified arc.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.protos

@kotlin.jvm.JvmName("_initializerouteArc")
public inline fun routeArc(block: RouteArcKt.Dsl.() -> Unit): LlnRequest.RouteArc =
  RouteArcKt.Dsl._create(LlnRequest.RouteArc.newBuilder()).apply { block() }._build()

public inline fun LlnRequest.RouteArc.copy(block: RouteArcKt.Dsl.() -> Unit): LlnRequest.RouteArc =
  RouteArcKt.Dsl._create(this.toBuilder()).apply { block() }._build()
