/*
 * Kotlin DSL entry points for the RouteWindow protobuf message: one wraps a new builder in
 * RouteWindowKt.Dsl, runs the caller's block on it and builds the message.
 */
package com.obsatro.sdk.navigation.junctionview.protos

/**
 * Builds a `RouteWindow` message with the given DSL block.
 */
inline fun _initializerouteWindow(block: com.obsatro.sdk.navigation.junctionview.protos.RouteWindowKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteWindow =
    com.obsatro.sdk.navigation.junctionview.protos.RouteWindowKt.Dsl._create(com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteWindow.newBuilder()).apply { block() }._build()
/**
 * Starts from the receiver's toBuilder(), so fields the block leaves alone keep the values they
 * had in the original message, and a new message is returned.
 */
public inline fun com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteWindow.copy(block: com.obsatro.sdk.navigation.junctionview.protos.RouteWindowKt.Dsl.() -> kotlin.Unit): com.obsatro.sdk.navigation.junctionview.protos.JunctionViewRequestOuterClass.RouteWindow =
    com.obsatro.sdk.navigation.junctionview.protos.RouteWindowKt.Dsl._create(this.toBuilder()).apply { block() }._build()
