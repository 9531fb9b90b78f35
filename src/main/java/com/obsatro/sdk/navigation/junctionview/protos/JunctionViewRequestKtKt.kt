/*
 * Builder helpers for the JunctionViewRequest message, plus a nullable accessor for its
 * routeWindow field.
 */
@file:JvmName("JunctionViewRequestKtKt")

package com.obsatro.sdk.navigation.junctionview.protos

@kotlin.jvm.JvmName("_initializejunctionViewRequest")
inline fun junctionViewRequest(block: JunctionViewRequestKt.Dsl.() -> kotlin.Unit): JunctionViewRequestOuterClass.JunctionViewRequest =
  JunctionViewRequestKt.Dsl._create(JunctionViewRequestOuterClass.JunctionViewRequest.newBuilder()).apply { block() }._build()
/**
 * Edits a builder made from this request, so fields the block does not touch stay as they were.
 */
inline fun JunctionViewRequestOuterClass.JunctionViewRequest.copy(block: JunctionViewRequestKt.Dsl.() -> kotlin.Unit): JunctionViewRequestOuterClass.JunctionViewRequest =
  JunctionViewRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Gives null when routeWindow is unset, rather than the default instance that getRouteWindow
 * returns; works on messages and builders alike.
 */
val JunctionViewRequestOuterClass.JunctionViewRequestOrBuilder.routeWindowOrNull: JunctionViewRequestOuterClass.RouteWindow?
  get() = if (hasRouteWindow()) getRouteWindow() else null
