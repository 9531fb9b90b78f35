/*
 * Top-level helpers for the EntryPoint DSL: entryPoint starts from an empty builder, and copy
 * starts from the message's own fields.
 */
package com.obsatro.sdk.navigation.navigationresumesnapshot.protos

/**
 * Builds a new `EntryPoint` with the given DSL block.
 */
@kotlin.jvm.JvmName("_initializeentryPoint")
public inline fun entryPoint(block: EntryPointKt.Dsl.() -> kotlin.Unit): RoutePlanningOptionsOuterClass.EntryPoint =
  EntryPointKt.Dsl._create(RoutePlanningOptionsOuterClass.EntryPoint.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun RoutePlanningOptionsOuterClass.EntryPoint.copy(block: EntryPointKt.Dsl.() -> kotlin.Unit): RoutePlanningOptionsOuterClass.EntryPoint =
  EntryPointKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Gives null when position is unset, so an absent point can be told apart from a default GeoPoint.
 */
public val RoutePlanningOptionsOuterClass.EntryPointOrBuilder.positionOrNull: Common.GeoPoint?
  get() = if (hasPosition()) getPosition() else null
