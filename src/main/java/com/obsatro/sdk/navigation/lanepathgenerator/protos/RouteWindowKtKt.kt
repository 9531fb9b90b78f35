/*
 * Builds RouteWindow messages through RouteWindowKt.Dsl; copy starts from this window's builder,
 * so existing routeArcs remain and += appends after them.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.protos

@kotlin.jvm.JvmName("_initializerouteWindow")
public inline fun routeWindow(block: RouteWindowKt.Dsl.() -> Unit): LlnRequest.RouteWindow =
  RouteWindowKt.Dsl._create(LlnRequest.RouteWindow.newBuilder()).apply { block() }._build()

public inline fun LlnRequest.RouteWindow.copy(block: RouteWindowKt.Dsl.() -> Unit): LlnRequest.RouteWindow =
  RouteWindowKt.Dsl._create(this.toBuilder()).apply { block() }._build()
